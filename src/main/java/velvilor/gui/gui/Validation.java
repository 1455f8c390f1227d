package velvilor.gui.gui;

import velvilor.IO.ProjectData;
import velvilor.IO.WriterXMCDA;
import velvilor.electre.Action;
import velvilor.electre.Category;
import velvilor.electre.Criterion;
import velvilor.electre.Electre1s;
import velvilor.electre.ElectreTRI;
import velvilor.electre.PreferenceType;
import velvilor.electre.Profile;
import velvilor.electre.Threshold;

import java.io.File;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

/**
 * Functions are used to verify input data on GUI
 */
public class Validation {
    /**
     * Scratch fields for the conversion methods. Each call overwrites them, so they carry nothing
     * meaningful between calls.
     */
    private PreferenceType preferenceType;
    private Threshold indiff , pref , veto;
    private Double tempAlfa, tempBeta;
    private Criterium tempCriterium;
    private Variant tempVariant;
    private List<Criterion> criteria;
    private List<Action> actions = new ArrayList<>();
    private Double tempWeight;
    private Double [] tempValues;
    private String tempPalfa, tempPbeta, tempQalfa, tempQbeta, tempValfa, tempVbeta,
            tempWeightInCrit, tempPreferenceType;
    private ArrayList tempValuesInVar;
    private Alerts alerts = new Alerts(); // Alerts showing information to user
    /**
     * Replaced by every showError call and every save confirmation.
     */
    private Alert alert = new Alert(Alert.AlertType.ERROR); // only default object
    private TextInputDialog textInputDialog;
    private Optional<String> result;
    private DirectoryChooser fileChooser;
    private File tempFile, file;
    private ProjectData projectData;
    private WriterXMCDA writerXMCDA;
    private List<Action> listOfActions;
    private List<Criterion> listOfCriterions;
    private List<Profile> listOfProfiles;
    private ConstText constText; // variables with language appropriate string
    // default path of file and default project name
    private static String initialProjectDirectory = System.getProperty("user.home") + File.separator + "Electre";
    private static String initialProjectName = "New Project";
    private static String projectDirectory = initialProjectDirectory, projectName = initialProjectName;
    private Double [] valuesArr,indiffArr,prefArr,vetoArr; // used for saving and loading criteria profiles (ElectreTRI)
    private ArrayList tempValuesTri, tempIndiffTri, tempPrefTri, tempVetoTri; // used for saving and loading criteria profiles (ElectreTRI)
    private ProfileGui tempProfileGui; // used for saving and loading criteria profiles (ElectreTRI)

    /**
     * A constructor that sets the language of the application
     * @param language: the language of the application
     */
    Validation(int language) {
        // All messages and the cost and gain labels come from constText. The language therefore
        // also decides which preference text castOnCriterions reads as COST.
        constText = new ConstText(language);
    }

    /**
     * Checks whether another criterion (on a position other than index) already has the given name.
     * @param criteriumToCheck - the name being checked
     * @param criteriums: list of criteria loaded into GUI
     * @param index: an index of selected criterion, skipped in the comparison
     * @param showErrors: whether to show an error alert
     * @return false if the name already exists or true if not
     */

    public boolean criteriumAlreadyExists(String criteriumToCheck, ObservableList<Criterium> criteriums, int index, boolean showErrors)
    {
        boolean correct = true;
        for(int i =0; i < criteriums.size(); i++)
        {
            // Skipping index lets an edited item keep its own name. An index outside the list,
            // such as -1, compares against every entry.
            if(i == index) continue;
            // Both sides are trimmed and then compared case-sensitively: " A " clashes with "A",
            // but "a" does not.
            if(criteriums.get(i).getName().strip().trim().equals(criteriumToCheck.trim().strip()))
            {
                correct = false;
                if(showErrors)
                    showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.critAlreadyExist);
                break;
            }
        }

