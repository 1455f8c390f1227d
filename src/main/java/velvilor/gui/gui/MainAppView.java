/*
 * Builds the start screen: a language menu, a separator menu, a title and two buttons for starting
 * a new project or opening a saved one. Each button asks whether to use Electre 1s or Electre Tri,
 * then swaps the scene root for an editing view built from this object's lists, method object and
 * separator. Opening a file parses it first, copies only the parts of the chosen method that are
 * present and valid, and records the project's name and folder in Validation before building the
 * view. Picking a language rebuilds the whole screen in that language.
 */
package velvilor.gui.gui;

import velvilor.IO.Parser;
import velvilor.IO.ProjectData;
import velvilor.electre.Category;
import velvilor.electre.Electre1s;
import velvilor.electre.ElectreTRI;

import java.io.File;
import java.util.Optional;

import javafx.beans.binding.Bindings;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.Text;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * Every field below belongs to one start screen; choosing a language creates a new MainAppView, so
 * that instance starts again with empty lists, fresh method objects and the ";" separator.
 */
public class MainAppView
{
    private GridPane mainPane=new GridPane();
    /**
     * Never read after construction; the constructor and its handlers use their language parameter
     * instead.
     */
    private int language=0;
    VBox mainVBOX=new VBox();
    /**
     * The two Electre 1s lists are handed as they stand to NewTabView, and loading a file may
     * replace them with converted lists.
     */
    public ObservableList<Criterium> criteriumData =  FXCollections.observableArrayList();
    public ObservableList<Variant> variantData =  FXCollections.observableArrayList();
    /**
     * Electre Tri keeps its own lists, so a loaded Tri project never overwrites the Electre 1s
     * lists.
     */
    public ObservableList<Criterium> criteriumDataTri =  FXCollections.observableArrayList();
    public ObservableList<Variant> variantDataTri =  FXCollections.observableArrayList();
    public ObservableList<ProfileGui> profileDataTri =  FXCollections.observableArrayList();
    public ObservableList<Category> categoryDataTri = FXCollections.observableArrayList();
    private FileChooser.ExtensionFilter extensionFilter= new FileChooser.ExtensionFilter("project file", "*.xd");

    /**
     * Stays the fresh object unless a loaded project is already calculated; the lambda of a loaded
     * project is set on whichever object is kept.
     */
    Electre1s electre1s=new Electre1s();
    ElectreTRI electreTRI = new ElectreTRI();
    Alerts alerts=new Alerts();

    NewTabView newTabView;
    NewTabViewTri newTabViewTri;
    /**
     * Passed both to the parser and to each editing view, so changing it only affects files parsed
     * and views created afterwards.
     */
    String separatorStr=";";
    ButtonType electre1sButton = new ButtonType("Electre 1s");
    ButtonType electreTriButton = new ButtonType("Electre Tri");
    ButtonType cancelButton;
    Validation validation;
    Alert alert;
    Alert alert2;
    ToggleGroup selectLanguage = new ToggleGroup();
    Button newProject;
    Button openExisting;
    Text title;
    Menu menu;
    RadioMenuItem pol;
    RadioMenuItem eng;
    Menu menuSeparator;
    MenuItem separator;
    MenuBar menuBar=new MenuBar();
    TextInputDialog textInputDialog=new TextInputDialog();
    /**
     * Kept as fields and reused by every click; the open handler declares its own local alert and
     * result, which hide these.
     */
    Optional<String> result;
    FileChooser fileChooser=new FileChooser();
    File file;
    File tempFile;
    private ConstText texts;
    Parser parser=new Parser();
    ProjectData projectData;
    Optional<ButtonType> resultBtn;

