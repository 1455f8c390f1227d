/*
 * Shows a category list beside two lists of variants: those whose pessimistic assignment is the
 * selected category and those whose optimistic assignment is. The constructor stores the inputs,
 * builds the three lists side by side in an HBox tied to the stage size, and wires a selection
 * listener on the category list to refreshLists. refreshLists refills the two observable lists
 * that back the variant views, so the views update without being rebuilt. When any categories
 * exist, the first one is shown at start.
 */
package velvilor.gui.gui.results;

import velvilor.electre.Category;
import velvilor.gui.gui.Variant;

import java.util.ListIterator;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.util.Callback;

public class AssignmentCat {
    private GridPane gridPane = new GridPane();

    /**
     * Backing lists for the optimistic and pessimistic views; refreshLists clears and refills them
     * on each selection.
     */
    private ObservableList<Variant> optimisticData = FXCollections.observableArrayList();
    private ObservableList<Variant> pessimisticData = FXCollections.observableArrayList();

    private ObservableList<Variant> variantData;
    private ObservableList<Category> categoryData;

    /**
     * Category positions for each variant, indexed by the variant's position in variantData and
     * read again on every refresh.
     */
    Integer[] pessimisticAssignmentToClasses;
    Integer[] optimisticAssignmentToClasses;

    /**
     * Shared by both variant lists so that each cell shows the variant's name. Cells are reused
     * while scrolling, so an empty cell must clear its text and graphic, or it keeps a stale name.
     */
    Callback<ListView<Variant>, ListCell<Variant>> cellFactoryList = new Callback<ListView<Variant>, ListCell<Variant>>() {
        @Override
        public ListCell<Variant> call(ListView<Variant> variantListView) {
            return new ListCell<Variant>() {
                @Override
                protected void updateItem(Variant item, boolean empty) {
                    super.updateItem(item, empty);
                    if (item != null && !empty) {
                        setText(item.getName());
                    } else {
                        setText("");
                        setGraphic(null);
                    }
                }
            };
        }
    };

    public AssignmentCat(Stage stage,
                         ObservableList<Variant> variantData,
                         ObservableList<Category> categoryData,
                         Integer[] pessimisticAssignmentToClasses,
                         Integer[] optimisticAssignmentToClasses){
        this.categoryData = categoryData;
        this.variantData = variantData;
        this.optimisticAssignmentToClasses = optimisticAssignmentToClasses;
        this.pessimisticAssignmentToClasses = pessimisticAssignmentToClasses;

        HBox hbox = new HBox();

        hbox.prefWidthProperty().bind(stage.widthProperty());
        hbox.prefHeightProperty().bind(stage.heightProperty());

        ListView<String> categoryList = new ListView<String>();
        // Names are copied in categoryData order, so a value in the assignment arrays is also a
        // position in this list.
        ObservableList<String> categoryListNames = FXCollections.observableArrayList();
        for (int i=0; i<categoryData.size(); i++){
            categoryListNames.add(categoryData.get(i).getName());
        }
        categoryList.setItems(categoryListNames);
        categoryList.prefHeightProperty().bind(hbox.heightProperty());
        categoryList.prefWidthProperty().bind(hbox.widthProperty().divide(3));
        categoryList.getSelectionModel().selectedIndexProperty().addListener((obs, oldIndex, newIndex) -> {
                // The selected index is -1 when nothing is selected. A selection by the mouse or
                // by the keyboard refreshes the lists.
                if (newIndex.intValue() >= 0) {
                    Integer index = newIndex.intValue();
                    String selectedCategory = categoryListNames.get(index);
                    refreshLists(selectedCategory, categoryListNames);                
                }  
        });

        Label labelCategory = new Label("Categories");

        VBox vbox1 = new VBox();
        vbox1.getChildren().addAll(labelCategory, categoryList);
        vbox1.prefHeightProperty().bind(hbox.heightProperty());
        vbox1.setSpacing(10);
        vbox1.setAlignment(Pos.CENTER);

        ListView<Variant> pessimisticList = new ListView<Variant>();
        pessimisticList.setItems(pessimisticData);
        pessimisticList.setCellFactory(cellFactoryList);
        pessimisticList.prefHeightProperty().bind(hbox.heightProperty());
        pessimisticList.prefWidthProperty().bind(hbox.widthProperty().divide(3));

        Label labelPessimistic = new Label("Pessimistic Assignments");

        VBox vbox2 = new VBox();
        vbox2.getChildren().addAll(labelPessimistic, pessimisticList);
        vbox2.setSpacing(10);
        vbox2.setAlignment(Pos.CENTER);

        ListView<Variant> optimisticList = new ListView<Variant>();
        optimisticList.setItems(optimisticData);
        optimisticList.setCellFactory(cellFactoryList);
        optimisticList.prefHeightProperty().bind(hbox.heightProperty());
        optimisticList.prefWidthProperty().bind(hbox.widthProperty().divide(3));

        Label labelOptimistic = new Label("Optimistic Assignments");

        VBox vbox3 = new VBox();
        vbox3.getChildren().addAll(labelOptimistic, optimisticList);
        vbox3.setSpacing(10);
        vbox3.setAlignment(Pos.CENTER);

        hbox.getChildren().addAll(vbox1, vbox2, vbox3);

        // Fills the lists for the first category before selecting it. select(0) then moves the
        // index from -1 to 0, which fires the listener and refreshes once more with the same
        // result. With no categories, nothing is selected and both lists stay empty.
        if (!categoryList.getItems().isEmpty()){
            String selectedCategory = categoryListNames.get(0);
            refreshLists(selectedCategory, categoryListNames);
            categoryList.getSelectionModel().select(0);
            
        }
        gridPane.setPadding(new Insets(10, 10, 10, 10));

        gridPane.add(hbox, 0,0);
    }

    /**
     * Rebuilds both variant lists for one category. Clearing first keeps results from earlier
     * selections from piling up. Each variant then goes into every list whose assignment names the
     * selected category, so a variant can appear in both lists, in one or in neither.
     */
    private void refreshLists(String selectedCategory, ObservableList<String> categoryNames){
        optimisticData.clear();
        pessimisticData.clear();
        ListIterator<Variant> it = variantData.listIterator();
        while( it.hasNext() ){
            Integer index = it.nextIndex();
            Variant variant = it.next();
            // The array values select names from categoryNames, and a value outside that list
            // throws.
            String optimistic = categoryNames.get(optimisticAssignmentToClasses[index]);
            String pessimistic = categoryNames.get(pessimisticAssignmentToClasses[index]);
            // Matches by String identity, not equals, so selectedCategory must be the very object
            // taken from categoryNames. For "Second" with the demo arrays, pessimistic {0,0,1,2}
            // and optimistic {0,1,2,2}, Variant 3 lands in the pessimistic list and Variant 2 in
            // the optimistic one.
            if ( optimistic == selectedCategory ){
                optimisticData.add(variant);
            }
            if ( pessimistic == selectedCategory ){
                pessimisticData.add(variant);
            }
        }

    }

    public GridPane getGridPane() {
        return gridPane;
    }
}
