/*
 * Collects variant and profile names in list order and hands them, with the credibilityAB values,
 * to Matrix, then exposes the ScrollPane that Matrix builds. It differs from CredibilityBA only in
 * the argument it passes as the last Matrix parameter, true, and it takes no Stage.
 */
package velvilor.gui.gui.results;

import velvilor.gui.gui.Matrix;
import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import javafx.scene.control.ScrollPane;

public class CredibilityAB {

    private ScrollPane gridPane;

    public CredibilityAB(ObservableList<Variant> variantData, ObservableList<ProfileGui> profileData, Double[][] credibilityAB){

        ArrayList<String> variantNames =  new ArrayList<String>();
        ArrayList<String> profileNames =  new ArrayList<String>();

        for (Variant variant : variantData){
            variantNames.add(variant.getName());
        }

        for (ProfileGui profile : profileData){
            profileNames.add(profile.getName());
        }

        Matrix matrixAB = new Matrix(credibilityAB, variantNames, profileNames, true);
        gridPane = matrixAB.getScrollPane();
    }

    public ScrollPane getGridPane() {
        return gridPane;
    }
}