    /**
     * The language code picks the texts and the validation messages; the listener below passes 1
     * when Polski is chosen and 0 otherwise.
     */
    public MainAppView(Stage stage, int language)
    {
        validation = new Validation(language);
        texts = new ConstText(language);
        cancelButton= new ButtonType(texts.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
        newProject = new Button(texts.newProject);
        newProject.setFont(Font.font("Verdana", FontPosture.ITALIC, 20));
        openExisting=new Button(texts.openProject);
        openExisting.setFont(Font.font("Verdana", FontPosture.ITALIC, 20));


        title = new Text("Electre1s\nElectreTRI");
        title.setFont(Font.font("Verdana", javafx.scene.text.FontPosture.REGULAR, 54));
        title.autosize();

        newProject.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
        openExisting.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");

        newProject.setMaxSize(400, 600);
        // Each button's preferred height follows the window: a 770-pixel stage gives 770 / 11 = 70
        // pixels, within the 600-pixel maximum.
        newProject.prefHeightProperty().bind(Bindings.divide(stage.heightProperty(), 11));
        openExisting.setMaxSize(400,600);
        openExisting.prefHeightProperty().bind(Bindings.divide(stage.heightProperty(), 11));

        menu=new javafx.scene.control.Menu(texts.languageStr);
        pol=new RadioMenuItem("Polski");
        eng=new RadioMenuItem("English");


        // Nothing is selected at first, so no rebuild happens until the user picks a language;
        // choosing one swaps in a new screen, and this instance is no longer shown.
        selectLanguage.selectedToggleProperty().addListener((ov, toggle, t1) -> {
            RadioMenuItem selected = (RadioMenuItem) selectLanguage.getSelectedToggle();
            // Guards against a change that leaves no toggle selected, which would otherwise fall
            // into the English branch.
            if(selected!=null)
            {
                if (pol.isSelected()) {
                    MainAppView mainAppView=new MainAppView(stage,1);
                    stage.getScene().setRoot(mainAppView.getMainVBOX());
                }
                else
                {
                    MainAppView mainAppView=new MainAppView(stage,0);
                    stage.getScene().setRoot(mainAppView.getMainVBOX());
                }
            }
        });
        menuSeparator=new Menu(texts.separatorName);
        separator=new MenuItem(texts.separatorChange);
        // Putting both items in one group makes them exclusive, so checking pol alone is enough to
        // tell the two choices apart.
        selectLanguage.getToggles().add(pol);
        selectLanguage.getToggles().add(eng);
        menu.getItems().add(pol);
        menu.getItems().add(eng);
        menuSeparator.getItems().add(separator);
        menuBar.getMenus().addAll(menu,menuSeparator);


        // The dialog shows the current separator in its prompt; a cancelled dialog returns an
        // empty Optional and leaves the separator unchanged.
        separator.setOnAction(event ->{
            textInputDialog.setContentText(texts.enterSeparator+separatorStr+" '): ");
            textInputDialog.setHeaderText("");
            result=textInputDialog.showAndWait();
            if (result.isPresent()){
                separatorStr=result.get();
            }
        });

        // Cancel matches neither branch, so the start screen simply stays.
        newProject.setOnAction(event -> {
            alert=alerts.Alerts(Alert.AlertType.NONE,texts.electreQuestion,texts.chooseElectre);
            alert.getButtonTypes().clear();
            // setting the buttonTypes to it
            alert.getButtonTypes().addAll(electre1sButton, electreTriButton, cancelButton);
            resultBtn= alert.showAndWait();
            // doing something with the result
            if (resultBtn.get() == electre1sButton){
                // Builds the editor from the still-empty (or previously loaded) Electre 1s lists;
                // the last flag is false because nothing has been calculated yet.
                newTabView = new NewTabView(stage,language,criteriumData,variantData,electre1s,separatorStr,true,false,false,false);
                stage.getScene().setRoot(newTabView.getFinished());
            }
            else if(resultBtn.get() == electreTriButton){
                System.out.println(categoryDataTri.size());
                // Same as the Electre 1s branch, but with the four Tri lists and the ElectreTRI
                // object.
                newTabViewTri = new NewTabViewTri(stage,language,criteriumDataTri,variantDataTri,profileDataTri,categoryDataTri,electreTRI,separatorStr,true,false,false,false);
                stage.getScene().setRoot(newTabViewTri.getFinished());
            }
        });

        openExisting.setOnAction(event->{
            // The chooser is kept between clicks, so its one filter is set, not added again
            fileChooser.getExtensionFilters().setAll(extensionFilter);
            // The chooser opens in the project folder that Validation reports; mkdir creates its
            // last level if it is missing and does nothing if it exists.
            tempFile=new File(Validation.getInitialProjectDirectory());
            tempFile.mkdir();
            fileChooser.setInitialDirectory(tempFile);
            fileChooser.setTitle(texts.openProject);

            // The dialog returns null when the user cancels, and then nothing is parsed.
            file=fileChooser.showOpenDialog(stage);
            if (file!=null)
            {
                // Parsing uses the separator chosen so far, so it must be set before the file is
                // opened.
                parser.parseFile(file.getPath(),separatorStr);
                System.out.println(file.getPath());
                projectData= parser.getProjectData();
                Alert alert =alerts.Alerts(Alert.AlertType.NONE,texts.electreQuestion,texts.chooseElectre);
                alert.getButtonTypes().clear();
                // setting the buttonTypes to it
                alert.getButtonTypes().addAll(electre1sButton, electreTriButton, cancelButton);

                Optional<ButtonType> result= alert.showAndWait();

                // The file is parsed before the method is asked for, so choosing Cancel here
                // throws away a parse that has already happened.
                if (result.get() == electre1sButton){
                    // Three outcomes: no Electre 1s data in the file gives a wrong-method error,
                    // invalid data shows the parser's own message, and only valid data opens the
                    // editor.
                    if(parser.getProjectData().getElectre1s()!=null) {
                        if(parser.getProjectData().getElectre1s().getValid())
                        {
                            // Each part replaces its list only when present; a missing part leaves
                            // whatever list this screen already held, empty on a fresh screen.
                            if(projectData.getElectre1s().getCriteria()!=null)
                            {
                                criteriumData=validation.castOnCriteriumGui(projectData.getElectre1s().getCriteria());
                            }
                            if(projectData.getElectre1s().getActions()!=null)
                            {
                                variantData=validation.castOnVariantGui(projectData.getElectre1s().getActions());
                                System.out.println(variantData.size()+" PO CAST");
                            }
                            // An uncalculated project keeps the current method object, so only its
                            // lambda is taken from the file.
                            if(projectData.getElectre1s().getCalculated())
                            {
                                electre1s=projectData.getElectre1s();
                            }
                            if(projectData.getElectre1s().getLambda()!=null)
                            {
                                electre1s.setLambda(projectData.getElectre1s().getLambda());
                            }
                            else
                            {
                                // With no stored lambda the method runs with 0.5.
                                electre1s.setLambda(0.5);
                            }
                            // The file's folder is the project: for base/projects/demo/p.xd the
                            // name becomes demo and the project directory base/projects.
                            Validation.setProjectName(file.getParentFile().getName());
                            Validation.setProjectDirectory(file.getParentFile().getParentFile().getPath());
                            // The last flag passes the loaded calculated state, so a finished
                            // project opens as calculated.
                            newTabView = new NewTabView(stage,language,criteriumData,variantData,electre1s,separatorStr,true,false,false,projectData.getElectre1s().getCalculated());
                            stage.getScene().setRoot(newTabView.getFinished());
                        }
                        else
                        {
                            alert2=alerts.Alerts(Alert.AlertType.ERROR,texts.error,parser.getProjectData().getElectre1s().getErrorMessage());
                            alert2.setHeaderText("");
                            alert2.showAndWait();
                        }
                    }
                    else
                    {
                        validation.showError(Alert.AlertType.ERROR,texts.wrongMethod,texts.noElectre1s);

                    }
                }
                else if(result.get() == electreTriButton){

                    // Mirrors the Electre 1s branch, adding profiles and categories.
                    if(parser.getProjectData().getElectreTRI()!=null) {
                        if(parser.getProjectData().getElectreTRI().getValid())
                        {
                            if(projectData.getElectreTRI().getCriteria()!=null)
                            {
                                criteriumDataTri=validation.castOnCriteriumGui(projectData.getElectreTRI().getCriteria());
                            }
                            if(projectData.getElectreTRI().getActions()!=null)
                            {
                                variantDataTri=validation.castOnVariantGui(projectData.getElectreTRI().getActions());
                                System.out.println(variantData.size()+" PO CAST");
                            }
                            if(projectData.getElectreTRI().getProfiles()!=null)
                            {
                                profileDataTri =validation.castOnProfileGui(projectData.getElectreTRI().getProfiles());
                            }
                            if(projectData.getElectreTRI().getCategories()!=null) {
                                // Categories are copied into a new observable list as they are,
                                // with no conversion step.
                                categoryDataTri = FXCollections.observableArrayList(projectData.getElectreTRI().getCategories());
                            }
                            if(projectData.getElectreTRI().getCalculated())
                            {
                                electreTRI=projectData.getElectreTRI();
                            }
                            if(projectData.getElectreTRI().getLambda()!=null)
                            {
                                electreTRI.setLambda(projectData.getElectreTRI().getLambda());
                            }
                            else
                            {
                                electreTRI.setLambda(0.5);
                            }
                            // Same name and folder rule as for Electre 1s, so later saves go back
                            // to where the file came from.
                            Validation.setProjectName(file.getParentFile().getName());
                            Validation.setProjectDirectory(file.getParentFile().getParentFile().getPath());
                            System.out.println(projectData.getElectreTRI().getCalculated()+" XDDD");
                            System.out.println();
                            newTabViewTri = new NewTabViewTri(stage,language,criteriumDataTri,variantDataTri,profileDataTri,categoryDataTri, electreTRI,separatorStr,true,false,false,projectData.getElectreTRI().getCalculated());
                            stage.getScene().setRoot(newTabViewTri.getFinished());
                        }
                        else
                        {
                            alert2=alerts.Alerts(Alert.AlertType.ERROR,texts.error,parser.getProjectData().getElectreTRI().getErrorMessage());
                            alert2.setHeaderText("");
                            alert2.showAndWait();
                        }
                    }
                    else
                    {
                        validation.showError(Alert.AlertType.ERROR,texts.wrongMethod,texts.noElectreTRI);

                    }
                }
            }
        });

        // Replaces the pane made in the field initializer; its height follows the VBox that holds
        // it.
        mainPane = new GridPane();
        mainPane.prefHeightProperty().bind(mainVBOX.heightProperty());
        mainPane.setPadding(new Insets(15, 15, 15, 15));
        mainPane.setVgap(10);
        mainPane.setHgap(10);
        mainPane.setAlignment(Pos.CENTER);
        mainPane.setStyle("-fx-background-color: BEIGE;");
        GridPane.setHalignment(title, HPos.CENTER);
        GridPane.setHalignment(newProject, HPos.CENTER);
        GridPane.setHalignment(openExisting, HPos.CENTER);
        mainPane.add(title,0,0);
        // Title in row 0 and the two buttons in rows 10 and 12, all in column 0 and centred across
        // it.
        mainPane.add(newProject,0,10 );
        mainPane.setAlignment(Pos.CENTER);
        mainPane.add(openExisting,0,12);
        // The menu bar goes in first so it sits above the pane; this VBox is the root that
        // getMainVBOX hands out.
        mainVBOX.getChildren().add(menuBar);
        mainVBOX.getChildren().add(mainPane);
        mainVBOX.setAlignment(Pos.CENTER);
    }
    /**
     * Callers set this as the scene root, as the language listener does when it rebuilds the
     * screen.
     */
    public VBox getMainVBOX()
    {
        return mainVBOX;
    }


}
