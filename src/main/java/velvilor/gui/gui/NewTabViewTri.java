/*
 * Builds the Electre Tri window and handles every way of leaving it. The constructor hands the
 * shared observable lists and the ElectreTRI object to ProfilesAndAlternativeView for the data
 * tab. When results are to be shown, it also builds twelve result tabs from the same object.
 * Import, open and switch actions first go through askToSave, then build a fresh window through
 * showTri or NewTabView and install it as the scene root, so each successful load replaces this
 * whole view. The saved state lives in the data view, which save, askToSave and the close handler
 * all query.
 */
package velvilor.gui.gui;

import velvilor.IO.Parser;
import velvilor.IO.ProjectData;
import velvilor.electre.Category;
import velvilor.electre.Electre1s;
import velvilor.electre.ElectreTRI;
import velvilor.gui.gui.results.AssignmentAlt;
import velvilor.gui.gui.results.AssignmentCat;
import velvilor.gui.gui.results.ComparisonToProfile;
import velvilor.gui.gui.results.CredibilityAB;
import velvilor.gui.gui.results.CredibilityBA;
import velvilor.gui.gui.results.Visualization;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * Main Electre Tri window: a menu bar for saving, importing and switching to 1s, plus the data tab
 * and twelve result tabs.
 */
public class NewTabViewTri {
    //glowny vbox okna
    private VBox finished;
    /**
     * Created with the window's language; it shows errors, writes the project and converts between
     * engine objects and table rows.
     */
    private Validation validation;

    /**
     * Localized labels for the menus, tabs, buttons and dialogs, chosen by language.
     */
    private ConstText texts;
    /**
     * Holds the data tab first, then any result tabs; its height follows the stage height through
     * a binding.
     */
    private TabPane tabViewPane;

    //flaga czy modyfikowano wartosci, czy istnieje zapisany plik, czy byl modyfikowany po zapisie
    private boolean editable;
    /**
     * When true, every result tab title gets a leading "*"; the flag is read only by addTab.
     */
    private boolean edited;
    /**
     * Handed to the data view, which holds the flag from then on: a save sets it, and a change to
     * the data clears it.
     */
    private boolean saved;
    //jezeli wczytano gotowy projekt
    private boolean showResults;

    /**
     * The same list objects are handed to the data view and are read here by save, askToSave, the
     * close handler and the result tabs.
     */
    private ObservableList<Criterium> criteriumData;
    private ObservableList<Variant> variantData;
    private ObservableList<ProfileGui> profileData;
    private ObservableList<Category> categoryData;
    private Stage stage;
    private ProfilesAndAlternativeView profilesAndAlternativeView;
    private String separator;
    /**
     * The result tabs take their arrays from this object, and save fills a missing lambda with 0.5
     * before writing.
     */
    private ElectreTRI electreTRI;
    /**
     * Passed to every window built from here, so switching method or loading data keeps the
     * language.
     */
    private int language;

    /**
     * The three buttons are reused by both confirmation dialogs, and the returned result is
     * compared with them by identity, so each dialog must be given these same instances.
     */
    private ButtonType yes;
    private ButtonType no;
    private ButtonType cancel;
    /**
     * Rebuilt for each confirmation; only the latest dialog is kept in this field.
     */
    private Alert alert;
    private Alerts alerts = new Alerts();

    private MenuBar menuBar;
    private Menu fileMenu;
    private MenuItem importData;
    private MenuItem importDataFolder;
    private MenuItem openProject;
    private MenuItem saveFile;
    private Menu switchElectreMenu;
    private MenuItem switchElectre1sWithData;
    private MenuItem switchElectre1sWithoutData;

    private Tab dataTab;
    /**
     * Applied to the import chooser, so that chooser lists .csv, .xml and .utx files.
     */
    private FileChooser.ExtensionFilter extensionFilter = new FileChooser.ExtensionFilter("data files", "*.csv", "*.xml", "*.utx");
    /**
     * Filled by addResultTabs and read by shown, whose size test uses the variant count.
     */
    private ArrayList<String> variantsNames = new ArrayList<>();
    private ArrayList<String> profilesNames = new ArrayList<>();

