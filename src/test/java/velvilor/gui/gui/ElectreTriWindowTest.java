/*
 * TestFX tests that drive the ELECTRE TRI window with robot clicks and typing, from the start
 * screen through data entry, calculation and the result tabs, and check the tables, labels and
 * stage state that result. The helpers build on each other in a fixed order: enterCriteria opens
 * the window and adds c0 and c1, and only after that do the alternative and profile forms have the
 * per-criterion fields that addAlternative and addProfile fill. Other tests set the window's root
 * themselves with lists they keep, so they can inspect what a save writes through the inherited
 * saveAndOpen round trip.
 */
package velvilor.gui.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import velvilor.IO.ProjectData;
import velvilor.electre.Category;
import velvilor.electre.ElectreTRI;
import velvilor.gui.gui.results.VariantAssignments;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

/**
 * The ELECTRE TRI window, from the start screen on.
 */
@ExtendWith(ApplicationExtension.class)
class ElectreTriWindowTest extends WindowTestSupport {

    /**
     * Hands the TestFX stage to the inherited launch, so that each test starts on the start screen
     * it then clicks through.
     */
    @Start
    void start(Stage stage) {
        launch(stage);
    }

    /**
     * Two COST criteria of weight 1 and one profile b = (10, 10) with q = p = 0, so a value up to
     * 10 is at least as good as b and a value above 10 is worse.
     */
    private void enterData(FxRobot robot) {
        // Criteria go first, since the alternative and profile forms only offer a field per
        // criterion once the criteria exist.
        enterCriteria(robot);
        // A (5, 5) is no worse than b = 10 on either COST criterion, so it should land in the
        // upper category under both rules.
        addAlternative(robot, "A", "5", "5");
        // B (15, 15) is worse than b on both criteria, so it should land in the lower category.
        addAlternative(robot, "B", "15", "15");
        // C is better than b on c0 and worse on c1, which gives concordance 0.5 both ways with
        // equal weights.
        addAlternative(robot, "C", "5", "15");
        addProfile(robot);
    }

    /**
     * Opens the ELECTRE TRI window with the criteria c0 and c1.
     */
    private void enterCriteria(FxRobot robot) {
        robot.clickOn("New project");
        robot.clickOn("Electre Tri");
        // Each name is typed and added on its own, so the table ends with c0 then c1 in that
        // order.
        for (String criterion : List.of("c0", "c1")) {
            fill(robot, "Name", "Weight ", null, criterion);
            robot.clickOn("Add criterion");
        }
    }

    private void addProfile(FxRobot robot) {
        fill(robot, "Name", "c0 Q", null, "b");
        for (String criterion : List.of("c0", "c1")) {
            // With q = p = 0 for both criteria, any gap from the profile value 10 counts in full
            // and there is no partial zone.
            fill(robot, criterion, "c0 Q", null, "10");
            fill(robot, criterion + " Q", null, null, "0");
            fill(robot, criterion + " P", null, null, "0");
        }
        robot.clickOn("Add profile");
    }

    private void addAlternative(FxRobot robot, String name, String c0, String c1) {
        // Values are typed into the fields named after the criteria, so the order of c0 and c1
        // matches the criteria table.
        fill(robot, "Name", "c0", "c0 Q", name);
        fill(robot, "c0", null, "c0 Q", c0);
        fill(robot, "c1", null, "c0 Q", c1);
        robot.clickOn("Add alternative");
    }

    private <T> TableView<T> table(FxRobot robot, Class<T> type) {
        // Only tables that already hold a row can match, because the type is checked on the first
        // item; call this after rows are added.
        return robot.lookup((TableView<?> view) -> !view.getItems().isEmpty() && type.isInstance(view.getItems().get(0))).query();
    }

    @Test
    void calculatesAssignmentsFromTheStartScreen(FxRobot robot) {
        enterData(robot);
        fill(robot, "Level of concordance", null, null, "0.75");
        robot.clickOn("Calculate");

        robot.interact(() -> tab(robot, "Alternatives assignment").getTabPane().getSelectionModel()
                .select(tab(robot, "Alternatives assignment")));
        // Each row is flattened to "name pessimistic optimistic" so that one list comparison
        // checks all three alternatives in table order.
        List<String> rows = table(robot, VariantAssignments.class).getItems().stream()
                .map(row -> row.getVariantName() + " " + row.getPessimisticAssignment() + " " + row.getOptimisticAssignment())
                .collect(Collectors.toList());
        // A outranks b, b outranks B, and C and b are incomparable
        assertEquals(List.of("A Category1 Category1", "B Category0 Category0", "C Category0 Category1"), rows);
        // Only the number of result tabs after a calculation is checked here, not their titles.
        assertEquals(13, robot.lookup(".tab-pane").queryAs(javafx.scene.control.TabPane.class).getTabs().size());
    }

