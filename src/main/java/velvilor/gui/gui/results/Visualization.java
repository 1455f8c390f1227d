/*
 * Draws a chart in the style of parallel coordinates: one horizontal axis per criterion, stacked
 * top to bottom, with each profile and each chosen variant drawn as a polyline whose segments join
 * its values on consecutive axes. The constructor builds the whole layout, with criterion names on
 * the left, the drawing pane in the middle and the variant controls on the right, and wires the
 * buttons and check box to addAction, clearAction, clearAllActions and refreshPane. Those handlers
 * change the shared selectedVariantData list and the usedColors pool together and then call
 * refreshPane, which throws away every node in the pane and rebuilds the drawing from the current
 * data. Axis scales come from all variants and profiles, not only the chosen ones. Every position
 * is a binding on the pane's size, so the chart reflows on resize without a redraw.
 */
package velvilor.gui.gui.results;

import velvilor.gui.gui.ConstText;
import velvilor.gui.gui.Criterium;
import velvilor.gui.gui.ProfileGui;
import velvilor.gui.gui.Variant;

import java.util.Vector;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.stage.Stage;
import javafx.util.Callback;

/**
 * One instance owns one chart; the node returned by getGridPane is the root to place in a scene.
 */
public class Visualization {


    /**
     * Root of the layout, returned by getGridPane; hbox2 and vboxRight are placed in its two
     * columns at the end of the constructor.
     */
    private GridPane gridPane;
    /**
     * Variants the user has added for highlighting, in the order added; it backs the right-hand
     * list view and drives the coloured polylines in refreshPane, and each entry carries a colour
     * taken from the pool.
     */
    private ObservableList<Variant> selectedVariantData;
    /**
     * Drawing surface for axes, labels and polylines; refreshPane clears its children before each
     * rebuild, so nothing drawn here survives a refresh.
     */
    private Pane pane;
    /**
     * The order of this list fixes the order of the axes from top to bottom; criterion i is
     * matched by position with entry i of each variant's getCriteriums() and each profile's
     * getValues().
     */
    private ObservableList<Criterium> criteriumData;
    /**
     * All variants; they feed the combo box, the min and max of every axis, and the grey lines
     * shown when the check box is ticked.
     */
    private ObservableList<Variant> variantData;
    /**
     * Profiles are drawn on every refresh, whatever the selection, and also count toward each
     * axis's min and max.
     */
    private ObservableList<ProfileGui> profileData;
    /**
     * Fixed pool of highlight colours filled by addColors; addAction hands out the first one not
     * yet in usedColors, so list order decides which colour a new variant gets.
     */
    Vector<Color> colors = new Vector<>();
    /**
     * Colours currently held by selected variants; addAction, clearAction and clearAllActions
     * change it in step with selectedVariantData, so its size equals the number of selected
     * variants and reaching the pool size blocks further adds.
     */
    Vector<Color> usedColors = new Vector<>();
    /**
     * Captions picked by the language code given to the constructor.
     */
    ConstText texts;
    /**
     * When ticked, refreshPane also draws every variant as a thin grey line; toggling it triggers
     * a full redraw through the listener set in the constructor.
     */
    private CheckBox checkBox;


