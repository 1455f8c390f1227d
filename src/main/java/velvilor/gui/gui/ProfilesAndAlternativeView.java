/*
 * Builds the ELECTRE TRI input screen. It holds tables of criteria, categories, alternatives and
 * profiles, a lambda field, add and delete controls, and buttons that run the calculation or leave
 * the screen. The observable lists passed to the constructor are the model, and the tables show
 * them directly, so adding or removing a list entry is what changes a table. Criteria shape
 * everything else: each criterion owns one value column in the alternative table and four columns
 * (value, Q, P, V) in the profile table. It also owns matching input fields in the add rows and
 * rows in the profile dialog, so all of these must stay aligned by position with the criterion
 * list. Edits, additions and deletions go through dataChanged, which clears the saved flag and the
 * stored results.
 */
package velvilor.gui.gui;

import velvilor.electre.Action;
import velvilor.electre.Category;
import velvilor.electre.Criterion;
import velvilor.electre.ElectreTRI;
import velvilor.electre.Profile;
import velvilor.gui.gui.editing.EditCheckBox;
import velvilor.gui.gui.editing.EditingCategoryName;
import velvilor.gui.gui.editing.EditingChoice;
import velvilor.gui.gui.editing.EditingChoicePL;
import velvilor.gui.gui.editing.EditingCritName;
import velvilor.gui.gui.editing.EditingCritValueInVariant;
import velvilor.gui.gui.editing.EditingCritWeight;
import velvilor.gui.gui.editing.EditingProfName;
import velvilor.gui.gui.editing.EditingValueinprofile;
import velvilor.gui.gui.editing.EditingVarName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Callback;

public class ProfilesAndAlternativeView
{
    /**
     * Root node returned by getFinishedView. The profile dialogs take its window as their owner,
     * so this node must already sit in a shown scene before either dialog button is pressed.
     */
    VBox finishedView;
    //main table - criterion
    private TableView<ProfileGui> profileTable=new TableView<>();
    /**
     * Column 0 holds the alternative name and column k holds criterion k-1, so the criterion at
     * list index 2 is shown in column 3. The rename and delete handlers rely on this offset of
     * one.
     */
    private TableView<Variant> variantTable = new TableView<>();
    private TableView<Criterium> criterionTable = new TableView<>();
    /**
     * The add-profile handlers append a category and the delete-profile handler drops the last
     * one. Starting from the single default category, this keeps one category more than there are
     * profiles.
     */
    private TableView<Category> categoryTable = new TableView<>();
    //cell edit
    private Callback<TableColumn, TableCell> choiceFactory = tableColumn -> new EditingChoice();
    private Callback<TableColumn, TableCell> choiceFactoryPL = tableColumn->new EditingChoicePL();
    private Callback<TableColumn, TableCell> checkFactory = tableColumn -> new EditCheckBox();
    private Callback<TableColumn, TableCell> editingCategoryName = tableColumn -> new EditingCategoryName();
    private Callback<TableColumn, TableCell> editingProfName = tableColumn -> new EditingProfName();
    private Callback<TableColumn, TableCell> editingCritName = tableColumn -> new EditingCritName();
    private Callback<TableColumn, TableCell> editingValueinProfile = tableColumn -> new EditingValueinprofile();
    private Callback<TableColumn, TableCell> editingCritValueInVariant = tableColumn -> new EditingCritValueInVariant();
    private Callback<TableColumn, TableCell> editingCritWeight = tableColumn -> new EditingCritWeight();
    private Callback<TableColumn, TableCell> editingVarName = tableColumn -> new EditingVarName();
    /**
     * Added to every editable column: a cell edit that commits another value than the cell held is
     * a change to the data, also when the column's handler then refuses it.
     */
    private EventHandler<TableColumn.CellEditEvent> editCommitted = cellEditEvent -> {
        // Objects.equals accepts null on either side, so a commit from or to a null value is
        // compared without an exception. An edit that leaves the text as it was does not mark the
        // data as changed.
        if (!Objects.equals(cellEditEvent.getOldValue(), cellEditEvent.getNewValue())) {
            dataChanged();
        }
    };
    //end cell edit

    private HBox addCriterionFieldsBox = new HBox();
    /**
     * Child 0 is addVariantName, and child k is the value field for criterion k-1, appended by
     * addColumnToVariantTable. The add-variant button and the criterion rename handler find fields
     * by these positions.
     */
    private HBox addAlternativeFieldsBox = new HBox();
    /**
     * Child 0 is addProfileName, followed by four fields per criterion in value, Q, P, V order, at
     * the same positions as the profile table columns. The dialog loops use this box's size as the
     * row count of editVBoxLabels, because both hold 1 + 4n children for n criteria.
     */
    private HBox addProfileFieldsBox = new HBox();
    private HBox editProfileFieldsBox = new HBox();
    private HBox manageCriterionBox=new HBox();
    private HBox manageVariantBox=new HBox();
    private HBox manageProfileBox=new HBox();
    private HBox buttonsPart=new HBox();
    private HBox emptyBox=new HBox();

    private VBox criterionPart=new VBox();
    private VBox alternativePart=new VBox();
    private VBox profilePart=new VBox();
    /**
     * The criteria part is anchored to the left edge and the category table to the right edge, so
     * the two sit side by side within one row of the layout.
     */
    private AnchorPane tablesPart = new AnchorPane();

    private ScrollPane scrollAddCriterion = new ScrollPane();
    private ScrollPane scrollVariantTable= new ScrollPane();
    private ScrollPane scrollAddVariant= new ScrollPane();
    private ScrollPane scrollProfileTable= new ScrollPane();
    private ScrollPane scrollAddProfile= new ScrollPane();
    private ScrollPane scrolleditProfile= new ScrollPane();

    private Alerts alerts;
    private ConstText texts;
    /**
     * Not used on this screen itself; it is passed unchanged to NewTabViewTri when the view
     * switches.
     */
    private String separator;
    /**
     * editable picks the layout at the end of the constructor. saved decides whether leaving the
     * screen asks to save first; a save sets it, and dataChanged clears it. saveOnlyData is the
     * flag handed to saveProjectTri.
     */
    private boolean editable,edited,saved,saveOnlyData;
    private Stage stage;
    private ElectreTRI electreTRI;
    private ObservableList<Criterium> criteriumDataTri;
    private ObservableList<Variant> variantDataTri;
    private ObservableList<Category> categoryDataTri;
    private ObservableList<ProfileGui>profileGuiDataTri;
    private MainAppView mainAppView;
    private NewTabViewTri newTabViewTri;
    private String pathToCurrentDirectory;
    private Validation validation;
    private ButtonType cancelButton, yes, no, ok;
    private TextField lambda;
    private Label lambdaLabel;
    private HBox lambdapart;
    /**
     * Reused for every confirmation and error dialog built through Alerts in the handlers. Each
     * handler overwrites it before showing it.
     */
    private Alert alert;
    private TableColumn categoryName,
            criterionName,
            criterionWeight,
            criterionPreferenceType,
            criterionVeto,
            criterionUsage;

    //add criterion - default row
    private TextField addCriterionName;
    private TextField addCriterionWeight;
    private ChoiceBox addCriterionPreferenceType;
    private Button addCriterionButton;
    private TextField textFieldChange;

    //alternative table
    private TableColumn variantName;

    //add variant - default row
    private TextField addVariantName;
    private Button addVariantButton;
    /**
     * Values of the alternative being added, in criterion order. It is rebuilt on each press of
     * the add-variant button and handed to the new Variant, so it must not be reused afterwards.
     */
    private ArrayList listOfCrits;
    /**
     * Scratch references to text fields. Several handlers reuse them, and none of them keeps a
     * value between calls.
     */
    private TextField toAdd, toedit, toClear;

    //profile table
    private TableColumn profileName;

    //add profile default rows
    private TextField addProfileName;
    private TextField addProfileNameCopy;
    private Button addProfileButton;
    private Button editProfileButton;
    /**
     * Threshold lists filled by the inline add-profile button. They are allocated anew on each
     * press because the created profile keeps these lists.
     */
    private ArrayList<String> listOfValues;
    private ArrayList<String> listOfIndifferences;
    private ArrayList<String> listOfPreferences;
    private ArrayList<String> listOfVeto;
    /**
     * Threshold lists for the two dialogs. They are allocated when a dialog opens, and a
     * successful apply or add hands these very lists to a profile, so the next opening has to
     * allocate new ones.
     */
    private ArrayList<String> listOfValues2;
    private ArrayList<String> listOfIndifferences2;
    private ArrayList<String> listOfPreferences2;
    private ArrayList<String> listOfVeto2;

    //delete buttons
    private Button deleteCriterion;
    /**
     * Answer of the last confirmation dialog. It is compared by identity with the yes ButtonType
     * instance created in the constructor.
     */
    private Optional result;
    private Criterium selectedCriterium;
    /**
     * 1-based position of the criterion being deleted, which is the numbering
     * removeColumnFromVariantTable and removeColumnFromProfileTable take.
     */
    private int index;

    private Button deleteVariantButton;
    private Variant selectedVariant;

    private Button deleteProfileButton;
    private ProfileGui selectedProfileGui;

    private Button calculateElectreTri;
    private boolean correctData;
    private String lambdaToSave;
    private List<Action> listOfActions;
    private List<Criterion> listOfCriterions;
    private List<Profile> listOfProfiles;
    private List<Category> listOfCategories;

    private Button backToMainMenu;
    private Button addProfileInWindow;
    private Button addBtn;
    private Optional<ButtonType> resultBtn;
    private Button editData;

    private ProfileGui profileGuiNew;
    /**
     * Set to false by a variant value column when it refuses an edit. The handlers that declare a
     * local named correct shadow this field and do not touch it.
     */
    boolean correct=true;
    private Label lambdaAfterCalc;

    private GridPane editProfilePane;
    private Button editButton;
    private Button exitButton;
    private Scene sceneEdit;
    private Stage editStage;

    private VBox editVBox=new VBox();
    /**
     * Rows of the profile dialog. Row 0 is an HBox of a label and addProfileNameCopy, followed by
     * four rows per criterion in value, Q, P, V order; each row is an HBox whose child 1 is the
     * text field. The dialog handlers find fields by these positions, so rows must be appended in
     * that order.
     */
    private VBox editVBoxLabels=new VBox();

    private HBox tempHBoxToAdd;
    private HBox tempHBoxToAdd2;
    private HBox hboxTochangeName;
    private Label labelToChange;

