/*
 * Collects variant and profile names in list order and hands them, with the credibilityBA values,
 * to Matrix, then exposes the ScrollPane that Matrix builds. It matches CredibilityAB except that
 * it passes false as the last Matrix argument, so any change to the name handling belongs in both
 * classes.
 */
package velvilor.gui.gui.results;

import velvilor.gui.gui.Matrix;
import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import javafx.scene.control.ScrollPane;

public class CredibilityBA {

    private ScrollPane gridPane;

    public CredibilityBA(ObservableList<Variant> variantData, ObservableList<ProfileGui> profileData, Double[][] credibilityBA){

        ArrayList<String> variantNames =  new ArrayList<String>();
        ArrayList<String> profileNames =  new ArrayList<String>();

        for (Variant variant : variantData){
            variantNames.add(variant.getName());
        }

        for (ProfileGui profile : profileData){
            profileNames.add(profile.getName());
        }

        Matrix matrixBA = new Matrix(credibilityBA, variantNames, profileNames, false);
        gridPane = matrixBA.getScrollPane();
    }

    public ScrollPane getGridPane() {
        return gridPane;
    }
}
