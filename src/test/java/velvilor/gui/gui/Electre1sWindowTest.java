package velvilor.gui.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import velvilor.IO.ProjectData;
import velvilor.electre.Electre1s;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

/**
 * The ELECTRE 1s window, from the start screen on.
 */
@ExtendWith(ApplicationExtension.class)
class Electre1sWindowTest extends WindowTestSupport {

    @Start
    void start(Stage stage) {
        launch(stage);
    }

    private void addCriterion(FxRobot robot, String name) {
        fill(robot, "Name", "Weight ", null, name);
        fill(robot, "Weight ", null, null, name.equals("price") ? "3" : "1");
        fill(robot, "P beta ", null, null, "2");
        fill(robot, "Q beta ", null, null, "1");
        robot.clickOn("Add criterion");
    }

    private void addVariant(FxRobot robot, String name, String price, String comfort) {
        fill(robot, "Name", "price", null, name);
        fill(robot, "price", null, null, price);
        fill(robot, "comfort", null, null, comfort);
        robot.clickOn("Add alternative");
    }

    /**
     * price and comfort, both COST, with q = 1 and p = 2: B (12, 6) against A (10, 5) is 0 on
     * price and 1 on comfort.
     */
    private void calculate(FxRobot robot) {
        addCriterion(robot, "price");
        addCriterion(robot, "comfort");
        addVariant(robot, "A", "10", "5");
        addVariant(robot, "B", "12", "6");
        addVariant(robot, "C", "10", "0");
        fill(robot, "Level of concordance", null, null, "0.7");
        robot.clickOn("Calculate");
    }

    @Test
    void calculatesFromTheStartScreen(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        calculate(robot);

        robot.clickOn("Comprehensive concordance");
        assertTrue(robot.lookup((Label label) -> label.getText().startsWith("0.25")).tryQuery().isPresent());
        robot.clickOn("Final graph");
        assertTrue(robot.lookup("Final graph").tryQuery().isPresent());
        assertEquals(8, robot.lookup(".tab-pane").queryAs(javafx.scene.control.TabPane.class).getTabs().size());
    }

    /**
     * The edit is committed by moving the focus out of the cell, since the headless robot sends no
     * key codes.
     */
    @Test
    void cellEditReachesTheRowThroughTheColumnHandler(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        TableView<Criterium> table = robot.lookup((TableView<?> view) -> !view.getItems().isEmpty()).query();
        robot.doubleClickOn("3").write("5");
        robot.clickOn((TextField field) -> "Weight ".equals(field.getPromptText()));
        assertEquals("5", table.getItems().get(0).getWeight());
        // A negative weight is rejected by the handler, and the cell shows the stored value again
        robot.doubleClickOn("5").write("-4");
        robot.clickOn((TextField field) -> "Weight ".equals(field.getPromptText()));
        robot.clickOn("OK");
        assertEquals("5", table.getItems().get(0).getWeight());
        assertTrue(robot.lookup("5").tryQuery().isPresent());
        // A click on a check box commits through the use-veto handler
        robot.clickOn((CheckBox box) -> box.getParent() instanceof TableCell
                && "Use veto".equals(((TableCell<?, ?>) box.getParent()).getTableColumn().getText()));
        assertTrue(table.getItems().get(0).isUseVeto());
    }

    /**
     * With Use veto ticked, the helper window still refuses a repeated and an empty name.
     */
    @Test
    void helperWindowChecksTheNameWithUseVeto(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        TableView<Criterium> table = robot.lookup((TableView<?> view) -> !view.getItems().isEmpty()).query();
        robot.clickOn("Add new criterion");
        Node helper = robot.window(window -> window != stage).getScene().getRoot();
        robot.clickOn(robot.from(helper).lookup((CheckBox box) -> "Use veto".equals(box.getText())).queryAs(CheckBox.class));
        TextField name = robot.from(helper).lookup((TextField field) -> "Name".equals(field.getPromptText())).query();
        for (String[] tried : new String[][] {{"price", "Criterion with this name already exists"}, {"", "Name cannot be empty"}}) {
            robot.interact(() -> name.setText(tried[0]));
            robot.clickOn(robot.from(helper).lookup("Add criterion").queryButton());
            assertTrue(robot.lookup(tried[1]).tryQuery().isPresent());
            robot.clickOn("OK");
            assertEquals(1, table.getItems().size());
        }
    }

    private TableCell<?, ?> cell(FxRobot robot, String column) {
        return robot.lookup((TableCell<?, ?> cell) -> cell.getTableColumn() != null
                && column.equals(cell.getTableColumn().getText()) && cell.getIndex() == 0).query();
    }