    /**
     * Profile built only so checkThresholdsTri can test the dialog's values before they are
     * applied or added.
     */
    private ProfileGui temp;

    /**
     * One useVeto flag per criterion, in criterion order. It is rebuilt on each calculation for
     * the profile check.
     */
    private ArrayList<Boolean> criteriaVeto;

    private ScrollPane scrollEditProfileInWindow;

    /**
     * Builds every control and handler up front and fills the tables from the lists passed in.
     * Those lists are stored as given, so this screen and the caller work on the same data. The
     * language setting selects the texts, the validation messages and the preference-type editor.
     * editableIn chooses between the input layout and a read-only layout with an edit button.
     */
    public ProfilesAndAlternativeView(Stage stageIn, ObservableList<Criterium> criteriumDataIn,
                                      ObservableList<Variant> variantDataIn,
                                      ObservableList<ProfileGui> profileDataIn,
                                      ObservableList<Category> categoryDataIn,
                                      ElectreTRI electreTRIIn,
                                      int language,
                                      boolean editableIn,
                                      String separatorIn,
                                      boolean savedIn,
                                      boolean editedDataIn)
    {


        finishedView=new VBox();

        separator=separatorIn;
        editable=editableIn;
        stage=stageIn;
        electreTRI=electreTRIIn;
        variantDataTri =variantDataIn;
        criteriumDataTri =criteriumDataIn;
        categoryDataTri =categoryDataIn;
        profileGuiDataTri =profileDataIn;
        saved=savedIn;
        alerts=new Alerts();

        validation = new Validation(language);
        edited=editedDataIn;

        texts = new ConstText(language);

        cancelButton=new ButtonType(texts.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
        yes=new ButtonType(texts.yes);
        no= new ButtonType(texts.no);
        ok=new ButtonType("OK");

        //lambdapart
        lambda= new TextField(texts.lambda);
        lambda.prefWidth(30);
        // The field is cleared and given the model's lambda before the listener below is attached,
        // so showing a stored lambda does not count as a change to the data.
        lambda.clear();
        if (electreTRI.getLambda()!= null)
            lambda.setText(electreTRI.getLambda().toString());
        else
            lambda.setPromptText(texts.lambda);
        lambdaLabel= new Label(texts.lambda+": ");
        lambdaLabel.setLabelFor(lambda);
        lambdapart= new HBox();
        lambdapart.getChildren().addAll(lambdaLabel,lambda);

        // Validates the lambda as it is typed. For example, "0,7" is turned into "0.7", and that
        // second change stores 0.7 in the model and marks the data changed. "1.2" passes the
        // number check but is refused with an alert and cleared. Clearing fires the listener again
        // with an empty value, which it ignores, so the model keeps its last accepted lambda.
        lambda.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                //sprawdzanie czy lambda jest poprawny
                // A comma is replaced by a point through setText, and the change that this fires
                // checks the value.
                if (newValue.contains(","))
                {
                    lambda.setText(newValue.replace(",","."));
                    return;
                }
                if (!newValue.isEmpty())
                {
                    if (!validation.isCorrectDoubleStr(lambda.getText(),true))
                    {
                        lambda.clear();
                    }
                    else
                    {
                        // This branch is reached only when isCorrectDoubleStr has accepted the
                        // text. A value above 1 is refused, so only values up to 1 reach the
                        // model.
                        if (Double.valueOf(newValue.replace(",","."))>1)
                        {
                            alert= alerts.Alerts(Alert.AlertType.ERROR, texts.wrongValueTitle,texts.lessThanOne);
                            alert.showAndWait();
                            lambda.clear();
                        }
                        else{
                            electreTRI.setLambda(Double.valueOf(newValue.replace(",",".")));
                            dataChanged();
                        }
                    }
                }

            }
        });//koniec listenera dla lambdy

        //initializing the category table
        //category table setting & adding listeners
        categoryName=new TableColumn<>(texts.name);
        categoryName.setSortable(false);
        categoryName.setCellValueFactory(new PropertyValueFactory<>("name"));
        categoryName.setCellFactory(editingCategoryName);
        // The new name is written straight into the Category of the edited row without a duplicate
        // check. Duplicate category names are only caught by the calculate button.
        categoryName.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            ((Category) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow()))
                    .setName((String) cellEditEvent.getNewValue());
            categoryTable.refresh();
        });
        categoryTable.getColumns().add(categoryName);
        // addEventHandler runs alongside the onEditCommit handler set above instead of replacing
        // it, so both the write and the change marker happen on a commit.
        categoryName.addEventHandler(TableColumn.editCommitEvent(), editCommitted);
        categoryTable.setEditable(editable);
        // The category column tracks a quarter of the window width, and the table is kept three
        // pixels wider than that so the column fits.
        categoryName.prefWidthProperty().bind(stage.widthProperty().divide(4));
        //add one row by default
        if (categoryDataTri.size()==0)
        {
           categoryDataTri.add(new Category(categoryDataTri.size(), texts.category+categoryDataTri.size()));
        }
        categoryTable.setItems(categoryDataTri);
        categoryTable.prefWidthProperty().bind(stage.widthProperty().divide(4).add(3));

        //initializing the main table
        //setting & adding listeners
        criterionName=new TableColumn<>(texts.name);
        criterionName.setSortable(false);
        criterionWeight=new TableColumn<>(texts.weight);
        criterionWeight.setSortable(false);
        criterionPreferenceType=new TableColumn<>(texts.preferencetype);
        criterionPreferenceType.setSortable(false);
        criterionVeto=new TableColumn<>(texts.useVeto);
        criterionVeto.setSortable(false);
        criterionUsage = new TableColumn<>(texts.useThis);
        criterionUsage.setSortable(false);

        criterionName.setCellValueFactory(new PropertyValueFactory<>("name"));
        criterionName.setEditable(true);
        criterionName.setCellFactory(editingCritName);
        // An unchanged name does nothing. Otherwise criteriumAlreadyExists gets size()+1 as the
        // row to skip, which matches no row, so the new name must differ from every name in the
        // list. On success the name is copied into every header, prompt and label that shows this
        // criterion, each found by position.
        criterionName.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if (!((String) cellEditEvent.getOldValue()).equals(cellEditEvent.getNewValue()))
            {
                if(validation.criteriumAlreadyExists((String) cellEditEvent.getNewValue(),
                        criteriumDataTri, criteriumDataTri.size()+1, true))
                {
                    ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent
                            .getTablePosition().getRow())).setName((String) cellEditEvent.getNewValue());

                    ((TableColumn)variantTable.getColumns().get(cellEditEvent.getTablePosition().getRow()+1))
                            .setText((String) cellEditEvent.getNewValue());


                   // Likewise, child r+1 of the add-variant row is this criterion's value field,
                   // and its prompt carries the criterion name.
                   textFieldChange=(TextField)addAlternativeFieldsBox.getChildren().get(cellEditEvent
                            .getTablePosition().getRow()+1);
                    textFieldChange.setPromptText((String) cellEditEvent.getNewValue());

                   //to refresh to profile table
                    int index=cellEditEvent.getTablePosition().getRow();
                    //to refresh profile table - values Q, P, V
                    for (int i=0; i<profileTable.getColumns().size(); i++)
                    {

                        ((TableColumn) profileTable.getColumns().get(index*4+1))
                                .setText((String) cellEditEvent.getNewValue());
                        ((TableColumn) profileTable.getColumns().get(index*4+2))
                                .setText((String) cellEditEvent.getNewValue()+" Q");
                        ((TableColumn) profileTable.getColumns().get(index*4+3))
                                .setText((String) cellEditEvent.getNewValue()+" P");
                        ((TableColumn) profileTable.getColumns().get(index*4+4))
                                .setText((String) cellEditEvent.getNewValue()+" V");
                    }//koniec odswiezania tabel kryt w profilach
                    //refreh add profile default textfields
                    for (int j=0; j<addProfileFieldsBox.getChildren().size(); j++)
                    {
                        textFieldChange=(TextField)addProfileFieldsBox.getChildren().get(4*index+1);
                        textFieldChange.setPromptText((String) cellEditEvent.getNewValue());
                        textFieldChange=(TextField)addProfileFieldsBox.getChildren().get(4*index+2);
                        textFieldChange.setPromptText((String) cellEditEvent.getNewValue()+" Q");
                        textFieldChange=(TextField)addProfileFieldsBox.getChildren().get(4*index+3);
                        textFieldChange.setPromptText((String) cellEditEvent.getNewValue()+" P");
                        textFieldChange=(TextField)addProfileFieldsBox.getChildren().get(4*index+4);
                        textFieldChange.setPromptText((String) cellEditEvent.getNewValue()+" V");
                    }//koniec odswiezania tabel dodaj profil

                    //odswiezam wartosci edit Profile
                    for (int j=0; j<editVBoxLabels.getChildren().size(); j++)
                    {
                        hboxTochangeName=(HBox)editVBoxLabels.getChildren().get(4*index+1);
                        labelToChange=(Label)hboxTochangeName.getChildren().get(0);
                        labelToChange.setText((String) cellEditEvent.getNewValue());

                        hboxTochangeName=(HBox)editVBoxLabels.getChildren().get(4*index+2);
                        labelToChange=(Label)hboxTochangeName.getChildren().get(0);
                        labelToChange.setText((String) cellEditEvent.getNewValue() + " Q");

                        hboxTochangeName=(HBox)editVBoxLabels.getChildren().get(4*index+3);
                        labelToChange=(Label)hboxTochangeName.getChildren().get(0);
                        labelToChange.setText((String) cellEditEvent.getNewValue() + " P");

                        hboxTochangeName=(HBox)editVBoxLabels.getChildren().get(4*index+4);
                        labelToChange=(Label)hboxTochangeName.getChildren().get(0);
                        labelToChange.setText((String) cellEditEvent.getNewValue() + " V");
                    }




                    // All three tables are refreshed so the headers and cells show the new name at
                    // once.
                    criterionTable.refresh();
                    variantTable.refresh();
                    profileTable.refresh();


                } else {
                    criterionTable.refresh();
                }
            } //if
        });
        //setting & adding listeners
        criterionWeight.setCellValueFactory(new PropertyValueFactory<>("weight"));
        criterionWeight.setEditable(true);
        criterionWeight.setCellFactory(editingCritWeight);
        // An accepted weight is stored with a comma turned into a point; for example, "2,5"
        // becomes "2.5". A refused weight is not stored, and the refresh in either branch puts the
        // stored weight back into the cell.
        criterionWeight.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            if (validation.isPositiveStr((String) cellEditEvent.getNewValue(), true))
            {
                ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent
                        .getTablePosition().getRow())).setWeight(((String)
                        cellEditEvent.getNewValue()).replace(",","."));
                criterionTable.refresh();
            }
            else{
                criterionTable.refresh();
            }
        }); //koniec zmiany wartosci wagi


        //setting & adding listeners
        criterionPreferenceType.setCellValueFactory(new PropertyValueFactory<>("PreferenceType"));
        criterionPreferenceType.setEditable(true);
        // Language 0 selects EditingChoice and any other value selects EditingChoicePL. No commit
        // handler is set for this column, so the default JavaFX commit handler of TableColumn
        // applies.
        if (language==0)
            criterionPreferenceType.setCellFactory(choiceFactory);
        else
            criterionPreferenceType.setCellFactory(choiceFactoryPL);
        criterionPreferenceType.setPrefWidth(150);

        criterionVeto.setCellValueFactory(new PropertyValueFactory<>("useVeto"));
        criterionVeto.setEditable(true);
        criterionVeto.setCellFactory(checkFactory);
        // After the flag is set, this criterion's veto entry in each profile is kept when
        // isPositiveStr accepts it. Any other entry becomes "0" when veto is switched on and "-"
        // when it is switched off, so profile data follows the flag.
        criterionVeto.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent
                    .getTablePosition().getRow())).setUseVeto((Boolean) cellEditEvent.getNewValue());
            //take care of Veto column in profiles
            //-,0 or any correct
            int index=cellEditEvent.getTablePosition().getRow();
            //for each profile set - or 0
            for (int i=0; i<profileGuiDataTri.size(); i++)
            {
                if ((Boolean) cellEditEvent.getNewValue())
                {
                    if (!(validation.isPositiveStr(profileGuiDataTri.get(i).getVeto().get(index), false)))
                    {
                        profileGuiDataTri.get(i).getVeto().set(index, "0");
                    }
                }
                else //if false
                {
                    if (!(validation.isPositiveStr(profileGuiDataTri.get(i).getVeto().get(index), false)))
                    {
                        profileGuiDataTri.get(i).getVeto().set(index, "-");
                    }
                }
            }
            profileTable.refresh();
            criterionTable.refresh();
        });

        //setting & adding listeners
        criterionUsage.setCellValueFactory(new PropertyValueFactory<>("useThisCrit"));
        criterionUsage.setEditable(true);
        criterionUsage.setMaxWidth(35);
        criterionUsage.setCellFactory(checkFactory);
        criterionUsage.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {
            ((Criterium) cellEditEvent.getTableView().getItems().get(cellEditEvent
                    .getTablePosition().getRow()))
                    .setUseThisCrit((Boolean) cellEditEvent.getNewValue());
            criterionTable.refresh();
        });

        //Data objects for the add criterion area (dummy objects)
        //TextFields
        addCriterionName = new TextField();
        addCriterionName.setPromptText(texts.name);
        addCriterionName.prefWidthProperty().bind(criterionName.widthProperty());

        addCriterionWeight = new TextField();
        addCriterionWeight.setPromptText(texts.weight);
        addCriterionWeight.prefWidthProperty().bind(criterionWeight.widthProperty());

        // Index 0 is texts.cost and index 1 is texts.gain. addCritToData maps the selected index
        // back to these texts, so the order here must match it.
        addCriterionPreferenceType = new ChoiceBox<>(FXCollections
                .observableArrayList(texts.cost, texts.gain));
        addCriterionPreferenceType.getSelectionModel().selectFirst();
        addCriterionPreferenceType.prefWidthProperty().bind(criterionPreferenceType.widthProperty());

        //add Criterion Button
        addCriterionButton=new Button(texts.addNewCritButton);
        addCriterionButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Criteria added from this row are used in the calculation and start without veto.
        addCriterionButton.setOnAction(event->{
            addCritToData(true,addCriterionName,addCriterionWeight, addCriterionPreferenceType,false);

        });

        criterionTable.getColumns().addAll(criterionUsage,criterionName,criterionWeight,criterionPreferenceType,criterionVeto);
        // The change marker is attached only after all five columns are in the table, so the loop
        // reaches each of them.
        for (TableColumn column : criterionTable.getColumns()) {
            column.addEventHandler(TableColumn.editCommitEvent(), editCommitted);
        }
        criterionTable.setItems(criteriumDataTri);
        criterionTable.setEditable(editable);
        criterionTable.setPlaceholder(new Label(""));

        //dodaj kryterium
        addCriterionFieldsBox.getChildren().addAll(addCriterionName,
                addCriterionWeight, addCriterionPreferenceType);


        //variants alternatives
        variantName=new TableColumn<>(texts.name);
        variantName.setSortable(false);

        // No commit handler is set for this column, so the default JavaFX commit handler of
        // TableColumn applies to name edits.
        variantName.setCellValueFactory(new PropertyValueFactory<>("name"));
        variantName.setEditable(true);
        variantName.setCellFactory(editingVarName);
        variantTable.getColumns().add(variantName);
        variantName.addEventHandler(TableColumn.editCommitEvent(), editCommitted);
        variantTable.setItems(variantDataTri);
        variantTable.setEditable(editable);
        variantTable.setPlaceholder(new Label(""));

        //dodaj wariant
        addVariantName= new TextField();
        addVariantName.setPromptText(texts.name);
        addVariantName.prefWidthProperty().bind(variantName.widthProperty());

        addAlternativeFieldsBox.getChildren().addAll(addVariantName);

        //button add Variant
        addVariantButton = new Button(texts.addNewVariantButt);
        addVariantButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Values are read from children 1 to n of the add row, n being the number of criteria, and
        // stored with commas turned into points. They are not checked here beyond each field's own
        // listener, so empty values can reach the data; the calculate button catches those. The
        // name must be non-empty and must differ from all existing names, because size()+1 skips
        // no row.
        addVariantButton.setOnAction(event -> {
            listOfCrits= new ArrayList<String>();
            //version with hbox children
            for (int i = 1; i < criteriumDataTri.size() + 1; i++)
            {//start from 1, index 0 is the name field
                toAdd = (TextField) addAlternativeFieldsBox.getChildren().get(i);
                System.out.println(toAdd.getText()+" toAdd");
                listOfCrits.add(toAdd.getText().replace(",", "."));
            }
            System.out.println(listOfCrits.size());
            if (validation.variantAlreadyExist(addVariantName.getText(),
                    variantDataTri, variantDataTri.size()+1, true) && validation.emptyTextField(addVariantName))
            {
                variantDataTri.add(new Variant(addVariantName.getText(), listOfCrits));
                variantTable.refresh();

                dataChanged();
                // On success every field of the row is cleared, the name included. On failure only
                // the name field is cleared and the typed values stay.
                for (int i = 0; i < addAlternativeFieldsBox.getChildren().size(); i++) {
                    toClear = (TextField) addAlternativeFieldsBox.getChildren().get(i);
                    toClear.clear();
                }
            }
            else
            {
                addVariantName.clear();
            }

            System.out.println(variantDataTri.size());
        });//koniec wariantu


        profileName=new TableColumn<>(texts.name);
        profileName.setSortable(false);

        profileName.setCellValueFactory(new PropertyValueFactory<>("name"));
        profileName.setEditable(true);
        profileName.setCellFactory(editingProfName);
        profileName.setPrefWidth(100);
        profileTable.getColumns().add(profileName);
        profileTable.setItems(profileGuiDataTri);
        // The profile table itself is read-only. Profiles change only through the add row, the two
        // dialogs and the delete button.
        profileTable.setEditable(false);
        profileTable.setPlaceholder(new Label(""));

        //dodaj profil
        addProfileName = new TextField();
        addProfileName.setPromptText(texts.name);
        addProfileName.prefWidthProperty().bind(profileName.widthProperty());

        // Name field of the dialogs. It sits in row 0 of editVBoxLabels, apart from addProfileName
        // in the inline add row.
        addProfileNameCopy = new TextField();
        addProfileNameCopy.setPromptText(texts.name);
        addProfileNameCopy.prefWidthProperty().bind(profileName.widthProperty());

        addProfileFieldsBox.getChildren().addAll(addProfileName);

        tempHBoxToAdd2= new HBox();
        Label label =new Label();
        label.setText(texts.name);
        label.setLabelFor(addProfileNameCopy);
        label.setPrefWidth(60);
        tempHBoxToAdd2.getChildren().addAll(label,addProfileNameCopy);
        tempHBoxToAdd2.setSpacing(30);
        editVBoxLabels.getChildren().add(tempHBoxToAdd2);



