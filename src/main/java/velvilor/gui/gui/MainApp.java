/*
 * Launches JavaFX, whose start method builds the start screen with language 0, puts its VBox as
 * the root of a 1200 by 800 scene, and shows the stage.
 */
package velvilor.gui.gui;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program with the start screen in English.
 */
public class MainApp extends Application {

    @Override
    public void start(Stage stage) {
        MainAppView mainAppView = new MainAppView(stage, 0);
        stage.setScene(new Scene(mainAppView.getMainVBOX(), 1200, 800));
        stage.setTitle("velvilor - Electre1s, ElectreTRI");
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