    /**
     * On c0 the one alternative and the profile share the value 10, and its label is still placed.
     */
    @Test
    void visualisationPlacesAValueSharedByAll(FxRobot robot) {
        enterCriteria(robot);
        // A has 10 on c0, the same as the profile value, so every value on that axis is equal.
        addAlternative(robot, "A", "10", "5");
        addProfile(robot);
        fill(robot, "Level of concordance", null, null, "0.75");
        robot.clickOn("Calculate");

        Tab visualisation = tab(robot, "Visualisation");
        robot.interact(() -> visualisation.getTabPane().getSelectionModel().select(visualisation));
        ComboBox<Variant> alternatives = robot.from(visualisation.getContent()).lookup(".combo-box").query();
        robot.interact(() -> alternatives.getSelectionModel().select(0));
        robot.clickOn(robot.from(visualisation.getContent()).lookup("Add").queryButton());
        // Double.isFinite fails on NaN as well as on infinite offsets, so a label placed on a
        // zero-width range would fail the check.
        Set<Label> values = robot.from(visualisation.getContent()).lookup((Label label) -> "10".equals(label.getText())).queryAll();
        assertFalse(values.isEmpty());
        assertTrue(values.stream().allMatch(label -> Double.isFinite(label.getTranslateX())));
    }

    @Test
    void editsAProfileAfterACriterionIsDeleted(FxRobot robot) {
        enterData(robot);
        TableView<Criterium> criteria = table(robot, Criterium.class);
        // Deletes c0, the first criterion, so the profile has to drop its first value, threshold
        // and veto entries.
        robot.interact(() -> criteria.getSelectionModel().select(0));
        robot.clickOn("Delete selected criterion");
        robot.clickOn("Yes");
        TableView<ProfileGui> profiles = table(robot, ProfileGui.class);
        robot.interact(() -> profiles.getSelectionModel().select(0));
        robot.clickOn("Edit selected profile");
        // Comparing the window with the main stage picks the Name field of the edit window rather
        // than the one in the main form.
        TextField name = robot.lookup((TextField field) -> "Name".equals(field.getPromptText())
                && field.getScene().getWindow() != stage).query();
        robot.interact(() -> name.setText("b2"));
        robot.clickOn("Apply changes");

        // The remaining criterion c1 has no veto, so its "-" veto is kept
        assertEquals("b2", profiles.getItems().get(0).getName());
        // The profile started as (10, 10) and now holds only the value left for c1.
        assertEquals(List.of("10"), profiles.getItems().get(0).getValues());
        assertEquals(List.of("-"), profiles.getItems().get(0).getVeto());
    }

    @Test
    void closingWithUnsavedDataAsksToSave(FxRobot robot) {
        enterData(robot);
        // Cancel in the save prompt has to leave the window open; only then does No close it
        // without saving.
        close(robot, "Cancel");
        assertTrue(stage.isShowing());
        close(robot, "No");
        assertFalse(stage.isShowing());
    }

    /**
     * A calculated project, as File > Save leaves it: a new lambda makes closing ask, and the save
     * writes it without the results of the older lambda.
     */
    @Test
    void aChangeAfterASaveIsNoticed(FxRobot robot, @TempDir Path dir) {
        // The lists are built here and passed into the view, so the test keeps references to the
        // same data the window edits.
        ObservableList<Criterium> criteria = FXCollections.observableArrayList(
                new Criterium(true, "c0", "1", "COST", false), new Criterium(true, "c1", "1", "COST", false));
        ObservableList<Variant> alternatives = FXCollections.observableArrayList(new Variant("A", new ArrayList<>(List.of("5", "5"))));
        ObservableList<ProfileGui> profiles = FXCollections.observableArrayList(new ProfileGui("b", new ArrayList<>(List.of("10", "10")),
                new ArrayList<>(List.of("0", "0")), new ArrayList<>(List.of("0", "0")), new ArrayList<>(List.of("-", "-"))));
        // The categories carry the bounds that a save gives them
        ObservableList<Category> categories = FXCollections.observableArrayList(
                new Category(0, "bad", 0, null, false, true), new Category(1, "good", null, 0, true, false));
        ElectreTRI electreTRI = new ElectreTRI();
        // The data tab with these data, built here to keep hold of them
        robot.interact(() -> stage.getScene().setRoot(new NewTabViewTri(stage, 0, criteria, alternatives, profiles, categories,
                electreTRI, ";", true, false, false, false).getFinished()));
        fill(robot, "Level of concordance", null, null, "0.65");
        robot.clickOn("Calculate");
        // The calculated project opened and saved
        robot.interact(() -> stage.getScene().setRoot(new NewTabViewTri(stage, 0, criteria, alternatives, profiles, categories,
                electreTRI, ";", true, true, false, true).getFinished()));
        // The lambda field is found by the value typed earlier, then changed without calculating
        // again.
        TextField lambda = robot.lookup((TextField field) -> "0.65".equals(field.getText())).query();
        robot.interact(() -> lambda.setText("0.7"));

        ProjectData projectData = new ProjectData();
        projectData.setElectreTRI(electreTRI);
        ElectreTRI opened = saveAndOpen(projectData, dir).getElectreTRI();
        // The saved project carries the new lambda 0.7, and it is marked as not calculated because
        // the results on record came from 0.65.
        assertEquals(0.7, opened.getLambda());
        assertFalse(opened.getCalculated());
        close(robot, "No");
        assertFalse(stage.isShowing());
    }
}