//editButton
        editProfileButton=new Button(texts.editProfileButton);
        editProfileButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Does nothing unless a row is selected. A JavaFX node has a single parent, so the shared
        // dialog rows are moved into a new HBox each time the dialog opens. Their fields are then
        // filled from the selected profile.
        editProfileButton.setOnAction(event -> {
            //selected profile
            selectedProfileGui=profileTable.getSelectionModel().getSelectedItem();

            //only if a profile row is selected
            if (profileTable.getSelectionModel().getSelectedIndex()>=0)
            {

            tempHBoxToAdd= new HBox();
            tempHBoxToAdd.getChildren().addAll(editVBoxLabels,editVBox);

            listOfValues2= new ArrayList<String>();
            listOfIndifferences2= new ArrayList<String>();
            listOfPreferences2= new ArrayList<String>();
            listOfVeto2= new ArrayList<String>();

            //buttons
            editButton= new Button(texts.applyChanges);
            editButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
            System.out.println("hereeeeeeeeeeeeeeeeeeeeeeee");
            System.out.println(editVBoxLabels.getChildren().size()+"labele");

            exitButton= new Button(texts.exit);

            //=============
            //set selected values to edit fields
            System.out.println(tempHBoxToAdd.getChildren().size()+" izeee");
            System.out.println(editVBoxLabels.getChildren().size()+" SIZ");
            //set label fields values
            HBox hBox;
            TextField textField;
            hBox=(HBox) editVBoxLabels.getChildren().get(0);
            textField=(TextField) hBox.getChildren().get(1);
            textField.setText(selectedProfileGui.getName());
            //values
            int whichCrit=0;
            // whichCrit grows at rows 1, 5, 9 and so on, so row i belongs to criterion (i+3)/4 in
            // integer division, and i%4 picks value, Q, P or V. For example, row 6 is the second
            // criterion's Q and is filled from getIndifference().get(1).
            for (int i=1; i<editVBoxLabels.getChildren().size(); ++i)
            {
                //which criterion
                if (i%4==1) {whichCrit++;}
                System.out.println(whichCrit+" Idx ");

                hBox=(HBox) editVBoxLabels.getChildren().get(i);
                textField=(TextField) hBox.getChildren().get(1);
                if (i%4 == 1)
                    textField.setText(selectedProfileGui.getValues().get(whichCrit-1));
                else if (i%4 == 2)
                    textField.setText(selectedProfileGui.getIndifference().get(whichCrit-1));
                else if (i%4 == 3)
                    textField.setText(selectedProfileGui.getPreference().get(whichCrit-1));
                else if (i%4 == 0)
                    textField.setText(selectedProfileGui.getVeto().get(whichCrit-1));
            }

        // Rows are checked in order, and once a field is refused (and cleared) the remaining rows
        // are skipped. Values must pass isCorrectDoubleStr, while Q and P must pass isPositiveStr.
        // A veto becomes "-" when its field is empty or "-" and the criterion has no veto;
        // otherwise it must be non-empty and pass isPositiveStr. correct is passed to the checks
        // only inside the if (correct) block, so it is true whenever they run.
        editButton.setOnAction(event1 -> {
            boolean correct=true;
            TextField textField2;
            HBox hBox2;
            int whichCritVeto=0;
            for (int i=1; i<addProfileFieldsBox.getChildren().size(); i++)
            {

                hBox2=(HBox)editVBoxLabels.getChildren().get(i);
                textField2 = (TextField)hBox2.getChildren().get(1);


                if (correct)
                {
                    if (i % 4 == 1)
                    {//values
                        whichCritVeto += 1;
                        if (validation.isCorrectDoubleStr(textField2.getText(), correct))
                            listOfValues2.add(textField2.getText().replace(",", "."));
                        else {
                            correct = false;
                            textField2.clear();
                        }
                    }
                    else if (i % 4 == 2)
                    {//indifference
                        if (validation.isPositiveStr(textField2.getText(), correct))
                            listOfIndifferences2.add(textField2.getText().replace(",", "."));
                        else {
                            correct = false;
                            textField2.clear();
                        }
                    }
                    else if (i % 4 == 3)
                    {//preference
                        if (validation.isPositiveStr(textField2.getText(), correct))
                            listOfPreferences2.add(textField2.getText().replace(",", "."));
                        else {
                            correct = false;
                            textField2.clear();
                        }

                    }
                    else if (i %4 == 0)
                    {//veto
                        //if empty or "-" and not useveto
                        if ((textField2.getText().trim().isEmpty() || textField2.getText().trim().equals("-")) &&
                                !criteriumDataTri.get(whichCritVeto-1).isUseVeto() ) {
                            listOfVeto2.add("-");
                        }
                        //if not empty and correct
                        else if (!textField2.getText().trim().isEmpty() &&
                                validation.isPositiveStr(textField2.getText(), correct))
                            listOfVeto2.add(textField2.getText().replace(",", "."));
                        else {
                            correct = false;
                            textField2.clear();

                        }

                    }
                }
            }//koniec dla ilosci kryteriow

            //sprawdzam nazwe profilu
            hBox2=(HBox)editVBoxLabels.getChildren().get(0);
            textField2 = (TextField)hBox2.getChildren().get(1);
            // The name check skips the selected profile's own row, so keeping the old name passes.
            // The name must also be non-empty.
            if (!validation.profileAlreadyExists(textField2.getText(), profileGuiDataTri, profileTable.getItems().indexOf(selectedProfileGui), true) ||
                    !validation.emptyTextField(textField2))
            {
                correct = false;
                textField2.clear();
            }

            //check the limits of criteria
            if (correct)
            {
                // A throwaway ProfileGui carries the collected lists into checkThresholdsTri,
                // which tests them against the criteria.
                temp = new ProfileGui(textField2.getText(),
                        listOfValues2,
                        listOfIndifferences2,
                        listOfPreferences2,
                        listOfVeto2);

                if (!validation.checkThresholdsTri(temp,criteriumDataTri))
                {
                    correct=false;
                }

            }




            // On success the selected profile takes the new name and the four lists. The dialog
            // closes whether or not the values were accepted, so refused input must be entered
            // again in a new dialog.
            if (correct)
            {
                selectedProfileGui.setName(textField2.getText());
                selectedProfileGui.setValues(listOfValues2);
                selectedProfileGui.setIndifference(listOfIndifferences2);
                selectedProfileGui.setPreference(listOfPreferences2);
                selectedProfileGui.setVeto(listOfVeto2);
                dataChanged();
                profileTable.refresh();
                editStage.close();
            }
            else
            {
                editStage.close();
            }


        });
            editProfilePane= new GridPane();
            scrollEditProfileInWindow = new ScrollPane();
            scrollEditProfileInWindow.setFitToWidth(true);


            tempHBoxToAdd.setSpacing(15);
            tempHBoxToAdd.setPadding(new Insets(10,20,10,20));
            System.out.println(editVBoxLabels.getChildren().size()+" SIX");
            editVBoxLabels.setSpacing(15);
            
            // More than 20 rows means at least five criteria (1 + 4·5 = 21 rows). Above that the
            // rows go into a scroll pane so they fit the fixed 400 by 750 window.
            if (editVBoxLabels.getChildren().size()>20){
                scrollEditProfileInWindow.setContent(tempHBoxToAdd);
                editProfilePane.add(scrollEditProfileInWindow, 1 , 1);
            }  
            else {
                editProfilePane.add(tempHBoxToAdd,1,1);
            }
            
            editProfilePane.add(editButton,1,2);




        sceneEdit= new Scene(editProfilePane, 400, 750);

        editStage= new Stage();
        // A new window-modal stage is created for each opening and owned by this screen's window,
        // so the main screen is blocked while the dialog is open.
        editStage.initModality(Modality.WINDOW_MODAL);
        editStage.initOwner(finishedView.getScene().getWindow());
        editStage.setResizable(false);
        editStage.setScene(sceneEdit);

        editStage.show();
    } //profile row selected
}); //koniec update profile button

        //button addProfile in window
        addProfileInWindow=new Button(texts.addProfileInWindow);
        addProfileInWindow.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Opens the same dialog rows as the edit button but does not fill them from a profile, so
        // the fields show whatever they last held. The checks match the edit dialog except for the
        // name check, which skips no row. On success a new profile and a category are appended.
        addProfileInWindow.setOnAction(event -> {
            //copy of addProfileFields
            tempHBoxToAdd= new HBox();
            tempHBoxToAdd.getChildren().addAll(editVBoxLabels,editVBox);

            listOfValues2= new ArrayList<String>();
            listOfIndifferences2= new ArrayList<String>();
            listOfPreferences2= new ArrayList<String>();
            listOfVeto2= new ArrayList<String>();

            //buttons
            addBtn= new Button(texts.addNewProfileButton);
            addBtn.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
            addBtn.setOnAction(event1 -> {
                boolean correct=true;
                TextField textField;
                HBox hBox;
                int whichCritVeto=0;
                for (int i=1; i<addProfileFieldsBox.getChildren().size(); i++)
                {

                    hBox=(HBox)editVBoxLabels.getChildren().get(i);
                    textField = (TextField)hBox.getChildren().get(1);


                    if (correct)
                    {
                        if (i % 4 == 1)
                        {//values
                            whichCritVeto += 1;
                            if (validation.isCorrectDoubleStr(textField.getText(), correct))
                                listOfValues2.add(textField.getText().replace(",", "."));
                            else {
                                correct = false;
                                textField.clear();
                            }
                        }
                        else if (i % 4 == 2)
                        {//indifference
                            if (validation.isPositiveStr(textField.getText(), correct))
                                listOfIndifferences2.add(textField.getText().replace(",", "."));
                            else {
                                correct = false;
                                textField.clear();
                            }
                        }
                        else if (i % 4 == 3)
                        {//preference
                            if (validation.isPositiveStr(textField.getText(), correct))
                                listOfPreferences2.add(textField.getText().replace(",", "."));
                            else {
                                correct = false;
                                textField.clear();
                            }

                        }
                        else if (i %4 == 0)
                        {//veto
                            //if empty or "-" and not useveto
                            if ((textField.getText().trim().isEmpty() || textField.getText().trim().equals("-")) &&
                                    !criteriumDataTri.get(whichCritVeto-1).isUseVeto() ) {
                                listOfVeto2.add("-");
                            }
                            //if not empty and correct
                            else if (!textField.getText().trim().isEmpty() &&
                                    validation.isPositiveStr(textField.getText(), correct))
                                listOfVeto2.add(textField.getText().replace(",", "."));
                            else {
                                correct = false;
                                textField.clear();

                            }

                        }
                    }
                }//koniec dla ilosci kryteriow

                //sprawdzam nazwe profilu
                hBox=(HBox)editVBoxLabels.getChildren().get(0);
                textField = (TextField)hBox.getChildren().get(1);
                // Same name check as in the edit dialog, but a new profile excludes no row, so the
                // index is past every row.
                if (!validation.profileAlreadyExists(textField.getText(), profileGuiDataTri, profileGuiDataTri.size()+1, true) ||
                        !validation.emptyTextField(textField))
                {
                    correct = false;
                    textField.clear();
                }

                //check the limits of criteria
                if (correct)
                {
                    temp = new ProfileGui(textField.getText(),
                            listOfValues2,
                            listOfIndifferences2,
                            listOfPreferences2,
                            listOfVeto2);

                    if (!validation.checkThresholdsTri(temp,criteriumDataTri))
                    {
                        correct=false;

                    }

                }




                if (correct)
                {
                    profileGuiDataTri.add(new ProfileGui(textField.getText(),
                            listOfValues2,
                            listOfIndifferences2,
                            listOfPreferences2,
                            listOfVeto2) );

                // A category is appended with each profile and numbered by the category count
                // before the add. For example, with categories 0 and 1 present, the new one is
                // numbered 2 and named texts.category followed by 2.
                categoryDataTri.add(new Category(categoryDataTri.size(), texts.category+categoryDataTri.size()));
                    dataChanged();
                    profileTable.refresh();
                    categoryTable.refresh();
                    editStage.close();
                }
                else
                {
                    editStage.close();
                }


            });
            editProfilePane= new GridPane();
            scrollEditProfileInWindow = new ScrollPane();
            scrollEditProfileInWindow.setFitToWidth(true);
            scrollEditProfileInWindow.setStyle("-fx-background-color: BEIGE;");

            tempHBoxToAdd.setSpacing(15);
            tempHBoxToAdd.setPadding(new Insets(10,20,10,20));
            tempHBoxToAdd.setStyle("-fx-background-color: BEIGE;");

            System.out.println(editVBoxLabels.getChildren().size()+" SIX");
            editVBoxLabels.setSpacing(15);

            if (editVBoxLabels.getChildren().size()>20){
                scrollEditProfileInWindow.setContent(tempHBoxToAdd);
                editProfilePane.add(scrollEditProfileInWindow, 1 , 1);
            }
            else {
                editProfilePane.add(tempHBoxToAdd,1,1);
            }

            editProfilePane.add(addBtn,1,2);




            editProfilePane.setStyle("-fx-background-color: BEIGE;");

            sceneEdit= new Scene(editProfilePane, 400, 750);

            editStage= new Stage();
            editStage.initModality(Modality.WINDOW_MODAL);
            editStage.initOwner(finishedView.getScene().getWindow());
            editStage.setResizable(false);
            editStage.setScene(sceneEdit);

            editStage.show();
        });

        //koniec editProfile and addProfileInWindow

        //button add Profile
        addProfileButton = new Button(texts.addNewProfileButton);
        addProfileButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Unlike the dialogs, this loop checks every field even after a failure and clears each
        // refused field. After the first failure, correct is false and is what gets passed to the
        // checks for the remaining fields. An empty veto field becomes "-" only when the criterion
        // has no veto, and a typed "-" is accepted only if isPositiveStr accepts it. No threshold
        // check runs here; checkThresholdsTri runs when calculating.
        addProfileButton.setOnAction(event -> {

            listOfValues= new ArrayList<>();
            listOfIndifferences= new ArrayList<>();
            listOfPreferences= new ArrayList<>();
            listOfVeto= new ArrayList<>();

            //tests==============================
            for (int j=0; j<addProfileFieldsBox.getChildren().size(); j++) {
                TextField tempTextField = (TextField) addProfileFieldsBox.getChildren().get(j);
                System.out.println(tempTextField.getText()+" z dod");
            }
            //end testss==============================

            int whichCritVeto=0;
            boolean correct=true;
            for (int i=1; i<addProfileFieldsBox.getChildren().size(); i++) { //start with 1
                toAdd = (TextField) addProfileFieldsBox.getChildren().get(i);

                System.out.println("To add "+toAdd.getText());

                if (i%4 == 1) {//values
                    whichCritVeto+=1;
                    if (validation.isCorrectDoubleStr(toAdd.getText(), correct))
                        listOfValues.add(toAdd.getText().replace(",","."));
                    else{
                        correct=false;
                        toAdd.clear();
                    }
                }

                 else if (i%4 == 2) {//indifference
                    if (validation.isPositiveStr(toAdd.getText(), correct))
                        listOfIndifferences.add(toAdd.getText().replace(",","."));
                    else{
                        correct=false;
                        toAdd.clear();
                    }
                }

                else if (i%4 == 3) {//preference
                    if (validation.isPositiveStr(toAdd.getText(), correct))
                        listOfPreferences.add(toAdd.getText().replace(",","."));
                    else{
                        correct=false;
                        toAdd.clear();
                    }

                } //veto
                else if (i %4 == 0) {
                    //if not empty and correct or if using veto and not empty
                    if (!toAdd.getText().trim().isEmpty() &&
                            validation.isPositiveStr(toAdd.getText(), correct))
                        listOfVeto.add(toAdd.getText().replace(",","."));
                        //if empty and not useveto
                   else if (toAdd.getText().trim().isEmpty() && criteriumDataTri.get(whichCritVeto-1).isUseVeto() == false) {
                       listOfVeto.add("-");
                   } //if value not allowed or empty and veto
                   else{
                        correct=false;
                        //if empty and useveto - show alert
                        if (toAdd.getText().trim().isEmpty() && criteriumDataTri.get(whichCritVeto-1).isUseVeto() )
                        {
                        validation.showError(Alert.AlertType.ERROR, texts.incorrectThresholds,
                                texts.fillVeto+texts.on+criteriumDataTri.get(whichCritVeto-1).getName());
                        }
                        toAdd.clear();
                        }
                    }

                }


            // Same name rule as the other add paths: the name must be non-empty and unlike every
            // existing profile name.
            if (!validation.profileAlreadyExists(addProfileName.getText(), profileGuiDataTri,
                    profileGuiDataTri.size()+1, true) || !validation.emptyTextField(addProfileName))
            {
                    correct=false;
                    addProfileName.clear();
            }



            // On success all add-row fields are cleared and a category is appended, keeping one
            // category more than there are profiles. The new profile shows up in the table through
            // the observable list without a refresh.
            if (correct) {
                profileGuiDataTri.add(new ProfileGui(addProfileName.getText(), listOfValues, listOfIndifferences, listOfPreferences, listOfVeto));
                //clear the add profile fields
                for (int j = 0; j < addProfileFieldsBox.getChildren().size(); j++) {
                    toClear = (TextField) addProfileFieldsBox.getChildren().get(j);
                    toClear.clear();
                }
                //add category
                categoryDataTri.add(new Category(categoryDataTri.size(), texts.category+categoryDataTri.size()));
                dataChanged();

                //tests==============================
                System.out.println(Arrays.toString(listOfValues.toArray()));
                System.out.println(Arrays.toString(listOfIndifferences.toArray()));
                System.out.println(Arrays.toString(listOfPreferences.toArray()));
                System.out.println(Arrays.toString(listOfVeto.toArray()));
                //end of tests =========================================

            }
        });
        //koniec profilu


        //delete buttons
        //delete criterion
        deleteCriterion=new Button(texts.deleteCrit);
        deleteCriterion.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // The criterion leaves the list first. Then the variant add row and the profile field rows
        // are cut back to their name entries, and both tables are rebuilt from the remaining
        // criteria. The rebuild appends one set of fields per criterion, so it relies on that
        // reset; values typed in the add rows are lost.
        deleteCriterion.setOnAction(event -> {
            if (criterionTable.getSelectionModel().getSelectedItem()!=null)
            {
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.deleteAsk,
                        texts.deleteConfirm+": "+criterionTable.getSelectionModel().getSelectedItem().getName()+"?");
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes,cancelButton);
                result=alert.showAndWait();
                if (result.get()==yes) {
                    selectedCriterium = criterionTable.getSelectionModel().getSelectedItem();
                    // The position is 1-based to match the column numbering. For example, deleting
                    // the second criterion gives 2, and the removal then drops entry 1 of each
                    // alternative and profile.
                    index = criterionTable.getItems().indexOf(selectedCriterium) + 1;
                    criteriumDataTri.remove(selectedCriterium);
                    //czyscic ekrany po usunieciu usunac ze screena wariantu
                    addAlternativeFieldsBox.getChildren().clear();
                    addAlternativeFieldsBox.getChildren().add(addVariantName);
                    //czyscic ekrany po usunieciu usunac ze screena profilu
                    addProfileFieldsBox.getChildren().clear();
                    editVBoxLabels.getChildren().clear();
                    editVBox.getChildren().clear();
                    editVBox.getChildren().add(addProfileNameCopy);
                    addProfileFieldsBox.getChildren().add(addProfileName);

                    tempHBoxToAdd2= new HBox();
                    Label label1 =new Label();
                    label1.setText(texts.name);
                    label1.setLabelFor(addProfileNameCopy);
                    tempHBoxToAdd2.getChildren().addAll(label1,addProfileNameCopy);
                    tempHBoxToAdd2.setSpacing(30);
                    editVBoxLabels.getChildren().add(tempHBoxToAdd2);
                    //delete column from tables - variant&profile
                    removeColumnFromVariantTable(index);
                    removeColumnFromProfileTable(index);
                    dataChanged();
                    criterionTable.refresh();
                }
            }
        });

        //delete variant
        deleteVariantButton=new Button(texts.deleteVariant);
        deleteVariantButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        deleteVariantButton.setOnAction(event -> {
            if (variantTable.getSelectionModel().getSelectedItem()!=null)
            {
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.deleteAsk,
                        texts.deleteConfirm+": "+variantTable.getSelectionModel().getSelectedItem().getName());
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes,cancelButton);
                result=alert.showAndWait();
                if (result.get()==yes) {
                    selectedVariant = variantTable.getSelectionModel().getSelectedItem();
                    // The table's items are variantDataTri, so this removes the alternative from
                    // the shared data.
                    variantTable.getItems().remove(selectedVariant);
                    dataChanged();
                }
            }
        });

        //pressed delete profile
        deleteProfileButton=new Button(texts.deleteProfile);
        deleteProfileButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        deleteProfileButton.setOnAction(event -> {
            if (profileTable.getSelectionModel().getSelectedItem()!=null)
            {
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.deleteAsk,
                        texts.deleteConfirm+": "+profileTable.getSelectionModel().getSelectedItem()
                                .getName()+"?"+texts.deleteCategoryInDeleteProfile);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes,cancelButton);
                result=alert.showAndWait();
                if (result.get()==yes) {
                    selectedProfileGui = profileTable.getSelectionModel().getSelectedItem();
                    profileTable.getItems().remove(selectedProfileGui);
                    // The last category is removed, not one tied to the profile, so the category
                    // count keeps pace with the profile count. The confirmation text warns about
                    // this.
                    categoryDataTri.remove(categoryDataTri.size()-1);
                    dataChanged();
                }
            }
        });

        //loading file and adding columns
        //adding columns
        for(int i=0; i< criteriumDataTri.size(); i++)
        {
            addColumnToVariantTable(criteriumDataTri.get(i).getName(),i+1);
            addColumnToProfileTable(criteriumDataTri.get(i).getName(),i+1);
        }//end loading file and adding columns


        scrollAddCriterion.setContent(addCriterionFieldsBox);
        manageCriterionBox.getChildren().addAll(addCriterionButton,deleteCriterion);

        scrollVariantTable.setContent(variantTable);

        scrollAddVariant.setContent(addAlternativeFieldsBox);
        manageVariantBox.getChildren().addAll(addVariantButton, deleteVariantButton);

        scrollProfileTable.setContent(profileTable);
        // The profile table's preferred width follows the variant table's scroll pane, so both
        // lower tables share one width.
        profileTable.prefWidthProperty().bind(scrollVariantTable.prefWidthProperty());
        scrollAddProfile.setContent(addProfileFieldsBox);
        scrolleditProfile.setContent(editProfileFieldsBox);


        manageProfileBox.getChildren().addAll(addProfileButton,addProfileInWindow ,deleteProfileButton, editProfileButton);

        calculateElectreTri=new Button(texts.calculate);
        calculateElectreTri.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // The checks run in stages, and each stage runs only while correctData is still true. Of
        // the empty-data checks only the first empty list is reported. The variant, criterion and
        // profile checks stop at the first failing row.
        calculateElectreTri.setOnAction(event -> {
            correctData=true;
            System.out.println("TU tak");

            //first error:fill necessary fields
            if (profileGuiDataTri.size()==0)
            {
                correctData=false;
                validation.showError(Alert.AlertType.ERROR, texts.empty,
                        texts.dataNotCorrect+texts.emptyProfileData);
            }
            else if (variantDataTri.size()==0)
            {
                correctData=false;
                validation.showError(Alert.AlertType.ERROR, texts.empty,
                        texts.dataNotCorrect+texts.emptyAlternativeData);
            }
            else if (criteriumDataTri.size()==0)
            {
                correctData=false;
                validation.showError(Alert.AlertType.ERROR, texts.empty,
                        texts.dataNotCorrect+texts.emptyCritData);
            }
            else if (categoryDataTri.size()==0)
            {
                correctData=false;
                validation.showError(Alert.AlertType.ERROR, texts.empty,
                        texts.dataNotCorrect+texts.emptyCategoryData);
            }
            System.out.println("tu2");

            //second error: give a correct variant alternative values
            if (correctData) {
                for (int i = 0; i < variantDataTri.size(); i++) {
                    if (!validation.isVariantCorrectForCalculation(variantDataTri.get(i))) {
                        correctData = false;


                        break;
                    }
                }
            }
            System.out.println("tu3");

            // third error: give a correct criteria values and at least one selected
            if (correctData) {
                //one error to find
                int counter=0;
                for(int i=0;i<criteriumDataTri.size();i++) {
                    if (criteriumDataTri.get(i).isUseThisCrit())
                    {
                        counter=counter+1;
                    }
                    //check each criterion
                    if (!validation.isCriteriumCorrectForCalculationTri(criteriumDataTri.get(i)))
                    {
                    correctData=false;
                    break;
                    }
                }
                if (counter==0)
                {
                    correctData=false;
                    validation.showError(Alert.AlertType.ERROR, texts.empty,
                            texts.noCriteriumSelected);
                }
            }

            //fourth for profiles thresholds
            //create list of boolean varables to which criterion veto is used - for verification
            criteriaVeto= new ArrayList<>();
            // The veto flags are collected whether or not earlier stages failed, but only the
            // profile check below reads them.
            for (int j=0; j<criteriumDataTri.size(); j++)
            {
                criteriaVeto.add(criteriumDataTri.get(j).isUseVeto());
            }

            System.out.println("tu4");
            //for each profile check correct Values
            if (correctData)
            {
                for (int i=0; i<profileGuiDataTri.size(); i++)
                {

                    //if loop fails to find one or multiple profile incorrect
                    if (!validation.isProfileCorrectForCalculations(profileGuiDataTri.get(i), criteriaVeto))
                    {
                        correctData=false;
                        break;
                    }


                }

                }
            //fifth check names of profiles are unique
                if (correctData)
                {
                    // Each row is checked against the others by passing its own index as the row
                    // to skip. These loops do not stop early, so two profiles both named A each
                    // fail and two alerts appear.
                    for (int i=0; i<profileGuiDataTri.size(); i++)
                    {

                        //if name not correct - do not allow calculations
                        if (!validation.profileAlreadyExists(profileGuiDataTri.get(i)
                                .getName(),
                                profileGuiDataTri,
                                i,
                                false))
                        {
                            System.out.println(profileGuiDataTri.get(i).getName());
                            System.out.println(i);
                            System.out.println(profileGuiDataTri.size());
                            System.out.println("+++++++++++++++++++++");
                            correctData=false;
                            validation.showError(Alert.AlertType.ERROR, texts.profileAlreadyExists,
                                    texts.repeatedProfileName+profileGuiDataTri.get(i).getName());
                        }


                    }

                }

            //sixth check alternatives names
            if (correctData)
            {
                // Same pairwise name check for alternatives, with one alert per clashing row.
                for (int i=0; i<variantDataTri.size(); i++)
                {

                    //if name not correct - do not allow calculations
                    if (!validation.variantAlreadyExist(variantDataTri.get(i)
                            .getName(),
                            variantDataTri,
                            i,
                            false))
                    {
                        correctData=false;
                        validation.showError(Alert.AlertType.ERROR, texts.variantAlreadyExist,
                                texts.repeatedVariantName+variantDataTri.get(i).getName());
                    }


                }

            }

            //seventh check criteria names
            if (correctData)
            {
                // Same pairwise name check for criteria.
                for (int i=0; i<criteriumDataTri.size(); i++)
                {

                    //if name not correct - do not allow calculations
                    if (!validation.criteriumAlreadyExists(criteriumDataTri.get(i)
                            .getName(),
                            criteriumDataTri,
                            i,
                            false))
                    {
                        correctData=false;
                        validation.showError(Alert.AlertType.ERROR, texts.critAlreadyExist,
                                texts.repeatedCriteriumName+criteriumDataTri.get(i).getName());
                    }


                }

            }

            //7a check categories names
            if (correctData)
            {
                // Same pairwise name check for categories, which are not checked for duplicates
                // when renamed.
                for (int i=0; i<categoryDataTri.size(); i++)
                {

                    //if name not correct - do not allow calculations
                    if (!validation.categoryAlreadyExist(categoryDataTri.get(i)
                                    .getName(),
                            categoryDataTri,
                            i,
                            false))
                    {
                        correctData=false;
                        validation.showError(Alert.AlertType.ERROR, texts.categoryAlreadyExist,
                                texts.repeatedCategoryName+categoryDataTri.get(i).getName());
                    }


                }

            }

            //8 check profiles thresholds
            if (correctData)
            {
                // Thresholds are checked once per profile against the current criteria, stopping
                // at the first profile that fails.
                for (int i=0; i<profileGuiDataTri.size(); i++)
                {

                    //check thresholds for each profile
                    if (!validation.checkThresholdsTri(profileGuiDataTri.get(i),criteriumDataTri))
                    {
                        correctData=false;
                        break;
                    }


                }

            }

            System.out.println("tu5");
            if (correctData)
            {
                // An empty lambda field is sent as 0.0, and a comma becomes a point. Typed values
                // have already been limited to at most 1 by the field's listener.
                lambdaToSave="0.0";
                //actions, profiles, criterions without errors
                if (!lambda.getText().trim().isEmpty())
                    lambdaToSave=lambda.getText().replace(",",".");
                System.out.println("tu6");
                // Validation converts the GUI rows into the Action, Criterion and Profile objects
                // that ElectreTRI takes. Categories are copied into a plain list.
                listOfActions=validation.castOnActions(variantDataTri);
                System.out.println("tu7");
                listOfCriterions=validation.castOnCriterions(criteriumDataTri);
                System.out.println("tu8");
                System.out.println(profileGuiDataTri.size());
                listOfCategories=new ArrayList<>(categoryDataTri);
                System.out.println("tu10");
                // One veto flag per entry of listOfCriterions, read from the converted criteria,
                // for castOnProfiles to use.
                boolean[] useVetoForProfiles =new  boolean[listOfCriterions.size()];
                for (int i=0; i<listOfCriterions.size(); i++)
                {
                    //set true if use veto
                    useVetoForProfiles[i]=listOfCriterions.get(i).isUseVeto();
                }
                listOfProfiles=validation.castOnProfiles(profileGuiDataTri, useVetoForProfiles);
                System.out.println("tu9");
                System.out.println(Arrays.toString(useVetoForProfiles));

                //all correct - calculate
                electreTRI.setCriteria(listOfCriterions);
                electreTRI.setActions(listOfActions);
                electreTRI.setProfiles(listOfProfiles);
                electreTRI.setCategories(listOfCategories);
                electreTRI.setLambda(Double.valueOf(lambdaToSave));
                electreTRI.calculateAll();
                System.out.println(" TU");
                //go to next view
                newTabViewTri =new NewTabViewTri(stage, language,criteriumDataTri, variantDataTri, profileGuiDataTri,
                        categoryDataTri, electreTRI, separator, false, false, false, true);
                stage.getScene().setRoot(newTabViewTri.getFinished());

            }
        });
        //turn back to main menu button
        backToMainMenu=new Button(texts.backToMain);
        backToMainMenu.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // A saved screen goes straight back, and so does an untouched one: no alternatives,
        // criteria or profiles and only the default category. Otherwise the user is asked: yes
        // saves and leaves, no leaves without saving, and cancel stays.
        backToMainMenu.setOnAction(event -> {
        mainAppView=new MainAppView(stage, language);
        if (saved)
        {
            stage.getScene().setRoot(mainAppView.getMainVBOX());
        }
        else {//if not saved and no error working on the file
            if (variantDataTri.size()==0 && criteriumDataTri.size()==0 &&profileGuiDataTri.size()==0 &&
                    categoryDataTri.size()==1)
            {
                stage.getScene().setRoot(mainAppView.getMainVBOX());
            }
            else {
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.askToSave, texts.saveBeforeEdit);
                alert.setHeaderText("");
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancelButton);
                resultBtn = alert.showAndWait();
                if (resultBtn.get() == yes) {
                    // A missing lambda is set to 0.5 so the saved project always carries one.
                    if(electreTRI.getLambda()==null) {
                        electreTRI.setLambda(0.5);
                    }
                    // A full save happens only when all four parts have data and there is more
                    // than the default category; otherwise only the data is written.
                    if (criteriumDataTri.size() != 0 && variantDataTri.size() != 0 && profileGuiDataTri.size() != 0 && categoryDataTri.size()>1) {
                        saveOnlyData = false;
                    }
                    else
                        saveOnlyData = true;
                    validation.saveProjectTri(stage, criteriumDataTri, variantDataTri, categoryDataTri, profileGuiDataTri, electreTRI, saveOnlyData);
                    mainAppView = new MainAppView(stage, language);
                    stage.getScene().setRoot(mainAppView.getMainVBOX());
                } else if (resultBtn.get() == no) {
                    mainAppView = new MainAppView(stage, language);
                    stage.getScene().setRoot(mainAppView.getMainVBOX());
                }
            }
        }
        });




        //button to edit data
        editData=new Button(texts.editData);
        editData.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        // Builds the editable view before asking. It is shown when the screen is saved, after a
        // save, or when the user declines to save; cancel stays on this screen.
        editData.setOnAction(event -> {

        newTabViewTri=new NewTabViewTri(stage, language,criteriumDataTri, variantDataTri,
                profileGuiDataTri,
                categoryDataTri, electreTRI,
                separator, true, false,true,true
        );

                if (saved)
                {
                    stage.getScene().setRoot(newTabViewTri.getFinished());
                }
                //if unsaved data
                else {
                    //ask to save
                    alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveFile, texts.askToSaveBeforeEditing);
                    alert.getButtonTypes().clear();
                    alert.getButtonTypes().addAll(yes, no, cancelButton);
                    result = alert.showAndWait();
                    if (result.get() == no) {
                        stage.getScene().setRoot(newTabViewTri.getFinished());
                    } else if (result.get() == yes) {
                        // A full save only when calculation results are present. Every change
                        // to the data clears them.
                        if (electreTRI.getAggregatedConcordanceAB() != null) {
                            saveOnlyData = false;
                        }
                        else
                            saveOnlyData = true;

                        validation.saveProjectTri(stage, criteriumDataTri, variantDataTri, categoryDataTri, profileGuiDataTri, electreTRI, saveOnlyData);
                        stage.getScene().setRoot(newTabViewTri.getFinished());
                    }

                }

    });

        //properties of boxes and part sections
        if (editable)
        {
            manageCriterionBox.setSpacing(15);
        manageProfileBox.setSpacing(15);
        manageVariantBox.setSpacing(15);


        buttonsPart.setSpacing(15);
        criterionPart.getChildren().addAll(criterionTable,scrollAddCriterion,manageCriterionBox);
        alternativePart.getChildren().addAll(variantTable,scrollAddVariant,manageVariantBox);
        profilePart.getChildren().addAll(profileTable,scrollAddProfile,manageProfileBox);
        tablesPart.getChildren().addAll(criterionPart,categoryTable);
        AnchorPane.setLeftAnchor(criterionPart,0.0);
        AnchorPane.setRightAnchor(categoryTable,0.0);

        criterionPart.setMaxHeight(stage.getHeight()*2/10);
        categoryTable.setMaxHeight(stage.getHeight()*2/10);

        buttonsPart.getChildren().addAll(calculateElectreTri,backToMainMenu);
        emptyBox.setPrefHeight(30);
        finishedView.setSpacing(30);
        finishedView.setPadding(new Insets(20,20,20,20));
        finishedView.getChildren().addAll(lambdapart,tablesPart,alternativePart,profilePart,emptyBox,buttonsPart); }
        else {
            // Read-only layout: lambda as a label, tables without add rows, the variant and
            // profile tables inside scroll panes, and buttons to edit the data or go back.
            buttonsPart.setSpacing(15);
            lambdaAfterCalc= new Label(texts.lambda+"     "+electreTRI.getLambda()+"       ");
            lambdaAfterCalc.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");
            criterionPart.getChildren().addAll(criterionTable);
            alternativePart.getChildren().addAll(scrollVariantTable);
            profilePart.getChildren().addAll(scrollProfileTable);
            tablesPart.getChildren().addAll(criterionPart,categoryTable);
            AnchorPane.setLeftAnchor(criterionPart,0.0);
            AnchorPane.setRightAnchor(categoryTable,0.0);

            criterionPart.setMaxHeight(stage.getHeight()*2/7);
            categoryTable.setMaxHeight(stage.getHeight()*2/7);

            buttonsPart.getChildren().addAll(editData,backToMainMenu);
            emptyBox.setPrefHeight(30);
            finishedView.setSpacing(30);
            finishedView.setPadding(new Insets(20,20,20,20));
            finishedView.getChildren().addAll(lambdaAfterCalc,tablesPart,alternativePart,profilePart,emptyBox,buttonsPart);
        }

    } //koniec konstruktora

    //end constructor
    //methods

    //condition to add new column - peek if actually new table
    public void addColumnToVariantTable(String name, final int nr) {
        //if new criterium, add to variants default text to avoid null
        for (int i=0; i<variantDataTri.size(); i++)
        {
            selectedVariant= variantDataTri.get(i);
            if (selectedVariant.getCriteriums().size()<nr)
            {
                selectedVariant.getCriteriums().add(texts.wrongText);
            }
        }

        TableColumn tempColumn = new TableColumn<>(name);
        tempColumn.setSortable(false);
        tempColumn.setId("crit" + nr);

        tempColumn.setEditable(true);
        tempColumn.setCellValueFactory(new Callback<TableColumn.CellDataFeatures, ObservableValue>() {
            @Override
            public ObservableValue call(TableColumn.CellDataFeatures cellDataFeatures) {

                // The value is looked up on each call by the fixed position nr-1 that was captured
                // when the column was built.
                selectedVariant=(Variant) cellDataFeatures.getValue();
                return selectedVariant.getXcriterium(nr-1);
            }
        });
        tempColumn.setCellFactory(editingCritValueInVariant);
        TableColumn finalTempColumn = tempColumn;
        // A refused text leaves the data alone and sets the field correct to false. An accepted
        // text is stored with a comma turned into a point, at the column's current index minus
        // one, looked up at commit time. Both cases refresh, so the cell shows the stored value.
        tempColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> {

            if (!validation.isCorrectDoubleStr((String) cellEditEvent.getNewValue(), true))
                {
                    correct=false;
                }
                else{
                    ((Variant) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setXcriterium(variantTable.getColumns().indexOf(finalTempColumn) - 1, ((String) cellEditEvent.getNewValue()).replace(",", "."));
                }
                    criterionTable.refresh();
                    variantTable.refresh();



        });//end edit on commit
        variantTable.getColumns().add(tempColumn);
        tempColumn.addEventHandler(TableColumn.editCommitEvent(), editCommitted);

        // This criterion's field in the add-variant row clears itself when a non-empty text fails
        // isCorrectDoubleStr, so values are checked as they are typed.
        TextField tempTextField = new TextField();
        tempTextField.setPromptText(name);
        tempTextField.textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
               if (!newValue.isEmpty())
               {
                   if (!validation.isCorrectDoubleStr(newValue, true))
                   {
                       tempTextField.clear();
                   }
               }
            }//koniec sprawdzenia wartosci
        });
        tempTextField.prefWidthProperty().bind(tempColumn.widthProperty());
        // The field is appended at the end of the row. That lines up with column nr only when
        // columns are added in criterion order, which is how the constructor, addCritToData and
        // the rebuild call this method.
        addAlternativeFieldsBox.getChildren().add(tempTextField);
        stage.show();

        tempColumn = null;
    }



    /**
     * Adds the value column for criterion nr (1-based), pads shorter profiles with
     * texts.wrongText, and appends the matching add-row field and dialog row. The commit handler
     * stores the text at entry nr-1 without a check. The new fields take the width of the profile
     * name column.
     */
    public void addValueColumnToProfileTable(String name, final int nr) {
        System.out.println(name+" val");
        System.out.println(nr);

        for (int i=0; i<profileGuiDataTri.size(); i++)
        {
            System.out.println(profileGuiDataTri.size());

            profileGuiNew= profileGuiDataTri.get(i);
            if (profileGuiNew.getValues().size()<nr)
            {
                profileGuiNew.getValues().add(texts.wrongText);
            }
        }
        TableColumn newColumn = new TableColumn<>(name);
        newColumn.setSortable(false);
        newColumn.setId("crit" + nr);

        newColumn.setEditable(true);
        newColumn.setPrefWidth(100);
        newColumn.setCellValueFactory(new Callback<TableColumn.CellDataFeatures, ObservableValue>() {
            @Override
            public ObservableValue call(TableColumn.CellDataFeatures cellDataFeatures) {

                profileGuiNew =(ProfileGui) cellDataFeatures.getValue();
                return profileGuiNew.getXvalue(nr-1);
            }
        });
        newColumn.setCellFactory(editingValueinProfile);
        newColumn.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent ->  ((ProfileGui) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setXvalue(nr-1,(String) cellEditEvent.getNewValue()));
        profileTable.getColumns().add(newColumn);

        //new krytTextField

        TextField addNewKryt = new TextField();
        addNewKryt.setPromptText(name);
        addNewKryt.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        TextField addNewKrytCopy = new TextField();
        addNewKrytCopy.setPromptText(name);
        addNewKrytCopy.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        addProfileFieldsBox.getChildren().addAll(addNewKryt);
        editVBox.getChildren().addAll(addNewKrytCopy);

        tempHBoxToAdd2= new HBox();
        Label label =new Label();
        label.setText(name);
        label.setLabelFor(addNewKrytCopy);
        label.setPrefWidth(60);
        tempHBoxToAdd2.getChildren().addAll(label,addNewKrytCopy);
        tempHBoxToAdd2.setSpacing(30);
        editVBoxLabels.getChildren().add(tempHBoxToAdd2);

        stage.show();

    }

    /**
     * Same as the value column, but for the Q entries in the indifference list, with " Q" added to
     * header, prompt and label.
     */
    public void addQColumnToProfileTable(String name, final int nr) {
        System.out.println(name+" Q");
        System.out.println(nr);

        for (int i=0; i<profileGuiDataTri.size(); i++)
        {
            System.out.println(profileGuiDataTri.size());

        profileGuiNew=profileGuiDataTri.get(i);
            if (profileGuiNew.getIndifference().size()<nr)
            {
                profileGuiNew.getIndifference().add(texts.wrongText);
            }
        }
        TableColumn newColumnQ = new TableColumn<>(name+" Q");
        newColumnQ.setSortable(false);
        newColumnQ.setId("crit" + nr);

        newColumnQ.setEditable(true);
        newColumnQ.setPrefWidth(100);
        newColumnQ.setCellValueFactory(new Callback<TableColumn.CellDataFeatures, ObservableValue>() {
            @Override
            public ObservableValue call(TableColumn.CellDataFeatures cellDataFeatures) {

                profileGuiNew=(ProfileGui) cellDataFeatures.getValue();
                return profileGuiNew.getXindifference(nr-1);
            }
        });
        newColumnQ.setCellFactory(editingValueinProfile);
        newColumnQ.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> ((ProfileGui) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setXindifference(nr-1,(String) cellEditEvent.getNewValue()));
        profileTable.getColumns().add(newColumnQ);

        //new krytTextField Q
        TextField addNewKrytQ = new TextField();
        addNewKrytQ.setPromptText(name+" Q");
        addNewKrytQ.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        TextField addNewKrytQCopy = new TextField();
        addNewKrytQCopy.setPromptText(name+" Q");
        addNewKrytQCopy.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        addProfileFieldsBox.getChildren().addAll(addNewKrytQ);

        tempHBoxToAdd2= new HBox();
        Label label =new Label();
        label.setText(name+" Q");
        label.setLabelFor(addNewKrytQCopy);
        label.setPrefWidth(60);
        tempHBoxToAdd2.getChildren().addAll(label,addNewKrytQCopy);
        tempHBoxToAdd2.setSpacing(30);
        editVBoxLabels.getChildren().add(tempHBoxToAdd2);

        stage.show();
    }

    /**
     * Same as the value column, but for the P entries in the preference list, with " P" added to
     * header, prompt and label.
     */
    public void addPColumnToProfileTable(String name, final int nr) {
        System.out.println(name+" P");
        System.out.println(nr);

        for (int i=0; i<profileGuiDataTri.size(); i++)
        {
            System.out.println(profileGuiDataTri.size());

            profileGuiNew=profileGuiDataTri.get(i);
            if (profileGuiNew.getPreference().size()<nr)
            {
                profileGuiNew.getPreference().add(texts.wrongText);
            }
        }
        TableColumn newColumnP = new TableColumn<>(name+" P");
        newColumnP.setSortable(false);
        newColumnP.setId("crit" + nr);

        newColumnP.setEditable(true);
        newColumnP.setPrefWidth(100);
        newColumnP.setCellValueFactory(new Callback<TableColumn.CellDataFeatures, ObservableValue>() {
            @Override
            public ObservableValue call(TableColumn.CellDataFeatures cellDataFeatures) {

                profileGuiNew=(ProfileGui) cellDataFeatures.getValue();
                return profileGuiNew.getXpreference(nr-1);
            }
        });
        newColumnP.setCellFactory(editingValueinProfile);
        newColumnP.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> ((ProfileGui) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setXpreference(nr-1,(String) cellEditEvent.getNewValue()));
        profileTable.getColumns().add(newColumnP);

        //new krytTextField P
        TextField addNewKrytP = new TextField();
        addNewKrytP.setPromptText(name+" P");
        addNewKrytP.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        TextField addNewKrytPCopy = new TextField();
        addNewKrytPCopy.setPromptText(name+" P");
        addNewKrytPCopy.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        addProfileFieldsBox.getChildren().addAll(addNewKrytP);

        tempHBoxToAdd2= new HBox();
        Label label =new Label();
        label.setText(name+" P");
        label.setLabelFor(addNewKrytPCopy);
        label.setPrefWidth(60);
        tempHBoxToAdd2.getChildren().addAll(label,addNewKrytPCopy);
        tempHBoxToAdd2.setSpacing(30);
        editVBoxLabels.getChildren().add(tempHBoxToAdd2);

        stage.show();
    }

    /**
     * Same as the value column, but for the V entries in the veto list, with " V" added to header,
     * prompt and label.
     */
    public void addVColumnToProfileTable(String name, final int nr) {
        System.out.println(name+" V");
        System.out.println(nr);

        for (int i=0; i<profileGuiDataTri.size(); i++)
        {
            System.out.println(profileGuiDataTri.size());

            profileGuiNew=profileGuiDataTri.get(i);
            if (profileGuiNew.getVeto().size()<nr)
            {
                profileGuiNew.getVeto().add(texts.wrongText);
            }
        }
        TableColumn newColumnV = new TableColumn<>(name+" V");
        newColumnV.setSortable(false);
        newColumnV.setId("crit" + nr);

        newColumnV.setEditable(true);
        newColumnV.setPrefWidth(100);
        newColumnV.setCellValueFactory(new Callback<TableColumn.CellDataFeatures, ObservableValue>() {
            @Override
            public ObservableValue call(TableColumn.CellDataFeatures cellDataFeatures) {

                profileGuiNew =(ProfileGui) cellDataFeatures.getValue();
                return profileGuiNew.getXveto(nr-1);
            }
        });
        newColumnV.setCellFactory(editingValueinProfile);
        newColumnV.setOnEditCommit((EventHandler<TableColumn.CellEditEvent>) cellEditEvent -> ((ProfileGui) cellEditEvent.getTableView().getItems().get(cellEditEvent.getTablePosition().getRow())).setXveto(nr-1,(String) cellEditEvent.getNewValue()));
        System.out.println(nr+" jejuuuuuu");
        profileTable.getColumns().add(newColumnV);

        //new krytTextField V
        TextField addNewKrytV = new TextField();
        addNewKrytV.setPromptText(name+" V");
        addNewKrytV.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        TextField addNewKrytVCopy = new TextField();
        addNewKrytVCopy.setPromptText(name+" V");
        addNewKrytVCopy.prefWidthProperty().bind(profileTable.getColumns().get(0).widthProperty());

        addProfileFieldsBox.getChildren().addAll(addNewKrytV);

        tempHBoxToAdd2= new HBox();
        Label label =new Label();
        label.setText(name+" V");
        label.setLabelFor(addNewKrytVCopy);
        label.setPrefWidth(60);
        tempHBoxToAdd2.getChildren().addAll(label,addNewKrytVCopy);
        tempHBoxToAdd2.setSpacing(30);
        editVBoxLabels.getChildren().add(tempHBoxToAdd2);

        stage.show();
    }

    /**
     * Calls the four builders in value, Q, P, V order. The profile table, the add row and the
     * dialog rows all rely on that order for the 4c+1 to 4c+4 layout.
     */
    public void addColumnToProfileTable(String name, final int nr){
        addValueColumnToProfileTable(name, nr);
        addQColumnToProfileTable(name,nr);
        addPColumnToProfileTable(name,nr);
        addVColumnToProfileTable(name,nr);
    }

    //index starts at 1
    public void removeColumnFromVariantTable(int index)
    {
        //first I have to remove column from Variants - criterionDataTri
        for (int i=0; i<variantDataTri.size(); i++)
        {
            Variant variant = variantDataTri.get(i);
            variant.removeXcriterium(index-1);
        }

        TableColumn firstCol =(TableColumn) variantTable.getColumns().get(0);
        firstCol.setSortable(false);
        variantTable.getColumns().clear();
        variantTable.getColumns().add(firstCol);

        for(int i=0; i< criteriumDataTri.size(); i++)
        {
            addColumnToVariantTable(criteriumDataTri.get(i).getName(),i+1);
        }
        stage.show();
    }
    /**
     * Each profile drops the four entries at index-1 (value, Q, P, V). Then the columns past the
     * name are rebuilt, which also re-appends the add-row fields and dialog rows, so the caller
     * must reset those containers first.
     */
    public void removeColumnFromProfileTable(int index)
    {
        //first I have to remove column from profiles
        for (int i=0; i<profileGuiDataTri.size(); i++)
        {
            ProfileGui profileGui = profileGuiDataTri.get(i);

            profileGui.removeXvalue(index-1);
            profileGui.removeXindifference(index-1);
            profileGui.removeXpreference(index-1);
            profileGui.removeXveto(index-1);

        }

        TableColumn firstCol =(TableColumn) profileTable.getColumns().get(0);
        firstCol.setSortable(false);
        profileTable.getColumns().clear();
        profileTable.getColumns().add(firstCol);

        for(int i=0; i< criteriumDataTri.size(); i++)
        {
            addColumnToProfileTable(criteriumDataTri.get(i).getName(),i+1);
        }
        stage.show();
    }

    /**
     * Checks stop at the first problem. A non-empty weight that fails isPositiveStr clears the
     * weight field. An empty name shows an alert. A duplicate name clears the name field; size()+1
     * skips no row. An empty weight is allowed and replaced through replaceEmptyWeight. The
     * criterion is appended, and its columns are numbered size(), its 1-based position. The
     * preference choice is not reset.
     */
    public void addCritToData (boolean useThis,TextField addCriterionName,
                               TextField addCriterionWeight,ChoiceBox addCriterionPreferenceType,
                               boolean useVeto)
    {
        boolean correct=true;
        String gaincost;
        // Selection index 0 gives texts.cost and any other index gives texts.gain, matching the
        // order of the choice box items.
        if (addCriterionPreferenceType.getSelectionModel().getSelectedIndex()==0)
        {
            gaincost=texts.cost;
        }
        else gaincost=texts.gain;
        if (!addCriterionWeight.getText().trim().isEmpty()&& !validation.isPositiveStr(addCriterionWeight.getText(), correct))
        {
            correct=false;
            addCriterionWeight.clear();
        }
        else if (addCriterionName.getText().trim().isEmpty())
        {
            correct=false;
            validation.showError(Alert.AlertType.ERROR, texts.wrongNameTitle,texts.empty);
        }
        else if (!validation.criteriumAlreadyExists(addCriterionName.getText(),
                criteriumDataTri,
                criteriumDataTri.size()+1, true)) {
            correct=false;
            addCriterionName.clear();
        }

        if (correct)
        {
            criteriumDataTri.add(new Criterium(useThis,
                    addCriterionName.getText(),
                    validation.replaceEmptyWeight(addCriterionWeight),
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "",
                    gaincost,
                    useVeto,
                    false));
            // The profile and variant builders each append to their own containers, so they can
            // run in either order, but both must run after the criterion is in the list so size()
            // is its position.
            addColumnToProfileTable(addCriterionName.getText(),criteriumDataTri.size());
            addColumnToVariantTable(addCriterionName.getText(),criteriumDataTri.size());
            dataChanged();

            addCriterionName.clear();

            addCriterionWeight.clear();

        }
    }//add crit to crit data


    //getters & setters
    public VBox getFinishedView() {
        return finishedView;
    }

    /**
     * Called on every change to the data: the window asks to save again, and the results of the
     * older data are dropped, so a save writes the data alone until the next calculation.
     */
    private void dataChanged() {
        saved=false;
        electreTRI.setAggregatedConcordanceAB(null);
    }

    /**
     * False after any change made through this screen since the last save here, or from the start
     * when the screen was created with savedIn false.
     */
    public boolean isSaved() {
        return saved;
    }

    /**
     * Overrides the flag that the back and edit buttons check before asking whether to save.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
