package velvilor.gui.gui;

import velvilor.IO.Parser;
import velvilor.IO.ProjectData;
import velvilor.IO.WriterXMCDA;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.testfx.api.FxRobot;

/**
 * Starts the program as a user does and fills its text fields.
 */
abstract class WindowTestSupport {

    Stage stage;

    /**
     * Called from each test class's own Start method.
     */
    void launch(Stage stage) {
        this.stage = stage;
        new MainApp().start(stage);
    }

    /**
     * Types the text into the shown field with the prompt whose box holds a field with the
     * sibling prompt, and none with the excluded one (null for either means no condition).
     */
    void fill(FxRobot robot, String prompt, String sibling, String excluded, String text) {
        List<TextField> fields = robot.lookup((Node node) -> node instanceof TextField
                && prompt.equals(((TextField) node).getPromptText())
                && (sibling == null || hasField(node, sibling))
                && (excluded == null || !hasField(node, excluded)))
                .queryAllAs(TextField.class).stream().collect(Collectors.toList());
        robot.interact(() -> fields.get(0).setText(text));
    }

    private boolean hasField(Node node, String prompt) {
        return node.getParent().getChildrenUnmodifiable().stream()
                .anyMatch(child -> child instanceof TextField && prompt.equals(((TextField) child).getPromptText()));
    }

    Tab tab(FxRobot robot, String title) {
        TabPane tabPane = robot.lookup(".tab-pane").queryAs(TabPane.class);
        return tabPane.getTabs().stream().filter(tab -> tab.getText().equals(title)).findFirst().orElseThrow();
    }

    /**
     * Writes the project as File > Save does once its folder and name are chosen, and reads it back
     * as File > Open project does, since a headless test cannot answer those dialogs.
     */
    ProjectData saveAndOpen(ProjectData projectData, Path dir) {
        projectData.setProjectName("saved");
        new WriterXMCDA(projectData).saveProject(dir.toString());
        Parser parser = new Parser();
        parser.parseFile(dir.resolve("saved").resolve("saved.xd").toString(), ";");
        return parser.getProjectData();
    }

    /**
     * Asks to close the window as its close button does, and answers the save prompt.
     */
    void close(FxRobot robot, String answer) {
        Platform.runLater(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        robot.sleep(500);
        robot.clickOn(answer);
    }
}
