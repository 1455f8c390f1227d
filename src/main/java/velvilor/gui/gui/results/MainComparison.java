/*
 * Standalone JavaFX launcher that shows ComparisonToProfile for fixed demo data. start creates
 * four variants, three profiles and a four-by-three array of preference relations. It hands all of
 * them, with the stage, to ComparisonToProfile and places the resulting ScrollPane in an 800 by
 * 800 scene. The array has four rows of three entries each, matching the counts of variants and
 * profiles.
 */
package velvilor.gui.gui.results;

import velvilor.electre.PreferenceRelation;
import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public class MainComparison extends  Application {

    @Override
    public void start(Stage stage) throws Exception {

        GridPane grid = new GridPane();
        Scene scene = new Scene(grid, 800, 800);

        ObservableList<Variant> variantData = FXCollections.observableArrayList();
        ObservableList<ProfileGui> profileData = FXCollections.observableArrayList();

        // Only INDIFFERENCE and INCOMPARABILITY appear here. The four rows and three entries per
        // row match the four variants and three profiles added below, so changing either count
        // means changing the shape of this array too.
        PreferenceRelation [][] valuesAB = new PreferenceRelation[][] {
                {PreferenceRelation.INDIFFERENCE, PreferenceRelation.INCOMPARABILITY, PreferenceRelation.INCOMPARABILITY},
                {PreferenceRelation.INCOMPARABILITY, PreferenceRelation.INDIFFERENCE, PreferenceRelation.INDIFFERENCE},
                {PreferenceRelation.INDIFFERENCE, PreferenceRelation.INCOMPARABILITY, PreferenceRelation.INCOMPARABILITY},
                {PreferenceRelation.INCOMPARABILITY, PreferenceRelation.INCOMPARABILITY, PreferenceRelation.INDIFFERENCE},
        };

        // Both lists must be filled before ComparisonToProfile is constructed, because it copies
        // their names only once, in its constructor.
        addVariants(variantData);
        addProfiles(profileData);

        ComparisonToProfile comparisonToProfile = new ComparisonToProfile(stage, variantData, profileData, valuesAB);
        grid.add(comparisonToProfile.getGridPane(), 0,0);

        stage.setTitle("Comparison");
        stage.setScene(scene);
        stage.show();
    }

    /**
     * Four variants, each given a new list of three criterion strings.
     */
    public void addVariants(ObservableList<Variant> variantData){

        Variant variant1 = new Variant();
        variant1.setName("Variant 1");
        ArrayList<String> values1 = new ArrayList<String>();
        variant1.setCriteriums(values1);
        variant1.getCriteriums().add("10.0");
        variant1.getCriteriums().add("50.0");
        variant1.getCriteriums().add("20.0");

        Variant variant2 = new Variant();
        variant2.setName("Variant 2");
        ArrayList<String> values2 = new ArrayList<String>();
        variant2.setCriteriums(values2);
        variant2.getCriteriums().add("15.0");
        variant2.getCriteriums().add("100.0");
        variant2.getCriteriums().add("13.0");

        Variant variant3 = new Variant();
        variant3.setName("Variant 3");
        ArrayList<String> values3 = new ArrayList<String>();
        variant3.setCriteriums(values3);
        variant3.getCriteriums().add("25.0");
        variant3.getCriteriums().add("69.0");
        variant3.getCriteriums().add("15.0");

        Variant variant4 = new Variant();
        variant4.setName("Variant 4");
        ArrayList<String> values4 = new ArrayList<String>();
        variant4.setCriteriums(values4);
        variant4.getCriteriums().add("18.0");
        variant4.getCriteriums().add("10.0");
        variant4.getCriteriums().add("18.0");

        variantData.addAll(variant1, variant2, variant3, variant4);
    }

    /**
     * Three profiles, each given a new list through setValues and then three value strings, the
     * same count as each variant's criteria.
     */
    public void addProfiles(ObservableList<ProfileGui> profileData){

        ProfileGui profile1 = new ProfileGui();
        profile1.setName("Profile 1");
        profile1.setValues(new ArrayList<String>());
        profile1.getValues().add("11.0");
        profile1.getValues().add("15.0");
        profile1.getValues().add("15.0");

        ProfileGui profile2 = new ProfileGui();
        profile2.setName("Profile 2");
        profile2.setValues(new ArrayList<String>());
        profile2.getValues().add("18.0");
        profile2.getValues().add("50.0");
        profile2.getValues().add("17.0");

        ProfileGui profile3 = new ProfileGui();
        profile3.setName("Profile 3");
        profile3.setValues(new ArrayList<String>());
        profile3.getValues().add("22.0");
        profile3.getValues().add("80.0");
        profile3.getValues().add("19.0");

        profileData.addAll(profile1, profile2, profile3);
    }

    /**
     * launch creates the application instance and calls start on the JavaFX application thread.
     */
    public static void main(String[] args){
        launch(args);
    }


}
