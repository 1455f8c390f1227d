/*
 * Reads an ELECTRE TRI project from a folder of XMCDA XML files into one ElectreTRI object.
 * readXMCDAElectreTRI calls the private readers in a fixed order. Inputs come first (parameters,
 * criteria, alternatives, profiles, categories), with each later step guarded on lists that
 * earlier steps produced, and the result files come last. Each reader looks for one fixed file
 * name under filesPath, hands the parsing to ParserFunctions and stores the result through a
 * setter on the shared electreTRI. The valid flag records whether any input file was found, and
 * calculated records whether any result file was missing.
 */
package velvilor.IO;

import velvilor.electre.ElectreTRI;

import java.io.File;

/**
 * Parser of XMLs/XMCDA to read XMCDA Format files
 */
public class ParserXMCDAElectreTRI {
    // Data read from the files
    ElectreTRI electreTRI;

    // Path to XMCDA Files
    String filesPath;

    // Set when at least one of the main files was found
    Boolean valid = false;

    // Check if we have all the data to calculate whole methods
    // (For example we can read matrices and not calculate all matrices)
    Boolean calculated = true;

    /**
     * Helper that does the XML parsing; most readers below pass it a File together with the lists
     * already loaded into electreTRI.
     */
    ParserFunctions parserFunctions;


    public ParserXMCDAElectreTRI(String filesPath) {
        // The separator is appended once here so every reader can build its path by plain
        // concatenation, e.g. "dir" becomes "dir/" and then "dir/criteria.xml" where the separator
        // is "/".
        this.filesPath = filesPath + File.separator;
        this.parserFunctions = new ParserFunctions();
        this.electreTRI = new ElectreTRI();
    }


    /**
     * Criteria must be loaded before the performance tables and profile thresholds, because those
     * readers size arrays by the number of criteria. Profiles must be loaded before
     * categories_profiles.xml, which links the two lists.
     */
    public ElectreTRI readXMCDAElectreTRI() {
        // Read Program parameters
        readProgramParameters();

        // Read Criteria with configuration
        readCriteria();
        // Criteria-dependent files are read only for a non-empty list, since the NaN fallback in
        // readCriteriaValues iterates the criteria and would fail on null.
        if (electreTRI.getCriteria() != null && !electreTRI.getCriteria().isEmpty()) {
            readCriteriaScale();
            readCriteriaValues();
            electreTRI.setCriteria(electreTRI.getCriteria());
        }

        // Read Alternatives
        readActions();
        // If we read Alternatives and Criteria and there are some values
        if (electreTRI.getActions() != null && electreTRI.getCriteria() != null
                && !electreTRI.getCriteria().isEmpty() && !electreTRI.getActions().isEmpty()) {
            // Needs both alternatives and criteria: the table is indexed by both, and the NaN
            // fallback dereferences both lists.
            readPerformanceTable();
        }

        // Read Profiles
        readProfiles();
        if (electreTRI.getProfiles() != null && electreTRI.getCriteria() != null
                && !electreTRI.getCriteria().isEmpty() && !electreTRI.getProfiles().isEmpty()) {
            // The guard also ensures profile 0 exists, which readActionsCriteriaValues reads to
            // set each criterion's veto flag.
            readActionsCriteriaValues();
            readProfilePerformanceTable();
        }

        // Read Categories
        readCategories();
        if (electreTRI.getCategories() != null && !electreTRI.getCategories().isEmpty()
                && electreTRI.getProfiles() != null && !electreTRI.getProfiles().isEmpty()) {
            // Runs only when both categories and profiles exist, because the parser receives both
            // lists to connect them.
            readCategoriesProfiles();
        }

        // If main files does not exists
        if (!valid)
            return new ElectreTRI(false, "There are no xmcda files to read.");

        // Read all matrices and other calculations from files
        readConcordance();
        // The result readers run whenever valid is true, even if some inputs were absent. A
        // missing result file only clears calculated, and whatever was already read stays in the
        // object.
        readDiscordance();
        readAggregatedConcordance();
        readCredibility();
        readPreferenceRelations();
        readAssignments();

        // A single missing result file marks the whole object as not calculated. No graph or other
        // derived structure is built here.
        if (!calculated) {
            electreTRI.setCalculated(false);
        }

        return electreTRI;
    }