    /**
     * Builds the whole Electre Tri window. editableIn, savedIn and editedIn are also handed to
     * ProfilesAndAlternativeView. showResultsIn decides whether the result tabs are filled.
     */
    public NewTabViewTri(Stage stageIn, int languageIn, ObservableList<Criterium> criteriumDataIn, ObservableList<Variant> variantDataIn,
                         ObservableList<ProfileGui> profileDataIn, ObservableList<Category> categoryDataIn, ElectreTRI electreTRIIn,
                         String separatorIn, boolean editableIn, boolean savedIn, boolean editedIn, boolean showResultsIn) {
        // The window is built in full before any handler can run; finished gets the menu bar and
        // tab pane last.
        finished = new VBox();
        finished.setStyle("-fx-background-color: BEIGE;");
        stage = stageIn;
        language = languageIn;
        texts = new ConstText(language);
        validation = new Validation(language);
        criteriumData = criteriumDataIn;
        variantData = variantDataIn;
        profileData = profileDataIn;
        categoryData = categoryDataIn;
        electreTRI = electreTRIIn;
        separator = separatorIn;
        editable = editableIn;
        saved = savedIn;
        edited = editedIn;
        showResults = showResultsIn;
        tabViewPane = new TabPane();
        tabViewPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
        tabViewPane.prefHeightProperty().bind(stage.heightProperty());
        yes = new ButtonType(texts.yes);
        no = new ButtonType(texts.no);
        // With CANCEL_CLOSE data the dialogs can be closed from their title bar, and JavaFX then
        // returns this button as the result.
        cancel = new ButtonType(texts.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);

        menuBar = new MenuBar();
        fileMenu = new Menu(texts.file);
        importData = new MenuItem(texts.importData);
        importDataFolder = new MenuItem(texts.importDataFolder);
        openProject = new MenuItem(texts.openProject);
        saveFile = new MenuItem(texts.saveFile);
        fileMenu.getItems().addAll(importData, importDataFolder, openProject, saveFile);
        switchElectreMenu = new Menu(texts.switchElectre);
        switchElectre1sWithData = new MenuItem(texts.switchElectre1sWithData);
        switchElectre1sWithoutData = new MenuItem(texts.switchElectre1sWithoutData);
        switchElectreMenu.getItems().addAll(switchElectre1sWithData, switchElectre1sWithoutData);
        menuBar.getMenus().addAll(fileMenu, switchElectreMenu);

        // The flags given here only seed the data view; from then on the saved state is read back
        // through isSaved, not from this class's field.
        profilesAndAlternativeView = new ProfilesAndAlternativeView(stage, criteriumData, variantData, profileData, categoryData,
                electreTRI, language, editable, separator, saved, edited);
        dataTab = new Tab(texts.dataTab, profilesAndAlternativeView.getFinishedView());
        tabViewPane.getTabs().add(dataTab);
        // Without results the window has only the data tab.
        if (showResults) {
            addResultTabs();
        }

        //zapisywanie jako
        saveFile.setOnAction(event -> {
            // Saving is refused only when both lists are empty; criteria without variants, or
            // variants without criteria, can still be saved.
            if (criteriumData.size() == 0 && variantData.size() == 0) {
                validation.showError(Alert.AlertType.ERROR, texts.wrongValueTitle, texts.notCorrectTosave);
            } else {
                if (save()) {
                    // The data view is marked saved only when the write reports success, so after
                    // a failed save the next prompt still appears.
                    profilesAndAlternativeView.setSaved(true);
                }
            }
        });

        //import data csv
        importData.setOnAction(event -> {
            // Cancel in the save prompt stops the import before any chooser opens.
            if (!askToSave()) {
                return;
            }
            FileChooser fileChooser = new FileChooser();
            File tempFile = new File(System.getProperty("user.home"));
            fileChooser.setInitialDirectory(tempFile);
            fileChooser.getExtensionFilters().add(extensionFilter);
            fileChooser.setTitle(texts.importData);
            File file = fileChooser.showOpenDialog(stage);
            if (file != null) {
                Parser parser = new Parser();
                // The window's separator splits delimited files, and nothing on screen changes
                // until showTri swaps the window.
                parser.parseFile(file.getPath(), separator);
                ProjectData projectData = parser.getProjectData();
                ObservableList<Criterium> criteriumDataImported = projectData.getCriteriumData();
                for (Criterium criterium : criteriumDataImported) {
                    // Only "COST" becomes the localized cost label, and every other value becomes gain.
                    criterium.setPreferenceType(criterium.getPreferenceType().equals("COST") ? texts.cost : texts.gain);
                }
                // A fresh engine object is used because imported files carry no profiles,
                // categories or results; lambda stays unset unless the file gave a concordance
                // level, e.g. "0.7" becomes 0.7.
                ElectreTRI electreTRIImported = new ElectreTRI();
                if (projectData.getConcordanceLevel() != null) {
                    electreTRIImported.setLambda(Double.valueOf(projectData.getConcordanceLevel()));
                }
                // The project name and directory return to their initial values, so saving the
                // imported data does not write into a project opened earlier.
                Validation.setProjectName(Validation.getInitialProjectName());
                Validation.setProjectDirectory(Validation.getInitialProjectDirectory());
                // Profiles and categories start empty, and the final false keeps the result tabs
                // out.
                showTri(criteriumDataImported, projectData.getVariantData(), FXCollections.observableArrayList(),
                        FXCollections.observableArrayList(), electreTRIImported, false);
            }
        });

        //import data from folder
        importDataFolder.setOnAction(event -> {
            if (!askToSave()) {
                return;
            }
            DirectoryChooser directoryChooser = new DirectoryChooser();
            directoryChooser.setInitialDirectory(new File(System.getProperty("user.home")));
            directoryChooser.setTitle(texts.importDataFolder);
            // A null file means the dialog was dismissed, and nothing changes.
            File file = directoryChooser.showDialog(stage);
            if (file != null) {
                // The project name is the parent of the chosen method folder.
                openProjectData(file);
            }
        });

        //odczyt projektu
        openProject.setOnAction(event -> {
            if (!askToSave()) {
                return;
            }
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle(texts.openProject);
            // mkdir creates only the last folder of the path and does nothing when it already
            // exists, so the chooser gets an existing start directory as long as its parent
            // exists.
            File tempFile = new File(Validation.getInitialProjectDirectory());
            tempFile.mkdir();
            fileChooser.setInitialDirectory(tempFile);
            fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("project files", "*.xd"));
            File file = fileChooser.showOpenDialog(stage);
            if (file != null) {
                openProjectData(file);
            }
        });

