/*
 * Holds the interface texts of the GUI as public String fields and fills them once, in one of two
 * languages, from an integer code passed to the constructor. There are no getters: other code
 * reads the fields directly, and within this class only the constructor assigns them, so showing
 * another language means building another instance. Some values are full messages. Others are
 * fragments such as prefixes, separators and suffixes that carry leading or trailing spaces,
 * colons or line breaks. Those spaces and breaks are part of the text, so editing a value can
 * change how a longer message reads once the pieces are joined.
 */
package velvilor.gui.gui;

/*Class with variables that changes their values depending on language*/
public class ConstText {

    /**
     * The fields from here to variantAlreadyVisualized hold texts for the chart, the graph legend
     * and the alternative picker. Judging by the English values, they include button captions,
     * vertex labels and the title/message pairs for refusing to add an alternative.
     */
    public String showRest;
    public String clearAllVariantsButton;
    public String clearVariantButton;
    public String addVariantButton;
    public String variant;
    public String pathIsProject;
    public String nameOfProjectExist;
    public String askToOverride;
    public String selectedVertex;
    public String kernelVertex;
    public String legendTitle;
    public String graphResetButton;
    public String cliqueTitle;
    /**
     * These two form a pair: the first is a short heading ("Can't visualize") and the second is
     * the reason. Keep them in step when rewording, because they are read together.
     */
    public String cannotDrawThresholds1;
    public String cannotDrawThresholds2;
    /**
     * The limit of ten alternatives appears only inside this text. Nothing in this class enforces
     * it, so changing the number here changes the wording and nothing else.
     */
    public String maxVariantsTitle;
    public String maxVariants;
    public String variantAlreadyVisualizedTitle;
    public String variantAlreadyVisualized;
    /**
     * Has the same value, "N/A", in both languages, so it works as a language-neutral placeholder.
     */
    public String wrongText;
    public String addNewCritButton;
    public String dataTab;
    /**
     * These hold the names of the calculation stages (marginal concordance, comprehensive
     * concordance, concordance after cutoff, discordance, outranking and the graphs). The English
     * and Polish branches assign them in different orders, which has no effect because each is a
     * separate field.
     */
    public String concordance;
    public String aggregatedConcordance;
    public String aggregatedConcordanceAfterLambda;
    public String discordance;
    public String outranking;
    public String outrankingGraph;
    public String finalGraph;
    /**
     * wrongNameTitle and wrongValueTitle are dialog titles. The three messages that follow them
     * give the reasons: a duplicate criterion name, a duplicate alternative name, and a
     * non-numeric value. The field called empty holds the message that a name cannot be empty; it
     * is not an empty string.
     */
    public String wrongNameTitle;
    public String critAlreadyExist;
    public String variantAlreadyExist;
    public String wrongValueTitle;
    public String notDouble;
    public String empty;
    /**
     * Upper-case in both languages ("COST"/"GAIN", "KOSZT"/"ZYSK"), unlike the other labels. Any
     * code that compares against these must use the value of the current instance, because the
     * text differs between languages.
     */
    public String cost;
    public String gain;
    public String cancel;
    public String name;
    public String weight;
    public String preferencetype;
    public String useVeto;
    public String inversemode;
    public String addNewVariantButt;
    public String deleteCrit;
    public String calculate;
    public String deleteVariant;
    public String yes;
    public String no;
    public String file;
    public String saveFile;
    public String importData;
    public String importDataFolder;
    public String project;
    public String editProject;
    public String exit;
    /**
     * From askToSave to closingConfirm, the fields are questions and titles for save, delete and
     * close prompts. Several of them, such as saveBeforeEdit and askToSave, have near-identical
     * wording in English.
     */
    public String askToSave;
    public String editData;
    public String backToMain;
    public String changedData;
    public String changeDataConfirmation;
    /**
     * Declared before saveWithPrevious but assigned after it in both branches. The order of
     * assignment does not matter, since each assignment stands alone.
     */
    public String calculateAgain;
    public String saveWithPrevious;
    public String deleteAsk;
    public String deleteConfirm;
    public String saveBeforeEdit;
    public String closing;
    public String closingConfirm;
    public String dataNotCorrect;
    public String incorrectData;
    public String applyChanges;
    public String editSelectedCriterium;
    public String addCritWithHelp;
    /**
     * The *Label fields give the long help text shown beside each criterion setting. The short
     * forms with the same stem (palfa, qbeta, ...) further down are the compact names.
     */
    public String nameLabel;
    public String weightLabel;
    public String choiceLabel;
    public String qalfaLabel;
    public String qbetaLabel;
    public String palfaLabel;
    public String pbetaLabel;
    public String valfaLabel;
    public String vbetaLabel;
    public String useVetoLabel;
    public String inverseModeLabel;
    public String changePreferenceType;
    public String pickPreferenceType;
    public String saveEdit;
    /**
     * Each of these six values ends with a space, for example "P alpha ", so that a value placed
     * right after it does not run into the label.
     */
    public String palfa; //Q P V thresholds
    public String pbeta;
    public String qalfa;
    public String qbeta;
    public String valfa;
    public String vbeta;
    /**
     * In English the value reads "Level of concordance"; in Polish it reads "Próg odcięcia", the
     * cutoff threshold. This is the same quantity that lambdaMin, lambdaMax and lambdaValueInfo
     * describe.
     */
    public String lambda;
    public String openProject;
    public String error;
    public String projectName;
    /**
     * The text is broken into short lines with "\n" so that it fits a narrow info area. Rewording
     * it needs the breaks placed again by hand.
     */
    public String inverseModeInfo;
    /**
     * Begin, End and EndWithoutVeto are message pieces. Begin ends with ": " for a name to follow.
     * Both End variants start with two line breaks and restate the order of the thresholds.
     * incorrectThresholds is the whole message in one string.
     */
    public String incorrectThresholdsBegin;
    public String incorrectThresholdsEnd;
    public String incorrectThresholdsEndWithoutVeto;
    public String incorrectThresholds;
    public String visualiseThresholds;
    /**
     * The value opens a quote and stops after "' ", so it reads as unfinished until the current
     * delimiter and a closing part are appended.
     */
    public String enterSeparator;
    public String separatorChange;
    public String separatorName;
    public String newProject;
    public String languageStr;
    /**
     * States in words that every threshold is alpha*g(a)+beta. For example, alpha 0.1, beta 2 and
     * g(a)=50 give 0.1*50+2 = 7.
     */
    public String thresholdsInfo;
    /**
     * lambdaMinMaxInfo is a heading. lambdaMin and lambdaMax each begin and end with a space and
     * are meant to sit before a number, as in heading + " min: " + 0.5 + " max: " + 1.
     */
    public String lambdaMinMaxInfo;
    public String lambdaMin;
    public String lambdaMax;
    public String emptyThresholdTitle;
    public String emptyPth;
    public String emptyQth;
    public String emptyVth;
    public String description;
    /**
     * lessThanOne states an upper bound of 1. lambdaValueInfo ends with "between " and pairs with
     * the field and, which has spaces on both sides. Joining lambdaValueInfo + "0.6" + and + "1"
     * gives "...should be \n between 0.6 and 1".
     */
    public String lessThanOne;
    public String lambdaValueInfo;
    public String and;
    /**
     * In English this starts lower case ("value must be..."), so it reads as the tail of a
     * sentence that begins with a field name. The Polish value is a full sentence starting with a
     * capital.
     */
    public String mustBePositive;
    public String notCorrectTosave;
    public String askToSaveBeforeEditing;
    /**
     * chooseElectre is the question and electreQuestion is the short title of the same
     * method-choice prompt, despite what the names suggest.
     */
    public String chooseElectre;
    public String electreQuestion;
    public String addNewProfileButton;
    public String deleteProfile;
    public String category;
    public String enterNewNameFor;
    public String useThis;
    public String criterium;
    public String emptyCriterion;
    public String data;
    /**
     * Three parallel messages, one for each data table (criterion weights, alternative values,
     * profile values), all requiring positive numbers.
     */
    public String criteriumDataMustBePositive;
    public String variantDataMustBePositive;
    public String profileDataMustBePositive;
    /**
     * incorrectVariantCriterium ends with spaces after its colon. The field on (" on " / " na ")
     * has spaces on both sides, so it can join two names inside one message.
     */
    public String incorrectVariantCriterium;
    public String incorrectCriteriumThreshold;
    public String on;
    public String noCriteriumSelected;
    /**
     * Each AB/BA pair names the two directions of one comparison: AB is alternative against
     * profile and BA is profile against alternative. This direction holds for every pair down to
     * credibilityBATab, in both languages.
     */
    public String concordanceABTab;
    public String concordanceBATab;
    public String aggregatedConcordanceABTab;
    public String aggregatedConcordanceBATab;
    public String discordanceABTab;
    public String discordanceBATab;
    public String credibilityABTab;
    public String credibilityBATab;
    public String visualizationTab;
    public String assignmentAltTab;
    public String assignmentCatTab;
    public String profileAlreadyExists;
    /**
     * Starts with a space and a lower-case word, so it only reads correctly when appended after
     * something that names the profile.
     */
    public String deleteCategoryInDeleteProfile;
    public String editProfileButton;
    public String value;
    /**
     * Identical in both languages, each a space followed by one letter, for use as a suffix after
     * a criterion or profile name.
     */
    public String Qthreshold;
    public String Pthreshold;
    public String Vthreshold;
    public String comparisonToProfile;
    /**
     * switchElectre is the generic caption. The four that follow it cover each pairing of target
     * method and whether the current data is kept.
     */
    public String switchElectre;
    public String switchElectre1sWithData;
    public String switchElectreTriWithData;
    public String switchElectre1sWithoutData;
    public String switchElectreTriWithoutData;
    /**
     * Each ends with ": " so that the repeated name can be appended after it.
     */
    public String repeatedProfileName;
    public String repeatedCriteriumName;
    public String repeatedVariantName;
    public String repeatedCategoryName;
    public String categoryAlreadyExist;
    public String incorrectThresholdsOnProfile;
    public String fillVeto;
    /**
     * Each begins with " - ", so it is a suffix that tells which data set is empty, appended after
     * some other text.
     */
    public String emptyProfileData;
    public String emptyCritData;
    public String emptyAlternativeData;
    public String emptyCategoryData;
    /**
     * noElectreTRI and noElectre1s report that a file lacks the object of the chosen method.
     * wrongMethod is the shorter generic form.
     */
    public String wrongMethod;
    public String noElectreTRI;
    public String noElectre1s;
    public String addProfileInWindow;

