package velvilor.gui.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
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
    @Test
    void calculatesFromTheStartScreen(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre 1s");
        addCriterion(robot, "price");
        addCriterion(robot, "comfort");
        addVariant(robot, "A", "10", "5");
        addVariant(robot, "B", "12", "6");
        addVariant(robot, "C", "10", "0");
        fill(robot, "Level of concordance", null, null, "0.7");
        robot.clickOn("Calculate");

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
}
