/*
 * Builds the main window for one project: a menu bar above eight tabs, where the first tab edits
 * criteria and variants and the other seven show results held by electre1s. The constructor wires
 * everything at once. Menu actions save the project, import a data file or folder, open a project
 * file, or switch to the Tri view, and all but save can end by building a fresh view that becomes
 * the scene root. Before leaving, the import and switch actions ask about saving when the data
 * view reports unsaved data and at least one list has entries. The saved flag lives in the data
 * view and is reached through isSaved and setSaved. Result tabs get content only when showResults
 * is true, and then only the selected tab holds a node.
 */
package velvilor.gui.gui;

import velvilor.IO.Parser;
import velvilor.IO.ProjectData;
import velvilor.electre.Category;
import velvilor.electre.Electre1s;
import velvilor.electre.ElectreTRI;
import velvilor.gui.graph.GuiGraph;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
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
import javafx.stage.WindowEvent;

/**
 * New instances are created by this class itself on import and open, always with the same stage,
 * language and separator, so those carry over when the view changes.
 */
public class NewTabView {
    //glowny vbox okna
    private VBox finished;
    /**
     * Language-bound helper used for error dialogs, saving, and turning parsed criteria and
     * actions into GUI rows. The project name and directory go through its static methods instead,
     * so every view shares them.
     */
    private Validation validation;

    /**
     * Localized labels for menus, tabs and dialog buttons, and for the cost and gain preference
     * types given to imported criteria, all chosen by language.
     */
    private ConstText texts;
    private TabPane tabViewPane;

    //flaga czy modyfikowano wartosci, czy istnieje zapisany plik, czy byl modyfikowany po zapisie
    private boolean editable;
    /**
     * Read only in the constructor, to star the result tabs, and passed on to the data view.
     */
    private boolean edited;
    /**
     * Handed to the data view, which holds the flag from then on.
     */
    private boolean saved;

    /**
     * The same list object is handed to the data view. The size checks before saving, importing,
     * switching and closing read it here.
     */
    private ObservableList<Criterium> criteriumData;
    /**
     * Shared with the data view like the criteria list. Its names also label the rows and columns
     * of every result matrix.
     */
    private ObservableList<Variant> variantData;
    /**
     * Shared by every view built from this one. Later views replace its scene root and its close
     * handler.
     */
    private Stage stage;
    private CritsAndVariantsView critsAndVariantsView;
    /**
     * Passed unchanged to the parser, the data view and every view built from here.
     */
    private String separator;
    /**
     * Reassigned by the import and open handlers just before they build the next view.
     * withoutResults reads the lambda from whatever this field holds at that moment.
     */
    private Electre1s electre1s;
    /**
     * Alert results are compared by identity, so the checks must use these same ButtonType objects
     * that are added to each alert.
     */
    private ButtonType yes;
    //button zeby sie zapytac czy zapisac przed otworzeniem zapisu
    private ButtonType no;
    //button anulujacy
    private ButtonType cancel;

    private Menu fileMenu;
    private MenuBar menuBar;
    private MenuItem saveFile;
    private MenuItem importData;
    private MenuItem importDataFolder;
    private MenuItem importProject;

    /**
     * Index passed to ConstText, Validation, GuiGraph and every new view, so all of them show the
     * same language.
     */
    private int language;
    private Tab critsAndVariantTab;
    private Tab aggregatedConcordanceTab;
    private Tab aggregatedConcordanceAfterLambdaTab;
    private Tab concordanceTab;
    private Tab discordanceTab;
    private Tab outrankingTab;
    private Tab outrankingGraphTab;
    private Tab finalGraphTab;

    /**
     * Public and never filled by the code here. The switch without data hands the criterion and
     * variant lists to the Tri view, and both switches hand over the profile and category lists.
     */
    public ObservableList<Criterium> criteriumDataTri = FXCollections.observableArrayList();
    public ObservableList<Variant> variantDataTri = FXCollections.observableArrayList();
    public ObservableList<ProfileGui> profileDataTri = FXCollections.observableArrayList();
    public ObservableList<Category> categoryDataTri = FXCollections.observableArrayList();
    private Menu switchElectreMenu;
    private MenuItem switchToTriWithData;
    private MenuItem switchToTriWithoutData;

