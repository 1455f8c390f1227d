/*
 * Standalone JavaFX launcher that shows AssignmentCat for demo data: three categories, four
 * variants, and the pessimistic and optimistic arrays. start creates the view with the stage,
 * whose size the view's lists follow. It then adds the view's GridPane to an 800 by 800 scene and
 * shows the stage.
 */
package velvilor.gui.gui.results;

import velvilor.electre.Category;
import velvilor.gui.gui.Variant;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public final class MainAssignCat extends Application {
    @Override
    public void start(Stage stage) throws Exception {

        GridPane grid = new GridPane();
        Scene scene = new Scene(grid, 800, 800);     
        // Indexed by variant position. With "First" selected at start, the pessimistic list shows
        // Variant 1 and Variant 2, and the optimistic list shows only Variant 1.
        Integer[] pessimisticAssignmentToClasses = {0, 0, 1, 2};
        Integer[] optimisticAssignmentToClasses = {0, 1, 2, 2};

        ObservableList<Variant> variantData = FXCollections.observableArrayList();
        ObservableList<Category> categories = FXCollections.observableArrayList();

        // The arrays refer to categories by list position, so this order decides which name each
        // array value stands for.
        categories.add(new Category(0,"First"));
        categories.add(new Category(1,"Second"));
        categories.add(new Category(2,"Third"));
        addVariants(variantData);

        AssignmentCat assignmentCat = new AssignmentCat(stage, variantData, categories,
                pessimisticAssignmentToClasses, optimisticAssignmentToClasses);

        grid.add(assignmentCat.getGridPane(), 0,0);

        stage.setTitle("Assignment by Category");
        stage.setScene(scene);
        stage.show();
    }

    /**
     * Builds four variants with three criterion strings each, giving each variant a new list
     * before filling it.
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
     * launch creates the application instance and calls start on the JavaFX application thread.
     */
    public static void main(String[] args) {
        launch(args);
    }

}
