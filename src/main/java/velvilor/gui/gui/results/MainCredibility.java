/*
 * Builds a standalone JavaFX window that shows two credibility tables side by side, filled with
 * fixed sample data. start fills four variants and three profiles, each holding three numeric
 * values stored as strings. It then passes the same two lists, each time with a different
 * hard-coded matrix, to CredibilityAB and CredibilityBA, and places their grids in one outer
 * GridPane. main only hands control to the JavaFX launcher, which calls start.
 */
package velvilor.gui.gui.results;

import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public final class MainCredibility extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {

        GridPane gridPane = new GridPane();
        // The outer grid is the scene root, so the two tables share one 800 by 800 window.
        Scene scene = new Scene(gridPane, 800, 800);

        ObservableList<Variant> variantData = FXCollections.observableArrayList();
        ObservableList<ProfileGui> profileData = FXCollections.observableArrayList();

        // valuesAB has four rows of three numbers and valuesBA has three rows of four, matching
        // the four variants and three profiles added below, counted in both directions.
        Double[][] valuesAB = { { 0.1, 0.2, 0.3 }, { 0.3, 0.4, 0.5 }, { 0.5, 0.6, 0.7 }, { 0.7, 0.8, 0.9 } };
        Double[][] valuesBA = { { 0.8, 0.7, 0.6, 0.5 }, { 0.6, 0.5, 0.4, 0.3 }, { 0.4, 0.3, 0.2, 0.1 } };

        // Both lists are filled before either table is constructed, so each table receives them
        // already populated.
        addVariants(variantData);
        addProfiles(profileData);

        CredibilityAB tableAB = new CredibilityAB(variantData, profileData, valuesAB);
        CredibilityBA tableBA = new CredibilityBA(variantData, profileData, valuesBA);
        // Column 0 and column 1 of row 0 put the two tables next to each other, with the AB table
        // on the left.
        gridPane.add(tableAB.getGridPane(), 0, 0);
        gridPane.add(tableBA.getGridPane(), 1, 0);
        primaryStage.setTitle("Credibility");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    /**
     * Each variant gets exactly three values, in the same positions as the three values of each
     * profile in addProfiles. For example, variant 1 carries 10.0, 50.0 and 20.0.
     */
    public void addVariants(ObservableList<Variant> variantData) {
        Variant variant1 = new Variant();
        variant1.setName("Variant 1");
        ArrayList<String> criteriumValues1 = new ArrayList<String>();
        variant1.setCriteriums(criteriumValues1);
        variant1.getCriteriums().add("10.0");
        variant1.getCriteriums().add("50.0");
        variant1.getCriteriums().add("20.0");

        Variant variant2 = new Variant();
        variant2.setName("Variant 2");
        ArrayList<String> criteriumValues2 = new ArrayList<String>();
        variant2.setCriteriums(criteriumValues2);
        variant2.getCriteriums().add("15.0");
        variant2.getCriteriums().add("100.0");
        variant2.getCriteriums().add("13.0");

        Variant variant3 = new Variant();
        variant3.setName("Variant 3");
        ArrayList<String> criteriumValues3 = new ArrayList<String>();
        variant3.setCriteriums(criteriumValues3);
        variant3.getCriteriums().add("25.0");
        variant3.getCriteriums().add("69.0");
        variant3.getCriteriums().add("15.0");

        Variant variant4 = new Variant();
        variant4.setName("Variant 4");
        ArrayList<String> criteriumValues4 = new ArrayList<String>();
        variant4.setCriteriums(criteriumValues4);
        variant4.getCriteriums().add("18.0");
        variant4.getCriteriums().add("10.0");
        variant4.getCriteriums().add("18.0");

        variantData.addAll(variant1, variant2, variant3, variant4);
    }

    /**
     * Each profile is named and holds three values in the same order as the variant values, so
     * profile 1 lines up as 11.0, 15.0, 15.0 against variant 1's 10.0, 50.0, 20.0.
     */
    public void addProfiles(ObservableList<ProfileGui> profileData) {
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
     * Application.launch creates an instance of this class, calls start on the JavaFX application
     * thread and returns only after the application exits.
     */
    public static void main(String[] args) {
        Application.launch(args);
    }
}
