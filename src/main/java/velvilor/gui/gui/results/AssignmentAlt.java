/*
 * Builds a three-column table that shows, for each alternative, the category names of its
 * pessimistic and optimistic assignments, sized to follow the stage. The constructor turns each
 * variant and the two index arrays into VariantAssignments rows. It then binds the columns to
 * their properties and places a label and the table in a padded GridPane, which callers fetch
 * through getGridPane.
 */
package velvilor.gui.gui.results;

import velvilor.electre.Category;
import velvilor.gui.gui.Variant;

import java.util.ListIterator;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class AssignmentAlt {
    private GridPane gridPane = new GridPane();

    /**
     * Rows backing the table, one per variant in variantData order, filled once in the
     * constructor.
     */
    private ObservableList<VariantAssignments> assignmentsData = FXCollections.observableArrayList();

    private TableView table = new TableView();

    public AssignmentAlt(Stage stage,
                         ObservableList<Variant> variantData,
                         ObservableList<Category> categories,
                         Integer[] pessimisticAssignmentToClasses,
                         Integer[] optimisticAssignmentToClasses){
        ListIterator<Variant> it = variantData.listIterator();
        while( it.hasNext() ){
            // The list position is the key into both arrays. Each array needs at least as many
            // entries as variantData, and each entry must be a valid position in categories, or
            // the lookup throws. With the demo data, position 1 maps optimistic 1 to "Second" and
            // pessimistic 0 to "First".
            Integer index = it.nextIndex();
            Variant variant = it.next();
            String optimistic = categories.get(optimisticAssignmentToClasses[index]).getName();
            String pessimistic = categories.get(pessimisticAssignmentToClasses[index]).getName();
            VariantAssignments variantAssignments = new VariantAssignments(variant,optimistic,pessimistic);
            assignmentsData.add(variantAssignments);
        }

        TableColumn alternativeCol = new TableColumn("Alternative name");
        TableColumn optimisticCol = new TableColumn("Optimistic Assignment");
        TableColumn pessimisticCol = new TableColumn("Pessimistic Assignment");
        // Each column takes a third of the table width, and the first gives up 2 pixels, so the
        // three preferred widths add up to slightly less than the table width.
        alternativeCol.prefWidthProperty().bind(table.widthProperty().divide(3).subtract(2));
        optimisticCol.prefWidthProperty().bind(table.widthProperty().divide(3));
        pessimisticCol.prefWidthProperty().bind(table.widthProperty().divide(3));
        // PropertyValueFactory looks each value up by reflection on VariantAssignments through the
        // named property, so these strings must match its accessors.
        alternativeCol.setCellValueFactory(new PropertyValueFactory<VariantAssignments,String>("variantName"));
        optimisticCol.setCellValueFactory(new PropertyValueFactory<VariantAssignments,String>("optimisticAssignment"));
        pessimisticCol.setCellValueFactory(new PropertyValueFactory<VariantAssignments,String>("pessimisticAssignment"));

        Label label = new Label("ASSIGNMENT BY ALTERNATIVE");        

        table.prefWidthProperty().bind(stage.widthProperty());
        table.prefHeightProperty().bind(stage.heightProperty());
        table.setItems(assignmentsData);
        // Columns are added pessimistic before optimistic, so the display order differs from the
        // order in which they were created above.
        table.getColumns().addAll(alternativeCol, pessimisticCol, optimisticCol);

        VBox vbox = new VBox();
        vbox.setSpacing(10);
        vbox.getChildren().addAll(label, table);

        gridPane.setPadding(new Insets(10, 10, 10, 10));

        gridPane.add(vbox, 0,0);
    }

    public GridPane getGridPane() {
        return gridPane;
    }
}