    /**
     * Passed to saveProject, where true means only input data is written. Two rules set it: the
     * save item checks for a discordance matrix, and the ask-before-leaving prompts check whether
     * both lists have entries.
     */
    private boolean saveOnlyData;
    private Alert alert;
    private Alerts alerts = new Alerts();
    /**
     * Raw Optional holding the ButtonType the user picked in the last confirmation alert.
     */
    private Optional result;
    private FileChooser fileChooser;
    private DirectoryChooser directoryChooser;
    private File file;
    private Parser parser;
    private ProjectData projectData;
    /**
     * The next view built by an import or open. Once it is the scene root, this instance is no
     * longer shown.
     */
    private NewTabView newTabView;
    /**
     * Filter for the data-file import chooser. It offers csv, xml and utx files under one entry.
     */
    private FileChooser.ExtensionFilter extensionFilter = new FileChooser.ExtensionFilter("data files", "*.csv", "*.xml", "*.utx");
    private ObservableList<Criterium> criteriumDataImported;
    private ObservableList<Variant> variantDataImported;
    /**
     * Used only by the open-project handler. The two import handlers declare a local variable of
     * the same name instead.
     */
    private File tempFile;

    //jezeli wczytano gotowy projekt
    private boolean showResults;

    /**
     * Both graphs are built only when showResults is true and are kept, so their grids can be
     * re-attached on each visit to their tab.
     */
    private GuiGraph outrankingGraph;
    private GuiGraph finalGraph;
    private GridPane concordancePane;

    /**
     * Names of active criteria, in the order the choice box lists them. The selected position in
     * that list is the index given to the concordance Matrix.
     */
    private ArrayList<String> activeCrits = new ArrayList<>();
    private ArrayList<String> variantsNames = new ArrayList<>();
    private ObservableList listOfActive;
    private ChoiceBox choiceBox;

    /**
     * Built once in the constructor when results are shown. Only the concordance matrix is rebuilt
     * later, whenever a different criterion is chosen.
     */
    private Matrix concordanceMatrix;
    private Matrix discordanceMatrix;
    private Matrix outrankingMatrix;
    private Matrix aggregatedConcordanceMatrix;
    private Matrix aggregatedConcordanceAfterLambdaMatrix;

    private NewTabViewTri newTabViewTri;
    /**
     * One ElectreTRI per view, handed to whichever Tri view either switch builds.
     */
    private ElectreTRI electreTRI = new ElectreTRI();