        //switch electre to 1s with data
        switchElectre1sWithData.setOnAction(event -> {
            if (!askToSave()) {
                return;
            }
            // The same criterion and variant lists move to the Electre 1s window; profiles,
            // categories and any Tri results are dropped, and a new Electre1s starts without
            // results.
            NewTabView newTabView = new NewTabView(stage, language, criteriumData, variantData, new Electre1s(), separator, true, false, false, false);
            stage.getScene().setRoot(newTabView.getFinished());
        });

        //switch electre to 1s without data
        switchElectre1sWithoutData.setOnAction(event -> {
            if (!askToSave()) {
                return;
            }
            // Both lists start empty, so nothing from this window is carried over.
            NewTabView newTabView = new NewTabView(stage, language, FXCollections.observableArrayList(), FXCollections.observableArrayList(),
                    new Electre1s(), separator, true, false, false, false);
            stage.getScene().setRoot(newTabView.getFinished());
        });

        //zamykanie okna, opytac sie czy zapisac
        stage.setOnCloseRequest(event -> {
            // When both lists are empty the window closes without a prompt.
            if (criteriumData.size() != 0 || variantData.size() != 0) {
                if (!profilesAndAlternativeView.isSaved()) {
                    alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.closing, texts.closingConfirm);
                    alert.getButtonTypes().clear();
                    alert.getButtonTypes().addAll(yes, no, cancel);
                    Optional<ButtonType> result = alert.showAndWait();
                    // Yes saves and then closes, even when the save reports failure.
                    if (result.get() == yes) {
                        save();
                    } else if (result.get() != no) {
                        // Cancel keeps the window open.
                        event.consume();
                        return;
                    }
                }
            }
            // The stage is closed here and the request consumed, so the closing runs through this
            // handler alone.
            stage.close();
            event.consume();
        });

        finished.getChildren().addAll(menuBar, tabViewPane);
    }

    /**
     * Saves the project, with the results when they were calculated.
     * @return true when the project was written
     */
    private boolean save() {
        // A project is never written with a missing lambda; 0.5 is stored instead and stays set on
        // the object.
        if (electreTRI.getLambda() == null) {
            electreTRI.setLambda(0.5);
        }
        // The last argument is true when no aggregated concordance exists, which marks results
        // that were never calculated.
        return validation.saveProjectTri(stage, criteriumData, variantData, categoryData, profileData, electreTRI,
                electreTRI.getAggregatedConcordanceAB() == null);
    }

    /**
     * Offers to save unsaved data before the window is left.
     * @return false when the user cancels, and the window is not to be left
     */
    private boolean askToSave() {
        // The prompt appears only for unsaved, non-empty data; otherwise leaving goes ahead at
        // once.
        if (!profilesAndAlternativeView.isSaved() && (criteriumData.size() != 0 || variantData.size() != 0)) {
            alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveBeforeEdit, texts.askToSave);
            alert.getButtonTypes().clear();
            alert.getButtonTypes().addAll(yes, no, cancel);
            Optional<ButtonType> result = alert.showAndWait();
            if (result.get() == yes) {
                // Yes lets the caller go on even when the save fails, since only cancel makes this
                // method return false.
                save();
            }
            return result.get() != cancel;
        }
        return true;
    }

    /**
     * Opens the Electre Tri part of a project file or method folder. Like the start screen, the
     * parsed object is taken only when it was calculated.
     */
    private void openProjectData(File file) {
        // The same Parser reads a .xd project file and a method folder.
        Parser parser = new Parser();
        parser.parseFile(file.getPath(), separator);
        ElectreTRI electreTRIRead = parser.getProjectData().getElectreTRI();
        // A project without an Electre Tri part is refused, and one the parser marked invalid
        // shows the parser's own message.
        if (electreTRIRead == null) {
            validation.showError(Alert.AlertType.ERROR, texts.wrongMethod, texts.noElectreTRI);
        } else if (!electreTRIRead.getValid()) {
            validation.showError(Alert.AlertType.ERROR, texts.error, electreTRIRead.getErrorMessage());
        } else {
            // Each list starts empty and stays empty when the read object lacks that part.
            ObservableList<Criterium> criteriumDataRead = FXCollections.observableArrayList();
            ObservableList<Variant> variantDataRead = FXCollections.observableArrayList();
            ObservableList<ProfileGui> profileDataRead = FXCollections.observableArrayList();
            ObservableList<Category> categoryDataRead = FXCollections.observableArrayList();
            if (electreTRIRead.getCriteria() != null) {
                criteriumDataRead = validation.castOnCriteriumGui(electreTRIRead.getCriteria());
            }
            if (electreTRIRead.getActions() != null) {
                variantDataRead = validation.castOnVariantGui(electreTRIRead.getActions());
            }
            // castOnProfileGui needs at least one profile
            if (electreTRIRead.getProfiles() != null && !electreTRIRead.getProfiles().isEmpty()) {
                profileDataRead = validation.castOnProfileGui(electreTRIRead.getProfiles());
            }
            if (electreTRIRead.getCategories() != null) {
                categoryDataRead = FXCollections.observableArrayList(electreTRIRead.getCategories());
            }
            // Results are kept only when calculated; otherwise the window gets a fresh object. In
            // both cases lambda is copied or set to 0.5.
            ElectreTRI electreTRIShown = electreTRIRead.getCalculated() ? electreTRIRead : new ElectreTRI();
            electreTRIShown.setLambda(electreTRIRead.getLambda() != null ? electreTRIRead.getLambda() : 0.5);
            // For /data/cars/cars.xd the name is cars and the directory /data; the method folder
            // /data/cars/electreTRI gives the same name and directory.
            Validation.setProjectName(file.getParentFile().getName());
            Validation.setProjectDirectory(file.getParentFile().getParentFile().getPath());
            // The result tabs appear only when the read object was calculated.
            showTri(criteriumDataRead, variantDataRead, profileDataRead, categoryDataRead, electreTRIShown, electreTRIRead.getCalculated());
        }
    }

    /**
     * Builds the next Tri window as editable, not saved and not edited; only the results flag
     * depends on the caller.
     */
    private void showTri(ObservableList<Criterium> criteria, ObservableList<Variant> variants, ObservableList<ProfileGui> profiles,
                         ObservableList<Category> categories, ElectreTRI electreTRIShown, boolean results) {
        NewTabViewTri newTabViewTri = new NewTabViewTri(stage, language, criteria, variants, profiles, categories,
                electreTRIShown, separator, true, false, false, results);
        // Replacing the root keeps the same stage, so the close handler set by the new window
        // replaces this one's.
        stage.getScene().setRoot(newTabViewTri.getFinished());
    }

    /**
     * Adds the result tabs, titled with a leading "*" when the data were edited after the
     * calculation.
     */
    private void addResultTabs() {
        // The names are computed before any tab, since shown and every Matrix read them.
        variantsNames = validation.getVariantsName(variantData);
        profilesNames = validation.getProfilesName(profileData);
        // Only active criteria are offered in the per-criterion tabs.
        ArrayList activeCrits = validation.getActiveNames(criteriumData);

        // AB tabs put variants in rows and profiles in columns; the BA tabs swap the two.
        addTab(texts.concordanceABTab, byCriterion(electreTRI.getConcordanceAB(), activeCrits, variantsNames, profilesNames));
        addTab(texts.concordanceBATab, byCriterion(electreTRI.getConcordanceBA(), activeCrits, profilesNames, variantsNames));
        addTab(texts.aggregatedConcordanceABTab, shown(new Matrix(electreTRI.getAggregatedConcordanceAB(), variantsNames, profilesNames, stage)));
        addTab(texts.aggregatedConcordanceBATab, shown(new Matrix(electreTRI.getAggregatedConcordanceBA(), profilesNames, variantsNames, stage)));
        addTab(texts.discordanceABTab, byCriterion(electreTRI.getDiscordanceAB(), activeCrits, variantsNames, profilesNames));
        addTab(texts.discordanceBATab, byCriterion(electreTRI.getDiscordanceBA(), activeCrits, profilesNames, variantsNames));
        // The credibility, comparison, visualization and assignment tabs build their own grids
        // from the table lists and the result arrays.
        addTab(texts.credibilityABTab, new CredibilityAB(variantData, profileData, electreTRI.getCredibilityAB()).getGridPane());
        addTab(texts.credibilityBATab, new CredibilityBA(variantData, profileData, electreTRI.getCredibilityBA()).getGridPane());
        addTab(texts.comparisonToProfile, new ComparisonToProfile(stage, variantData, profileData, electreTRI.getPreferenceRelations()).getGridPane());
        addTab(texts.visualizationTab, new Visualization(stage, criteriumData, variantData, profileData, language).getGridPane());
        // Both assignment tabs get the same pessimistic and optimistic arrays.
        addTab(texts.assignmentAltTab, new AssignmentAlt(stage, variantData, categoryData,
                electreTRI.getPessimisticAssignmentToClasses(), electreTRI.getOptimisticAssignmentToClasses()).getGridPane());
        addTab(texts.assignmentCatTab, new AssignmentCat(stage, variantData, categoryData,
                electreTRI.getPessimisticAssignmentToClasses(), electreTRI.getOptimisticAssignmentToClasses()).getGridPane());
    }

    private void addTab(String title, Node content) {
        // With edited true, a tab titled Credibility shows as *Credibility.
        tabViewPane.getTabs().add(new Tab(edited ? "*" + title : title, content));
    }

    /**
     * A matrix above 15 variants is shown in its scroll pane.
     */
    private Node shown(Matrix matrix) {
        // The test always counts variants, even for matrices with profiles in rows: 16 variants
        // give the scroll pane, 15 give the plain matrix.
        return variantsNames.size() > 15 ? matrix.getScrollPane() : matrix.getMatrix();
    }

    /**
     * A box of the active criteria above the matrix of the chosen one.
     */
    private GridPane byCriterion(Double[][][] values, ArrayList activeCrits, ArrayList rows, ArrayList columns) {
        // Row 0 holds the choice box and row 1 the matrix.
        GridPane pane = new GridPane();
        ChoiceBox choiceBox = new ChoiceBox(FXCollections.observableArrayList(activeCrits));
        // Selecting the first entry makes the box agree with the index 0 matrix built next.
        choiceBox.getSelectionModel().selectFirst();
        pane.add(choiceBox, 0, 0);
        pane.add(shown(new Matrix(values, rows, columns, 0, stage)), 0, 1);
        // On each change the pane is cleared and rebuilt with the same choice box and a new matrix
        // for the chosen position among the active criteria, e.g. the second active name selects
        // index 1.
        choiceBox.getSelectionModel().selectedIndexProperty().addListener((observableValue, oldIndex, newIndex) -> {
            pane.getChildren().clear();
            pane.add(choiceBox, 0, 0);
            pane.add(shown(new Matrix(values, rows, columns, newIndex.intValue(), stage)), 0, 1);
        });
        return pane;
    }

    public VBox getFinished() {
        return finished;
    }
}