    // language: 0 - English, 1 - Polish
    public ConstText(int language){
        // A language code other than 0 or 1 skips both branches and leaves every field null.
        // Joining such a field into a message then yields the text "null", and calling a method on
        // it throws NullPointerException.
        if(language==0){
            // The English branch. Any field added to the declarations above must also be assigned
            // here and in the Polish branch, or it stays null in that language.
            showRest = "Show all alternatives";
            clearAllVariantsButton = "Clear all";
            clearVariantButton = "Clear selected alternative";
            addVariantButton = "Add";
            variant = "Alternative";
            pathIsProject = "Chosen path is a project";
            nameOfProjectExist = "Project with that name already exist";
            askToOverride = "Do you want to overwrite project: ";
            selectedVertex = "Selected";
            kernelVertex = "K is in Kernel";
            legendTitle = "LEGEND";
            graphResetButton = "Reset graph";
            cliqueTitle = "CLIQUE";
            cannotDrawThresholds1 = "Can't visualize";
            cannotDrawThresholds2 = "Incorrect alternative values";
            // The "10" is plain text in the title. The Polish value repeats the same number and
            // must be kept equal by hand.
            maxVariantsTitle = "Maximum 10 alternatives";
            maxVariants = "Remove some alternatives before adding another";
            variantAlreadyVisualizedTitle = "Alternative is already on the chart";
            variantAlreadyVisualized = "Choose another alternative";
            // The same placeholder as in the Polish branch, so comparisons against it do not
            // depend on language.
            wrongText = "N/A";
            addNewCritButton = "Add criterion";
            dataTab = "Data";
            aggregatedConcordance = "Comprehensive concordance";
            aggregatedConcordanceAfterLambda = "Concordance after cutoff";
            concordance = "Marginal concordance";
            discordance = "Discordance";
            outranking = "Outranking";
            outrankingGraph = "Outranking graph";
            finalGraph = "Final graph";
            wrongNameTitle = "Wrong name";
            critAlreadyExist = "Criterion with this name already exists";
            variantAlreadyExist = "Alternative with this name already exists";
            wrongValueTitle = "Wrong value";
            notDouble = "Value is not numeric";
            empty = "Name cannot be empty";
            cost = "COST";
            gain = "GAIN";
            cancel = "Cancel";
            name = "Name";
            weight = "Weight ";
            preferencetype = "Preference type";
            useVeto = "Use veto";
            inversemode = "Inverse mode";
            addNewVariantButt = "Add alternative";
            deleteCrit = "Delete selected criterion";
            calculate = "Calculate";
            deleteVariant = "Delete selected alternative";
            yes = "Yes";
            no = "No";
            file = "File";
            saveFile = "Save project";
            importData = "Import data from file";
            importDataFolder = "Import data from folder";
            project = "Project";
            editProject = "Edit project";
            exit = "Exit";
            askToSave = "Do you want to save your project?";
            editData = "Edit data";
            backToMain = "Back to main menu";
            changedData = "Data changed";
            changeDataConfirmation = "Data changed, calculate again?";
            saveWithPrevious = "Save with previous data";
            calculateAgain = "Calculate again and save project";
            deleteAsk = "Delete";
            deleteConfirm = "Do you want to delete this element?";
            saveBeforeEdit = "Do you want to save project?";
            closing = "Closing";
            closingConfirm = "Do you want to save project before exit?";
            dataNotCorrect = "Data is not correct - can't calculate";
            incorrectData = "Incorrect data";
            applyChanges = "Apply changes";
            editSelectedCriterium = "Criterion settings";
            addCritWithHelp = "Add new criterion";
            nameLabel = "Name of criterion";
            weightLabel = "Weight of criterion - how important it is";
            choiceLabel = "Choose whether criterion is cost or gain type";
            qalfaLabel = "Set indifference threshold (alpha)";
            qbetaLabel = "Set indifference threshold (beta)";
            palfaLabel = "Set preference threshold (alpha)";
            pbetaLabel = "Set preference threshold (beta)";
            valfaLabel = "Set veto threshold (alpha)";
            vbetaLabel = "Set veto threshold (beta)";
            useVetoLabel = "Enable veto";
            inverseModeLabel = "Check to enable inverse mode of calculating";
            changePreferenceType = "Change preference type";
            pickPreferenceType = "Pick new preference type";
            saveEdit = "Confirm changes";
            palfa = "P alpha ";
            pbeta = "P beta ";
            qalfa = "Q alpha ";
            qbeta = "Q beta ";
            valfa = "V alpha ";
            vbeta = "V beta ";
            lambda = "Level of concordance";
            openProject = "Open existing project";
            error = "Error!";
            projectName = "Enter project name: ";
            // The line breaks split the sentence into five short rows for a narrow display. The
            // Polish counterpart uses its own break points.
            inverseModeInfo = "Select \n 'inverse mode', \n to calculate thresholds \n against better alternative \n from the compared pair";
            incorrectThresholdsBegin = "Incorrect thresholds for: ";
            // The two endings differ only by the veto part, so which one follows
            // incorrectThresholdsBegin decides whether veto is mentioned.
            incorrectThresholdsEnd = "\n \n Remember: indifference<=preference<=veto";
            incorrectThresholdsEndWithoutVeto = "\n \n Remember: indifference<=preference";
            incorrectThresholds = "Incorrect thresholds! \n \n Remember: indifference<=preference<=veto";
            visualiseThresholds = "Visualise thresholds";
            // The unclosed quote means this value depends on more text being added after it. On
            // its own it shows a dangling "' ".
            enterSeparator = "Enter new file delimiter (current: ' ";
            separatorChange = "Change";
            separatorName = "File delimiter";
            newProject  = "New project";
            languageStr =  "Language";
            // "g(a)" is written literally and is identical in both languages; only the surrounding
            // words are translated.
            thresholdsInfo = "Thresholds formula: \nalpha*g(a)+beta";
            lambdaMinMaxInfo = "Level of concordance values: ";
            lambdaMin = " min: ";
            lambdaMax = " max: ";
            chooseElectre = "Which electre method would you like to run?";
            electreQuestion = "Choose method";
            emptyThresholdTitle = "Empty values for threshold";
            emptyPth = "Please enter alpha or beta value for prefference threshold";
            emptyQth = "Please enter alpha or beta value for indifference threshold";
            emptyVth = "Please enter alpha or beta value for veto threshold";
            description = "Description";
            lessThanOne = "Level of concordance should not be over 1";
            // The value ends with "between " after a line break, so the first bound shows on the
            // second line. For example, + "0.5" + and + "1" reads "between 0.5 and 1".
            lambdaValueInfo = "Level of concordance value should be \n between ";
            and = " and ";
            mustBePositive = "value must be positive number";
            notCorrectTosave = "Data not correct - cannot save";
            addNewProfileButton = "Add profile";
            deleteProfile = "Delete selected profile";
            category = "Category";
            enterNewNameFor = "Enter new category name for: ";
            useThis = "Use";
            criterium = "criterion";
            emptyCriterion = "There are no selected criterions on list";
            data = "Data";
            criteriumDataMustBePositive = "Criterions weights must be positive number";
            variantDataMustBePositive = "Values in alternative data must be positive numbers";
            profileDataMustBePositive = "Values in profile data must be positive numbers";
            askToSaveBeforeEditing = "Do you want to save your project? \n If you select 'no' you won't be able to save current results before calculating again.";
            incorrectVariantCriterium = "Incorrect criterium value on alternative:  ";
            incorrectCriteriumThreshold = "Incorrect value:  ";
            on = " on ";
            noCriteriumSelected = "No criteria selected for calculation";
            concordanceABTab = "Marginal concordance alternative-profile";
            concordanceBATab = "Marginal concordance profile-alternative";
            aggregatedConcordanceABTab = "Comprehensive concordance alternative-profile";
            aggregatedConcordanceBATab = "Comprehensive concordance profile-alternative";
            discordanceABTab = "Marginal discordance alternative-profile";
            discordanceBATab = "Marginal discordance profile-alternative";
            credibilityABTab = "Credibility alternative-profile";
            credibilityBATab = "Credibility profile-alternative";
            visualizationTab = "Visualisation";
            assignmentAltTab = "Alternatives assignment";
            assignmentCatTab = "Categories assignment";
            profileAlreadyExists = "Profile with this name already exists";
            // The leading space and lower-case start mean this is appended after a profile
            // reference, not shown alone.
            deleteCategoryInDeleteProfile = " last category from list will be also deleted";
            editProfileButton = "Edit selected profile";
            value = "Values";
            Qthreshold = " Q";
            Pthreshold = " P";
            Vthreshold = " V";
            comparisonToProfile = "Comparison to profile";
            switchElectre = "Change method";
            switchElectre1sWithData = "Change method to Electre1s with data";
            switchElectreTriWithData = "Change method to ElectreTRI with data";
            switchElectre1sWithoutData = "Change method to Electre1s without data";
            switchElectreTriWithoutData = "Change method to ElectreTRI without data";
            repeatedCategoryName = "Repeated category name: ";
            repeatedCriteriumName = "Repeated criterion name: ";
            repeatedProfileName = "Repeated profile name: ";
            repeatedVariantName = "Repeated alternative name: ";
            categoryAlreadyExist = " Category with this name already exists";
            incorrectThresholdsOnProfile = "Incorrect thresholds values in profile: ";
            fillVeto = "Fill V threshold ";
            emptyProfileData = " - empty profile data";
            emptyCritData = " - empty criteria data";
            emptyAlternativeData = " - empty alternative data";
            emptyCategoryData = " - empty category data";
            wrongMethod = "Wrong method";
            noElectreTRI = "No ElectreTRI object in file";
            noElectre1s = "No Electre1s object in file";
            addProfileInWindow = "Add profile window";
        }
        else if(language == 1){
            // The Polish branch. Every field assigned in the English branch needs a counterpart
            // here, or a Polish interface shows null for it.
            showRest = "Pokaż wszystkie warianty";
            clearAllVariantsButton = "Wyczyść wszystkie";
            clearVariantButton = "Wyczyść wybrany wariant";
            addVariantButton = "Dodaj";
            variant = "Wariant";
            pathIsProject = "Wybrana ścieżka jest projektem";
            nameOfProjectExist = "Projekt o takiej nazwie już istnieje";
            askToOverride = "Chcesz nadpisać projekt: ";
            selectedVertex = "Wybrany";
            kernelVertex = "K jest w jądrze";
            legendTitle = "LEGENDA";
            graphResetButton = "Reset grafu";
            cliqueTitle = "KLIKA";
            cannotDrawThresholds1 = "Nie można zwizualizować";
            cannotDrawThresholds2 = "Niepoprawne wartości wariantów";
            maxVariantsTitle = "Maksymalnie 10 wariantów";
            maxVariants = "Usuń któryś przed dodaniem kolejnego";
            variantAlreadyVisualizedTitle = "Wariant jest już na wykresie";
            variantAlreadyVisualized = "Wybierz inny wiariant";
            // Kept identical to the English value.
            wrongText = "N/A";
            addNewCritButton = "Dodaj kryterium";
            dataTab = "Dane";
            concordance = "Zgodność cząstkowa";
            aggregatedConcordance = "Zgodność całkowita";
            aggregatedConcordanceAfterLambda = "Zgodność z progiem odcięcia";
            discordance = "Niezgodność";
            outranking = "Macierz przewyższania";
            outrankingGraph = "Graf przewyższania";
            finalGraph = "Graf końcowy";
            wrongNameTitle = "Niepoprawna nazwa";
            critAlreadyExist = "Kryterium o podanej nazwie już istnieje";
            variantAlreadyExist = "Wariant o podanej nazwie już istnieje";
            wrongValueTitle = "Niepoprawna wartość";
            notDouble = "Wprowadź wartość liczbową";
            empty = "Nazwa nie może być pusta";
            cost = "KOSZT";
            gain = "ZYSK";
            cancel = "Anuluj";
            name = "Nazwa";
            weight = "Waga ";
            preferencetype = "Typ preferencji";
            useVeto = "Użyj weto";
            inversemode = "Odwrotny tryb obliczeń";
            addNewVariantButt = "Dodaj wariant";
            deleteCrit = "Usuń zaznaczone kryterium";
            calculate = "Oblicz";
            deleteVariant = "Usuń zaznaczony wariant";
            yes = "Tak";
            no = "Nie";
            file = "Plik";
            saveFile = "Zapisz projekt";
            importData = "Importuj dane z pliku";
            importDataFolder = "Importuj dane z folderu";
            project = "Projekt";
            editProject = "Edytuj projekt";
            exit = "Wyjście";
            askToSave = "Czy chcesz zapisać projekt?";
            editData = "Edytuj dane";
            backToMain = "Powrót do menu głównego";
            changedData = " Dane zostały zmienione";
            changeDataConfirmation = "Dane zostały zmienione, obliczyć ponownie?";
            saveWithPrevious =  "Zapisz z niezmienionymi danymi";
            calculateAgain = "Oblicz ponownie i zapisz";
            deleteAsk = "Usuwanie";
            deleteConfirm = "Czy na pewno chcesz usunąć element";
            saveBeforeEdit = "Zapisać projekt?";
            closing="Zamykanie";
            closingConfirm= "Zapisać projekt przed wyjściem?";
            dataNotCorrect = "Nieprawidłowe dane - nie można obliczyć";
            incorrectData = "Nieprawidłowe dane";
            applyChanges = "Zastosuj zmiany";
            editSelectedCriterium = "Ustawienie kryterium";
            addCritWithHelp = "Dodaj nowe kryterium";
            nameLabel = "Nazwa kryterium";
            weightLabel = "Waga kryterium";
            choiceLabel = "Określ kierunek preferencji kryterium";
            qalfaLabel = "Ustaw próg nierozróżnialności (alfa)";
            qbetaLabel = "Ustaw próg nierozróżnialności (beta)";
            palfaLabel = "Ustaw próg preferencji (alfa)";
            pbetaLabel = "Ustaw próg preferencji (beta)";
            valfaLabel = "Ustaw próg weto (alfa)";
            vbetaLabel = "Ustaw próg weto (beta)";
            useVetoLabel = "Zaznacz, żeby użyć weto w obliczeniach";
            inverseModeLabel = "Zaznacz, żeby włączyć tryb odwrotny obliczeń";
            changePreferenceType = "Zmiana typu preferencji";
            pickPreferenceType = "Wybierz nowy typ preferencji";
            saveEdit = "Potwierdź zmiany";
            palfa = "P alfa ";
            pbeta = "P beta ";
            qalfa = "Q alfa ";
            qbeta = "Q beta ";
            valfa = "V alfa ";
            vbeta = "V beta ";
            lambda = "Próg odcięcia";
            openProject = "Otwórz istniejący projekt";
            error = "Błąd!";
            projectName = "Wprowadź nazwę projektu: ";
            // The same content as the English info text, broken into five rows with "\n".
            inverseModeInfo = "Zaznacz \n 'odwrotny tryb obliczeń',\n by wyznaczać progi \n względem lepszego wariantu \n z porównywanej pary";
            incorrectThresholdsBegin = "Niepoprawne progi dla kryterium: ";
            incorrectThresholdsEnd = "\n \n Pamietaj: nierozróżnialność<=preferencja<=weto";
            incorrectThresholdsEndWithoutVeto = "\n \n Pamietaj: nierozróżnialność<=preferencja";
            incorrectThresholds = "Niepoprawne progi! \n \n Pamietaj: nierozróżnialność<=preferencja<=weto";
            visualiseThresholds = "Wizualizuj progi";
            enterSeparator = "Wprowadź nowy separator (obecny: ' ";
            separatorChange = "Zmień";
            separatorName = "Separator pliku";
            newProject  = "Nowy projekt";
            languageStr =  "Język";
            thresholdsInfo = "Wszystkie progi \nwyrażane są wzorem: \nalfa*g(a)+beta";
            lambdaMinMaxInfo = "Wartości progu odcięcia: ";
            lambdaMin = " min: ";
            lambdaMax = " max: ";
            chooseElectre = "Którą z metod uruchomić?";
            electreQuestion = "Wybierz metodę";
            emptyThresholdTitle = "Puste wartości progu";
            emptyPth = "Należy podać alfę lub betę dla progu przewyższania";
            emptyQth = "Należy podać alfę lub betę dla progu nierozróżnialności";
            emptyVth = "Należy podać alfę lub betę dla progu veto";
            description = "Opis";
            lessThanOne = "Próg odcięcia nie powinień przekraczać 1";
            lambdaValueInfo = "Próg odcięcia powinień znajdować się \n między ";
            // In Polish the conjunction is " a ", and it keeps the surrounding spaces so that
            // joined numbers stay separated.
            and = " a ";
            mustBePositive = "Wartość musi być dodatnią liczbą";
            notCorrectTosave = "Dane nie są poprawne - nie można ich zapisać";
            addNewProfileButton = "Dodaj profil";
            deleteProfile = "Usuń zaznaczony profil";
            category = "Kategoria";
            enterNewNameFor = "Wprowadź nową nazwę dla kategorii: ";
            useThis = "Użyj";
            criterium = "kryterium";
            emptyCriterion = "Na liście nie ma żadnego wybranego kryterium";
            data = "Dane";
            criteriumDataMustBePositive = "Wagi kryterium muszą być dodatnimi liczbami";
            variantDataMustBePositive = "Wartości w danych dotyczących wariantów muszą być dodatnimi liczbami";
            profileDataMustBePositive = "Wartości w danych dotyczących profili muszą być dodatnimi liczbami";

            askToSaveBeforeEditing = "Czy chcesz zapisać projekt? \n Jeżeli wybierzesz 'nie', to nie będziesz mógł zapisać obecnych wyników bez ponownego obliczenia.";
            incorrectVariantCriterium = "Niepoprawna wartość kryterium dla wariantu: ";
            incorrectCriteriumThreshold = "Niepoprawna wartość: ";
            // " na " keeps a space on each side, like the English " on ", because it sits between
            // two inserted names.
            on = " na ";
            noCriteriumSelected = "Nie wybrano żadnego kryterium do obliczeń";
            concordanceABTab = "Zgodność cząstkowa wariant-profil";
            concordanceBATab = "Zgodność cząstkowa profil-wariant";
            aggregatedConcordanceABTab = "Zgodność całkowita wariant-profil";
            aggregatedConcordanceBATab = "Zgodność całkowita profil-wariant";
            discordanceABTab = "Niezgodność wariant-profil";
            discordanceBATab = "Niezgodność profil-wariant";
            credibilityABTab = "Stopnie wiarygodności wariant-profil";
            credibilityBATab = "Stopnie wiarygodności profil-wariant";
            visualizationTab = "Wizualizacja";
            assignmentAltTab = "Przydział wariantów do profili";
            assignmentCatTab = "Przydział profili do wariantu";
            profileAlreadyExists = "Profil o podanej nazwie już istnieje";
            deleteCategoryInDeleteProfile = " usunięta zostanie również ostatnia kategoria z listy";
            editProfileButton = "Edytuj wybrany profil";
            value = "Wartości";
            Qthreshold = " Q";
            Pthreshold = " P";
            Vthreshold = " V";
            comparisonToProfile = "Porównanie do profilu";
            switchElectre = "Zmień metodę";
            switchElectre1sWithData = "Zmień metodę na Electre1s z danymi";
            switchElectreTriWithData = "Zmień metodę na ElectreTRI z danymi";
            switchElectre1sWithoutData = "Zmień metodę na Electre1s bez danych";
            switchElectreTriWithoutData = "Zmień metodę na ElectreTRI bez danych";
            repeatedCategoryName = "Powtórzenie nazwy kategorii: ";
            repeatedCriteriumName = "Powtórzenie nazwy kryterium: ";
            repeatedProfileName = "Powtórzenie nazwy profilu: ";
            repeatedVariantName = "Powtórzenie nazwy wariantu: ";
            categoryAlreadyExist = "Kategoria o podanej nazwie już istnieje";
            incorrectThresholdsOnProfile = "Nieprawidłowe wartości progów w profilu: ";
            fillVeto = "Wypełnij próg V";
            emptyProfileData = " - puste dane dotyczące profili";
            emptyCritData = " - puste dane dotyczące kryteriów";
            emptyAlternativeData = " - puste dane dotyczące wariantów";
            emptyCategoryData = " - puste dane dotyczące kategorii";
            wrongMethod = "Niepoprawna metoda";
            // These two name the methods in the same spelling as the English values, so only the
            // surrounding words change between languages.
            noElectreTRI = "W pliku nie ma obiektu metody ElectreTRI";
            noElectre1s = "W pliku nie ma obiektu metody Electre1s";
            addProfileInWindow = "Okno dodawania profilu";

        }
    }


}
