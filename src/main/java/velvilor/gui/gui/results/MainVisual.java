/*
 * Opens a JavaFX window with a single Visualization view built from fixed sample data: three
 * criteria, eleven variants and three unnamed profiles. start fills the three observable lists in
 * the order criteria, variants, profiles. It passes them with the stage and the integer 0 to
 * Visualization, then mounts that view's grid in an 800 by 800 scene. Every variant and profile
 * carries three values, one per criterion, in the order of the criteria list. main hands control
 * to the JavaFX launcher, which calls start.
 */
package velvilor.gui.gui.results;

import velvilor.gui.gui.Criterium;
import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public final class MainVisual extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {

        GridPane gridPane = new GridPane();
        Scene scene = new Scene(gridPane, 800, 800);

        ObservableList<Criterium> criteriumData = FXCollections.observableArrayList();
        ObservableList<Variant> variantData = FXCollections.observableArrayList();
        ObservableList<ProfileGui> profileData = FXCollections.observableArrayList();

        addCriteriums(criteriumData);
        addVariants(variantData);
        addProfiles(profileData);

        // Besides the three lists, Visualization receives the primary stage itself and a literal
        // 0. No credibility matrix is passed, unlike the tables in MainCredibility.
        Visualization visualization = new Visualization(primaryStage, criteriumData, variantData, profileData, 0);
        gridPane.add(visualization.getGridPane(), 0, 0);
        primaryStage.setTitle("Visualization");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    /**
     * Each criterion gets a display name and a type string. Criterion 2 is the only COST entry and
     * the other two are GAIN, so the middle value of every variant and profile belongs to the COST
     * criterion.
     */
    public void addCriteriums(ObservableList<Criterium> criteriumData) {
        Criterium criterium1 = new Criterium("Criterion 1", "GAIN");
        Criterium criterium2 = new Criterium("Criterion 2", "COST");
        Criterium criterium3 = new Criterium("Criterion 3", "GAIN");
        criteriumData.addAll(criterium1, criterium2, criterium3);
    }

    /**
     * The first four variants repeat the values used in MainCredibility, and variants 5 to 11
     * extend the set. Each list holds exactly three values in addCriteriums order. For example,
     * variant 2 has 15.0 for Criterion 1, 100.0 for the COST Criterion 2 and 13.0 for Criterion 3.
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

        Variant variant5 = new Variant();
        variant5.setName("Variant 5");
        ArrayList<String> criteriumValues5 = new ArrayList<String>();
        variant5.setCriteriums(criteriumValues5);
        variant5.getCriteriums().add("22.0");
        variant5.getCriteriums().add("65.0");
        variant5.getCriteriums().add("12.0");

        Variant variant6 = new Variant();
        variant6.setName("Variant 6");
        ArrayList<String> criteriumValues6 = new ArrayList<String>();
        variant6.setCriteriums(criteriumValues6);
        variant6.getCriteriums().add("20.0");
        variant6.getCriteriums().add("12.0");
        variant6.getCriteriums().add("22.0");

        Variant variant7 = new Variant();
        variant7.setName("Variant 7");
        ArrayList<String> criteriumValues7 = new ArrayList<String>();
        variant7.setCriteriums(criteriumValues7);
        variant7.getCriteriums().add("16.0");
        variant7.getCriteriums().add("10.0");
        variant7.getCriteriums().add("25.0");

        Variant variant8 = new Variant();
        variant8.setName("Variant 8");
        ArrayList<String> criteriumValues8 = new ArrayList<String>();
        variant8.setCriteriums(criteriumValues8);
        variant8.getCriteriums().add("29.0");
        variant8.getCriteriums().add("89.0");
        variant8.getCriteriums().add("15.0");

        Variant variant9 = new Variant();
        variant9.setName("Variant 9");
        ArrayList<String> criteriumValues9 = new ArrayList<String>();
        variant9.setCriteriums(criteriumValues9);
        variant9.getCriteriums().add("38.0");
        variant9.getCriteriums().add("10.0");
        variant9.getCriteriums().add("28.0");

        Variant variant10 = new Variant();
        variant10.setName("Variant 10");
        ArrayList<String> criteriumValues10 = new ArrayList<String>();
        variant10.setCriteriums(criteriumValues10);
        variant10.getCriteriums().add("2.0");
        variant10.getCriteriums().add("65.0");
        variant10.getCriteriums().add("19.0");

        Variant variant11 = new Variant();
        variant11.setName("Variant 11");
        ArrayList<String> criteriumValues11 = new ArrayList<String>();
        variant11.setCriteriums(criteriumValues11);
        variant11.getCriteriums().add("14.0");
        variant11.getCriteriums().add("3.0");
        variant11.getCriteriums().add("21.0");

        // The order of this call fixes the order of the variant list handed to Visualization, from
        // variant 1 to variant 11.
        variantData.addAll(variant1, variant2, variant3, variant4, variant5, variant6, variant7, variant8, variant9,
                variant10, variant11);
    }

    /**
     * These profiles are never given a name, unlike those in MainCredibility. Their middle values
     * fall from 80.0 to 50.0 to 15.0 on the COST criterion, while the two GAIN values rise from
     * profile 1 to profile 3.
     */
    public void addProfiles(ObservableList<ProfileGui> profileData) {
        ProfileGui profile1 = new ProfileGui();
        profile1.setValues(new ArrayList<String>());
        profile1.getValues().add("11.0");
        profile1.getValues().add("80.0");
        profile1.getValues().add("15.0");

        ProfileGui profile2 = new ProfileGui();
        profile2.setValues(new ArrayList<String>());
        profile2.getValues().add("18.0");
        profile2.getValues().add("50.0");
        profile2.getValues().add("17.0");

        ProfileGui profile3 = new ProfileGui();
        profile3.setValues(new ArrayList<String>());
        profile3.getValues().add("22.0");
        profile3.getValues().add("15.0");
        profile3.getValues().add("19.0");

        profileData.addAll(profile1, profile2, profile3);
    }

    /**
     * Same start-up path as MainCredibility: launch builds this class and calls start once the
     * JavaFX toolkit is running.
     */
    public static void main(String[] args) {
        Application.launch(args);
    }
}