    private void readProgramParameters() {
        File file = new File(filesPath + "program_parameters.xml");
        // A missing parameters file is not an error: lambda falls back to 0.5, and valid keeps its
        // current value.
        if (!file.exists()) {
            // Create default Lambda
            electreTRI.setLambda(0.5);
        } else {
            // Finding any one of the input files sets valid. Nothing resets it to false, so one
            // file is enough to avoid the error object.
            valid = true;
            electreTRI.setLambda(parserFunctions.readLambda(file));
        }
    }


    private void readActions() {
        File file = new File(filesPath + "alternatives.xml");
        if (file.exists()) {
            valid = true;
            electreTRI.setActions(parserFunctions.readActions(file));
        }
    }


    private void readProfiles() {
        File file = new File(filesPath + "profiles.xml");
        if (file.exists()) {
            valid = true;
            electreTRI.setProfiles(parserFunctions.readProfiles(file));
        }
    }


    private void readCategories() {
        File file = new File(filesPath + "categories.xml");
        if (file.exists()) {
            valid = true;
            electreTRI.setCategories(parserFunctions.readCategories(file));
        }
    }


    private void readCategoriesProfiles() {
        File file = new File(filesPath + "categories_profiles.xml");
        if (file.exists()) {
            // The category list is replaced by the list the parser returns after matching
            // categories to the loaded profiles.
            electreTRI.setCategories(parserFunctions.readCategoriesProfiles(file, electreTRI.getCategories(), electreTRI.getProfiles()));
        }
    }


    private void readCriteria() {
        File file = new File(filesPath + "criteria.xml");
        if (file.exists()) {
            valid = true;
            electreTRI.setCriteria(parserFunctions.readCriteria(file));
        }
    }

    private void readCriteriaScale() {
        File file = new File(filesPath + "criteria_scales.xml");
        if (file.exists()) {
            electreTRI.setCriteria(parserFunctions.readCriteriaScale(file, electreTRI.getCriteria()));
        }
    }


    private void readCriteriaValues() {
        File file = new File(filesPath + "criteria_values.xml");
        if (file.exists()) {
            electreTRI.setCriteria(parserFunctions.readCriteriaValues(file, electreTRI.getCriteria()));
        } else {
            // Without a weights file every criterion gets a NaN weight, so later code sees each
            // criterion with an explicitly missing weight.
            for (int i=0; i < electreTRI.getCriteria().size(); i++) {
                electreTRI.getCriteria().get(i).setWeight(Double.NaN);
            }
        }
    }


    private void readActionsCriteriaValues() {
        File file = new File(filesPath + "profiles_criteria_thresholds.xml");
        if (file.exists()) {
            electreTRI.setProfiles(parserFunctions.readActionsCriteriaValues(file, electreTRI.getCriteria(), electreTRI.getProfiles()));
            // Veto usage is copied per criterion index from the first profile only, so profile 0's
            // flags decide for all criteria. Its getUseVeto array needs at least as many entries
            // as there are criteria.
            for (int i=0; i<electreTRI.getCriteria().size(); i++) {
                if (electreTRI.getProfiles().get(0).getUseVeto()[i]) {
                    electreTRI.getCriteria().get(i).setUseVeto(true);
                } else {
                    electreTRI.getCriteria().get(i).setUseVeto(false);
                }
            }
        } else {
            // Fallback: one array of NaN with one slot per criterion, e.g. 3 criteria give [NaN,
            // NaN, NaN]. The same array object is assigned as indifference, preference and veto of
            // every profile.
            Double[] tempNan = new Double[electreTRI.getCriteria().size()];
            for (int i=0; i < electreTRI.getCriteria().size(); i++) {
                tempNan[i] = Double.NaN;
            }
            for (int i=0; i < electreTRI.getProfiles().size(); i++) {
                electreTRI.getProfiles().get(i).setIndifference(tempNan);
                electreTRI.getProfiles().get(i).setPreference(tempNan);
                electreTRI.getProfiles().get(i).setVeto(tempNan);
            }
        }
    }


    private void readPerformanceTable() {
        File file = new File(filesPath + "performance_table.xml");
        System.out.println(file);
        if (file.exists()) {
            electreTRI.setActions(parserFunctions.readPerformanceTable(file, electreTRI.getCriteria(), electreTRI.getActions()));
        } else {
            // Fallback: one NaN array sized to the criteria count is shared by every alternative
            // as its values.
            Double[] tempNan = new Double[electreTRI.getCriteria().size()];
            for (int i=0; i < electreTRI.getCriteria().size(); i++) {
                tempNan[i] = Double.NaN;
            }
            for (int i=0; i < electreTRI.getActions().size(); i++) {
                electreTRI.getActions().get(i).setValues(tempNan);
            }
        }
    }