    /**
     * Builds and wires the whole view once; the stage is used only to size the name column and the
     * pane from its height and width. Every variant and profile must hold a numeric string for
     * each criterion, since refreshPane, called at the end, parses one value per axis.
     */
    public Visualization(Stage stage, ObservableList<Criterium> criteriumData,
                               ObservableList<Variant> variantData, ObservableList<ProfileGui> profileData,
                               int language) {

        gridPane = new GridPane();

        pane = new Pane();

        this.criteriumData = criteriumData;
        this.variantData = variantData;
        this.profileData= profileData;
        selectedVariantData = FXCollections.observableArrayList();

        // Must exist before the check box and buttons are created, because their captions come
        // from it.
        texts = new ConstText(language);

        checkBox = new CheckBox(texts.showRest);

        // Fills the colour pool before any variant can be added.
        addColors();

        for (ProfileGui profile : profileData){
            for (String value: profile.getValues()){
                System.out.println("ELELEJHRJJEJJTETJEJTJEJJT" + value);
            }
        }

        // Ticking or unticking only changes whether the grey lines for all variants are drawn, so
        // a full refreshPane is enough to apply it.
        checkBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue ov,
                                Boolean old_val, Boolean new_val) {
                refreshPane();
            }
        });

        // Cell factory for the combo box: shows each variant by its name, both in the drop-down
        // rows and, through setButtonCell below, in the closed box.
        Callback<ListView<Variant>, ListCell<Variant>> cellFactoryCombo = new Callback<ListView<Variant>, ListCell<Variant>>() {
            @Override
            public ListCell<Variant> call(ListView<Variant> variantListView) {
                return new ListCell<Variant>() {

                    @Override
                    protected void updateItem(Variant item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null && !empty) {  // <== test for null item and empty parameter
                            setText(item.getName());
                        } else {
                            // Cells are reused while scrolling, so an empty cell must drop the
                            // text of whatever variant it showed before.
                            setText("");
                            setGraphic(null);
                        }
                    }
                };
            }
        };

        // Cell factory for the list of selected variants; the text is painted in the variant's
        // assigned colour so each entry matches its polyline in the pane.
        Callback<ListView<Variant>, ListCell<Variant>> cellFactoryList = new Callback<ListView<Variant>, ListCell<Variant>>() {
            @Override
            public ListCell<Variant> call(ListView<Variant> variantListView) {
                return new ListCell<Variant>() {

                    @Override
                    protected void updateItem(Variant item, boolean empty) {
                        super.updateItem(item, empty);

                        if (item != null && !empty) {  // <== test for null item and empty parameter
                            setText(item.getName());
                            // The colour is read from the Variant itself, as set by addAction, so
                            // it is only meaningful for variants that went through addAction.
                            setTextFill(item.getColor());
                        } else {
                            setText("");
                            setGraphic(null);
                        }
                    }
                };
            }
        };

        // Main row holding the name column, the drawing pane and, until it is moved into the grid
        // at the end, the right-hand controls.
        HBox hbox2 = new HBox();
        hbox2.setPadding(new Insets(20, 0, 20, 20));
        hbox2.setSpacing(20);

        VBox variantsBox = new VBox();

        Insets labelsPadding = new Insets(20, 0, 20, 0);
        // Minimum height per criterion row; it sets the minimum of both the name column and the
        // pane so rows cannot be squeezed below it.
        Double labelsMinHeight = 50.0;
        Double labelsMinWidth = 80.0;

        // Each label's preferred height is the column height H divided by the number of criteria
        // n, so label i spans the band whose middle is at H/(2n)*(1+2i), the same height
        // refreshPane uses for axis i; with H = 300 and n = 3 the middles are at 50, 150 and 250.
        for (Criterium criterium : criteriumData) {
            Label label = new Label(criterium.getName());
            label.prefHeightProperty().bind(variantsBox.heightProperty().divide(criteriumData.size()));
            label.setPadding(labelsPadding);

            variantsBox.getChildren().add(label);
        }

        variantsBox.setMinWidth(labelsMinWidth);
        // The column, and through the bindings below also the pane and the list view, follow the
        // window height less 75 pixels.
        variantsBox.prefHeightProperty().bind(stage.heightProperty().subtract(75));
        variantsBox.setMinHeight(criteriumData.size() * labelsMinHeight);

        // The pane takes the window width less 330 pixels, the room left for the name column and
        // the controls.
        pane.prefWidthProperty().bind(stage.widthProperty().subtract(330));
        // Same height as the name column, so axis i lines up with the label of criterion i.
        pane.prefHeightProperty().bind(variantsBox.heightProperty());

        // Twenty pixels more than the name column's minimum for the same number of criteria.
        pane.setMinHeight(criteriumData.size() * labelsMinHeight + 20);
        pane.setMinWidth(100);

        pane.setStyle("-fx-background-color: #ebebeb");

        VBox vboxRight = new VBox();
        vboxRight.setPadding(new Insets(30, 20, 30, 20));
        vboxRight.setSpacing(20);
        vboxRight.setAlignment(Pos.CENTER);

        HBox hboxAction = new HBox();
        hboxAction.setSpacing(10);
        hboxAction.setAlignment(Pos.CENTER);

        // Offers every variant; the choice only takes effect when the add button is pressed.
        ComboBox<Variant> comboBoxAction = new ComboBox<>();
        comboBoxAction.setMaxWidth(130);

        comboBoxAction.setPromptText(texts.variant);

        comboBoxAction.setItems(variantData);

        // The factory ignores its ListView argument, so passing null just yields a cell that
        // renders the closed box the same way as the rows.
        comboBoxAction.setButtonCell(cellFactoryCombo.call(null));
        comboBoxAction.setCellFactory(cellFactoryCombo);

        Button buttonAddAction = new Button(texts.addVariantButton);
        buttonAddAction.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");

        // addAction reads the combo selection at click time.
        buttonAddAction.setOnAction(e -> addAction(comboBoxAction));

        hboxAction.getChildren().setAll(comboBoxAction, buttonAddAction);

        checkBox.setAlignment(Pos.CENTER);

        // Shows selectedVariantData directly, so adds and removals appear without extra code.
        ListView<Variant> listViewAction = new ListView<>();

        listViewAction.setItems(selectedVariantData);
        listViewAction.setCellFactory(cellFactoryList);

        // Shares the name column's height so the controls stay level with the chart.
        listViewAction.prefHeightProperty().bind(variantsBox.heightProperty());
        listViewAction.setMinHeight(26);

        Button buttonClearAction = new Button(texts.clearVariantButton);
        buttonClearAction.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Removes only the variant selected in this list, not the one chosen in the combo box.
        buttonClearAction.setOnAction(e -> clearAction(listViewAction));

        Button buttonClearAllActions = new Button(texts.clearAllVariantsButton);
        buttonClearAllActions.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        buttonClearAllActions.setOnAction(e -> clearAllActions());

        vboxRight.getChildren().setAll(hboxAction, checkBox, listViewAction, buttonClearAction, buttonClearAllActions);

        hbox2.getChildren().setAll(variantsBox, pane, vboxRight);

        // First draw: with no variant selected and the check box unticked, only the axes and the
        // profiles appear.
        refreshPane();

        gridPane.setPadding(new Insets(10, 0, 10, 0));

        gridPane.add(hbox2, 0, 0);
        // A JavaFX node has only one parent, so adding vboxRight here takes it out of hbox2 and
        // places it in the grid's second column.
        gridPane.add(vboxRight, 1, 0);
    }

    /**
     * Rebuilds the chart in four passes: axes, selected variants, profiles, then all variants if
     * ticked. Every polyline segment is sent to the back as it is added, so the last group drawn
     * ends up furthest back: grey lines behind the light blue profile bands, those behind the
     * coloured variant lines, and all of them behind the axes and labels.
     */
    private void refreshPane() {

        // n is the divisor for every band position below; band i has its middle at
        // height/(2n)*(1+2i).
        int no_criteriums = criteriumData.size();
        // Every call adds a full new set of nodes, so the old set must go first or each refresh
        // would stack duplicates.
        pane.getChildren().clear();

        // Axes and segments keep 10 pixels from each side of the pane; value labels are placed on
        // the full width instead.
        double line_padding = 10;

        // Per-axis scale: min and max over all variants and profiles, so positions do not move
        // when the selection changes.
        Vector<Double> criteriumsMins = new Vector<>();
        Vector<Double> criteriumsMaxs = new Vector<>();

        for (int i = 0; i < no_criteriums; i++) {
            // With no variants and no profiles, min stays Double.MAX_VALUE and max stays
            // -Double.MAX_VALUE, and those are the numbers the axis labels then show.
            Double min = getMinOnThisCriterium(profileData, variantData, i);
            Double max = getMaxOnThisCriterium(profileData, variantData, i);
            criteriumsMins.add(min);
            // One shared value gets a spread of one, so its points sit at the end of the axis that
            // shows the minimum instead of at a 0 / 0 position.
            criteriumsMaxs.add(max.equals(min) ? max + 1 : max);

            Label label_min;
            Label label_max;

            // Any type other than GAIN or ZYSK gives a reversed axis whose left end is labelled
            // with the maximum and right end with the minimum; GAIN and ZYSK axes run from minimum
            // at the left to maximum at the right. The labels use the raw max, not the max + 1
            // stored above, so a single shared value reads the same at both ends.
            if(!criteriumData.get(i).getPreferenceType().equals("GAIN") && !criteriumData.get(i).getPreferenceType().equals("ZYSK")) {
                label_min = new Label(max.toString());
                label_max = new Label(min.toString());

                // The extra 5 puts the end numbers just under the axis line, which sits 3 pixels
                // below the band middle; with height 400 and n = 4 the middles are at 50, 150, 250
                // and 350.
                label_min.translateYProperty().bind((pane.heightProperty().divide(criteriumData.size() * 2).multiply(1 + 2 * i)).add(5));
                label_max.translateYProperty().bind((pane.heightProperty().divide(criteriumData.size() * 2).multiply(1 + 2 * i)).add(5));
                label_min.setTranslateX(5);
                // The right-end label is kept 35 pixels in from the right edge so its text stays
                // inside the pane.
                label_max.translateXProperty().bind(pane.widthProperty().subtract(35));
                pane.getChildren().addAll(label_min, label_max);
            }
            else{
                label_min = new Label(min.toString());
                label_max = new Label(max.toString());

                label_min.translateYProperty().bind((pane.heightProperty().divide(criteriumData.size() * 2).multiply(1 + 2 * i)).add(5));
                label_max.translateYProperty().bind((pane.heightProperty().divide(criteriumData.size() * 2).multiply(1 + 2 * i)).add(5));
                label_min.setTranslateX(5);
                label_max.translateXProperty().bind(pane.widthProperty().subtract(35));
                pane.getChildren().addAll(label_min, label_max);
            }

            label_max.setStyle("-fx-font-weight: bold");
            label_min.setStyle("-fx-font-weight: bold");

            // Axis line from 10 pixels in on each side, at band middle plus 3.
            Line cur_line = new Line();
            cur_line.startYProperty().bind((pane.heightProperty().divide(criteriumData.size() * 2).multiply(1 + 2 * i)).add(3));
            cur_line.endYProperty().bind((pane.heightProperty().divide(criteriumData.size() * 2).multiply(1 + 2 * i)).add(3));
            cur_line.setStartX(line_padding);
            cur_line.endXProperty().bind(pane.widthProperty().subtract(line_padding));
            cur_line.setStrokeWidth(3);

            pane.getChildren().add(cur_line);
        }


        // Coloured polylines, one per selected variant, 3 pixels wide in the colour assigned by
        // addAction.
        for (Variant variant : selectedVariantData) {
            for (int i = 0; i < no_criteriums; i++) {

                Label label_val = new Label(variant.getCriteriums().get(i));
                label_val.translateYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(1 + 2 * i)).subtract(16));

                // Spread of axis i; it is never zero, because equal min and max were stored as max
                // + 1.
                double width_i = criteriumsMaxs.elementAt(i) - criteriumsMins.elementAt(i);
                if (!criteriumData.get(i).getPreferenceType().equals("GAIN") && !criteriumData.get(i).getPreferenceType().equals("ZYSK")) {
                    // Reversed axis: x = width * (spread - (v - min)) / spread - 20, so the
                    // minimum lands at the right edge. Example: min 2, stored max 10, v = 4, width
                    // 400 gives (8 - 2) / 8 = 0.75 and 300 - 20 = 280.
                    label_val.translateXProperty().bind(pane.widthProperty().
                            multiply(width_i
                                    - (Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                            .divide(width_i).subtract(20));

                    // The last axis has no axis below it, so only the first n - 1 axes start a
                    // segment.
                    if (i + 1 != no_criteriums) {
                        double nextwidth_i = criteriumsMaxs.elementAt(i + 1) - criteriumsMins.elementAt(i + 1);

                        Line variant_line = new Line();

                        // The segment's end follows the next axis's direction: it is placed as on
                        // a normal axis unless that axis's type is COST or KOSZT, in which case it
                        // is reversed too.
                        if (!criteriumData.get(i + 1).getPreferenceType().equals("COST") && !criteriumData.get(i + 1).getPreferenceType().equals("KOSZT")) {
                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            // Each segment runs from the band middle of axis i to that of axis i +
                            // 1, both 3 pixels down like the axis lines.
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            // Segment ends use the padded width: x = (width - 20) * fraction + 10.
                            // Example: fraction 0.75 and width 400 give 380 * 0.75 + 10 = 295.
                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply(width_i - (Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply((Double.parseDouble(variant.getCriteriums().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                    .divide(nextwidth_i)).add(line_padding));
                            
                        }
                        else {
                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply(width_i - (Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            // Next axis reversed as well, so its fraction is (spread - (v - min))
                            // / spread.
                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply(nextwidth_i
                                            - (Double.parseDouble(variant.getCriteriums().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                    .divide(nextwidth_i)).add(line_padding));
                            
                        }
                        variant_line.setStrokeWidth(3);
                        variant_line.setStroke(variant.getColor());

                        pane.getChildren().add(variant_line);
                        // Sent to the back so axes and labels are drawn over the segment.
                        variant_line.toBack();
                    }
                }
                else{
                    // Normal axis: x = width * (v - min) / spread - 20. Example: min 2, stored max
                    // 10, v = 4, width 400 gives 400 * 2 / 8 - 20 = 80.
                    label_val.translateXProperty().bind(pane.widthProperty().
                            multiply(Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i))
                            .divide(width_i).subtract(20));

                    if (i + 1 != no_criteriums) {
                        double nextwidth_i = criteriumsMaxs.elementAt(i + 1) - criteriumsMins.elementAt(i + 1);

                        Line variant_line = new Line();

                        // From a normal axis, any next axis whose type is not GAIN or ZYSK is
                        // treated as reversed.
                        if (!criteriumData.get(i + 1).getPreferenceType().equals("GAIN") && !criteriumData.get(i + 1).getPreferenceType().equals("ZYSK")) {
                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply((Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply(nextwidth_i
                                            - (Double.parseDouble(variant.getCriteriums().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                    .divide(nextwidth_i)).add(line_padding));

                            variant_line.setStrokeWidth(3);
                            variant_line.setStroke(variant.getColor());

                            pane.getChildren().add(variant_line);
                            variant_line.toBack();
                        }
                        else {
                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply((Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply((Double.parseDouble(variant.getCriteriums().get(i + 1)))
                                            - criteriumsMins.elementAt(i + 1))
                                    .divide(nextwidth_i)).add(line_padding));
                            variant_line.setStrokeWidth(3);
                            variant_line.setStroke(variant.getColor());

                            pane.getChildren().add(variant_line);
                            variant_line.toBack();
                        }
                    }
                }
            }
        }

        // Profiles: 8 pixel light blue bands with bold value labels, drawn on every refresh.
        for (ProfileGui profile : profileData) {
            for (int i = 0; i < no_criteriums; i++) {

                // A non-numeric profile value makes Double.parseDouble throw while the bindings
                // are built, stopping the rest of the redraw.
                Label label_val = new Label(profile.getValues().get(i));
                label_val.translateYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(1 + 2 * i)).subtract(16));

                double width_i = criteriumsMaxs.elementAt(i) - criteriumsMins.elementAt(i);
                if (!criteriumData.get(i).getPreferenceType().equals("GAIN") && !criteriumData.get(i).getPreferenceType().equals("ZYSK")) {
                    label_val.translateXProperty().bind(pane.widthProperty().
                            multiply(width_i
                                    - (Double.parseDouble(profile.getValues().get(i)) - criteriumsMins.elementAt(i)))
                            .divide(width_i).subtract(20));

                    if (i + 1 != no_criteriums) {
                        double nextwidth_i = criteriumsMaxs.elementAt(i + 1) - criteriumsMins.elementAt(i + 1);

                        Line variant_line = new Line();

                        if (!criteriumData.get(i + 1).getPreferenceType().equals("COST") && !criteriumData.get(i + 1).getPreferenceType().equals("KOSZT")) {

                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply(width_i
                                                    - (Double.parseDouble(profile.getValues().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply((Double.parseDouble(profile.getValues().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                    .divide(nextwidth_i)).add(line_padding));
                        }
                        else {
                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply(width_i
                                                    - (Double.parseDouble(profile.getValues().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply(nextwidth_i
                                            - (Double.parseDouble(profile.getValues().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                    .divide(nextwidth_i)).add(line_padding));
                        }

                        // Sent to the back after the coloured variant lines, so this wide band
                        // sits behind them and they stay visible on top of it.
                        pane.getChildren().add(variant_line);
                        variant_line.setStrokeWidth(8);
                        variant_line.setStroke(Color.LIGHTBLUE);
                        variant_line.toBack();

                    }
                    // Profile value labels are added on every axis, the last one included, 16
                    // pixels above the band middle so they sit over the axis line.
                    pane.getChildren().add(label_val);
                    label_val.setStyle("-fx-font-weight: bold");
                }
                else{
                    label_val.translateXProperty().bind(pane.widthProperty().
                            multiply(Double.parseDouble(profile.getValues().get(i)) - criteriumsMins.elementAt(i))
                            .divide(width_i).subtract(20));

                    if (i + 1 != no_criteriums) {
                        double nextwidth_i = criteriumsMaxs.elementAt(i + 1) - criteriumsMins.elementAt(i + 1);

                        Line variant_line = new Line();

                        if (!criteriumData.get(i + 1).getPreferenceType().equals("GAIN") && !criteriumData.get(i + 1).getPreferenceType().equals("ZYSK")) {

                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply((Double.parseDouble(profile.getValues().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply(nextwidth_i
                                            - (Double.parseDouble(profile.getValues().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                    .divide(nextwidth_i)).add(line_padding));
                        }
                        else {
                            variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                            variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                            variant_line.startXProperty().bind(
                                    ((pane.widthProperty().subtract(2 * line_padding)
                                            .multiply((Double.parseDouble(profile.getValues().get(i)) - criteriumsMins.elementAt(i)))
                                            .divide(width_i)).add(line_padding)));


                            variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                    .multiply((Double.parseDouble(profile.getValues().get(i + 1)))
                                            - criteriumsMins.elementAt(i + 1))
                                    .divide(nextwidth_i)).add(line_padding));
                        }

                        pane.getChildren().add(variant_line);
                        variant_line.setStrokeWidth(8);
                        variant_line.setStroke(Color.LIGHTBLUE);
                        variant_line.toBack();
                    }

                    pane.getChildren().add(label_val);
                    label_val.setStyle("-fx-font-weight: bold");

                }
            }
        }

        // Optional context: every variant, selected or not, as a 2 pixel light grey line; these
        // are sent back last and so lie behind everything else.
        if (checkBox.isSelected()) {
            for (Variant variant : variantData) {
                for (int i = 0; i < no_criteriums; i++) {

                    Label label_val = new Label(variant.getCriteriums().get(i));
                    label_val.translateYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(1 + 2 * i)).subtract(16));

                    double width_i = criteriumsMaxs.elementAt(i) - criteriumsMins.elementAt(i);
                    if (!criteriumData.get(i).getPreferenceType().equals("GAIN") && !criteriumData.get(i).getPreferenceType().equals("ZYSK")) {

                        label_val.translateXProperty().bind(pane.widthProperty().
                                multiply(width_i - (Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                .divide(width_i).subtract(20));

                        if (i + 1 != no_criteriums) {
                            double nextwidth_i = criteriumsMaxs.elementAt(i + 1) - criteriumsMins.elementAt(i + 1);

                            Line variant_line = new Line();

                            if (!criteriumData.get(i + 1).getPreferenceType().equals("COST") && !criteriumData.get(i + 1).getPreferenceType().equals("KOSZT")) {
                                variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                                variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                                variant_line.startXProperty().bind(
                                        ((pane.widthProperty().subtract(2 * line_padding)
                                                .multiply(width_i - (Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                                .divide(width_i)).add(line_padding)));


                                variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                        .multiply((Double.parseDouble(variant.getCriteriums().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                        .divide(nextwidth_i)).add(line_padding));
                            }
                            else {
                                variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                                variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                                variant_line.startXProperty().bind(
                                        ((pane.widthProperty().subtract(2 * line_padding)
                                                .multiply(width_i - (Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                                .divide(width_i)).add(line_padding)));


                                variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                        .multiply(nextwidth_i
                                                - (Double.parseDouble(variant.getCriteriums().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                        .divide(nextwidth_i)).add(line_padding));
                            }

                            pane.getChildren().add(variant_line);
                            variant_line.setStroke(Color.LIGHTGRAY);
                            variant_line.setStrokeWidth(2);
                            variant_line.toBack();
                        }
                    }
                    else{
                        label_val.translateXProperty().bind(pane.widthProperty().
                                multiply(Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i))
                                .divide(width_i).subtract(20));
                        if (i + 1 != no_criteriums) {
                            double nextwidth_i = criteriumsMaxs.elementAt(i + 1) - criteriumsMins.elementAt(i + 1);

                            Line variant_line = new Line();

                            // From a normal axis, a next axis whose type is not GAIN or ZYSK gets
                            // a reversed end point.
                            if (!criteriumData.get(i + 1).getPreferenceType().equals("GAIN") && !criteriumData.get(i + 1).getPreferenceType().equals("ZYSK")) {
                                variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                                variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                                variant_line.startXProperty().bind(
                                        ((pane.widthProperty().subtract(2 * line_padding)
                                                .multiply((Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                                .divide(width_i)).add(line_padding)));


                                variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                        .multiply(nextwidth_i
                                                - (Double.parseDouble(variant.getCriteriums().get(i + 1)) - criteriumsMins.elementAt(i + 1)))
                                        .divide(nextwidth_i)).add(line_padding));
                            }
                            else {
                                variant_line.startYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply((1 + 2 * i))).add(3));
                                variant_line.endYProperty().bind((pane.heightProperty().divide(no_criteriums * 2).multiply(3 + 2 * i)).add(3));

                                variant_line.startXProperty().bind(
                                        ((pane.widthProperty().subtract(2 * line_padding)
                                                .multiply((Double.parseDouble(variant.getCriteriums().get(i)) - criteriumsMins.elementAt(i)))
                                                .divide(width_i)).add(line_padding)));


                                variant_line.endXProperty().bind((pane.widthProperty().subtract(2 * line_padding)
                                        .multiply((Double.parseDouble(variant.getCriteriums().get(i + 1)))
                                                - criteriumsMins.elementAt(i + 1))
                                        .divide(nextwidth_i)).add(line_padding));
                            }

                            pane.getChildren().add(variant_line);
                            variant_line.setStrokeWidth(2);
                            variant_line.setStroke(Color.LIGHTGRAY);
                            variant_line.toBack();
                        }

                    }
                }
            }
        }
    }

    /**
     * Adds the variant chosen in the combo box to the highlighted set with the first free colour
     * from the pool. With no selection nothing happens; an error dialog is shown when the variant
     * is already highlighted or every colour is taken.
     */
    private void addAction(ComboBox<Variant> comboBoxAction) {
        boolean ok = false;
        if (comboBoxAction.getSelectionModel().getSelectedItem() == null)
            return;
        Variant selectedAlternative = comboBoxAction.getSelectionModel().getSelectedItem();
        // contains uses Variant equality, so picking a variant that is already listed opens the
        // already-visualized dialog instead.
        if(!(selectedVariantData.contains(selectedAlternative))) {
            for (Color color : colors) {
                if(! usedColors.contains(color)) {
                    usedColors.add(color);
                    // The colour is stored on the Variant object itself, the same object held in
                    // variantData and the combo box; the list cell and refreshPane read it from
                    // there.
                    selectedAlternative.setColor(color);
                    selectedVariantData.add(selectedAlternative);
                    refreshPane();
                    ok=true;
                    // Stopping at the first free colour makes each add take exactly one colour,
                    // keeping usedColors in step with selectedVariantData.
                    break;
                }
            }

            // ok stays false only when the loop found no free colour, that is when ten variants
            // are already highlighted.
            if (!ok){
                Alert alert = new Alert(Alert.AlertType.ERROR);
                alert.setTitle(texts.maxVariantsTitle);
                alert.setContentText(texts.maxVariants);
                alert.setHeaderText("");
                // showAndWait blocks until the user closes the dialog.
                alert.showAndWait();
            }
        }
        else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle(texts.variantAlreadyVisualizedTitle);
            alert.setContentText(texts.variantAlreadyVisualized);
            alert.setHeaderText("");
            alert.showAndWait();
        }
    }

    /**
     * Drops every highlighted variant and frees all colours at once; the colours stay set on the
     * Variant objects until they are added again.
     */
    private void clearAllActions() {
        selectedVariantData.clear();
        usedColors.clear();
        refreshPane();
    }

    /**
     * Removes the variant selected in the list view and returns its colour to the pool; does
     * nothing when the list has no selection.
     */
    private void clearAction(ListView<Variant> listViewAction) {
        if (listViewAction.getSelectionModel().getSelectedItem() == null) {
            return;
        }
        Variant selectedAction = listViewAction.getSelectionModel().getSelectedItem();
        selectedVariantData.remove(selectedAction);
        // remove drops the first matching colour; since each colour is handed out once, that is
        // the one this variant held, and the next add may reuse it.
        usedColors.remove(selectedAction.getColor());
        refreshPane();
    }

    /**
     * Largest value of one criterion over all variants and then all profiles; it starts at
     * -Double.MAX_VALUE so any finite value replaces it. Example: variants 3 and 7 and profile 5
     * give 7. A non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    private double getMaxOnThisCriterium(ObservableList<ProfileGui> profileData, ObservableList<Variant> variantData, int whichCriterion){
        double max = -Double.MAX_VALUE;
        for (int i = 0; i < variantData.size(); i++){
            if (Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion)) > max)
                max = Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion));
        }
        for (int i = 0; i < profileData.size(); i++){
            if (Double.valueOf(profileData.get(i).getValues().get(whichCriterion)) > max)
                max = Double.valueOf(profileData.get(i).getValues().get(whichCriterion));
        }
        return max;
    }

    /**
     * Mirror of getMaxOnThisCriterium for the smallest value, starting at Double.MAX_VALUE, which
     * is returned unchanged when both lists are empty.
     */
    private double getMinOnThisCriterium(ObservableList<ProfileGui> profileData, ObservableList<Variant> variantData, int whichCriterion){
        double min = Double.MAX_VALUE;
        for (int i = 0; i < variantData.size(); i++){
            if (Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion)) < min)
                min = Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion));
        }
        for (int i = 0; i < profileData.size(); i++){
            if (Double.valueOf(profileData.get(i).getValues().get(whichCriterion)) < min)
                min = Double.valueOf(profileData.get(i).getValues().get(whichCriterion));
        }
        return min;
    }

    /**
     * Ten colours in the order they are handed out; this count is the most variants that can be
     * highlighted at once.
     */
    private void addColors(){
        colors.add(Color.RED);
        colors.add(Color.GREEN);
        colors.add(Color.YELLOW);
        colors.add(Color.DARKBLUE);
        colors.add(Color.ORANGE);
        colors.add(Color.BLUE);
        colors.add(Color.BLUEVIOLET);
        colors.add(Color.CHARTREUSE);
        colors.add(Color.DEEPPINK);
        colors.add(Color.SADDLEBROWN);
    }


    /**
     * Root node of the whole view, with layout, controls and chart already built.
     */
    public GridPane getGridPane() {
        return gridPane;
    }

}