    /**
     * With showResultsIn true, electre1s must already hold its outranking and acyclic graphs and
     * all result matrices, because their getters are read at once and getVertices is called on the
     * graphs. savedIn and editedIn go to the data view, and editedIn also stars the result tabs.
     */
    public NewTabView(Stage stageIn, int languageIn, ObservableList<Criterium> criteriumDataIn, ObservableList<Variant> variantDataIn, Electre1s electre1sIn, String separatorIn, boolean editableIn, boolean savedIn, boolean editedIn, boolean showResultsIn) {
        finished = new VBox();
        finished.setStyle("-fx-background-color: BEIGE;");
        showResults = showResultsIn;
        language = languageIn;
        texts = new ConstText(language);
        validation = new Validation(language);
        criteriumData = criteriumDataIn;
        variantData = variantDataIn;
        editable = editableIn;
        edited = editedIn;
        saved = savedIn;
        stage = stageIn;
        separator = separatorIn;
        electre1s = electre1sIn;
        tabViewPane = new TabPane();
        tabViewPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
        // The tab pane's preferred height follows the stage height, so it grows and shrinks with
        // the window.
        tabViewPane.prefHeightProperty().bind(stage.heightProperty());
        yes = new ButtonType(texts.yes);
        no = new ButtonType(texts.no);
        // Because cancel has the CANCEL_CLOSE role, closing the alert from its window frame is
        // allowed and returns cancel. That makes frame-closing take the same path as pressing
        // cancel.
        cancel = new ButtonType(texts.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
        menuBar = new MenuBar();
        fileMenu = new Menu(texts.file);
        saveFile = new MenuItem(texts.saveFile);
        importData = new MenuItem(texts.importData);
        importDataFolder = new MenuItem(texts.importDataFolder);
        importProject = new MenuItem(texts.openProject);
        // Menu order is import file, import folder, open project, then save.
        fileMenu.getItems().addAll(importData, importDataFolder, importProject, saveFile);
        menuBar.getMenus().add(fileMenu);

        switchElectreMenu = new Menu(texts.switchElectre);
        switchToTriWithData = new MenuItem(texts.switchElectreTriWithData);
        switchToTriWithoutData = new MenuItem(texts.switchElectreTriWithoutData);
        switchElectreMenu.getItems().addAll(switchToTriWithData, switchToTriWithoutData);
        menuBar.getMenus().add(switchElectreMenu);

        critsAndVariantTab = new Tab(texts.dataTab);
        aggregatedConcordanceTab = new Tab(texts.aggregatedConcordance);
        aggregatedConcordanceAfterLambdaTab = new Tab(texts.aggregatedConcordanceAfterLambda);
        concordanceTab = new Tab(texts.concordance);
        discordanceTab = new Tab(texts.discordance);
        outrankingTab = new Tab(texts.outranking);
        outrankingGraphTab = new Tab(texts.outrankingGraph);
        finalGraphTab = new Tab(texts.finalGraph);

        // Built in both modes. With results shown it is attached only when the data tab is
        // selected; without results it is attached directly near the end of the constructor.
        critsAndVariantsView = new CritsAndVariantsView(stage, language, criteriumData, variantData, electre1s, editable, separator, saved, edited);
        //zapisywanie jako
        saveFile.setOnAction(event -> {
            // Saving is refused only when both lists are empty, so one non-empty list is enough.
            // Example: 0 criteria and 3 variants still get saved.
            if (criteriumData.size() == 0 && variantData.size() == 0) {
                validation.showError(Alert.AlertType.ERROR, texts.wrongValueTitle, texts.notCorrectTosave);
            } else {
                // An unset lambda is written as 0.5, and that default stays in electre1s after the
                // save.
                if (electre1s.getLambda() == null) {
                    electre1s.setLambda(0.5);
                }
                // A discordance matrix means results of the current data, since the data view drops
                // it on a change, so they are saved too; otherwise only the input data is saved.
                if (electre1s.getDiscordanceMatrix() != null) {
                    saveOnlyData = false;
                } else {
                    saveOnlyData = true;
                }
                // A written project marks this window as saved, until the data change.
                if (validation.saveProject(stage, criteriumData, variantData, electre1s, saveOnlyData)) {
                    setSaved(true);
                }
            }
        });

        //import data csv
        importData.setOnAction(event -> {
            // The prompt is skipped when the data is saved or both lists are empty. Example:
            // unsaved data with 2 criteria and 0 variants prompts with saveOnlyData true; 2 and 4
            // prompts with false.
            if (!isSaved() && (criteriumData.size() != 0 || variantData.size() != 0)) {
                if (criteriumData.size() != 0 && variantData.size() != 0) {
                    saveOnlyData = false;
                } else {
                    saveOnlyData = true;
                }
                // Each prompt builds a fresh alert and replaces its default buttons with this
                // view's yes, no and cancel, so the identity checks below match.
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveBeforeEdit, texts.askToSave);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                result = alert.showAndWait();
                // Only yes saves first. No goes on to the file chooser, and cancel stops here.
                if (result.get() == yes) {
                    if (electre1s.getLambda() == null) {
                        electre1s.setLambda(0.5);
                    }

                    // The chooser opens next whatever saveProject returns.
                    validation.saveProject(stage, criteriumData, variantData, electre1s, saveOnlyData);
                } else if (result.get() == cancel) {
                    return;
                }
            }

            fileChooser = new FileChooser();
            // The chooser starts in the user's home folder. mkdir does nothing to a folder that
            // already exists, and its result is not checked.
            File tempFile = new File(System.getProperty("user.home"));
            tempFile.mkdir();
            fileChooser.setInitialDirectory(tempFile);
            fileChooser.getExtensionFilters().add(extensionFilter);
            fileChooser.setTitle(texts.importData);
            file = fileChooser.showOpenDialog(stage);
            // A dismissed chooser returns null, and then this view stays as it is.
            if (file != null) {
                parser = new Parser();
                // The parser keeps its result internally, so parseFile must run before
                // getProjectData is read.
                parser.parseFile(file.getPath(), separator);
                projectData = parser.getProjectData();
                criteriumDataImported = projectData.getCriteriumData();
                for (int i = 0; i < criteriumDataImported.size(); i++) {
                    // Only the exact string COST becomes the localized cost label. Any other
                    // value, for example GAIN or a lowercase cost, becomes gain.
                    if (criteriumDataImported.get(i).getPreferenceType().equals("COST")) {
                        criteriumDataImported.get(i).setPreferenceType(texts.cost);
                    } else {
                        criteriumDataImported.get(i).setPreferenceType(texts.gain);
                    }
                }
                variantDataImported = projectData.getVariantData();
                // The data comes without results, so no earlier result is kept with it. Lambda is
                // taken from the file only when present. Otherwise the current lambda stays.
                electre1s = withoutResults();
                if (projectData.getConcordanceLevel() != null) {
                    // The concordance level arrives as a string. Double.valueOf turns "0.65" into
                    // a lambda of 0.65 and throws NumberFormatException for text that is not a
                    // number.
                    electre1s.setLambda(Double.valueOf(projectData.getConcordanceLevel()));
                }
                // Resets the shared project name and directory to their initial values. The folder
                // and project imports instead take them from the chosen path.
                Validation.setProjectName(Validation.getInitialProjectName());
                Validation.setProjectDirectory(Validation.getInitialProjectDirectory());
                // The new view gets that electre1s, editable data, saved and edited set to false,
                // and no results. Replacing the scene root drops this view.
                newTabView = new NewTabView(stage, language, criteriumDataImported,
                        variantDataImported, electre1s, separator, true, false, false, false);
                // The new view's constructor calls stage.setOnCloseRequest, which replaces this
                // view's handler. From then on, closing checks the new view's data.
                stage.getScene().setRoot(newTabView.getFinished());
            }
        });

        //import data from folder
        importDataFolder.setOnAction(event -> {
            // Same save prompt as the file import, with the same rule for saveOnlyData.
            if (!isSaved() && (criteriumData.size() != 0 || variantData.size() != 0)) {
                if (criteriumData.size() != 0 && variantData.size() != 0) {
                    saveOnlyData = false;
                } else {
                    saveOnlyData = true;
                }
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveBeforeEdit, texts.askToSave);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                result = alert.showAndWait();
                if (result.get() == yes) {
                    if (electre1s.getLambda() == null) {
                        electre1s.setLambda(0.5);
                    }

                    validation.saveProject(stage, criteriumData, variantData, electre1s, saveOnlyData);
                } else if (result.get() == cancel) {
                    return;
                }
            }

            // A folder is chosen here instead of a file. It starts in the home folder, as the file
            // import does.
            directoryChooser = new DirectoryChooser();
            File tempFile = new File(System.getProperty("user.home"));
            tempFile.mkdir();
            directoryChooser.setInitialDirectory(tempFile);
            directoryChooser.setTitle(texts.importDataFolder);
            file = directoryChooser.showDialog(stage);
            if (file != null) {
                parser = new Parser();
                // Prints the chosen folder path to standard output.
                System.out.println(file.getPath());
                parser.parseFile(file.getPath(), separator);
                projectData = parser.getProjectData();
                // Parse problems are reported through the validity flag of the parsed electre1s.
                // When it is invalid, its error message is shown and the window does not change.
                if(parser.getProjectData().getElectre1s().getValid()){
                    projectData = parser.getProjectData();
                    // Criteria and actions of the parsed electre1s are turned into GUI rows
                    // through validation, unlike the file import, which takes criteria and
                    // variants straight from the project data.
                    criteriumDataImported = validation.castOnCriteriumGui(projectData.getElectre1s().getCriteria());
                    variantDataImported = validation.castOnVariantGui(projectData.getElectre1s().getActions());
                    //jezeli obliczenia zostaly wykonane
                    if (projectData.getElectre1s().getCalculated()) {
                        // The parsed electre1s replaces the current one only when its calculations
                        // were done. Otherwise only the current lambda is kept, and criteria and
                        // variants come from the folder.
                        electre1s = projectData.getElectre1s();
                    } else {
                        electre1s = withoutResults();
                    }
                    // Name and directory come from the chosen folder's parent and grandparent.
                    // Example: choosing /w/p/alpha/data gives project alpha in directory /w/p.
                    Validation.setProjectName(file.getParentFile().getName());
                    Validation.setProjectDirectory(file.getParentFile().getParentFile().getPath());
                    // The last argument shows results exactly when the parsed calculation was
                    // done. A folder without results therefore opens with only the data tab
                    // filled.
                    newTabView = new NewTabView(stage, language, criteriumDataImported,
                            variantDataImported, electre1s, separator, true, false, false,projectData.getElectre1s().getCalculated());
                    stage.getScene().setRoot(newTabView.getFinished());

                }else{
                    validation.showError(Alert.AlertType.ERROR, texts.error, parser.getProjectData().getElectre1s().getErrorMessage());
                }

            }
        });


