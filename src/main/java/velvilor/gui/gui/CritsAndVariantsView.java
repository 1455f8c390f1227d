/*
 * Builds one JavaFX screen that holds the input of the Electre1s calculation. It shows a table of
 * criteria, each with a weight, a preference type and linear thresholds, and a table of variants
 * whose columns after the name hold one value per criterion. The constructor wires every column,
 * button and dialog. addColumn and removeColumn keep the variant table's columns, the inputs in
 * addAlternativeBox and each variant's value list index-aligned with criteriumData. Cell edits
 * pass through Validation before they reach the rows, and each change goes through dataChanged,
 * which clears saved and drops the last results. Calculate checks all data, feeds it to electre1s
 * and swaps the stage's root to a NewTabView; when built with editable false, the class instead
 * lays out a read-only copy of the data.
 */
package velvilor.gui.gui;

import velvilor.electre.Action;
import velvilor.electre.Criterion;
import velvilor.electre.Electre1s;
import velvilor.gui.gui.editing.EditCheckBox;
import velvilor.gui.gui.editing.EditingChoice;
import velvilor.gui.gui.editing.EditingChoicePL;
import velvilor.gui.gui.editing.EditingCritName;
import velvilor.gui.gui.editing.EditingCritValueInVariant;
import velvilor.gui.gui.editing.EditingCritWeight;
import velvilor.gui.gui.editing.EditingPalfa;
import velvilor.gui.gui.editing.EditingPbeta;
import velvilor.gui.gui.editing.EditingQalfa;
import velvilor.gui.gui.editing.EditingQbeta;
import velvilor.gui.gui.editing.EditingValfa;
import velvilor.gui.gui.editing.EditingVarName;
import velvilor.gui.gui.editing.EditingVbeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Callback;

/**
 * One instance per screen: getFinished returns its root for the caller to place in the stage's
 * scene. The lists passed in are used directly, so every edit here changes the caller's
 * criteriumData and variantData.
 */
public class CritsAndVariantsView {
    /**
     * The three grids are stacked in finished in this order, with emptyHBox between the second and
     * third; what each holds depends on editable.
     */
    private GridPane gridPane = new GridPane();
    private GridPane gridPane2 = new GridPane();
    private GridPane gridPane3 = new GridPane();
    /**
     * Input row under the variant table. Child 0 is addVariantName and child k is the input for
     * the criterion at index k-1, matching variant column k. Handlers read and write children by
     * that position, so the box must change whenever the criterion columns do.
     */
    private HBox addAlternativeBox = new HBox();
    private HBox emptyHBox = new HBox();

    private TableView<Variant> alternativeTable = new TableView<Variant>();
    private TableView<Criterium> criteriumTable = new TableView<Criterium>();
    private ScrollPane scrollAddAlternative = new ScrollPane();

    /**
     * Cell factories for the columns; each call makes a new cell of the named editing class, so a
     * cell is never shared between rows or columns.
     */
    private Callback<TableColumn, TableCell> choiceFactory = (TableColumn tableColumn) -> new EditingChoice();
    private Callback<TableColumn, TableCell> choiceFactoryPL = (TableColumn tableColumn) -> new EditingChoicePL();
    private Callback<TableColumn, TableCell> checkFactory = (TableColumn tableColumn) -> new EditCheckBox();
    private Callback<TableColumn, TableCell> editingCritName = (TableColumn tableColumn) -> new EditingCritName();
    private Callback<TableColumn, TableCell> editingCritValueInVariant = (TableColumn tableColumn) -> new EditingCritValueInVariant();
    private Callback<TableColumn, TableCell> editingCritWeight = (TableColumn tableColumn) -> new EditingCritWeight();
    private Callback<TableColumn, TableCell> editingPalfa = (TableColumn tableColumn) -> new EditingPalfa();
    private Callback<TableColumn, TableCell> editingPbeta = (TableColumn tableColumn) -> new EditingPbeta();
    private Callback<TableColumn, TableCell> editingQalfa = (TableColumn tableColumn) -> new EditingQalfa();
    private Callback<TableColumn, TableCell> editingQbeta = (TableColumn tableColumn) -> new EditingQbeta();
    private Callback<TableColumn, TableCell> editingValfa = (TableColumn tableColumn) -> new EditingValfa();
    private Callback<TableColumn, TableCell> editingVbeta = (TableColumn tableColumn) -> new EditingVbeta();
    private Callback<TableColumn, TableCell> editingVarName = (TableColumn tableColumn) -> new EditingVarName();
    /**
     * Added to every editable column: a cell edit that commits another value than the cell held is
     * a change to the data, also when the column's handler then refuses it.
     */
    private EventHandler<TableColumn.CellEditEvent> editCommitted = cellEditEvent -> {
        // Objects.equals copes with a null on either side; an edit that commits the same value as
        // before leaves saved and the results untouched.
        if (!Objects.equals(cellEditEvent.getOldValue(), cellEditEvent.getNewValue())) {
            dataChanged();
        }
    };
    /**
     * Filled by calculate from the two tables right before they are handed to electre1s.
     */
    private List<Action> listOfActions;
    private List<Criterion> listOfCriterions;
    private Alerts alerts;
    /**
     * Root of the screen handed out by getFinished; the constructor replaces this instance with a
     * new VBox before anything is added to it.
     */
    VBox finished = new VBox();
    private Double maxLambda = 1.0; //shown as the upper lambda bound when the calculation gives no maximum
    private boolean editedData;


    //Validation
    private Validation validation;
    /**
     * Scratch reference to the variant input whose prompt follows a criterion rename.
     */
    private TextField textFieldChange;

    private VBox criteriumPart;
    private HBox addCriteriumBox;
    private ConstText texts;
    /**
     * Dialog answers are compared to these instances with ==, so each alert must offer these same
     * objects.
     */
    private ButtonType cancelButton, yes, no, ok;
    private TableColumn useThisColumn;
    private TableColumn criteriumNameColumn;
    private TableColumn weightColumn;
    private TableColumn palfaColumn;
    private TableColumn pbetaColumn;
    private TableColumn qalfaColumn;
    private TableColumn qbetaColumn;
    private TableColumn valfaColumn;
    private TableColumn vbetaColumn;
    private TableColumn preferenceTypeColumn;
    private TableColumn useVetoColumn;
    private TableColumn isInverseModeColumn;
    private TextField lambda;
    private Label lambdaLabel;
    /**
     * Lambda row: label and input while editing, two read-only labels otherwise.
     */
    private HBox lambdapart;
    private TableColumn variantNameColumn;
    private TextField addVariantName;
    private javafx.scene.control.Button addNewVariant;
    /**
     * Values for a new variant, one entry per criterion in column order, rebuilt on each click of
     * addNewVariant.
     */
    private ArrayList<String> listOfCrits;
    private TextField toAdd, toClear;
    private javafx.scene.control.Button addNewCriterium;
    private javafx.scene.control.Button delete;
    private Alert alert;
    private TextField addName;
    private TextField addWeight;
    private TextField addPalfa;
    private TextField addPbeta;
    private TextField addQalfa;
    private TextField addQbeta;
    private TextField addValfa;
    private TextField addVbeta;
    private ChoiceBox preferenceTypeChoiceBox;
    /**
     * Holds the last dialog's answer; a dialog closed by its window button yields cancelButton,
     * which each handler treats as doing nothing.
     */
    private Optional result;
    private GridPane editCritPane;
    private Button addCritTool;

    /**
     * The criterion that delete and the edit window act on. The edit window is modal to the main
     * window, so this stays the edited row while it is open, and its apply handler reads this
     * field rather than the table selection.
     */
    private Criterium selectedCriterium;
    private javafx.scene.control.Button addNewCritWithHelp;
    private CheckBox useVetoInNewWindow;
    private CheckBox inverseModeInNewWindow;
    private CheckBox useThisInNewWindow;
    private javafx.scene.control.TextField addNameInNewWindow;
    private javafx.scene.control.TextField addWeightInNewWindow;
    private javafx.scene.control.TextField addPalfaInNewWindow;
    private javafx.scene.control.TextField addPbetaInNewWindow;
    private javafx.scene.control.TextField addQalfaInNewWindow;
    private javafx.scene.control.TextField addQbetaInNewWindow;
    private javafx.scene.control.TextField addValfaInNewWindow;
    private javafx.scene.control.TextField addVbetaInNewWindow;
    private ChoiceBox preferenceTypeChoiceBoxInNewWindow;
    private javafx.scene.control.TextField descriptionInNewWindow;
    private javafx.scene.control.Label nameLabel;
    private javafx.scene.control.Label weightLabel;
    private javafx.scene.control.Label choiceLabel;
    private javafx.scene.control.Label qalfaLabel;
    private javafx.scene.control.Label qbetaLabel;
    private javafx.scene.control.Label palfaLabel;
    private javafx.scene.control.Label pbetaLabel;
    private javafx.scene.control.Label valfaLabel;
    private javafx.scene.control.Label vbetaLabel;
    private Label useVetoLabel;
    private Label inverseModeLabel;
    private Label useThisLabel;
    private Label descriptionLabel;
    private Label inverseModeInfo;
    private Label thresholdsInfo;
    private Label lambdaAfterCalc;
    private Scene scene;
    private Stage stageEdit;
    private Button editSelected;
    private javafx.scene.control.Button editBtn;
    private javafx.scene.control.Button exitBtn;
    private HBox buttonsInNewWindow;
    private Pane thresholdPane;
    private Button visualizeButton;
    private VBox editSelectedVBox;
    /**
     * Preference type text for the criterion being built or edited: texts.cost for choice index 0,
     * texts.gain for any other index.
     */
    private String gaincost;
    private javafx.scene.control.Button calculate;
    /**
     * Shared pass flag for the checks inside the button handlers; addCritToData uses its own local
     * flag of the same name instead.
     */
    private boolean correct;
    /**
     * Range of the variants' values on the criterion that calculate is checking, passed on to
     * validation.checkThresholds.
     */
    private double maxOnThisCriterium;
    private double minOnThisCriterium;
    private String lambdaToSave;
    private javafx.scene.control.Button deleteVariant;
    /**
     * Scratch reference, overwritten by the variant cell value factories and by addColumn and
     * removeColumn as well as by delete.
     */
    private Variant selectedVariant;
    private VBox variantPart;
    private Button backToMain;
    private MainAppView mainAppView;
    private Button editData;
    /**
     * When false, going back or switching to editing asks to save first. A save sets it, and
     * dataChanged clears it.
     */
    private boolean saved;
    /**
     * The caller's lists, used as table items; rows added or removed here are seen by the caller
     * and by each NewTabView built from them.
     */
    private ObservableList<Criterium> criteriumData;
    private ObservableList<Variant> variantData;
    private Electre1s electre1s;
    private HBox buttonsVbox;
    private HBox variantButtons;
    private VBox withBreak;
    private HBox critsBox;
    private Label minMaxLambdaInfo;
    /**
     * Window whose scene root is swapped to move between screens; both tables bind their preferred
     * width to its width.
     */
    private Stage stage;
    private boolean editable;
    /**
     * Passed on unchanged to each NewTabView built here.
     */
    private String separator;
    private TextField tempTextField;
    /**
     * Passed to validation.saveProject: true when only the input data is to be written, without
     * results.
     */
    private boolean saveOnlyData;
    private HBox editbackbox = new HBox();
    private NewTabView newTabView;


