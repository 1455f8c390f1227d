package velvilor.gui.gui;

import javafx.scene.control.Alert;

/**
 * Builds the alerts shown to the user.
 */
public class Alerts {

    /**
     * Returns a new alert that is not shown yet, so the caller can replace its buttons or header
     * before calling showAndWait.
     * @param type type of the alert
     * @param title title of the alert window
     * @param content message of the alert
     * @return the alert
     */
    public Alert Alerts(Alert.AlertType type, String title, String content) {
        Alert alert = new Alert(type);
        alert.setTitle(title);
        alert.setContentText(content);
        return alert;
    }
}
