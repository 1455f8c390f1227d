/*
 * Wraps a Matrix view of the preference relations between variants and profiles. It hands Matrix
 * the stage, the relation array and the names of the variants and profiles, and exposes the
 * resulting ScrollPane through getGridPane. The name lists keep the order of variantData and
 * profileData and are copied once, in the constructor.
 */
package velvilor.gui.gui.results;

import velvilor.electre.PreferenceRelation;
import velvilor.gui.gui.Matrix;
import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.collections.ObservableList;
import javafx.scene.control.ScrollPane;
import javafx.stage.Stage;

public class ComparisonToProfile {

    private ScrollPane gridPane;

    public ComparisonToProfile(Stage stage, ObservableList<Variant> variantData, ObservableList<ProfileGui> profileData, PreferenceRelation[][] preferenceRelations){

        ArrayList<String> variantNames =  new ArrayList<String>();
        ArrayList<String> profileNames =  new ArrayList<String>();

        for (Variant variant : variantData){
            variantNames.add(variant.getName());
        }

        for (ProfileGui profile : profileData){
            profileNames.add(profile.getName());
        }

        Matrix matrix = new Matrix(stage, preferenceRelations, variantNames, profileNames);
        gridPane = matrix.getScrollPane();
    }

    public ScrollPane getGridPane() {
        return gridPane;
    }
}
