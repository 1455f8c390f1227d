package velvilor.IO;

import velvilor.electre.Electre1s;
import velvilor.electre.Threshold;

import java.io.File;

/**
 * Parser of XMLs/XMCDA to read XMCDA Format files
 */
public class ParserXMCDAElectre1s {
    // Data read from the files
    Electre1s electre1s;

    // Path to XMCDA Files
    String filesPath;

    // Set when at least one of the main files was found
    Boolean valid = false;

    // Check if we have all the data to calculate whole methods
    // (For example we can read matrices and not calculate all matrices)
    Boolean calculated = true;

    ParserFunctions parserFunctions;


    /**
     * The trailing separator lets every reader append a bare file name.
     */
    public ParserXMCDAElectre1s(String filesPath) {
        this.filesPath = filesPath + File.separator;
        this.parserFunctions = new ParserFunctions();
        this.electre1s = new Electre1s();
    }


    /**
     * Reads in dependency order. Criteria come first, since thresholds, weights and the
     * performance table are sized by the criteria list. Alternatives come next. Returns an invalid
     * result only when none of program_parameters.xml, criteria.xml or alternatives.xml exists.
     */
    public Electre1s readXMCDAElectre1s() {
        // Read Program parameters
        readProgramParameters();

        // Read Criteria with configuration
        readCriteria();
        // If there are criteria
        if (electre1s.getCriteria() != null && !electre1s.getCriteria().isEmpty()) {
            // These readers call size() on the criteria list, so they run only when it is non-null
            // and non-empty.
            readCriteriaScale();
            readCriteriaThresholds();
            readCriteriaValues();
            // Passes the updated list back through the setter once all criterion data has been
            // read.
            electre1s.setCriteria(electre1s.getCriteria());
        }

        // Read Alternatives
        readActions();
        // If we read Alternatives and Criteria and there are some values
        if (electre1s.getActions() != null && electre1s.getCriteria() != null
                && !electre1s.getCriteria().isEmpty() && !electre1s.getActions().isEmpty()) {
            // Needs both lists non-empty. The NaN fill sizes each action's row by the criteria
            // count.
            readPerformanceTable();
        }

        // If main files does not exists
        if (!valid)
            return new Electre1s(false, "There are no xmcda files to read.");

        // Read all matrices and other calculations from files
        readConcordanceTables();
        // Each missing result file clears calculated, but the remaining files are still read.
        readAggregatedConcordance();
        readAggregatedConcordanceAfterLambda();
        readDiscordance();
        readDiscordanceMatrix();
        readOutrankingGraphMatrix();

        // The acyclic graph is built from the outranking graph and the kernel from the acyclic
        // graph, so this order must hold. It runs only when every result file was read.
        if (calculated) {
            // Create Outranking Graph from Outranking Graph matrix
            electre1s.createOutrankingGraph();
            // Create Acyclic Graph
            electre1s.createAcyclicGraph();
            // Calculate Kernel of the Outranking Graph
            electre1s.calculateKernel();
        } else {
            // Marks the result as partial instead of deriving graphs from incomplete data.
            electre1s.setCalculated(false);
        }

        return electre1s;
    }


    private void readProgramParameters() {
        File file = new File(filesPath + "program_parameters.xml");
        // A missing parameters file gives lambda 0.5 and does not count toward validity.
        if (!file.exists()) {
            // Create default Lambda
            electre1s.setLambda(0.5);
        } else {
            valid = true;
            electre1s.setLambda(parserFunctions.readLambda(file));
        }
    }


    private void readActions() {
        File file = new File(filesPath + "alternatives.xml");
        if (file.exists()) {
            valid = true;
            electre1s.setActions(parserFunctions.readActions(file));
        }
    }


    private void readCriteria() {
        File file = new File(filesPath + "criteria.xml");
        if (file.exists()) {
            valid = true;
            electre1s.setCriteria(parserFunctions.readCriteria(file));
        }
    }

    private void readCriteriaScale() {
        File file = new File(filesPath + "criteria_scales.xml");
        if (file.exists()) {
            electre1s.setCriteria(parserFunctions.readCriteriaScale(file, electre1s.getCriteria()));
        }
    }


    private void readCriteriaThresholds() {
        File file = new File(filesPath + "criteria_thresholds.xml");
        if (file.exists()) {
            electre1s.setCriteria(parserFunctions.readCriteriaThresholds(file, electre1s.getCriteria()));
        } else {
            // If does not exists, set indifference, preference and veto to NaN
            for (int i=0; i < electre1s.getCriteria().size(); i++) {
                electre1s.getCriteria().get(i).setIndifference(new Threshold(Double.NaN, Double.NaN));
                electre1s.getCriteria().get(i).setPreference(new Threshold(Double.NaN, Double.NaN));
                electre1s.getCriteria().get(i).setVeto(new Threshold(Double.NaN, Double.NaN));
            }
        }
    }


    private void readCriteriaValues() {
        File file = new File(filesPath + "criteria_values.xml");
        if (file.exists()) {
            electre1s.setCriteria(parserFunctions.readCriteriaValues(file, electre1s.getCriteria()));
        } else {
            // If does not exists, set weight for all criteria as NaN
            for (int i=0; i < electre1s.getCriteria().size(); i++) {
                electre1s.getCriteria().get(i).setWeight(Double.NaN);
            }
        }
    }


    private void readPerformanceTable() {
        File file = new File(filesPath + "performance_table.xml");
        System.out.println(file);
        if (file.exists()) {
            electre1s.setActions(parserFunctions.readPerformanceTable(file, electre1s.getCriteria(), electre1s.getActions()));
        } else {
            // if table does not exists, set for all actions on all criterions to NaN
            Double[] tempNan = new Double[electre1s.getCriteria().size()];
            for (int i=0; i < electre1s.getCriteria().size(); i++) {
                tempNan[i] = Double.NaN;
            }
            for (int i=0; i < electre1s.getActions().size(); i++) {
                electre1s.getActions().get(i).setValues(tempNan);
            }
        }
    }


    private void readConcordanceTables() {
        File file = new File(filesPath + "concordance_tables.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            // Concordance uses only the active criteria, while thresholds and weights above cover
            // the full list.
            electre1s.setConcordance(parserFunctions.readConcordanceTables(file, electre1s.getActiveCriteria(), electre1s.getActions()));
        }
    }


    private void readAggregatedConcordance() {
        File file = new File(filesPath + "aggregated_concordance.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electre1s.setAggregatedConcordance(parserFunctions.read2dArrayDouble(file, electre1s.getActions()));
        }
    }


    private void readAggregatedConcordanceAfterLambda() {
        File file = new File(filesPath + "aggregated_concordance_after_lambda.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electre1s.setAggregatedConcordanceAfterLambda(parserFunctions.read2dArrayInteger(file, electre1s.getActions()));
        }
    }


    private void readDiscordance() {
        File file = new File(filesPath + "discordance_table.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electre1s.setDiscordance(parserFunctions.read2dArrayInteger(file, electre1s.getActions()));
        }
    }


    private void readDiscordanceMatrix() {
        File file = new File(filesPath + "discordance_matrix.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electre1s.setDiscordanceMatrix(parserFunctions.read2dArrayBoolean(file, electre1s.getActions()));
        }
    }


    private void readOutrankingGraphMatrix() {
        File file = new File(filesPath + "outranking_graph_matrix.xml");
        if (!file.exists()) {
            calculated = false;
        } else {
            electre1s.setOutrankingGraphMatrix(parserFunctions.read2dArrayInteger(file, electre1s.getActions()));
        }
    }

}