    /**
     * Sets up the whole screen. editableIn picks between the editing layout, which has input rows
     * and buttons, and a read-only layout that shows the lambda range from electre1s. A language
     * of 0 picks the EditingChoice cells and any other value picks EditingChoicePL. savedProject
     * is the starting value of saved. Nothing is shown until a caller puts getFinished into a
     * scene.
     */
    @SuppressWarnings( "unchecked" )
    CritsAndVariantsView(Stage stageIn,int language,ObservableList<Criterium> criteriumDataIn,ObservableList<Variant> variantDataIn,Electre1s electre1sIn, boolean editableIn, String separatorIn, boolean savedProject, boolean editedDataIn){
        separator=separatorIn;
        editable=editableIn;
        stage = stageIn;
        electre1s = electre1sIn;
        variantData = variantDataIn;
        criteriumData = criteriumDataIn;
        saved=savedProject;
        alerts = new Alerts();
        finished = new VBox();
        finished.setStyle("-fx-background-color: BEIGE;");
        // Validation and ConstText both get the language, so alert texts and labels match the
        // chosen one.
        validation=new Validation(language);
        editedData=editedDataIn;
        texts=new ConstText(language);
        criteriumTable.refresh();
        alternativeTable.refresh();

        // An empty label replaces the default placeholder text of an empty table.
        criteriumTable.setPlaceholder(new Label(""));
        alternativeTable.setPlaceholder(new Label(""));



        // CANCEL_CLOSE lets the window's close button end a dialog, which then returns this button
        // to the caller of showAndWait.
        cancelButton = new ButtonType(texts.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
        yes = new ButtonType(texts.yes);
        no = new ButtonType(texts.no);
        ok = new ButtonType("OK");

        // Sorting is off on every column. Commit handlers find rows by getTablePosition().getRow()
        // in getItems(), and criterion rows must stay in step with the variant columns.
        useThisColumn = new TableColumn(texts.useThis);
        useThisColumn.setSortable(false);
        criteriumNameColumn = new TableColumn(texts.name);
        criteriumNameColumn.setSortable(false);
        weightColumn= new TableColumn(texts.weight);
        weightColumn.setSortable(false);

        palfaColumn = new TableColumn(texts.palfa);
        palfaColumn.setSortable(false);
        pbetaColumn = new TableColumn(texts.pbeta);
        pbetaColumn.setSortable(false);
        qalfaColumn = new TableColumn(texts.qalfa);
        qalfaColumn.setSortable(false);
        qbetaColumn = new TableColumn(texts.qbeta);
        qbetaColumn.setSortable(false);
        valfaColumn = new TableColumn(texts.valfa);
        valfaColumn.setSortable(false);
        vbetaColumn = new TableColumn(texts.vbeta);
        vbetaColumn.setSortable(false);
        preferenceTypeColumn = new TableColumn(texts.preferencetype);
        preferenceTypeColumn.setSortable(false);
        useVetoColumn = new TableColumn(texts.useVeto);
        useVetoColumn.setSortable(false);
        isInverseModeColumn = new TableColumn(texts.inversemode);
        isInverseModeColumn.setSortable(false);

        // PropertyValueFactory reads the named property of Criterium by reflection, so the string
        // must match its property or getter name.
        criteriumNameColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("name")
        );
        criteriumNameColumn.setEditable(true);
        criteriumNameColumn.setCellFactory(editingCritName);
        // Only a real rename is checked, and criteriumAlreadyExists answering true means the new
        // name is accepted. On success, the variant column at row+1 and the input at box position
        // row+1 take the new name. On refusal the row keeps its old name, and the refresh replaces
        // the typed text with it.
        criteriumNameColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(!((String)cellEditEvent.getOldValue()).equals(cellEditEvent.getNewValue())){
                if(validation.criteriumAlreadyExists((String) cellEditEvent.getNewValue(),criteriumData,criteriumData.size()+1,true)==true){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setName((String) cellEditEvent.getNewValue());
                    ((TableColumn) alternativeTable.getColumns().get(cellEditEvent.getTablePosition().getRow() + 1)).setText((String) cellEditEvent.getNewValue());

                    textFieldChange = (TextField) addAlternativeBox.getChildren().get(cellEditEvent.getTablePosition().getRow() + 1);
                    textFieldChange.setPromptText((String) cellEditEvent.getNewValue());
                    criteriumTable.refresh();
                    alternativeTable.refresh();
                } else {
                    criteriumTable.refresh();
                }
            }
        });
        weightColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("weight")
        );
        weightColumn.setEditable(true);
        weightColumn.setCellFactory(editingCritWeight);
        // The check runs on the raw text, and the stored text has its commas turned into points,
        // so an accepted "2,5" is kept as "2.5". Both branches refresh, showing either the stored
        // value or, on refusal, the value the row still holds.
        weightColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setWeight(((String) cellEditEvent.getNewValue()).replace(",","."));
                criteriumTable.refresh();
            } else {
                criteriumTable.refresh();
            }
        });

        // palfa, pbeta, qalfa and qbeta follow the weight column's rule: validation.isPositiveStr
        // must accept the text, and it is stored with a point as decimal sign.
        palfaColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("palfa")
        );
        palfaColumn.setEditable(true);
        palfaColumn.setCellFactory(editingPalfa);
        palfaColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setPalfa(((String) cellEditEvent.getNewValue()).replace(",","."));
                criteriumTable.refresh();
            } else {
                criteriumTable.refresh();
            }
        });

        pbetaColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("pbeta")
        );
        pbetaColumn.setEditable(true);
        pbetaColumn.setCellFactory(editingPbeta);
        pbetaColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setPbeta(((String) cellEditEvent.getNewValue()).replace(",","."));
                criteriumTable.refresh();
            } else {
                criteriumTable.refresh();
            }
        });

        qalfaColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("qalfa")
        );
        qalfaColumn.setEditable(true);
        qalfaColumn.setCellFactory(editingQalfa);
        qalfaColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setQalfa(((String) cellEditEvent.getNewValue()).replace(",","."));
                criteriumTable.refresh();
            } else {
                criteriumTable.refresh();
            }
        });

        qbetaColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("qbeta")
        );
        qbetaColumn.setEditable(true);
        qbetaColumn.setCellFactory(editingQbeta);
        qbetaColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setQbeta(((String) cellEditEvent.getNewValue()).replace(",","."));
                criteriumTable.refresh();
            } else {
                criteriumTable.refresh();
            }
        });

        valfaColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("valfa")
        );
        valfaColumn.setEditable(true);
        valfaColumn.setCellFactory(editingValfa);
        valfaColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {

            // The row's useVeto flag decides what valfa accepts: with the veto on, "-" is accepted
            // as well as a positive number; with it off only a positive number is stored. A
            // refused value leaves the old one in place.
            if(((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).isUseVeto()==true){
                if(((String) cellEditEvent.getNewValue()).equals("-")||validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setValfa(((String) cellEditEvent.getNewValue()).replace(",","."));
                    criteriumTable.refresh();
                } else {
                    criteriumTable.refresh();
                }
            }else{
                if(validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setValfa(((String) cellEditEvent.getNewValue()).replace(",","."));
                    criteriumTable.refresh();
                } else {
                    criteriumTable.refresh();
                }
            }

        });

        vbetaColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("vbeta")
        );
        vbetaColumn.setEditable(true);
        vbetaColumn.setCellFactory(editingVbeta);
        vbetaColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {

            // Same rule as valfa, applied to vbeta.
            if(((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).isUseVeto()==true){
                if(((String) cellEditEvent.getNewValue()).equals("-")||validation.isPositiveStr((String) cellEditEvent.getNewValue(),true)){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setVbeta(((String) cellEditEvent.getNewValue()).replace(",","."));
                    criteriumTable.refresh();
                } else {
                    criteriumTable.refresh();
                }
            }else {
                if (validation.isPositiveStr((String) cellEditEvent.getNewValue(), true)) {
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setVbeta(((String) cellEditEvent.getNewValue()).replace(",", "."));
                    criteriumTable.refresh();
                } else {
                    criteriumTable.refresh();
                }
            }

        });

        // The cells come from EditingChoice for language 0 and from EditingChoicePL otherwise; the
        // property name is looked up by PropertyValueFactory as written.
        preferenceTypeColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("PreferenceType")
        );
        preferenceTypeColumn.setEditable(true);
        if(language==0){
            preferenceTypeColumn.setCellFactory(choiceFactory );
        }else{
            preferenceTypeColumn.setCellFactory(choiceFactoryPL );
        }

        useVetoColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("useVeto")
        );
        useVetoColumn.setEditable(true);
        useVetoColumn.setCellFactory(checkFactory );
        // Switching the veto adjusts both veto thresholds before the flag is stored. Turning it
        // off turns any value that is not a positive number into "-", and turning it on turns such
        // a value into "0". A positive value is kept either way: valfa "-" becomes "0" when the
        // veto is switched on, while "3" stays "3".
        useVetoColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if((Boolean)(cellEditEvent.getNewValue())==false){
                if(validation.isPositiveStr(((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).getValfa(),false)==false){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setValfa("-");
                    criteriumTable.refresh();
                }
                if(validation.isPositiveStr(((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).getVbeta(),false)==false){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setVbeta("-");
                    criteriumTable.refresh();
                }

            }
            else{

                if(validation.isPositiveStr(((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).getValfa(),false)==false){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setValfa("0");
                    criteriumTable.refresh();
                }
                if(validation.isPositiveStr(((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).getVbeta(),false)==false){
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setVbeta("0");
                    criteriumTable.refresh();
                }
            }
            ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setUseVeto((Boolean) cellEditEvent.getNewValue());
            // The flag is stored last, and the refresh then shows it together with any threshold
            // changed above.
            criteriumTable.refresh();
        });

        // Unticked criteria stay in the table; calculate counts the ticked ones and refuses to run
        // when there are none.
        useThisColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("useThisCrit")
        );
        useThisColumn.setEditable(true);
        useThisColumn.setMaxWidth(35);
        useThisColumn.setCellFactory(checkFactory );
        useThisColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setUseThisCrit((Boolean) cellEditEvent.getNewValue());
            criteriumTable.refresh();
        });

        isInverseModeColumn.setCellValueFactory(
                new PropertyValueFactory<Criterium, String>("inverseMode")
        );
        isInverseModeColumn.setEditable(true);
        isInverseModeColumn.setCellFactory(checkFactory );
        isInverseModeColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setInverseMode((Boolean) cellEditEvent.getNewValue());
            criteriumTable.refresh();
        });


        // Inputs for a new criterion. Each field's width is bound to its column so the row lines
        // up under the table; addCriteriumBox holds them in column order, without the useThis
        // column.
        addName = new TextField();
        addName.setPromptText(texts.name);
        addName.prefWidthProperty().bind(criteriumNameColumn.widthProperty());

        addWeight = new TextField();
        addWeight.setPromptText(texts.weight);
        addWeight.prefWidthProperty().bind(weightColumn.widthProperty());

        addPalfa = new TextField();
        addPalfa.setPromptText(texts.palfa);
        addPalfa.prefWidthProperty().bind(palfaColumn.widthProperty());

        addPbeta = new TextField();
        addPbeta.setPromptText(texts.pbeta);
        addPbeta.prefWidthProperty().bind(pbetaColumn.widthProperty());

        addQalfa = new TextField();
        addQalfa.setPromptText(texts.qalfa);
        addQalfa.prefWidthProperty().bind(qalfaColumn.widthProperty());

        addQbeta = new TextField();
        addQbeta.setPromptText(texts.qbeta);
        addQbeta.prefWidthProperty().bind(qbetaColumn.widthProperty());

        addValfa = new TextField();
        addValfa.setPromptText(texts.valfa);
        addValfa.prefWidthProperty().bind(valfaColumn.widthProperty());

        addVbeta = new TextField();
        addVbeta.setPromptText(texts.vbeta);
        addVbeta.prefWidthProperty().bind(vbetaColumn.widthProperty());


        // Index 0 is cost and index 1 is gain; addCritToData maps the selected index back to the
        // text.
        preferenceTypeChoiceBox = new ChoiceBox(FXCollections.observableArrayList(
                texts.cost, texts.gain));
        preferenceTypeChoiceBox.getSelectionModel().selectFirst();
        preferenceTypeChoiceBox.prefWidthProperty().bind(preferenceTypeColumn.widthProperty());

        // Unconstrained resizing lets columns keep user-set widths, and the bound input fields
        // follow them.
        criteriumTable.setColumnResizePolicy(javafx.scene.control.TableView.UNCONSTRAINED_RESIZE_POLICY);
        criteriumTable.getColumns().addAll(useThisColumn,criteriumNameColumn, weightColumn,preferenceTypeColumn,qalfaColumn,qbetaColumn,palfaColumn,pbetaColumn,valfaColumn,vbetaColumn, useVetoColumn, isInverseModeColumn);
        // editCommitted is added next to each column's own commit handler, so any committed change
        // on any criterion column marks the data as changed.
        for (TableColumn column : criteriumTable.getColumns()) {
            column.addEventHandler(TableColumn.editCommitEvent(), editCommitted);
        }
        // The table shows the caller's list itself, so edits to rows are edits to criteriumData.
        criteriumTable.setItems(criteriumData);
        criteriumTable.setEditable(editable);
        criteriumTable.prefWidthProperty().bind(stage.widthProperty().subtract(20));

        criteriumPart = new VBox();


        //criterium part
        addCriteriumBox = new HBox();
        lambda = new TextField();
        lambda.prefWidth(30);
        lambda.clear();
        // The stored lambda is written before the listener below is attached, so showing it does
        // not count as an edit.
        if(electre1s.getLambda()!=null){
            lambda.setText(electre1s.getLambda()+"");
        }else{
            lambda.setPromptText(texts.lambda);
        }


        lambdaLabel = new Label(texts.lambda+": ");
        lambdaLabel.setLabelFor(lambda);

        lambdapart = new HBox();
        lambdapart.getChildren().addAll(lambdaLabel,lambda);


        // Runs on every change of the text. A comma is replaced by a point through setText, which
        // fires the listener again, and that nested call checks the value. Values above 1 are
        // rejected with an alert, and invalid text is cleared. Only an accepted value reaches
        // electre1s, so clearing the field leaves the last accepted lambda in electre1s.
        lambda.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                // For example, typing "0,7" triggers setText("0.7"), and the nested call accepts
                // it and stores 0.7 in electre1s. Typing "1.5" shows the alert and clears the
                // field, and the empty text that follows is ignored.
                if (newValue.contains(",")) {
                    lambda.setText(newValue.replace(",","."));
                    return;
                }
                if (!newValue.isEmpty()){
                    if (validation.isCorrectDoubleStr(newValue,true)==false){
                        lambda.clear();
                    } else if(Double.valueOf(newValue.replace(",","."))>1){
                        alert= alerts.Alerts(Alert.AlertType.ERROR,texts.wrongValueTitle,texts.lessThanOne);
                        alert.showAndWait();
                        lambda.clear();
                    } else {
                        electre1s.setLambda(Double.valueOf(newValue.replace(",",".")));
                        dataChanged();
                    }
                }
            }
        });

        variantNameColumn= new TableColumn(texts.name);
        variantNameColumn.setSortable(false);
        variantNameColumn.setCellValueFactory(
                new PropertyValueFactory<Variant, String>("name")
        );
        variantNameColumn.setCellFactory(editingVarName );
        variantNameColumn.setEditable(true);
        // Same rule as a criterion rename, checked against variantData by variantAlreadyExist;
        // only the name changes, never the variant's values.
        variantNameColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(!((String)cellEditEvent.getOldValue()).equals(cellEditEvent.getNewValue())){
                if(validation.variantAlreadyExist((String) cellEditEvent.getNewValue(),variantData,variantData.size()+1,true)==true){
                    ((Variant) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setName((String) cellEditEvent.getNewValue());
                    alternativeTable.refresh();
                } else {
                    alternativeTable.refresh();
                }
            }
        });


        // Child 0 of addAlternativeBox; addNewVariant reads the criterion inputs from position 1
        // on.
        addVariantName = new TextField();
        addVariantName.setPromptText(texts.name);
        addVariantName.prefWidthProperty().bind(variantNameColumn.widthProperty());

        addAlternativeBox.getChildren().add(addVariantName);

        alternativeTable.setEditable(editable);
        alternativeTable.prefWidthProperty().bind(stage.widthProperty().subtract(10));
        alternativeTable.getColumns().add(variantNameColumn);
        variantNameColumn.addEventHandler(TableColumn.editCommitEvent(), editCommitted);
        alternativeTable.setColumnResizePolicy(javafx.scene.control.TableView.UNCONSTRAINED_RESIZE_POLICY);

        // One variant column per existing criterion, j+1 being its column position; each addColumn
        // call also appends that criterion's input to addAlternativeBox.
        for(int j = 0;j<criteriumData.size();j++){
            addColumn(criteriumData.get(j).getName(), j+1);
        }

        addNewVariant = new javafx.scene.control.Button(texts.addNewVariantButt);
        addNewVariant.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        addNewVariant.wrapTextProperty().setValue(true);

        // Collects one value per criterion from the inputs at positions 1..n, with commas turned
        // into points; an empty input gives "". The name must be free and must pass
        // emptyTextField, which runs only when the name is free. On success every input, the name
        // included, is cleared; on refusal only the name is. The values get no check here because
        // addColumn's listener clears any input text that fails isCorrectDoubleStr.
        addNewVariant.setOnAction(actionEvent -> {
            listOfCrits = new ArrayList<String>();



            for (int i = 1;i<criteriumData.size()+1;i++){
                toAdd = (TextField) addAlternativeBox.getChildren().get(i);
                listOfCrits.add(toAdd.getText().replace(",","."));
            }
            if(validation.variantAlreadyExist(addVariantName.getText(),variantData,variantData.size()+1,true)&&validation.emptyTextField(addVariantName)){
                variantData.add(new Variant(addVariantName.getText(),listOfCrits));
                dataChanged();
                alternativeTable.refresh();
                for (int i = 0; i<addAlternativeBox.getChildren().size();i++){
                    toClear = (TextField) addAlternativeBox.getChildren().get(i);
                    toClear.clear();
                }
            } else {
                addVariantName.clear();
            }
        });

        addNewCriterium = new javafx.scene.control.Button(texts.addNewCritButton);
        addNewCriterium.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // The inline row adds a ticked criterion with no veto, no inverse mode and an empty
        // description.
        addNewCriterium.setOnAction(actionEvent -> {
            addCritToData(true, addName,preferenceTypeChoiceBox,addPalfa,addPbeta,addQalfa,addQbeta,addValfa,addVbeta,addWeight,false, false,"");
            criteriumTable.refresh();
        });


        delete = new javafx.scene.control.Button(texts.deleteCrit);
        delete.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // index is the criterion's variant column position, row+1, taken before removal. The
        // criterion leaves criteriumData first, and addAlternativeBox is cut back to the name
        // field. Both must happen before removeColumn, which rebuilds every column and input from
        // criteriumData through addColumn. Any text typed in the criterion inputs is lost.
        delete.setOnAction(e-> {
            if (!(criteriumTable.getSelectionModel().getSelectedItem() == null)) {
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.deleteAsk, texts.deleteConfirm + ": " + criteriumTable.getSelectionModel().getSelectedItem().getName() + "?");
                alert.setHeaderText("");
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, cancelButton);
                result = alert.showAndWait();
                // A dialog closed by its window button returns cancelButton, so nothing is
                // removed.
                if (result.get() == yes) {
                    selectedCriterium = criteriumTable.getSelectionModel().getSelectedItem();
                    int index = (criteriumTable.getItems().indexOf(selectedCriterium) )+ 1;
                    criteriumData.remove(selectedCriterium);
                    addAlternativeBox.getChildren().clear();
                    addAlternativeBox.getChildren().add(addVariantName);
                    removeColumn(index);
                    dataChanged();
                    criteriumTable.refresh();
                }
            }
        });

        addNewCritWithHelp = new javafx.scene.control.Button(texts.addCritWithHelp);
        addNewCritWithHelp.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Opens a separate modal window for a new criterion with every field, including veto,
        // inverse mode and description. Its controls go into the same fields the edit window uses.
        // Both windows are opened from the main window, which a modal window blocks, so only one
        // of them is open at a time.
        addNewCritWithHelp.setOnAction(event -> {
            useVetoInNewWindow = new CheckBox(texts.useVeto);
            inverseModeInNewWindow = new CheckBox(texts.inversemode);
            useThisInNewWindow = new CheckBox(texts.useThis);
            useThisInNewWindow.setSelected(true);
            editCritPane = new GridPane();
            editCritPane.setStyle("-fx-background-color: BEIGE;");
            addCritTool = new Button(texts.addNewCritButton);
            addCritTool.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");

            addNameInNewWindow = new javafx.scene.control.TextField();
            addNameInNewWindow.setPromptText(texts.name);
            addNameInNewWindow.prefWidthProperty().bind(criteriumNameColumn.widthProperty());

            addWeightInNewWindow = new javafx.scene.control.TextField();
            addWeightInNewWindow.setPromptText(texts.weight);
            addWeightInNewWindow.prefWidthProperty().bind(weightColumn.widthProperty());
            // Turns each comma into a point as it is typed: setText fires this listener once more,
            // and that nested call finds no comma and sets the same text, which calls no change
            // listener again. "0,5" becomes "0.5".
            addWeightInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addWeightInNewWindow.setText(newValue.replace(",","."));
                }
            });

            addPalfaInNewWindow = new javafx.scene.control.TextField();
            addPalfaInNewWindow.setPromptText(texts.palfa);
            addPalfaInNewWindow.prefWidthProperty().bind(palfaColumn.widthProperty());
            addPalfaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addPalfaInNewWindow.setText(newValue.replace(",","."));
                }
            });

            addPbetaInNewWindow = new javafx.scene.control.TextField();
            addPbetaInNewWindow.setPromptText(texts.pbeta);
            addPbetaInNewWindow.prefWidthProperty().bind(pbetaColumn.widthProperty());
            addPbetaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addPbetaInNewWindow.setText(newValue.replace(",","."));
                }
            });

            addQalfaInNewWindow = new javafx.scene.control.TextField();
            addQalfaInNewWindow.setPromptText(texts.qalfa);
            addQalfaInNewWindow.prefWidthProperty().bind(qalfaColumn.widthProperty());
            addQalfaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addQalfaInNewWindow.setText(newValue.replace(",","."));
                }
            });

            addQbetaInNewWindow = new javafx.scene.control.TextField();
            addQbetaInNewWindow.setPromptText(texts.qbeta);
            addQbetaInNewWindow.prefWidthProperty().bind(qbetaColumn.widthProperty());
            addQbetaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addQbetaInNewWindow.setText(newValue.replace(",","."));
                }
            });

            addValfaInNewWindow = new javafx.scene.control.TextField();
            addValfaInNewWindow.setPromptText(texts.valfa);
            addValfaInNewWindow.prefWidthProperty().bind(valfaColumn.widthProperty());
            addValfaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addValfaInNewWindow.setText(newValue.replace(",","."));
                }
            });

            addVbetaInNewWindow = new javafx.scene.control.TextField();
            addVbetaInNewWindow.setPromptText(texts.vbeta);
            addVbetaInNewWindow.prefWidthProperty().bind(vbetaColumn.widthProperty());
            addVbetaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    addVbetaInNewWindow.setText(newValue.replace(",","."));
                }
            });

            preferenceTypeChoiceBoxInNewWindow = new javafx.scene.control.ChoiceBox(FXCollections.observableArrayList(
                    texts.cost, texts.gain));
            preferenceTypeChoiceBoxInNewWindow.prefWidthProperty().bind(preferenceTypeColumn.widthProperty());
            // The choice starts on cost, and useThis is ticked above.
            preferenceTypeChoiceBoxInNewWindow.getSelectionModel().select(0);

            descriptionInNewWindow=new javafx.scene.control.TextField();
            descriptionInNewWindow.setPromptText(texts.description);

            nameLabel=new Label(texts.nameLabel);
            nameLabel.setLabelFor(addNameInNewWindow);
            weightLabel=new Label(texts.weightLabel);
            weightLabel.setLabelFor(addWeightInNewWindow);
            choiceLabel = new Label(texts.choiceLabel);
            choiceLabel.setLabelFor(preferenceTypeChoiceBoxInNewWindow);
            qalfaLabel=new Label(texts.qalfaLabel);
            qalfaLabel.setLabelFor(addQalfaInNewWindow);
            qbetaLabel=new Label(texts.qbetaLabel);
            qbetaLabel.setLabelFor(addQbetaInNewWindow);
            palfaLabel=new Label(texts.palfaLabel);
            palfaLabel.setLabelFor(addPalfaInNewWindow);
            pbetaLabel=new Label(texts.pbetaLabel);
            pbetaLabel.setLabelFor(addPbetaInNewWindow);
            valfaLabel=new Label(texts.valfaLabel);
            valfaLabel.setLabelFor(addValfaInNewWindow);
            vbetaLabel=new Label(texts.vbetaLabel);
            vbetaLabel.setLabelFor(addVbetaInNewWindow);
            useVetoLabel=new Label(texts.useVetoLabel);
            useVetoLabel.setLabelFor(useVetoInNewWindow);
            inverseModeLabel=new Label(texts.inversemode);
            inverseModeLabel.setLabelFor(inverseModeInNewWindow);
            useThisLabel=new Label(texts.useThis+" "+texts.criterium);
            useThisLabel.setLabelFor(useThisInNewWindow);
            descriptionLabel=new Label(texts.description);
            descriptionLabel.setLabelFor(descriptionInNewWindow);



            inverseModeInfo=new Label(texts.inverseModeInfo);
            thresholdsInfo=new Label(texts.thresholdsInfo);

            editCritPane.add(inverseModeInfo,0,0);
            editCritPane.add(useThisInNewWindow,1,2);
            editCritPane.add(addNameInNewWindow, 1,3);
            editCritPane.add(addWeightInNewWindow,1,4);
            editCritPane.add(preferenceTypeChoiceBoxInNewWindow,1,5);
            editCritPane.add(addQalfaInNewWindow,1,7);
            editCritPane.add(addQbetaInNewWindow,1,8);
            editCritPane.add(addPalfaInNewWindow,1,9);
            editCritPane.add(addPbetaInNewWindow,1,10);
            editCritPane.add(addValfaInNewWindow,1,11);
            editCritPane.add(addVbetaInNewWindow,1,12);
            editCritPane.add(useVetoInNewWindow,1,13);
            editCritPane.add(inverseModeInNewWindow,1,14);
            editCritPane.add(descriptionInNewWindow,1,15);
            editCritPane.add(addCritTool,0,16);

            editCritPane.add(useThisLabel, 0,2);
            editCritPane.add(nameLabel, 0,3);
            editCritPane.add(weightLabel,0,4);
            editCritPane.add(choiceLabel,0,5);
            editCritPane.add(thresholdsInfo,1,6);
            editCritPane.add(qalfaLabel,0,7);
            editCritPane.add(qbetaLabel,0,8);
            editCritPane.add(palfaLabel,0,9);
            editCritPane.add(pbetaLabel,0,10);
            editCritPane.add(valfaLabel,0,11);
            editCritPane.add(vbetaLabel,0,12);
            editCritPane.add(useVetoLabel,0,13);
            editCritPane.add(inverseModeLabel,0,14);
            editCritPane.add(descriptionLabel,0,15);

            editCritPane.setPadding(new Insets(5, 5, 5, 5));
            editCritPane.setVgap(5);

            // Adds through addCritToData with the window's values. The window stays open, and on
            // success its text fields are cleared for the next criterion while the check boxes and
            // choice keep their state.
            addCritTool.setOnAction(event1 -> {
                addCritToData(useThisInNewWindow.isSelected(),addNameInNewWindow, preferenceTypeChoiceBoxInNewWindow, addPalfaInNewWindow, addPbetaInNewWindow, addQalfaInNewWindow, addQbetaInNewWindow, addValfaInNewWindow, addVbetaInNewWindow, addWeightInNewWindow,useVetoInNewWindow.isSelected(), inverseModeInNewWindow.isSelected(), descriptionInNewWindow.getText());
                criteriumTable.refresh();
            });

            // The window is modal to the main window, found through finished's scene; finished is
            // in a shown scene whenever this button can be clicked.
            scene = new Scene(editCritPane, 400, 750);
            stageEdit = new Stage();
            stageEdit.initModality(Modality.WINDOW_MODAL);
            stageEdit.initOwner(finished.getScene().getWindow());
            stageEdit.setResizable(false);
            stageEdit.setScene(scene);
            stageEdit.show();
        });

        editSelected = new javafx.scene.control.Button(texts.editSelectedCriterium);
        editSelected.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Acts only when a row is selected. The window is filled from the selected criterion; the
        // choice selects cost when the stored type equals texts.cost, and gain in every other
        // case.
        editSelected.setOnAction(event -> {
            selectedCriterium = criteriumTable.getSelectionModel().getSelectedItem();
            if(criteriumTable.getSelectionModel().getSelectedIndex()>=0) {
                useVetoInNewWindow = new CheckBox(texts.useVeto);
                inverseModeInNewWindow = new CheckBox(texts.inversemode);
                useThisInNewWindow = new CheckBox(texts.useThis);
                editCritPane = new GridPane();
                editCritPane.setStyle("-fx-background-color: BEIGE;");
                editBtn = new Button(texts.applyChanges);
                editBtn.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
                exitBtn = new Button(texts.exit);
                exitBtn.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");

                addNameInNewWindow = new TextField();
                addNameInNewWindow.setPromptText(texts.name);
                addNameInNewWindow.prefWidthProperty().bind(criteriumNameColumn.widthProperty());

                descriptionInNewWindow= new TextField();
                descriptionInNewWindow.setPromptText(texts.description);
                criteriumTable.getSelectionModel().getSelectedItem().getDescription();
                descriptionInNewWindow.setText(criteriumTable.getSelectionModel().getSelectedItem().getDescription());

                addWeightInNewWindow = new TextField();
                addWeightInNewWindow.setPromptText(texts.weight);
                addWeightInNewWindow.prefWidthProperty().bind(weightColumn.widthProperty());
                addWeightInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addWeightInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                addPalfaInNewWindow = new TextField();
                addPalfaInNewWindow.setPromptText(texts.palfa);
                addPalfaInNewWindow.prefWidthProperty().bind(palfaColumn.widthProperty());
                addPalfaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addPalfaInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                addPbetaInNewWindow = new TextField();
                addPbetaInNewWindow.setPromptText(texts.pbeta);
                addPbetaInNewWindow.prefWidthProperty().bind(pbetaColumn.widthProperty());
                addPbetaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addPbetaInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                addQalfaInNewWindow = new TextField();
                addQalfaInNewWindow.setPromptText(texts.qalfa);
                addQalfaInNewWindow.prefWidthProperty().bind(qalfaColumn.widthProperty());
                addQalfaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addQalfaInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                addQbetaInNewWindow = new TextField();
                addQbetaInNewWindow.setPromptText(texts.qbeta);
                addQbetaInNewWindow.prefWidthProperty().bind(qbetaColumn.widthProperty());
                addQbetaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addQbetaInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                addValfaInNewWindow = new TextField();
                addValfaInNewWindow.setPromptText(texts.valfa);
                addValfaInNewWindow.prefWidthProperty().bind(valfaColumn.widthProperty());
                addValfaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addValfaInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                addVbetaInNewWindow = new TextField();
                addVbetaInNewWindow.setPromptText(texts.vbeta);
                addVbetaInNewWindow.prefWidthProperty().bind(vbetaColumn.widthProperty());
                addVbetaInNewWindow.textProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        addVbetaInNewWindow.setText(newValue.replace(",","."));
                    }
                });

                preferenceTypeChoiceBoxInNewWindow = new ChoiceBox(FXCollections.observableArrayList(
                        texts.cost, texts.gain));
                preferenceTypeChoiceBoxInNewWindow.prefWidthProperty().bind(preferenceTypeColumn.widthProperty());


                nameLabel=new Label(texts.nameLabel);
                nameLabel.setLabelFor(addNameInNewWindow);
                weightLabel=new Label(texts.weightLabel);
                weightLabel.setLabelFor(addWeightInNewWindow);
                choiceLabel = new Label(texts.choiceLabel);
                choiceLabel.setLabelFor(preferenceTypeChoiceBoxInNewWindow);
                qalfaLabel=new Label(texts.qalfaLabel);
                qalfaLabel.setLabelFor(addQalfaInNewWindow);
                qbetaLabel=new Label(texts.qbetaLabel);
                qbetaLabel.setLabelFor(addQbetaInNewWindow);
                palfaLabel=new Label(texts.palfaLabel);
                palfaLabel.setLabelFor(addPalfaInNewWindow);
                pbetaLabel=new Label(texts.pbetaLabel);
                pbetaLabel.setLabelFor(addPbetaInNewWindow);
                valfaLabel=new Label(texts.valfaLabel);
                valfaLabel.setLabelFor(addValfaInNewWindow);
                vbetaLabel=new Label(texts.vbetaLabel);
                vbetaLabel.setLabelFor(addVbetaInNewWindow);
                useVetoLabel=new Label(texts.useVetoLabel);
                useVetoLabel.setLabelFor(useVetoInNewWindow);
                inverseModeLabel=new Label(texts.inversemode);
                inverseModeLabel.setLabelFor(inverseModeInNewWindow);
                descriptionLabel=new Label(texts.description);
                descriptionLabel.setLabelFor(descriptionInNewWindow);
                useThisLabel=new Label(texts.useThis+" "+texts.criterium);
                useThisLabel.setLabelFor(useThisInNewWindow);


                inverseModeInfo=new Label(texts.inverseModeInfo);
                thresholdsInfo=new Label(texts.thresholdsInfo);




                addNameInNewWindow.setText(selectedCriterium.getName());
                addWeightInNewWindow.setText(selectedCriterium.getWeight());
                if(selectedCriterium.getPreferenceType().equals(texts.cost)){
                    preferenceTypeChoiceBoxInNewWindow.getSelectionModel().select(0);
                }
                else{
                    preferenceTypeChoiceBoxInNewWindow.getSelectionModel().select(1);
                }
                addQalfaInNewWindow.setText(selectedCriterium.getQalfa());
                addQbetaInNewWindow.setText(selectedCriterium.getQbeta());
                addPalfaInNewWindow.setText(selectedCriterium.getPalfa());
                addPbetaInNewWindow.setText(selectedCriterium.getPbeta());
                addValfaInNewWindow.setText(selectedCriterium.getValfa());
                addVbetaInNewWindow.setText(selectedCriterium.getVbeta());
                useVetoInNewWindow.setSelected(selectedCriterium.isUseVeto());
                inverseModeInNewWindow.setSelected(selectedCriterium.isInverseMode());
                useThisInNewWindow.setSelected(selectedCriterium.isUseThisCrit());


                buttonsInNewWindow =  new HBox();
                buttonsInNewWindow.getChildren().addAll(editBtn,exitBtn);
                buttonsInNewWindow.setSpacing(30);

                // Variant values set the drawing's horizontal range. When every variant value is
                // numeric, min and max come from the selected criterion's column; otherwise both
                // are 0, and the pane shows the cannot-draw labels instead.
                thresholdPane = new Pane();
                double max;
                double min;

                if(checkVariantsValuesForVisualisation(variantData)){
                    int index = criteriumTable.getSelectionModel().getSelectedIndex();
                    max = getMaxOnThisCriterium(variantData, index);
                    min = getMinOnThisCriterium(variantData, index);
                }else{
                    max = 0;
                    min = 0;
                }

                // Holds when the veto is ticked and at least one veto field has text. The version
                // that also draws the veto band is then used; otherwise the one that marks V as
                // "-". Blank fields are replaced by Validation's default before they are parsed as
                // floats.
                if(useVetoInNewWindow.isSelected()==true&&(useVetoInNewWindow.isSelected()==false||addValfaInNewWindow.getText().isEmpty()==false||addVbetaInNewWindow.getText().isEmpty()==false)) {
                    setThresholdPane(thresholdPane, Float.parseFloat(validation.replaceEmptyThreshold(addQalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addQbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addValfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addVbetaInNewWindow)), min, max, checkVariantsValuesForVisualisation(variantData), texts);
                } else {
                setThresholdPane(thresholdPane, Float.parseFloat(validation.replaceEmptyThreshold(addQalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addQbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPbetaInNewWindow)), min, max, checkVariantsValuesForVisualisation(variantData),texts);
                }
                visualizeButton=new Button(texts.visualiseThresholds);
                visualizeButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
                // Checks the fields one after another in an else-if chain and stops at the first
                // that fails, clearing it. It uses the min and max found when the window opened.
                visualizeButton.setOnAction(e->{
                    correct = true;
                    if(addPalfaInNewWindow.getText().isEmpty() == false && validation.isPositiveStr(addPalfaInNewWindow.getText(), correct) != true){
                        correct = false;
                        addPalfaInNewWindow.clear();
                    }else if(addPbetaInNewWindow.getText().isEmpty() == false && validation.isPositiveStr(addPbetaInNewWindow.getText(), correct) != true){
                        correct = false;
                        addPbetaInNewWindow.clear();
                    }else if(addQalfaInNewWindow.getText().isEmpty() == false&&validation.isPositiveStr(addQalfaInNewWindow.getText(), correct)!=true){
                        correct = false;
                        addQalfaInNewWindow.clear();
                    }else if(addQalfaInNewWindow.getText().isEmpty() == false&&validation.isPositiveStr(addQalfaInNewWindow.getText(), correct)!=true){
                        correct = false;
                        addQalfaInNewWindow.clear();
                    } else if(addQbetaInNewWindow.getText().isEmpty() == false&&validation.isPositiveStr(addQbetaInNewWindow.getText(), correct)!=true){
                        correct = false;
                        addQbetaInNewWindow.clear();
                    }
                  else if (addWeightInNewWindow.getText().isEmpty() == false && validation.isPositiveStr(addWeightInNewWindow.getText(), correct) != true) {
                        correct = false;
                        addWeightInNewWindow.clear();
                    } else if(useVetoInNewWindow.isSelected()){
                        if(addValfaInNewWindow.getText().isEmpty() == false&&validation.isPositiveStr(addValfaInNewWindow.getText(), correct)!=true){
                            correct = false;
                            addValfaInNewWindow.clear();
                        }else if(addVbetaInNewWindow.getText().isEmpty() == false&&validation.isPositiveStr(addVbetaInNewWindow.getText(), correct)!=true){
                            correct = false;
                            addVbetaInNewWindow.clear();
                        }
                    }
                    else if(addNameInNewWindow.getText().trim().isEmpty()){
                        validation.showError(Alert.AlertType.ERROR,texts.wrongNameTitle,texts.empty);
                    }

                    // The drawing is renewed only when no checked field failed, with the same veto
                    // rule as when the window opened.
                    if(correct){
                        if(useVetoInNewWindow.isSelected()==true&&(useVetoInNewWindow.isSelected()==false||addValfaInNewWindow.getText().isEmpty()==false||addVbetaInNewWindow.getText().isEmpty()==false)) {
                            setThresholdPane(thresholdPane, Float.parseFloat(validation.replaceEmptyThreshold(addQalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addQbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addValfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addVbetaInNewWindow)), min, max, checkVariantsValuesForVisualisation(variantData), texts);
                        } else {
                            setThresholdPane(thresholdPane, Float.parseFloat(validation.replaceEmptyThreshold(addQalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addQbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPbetaInNewWindow)), min, max, checkVariantsValuesForVisualisation(variantData),texts);
                        }
                    }
                });


                editCritPane.add(inverseModeInfo,0,0);
                editCritPane.add(useThisInNewWindow,1,2);
                editCritPane.add(addNameInNewWindow, 1,3);
                editCritPane.add(addWeightInNewWindow,1,4);
                editCritPane.add(preferenceTypeChoiceBoxInNewWindow,1,5);
                editCritPane.add(useVetoInNewWindow,1,6);
                editCritPane.add(inverseModeInNewWindow,1,7);
                editCritPane.add(thresholdsInfo,1,8);
                editCritPane.add(addQalfaInNewWindow,1,9);
                editCritPane.add(addQbetaInNewWindow,1,10);
                editCritPane.add(addPalfaInNewWindow,1,11);
                editCritPane.add(addPbetaInNewWindow,1,12);
                editCritPane.add(addValfaInNewWindow,1,13);
                editCritPane.add(addVbetaInNewWindow,1,14);
                editCritPane.add(descriptionInNewWindow,1,15);

                editCritPane.add(useThisLabel, 0,2);
                editCritPane.add(nameLabel, 0,3);
                editCritPane.add(weightLabel,0,4);
                editCritPane.add(choiceLabel,0,5);
                editCritPane.add(useVetoLabel,0,6);
                editCritPane.add(inverseModeLabel,0,7);
                editCritPane.add(qalfaLabel,0,9);
                editCritPane.add(qbetaLabel,0,10);
                editCritPane.add(palfaLabel,0,11);
                editCritPane.add(pbetaLabel,0,12);
                editCritPane.add(valfaLabel,0,13);
                editCritPane.add(vbetaLabel,0,14);
                editCritPane.add(descriptionLabel,0,15);
                // A node has one parent, so adding thresholdPane to editSelectedVBox below moves
                // it out of this grid, and it appears under the grid.
                editCritPane.add(thresholdPane,0,16);
                editCritPane.add(visualizeButton,0,17);
                editCritPane.add(buttonsInNewWindow,0,18);


                editSelectedVBox = new VBox();
                editSelectedVBox.setStyle("-fx-background-color: BEIGE;");
                editSelectedVBox.setSpacing(20);
                editSelectedVBox.getChildren().addAll(editCritPane,thresholdPane);

                editCritPane.setPadding(new Insets(5, 5, 5, 5));
                editCritPane.setVgap(5);

                // Unlike the visualize button, every check here runs, so several wrong fields are
                // all cleared in one click. Blank fields pass and are replaced by Validation's
                // defaults when stored.
                editBtn.setOnAction(event1 -> {
                    correct=true;
                    if(preferenceTypeChoiceBoxInNewWindow.getSelectionModel().getSelectedIndex()==0){
                        gaincost = texts.cost;
                    }else{
                        gaincost = texts.gain;
                    }
                    if(addPalfaInNewWindow.getText().trim().isEmpty()==false&&validation.isPositiveStr(addPalfaInNewWindow.getText(),true)!=true){
                        correct = false;
                        addPalfaInNewWindow.clear();
                    }
                    if(addPbetaInNewWindow.getText().trim().isEmpty()==false&&validation.isPositiveStr(addPbetaInNewWindow.getText(),correct)!=true){
                        correct = false;
                        addPbetaInNewWindow.clear();
                    }
                    if(addWeightInNewWindow.getText().trim().isEmpty()==false&&(validation.isPositiveStr(addWeightInNewWindow.getText(),correct)!=true)){
                        correct = false;
                        addWeightInNewWindow.clear();
                    }
                    if(addQalfaInNewWindow.getText().trim().isEmpty()==false&&validation.isPositiveStr(addQalfaInNewWindow.getText(),correct)!=true){
                        correct = false;
                        addQalfaInNewWindow.clear();
                    }
                    if(addQbetaInNewWindow.getText().trim().isEmpty()==false&&validation.isPositiveStr(addQbetaInNewWindow.getText(),correct)!=true){
                        correct = false;
                        addQbetaInNewWindow.clear();
                    }
                    // The veto fields are checked when the veto is used, since only then are they
                    // stored as numbers and drawn. "-" is stored as "0" below.
                    if(useVetoInNewWindow.isSelected()==true){
                        if(addValfaInNewWindow.getText().trim().isEmpty()==false&&addValfaInNewWindow.getText().equals("-")==false&&validation.isPositiveStr(addValfaInNewWindow.getText(),correct)!=true){
                            correct = false;
                            addValfaInNewWindow.clear();
                        }
                        if(addVbetaInNewWindow.getText().trim().isEmpty()==false&&addVbetaInNewWindow.getText().equals("-")==false&&validation.isPositiveStr(addVbetaInNewWindow.getText(),correct)!=true){
                            correct = false;
                            addVbetaInNewWindow.clear();
                        }
                    }
                    // A name that fails emptyTextField is refused. A changed name must also be
                    // free; keeping the same name skips that check, so the criterion is not
                    // compared with itself.
                    if(validation.emptyTextField(addNameInNewWindow)==false){
                        correct=false;
                        addNameInNewWindow.clear();
                    }
                    else if (addNameInNewWindow.getText().equals(selectedCriterium.getName()) == false && validation.criteriumAlreadyExists(addNameInNewWindow.getText(), criteriumData, criteriumData.size() + 1, true) == false) {
                        correct = false;
                        addNameInNewWindow.clear();
                    }

                    if(correct){
                        selectedCriterium.setName(addNameInNewWindow.getText());
                        // The variant column and its input follow the new name, as in a cell rename
                        ((TableColumn) alternativeTable.getColumns().get(criteriumData.indexOf(selectedCriterium) + 1)).setText(selectedCriterium.getName());
                        ((TextField) addAlternativeBox.getChildren().get(criteriumData.indexOf(selectedCriterium) + 1)).setPromptText(selectedCriterium.getName());
                        // Blank weight and threshold fields are replaced by
                        // validation.replaceEmptyWeight and replaceEmptyThreshold before they are
                        // stored.
                        selectedCriterium.setWeight(validation.replaceEmptyWeight(addWeightInNewWindow));
                        selectedCriterium.setPalfa(validation.replaceEmptyThreshold(addPalfaInNewWindow));
                        selectedCriterium.setPbeta(validation.replaceEmptyThreshold(addPbetaInNewWindow));
                        selectedCriterium.setQalfa(validation.replaceEmptyThreshold(addQalfaInNewWindow));
                        selectedCriterium.setQbeta(validation.replaceEmptyThreshold(addQbetaInNewWindow));
                        // Without the veto, the veto texts are stored exactly as typed. With it, a
                        // blank field is stored as "0" as well, and anything else goes through
                        // replaceEmptyThreshold. The fields then show what was stored, so the
                        // redraw below reads the stored numbers; for example, a blank valfa is
                        // stored and shown as "0".
                        if(useVetoInNewWindow.isSelected()==false){
                            selectedCriterium.setValfa(addValfaInNewWindow.getText());
                            selectedCriterium.setVbeta(addVbetaInNewWindow.getText());
                        }else{
                            if(addValfaInNewWindow.getText().equals("-")||addValfaInNewWindow.getText().trim().isEmpty()){
                                selectedCriterium.setValfa("0");
                                addValfaInNewWindow.setText(selectedCriterium.getValfa());
                            }else{
                                if(addValfaInNewWindow.getText().equals("-")){
                                    selectedCriterium.setValfa("-");
                                }else{
                                    selectedCriterium.setValfa(validation.replaceEmptyThreshold(addValfaInNewWindow));
                                }
                            }
                            if(addVbetaInNewWindow.getText().equals("-")||addVbetaInNewWindow.getText().trim().isEmpty()){
                                selectedCriterium.setVbeta("0");
                            }else{
                                if(addVbetaInNewWindow.getText().equals("-")){
                                    selectedCriterium.setVbeta("-");
                                }else{
                                    selectedCriterium.setVbeta(validation.replaceEmptyThreshold(addVbetaInNewWindow));
                                }
                            }
                            addValfaInNewWindow.setText(selectedCriterium.getValfa());
                            addVbetaInNewWindow.setText(selectedCriterium.getVbeta());
                        }
                        selectedCriterium.setPreferenceType(gaincost);
                        selectedCriterium.setUseVeto(useVetoInNewWindow.isSelected());
                        selectedCriterium.setInverseMode(inverseModeInNewWindow.isSelected());
                        selectedCriterium.setDescription(descriptionInNewWindow.getText());
                        selectedCriterium.setUseThisCrit(useThisInNewWindow.isSelected());
                        // The refresh shows the new values in the table, and the drawing is then
                        // renewed from the window's fields.
                        dataChanged();
                        criteriumTable.refresh();
                        if(useVetoInNewWindow.isSelected()==true&&(useVetoInNewWindow.isSelected()==false||addValfaInNewWindow.getText().isEmpty()==false||addVbetaInNewWindow.getText().isEmpty()==false)) {
                            setThresholdPane(thresholdPane, Float.parseFloat(validation.replaceEmptyThreshold(addQalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addQbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addValfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addVbetaInNewWindow)), min, max, checkVariantsValuesForVisualisation(variantData), texts);
                        } else {
                            setThresholdPane(thresholdPane, Float.parseFloat(validation.replaceEmptyThreshold(addQalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addQbetaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPalfaInNewWindow)), Float.parseFloat(validation.replaceEmptyThreshold(addPbetaInNewWindow)), min, max, checkVariantsValuesForVisualisation(variantData),texts);
                        }
                    }
                });

                // The scene holds editSelectedVBox: the edit grid with the threshold drawing under
                // it.
                scene = new Scene(editSelectedVBox, 400, 750);
                stageEdit = new Stage();
                stageEdit.initModality(Modality.WINDOW_MODAL);
                stageEdit.initOwner(finished.getScene().getWindow());
                stageEdit.setResizable(false);
                stageEdit.setScene(scene);
                stageEdit.show();

                // Closing keeps every change already applied; field text that was not applied is
                // dropped with the window.
                exitBtn.setOnAction(event1 -> {
                    stageEdit.close();
                });
            }
        });


        calculate = new javafx.scene.control.Button(texts.calculate);
        calculate.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // The checks run in order, and each runs only if all earlier ones passed. Both lists must
        // be non-empty and every variant correct. Every criterion must be correct, with thresholds
        // fitting its column's range. At least one criterion must be ticked, and criterion and
        // variant names must be unique.
        calculate.setOnAction(event->{

            correct=true;
            if(variantData.isEmpty()){
                correct=false;
                validation.showError(Alert.AlertType.ERROR,texts.empty,texts.dataNotCorrect+texts.emptyAlternativeData);
            }else if(criteriumData.isEmpty()){
                correct=false;
                validation.showError(Alert.AlertType.ERROR,texts.empty,texts.dataNotCorrect+texts.emptyCritData);
            }
            if(correct){
                System.out.println(variantData.size());
                for (int i = 0; i<variantData.size();i++){
                    System.out.println(variantData.get(i).getName());
                    if(validation.isVariantCorrectForCalculation(variantData.get(i))==false){
                        correct = false;
                        break;
                    }
                }
            }
            if(correct){
                // counter counts ticked criteria. The range checked against criterion i comes from
                // the variant values at the same index i.
                int counter = 0;
                for (int i = 0; i<criteriumData.size();i++){
                    if(criteriumData.get(i).isUseThisCrit()){
                        counter+=1;
                    }
                    if(validation.isCriteriumCorrectForCalculation(criteriumData.get(i))==false){
                        correct = false;
                        break;
                    }else{
                        minOnThisCriterium = getMinOnThisCriterium(variantData,i);
                        maxOnThisCriterium = getMaxOnThisCriterium(variantData,i);
                        if(validation.checkThresholds(criteriumData.get(i),minOnThisCriterium,maxOnThisCriterium)==false){
                            correct = false;
                            break;
                        }
                        criteriumTable.refresh();
                    }
                }
                if (counter==0){
                    correct=false;
                    validation.showError(Alert.AlertType.ERROR,texts.empty,texts.noCriteriumSelected);
                }
            }
            if(correct){
                for (int i = 0; i<criteriumData.size();i++){
                    // Here each name is checked with its own index, while the add and rename
                    // handlers pass size()+1.
                    if(validation.criteriumAlreadyExists(criteriumData.get(i).getName(),criteriumData,i,true)==false){
                        correct = false;
                        break;
                    }
                }
            }
            if(correct){
                for (int i = 0; i<variantData.size();i++){
                    if(validation.variantAlreadyExist(variantData.get(i).getName(),variantData,i,true)==false){
                        correct = false;
                        break;
                    }
                }
            }



            if(correct){
                // An empty lambda field means 0.5 for the calculation; the field itself stays
                // empty.
                if(lambda.getText().isEmpty()==false){
                    lambdaToSave=lambda.getText();
                }else{
                    lambdaToSave="0.5";
                }

                // Criteria, actions and lambda are all set before calculateAll, which fills the
                // results read below and by the next screen.
                listOfActions=validation.castOnActions(variantData);
                listOfCriterions=validation.castOnCriterions(criteriumData);
                electre1s.setCriteria(listOfCriterions);
                electre1s.setActions(listOfActions);
                electre1s.setLambda(Double.valueOf(lambdaToSave));
                electre1s.calculateAll();

                // A maximum of 0 skips this check. With a maximum lambda of 0.8 and a chosen 0.9,
                // the user sees the allowed range and stays on this screen; with 0.7 the root
                // switches to the results.
                if(electre1s.getMaxLambda()!=0&&electre1s.getMaxLambda()<Double.valueOf(lambdaToSave)){
                    validation.showError(Alert.AlertType.ERROR,texts.wrongValueTitle,
                            texts.lambdaValueInfo+electre1s.getMinLambda()+texts.and+electre1s.getMaxLambda());
                }else {
                    newTabView = new NewTabView(stage, language, criteriumData, variantData, electre1s, separator,false,false,false,true);
                    // setRoot keeps the same Scene and window; only its content changes.
                    stage.getScene().setRoot(newTabView.getFinished());
                }
            }

        });

        deleteVariant = new javafx.scene.control.Button(texts.deleteVariant);
        deleteVariant.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Removing the row from the table's items removes it from variantData, and the criterion
        // columns stay as they are.
        deleteVariant.setOnAction(e->{
            if((alternativeTable.getSelectionModel().getSelectedItem()==null)==false){
                alert= alerts.Alerts(Alert.AlertType.CONFIRMATION,texts.deleteAsk,texts.deleteConfirm+": "+alternativeTable.getSelectionModel().getSelectedItem().getName());
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes,cancelButton);
                result = alert.showAndWait();
                if (result.get()==yes) {
                    selectedVariant = alternativeTable.getSelectionModel().getSelectedItem();
                    alternativeTable.getItems().remove(selectedVariant);
                    dataChanged();
                    alternativeTable.refresh();
                }
            }

        });

        addCriteriumBox.getChildren().addAll(addName,addWeight,preferenceTypeChoiceBox,addQalfa,addQbeta,addPalfa,addPbeta,addValfa,addVbeta,addNewCriterium);

        variantPart = new VBox();

        alternativeTable.setItems(variantData);



        backToMain=new javafx.scene.control.Button(texts.backToMain);
        backToMain.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Empty data leaves without asking. Unsaved data asks first: yes saves and leaves, no
        // leaves, and cancel or closing the dialog stays here.
        backToMain.setOnAction(event->{
            mainAppView = new MainAppView(stage,language);
            if (criteriumData.size()==0&&variantData.size()==0){
                stage.getScene().setRoot(mainAppView.getMainVBOX());
            }
            else if(saved==false){
                alert=alerts.Alerts(Alert.AlertType.CONFIRMATION,texts.saveFile,texts.askToSave);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes,no,cancelButton);
                result = alert.showAndWait();
                if (result.get()==yes){
                    if (criteriumData.size()==0||variantData.size()==0){
                        saveOnlyData = true;
                    }else{
                        saveOnlyData = false;
                    }
                    // saveOnlyData is true when either list is empty, so the results are written
                    // only when both lists have data.
                    validation.saveProject(stage,criteriumData,variantData,electre1s, saveOnlyData);
                    stage.getScene().setRoot(mainAppView.getMainVBOX());
                } else if(result.get()==no){
                    stage.getScene().setRoot(mainAppView.getMainVBOX());
                }
            }
            else{
                stage.getScene().setRoot(mainAppView.getMainVBOX());
            }
        });

        editData = new javafx.scene.control.Button(texts.editData);
        editData.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // The new view is built before the question, with its editing flags set. On yes, the
        // results are saved along with the data only while electre1s still holds a discordance
        // matrix. That holds only when nothing has changed since the last calculation, because
        // dataChanged clears the matrix.
        editData.setOnAction(event -> {
            newTabView = new NewTabView(stage,language,criteriumData,variantData,electre1s,separator,true,false,true,true);
            if(saved) {
                stage.getScene().setRoot(newTabView.getFinished());
            }else{
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveFile, texts.askToSaveBeforeEditing);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancelButton);
                result = alert.showAndWait();

                if (result.get() == no) {
                    stage.getScene().setRoot(newTabView.getFinished());
                }else if(result.get()==yes){
                    if(electre1s.getDiscordanceMatrix() != null){
                        saveOnlyData = false;
                    }else{
                        saveOnlyData = true;
                    }
                    validation.saveProject(stage,criteriumData,variantData,electre1s, saveOnlyData);
                    stage.getScene().setRoot(newTabView.getFinished());
                }
            }
        });

        // The editing layout holds the lambda input, the criterion input row, the variant inputs
        // and all editing buttons; the read-only layout holds the tables, the lambda labels and
        // the edit and back buttons.
        if (editable) {
            buttonsVbox = new HBox();
            buttonsVbox.getChildren().addAll(calculate,backToMain);
            buttonsVbox.setSpacing(30);

            variantButtons = new HBox();
            variantButtons.getChildren().addAll(addNewVariant,deleteVariant);
            variantButtons.setSpacing(30);

            withBreak = new VBox();
            withBreak.getChildren().addAll(variantButtons,emptyHBox);

            critsBox = new HBox();
            critsBox.getChildren().addAll(addNewCritWithHelp,delete,editSelected);
            critsBox.setSpacing(30);



            // The variant inputs sit in a scroll pane, so a row wider than the window stays
            // reachable.
            scrollAddAlternative.setContent(addAlternativeBox);


            gridPane.add(lambdapart, 1, 0);
            gridPane.add(addCriteriumBox, 1, 1);
            gridPane.add(criteriumTable, 1, 2);
            gridPane.add(critsBox,1,3);

            gridPane2.add(alternativeTable, 1, 4);
            gridPane2.add(scrollAddAlternative,1,5);
            gridPane2.add(withBreak,1,6);

            gridPane3.add(buttonsVbox,1,8);

            gridPane.setVgap(5);
            gridPane2.setVgap(5);
            gridPane3.setVgap(5);


            gridPane.setPadding(new Insets(30, 20, 0, 30));
            gridPane2.setPadding(new Insets(0, 20, 0, 30));
            gridPane3.setPadding(new Insets(0,20,30,30));
        }else{
            // For example, with a minimum of 0.55 and a maximum of 0 from electre1s, the label
            // shows 0.55 and the field's default of 1.0.
            if(electre1s.getMaxLambda()!=0){
                maxLambda = electre1s.getMaxLambda();}
            minMaxLambdaInfo = new Label(texts.lambdaMinMaxInfo+texts.lambdaMin+electre1s.getMinLambda()+texts.lambdaMax+maxLambda);
            lambdaAfterCalc = new Label(texts.lambda+"     "+ electre1s.getLambda() +"       ");
            lambdaAfterCalc.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");
            minMaxLambdaInfo.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

            // The lambda input is replaced by labels, so its listener never fires in this layout.
            lambdapart.getChildren().clear();
            lambdapart.getChildren().addAll(lambdaAfterCalc,minMaxLambdaInfo);
            lambdapart.setPadding(new Insets(5,15,5,15));

            criteriumPart.getChildren().addAll(criteriumTable);
            criteriumPart.setSpacing(5);

            variantPart.getChildren().addAll(alternativeTable);
            variantPart.setSpacing(5);

            gridPane.add(lambdapart, 1, 0);
            gridPane.add(criteriumPart, 1, 1);
            gridPane2.add(variantPart,1,3);

            editbackbox.getChildren().addAll(editData,backToMain);
            editbackbox.setSpacing(30);
            gridPane3.add(editbackbox,1,2);

            gridPane.setVgap(5);
            gridPane.setHgap(5);
            gridPane2.setVgap(5);
            gridPane2.setHgap(5);
            gridPane3.setVgap(5);
            gridPane3.setHgap(5);

            gridPane.setPadding(new Insets(30, 30, 30, 30));
            gridPane2.setPadding(new Insets(30, 30, 30, 30));
            gridPane3.setPadding(new Insets(0,30,30,30));
        }

        // The same grids serve both layouts; only what was put into them differs.
        finished.getChildren().addAll(gridPane,gridPane2,emptyHBox,gridPane3);

    }

    /**
     * Checks run in an else-if chain that stops at the first failure: weight, palfa, pbeta, qalfa,
     * qbeta, the veto thresholds when useVeto is set, a non-blank name, then a free name. A
     * failing number field or a taken name is cleared. When the veto is off and all checks passed,
     * any veto text that is not a positive number becomes "-". On success the criterion is
     * appended, and its variant column and input are added at position criteriumData.size().
     */
    private void addCritToData(Boolean useThis,javafx.scene.control.TextField name,ChoiceBox choiceBox, TextField pAlfa, TextField pBeta, TextField qAlfa, TextField qBeta, TextField vAlfa, TextField vBeta, TextField weight, Boolean useVeto, Boolean inverseMode, String description){
        // Local flag; the field of the same name is left untouched by this method.
        boolean correct = true;
        if(choiceBox.getSelectionModel().getSelectedIndex()==0){
            gaincost = texts.cost;
        }else{
            gaincost = texts.gain;
        }
        if(weight.getText().trim().isEmpty()==false&&validation.isPositiveStr(weight.getText(),correct)!=true){
            correct=false;
            weight.clear();
        }
        else if(pAlfa.getText().trim().isEmpty()==false&&validation.isPositiveStr(pAlfa.getText(),correct)!=true){
            correct=false;
            pAlfa.clear();
        }
        else if(pBeta.getText().trim().isEmpty()==false&&validation.isPositiveStr(pBeta.getText(),correct)!=true){
            correct=false;
            pBeta.clear();
        }
        else if(qAlfa.getText().trim().isEmpty()==false&&validation.isPositiveStr(qAlfa.getText(),correct)!=true){
            correct=false;
            qAlfa.clear();
        }
        else if(qBeta.getText().trim().isEmpty()==false&&validation.isPositiveStr(qBeta.getText(),correct)!=true){
            correct=false;
            qBeta.clear();
        }
        else if(useVeto==true&&vAlfa.getText().trim().isEmpty()==false&&validation.isPositiveStr(vAlfa.getText(),correct)!=true){
            correct=false;
            vAlfa.clear();
        }
        else if(useVeto==true&&vBeta.getText().trim().isEmpty()==false&&validation.isPositiveStr(vBeta.getText(),correct)!=true){
            correct=false;
            vBeta.clear();
        }
        else if(name.getText().trim().isEmpty()){
            correct = false;
            validation.showError(Alert.AlertType.ERROR,texts.wrongNameTitle,texts.empty);
        }
        else if(validation.criteriumAlreadyExists(name.getText(),criteriumData,criteriumData.size()+1,true)==false){
            correct=false;
            name.clear();
        }

        else if(useVeto==false){
            if(vAlfa.getText().trim().isEmpty()==false&&validation.isPositiveStr(vAlfa.getText(),correct)!=true){
                vAlfa.setText("-");
            }

            if(vBeta.getText().trim().isEmpty()==false&&validation.isPositiveStr(vBeta.getText(),correct)!=true){
                vBeta.setText("-");
            }
        }

        if(correct){
            // Blank fields take Validation's defaults. The column number is read after the add, so
            // a third criterion gets column 3, which reads value index 2 of each variant.
            criteriumData.add(new Criterium(useThis,name.getText(),validation.replaceEmptyWeight(weight),validation.replaceEmptyThreshold(pAlfa),validation.replaceEmptyThreshold(pBeta),validation.replaceEmptyThreshold(qAlfa),validation.replaceEmptyThreshold(qBeta),validation.replaceEmptyThreshold(vAlfa),validation.replaceEmptyThreshold(vBeta),description,gaincost,useVeto,inverseMode));
            addColumn(name.getText(), criteriumData.size());
            dataChanged();
            name.clear();
            weight.clear();
            pAlfa.clear();
            pBeta.clear();
            qAlfa.clear();
            qBeta.clear();
            vAlfa.clear();
            vBeta.clear();
        }

    }


    /**
     * index is a column position, the criterion index + 1. Each variant loses its value at
     * index-1, and then every column except the name column is dropped and rebuilt from
     * criteriumData. For example, deleting B from criteria A, B, C gives index 2, removes value 1
     * of each variant, and rebuilds A at column 1 and C at column 2.
     */
    public void removeColumn(int index){
        for(int i = 0;i<variantData.size();i++){
            selectedVariant = variantData.get(i);
            selectedVariant.removeXcriterium(index-1);
        }
        // The name column is kept as it is, with its cell factory and handlers.
        TableColumn tempColumn = (TableColumn) alternativeTable.getColumns().get(0);
        tempColumn.setSortable(false);
        alternativeTable.getColumns().clear();
        alternativeTable.getColumns().add(tempColumn);
        for (int i =0;i<criteriumData.size();i++){
            addColumn(criteriumData.get(i).getName(),i+1);
        }
        alternativeTable.refresh();
        stage.show();
    }


    /**
     * nr is the 1-based column position, and the value index is nr-1. Each variant with fewer than
     * nr values gets one texts.wrongText entry, so calls in ascending nr bring each list to length
     * nr. Longer lists are not touched, so the rebuild in removeColumn adds no entries.
     */
    public void addColumn(String name,int nr){
        for(int i = 0;i<variantData.size();i++){
            selectedVariant = variantData.get(i);
            if(selectedVariant.getCriteriums().size()<nr){
                selectedVariant.getCriteriums().add(texts.wrongText);
            }

        }
        TableColumn tempColumn = new TableColumn(name);
        tempColumn.setSortable(false);
        // The id names the column by its position when it was built.
        tempColumn.setId("crit"+nr);
        tempColumn.setEditable(true);
        // The value index nr-1 is fixed when the column is built; it stays right because
        // removeColumn rebuilds every column after a deletion.
        tempColumn.setCellValueFactory(new Callback<TableColumn.CellDataFeatures, ObservableValue>() {
            @Override
            public ObservableValue call(TableColumn.CellDataFeatures cellDataFeatures) {
                selectedVariant = (Variant) cellDataFeatures.getValue();
                return selectedVariant.getXcriterium(nr-1);
            }
        });
        tempColumn.setCellFactory(editingCritValueInVariant);
        TableColumn finalTempColumn = tempColumn;
        // Writes at the column's current position minus one. A value that fails isCorrectDoubleStr
        // is not stored, and the refresh shows the old value again. Commas become points, so "3,5"
        // is stored as "3.5".
        tempColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if(validation.isCorrectDoubleStr((String)cellEditEvent.getNewValue(),true)==false){
                correct=false;
            } else{
                ((Variant) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setXcriterium(alternativeTable.getColumns().indexOf(finalTempColumn)-1,((String) cellEditEvent.getNewValue()).replace(",","."));
            }
            criteriumTable.refresh();
            alternativeTable.refresh();
        });
        alternativeTable.getColumns().add(tempColumn);
        tempColumn.addEventHandler(TableColumn.editCommitEvent(), editCommitted);
        tempTextField =new TextField();
        tempTextField.setPromptText(name);
        TextField thisTextField = tempTextField;
        // Clears any non-empty text that fails isCorrectDoubleStr at once, so the input holds
        // either nothing or text it accepts; addNewVariant reads these fields without a further
        // check.
        thisTextField.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (!newValue.isEmpty()){
                    if (validation.isCorrectDoubleStr(newValue,true)==false){
                        thisTextField.clear();
                    }
                }
            }
        });
        // The width follows the column, keeping the input under it in the scroll pane.
        tempTextField.prefWidthProperty().bind(tempColumn.widthProperty());
        addAlternativeBox.getChildren().add(tempTextField);
        stage.show();
        tempColumn=null;
    }

    /**
     * Starts at 0, so the result is never below 0: values -3 and -1 give 0. Each value is parsed
     * with Double.valueOf, which throws on non-numeric text; editSelected runs
     * checkVariantsValuesForVisualisation before calling this.
     */
    public double getMaxOnThisCriterium(ObservableList<Variant> variantData, int whichCriterion){
        double max = 0;
        for(int i = 0; i<variantData.size(); i++){
            if(Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion))>max){
                max = Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion));
            }
        }
        return max;
    }

    /**
     * In worked cases, values 0, 4, 2 make the first loop pick 4, and the second lowers it to 0.
     * Values 5, 2 give 5, then 2. With no value above 0, such as 0 and -1, min stays 0 through the
     * first loop, and the second lowers it to -1. An empty list gives 0.
     */
    public double getMinOnThisCriterium(ObservableList<Variant> variantData, int whichCriterion){
        double min = 0;
        //start from the first value above zero, then take the smallest one
        for(int i = 0; i<variantData.size(); i++){
            if(Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion))>min){
               min = Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion));
               break;
            }
        }
        for(int i = 0; i<variantData.size(); i++){
            if(Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion))<min){
                min = Double.valueOf(variantData.get(i).getCriteriums().get(whichCriterion));
            }
        }
        return min;
    }

    /**
     * Draws P, Q and V as bands over a 100 by 100 grey square centred in a 400-wide window. Each
     * threshold is alfa*x+beta, taken at x = min on the left edge and at x = max on the right.
     * Values are scaled by valueMax, the largest right-edge value: a value v has its edge at y =
     * (0.05 + 0.95*(1 - v/valueMax))*100 from the top. So valueMax sits at 5 and 0 at the bottom,
     * 100. Each band fills from the top down to its edge, drawn Q, then P, then V on top.
     */
    public void setThresholdPane(Pane thresholdPane, float alfaQ,float betaQ, float alfaP, float betaP, float alfaV, float betaV, double min, double max, boolean drawPane,ConstText texts){


        double width = 100;
        double height = 100;

        Rectangle background = new Rectangle(width, height, Color.LIGHTGRAY);
        background.setTranslateX((400-width)/2);

        if(drawPane){

            // For example, min 10, max 50, alfaP 0.1 and betaP 1 give P from 2 to 6; alfaQ 0.05
            // and betaQ 0.5 give Q from 1 to 3; V with 0 and 0 is 0. valueMax is then 6, so P's
            // left edge is at (0.05+0.95*(1-2/6))*100, about 68.3, and its right edge at 5.
            double valueLeftP = min*alfaP+betaP;
            double valueRightP = max*alfaP+betaP;
            double valueLeftQ = min*alfaQ+betaQ;
            double valueRightQ = max*alfaQ+betaQ;
            double valueLeftV = min*alfaV+betaV;
            double valueRightV = max*alfaV+betaV;

            double valueMax = Math.max(valueRightP, valueRightQ);
            valueMax = Math.max(valueMax, valueRightV);

            double leftP_Y = (0.05+0.95*(1-valueLeftP/valueMax))*background.getHeight();
            double rightP_Y = (0.05+0.95*(1-valueRightP/valueMax))*background.getHeight();
            double leftQ_Y = (0.05+0.95*(1-valueLeftQ/valueMax))*background.getHeight();
            double rightQ_Y = (0.05+0.95*(1-valueRightQ/valueMax))*background.getHeight();
            double leftV_Y = (0.05+0.95*(1-valueLeftV/valueMax))*background.getHeight();
            double rightV_Y = (0.05+0.95*(1-valueRightV/valueMax))*background.getHeight();

            Polygon polygonP = new Polygon();
            Polygon polygonQ = new Polygon();
            Polygon polygonV = new Polygon();

            polygonQ.setFill(Color.SKYBLUE);
            polygonP.setFill(Color.LIGHTGREEN);
            polygonV.setFill(Color.LIGHTPINK);

            polygonP.getPoints().setAll(background.getTranslateX(), background.getTranslateY(),
                    background.getTranslateX(), background.getTranslateY()+leftP_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY()+rightP_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY());

            polygonQ.getPoints().setAll(background.getTranslateX(), background.getTranslateY(),
                    background.getTranslateX(), background.getTranslateY()+leftQ_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY()+rightQ_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY());

            polygonV.getPoints().setAll(background.getTranslateX(), background.getTranslateY(),
                    background.getTranslateX(), background.getTranslateY()+leftV_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY()+rightV_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY());

            // Labels sit beside the square: Q near the bottom, P at mid height and V at the top.
            // Left values sit 40 px left of the square and right values 5 px past its right edge,
            // with min and max under the corners; all are rounded to one decimal place.
            Label leftLabelQ = new Label("Q:"+String.format("%.1f", valueLeftQ));
            leftLabelQ.setTranslateX(background.getTranslateX()-40);
            leftLabelQ.setTranslateY(background.getTranslateY()+background.getHeight()-15);

            Label rightLabelQ = new Label("Q:"+String.format("%.1f", valueRightQ));
            rightLabelQ.setTranslateX(background.getTranslateX()+background.getWidth()+5);
            rightLabelQ.setTranslateY(background.getTranslateY()+background.getHeight()-15);

            Label leftLabelP = new Label("P:"+String.format("%.1f", valueLeftP));
            leftLabelP.setTranslateX(background.getTranslateX()-40);
            leftLabelP.setTranslateY(background.getTranslateY()+background.getHeight()*0.5-10);

            Label rightLabelP = new Label("P:"+String.format("%.1f", valueRightP));
            rightLabelP.setTranslateX(background.getTranslateX()+background.getWidth()+5);
            rightLabelP.setTranslateY(background.getTranslateY()+background.getHeight()*0.5-10);

            Label leftLabelV = new Label("V:"+String.format("%.1f", valueLeftV));
            leftLabelV.setTranslateX(background.getTranslateX()-40);
            leftLabelV.setTranslateY(background.getTranslateY());

            Label rightLabelV = new Label("V:"+String.format("%.1f", valueRightV));
            rightLabelV.setTranslateX(background.getTranslateX()+background.getWidth()+5);
            rightLabelV.setTranslateY(background.getTranslateY());


            Label minLabel = new Label(String.format("%.1f", min));
            minLabel.setTranslateX(background.getTranslateX()-10);
            minLabel.setTranslateY(background.getTranslateY()+background.getHeight()+5);

            Label maxLabel = new Label(String.format("%.1f", max));
            maxLabel.setTranslateX(background.getTranslateX()+background.getWidth()-20);
            maxLabel.setTranslateY(background.getTranslateY()+background.getHeight()+5);

            // setAll replaces whatever the pane showed, so each call redraws from scratch on the
            // same pane.
            thresholdPane.getChildren().setAll(background,polygonQ, polygonP, polygonV, leftLabelQ, rightLabelQ,leftLabelP, rightLabelP, leftLabelV, rightLabelV, minLabel, maxLabel);
        } else{
            // Without usable variant values, two red lines of text take the square's place.
            Label failLabel1 = new Label(texts.cannotDrawThresholds1);
            Label failLabel2 = new Label(texts.cannotDrawThresholds2);
            failLabel1.setTextFill(Color.RED);
            failLabel2.setTextFill(Color.RED);
            failLabel1.setTranslateX(background.getTranslateX()+background.getWidth()/2-60);
            failLabel2.setTranslateX(background.getTranslateX()+background.getWidth()/2-60);
            failLabel1.setTranslateY(background.getTranslateY()+background.getHeight()/2-10);
            failLabel2.setTranslateY(background.getTranslateY()+background.getHeight()/2+10);
            thresholdPane.getChildren().setAll(failLabel1, failLabel2);
        }
    }

    /**
     * Same drawing without a veto band: valueMax comes from P and Q alone, and both V labels read
     * "V: -".
     */
    public void setThresholdPane(Pane thresholdPane, float alfaQ,float betaQ, float alfaP, float betaP, double min, double max, boolean drawPane, ConstText texts){


        double width = 100;
        double height = 100;

        Rectangle background = new Rectangle(width, height, Color.LIGHTGRAY);
        background.setTranslateX((400-width)/2);

        if(drawPane){

            double valueLeftP = min*alfaP+betaP;
            double valueRightP = max*alfaP+betaP;
            double valueLeftQ = min*alfaQ+betaQ;
            double valueRightQ = max*alfaQ+betaQ;

            double valueMax = Math.max(valueRightP, valueRightQ);

            double leftP_Y = (0.05+0.95*(1-valueLeftP/valueMax))*background.getHeight();
            double rightP_Y = (0.05+0.95*(1-valueRightP/valueMax))*background.getHeight();
            double leftQ_Y = (0.05+0.95*(1-valueLeftQ/valueMax))*background.getHeight();
            double rightQ_Y = (0.05+0.95*(1-valueRightQ/valueMax))*background.getHeight();

            Polygon polygonP = new Polygon();
            Polygon polygonQ = new Polygon();

            polygonQ.setFill(Color.SKYBLUE);
            polygonP.setFill(Color.LIGHTGREEN);

            polygonP.getPoints().setAll(background.getTranslateX(), background.getTranslateY(),
                    background.getTranslateX(), background.getTranslateY()+leftP_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY()+rightP_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY());

            polygonQ.getPoints().setAll(background.getTranslateX(), background.getTranslateY(),
                    background.getTranslateX(), background.getTranslateY()+leftQ_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY()+rightQ_Y,
                    background.getTranslateX()+background.getWidth(), background.getTranslateY());

            Label leftLabelQ = new Label("Q:"+String.format("%.1f", valueLeftQ));
            leftLabelQ.setTranslateX(background.getTranslateX()-40);
            leftLabelQ.setTranslateY(background.getTranslateY()+background.getHeight()-15);

            Label rightLabelQ = new Label("Q:"+String.format("%.1f", valueRightQ));
            rightLabelQ.setTranslateX(background.getTranslateX()+background.getWidth()+5);
            rightLabelQ.setTranslateY(background.getTranslateY()+background.getHeight()-15);

            Label leftLabelP = new Label("P:"+String.format("%.1f", valueLeftP));
            leftLabelP.setTranslateX(background.getTranslateX()-40);
            leftLabelP.setTranslateY(background.getTranslateY()+background.getHeight()*0.5-10);

            Label rightLabelP = new Label("P:"+String.format("%.1f", valueRightP));
            rightLabelP.setTranslateX(background.getTranslateX()+background.getWidth()+5);
            rightLabelP.setTranslateY(background.getTranslateY()+background.getHeight()*0.5-10);

            Label leftLabelV = new Label("V: -");
            leftLabelV.setTranslateX(background.getTranslateX()-40);
            leftLabelV.setTranslateY(background.getTranslateY());

            Label rightLabelV = new Label("V: -");
            rightLabelV.setTranslateX(background.getTranslateX()+background.getWidth()+5);
            rightLabelV.setTranslateY(background.getTranslateY());


            Label minLabel = new Label(String.format("%.1f", min));
            minLabel.setTranslateX(background.getTranslateX()-10);
            minLabel.setTranslateY(background.getTranslateY()+background.getHeight()+5);

            Label maxLabel = new Label(String.format("%.1f", max));
            maxLabel.setTranslateX(background.getTranslateX()+background.getWidth()-20);
            maxLabel.setTranslateY(background.getTranslateY()+background.getHeight()+5);

            thresholdPane.getChildren().setAll(background,polygonQ, polygonP, leftLabelQ, rightLabelQ,leftLabelP, rightLabelP, leftLabelV, rightLabelV, minLabel, maxLabel);
        } else{
            Label failLabel1 = new Label(texts.cannotDrawThresholds1);
            Label failLabel2 = new Label(texts.cannotDrawThresholds2);
            failLabel1.setTextFill(Color.RED);
            failLabel2.setTextFill(Color.RED);
            failLabel1.setTranslateX(background.getTranslateX()+background.getWidth()/2-60);
            failLabel2.setTranslateX(background.getTranslateX()+background.getWidth()/2-60);
            failLabel1.setTranslateY(background.getTranslateY()+background.getHeight()/2-10);
            failLabel2.setTranslateY(background.getTranslateY()+background.getHeight()/2+10);
            thresholdPane.getChildren().setAll(failLabel1, failLabel2);
        }
    }


    /**
     * True only when every variant has a value list and every value passes isCorrectDoubleStr with
     * false as its second argument. An empty variant list gives true, and the callers then draw
     * over a range from 0 to 0. The break leaves only the inner loop, but the flag stays false for
     * the rest.
     */
    public boolean checkVariantsValuesForVisualisation(ObservableList<Variant> variants){
        boolean correct = true;
        for(int i = 0; i<variants.size();i++){
            if(variants.get(i).getCriteriums()!=null) {
                for (int j = 0; j < variants.get(i).getCriteriums().size(); j++) {
                    if (validation.isCorrectDoubleStr(variants.get(i).getCriteriums().get(j), false) == false) {
                        correct = false;
                        break;
                    }
                }
            }else{
                correct = false;
            }
        }
        return correct;
    }


    /**
     * Root node for the caller to place in the stage's scene.
     */
    public VBox getFinished() {
        return finished;
    }

    /**
     * Called on every change to the data: the window asks to save again, and the results of the
     * older data are dropped, so a save writes the data alone until the next calculation.
     */
    private void dataChanged() {
        saved = false;
        electre1s.setDiscordanceMatrix(null);
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