        //switch electre to tri with data
        switchToTriWithData.setOnAction(event -> {
            // Same save prompt as the imports before handing the data to the Tri view.
            if (!isSaved() && (criteriumData.size() != 0 || variantData.size() != 0)) {
                if (criteriumData.size() != 0 && variantData.size() != 0) {
                    saveOnlyData = false;
                } else {
                    saveOnlyData = true;
                }
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveBeforeEdit, texts.askToSave);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                result = alert.showAndWait();
                if (result.get() == yes) {
                    if (electre1s.getLambda() == null) {
                        electre1s.setLambda(0.5);
                    }
                    validation.saveProject(stage, criteriumData, variantData, electre1s, saveOnlyData);
                } else if (result.get() == cancel) {
                    return;
                }
            }

            // Hands over the same criterion and variant list objects, plus this view's profile and
            // category lists and its electreTRI. electre1s and its lambda are not passed.
            newTabViewTri = new NewTabViewTri(stage, language, criteriumData, variantData, profileDataTri, categoryDataTri, electreTRI, separator, true, false, false, false);
            stage.getScene().setRoot(newTabViewTri.getFinished());
        });
        //switch electre to tri without data
        switchToTriWithoutData.setOnAction(event -> {
            if (!isSaved() && (criteriumData.size() != 0 || variantData.size() != 0)) {
                if (criteriumData.size() != 0 && variantData.size() != 0) {
                    saveOnlyData = false;
                } else {
                    saveOnlyData = true;
                }
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveBeforeEdit, texts.askToSave);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                result = alert.showAndWait();
                if (result.get() == yes) {
                    if (electre1s.getLambda() == null) {
                        electre1s.setLambda(0.5);
                    }

                    validation.saveProject(stage, criteriumData, variantData, electre1s, saveOnlyData);
                } else if (result.get() == cancel) {
                    return;
                }
            }
            // Passes this view's own Tri criterion and variant lists, which start empty, so the
            // Tri view opens without the current data.
            newTabViewTri = new NewTabViewTri(stage, language, criteriumDataTri, variantDataTri, profileDataTri, categoryDataTri, electreTRI, separator, true, false, false, false);
            stage.getScene().setRoot(newTabViewTri.getFinished());
        });

        //odczyt projektu
        importProject.setOnAction(event -> {
            // Same save prompt as the other menu actions before a project file is chosen.
            if (!isSaved() && (criteriumData.size() != 0 || variantData.size() != 0)) {
                if (criteriumData.size() != 0 && variantData.size() != 0) {
                    saveOnlyData = false;
                } else {
                    saveOnlyData = true;
                }
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.saveBeforeEdit, texts.askToSave);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                result = alert.showAndWait();
                if (result.get() == yes) {
                    if (electre1s.getLambda() == null) {
                        electre1s.setLambda(0.5);
                    }
                    validation.saveProject(stage, criteriumData, variantData, electre1s, saveOnlyData);
                } else if (result.get() == cancel) {
                    return;
                }
            }
            fileChooser = new FileChooser();

            fileChooser.setTitle(texts.openProject);
            //ustawianie w domyslnej lokalizacji katalogu
            tempFile = new File(Validation.getInitialProjectDirectory());
            tempFile.mkdir();
            fileChooser.setInitialDirectory(tempFile);

            // Only .xd project files are offered. A new chooser is built each time, so this filter
            // is added once per opening.
            fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("project files", "*.xd"));
            file = fileChooser.showOpenDialog(stage);
            if (file != null) {
                parser = new Parser();
                parser.parseFile(file.getPath(), separator);
                //jezeli projekt dotyczy electre 1s
                if(parser.getProjectData().getElectre1s()!=null ) {
                    if (parser.getProjectData().getElectre1s().getValid()) {
                        projectData = parser.getProjectData();
                        criteriumDataImported = validation.castOnCriteriumGui(projectData.getElectre1s().getCriteria());
                        variantDataImported = validation.castOnVariantGui(projectData.getElectre1s().getActions());
                        //jezeli obliczenia zostaly wykonane
                        if (projectData.getElectre1s().getCalculated()) {
                            // Same rule as the folder import: the loaded electre1s is taken only
                            // when calculated, otherwise the current lambda goes to the new view.
                            electre1s = projectData.getElectre1s();
                        } else {
                            electre1s = withoutResults();
                        }
                        // Same path rule as the folder import. Example: /w/p/alpha/project.xd
                        // gives project alpha in directory /w/p.
                        Validation.setProjectName(file.getParentFile().getName());
                        Validation.setProjectDirectory(file.getParentFile().getParentFile().getPath());
                        // Results are shown only if the loaded calculation was done, which matches
                        // the choice of electre1s just above.
                        newTabView = new NewTabView(stage, language, criteriumDataImported,
                                variantDataImported, electre1s, separator, true, false, false,projectData.getElectre1s().getCalculated());
                        stage.getScene().setRoot(newTabView.getFinished());

                    } else {
                        validation.showError(Alert.AlertType.ERROR, texts.error, parser.getProjectData().getElectre1s().getErrorMessage());
                    }
                }else{
                    validation.showError(Alert.AlertType.ERROR, texts.wrongMethod, texts.noElectre1s);
                }
            }
        });

        //zamykanie okna
        //opytac sie czy zapisac
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            // The handler consumes every close request at the end, so the window shuts only
            // through the explicit stage.close calls. With both lists empty, or with saved data,
            // it closes without asking. Picking cancel, or closing the alert, leaves the window
            // open.
            @Override
            public void handle(WindowEvent event) {
                //nie ma danych
                if (criteriumData.size() == 0 && variantData.size() == 0) {
                    stage.close();
                } else {
                    if (!isSaved()) {
                        alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, texts.closing, texts.closingConfirm);
                        alert.getButtonTypes().clear();
                        alert.getButtonTypes().addAll(yes, no, cancel);
                        result = alert.showAndWait();

                        // Yes saves and then closes. The close happens after the save call
                        // whatever saveProject returns.
                        if (result.get() == yes) {
                            boolean saveData = true;
                            //nie ma ani zadnej cechy ani wariantu
                            if (criteriumData.size() == 0 && variantData.size() == 0) {
                                validation.showError(Alert.AlertType.ERROR, texts.wrongValueTitle, texts.notCorrectTosave);
                            } else {

                                if (electre1s.getLambda() == null) {
                                    electre1s.setLambda(0.5);
                                }

                                // Same rule as the save menu item, kept in a local variable
                                // instead of saveOnlyData.
                                if (electre1s.getDiscordanceMatrix() != null) {
                                    saveData = false;
                                } else {
                                    saveData = true;
                                }
                                validation.saveProject(stage, criteriumData, variantData, electre1s, saveData);

                                stage.close();
                            }
                            //nie zapisywac
                        } else if (result.get() == no) {
                            stage.close();
                        }
                        //zamykanie bez zapisywania, poniewaz zapisano
                    } else {
                        stage.close();
                    }
                }

                event.consume();
            }
        });

        //jesli dane byly edytowane, oznacz zakladki wynikow gwiazdka
        if (edited) {
            aggregatedConcordanceTab.setText("*" + texts.aggregatedConcordance);
            aggregatedConcordanceAfterLambdaTab.setText("*" + texts.aggregatedConcordanceAfterLambda);
            concordanceTab.setText("*" + texts.concordance);
            discordanceTab.setText("*" + texts.discordance);
            outrankingTab.setText("*" + texts.outranking);
            outrankingGraphTab.setText("*" + texts.outrankingGraph);
            finalGraphTab.setText("*" + texts.finalGraph);
        }


        // Each result node is built once here from electre1s. The tab listener below only attaches
        // and detaches these nodes.
        if (showResults) {

            //obliczanie grafow, ich wspolrzednych itp
            outrankingGraph = new GuiGraph(electre1s.getOutrankingGraph().getVertices(), tabViewPane, false,language);
            finalGraph = new GuiGraph(electre1s.getAcyclicGraph().getVertices(), tabViewPane, true,language);
            //macierz concordance
            variantsNames = validation.getVariantsName(variantData);
            // Taken once, like the other result tabs, since a data-only save clears the concordance
            // of electre1s.
            Double[][][] concordance = electre1s.getConcordance();
            // Starts on criterion index 0, which matches selectFirst on the choice box below.
            concordanceMatrix = new Matrix(concordance, variantsNames, 0, stage);
            //lista actywnych kryteriow
            activeCrits = validation.getActiveNames(criteriumData);
            listOfActive = FXCollections.observableArrayList(activeCrits);
            // Raw ChoiceBox listing the active criterion names. Its selected index drives which
            // concordance matrix is shown.
            choiceBox = new ChoiceBox(listOfActive);
            concordancePane = new GridPane();
            // Selecting before the listener is added means this first pick does not rebuild the
            // matrix just built above.
            choiceBox.getSelectionModel().selectFirst();

            //zmiana kryterium odswieza macierz concordance
            choiceBox.getSelectionModel().selectedIndexProperty().addListener((observableValue, oldIndex, newIndex) -> {
                // The tab is detached while its pane is rebuilt and attached again at the end of
                // this listener.
                concordanceTab.setContent(null);
                concordanceMatrix = new Matrix(concordance, variantsNames, choiceBox.getSelectionModel().getSelectedIndex(), stage);
                concordancePane.getChildren().clear();
                concordancePane.add(choiceBox, 0, 0);
                // More than 15 variants go in a scroll pane, otherwise the plain matrix grid is
                // used. Example: 16 variants get the scroll pane, 15 do not.
                if (variantsNames.size() > 15) {
                    concordancePane.add(concordanceMatrix.getScrollPane(), 0, 1);
                } else {
                    concordancePane.add(concordanceMatrix.getMatrix(), 0, 1);
                }

                concordanceTab.setContent(concordancePane);

            });
            // Initial layout puts the choice box in row 0 and the matrix in row 1, the same layout
            // the listener builds.
            concordancePane.add(choiceBox, 0, 0);
            if (variantsNames.size() > 15) {
                concordancePane.add(concordanceMatrix.getScrollPane(), 0, 1);
            } else {
                concordancePane.add(concordanceMatrix.getMatrix(), 0, 1);
            }
            concordanceTab.setContent(concordancePane);

            // The discordance view takes both the discordance values and the discordance matrix of
            // electre1s. The other three views each take one array.
            discordanceMatrix = new Matrix(electre1s.getDiscordance(), electre1s.getDiscordanceMatrix(), variantsNames, stage);
            outrankingMatrix = new Matrix(electre1s.getOutrankingGraphMatrix(), variantsNames, stage);
            aggregatedConcordanceMatrix = new Matrix(electre1s.getAggregatedConcordance(), variantsNames, stage);
            aggregatedConcordanceAfterLambdaMatrix = new Matrix(electre1s.getAggregatedConcordanceAfterLambda(), variantsNames, stage);

            // Nodes are kept in fields, so returning to a tab attaches the same node as before,
            // without recomputing it. The concordance tab shows its pane with the criterion chosen
            // last.
            tabViewPane.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<Tab>() {
                @Override
                public void changed(ObservableValue<? extends Tab> observable, Tab oldValue, Tab newValue) {
                    //tylko wybrana zakladka ma zawartosc, pozostale sa czyszczone
                    if (newValue == critsAndVariantTab) {
                        // Tab contents are printed to standard output before and after each swap,
                        // in every branch.
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego
                        concordanceTab.setContent(null);
                        aggregatedConcordanceTab.setContent(null);
                        discordanceTab.setContent(null);
                        outrankingTab.setContent(null);
                        outrankingGraphTab.setContent(null);
                        finalGraphTab.setContent(null);
                        aggregatedConcordanceAfterLambdaTab.setContent(null);
                        // With results shown, this is the only place the data view is attached,
                        // and only once its tab is selected.
                        critsAndVariantTab.setContent(critsAndVariantsView.getFinished());
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());

                    }else if(newValue==concordanceTab){
                            System.out.println("-----------------------------------------------");
                            System.out.println("Ustawiam Crits");
                            System.out.println(critsAndVariantTab.getContent());
                            System.out.println(concordanceTab.getContent());
                            System.out.println(aggregatedConcordanceTab.getContent());
                            System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                            System.out.println(discordanceTab.getContent());
                            System.out.println(outrankingTab.getContent());
                            System.out.println(outrankingGraphTab.getContent());
                            System.out.println(finalGraphTab.getContent());
                            //kasowanie i wyzerowanie wsyzstkiego

                            critsAndVariantTab.setContent(null);
                            aggregatedConcordanceTab.setContent(null);
                            discordanceTab.setContent(null);
                            outrankingTab.setContent(null);
                            outrankingGraphTab.setContent(null);
                            finalGraphTab.setContent(null);
                            aggregatedConcordanceAfterLambdaTab.setContent(null);
                            // Re-attaches the pane as last rebuilt by the choice box listener.
                            concordanceTab.setContent(concordancePane);
                            System.out.println("Ustawiam concordance");
                            System.out.println(critsAndVariantTab.getContent());
                            System.out.println(concordanceTab.getContent());
                            System.out.println(aggregatedConcordanceTab.getContent());
                            System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                            System.out.println(discordanceTab.getContent());
                            System.out.println(outrankingTab.getContent());
                            System.out.println(outrankingGraphTab.getContent());
                            System.out.println(finalGraphTab.getContent());

                    }else if (newValue == aggregatedConcordanceTab) {
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego

                        critsAndVariantTab.setContent(null);
                        concordanceTab.setContent(null);

                        aggregatedConcordanceAfterLambdaTab.setContent(null);
                        discordanceTab.setContent(null);
                        outrankingTab.setContent(null);
                        outrankingGraphTab.setContent(null);
                        finalGraphTab.setContent(null);
                        // Uses the same 15-variant limit as the concordance tab to choose between
                        // scroll pane and plain grid.
                        if (variantsNames.size() > 15) {
                            aggregatedConcordanceTab.setContent(aggregatedConcordanceMatrix.getScrollPane());
                        } else {
                            aggregatedConcordanceTab.setContent(aggregatedConcordanceMatrix.getMatrix());
                        }
                        System.out.println("Ustawiam agregated");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                    } else if (newValue == aggregatedConcordanceAfterLambdaTab) {
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego

                        critsAndVariantTab.setContent(null);
                        concordanceTab.setContent(null);
                        aggregatedConcordanceTab.setContent(null);
                        discordanceTab.setContent(null);
                        outrankingTab.setContent(null);
                        outrankingGraphTab.setContent(null);
                        finalGraphTab.setContent(null);
                        if (variantsNames.size() > 15) {
                            // Same scroll pane or grid choice, applied to the matrix taken after
                            // lambda.
                            aggregatedConcordanceAfterLambdaTab.setContent(aggregatedConcordanceAfterLambdaMatrix.getScrollPane());
                        } else {
                            aggregatedConcordanceAfterLambdaTab.setContent(aggregatedConcordanceAfterLambdaMatrix.getMatrix());
                        }
                        System.out.println("Ustawiam agregated after");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                    } else if (newValue == discordanceTab) {
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego

                        critsAndVariantTab.setContent(null);
                        concordanceTab.setContent(null);
                        aggregatedConcordanceTab.setContent(null);
                        aggregatedConcordanceAfterLambdaTab.setContent(null);

                        outrankingTab.setContent(null);
                        outrankingGraphTab.setContent(null);
                        finalGraphTab.setContent(null);
                        if (variantsNames.size() > 15) {
                            // Discordance follows the same 15-variant limit.
                            discordanceTab.setContent(discordanceMatrix.getScrollPane());
                        } else {
                            discordanceTab.setContent(discordanceMatrix.getMatrix());
                        }
                        System.out.println("Ustawiam discordance");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                    } else if (newValue == outrankingTab) {
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam agreg after");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego

                        critsAndVariantTab.setContent(null);
                        concordanceTab.setContent(null);
                        aggregatedConcordanceTab.setContent(null);
                        aggregatedConcordanceAfterLambdaTab.setContent(null);
                        discordanceTab.setContent(null);

                        outrankingGraphTab.setContent(null);
                        finalGraphTab.setContent(null);
                        if (variantsNames.size() > 15) {
                            // Outranking follows the same 15-variant limit.
                            outrankingTab.setContent(outrankingMatrix.getScrollPane());
                        } else {
                            outrankingTab.setContent(outrankingMatrix.getMatrix());
                        }
                        System.out.println("Ustawiam outranking");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                    } else if (newValue == outrankingGraphTab) {
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego

                        critsAndVariantTab.setContent(null);
                        concordanceTab.setContent(null);
                        aggregatedConcordanceTab.setContent(null);
                        aggregatedConcordanceAfterLambdaTab.setContent(null);
                        discordanceTab.setContent(null);
                        outrankingTab.setContent(null);

                        finalGraphTab.setContent(null);
                        // The grid comes from the GuiGraph built once in the constructor, so each
                        // visit shows the same layout.
                        outrankingGraphTab.setContent(outrankingGraph.getGrid());
                        System.out.println("Ustawiam graf outr");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                    } else if (newValue == finalGraphTab) {
                        System.out.println("-----------------------------------------------");
                        System.out.println("Ustawiam Crits");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                        //kasowanie i wyzerowanie wsyzstkiego

                        critsAndVariantTab.setContent(null);
                        concordanceTab.setContent(null);
                        aggregatedConcordanceTab.setContent(null);
                        aggregatedConcordanceAfterLambdaTab.setContent(null);
                        discordanceTab.setContent(null);
                        outrankingTab.setContent(null);
                        outrankingGraphTab.setContent(null);
                        // The acyclic graph's grid, built once like the outranking graph's.
                        finalGraphTab.setContent(finalGraph.getGrid());
                        System.out.println("Ustawiam final graf");
                        System.out.println(critsAndVariantTab.getContent());
                        System.out.println(concordanceTab.getContent());
                        System.out.println(aggregatedConcordanceTab.getContent());
                        System.out.println(aggregatedConcordanceAfterLambdaTab.getContent());
                        System.out.println(discordanceTab.getContent());
                        System.out.println(outrankingTab.getContent());
                        System.out.println(outrankingGraphTab.getContent());
                        System.out.println(finalGraphTab.getContent());
                    }
                }
            });

        } else {
            //brak wynikow, pokazujemy tylko dane
            critsAndVariantTab.setContent(critsAndVariantsView.getFinished());
        }

        // Tab order is fixed here. Without results, only the data tab has content and the seven
        // result tabs stay empty.
        tabViewPane.getTabs().addAll(critsAndVariantTab, concordanceTab, aggregatedConcordanceTab, aggregatedConcordanceAfterLambdaTab, discordanceTab, outrankingTab, outrankingGraphTab, finalGraphTab);
        // The menu bar sits above the tabs in the window's root.
        finished.getChildren().addAll(menuBar, tabViewPane);
    }

    /**
     * Callers set this as the scene root. It already holds the menu bar and the tabs when the
     * constructor returns.
     */
    public VBox getFinished() {
        return finished;
    }

    /**
     * A new Electre1s with the current lambda and no results, for data that comes without results
     * of its own.
     */
    private Electre1s withoutResults() {
        // Reads the lambda from the electre1s field at call time; a null lambda stays null. The
        // file import sets the file's lambda on the returned object afterwards, so the file value
        // wins when present.
        Electre1s fresh = new Electre1s();
        fresh.setLambda(electre1s.getLambda());
        return fresh;
    }

    /**
     * Menu and close handlers read this flag to decide whether to ask about saving. It is the data
     * view's, which a save sets and a change to the data clears.
     */
    public boolean isSaved() {
        return critsAndVariantsView.isSaved();
    }

    public void setSaved(boolean saved) {
        // Only the save menu item calls this, after a successful write. Saves made through the
        // prompts before leaving do not change the flag.
        critsAndVariantsView.setSaved(saved);
    }
}