        return correct;
    }

    /**
     * Same rule as criteriumAlreadyExists, for variants. The entry at index is skipped, names are
     * trimmed and compared case-sensitively, and false means a duplicate.
     */
    public boolean variantAlreadyExist(String variantToCheck, ObservableList<Variant> variants, int index, boolean showErrors)
    {
        boolean correct = true;
        for(int i =0; i < variants.size(); i++)
        {
            if(i == index) continue;
            if(variants.get(i).getName().strip().trim().equals(variantToCheck.trim().strip()))
            {
                correct = false;
                if(showErrors)
                    showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.variantAlreadyExist);
                break;
            }
        }

        return correct;
    }

    /**
     * Same rule as criteriumAlreadyExists, for categories.
     */
    public boolean categoryAlreadyExist(String categoryToCheck, ObservableList<Category> categories, int index, boolean showErrors)
    {
        boolean correct = true;
        for(int i =0; i < categories.size(); i++)
        {
            if(i == index) continue;
            if(categories.get(i).getName().strip().trim().equals(categoryToCheck.trim().strip()))
            {
                correct = false;
                if(showErrors)
                    showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.categoryAlreadyExist);
                break;
            }
        }

        return correct;
    }

    /**
     * Same rule as criteriumAlreadyExists, for profiles.
     */
    public boolean profileAlreadyExists(String profileToCheck, ObservableList<ProfileGui> profiles, int index, boolean showErrors)
    {
        boolean correct = true;
        for(int i =0; i < profiles.size(); i++)
        {
            if(i == index) continue;
            if(profiles.get(i).getName().strip().trim().equals(profileToCheck.trim().strip()))
            {
                correct = false;
                if(showErrors)
                    showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.profileAlreadyExists);
                break;
            }
        }

        return correct;
    }

    /**
     * Checks whether the string can be parsed as a double value (comma is accepted as decimal separator).
     * @param string - the string being checked
     * @param showAlert - whether to show an error alert
     * @return false if the string is not a correct double value or true if it is
     */
    public boolean isCorrectDoubleStr(String string, boolean showAlert) {
        boolean correct = true;
        // Every comma becomes a dot, so "1,5" passes but "1,000.5" becomes "1.000.5" and fails.
        // parseDouble also accepts surrounding whitespace, "NaN", "Infinity" and a trailing d or
        // f. "N/A", "-" and "" fail. The string must not be null.
        try{
            Double.valueOf(Double.parseDouble(string.replace(',', '.')));
        }
        catch(NumberFormatException e){
            correct = false;
            if(showAlert)
                showError(Alert.AlertType.ERROR, constText.wrongValueTitle, constText.notDouble);
        }
        return correct;
    }

    /**
     * Checks whether the string is a correct, non-negative double value.
     * @param string - the string being checked
     * @param showAlert - whether to show an error alert
     * @return false if the value is incorrect or negative or true if not
     */
    public boolean isPositiveStr(String string, boolean showAlert) {
        boolean correct = true;
        // Zero counts as valid. An unparsable string shows only the "not a double" alert, not a
        // second one.
        if(isCorrectDoubleStr(string, showAlert)) {
            // Commas are replaced again because the check above does not hand back the parsed
            // value.
            if (Double.valueOf(string.replace(",", ".")) < 0) {
                correct = false;
                if(showAlert)
                    showError(Alert.AlertType.ERROR, constText.wrongValueTitle, constText.mustBePositive);
            }
        }else correct = false;
        return correct;
    }

    /**
     * Checks that a text field is not empty
     * @param textField: a text field with yet filled in values
     * @return true if the text field is filled, false if not
     */
    public boolean emptyTextField(TextField textField) {
        // Returns true when the field is filled, despite the name. Whitespace-only text counts as
        // empty and always shows an alert.
        boolean correct = true;
        if(textField.getText().trim().isEmpty()) {
            correct = false;
            showError(Alert.AlertType.ERROR, constText.wrongValueTitle, constText.empty);
        }
        return correct;
    }

    /**
     * It shows the alert of the specific type
     * @param alertType - type of the alert
     * @param header - header text of the alert
     * @param content - content text of the alert
     */
    public void showError(Alert.AlertType alertType, String header, String content){
        // Builds a fresh alert on each call and blocks in showAndWait until the user closes it. It
        // must therefore run on the JavaFX application thread. The alert kind comes from
        // alertType, so it is not always ERROR.
        System.out.println(alert);
        System.out.println(alerts);
        alert = alerts.Alerts(alertType, header , content);
        System.out.println(alertType);
        System.out.println(header);
        System.out.println(content);
        alert.showAndWait();
    }

    /**
     * Empty names, blank names and "N/A" in any letter case are rejected. An alert is always
     * shown; there is no silent mode.
     */
    public boolean isCorrectName(String name)
    {
        boolean correct = true;
        if(name.trim().isEmpty() || name.trim().strip().toUpperCase().equals("N/A"))
        {
            correct = false;
            showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.incorrectData);
        }

        return correct;
    }

    /**
     * Every value of the variant must be numeric, so "N/A" or "-" fails. The check stops at the
     * first bad value and names the variant in the alert.
     */
    public boolean isVariantCorrectForCalculation(Variant variant)
    {
        boolean correct = true;
        if(isCorrectName(variant.getName()))
        {
            for(int i =0; i < variant.getCriteriums().size(); i++)
            {
                if(!isCorrectDoubleStr(variant.getCriteriums().get(i), false))
                {
                    System.out.println(variant.getCriteriums().get(i) + "TU");
                    showError(Alert.AlertType.ERROR,constText.wrongValueTitle , constText.incorrectVariantCriterium + variant.getName());
                    correct = false;
                    break;
                }
            }
        }
        else
        {
            showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.empty);
            correct = false;
        }

        return correct;
    }

    /**
     * Only the name and a numeric, non-negative weight are checked here. For ELECTRE TRI the
     * thresholds sit on the profiles and are checked by isProfileCorrectForCalculations and
     * checkThresholdsTri.
     */
    public boolean isCriteriumCorrectForCalculationTri(Criterium criterium)
    {
        boolean correct = true;
        if(!isCorrectName(criterium.getName()))
        {
            showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.empty + constText.on + criterium.getName());
            correct = false;
        }
        else if(!isPositiveStr(criterium.getWeight(), false))
        {
            showError(Alert.AlertType.ERROR, constText.wrongValueTitle,  constText.mustBePositive);
            correct = false;
        }

        return correct;
    }

    /**
     * A threshold pair is rejected only when both alpha and beta are non-numeric. One numeric part
     * is enough, and on success replaceEmptyInCriterium fills the other with 0. Veto is checked
     * only when it is used. The passed criterion is modified when the check succeeds.
     */
    public boolean isCriteriumCorrectForCalculation(Criterium criterium)
    {
        boolean correct = true;
        if(!isCorrectName(criterium.getName()))
        {
            showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.empty + constText.on + criterium.getName());
            correct = false;
        }
        else if(!isCorrectDoubleStr(criterium.getPalfa(), false) && !(isCorrectDoubleStr(criterium.getPbeta(), false)))
        {
            correct = false;
            showError(Alert.AlertType.ERROR, constText.emptyThresholdTitle, constText.emptyPth + constText.on + criterium.getName());
        }
        else if(!isCorrectDoubleStr(criterium.getQalfa(), false) && !(isCorrectDoubleStr(criterium.getQbeta(), false)))
        {
            correct = false;
            showError(Alert.AlertType.ERROR, constText.emptyThresholdTitle,constText.emptyQth + constText.on+criterium.getName());
        }
        else if(criterium.isUseVeto()) {
            if (!(isCorrectDoubleStr(criterium.getValfa(), false)) && !(isCorrectDoubleStr(criterium.getVbeta(), false)))
            {
                correct = false;
                showError(Alert.AlertType.ERROR , constText.emptyThresholdTitle, constText.emptyVth  + constText.on + criterium.getName());
            }
            else
            if(isCorrectDoubleStr(criterium.getValfa(), false) && Double.valueOf(criterium.getValfa()) < 0
                    || isCorrectDoubleStr(criterium.getVbeta(), false) && Double.valueOf(criterium.getVbeta()) < 0 )
            {
                correct = false;
                showError(Alert.AlertType.ERROR, constText.wrongValueTitle, constText.mustBePositive + constText.on + criterium.getName());
            }

        }
        if(isCorrectDoubleStr(criterium.getQalfa(), false) && Double.valueOf(criterium.getQalfa()) < 0
                || isCorrectDoubleStr(criterium.getQbeta(), false) && Double.valueOf(criterium.getQbeta()) < 0 ||
                isCorrectDoubleStr(criterium.getPalfa(), false) && Double.valueOf(criterium.getPalfa()) < 0 ||
                isCorrectDoubleStr(criterium.getPbeta(), false) && Double.valueOf(criterium.getPbeta()) < 0 ||
                isCorrectDoubleStr(criterium.getWeight(), false) && Double.valueOf(criterium.getWeight()) < 0)
        {
            correct = false;
            showError(Alert.AlertType.ERROR, constText.wrongValueTitle, constText.mustBePositive  + constText.on + criterium.getName());
        }

        // Filling happens only on success, so a rejected criterion keeps what the user typed.
        if(correct)
            replaceEmptyInCriterium(criterium);

        return correct;
    }

    /**
     * Checks the name first, then the values, which may be any number including negatives. Next
     * come indifference and preference, which must be non-negative. Veto is checked last, only
     * where the flag in veto is true. Each group runs only if the previous one passed, so only the
     * first failing group is reported. The veto flags are indexed like the profile's veto list and
     * must be at least as long.
     */
    public boolean isProfileCorrectForCalculations(ProfileGui profileGui, ArrayList<Boolean> veto)
    {
       boolean correct = true;
        if (isCorrectName(profileGui.getName())) {
            for (int i = 0; i < profileGui.getValues().size(); i++)
                if(!isCorrectDoubleStr(profileGui.getValues().get(i), false))
                {
                    showError(Alert.AlertType.ERROR, constText.emptyThresholdTitle, constText.empty + constText.on + profileGui.getName());
                    correct = false;
                    break;
                }

            if(correct)
            for(int i =0; i < profileGui.getIndifference().size(); i++)
                if(!isPositiveStr(profileGui.getIndifference().get(i), false))
                {
                    showError(Alert.AlertType.ERROR, constText.emptyThresholdTitle, constText.emptyQth + constText.on + profileGui.getName());
                    correct = false;
                    break;
                }

            if(correct)
            for(int i =0; i < profileGui.getPreference().size(); i++)
                if(!isPositiveStr(profileGui.getPreference().get(i), false))
                {
                    showError(Alert.AlertType.ERROR, constText.emptyThresholdTitle, constText.emptyPth + constText.on +profileGui.getName());
                    correct = false;
                    break;
                }

            if(correct)
            for(int i =0; i < profileGui.getVeto().size(); i++)
                if(veto.get(i))
                {
                    if(!isPositiveStr(profileGui.getVeto().get(i), false))
                        {
                            showError(Alert.AlertType.ERROR, constText.emptyThresholdTitle, constText.emptyVth + constText.on + profileGui.getName());
                            correct = false;
                            break;
                        }
                }
        }
        else
        {
            showError(Alert.AlertType.ERROR, constText.wrongNameTitle, constText.empty + constText.on + profileGui.getName());
            correct = false;
        }

        return correct;
    }

    /**
     * For each criterion j the profile needs preference ≥ indifference. With veto it also needs
     * veto ≥ preference and veto ≥ indifference. Equality passes: q = 1, p = 1, v = 1 is accepted,
     * while q = 3, p = 2 is rejected. Entries are read by position, so each profile list needs at
     * least as many numeric entries as there are criteria. That makes this a step after
     * isProfileCorrectForCalculations. Only the first failing criterion is reported.
     */
    public boolean checkThresholdsTri(ProfileGui profile, ObservableList<Criterium> criteriums)
    {
        boolean correct = true;
        for(int j =0; j < criteriums.size(); j++)
            if(Double.valueOf(profile.getPreference().get(j)) < Double.valueOf(profile.getIndifference().get(j)) )
            {
                correct = false;
                showError(Alert.AlertType.ERROR, constText.incorrectThresholds, constText.incorrectThresholdsOnProfile + profile.getName() + constText.on + criteriums.get(j).getName() + constText.incorrectThresholdsEnd);
                break;
            }
            else
            {
                if(criteriums.get(j).isUseVeto())
                 if(Double.valueOf(profile.getVeto().get(j)) < Double.valueOf(profile.getPreference().get(j)) || Double.valueOf(profile.getVeto().get(j)) < Double.valueOf(profile.getIndifference().get(j)))
                 {
                     correct = false;
                     showError(Alert.AlertType.ERROR, constText.incorrectThresholds, constText.incorrectThresholdsOnProfile + profile.getName() + constText.on + criteriums.get(j).getName() + constText.incorrectThresholdsEnd);
                     break;
                 }
            }

        return correct;
    }

    /**
     * Thresholds are linear in the criterion value, t(x) = alpha * x + beta. Checking the ends min
     * and max covers the whole range, because the gap between two linear thresholds is itself
     * linear. If it is non-negative at both ends, it stays non-negative in between. The rules are
     * indifference ≤ preference, and with veto also veto ≥ preference and veto ≥ indifference.
     * Equal thresholds pass. Example: q = 0.1x + 1 and p = 0.2x with min 0 give q(0) = 1 > p(0) =
     * 0, so the check fails. Q and P alpha and beta must already be numeric, as
     * replaceEmptyInCriterium leaves them.
     */
    public boolean checkThresholds(Criterium criterium,double min, double max)
    {
        boolean correct = true;

     if(Double.valueOf(criterium.getQalfa()) * min + Double.valueOf(criterium.getQbeta()) > Double.valueOf(criterium.getPalfa()) * min + Double.valueOf(criterium.getPbeta()))
     {
         correct = false;
         System.out.println("to1");
     }
    else
    if(Double.valueOf(criterium.getQalfa()) * max + Double.valueOf(criterium.getQbeta()) > Double.valueOf(criterium.getPalfa()) * max + Double.valueOf(criterium.getPbeta()))
     {
         correct = false;
         System.out.println("to2");
     }
    else
      if(criterium.isUseVeto())
      {
          System.out.println("XD: " +criterium.getValfa());

          System.out.println("XD2: " +criterium.getVbeta());

          // With veto on, both veto parts must be numeric. A missing part fails the check here
          // instead of taking a default.
          if(isCorrectDoubleStr(criterium.getValfa(), false) && isCorrectDoubleStr(criterium.getVbeta(), false))
          {
             if(Double.valueOf(criterium.getValfa()) * min + Double.valueOf(criterium.getVbeta()) <  Double.valueOf(criterium.getPalfa()) * min + Double.valueOf(criterium.getPbeta()))
             {
                 correct = false;
                 System.out.println("to3");
            }

             else
             if(Double.valueOf(criterium.getValfa()) * max + Double.valueOf(criterium.getVbeta()) <  Double.valueOf(criterium.getPalfa()) * max + Double.valueOf(criterium.getPbeta()))
             {
                 correct = false;
                 System.out.println("to4");
             }
             else
                if(Double.valueOf(criterium.getValfa()) * min + Double.valueOf(criterium.getVbeta()) <  Double.valueOf(criterium.getQalfa()) * min + Double.valueOf(criterium.getQbeta()))
                {
                    correct = false;
                    System.out.println("to5");
                }
                else
                if(Double.valueOf(criterium.getValfa()) * max + Double.valueOf(criterium.getVbeta()) <  Double.valueOf(criterium.getQalfa()) * max + Double.valueOf(criterium.getQbeta()))
                {
                    correct = false;
                    System.out.println("to6");
                }
        }else
          {
              correct = false;
          System.out.println("to7");
          }

      }

      // One alert after all checks. The message names the criterion and mentions veto only when it
      // is in use.
      if(!correct)
          if(criterium.isUseVeto())
            showError(Alert.AlertType.ERROR, constText.error, constText.incorrectThresholdsBegin + criterium.getName() + constText.incorrectThresholdsEnd);
          else
              showError(Alert.AlertType.ERROR, constText.error, constText.incorrectThresholdsBegin + criterium.getName() + constText.incorrectThresholdsEndWithoutVeto);
            return correct;
    }

    /**
     *  replaces incorrect values in criterion: the weight with one, the thresholds with zeros.
     * For incorrect veto values, it replaces them with '-'
     * @param criterium - used to verify the selected criterion on GUI
     */
    public void replaceEmptyInCriterium(Criterium criterium){
        // Defaults are weight 1 and thresholds 0. Veto parts get "-" only when veto is on. Since
        // "-" is non-numeric, castOnCriterions later turns it into NaN. Veto fields of criteria
        // without veto are left as they are.
        if(!isCorrectDoubleStr(criterium.getWeight(), false))
            criterium.setWeight("1");
        if (!isCorrectDoubleStr(criterium.getPalfa(), false))
            criterium.setPalfa("0");
        if (!isCorrectDoubleStr(criterium.getPbeta(), false))
            criterium.setPbeta("0");
        if (!isCorrectDoubleStr(criterium.getQalfa(), false))
            criterium.setQalfa("0");
        if (!isCorrectDoubleStr(criterium.getQbeta(), false))
            criterium.setQbeta("0");
        if(criterium.isUseVeto()) {
            if (!isCorrectDoubleStr(criterium.getValfa(), false))
                criterium.setValfa("-");
            if (!isCorrectDoubleStr(criterium.getVbeta(), false))
                criterium.setVbeta("-");
        }
    }

    /**
     *  - replaces the empty weight value in the criterion with one
     * @param textField - the field with criterion weight
     * @return - a replaced value
     */
    public String replaceEmptyWeight(TextField textField){
        // Empty text or exactly "N/A" yields "1.0"; here "N/A" is case-sensitive, unlike in
        // isCorrectName. Any other text is returned with commas turned into dots and nothing else
        // changed, so non-numeric text passes through.
        if(!textField.getText().trim().isEmpty()
        && !textField.getText().strip().trim().equals("N/A"))
            return textField.getText().replace(",", ".");
        return "1.0";
    }

    /**
     * - replaces the empty threshold value in the criterion with zero
     * @param textField - the field with criterion threshold
     * @return - a replaced value
     */
    public String replaceEmptyThreshold(TextField textField){
        // Same rule as replaceEmptyWeight, with "0.0" as the default, which the "-" placeholder of
        // an unset threshold part also gets.
        if (!textField.getText().trim().isEmpty()
                && !textField.getText().strip().trim().equals("N/A") && !textField.getText().trim().equals("-"))
            return textField.getText().replace(",", ".");
        return "0.0";
    }

    /**
     * saves the whole project to a xmcda2 file, including variants and all criteria with their parameters
     * @param stage - location of windows, when we want to fill the window
     * @param criteriumData - list of criteria loaded from a xml2 file
     * @param variantData - list of variants loaded from a xml2 file
     * @param electre1s - object Electre1s which has all information about data and parameters
     * @param saveOnlyData - used for saving only data information that is, variants with their values and all criteria with their parameters
     * @return true when the project was written
*/
    public boolean saveProject(Stage stage, ObservableList<Criterium> criteriumData, ObservableList<Variant> variantData, Electre1s electre1s, boolean saveOnlyData) {
        // A chosen directory that holds any .xd file, in any letter case, is treated as an
        // existing project folder. Otherwise the user names a new project inside it. Cancelling
        // the directory chooser saves nothing.
        System.out.println(projectDirectory + File.separator + projectName);
        DirectoryChooser directoryChooser = new DirectoryChooser();
        File tempFile = new File(projectDirectory);
        tempFile.mkdir();
        directoryChooser.setInitialDirectory(tempFile);
        File dir = directoryChooser.showDialog(stage);
        if (dir != null) {
            File[] listFiles = dir.listFiles((d, s) -> {
                return s.toLowerCase().endsWith(".xd");
            });

            ButtonType yes = new ButtonType(constText.yes);
            ButtonType no = new ButtonType(constText.no);
            ButtonType cancel = new ButtonType(constText.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
            // This loop repeats while the name dialog returns a name. A name equal to any entry in
            // the directory asks whether to override. No asks for a name again, cancel aborts, and
            // yes saves over the entry. Closing the name dialog saves nothing.
            if (listFiles.length == 0) {
                TextInputDialog textInputDialog = new TextInputDialog(projectName);
                textInputDialog.setContentText(constText.projectName);
                textInputDialog.setHeaderText("");
                Optional<String> result = textInputDialog.showAndWait();
                Optional<ButtonType> alertResult = Optional.empty();
                while (result.isPresent()) {
                    boolean askAgain = false;
                    for (File file : dir.listFiles()) {
                        if (file.getName().equals(result.get())) {
                            String ask = constText.askToOverride + result.get() + "?";
                            alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, constText.nameOfProjectExist, ask);
                            alert.getButtonTypes().clear();
                            alert.getButtonTypes().addAll(yes, no, cancel);
                            alertResult = alert.showAndWait();
                            if (alertResult.get() == no) {
                                result = textInputDialog.showAndWait();
                                askAgain = true;
                                break;
                            }
                        }
                    }
                    // alertResult keeps the last answer across rounds, so after a "no" followed by
                    // an unused name, the save goes ahead.
                    if (askAgain) continue;
                    else if (alertResult.isPresent() && alertResult.get() == cancel)
                        return false;
                    else {
                        return actuallySave(electre1s, variantData, criteriumData, result.get(), dir, saveOnlyData);
                    }
                }
            } else {
                String ask = constText.askToOverride + dir.getName() + "?";
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, constText.pathIsProject, ask);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                Optional<ButtonType> alertResult = alert.showAndWait();
                // Yes saves into the chosen folder itself, passing its name as the project name
                // and its parent as the directory. No moves up to the parent and asks for a new
                // name there. Cancel does nothing.
                if (alertResult.get() == yes) {
                    return actuallySave(electre1s, variantData, criteriumData, dir.getName(), dir.getParentFile(), saveOnlyData);
                } else if (alertResult.get() == no) {
                    dir = dir.getParentFile();
                    TextInputDialog textInputDialog = new TextInputDialog(projectName);
                    textInputDialog.setContentText(constText.projectName);
                    textInputDialog.setHeaderText("");
                    Optional<String> result = textInputDialog.showAndWait();
                    Optional<ButtonType> alertResult1 = Optional.empty();
                    while (result.isPresent()) {

                        boolean askAgain1 = false;
                        for (File file : dir.listFiles()) {
                            if (file.getName().equals(result.get())) {
                                ask = constText.askToOverride + result.get() + "?";
                                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, constText.nameOfProjectExist, ask);
                                alert.getButtonTypes().clear();
                                alert.getButtonTypes().addAll(yes, no, cancel);
                                alertResult1 = alert.showAndWait();
                                if (alertResult1.get() == no) {
                                    result = textInputDialog.showAndWait();
                                    askAgain1 = true;
                                    break;
                                }
                            }
                        }
                        if (askAgain1) continue;
                        else if (alertResult1.isPresent() && alertResult1.get() == cancel)
                            return false;
                        else {
                            return actuallySave(electre1s, variantData, criteriumData, result.get(), dir, saveOnlyData);
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * saves the complete information of a Tri file in xmcda2 format that is, variants with values, all categories, description of categories,
     * all criteria with their parameters, description of criteria and properties as well as criteria profiles and everything that has been saved into ElectreTri object
     @param stage - location of windows, when we want to fill the window
     * @param criteriumData - list of criteria loaded from a xml2 file
     * @param variantData - list of variants loaded from a xml2 file
     * @param categoryData -list of categories loaded from a xml2 file
     * @param profileGuiData -list of criteria profiles loaded from a xml2 file
     * @param electreTri - object ElectreTRI which has all information about data and parameters
     * @param saveOnlyData - used for saving only data information that is, variants with their values and all criteria with their parameters
     * @return true when the project was written
     */
    public boolean saveProjectTri(Stage stage, ObservableList<Criterium> criteriumData, ObservableList<Variant> variantData,ObservableList<Category> categoryData, ObservableList<ProfileGui> profileGuiData,  ElectreTRI electreTri, boolean saveOnlyData) {
        // Same dialog flow as saveProject, ending in actuallySaveTri.
        System.out.println(projectDirectory + File.separator + projectName);
        DirectoryChooser directoryChooser = new DirectoryChooser();
        File tempFile = new File(projectDirectory);
        tempFile.mkdir();
        directoryChooser.setInitialDirectory(tempFile);
        File dir = directoryChooser.showDialog(stage);
        if (dir != null) {
            File[] listFiles = dir.listFiles((d, s) -> {
                return s.toLowerCase().endsWith(".xd");
            });

            ButtonType yes = new ButtonType(constText.yes);
            ButtonType no = new ButtonType(constText.no);
            ButtonType cancel = new ButtonType(constText.cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
            if (listFiles.length == 0) {
                TextInputDialog textInputDialog = new TextInputDialog(projectName);
                textInputDialog.setContentText(constText.projectName);
                textInputDialog.setHeaderText("");
                Optional<String> result = textInputDialog.showAndWait();
                Optional<ButtonType> alertResult = Optional.empty();
                while (result.isPresent()) {
                    boolean askAgain = false;
                    for (File file : dir.listFiles()) {
                        if (file.getName().equals(result.get())) {
                            String ask = constText.askToOverride + result.get() + "?";
                            alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, constText.nameOfProjectExist, ask);
                            alert.getButtonTypes().clear();
                            alert.getButtonTypes().addAll(yes, no, cancel);
                            alertResult = alert.showAndWait();
                            if (alertResult.get() == no) {
                                result = textInputDialog.showAndWait();
                                askAgain = true;
                                break;
                            }
                        }
                    }
                    if (askAgain) continue;
                    else if (alertResult.isPresent() && alertResult.get() == cancel)
                        return false;
                    else {
                        return actuallySaveTri(electreTri, variantData, criteriumData, categoryData,profileGuiData, result.get(), dir, saveOnlyData);
                    }
                }
            } else {
                String ask = constText.askToOverride + dir.getName() + "?";
                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, constText.pathIsProject, ask);
                alert.getButtonTypes().clear();
                alert.getButtonTypes().addAll(yes, no, cancel);
                Optional<ButtonType> alertResult = alert.showAndWait();
                // Same yes, no and cancel handling as in saveProject.
                if (alertResult.get() == yes) {
                    return actuallySaveTri(electreTri, variantData, criteriumData,categoryData,profileGuiData, dir.getName(), dir.getParentFile(), saveOnlyData);
                } else if (alertResult.get() == no) {
                    dir = dir.getParentFile();
                    TextInputDialog textInputDialog = new TextInputDialog(projectName);
                    textInputDialog.setContentText(constText.projectName);
                    textInputDialog.setHeaderText("");
                    Optional<String> result = textInputDialog.showAndWait();
                    Optional<ButtonType> alertResult1 = Optional.empty();
                    while (result.isPresent()) {

                        boolean askAgain1 = false;
                        for (File file : dir.listFiles()) {
                            if (file.getName().equals(result.get())) {
                                ask = constText.askToOverride + result.get() + "?";
                                alert = alerts.Alerts(Alert.AlertType.CONFIRMATION, constText.nameOfProjectExist, ask);
                                alert.getButtonTypes().clear();
                                alert.getButtonTypes().addAll(yes, no, cancel);
                                alertResult1 = alert.showAndWait();
                                if (alertResult1.get() == no) {
                                    result = textInputDialog.showAndWait();
                                    askAgain1 = true;
                                    break;
                                }
                            }
                        }
                        if (askAgain1) continue;
                        else if (alertResult1.isPresent() && alertResult1.get() == cancel)
                            return false;
                        else {
                            return actuallySaveTri(electreTri, variantData, criteriumData,categoryData,profileGuiData,  result.get(), dir, saveOnlyData);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * saves the whole project to a xmcda2 file, including variants and all criteria with their parameters
     * @param electre1s - object Electre1s which has all information about data and parameters
     * @param variantData - list of variants loaded from a xml2 file
     * @param criteriumData - list of criteria loaded from a xml2 file
     * @param projectName - the name of project to be saved
     * @param dir - a directory where the project will be saved
     * @param saveOnlyData  - used for saving only data information that is, variants with their values and all criteria with their parameters
     * @return true when every file was written
     */
    private boolean actuallySave(Electre1s electre1s, ObservableList<Variant> variantData, ObservableList<Criterium> criteriumData, String projectName, File dir, boolean saveOnlyData) {
        // Converts the GUI rows into model lists and stores them in electre1s, which changes that
        // object. Data-only saves also clear its concordance.
        ProjectData projectData = new ProjectData();
        listOfActions = Validation.this.castOnActions(variantData);
        listOfCriterions = Validation.this.castOnCriterions(criteriumData);
        electre1s.setCriteria(listOfCriterions);
        electre1s.setActions(listOfActions);
        if (saveOnlyData) {
            electre1s.setConcordance(null);
        }
        // The static name and directory are updated before writing, so later dialogs default to
        // this save.
        Validation.projectName = projectName;
        projectDirectory = dir.getPath();
        projectData.setElectre1s(electre1s);
        projectData.setProjectName(Validation.projectName);
        WriterXMCDA writerXMCDA = new WriterXMCDA(projectData);
        // The writer gets the directory that holds the project; the project name travels inside
        // projectData. A file that cannot be written is reported.
        return writeProject(writerXMCDA);
    }

    /**
     * It saves the complete information of a Tri file in xmcda2 format that is, variants with values, all categories, description of categories,
     * all criteria with their parameters, description of criteria and properties as well as criteria profiles and everything that has been saved into ElectreTri object
     * @param electreTRI -  object ElectreTRI which has all information about data and parameters
     * @param variantData - list of variants loaded from a xml2 file
     * @param criteriumData - list of criteria loaded from a xml2 file
     * @param categoryData - list of categories loaded from a xml2 file
     * @param projectName - the name of project to be saved
     * @param dir - a directory where the project will be saved
     * @param profileGuiData - list of criteria profiles loaded from a xml2 file
     * @param saveOnlyData - used for saving only data information that is, variants with their values and all criteria with their parameters
     * @return true when every file was written
     */
    private boolean actuallySaveTri(ElectreTRI electreTRI, ObservableList<Variant> variantData, ObservableList<Criterium> criteriumData, ObservableList<Category> categoryData, ObservableList<ProfileGui> profileGuiData, String projectName, File dir, boolean saveOnlyData)
    {
        // Links each category to the profiles around it. Category i lies between profile i-1 below
        // and profile i above. The first category is flagged as the lower-bound category with
        // profile 0 above it. The last is flagged as the upper-bound category with profile i-1
        // below it. Example: with categories C0, C1, C2 and profiles P0, P1, C0 is capped by P0,
        // C1 sits between P0 and P1, and C2 starts at P1. With a single category only the first
        // branch runs.
        for(int i =0; i < categoryData.size(); i++)
        {
            if(i == 0)
            {
                categoryData.get(i).setLowerBoundCategory(true);
                categoryData.get(i).setUpperBoundProfileId(0);
                categoryData.get(i).setUpperBoundCategory(false);
            }
            else
            if(i == categoryData.size()-1)
            {
                categoryData.get(i).setUpperBoundCategory(true);
                categoryData.get(i).setLowerBoundProfileId(i-1);
                categoryData.get(i).setLowerBoundCategory(false);
            }
            else
            {
                categoryData.get(i).setLowerBoundProfileId(i-1);
                categoryData.get(i).setUpperBoundProfileId(i);
                categoryData.get(i).setUpperBoundCategory(false);
                categoryData.get(i).setLowerBoundCategory(false);

            }
        }

        // A missing lambda is set to 0.5 before saving, so the written project always carries one.
        // This changes the passed ElectreTRI object.
        if(electreTRI.getLambda() == null)
            electreTRI.setLambda(0.5); // lambda default
        ProjectData projectData = new ProjectData();
        listOfActions = castOnActions(variantData);
        listOfCriterions = castOnCriterions(criteriumData);
        // Veto flags are taken per criterion in list order, so position j in every profile's
        // arrays must refer to criterion j.
        boolean [] useVetoForProfiles = new boolean [listOfCriterions.size()];
        for(int i =0; i < listOfCriterions.size(); i++)
            useVetoForProfiles[i] = listOfCriterions.get(i).isUseVeto();
        listOfProfiles = castOnProfiles(profileGuiData, useVetoForProfiles);
        electreTRI.setActions(listOfActions);
        electreTRI.setCriteria(listOfCriterions);
        electreTRI.setCategories(new ArrayList<>(categoryData));
        electreTRI.setProfiles(listOfProfiles);
        // Data-only saves drop the concordance, so only the inputs are written.
        if (saveOnlyData) {
            electreTRI.setConcordanceAB(null);
        }
        // Stored in the static fields so the next save dialog opens in this directory and offers
        // this name.
        Validation.projectName = projectName;
        projectDirectory = dir.getPath();
        projectData.setElectreTRI(electreTRI);
        projectData.setProjectName(Validation.projectName);
        WriterXMCDA writerXMCDA = new WriterXMCDA(projectData);
        return writeProject(writerXMCDA);
    }

    /**
     * Writes the project into projectDirectory, and reports a file that cannot be written.
     * @return true when every file was written
     */
    private boolean writeProject(WriterXMCDA writerXMCDA) {
        try {
            writerXMCDA.saveProject(projectDirectory);
        } catch (IllegalStateException | UncheckedIOException e) {
            showError(Alert.AlertType.ERROR, constText.error, e.getMessage());
            return false;
        }
        return true;
    }

    public ArrayList getActiveNames(ObservableList<Criterium> criteriums)
    {
        ArrayList<String> active = new ArrayList<>();
        for(int i =0; i <criteriums.size(); i++)
            if(criteriums.get(i).isUseThisCrit())
                active.add(criteriums.get(i).getName());
        return active;
    }

    public ArrayList getVariantsName(ObservableList<Variant> variants)
    {
        ArrayList<String> variantsName = new ArrayList<>();
        for(int i =0; i < variants.size(); i++)
            variantsName.add(variants.get(i).getName());
        return variantsName;
    }

    public ArrayList getProfilesName(ObservableList<ProfileGui> profileGuis)
    {
        ArrayList<String> profileName = new ArrayList<>();
        for(int i =0; i < profileGuis.size(); i++)
            profileName.add(profileGuis.get(i).getName());
        return profileName;
    }

    /**
     * Ids are list positions. Weight and threshold parts that are non-numeric or negative become
     * NaN instead of being rejected, so validation belongs before this call. The preference type
     * is COST only when its upper-cased text equals constText.cost; anything else is GAIN. Each
     * call replaces the criteria field.
     */
    public List<Criterion> castOnCriterions(ObservableList<Criterium> criteriums)
    {
        criteria = new ArrayList<>();
        for(int i =0; i < criteriums.size() ; i++)
        {
            tempCriterium = criteriums.get(i);
            if(tempCriterium.getPreferenceType().toUpperCase().equals(constText.cost))
                preferenceType = PreferenceType.COST;
            else
                preferenceType = PreferenceType.GAIN;


            if(!isPositiveStr(tempCriterium.getWeight(), false))
                tempWeight = Double.NaN;
            else
                tempWeight = Double.valueOf(tempCriterium.getWeight());

            if(!isPositiveStr(tempCriterium.getPalfa(), false))
                tempAlfa = Double.NaN;
            else
                tempAlfa = Double.valueOf(tempCriterium.getPalfa());

            if(!isPositiveStr(tempCriterium.getPbeta(), false))
                tempBeta = Double.NaN;
            else
            tempBeta = Double.valueOf(tempCriterium.getPbeta());

            // P alpha and beta build the preference threshold and Q builds the indifference one.
            // The Criterion constructor takes indifference before preference.
            pref = new Threshold(tempAlfa, tempBeta);

            if(!isPositiveStr(tempCriterium.getQalfa(), false))
                tempAlfa = Double.NaN;
            else
            tempAlfa = Double.valueOf(tempCriterium.getQalfa());

            if(!isPositiveStr(tempCriterium.getQbeta(), false))
                tempBeta = Double.NaN;
            else
            tempBeta = Double.valueOf(tempCriterium.getQbeta());

            indiff = new Threshold(tempAlfa, tempBeta);

            if(!isPositiveStr(tempCriterium.getValfa(), false))
                tempAlfa = Double.NaN;
            else
            tempAlfa = Double.valueOf(tempCriterium.getValfa());

            if(!isPositiveStr(tempCriterium.getVbeta(), false))
                tempBeta = Double.NaN;
            else
            tempBeta = Double.valueOf(tempCriterium.getVbeta());

            veto = new Threshold(tempAlfa, tempBeta);


            criteria.add(new Criterion(i, tempCriterium.getName(), preferenceType, tempWeight,indiff,pref, veto, tempCriterium.isUseVeto(), tempCriterium.isInverseMode(), tempCriterium.getDescription()));
            // The list is rebuilt on each call, so index i is the criterion just added.
            criteria.get(i).setActive(tempCriterium.isUseThisCrit());
        }
        return criteria;
    }

    /**
     * Ids are list positions. A non-numeric value such as "N/A" becomes NaN, and castOnVariantGui
     * turns NaN back into "N/A". Negative values are kept, and a decimal comma is read as a point.
     */
    public List<Action> castOnActions(ObservableList<Variant> variants)
    {
        List<Action> actions = new ArrayList<>();
        for(int i =0; i < variants.size(); i++)
        {
            tempVariant = variants.get(i);
            System.out.println(tempVariant.getName());
            tempValues = new Double[tempVariant.getCriteriums().size()];
            for(int j =0; j < tempVariant.getCriteriums().size(); j++)
            {
                if(!isCorrectDoubleStr(tempVariant.getCriteriums().get(j), false))
                    tempValues[j] = Double.NaN;
                else
                    tempValues[j] = Double.valueOf(tempVariant.getCriteriums().get(j).replace(',', '.'));
                System.out.println(tempValues[j] + " VAL");
            }

            actions.add(new Action(i ,tempVariant.getName(), tempValues));
        }
        return actions;
    }


    /**
     * Array lengths follow the values list, so the indifference, preference and veto lists must be
     * at least as long. Non-numeric entries become NaN, and so do negative thresholds; negative
     * profile values are kept.
     * Every profile receives the same useVetos array.
     */
    public List<Profile> castOnProfiles(ObservableList<ProfileGui> profileGuis, boolean [] useVetos)
    {

        List<Profile> profiles = new ArrayList<>();

        System.out.println("VAL: " + profileGuis.size());
        for(int i=0; i < profileGuis.size(); i++)
        {
            ProfileGui tempProfile = profileGuis.get(i);
            System.out.println(tempProfile.getName() + " nazwa");
            System.out.println("size: " + tempProfile.getValues().size());
            // Fresh arrays for each profile. The fields are cleared after each profile is added.
            valuesArr = new Double [tempProfile.getValues().size()];
            System.out.println(valuesArr.length + " dł1");
            indiffArr = new Double [tempProfile.getValues().size()];
            System.out.println(valuesArr.length + " dł1");
            prefArr = new Double [tempProfile.getValues().size()];
            System.out.println(valuesArr.length + " dł1");
            vetoArr = new Double [tempProfile.getValues().size()];
            System.out.println(valuesArr.length + " dł1");
            for(int j =0; j < tempProfile.getValues().size(); j++)
            {
                System.out.println(tempProfile.getValues().size() + "SSSSSSSSSSSSSSSSSSSSSSSSSS");
                if(isCorrectDoubleStr(tempProfile.getValues().get(j), false))
                    valuesArr[j] = Double.valueOf(tempProfile.getValues().get(j)); else valuesArr[j] = Double.NaN;
                if(isPositiveStr(tempProfile.getIndifference().get(j), false))
                    indiffArr[j] = Double.valueOf(tempProfile.getIndifference().get(j)); else  indiffArr[j] = Double.NaN;
                if(isPositiveStr(tempProfile.getPreference().get(j), false))
                    prefArr[j] = Double.valueOf(tempProfile.getPreference().get(j)); else prefArr[j] = Double.NaN;
                if(isPositiveStr(tempProfile.getVeto().get(j), false))
                    vetoArr[j] = Double.valueOf(tempProfile.getVeto().get(j)); else vetoArr[j] = Double.NaN;
            }
            System.out.println("TU xxx");
            System.out.println(valuesArr.length);
            System.out.println(indiffArr.length);
            System.out.println(prefArr.length);
            System.out.println(vetoArr.length);
            profiles.add(new Profile(i, tempProfile.getName(), valuesArr,indiffArr,prefArr,vetoArr, useVetos));
             valuesArr = null;
            indiffArr = null;
            prefArr = null;
            vetoArr = null;
        }


        return profiles;
    }

    /**
     * A missing threshold, a missing part or NaN is shown as "-". A NaN weight is shown the same
     * way, but the weight itself must be non-null. The preference type goes back to the cost or
     * gain label of the current language.
     */
    public ObservableList<Criterium> castOnCriteriumGui(List<Criterion> criteria)
    {
        ObservableList<Criterium> criteriums = FXCollections.observableArrayList();
        for(int i =0; i < criteria.size(); i++)
        {
            if(criteria.get(i).getPreferenceType() == PreferenceType.COST)
                tempPreferenceType = constText.cost; else tempPreferenceType = constText.gain;
            if(criteria.get(i).getPreference() == null || criteria.get(i).getPreference().getAlpha() == null || criteria.get(i).getPreference().getAlpha().isNaN())
                tempPalfa = "-";
            else tempPalfa = criteria.get(i).getPreference().getAlpha().toString();
            if(criteria.get(i).getPreference() == null || criteria.get(i).getPreference().getBeta() == null || criteria.get(i).getPreference().getBeta().isNaN())
                tempPbeta = "-";
            else tempPbeta = criteria.get(i).getPreference().getBeta().toString();

            if(criteria.get(i).getIndifference() == null || criteria.get(i).getIndifference().getAlpha() == null || criteria.get(i).getIndifference().getAlpha().isNaN())
                tempQalfa = "-";
            else
                tempQalfa = criteria.get(i).getIndifference().getAlpha().toString();
            if(criteria.get(i).getIndifference() == null || criteria.get(i).getIndifference().getBeta() == null || criteria.get(i).getIndifference().getBeta().isNaN())
                tempQbeta = "-";
            else
            tempQbeta = criteria.get(i).getIndifference().getBeta().toString();
            if(criteria.get(i).getVeto() == null || criteria.get(i).getVeto().getAlpha() == null || criteria.get(i).getVeto().getAlpha().isNaN())
                tempValfa = "-";
            else
            tempValfa = criteria.get(i).getVeto().getAlpha().toString();
            if(criteria.get(i).getVeto() == null || criteria.get(i).getVeto().getBeta() == null || criteria.get(i).getVeto().getBeta().isNaN())
                 tempVbeta = "-";
            else
            tempVbeta = criteria.get(i).getVeto().getBeta().toString();

            if (criteria.get(i).getWeight().isNaN())
                tempWeightInCrit = "-";
            else
                tempWeightInCrit = criteria.get(i).getWeight().toString();
            System.out.println(criteria.get(i) + " z criterion");

            criteriums.add(new Criterium(criteria.get(i).isActive(),criteria.get(i).getName(), tempWeightInCrit,tempPalfa ,tempPbeta,tempQalfa,tempQbeta,tempValfa,tempVbeta, criteria.get(i).getDescription(), tempPreferenceType, criteria.get(i).isUseVeto(), criteria.get(i).isInverseMode()));
        }
        for(int j =0; j < criteriums.size(); j++)
            System.out.println(j+ " xd "  + criteriums.get(j).isUseVeto());
        return criteriums;
    }

    /**
     * NaN values show as "N/A", mirroring castOnActions. A null values array yields a variant with
     * no values.
     */
    public ObservableList<Variant> castOnVariantGui(List<Action> actions)
    {
        ObservableList<Variant> variants = FXCollections.observableArrayList();
        for(int i =0; i < actions.size(); i++)
        {
            tempValuesInVar = new ArrayList<>();
            tempVariant = new Variant();
            tempVariant.setCriteriums(tempValuesInVar);
            tempVariant.setName(actions.get(i).getName());
            if(actions.get(i).getValues() != null)
            for(int j=0; j <actions.get(i).getValues().length; j++)
            {
                if(actions.get(i).getValues()[j].isNaN())
                    tempVariant.getCriteriums().add("N/A");
                else
                    tempVariant.getCriteriums().add(actions.get(i).getValues()[j].toString());
            }
            variants.add(tempVariant);

        }
        return variants;
    }

    /**
     * Needs at least one profile, because element 0 is read before the loop. Only a NaN veto
     * becomes "-"; other NaN entries become the text "NaN". No array element may be null.
     */
    public ObservableList<ProfileGui> castOnProfileGui(List<Profile> profiles)
    {
        ObservableList<ProfileGui> profileGuis = FXCollections.observableArrayList();
        System.out.println(profiles.size() + " casting");
        System.out.println(profiles.get(0).getVeto().length + " casting1");

        System.out.println(Arrays.toString(profiles.get(0).getVeto()) + " veto");

        System.out.println(profiles.get(0).getPreference().length + " casting2");
        System.out.println(Arrays.toString(profiles.get(0).getPreference()) + " pref");

        System.out.println(profiles.get(0).getIndifference().length + " casting3");
        System.out.println(Arrays.toString(profiles.get(0).getIndifference()) + " in");

        System.out.println(profiles.get(0).getValues().length + " casting4");
        System.out.println(Arrays.toString(profiles.get(0).getValues()) + " val");

        for(int i =0; i < profiles.size(); i++)
        {

            tempValuesTri = new ArrayList<>();
            tempIndiffTri = new ArrayList<>();
            tempPrefTri = new ArrayList<>();
            tempVetoTri = new ArrayList<>();

           for(int j =0; j < profiles.get(i).getValues().length; j++)
           {
               System.out.println(j + " j");
               tempValuesTri.add(profiles.get(i).getValues()[j].toString());
           }

            for(int k =0; k < profiles.get(i).getIndifference().length; k++)
            {
                System.out.println(k + " k");
                System.out.println(profiles.get(i).getIndifference()[k] + "KX");
                tempIndiffTri.add(profiles.get(i).getIndifference()[k].toString());
            }
            for(int l =0; l < profiles.get(i).getPreference().length; l++) {
                System.out.println(l + " l");

                tempPrefTri.add(profiles.get(i).getPreference()[l].toString());
            }

            for(int m =0; m < profiles.get(i).getVeto().length; m++) {
                System.out.println(m + " m");

                if(profiles.get(i).getVeto()[m].isNaN())
                    tempVetoTri.add("-");
                else
                tempVetoTri.add(profiles.get(i).getVeto()[m].toString());
            }

            profileGuis.add(new ProfileGui(profiles.get(i).getName(), tempValuesTri, tempIndiffTri,tempPrefTri,tempVetoTri));
            tempValuesTri = null;
            tempIndiffTri = null;
            tempPrefTri = null;
            tempVetoTri = null;

        }

        return profileGuis;
    }

    public static String getInitialProjectDirectory() {
        return initialProjectDirectory;
    }
    public static String getInitialProjectName() {
        return initialProjectName;
    }
    public static String getProjectDirectory() {
        return projectDirectory;
    }
    /**
     * Static, so the change applies to every instance and to the next save dialog.
     */
    public static void setProjectDirectory(String projectDirectory) {
        Validation.projectDirectory = projectDirectory;
    }
    public static String getProjectName() {
        return projectName;
    }
    /**
     * Static, so the change applies to every instance and becomes the default name in the next
     * save dialog.
     */
    public static void setProjectName(String projectName) {
        Validation.projectName = projectName;
    }
}