    /**
     * A veto part set to "-" in its cell opens in the settings window, where bad veto text is
     * refused and a good one applied.
     */
    @Test
    void criterionSettingsWithTheVetoInUse(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        TableView<Criterium> table = robot.lookup((TableView<?> view) -> !view.getItems().isEmpty()).query();
        robot.clickOn((CheckBox box) -> box.getParent() instanceof TableCell
                && "Use veto".equals(((TableCell<?, ?>) box.getParent()).getTableColumn().getText()));
        robot.doubleClickOn(cell(robot, "V alpha ")).write("-");
        robot.clickOn((TextField field) -> "Weight ".equals(field.getPromptText()));
        assertEquals("-", table.getItems().get(0).getValfa());
        robot.interact(() -> table.getSelectionModel().select(0));
        robot.clickOn("Criterion settings");
        Node settings = robot.window(window -> window != stage).getScene().getRoot();
        TextField vBeta = robot.from(settings).lookup((TextField field) -> "V beta ".equals(field.getPromptText())).query();
        robot.interact(() -> vBeta.setText("abc"));
        robot.clickOn(robot.from(settings).lookup("Apply changes").queryButton());
        robot.clickOn("OK");
        assertEquals("0.0", table.getItems().get(0).getVbeta());
        robot.interact(() -> vBeta.setText("7"));
        robot.clickOn(robot.from(settings).lookup("Apply changes").queryButton());
        assertEquals("7", table.getItems().get(0).getVbeta());
        assertEquals("0", table.getItems().get(0).getValfa());
    }

    /**
     * Escape leaves the preference type as it was, and leaving the box commits the choice.
     */
    @Test
    void preferenceTypeCellCommitsOnlyALeftChoice(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        TableView<Criterium> table = robot.lookup((TableView<?> view) -> !view.getItems().isEmpty()).query();
        assertEquals("COST", table.getItems().get(0).getPreferenceType());
        for (boolean escape : new boolean[] {true, false}) {
            robot.interact(() -> table.edit(0, table.getColumns().stream()
                    .filter(column -> "Preference type".equals(column.getText())).findFirst().orElseThrow()));
            ChoiceBox<String> box = robot.lookup((ChoiceBox<?> choice) -> choice.getParent() instanceof TableCell).query();
            robot.interact(() -> {
                box.requestFocus();
                box.getSelectionModel().select("GAIN");
                if (escape) {
                    box.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ESCAPE, false, false, false, false));
                }
            });
            if (escape) {
                assertEquals("COST", table.getItems().get(0).getPreferenceType());
            }
        }
        robot.clickOn((TextField field) -> "Weight ".equals(field.getPromptText()));
        assertEquals("GAIN", table.getItems().get(0).getPreferenceType());
    }

    /**
     * Cancel in the save prompt of a menu item keeps the window as it is.
     */
    @Test
    void cancelInTheSavePromptStaysInTheWindow(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        robot.clickOn("Change method");
        robot.clickOn("Change method to ElectreTRI with data");
        robot.clickOn("Cancel");
        assertFalse(robot.lookup("Add profile").tryQuery().isPresent());
        assertTrue(robot.lookup("Criterion settings").tryQuery().isPresent());
    }

    /**
     * Alternative values imported with a decimal comma are read for saving and calculating.
     */
    @Test
    void importedDecimalCommaIsReadAsAPoint(FxRobot robot) {
        Double[] value = new Double[1];
        robot.interact(() -> value[0] = new Validation(0).castOnActions(FXCollections.observableArrayList(
                new Variant("car A", new ArrayList<>(List.of("20000,5"))))).get(0).getValues()[0]);
        assertEquals(20000.5, value[0]);
    }

    /**
     * Threshold parts left as "-" (after an import) or empty pass the check before calculation.
     */
    @Test
    void thresholdPlaceholdersPassTheCheckBeforeCalculation(FxRobot robot) {
        boolean[] correct = new boolean[1];
        robot.interact(() -> correct[0] = new Validation(0).isCriteriumCorrectForCalculation(
                new Criterium(true, "price", "1", "-", "2", "", "1", "-", "5", "", "COST", true, false)));
        assertTrue(correct[0]);
    }

    @Test
    void closingWithUnsavedDataAsksToSave(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        close(robot, "Cancel");
        assertTrue(stage.isShowing());
        close(robot, "No");
        assertFalse(stage.isShowing());
    }

    /**
     * A calculated project, as File > Save leaves it: an alternative added afterwards makes closing
     * ask, and the save writes it without the results of the older data, so the project opens.
     */
    @Test
    void aChangeAfterASaveIsNoticed(FxRobot robot, @TempDir Path dir) {
        ObservableList<Criterium> criteria = FXCollections.observableArrayList();
        ObservableList<Variant> variants = FXCollections.observableArrayList();
        Electre1s electre1s = new Electre1s();
        // New project > Electre 1s, built here to keep hold of its data
        robot.interact(() -> stage.getScene().setRoot(new NewTabView(stage, 0, criteria, variants, electre1s, ";",
                true, false, false, false).getFinished()));
        calculate(robot);
        // The calculated project opened and saved
        robot.interact(() -> stage.getScene().setRoot(new NewTabView(stage, 0, criteria, variants, electre1s, ";",
                true, true, false, true).getFinished()));
        addVariant(robot, "D", "11", "4");

        // The save puts the alternatives on electre1s before writing it
        robot.interact(() -> electre1s.setActions(new Validation(0).castOnActions(variants)));
        ProjectData projectData = new ProjectData();
        projectData.setElectre1s(electre1s);
        assertEquals(4, saveAndOpen(projectData, dir).getElectre1s().getActions().size());
        close(robot, "No");
        assertFalse(stage.isShowing());
    }
}