    private void readProfilePerformanceTable() {
        File file = new File(filesPath + "profiles_performance_table.xml");
        if (file.exists()) {
            electreTRI.setProfiles(parserFunctions.readProfilePerformanceTable(file, electreTRI.getCriteria(), electreTRI.getProfiles()));
        } else {
            // Fallback: the profiles receive one shared NaN array as their performance values, one
            // slot per criterion.
            Double[] tempNan = new Double[electreTRI.getCriteria().size()];
            for (int i=0; i < electreTRI.getCriteria().size(); i++) {
                tempNan[i] = Double.NaN;
            }
            for (int i=0; i < electreTRI.getProfiles().size(); i++) {
                electreTRI.getProfiles().get(i).setValues(tempNan);
            }
        }
    }


    /**
     * The AB and BA files are checked separately, so a missing AB file clears calculated but BA is
     * still read. Only the active criteria are passed, so the per-criterion tables follow that
     * subset.
     */
    private void readConcordance() {
        File file = new File(filesPath + "concordance_ab.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setConcordanceAB(parserFunctions.readABMatrixByCrit(file, electreTRI.getActions(), electreTRI.getActiveCriteria(), electreTRI.getProfiles()));
        }
        file = new File(filesPath + "concordance_ba.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setConcordanceBA(parserFunctions.readBAMatrixByCrit(file, electreTRI.getActions(), electreTRI.getActiveCriteria(), electreTRI.getProfiles()));
        }
    }


    private void readDiscordance() {
        File file = new File(filesPath + "discordance_ab.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setDiscordanceAB(parserFunctions.readABMatrixByCrit(file, electreTRI.getActions(), electreTRI.getActiveCriteria(), electreTRI.getProfiles()));
        }
        file = new File(filesPath + "discordance_ba.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setDiscordanceBA(parserFunctions.readBAMatrixByCrit(file, electreTRI.getActions(), electreTRI.getActiveCriteria(), electreTRI.getProfiles()));
        }
    }


    /**
     * The aggregated matrices are read per alternative–profile pair without a criteria list,
     * unlike the per-criterion concordance and discordance tables.
     */
    private void readAggregatedConcordance() {
        File file = new File(filesPath + "aggregated_concordance_ab.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setAggregatedConcordanceAB(parserFunctions.readABMatrix(file, electreTRI.getActions(), electreTRI.getProfiles()));
        }
        file = new File(filesPath + "aggregated_concordance_ba.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setAggregatedConcordanceBA(parserFunctions.readBAMatrix(file, electreTRI.getActions(), electreTRI.getProfiles()));
        }
    }


    /**
     * Credibility follows the same AB/BA pattern as aggregated concordance, and each missing file
     * clears calculated on its own.
     */
    private void readCredibility() {
        File file = new File(filesPath + "credibility_ab.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setCredibilityAB(parserFunctions.readABMatrix(file, electreTRI.getActions(), electreTRI.getProfiles()));
        }
        file = new File(filesPath + "credibility_ba.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setCredibilityBA(parserFunctions.readBAMatrix(file, electreTRI.getActions(), electreTRI.getProfiles()));
        }
    }


    /**
     * Relations are read against the alternatives and profiles lists loaded earlier, so those
     * readers must have run first.
     */
    private void readPreferenceRelations() {
        File file = new File(filesPath + "preference_relations.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setPreferenceRelations(parserFunctions.readPreferenceRelations(file, electreTRI.getActions(), electreTRI.getProfiles()));
        }
    }


    /**
     * The optimistic and pessimistic files are independent. Both are resolved against the
     * categories list, which must already be loaded.
     */
    private void readAssignments() {
        File file = new File(filesPath + "optimistic_assignment.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setOptimisticAssignmentToClasses(parserFunctions.readAssignmentToCategory(file, electreTRI.getActions(), electreTRI.getCategories()));
        }
        file = new File(filesPath + "pessimistic_assignment.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electreTRI.setPessimisticAssignmentToClasses(parserFunctions.readAssignmentToCategory(file, electreTRI.getActions(), electreTRI.getCategories()));
        }
    }

}
