/*
 * Runs an Electre 1s ranking over a list of actions scored on criteria. After setCriteria,
 * setActions and setLambda, calculateAll chains the steps: per-criterion concordance, weighted
 * aggregation, the lambda cut, veto discordance, the outranking matrix, a graph built from it, a
 * cycle-merged acyclic copy of that graph, and finally its kernel. Each step stores its matrix or
 * graph in a field that the next step reads, so the steps must run in that order. setCriteria
 * gives each criterion its index, which tells the criterion which column of an action's value
 * array to read.
 */
package velvilor.electre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * Problem class for Electre 1s.
 */
public class Electre1s {

    // Criteria and actions

    List<Criterion> criteria;
    /**
     * The order of this list fixes the i and j indexes of every matrix below and the vertex order
     * of the graphs.
     */
    List<Action> actions;
    /**
     * Cut-off for the aggregated concordance. It must be set before applyConcordanceTest, because
     * a null here fails on unboxing in the comparison.
     */
    Double lambda;
    /**
     * Lower end of the proposed lambda range. Only the no-argument constructor sets it, to 0.5.
     */
    Double minLambda;
    /**
     * Upper end of the proposed lambda range. It stays null until calculateMaxLambda runs.
     */
    Double maxLambda;
    /**
     * Active criteria in their original order. The first index of concordance follows this list,
     * not the criterion index.
     */
    List<Criterion> activeCriteria;

    // Indicators

    // Concordance
    Double[][][] concordance;
    /**
     * Weighted mean of the per-criterion concordance over active criteria, one value per ordered
     * pair (i, j).
     */
    Double[][] aggregatedConcordance;
    /**
     * 1 where the aggregated concordance reaches lambda, else 0.
     */
    Integer[][] aggregatedConcordanceAfterLambda;
    /**
     * 1 where a pair that passed the concordance test is vetoed on some active criterion.
     */
    Integer[][] discordance;
    /**
     * True for every pair that passed the concordance test when at least one active criterion uses
     * a veto, whether or not the veto fired.
     */
    boolean[][] discordanceMatrix;
    /**
     * Final 0/1 outranking relation: 1 only where the concordance test passed and no veto fired.
     */
    Integer[][] outrankingGraphMatrix;

    // Kernel
    Graph outrankingGraph;
    /**
     * Separate copy of the outranking graph in which cycles are merged into clique vertices; the
     * kernel is computed on this graph.
     */
    Graph acyclicGraph;
    List<Vertex> kernelVertices;
    List<Action> kernelActions;

    // Checkers

    Boolean calculated = true;
    /**
     * True by default; the two-argument constructor sets it together with errorMessage.
     */
    Boolean valid = true;
    String errorMessage;

    /**
     * Starts an empty problem; criteria, actions and lambda are supplied through setters before
     * calculateAll.
     */
    public Electre1s() {

        // Set value deterministic constraints
        minLambda = 0.5;

    }

    /**
     * Builds an object that carries only a validity flag and a message. Criteria, actions and
     * minLambda stay null, so any calculation on it fails.
     */
    public Electre1s(Boolean valid, String errorMessage) {
        this.valid = valid;
        this.errorMessage = errorMessage;
    }

    /**
     * Stores the full list and rewrites each criterion's index to its position in that list.
     * getIndex then names the column of Action.getValues() for that criterion, even after inactive
     * criteria are left out of activeCriteria. Call this before any calculation, and give each
     * action's value array in the same criterion order.
     */
    public void setCriteria(List<Criterion> criteria) {

        this.criteria = criteria;

        // Get index for each criterion and initialize active criteria list
        List<Criterion> activeCriteria = new ArrayList<>();
        for (int critId = 0; critId < criteria.size(); critId++) {
            Criterion crit = criteria.get(critId);
            crit.setIndex(critId);
            if (crit.isActive())
                activeCriteria.add(crit);
        }
        this.activeCriteria = activeCriteria;
    }

    /**
     * The maximum proposed value for lambda is based on sum of weights (inactive
     * criteria shouldn't count) and min weight
     */

    public void calculateMaxLambda() {

        Double sumWeights = 0.0;
        // Needs at least one active criterion: with none, get(0) throws before the zero-sum check
        // is reached.
        Double minWeight = activeCriteria.get(0).getWeight();
        int M = activeCriteria.size();

        // Iterate over active criteria
        for (int critId = 0; critId < M; critId++) {
            Criterion crit = activeCriteria.get(critId);
            Double weight = crit.getWeight();
            sumWeights = sumWeights + weight;
            if (weight < minWeight)
                minWeight = weight;
        }

        // Example from main: weights 5 and 2 give sumWeights 7 and minWeight 2, so maxLambda = 1 -
        // 2/7 ≈ 0.714. The check only prevents a division by zero.
        if (sumWeights == 0)
            throw new ArithmeticException("All criteria weights sum to 0. Cannot calculate max lambda.");

        // Get max lambda from min weight
        maxLambda = 1 - (minWeight / sumWeights);

    }

    /**
     * Fills concordance[c][i][j] for active criterion c. The value is 1 when action j is not
     * better than action i by more than the indifference threshold q, 0 when j is better by at
     * least the preference threshold p, and linear in between.
     */
    public void calculateConcordance() {

        int N = actions.size(); // number of actions
        int M = activeCriteria.size(); // number of criteria

        // Dynamically create indexed array of concordances by criterion
        Double[][][] concordance = new Double[M][N][N];

        // Iterate over active criteria
        for (int critId = 0; critId < M; critId++) {

            Criterion crit = activeCriteria.get(critId);
            // Column of this criterion in every action's value array, as set by setCriteria.
            int position = crit.getIndex();

            for (int i = 0; i < N; i++) {
                for (int j = 0; j < N; j++) {

                    Double ga = actions.get(i).getValues()[position];
                    Double gb = actions.get(j).getValues()[position];

                    /**
                     * If preference is GAIN, highest value is best. If preference is COST, lowest
                     * value is best
                     */
                    Double g_better;
                    Double g_worse;
                    // Ties fall to the else branch, which does no harm because both values are
                    // then equal.
                    if ((ga > gb && crit.getPreferenceType() == PreferenceType.GAIN)
                            || (ga < gb && crit.getPreferenceType() == PreferenceType.COST)) {
                        g_better = ga;
                        g_worse = gb;
                    } else {
                        g_better = gb;
                        g_worse = ga;
                    }

                    // Calculate thresholds
                    Double p;
                    Double q;

                    // Thresholds are linear in a performance (alpha * g + beta). They are taken at
                    // the better value in inverse mode and at the worse value otherwise.
                    if (crit.isInverseMode()) {
                        p = crit.getPreference().getAlpha() * g_better + crit.getPreference().getBeta();
                        q = crit.getIndifference().getAlpha() * g_better + crit.getIndifference().getBeta();
                    } else {
                        p = crit.getPreference().getAlpha() * g_worse + crit.getPreference().getBeta();
                        q = crit.getIndifference().getAlpha() * g_worse + crit.getIndifference().getBeta();
                    }

                    /**
                     * Set preference parameters Apply formulas by preference type
                     */

                    Double ga_plus_q = ga + q;
                    Double ga_plus_p = ga + p;
                    Double ga_minus_p = ga - p;
                    Double ga_minus_q = ga - q;

                    // The interpolating branch is reached only when ga + q < gb < ga + p, which
                    // requires p > q, so it never divides by zero; the same holds for the COST
                    // branch.
                    if (crit.getPreferenceType() == PreferenceType.GAIN) {
                        if (gb <= ga_plus_q)
                            concordance[critId][i][j] = 1.0;
                        else if (gb >= ga_plus_p)
                            concordance[critId][i][j] = 0.0;
                        else
                            concordance[critId][i][j] = 1 - (gb - ga_plus_q) / (ga_plus_p - ga_plus_q);

                    } else {
                        // Example from main, TAXI (i) against METRO_1 (j) on TIME, a COST
                        // criterion with q = 0.3g and p = 0.4g: ga = 30, gb = 20, and the worse
                        // time 30 gives q = 9 and p = 12. So ga - p = 18, ga - q = 21, and the
                        // concordance is (20 - 18) / (21 - 18) ≈ 0.667.
                        if (gb <= ga_minus_p)
                            concordance[critId][i][j] = 0.0;
                        else if (gb >= ga_minus_q)
                            concordance[critId][i][j] = 1.0;
                        else
                            concordance[critId][i][j] = (gb - ga_minus_p) / (ga_minus_q - ga_minus_p);
                    }

                }
            }
        }

        this.concordance = concordance;

    }

    /**
     * Averages concordance over active criteria, weighted by their weights. calculateConcordance
     * must have filled concordance for the same activeCriteria list.
     */
    public void calculateAggregatedConcordance() {

        int N = actions.size(); // number of actions

        // Dynamically create indexed array of aggregated concordances

        Double[][] aggregatedConcordance = new Double[N][N];
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {
                aggregatedConcordance[i][j] = 0.0;
            }
        }

        // Only active weights are summed. A zero sum yields NaN or infinite entries here rather
        // than an exception, but calculateAll stops earlier in calculateMaxLambda.
        Double sumWeights = 0.0;
        int M = activeCriteria.size(); // number of criteria

        // Iterate over active criteria
        for (int critId = 0; critId < M; critId++) {

            Criterion crit = activeCriteria.get(critId);
            sumWeights = sumWeights + crit.getWeight();

            for (int i = 0; i < N; i++) {
                for (int j = 0; j < N; j++) {
                    // Add weighted concordances for each active criterion
                    aggregatedConcordance[i][j] += crit.getWeight() * concordance[critId][i][j];
                }
            }
        }

        // Divide by sum of weights
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {
                // Example: TAXI against METRO_1 has TIME concordance 2/3 and COMFORT concordance 1
                // (3 against 2 with q = 0), so the aggregate is (5 * 2/3 + 2 * 1) / 7 ≈ 0.762.
                aggregatedConcordance[i][j] /= sumWeights;
            }
        }

        this.aggregatedConcordance = aggregatedConcordance;

    }

    /**
     * Apply test of outranking test of concordance.
     * 
     * This method uses an Integer array instead of a boolean array for easier
     * printing.
     **/

    public void applyConcordanceTest() {

        // The size comes from the aggregated matrix, so calculateAggregatedConcordance must run
        // first.
        int N = aggregatedConcordance.length; // number of actions

        Integer[][] aggregatedConcordanceAfterLambda = new Integer[N][N];

        // The test is inclusive. Main's lambda 0.71428571428571 sits just below 5/7, so a pair
        // concordant only on TIME (aggregate 5/7) passes, and TAXI over METRO_1 at ≈ 0.762 passes
        // too.
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                // Compare a_i_j with lambda
                if (aggregatedConcordance[i][j] >= lambda)
                    aggregatedConcordanceAfterLambda[i][j] = 1;
                else
                    aggregatedConcordanceAfterLambda[i][j] = 0;

            }
        }

        this.aggregatedConcordanceAfterLambda = aggregatedConcordanceAfterLambda;

    }

    /**
     * Veto is checked only for pairs that passed the concordance test; every other pair keeps 0
     * and false.
     */
    public void calculateDiscordance() {

        int N = aggregatedConcordanceAfterLambda.length; // number of actions

        Integer[][] discordance = new Integer[N][N];
        boolean[][] discordanceMatrix = new boolean[N][N];

        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                // By default, assume no discordance is present for pair (a_i, a_j)
                discordance[i][j] = 0;
                discordanceMatrix[i][j] = false;

                // If pair (a_i, a_j) survived concordance test, check discordance test
                if (aggregatedConcordanceAfterLambda[i][j] == 1) {

                    // Iterate over criteria for veto
                    int M = activeCriteria.size(); // number of criteria

                    for (int critId = 0; critId < M; critId++) {

                        Criterion crit = activeCriteria.get(critId);

                        // Only consider veto parameters for criteria where veto is true
                        if (crit.isUseVeto()) {

                            // Set as soon as any veto criterion is checked for this pair, before
                            // it is known whether the veto fires.
                            discordanceMatrix[i][j] = true;

                            int position = crit.getIndex();

                            PreferenceType preferenceType = crit.getPreferenceType();

                            Double ga = actions.get(i).getValues()[position];
                            Double gb = actions.get(j).getValues()[position];

                            // The veto threshold is linear in action i's value. Example with
                            // TIME's coefficients (0.5, 0) on a COST criterion: ga = 40 and gb =
                            // 10 give va = 20, and ga - gb = 30 ≥ 20, so j's much better time
                            // vetoes i outranking j. In main, useVeto is false everywhere, so no
                            // veto fires.
                            Double va = crit.getVeto().getAlpha() * ga + crit.getVeto().getBeta();

                            // Change discordance entry to 1 if discordance found
                            if ((preferenceType == PreferenceType.COST && ga - gb >= va)
                                    || (preferenceType == PreferenceType.GAIN && gb - ga >= va))
                                discordance[i][j] = 1;

                        }
                    }
                }
            }
        }

        this.discordance = discordance;
        this.discordanceMatrix = discordanceMatrix;

    }

    /**
     * Apply discordance test
     * 
     * All matrix entries on the right side of the lambda line are added to the
     * outranking matrix. However, if discordance is true, this value is set to 0
     * instead of 1 (outranking is rejected due to discordance)
     * 
     **/

    public void applyDiscordanceTest() {

        // Needs applyConcordanceTest and calculateDiscordance to have run for the same set of
        // actions.
        int N = aggregatedConcordanceAfterLambda.length; // number of actions

        Integer[][] outrankingGraphMatrix = new Integer[N][N];

        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                // If any discordance is found, set value to 0
                if (discordance[i][j] == 1)
                    outrankingGraphMatrix[i][j] = 0;

                // Otherwise keep the value obtained for concordance
                else
                    outrankingGraphMatrix[i][j] = aggregatedConcordanceAfterLambda[i][j];

            }
        }

        this.outrankingGraphMatrix = outrankingGraphMatrix;

    }

    /**
     * Builds a fresh graph with one new vertex per action, in actions order, so the j-th vertex
     * stands for action j. It adds an arc from i to j for each 1 in the outranking matrix. Because
     * vertices are created anew on each call, the outranking graph and the acyclic graph share no
     * vertex objects.
     */
    private Graph getGraphFromOutrankingMatrix() {

        Graph graph = new Graph();

        // Add vertices (initialized with id but no successors)
        for (Action action : actions) {
            Vertex vertex = new Vertex(action.getId(), action.getName());
            graph.addVertex(vertex);
        }

        int N = outrankingGraphMatrix.length; // number of actions

        // Add arcs
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                // The diagonal is skipped, so no vertex becomes its own successor.
                if (i != j && outrankingGraphMatrix[i][j] == 1) {

                    // Looking vertices up by position works only because no merge has yet run on
                    // this new graph.
                    Vertex from = graph.getVertices().get(i);
                    Vertex to = graph.getVertices().get(j);

                    graph.addArc(from, to);

                }

            }
        }

        return graph;

    }

    /**
     * Successively locate and merge cycles
     */

    public void createAcyclicGraph() {

        // Works on its own graph, so merging leaves outrankingGraph unchanged.
        Graph graph = getGraphFromOutrankingMatrix();

        // Each pass collapses one cycle found by hasCycle into a single clique vertex. hasCycle
        // also records the path that mergeCycleVertices reads, so the two calls must stay paired.
        while (graph.hasCycle()) {
            graph.mergeCycleVertices();
        }

        this.acyclicGraph = graph;

    }

    /** Extract action objects from graph vertices after calculating kernel **/

    private void extractKernelActions() {

        // Get list of action ids
        List<Integer> actionIds = new ArrayList<>();
        for (Vertex v : kernelVertices)
            actionIds.add(v.getId());

        // Filter actions based on id
        List<Action> kernelActions = new ArrayList<>();
        // The result follows the order of the actions list and holds each action at most once,
        // whatever the order or repeats of kernel ids.
        for (Action action : actions) {
            if (actionIds.contains(action.getId()))
                kernelActions.add(action);
        }

        this.kernelActions = kernelActions;

    }

    /**
     * Separate graph kept for output; the kernel is computed on acyclicGraph instead.
     */
    public void createOutrankingGraph() {
        outrankingGraph = getGraphFromOutrankingMatrix();
    }

    public void calculateKernel() {
        // Predecessor lists must exist before findKernel reads them, so createAcyclicGraph has to
        // run first.
        acyclicGraph.setPredecessorsFromSuccessors();
        acyclicGraph.findKernel();
        kernelVertices = acyclicGraph.getKernelVertices();
        extractKernelActions();
    }

    public void calculateAll() {

        // Order matters, because each step reads the field the previous step wrote.
        // calculateMaxLambda throws first when there are no active criteria or when their weights
        // sum to 0. Lambda is not checked against the computed range.
        calculateMaxLambda();
        calculateConcordance();
        calculateAggregatedConcordance();
        applyConcordanceTest();
        calculateDiscordance();
        applyDiscordanceTest();
        createOutrankingGraph();
        createAcyclicGraph();
        calculateKernel();

    }

    /**
     * Demo with two criteria, time as a cost and comfort as a gain, and five transport actions.
     */
    public static void main(String[] args) {

        // Criteria

        String[] criteriaNames = { "TIME", "COMFORT" };
        PreferenceType[] preferenceTypes = { PreferenceType.COST, PreferenceType.GAIN };
        Double[] weights = { 5.0, 2.0 };
        Double[][] indifferenceCoefficients = { { 0.3, 0.0 }, { 0.0, 0.0 } };
        Double[][] preferenceCoefficients = { { 0.4, 0.0 }, { 0.0, 1.0 } };
        Double[][] vetoCoefficients = { { 0.5, 0.0 }, { 0.0, 2.0 } };
        boolean[] useVeto = { false, false };
        boolean[] inverseMode = { false, false };

        List<Criterion> criteria = new ArrayList<>();

        for (int i = 0; i < criteriaNames.length; i++) {
            criteria.add(new Criterion(i, criteriaNames[i], preferenceTypes[i], weights[i],
                    new Threshold(indifferenceCoefficients[i][0], indifferenceCoefficients[i][1]),
                    new Threshold(preferenceCoefficients[i][0], preferenceCoefficients[i][1]),
                    new Threshold(vetoCoefficients[i][0], vetoCoefficients[i][1]), useVeto[i], inverseMode[i]));
        }

        // Actions

        List<Action> actions = new ArrayList<>();

        String[] actionNames = { "RER", "METRO_1", "METRO_2", "BUS", "TAXI" };
        Double[][] actionValues = { { 10.0, 1.0 }, { 20.0, 2.0 }, { 20.0, 0.0 }, { 40.0, 0.0 }, { 30.0, 3.0 } };

        for (int i = 0; i < actionNames.length; i++) {
            actions.add(new Action(i, actionNames[i], actionValues[i]));
        }

        // Assign parameters to problem
        double lambda = 0.71428571428571;
        // The lambda used is 1 - 2/7, the maxLambda that weights 5 and 2 give, cut to 14 decimals.
        Electre1s problem = new Electre1s();
        problem.setCriteria(criteria);
        problem.setActions(actions);
        problem.setLambda(lambda);
        problem.calculateAll();

        // Print results

        for (int i = 0; i < problem.getConcordance().length; i++) {
            // The first concordance index follows activeCriteria, so names are read from that
            // list.
            String header = problem.getActiveCriteria().get(i).getName();
            header += " concordance";
            problem.print2DNumberArray(problem.getConcordance()[i], header);
        }

        problem.print2DNumberArray(problem.getAggregatedConcordance(), "Aggregated concordance");
        problem.print2DNumberArray(problem.getAggregatedConcordanceAfterLambda(),
                "Aggregated concordance after lambda = " + problem.getLambda());
        problem.print2DNumberArray(problem.getDiscordance(), "Discordance");
        problem.print2DBooleanArray(problem.getDiscordanceMatrix(), "Discordance matrix");
        problem.print2DNumberArray(problem.getOutrankingGraphMatrix(), "Outranking graph matrix");
        problem.printGraphSuccessors(problem.getOutrankingGraph(), "Outranking graph");
        problem.printGraphSuccessors(problem.getAcyclicGraph(), "Acyclic graph");

        System.out.println();
        System.out.println("Kernel vertices");
        for (Vertex k : problem.getKernelVertices()) {
            System.out.println(k.getLabel());
        }

    }

    /**
     * Prints each row as brace-wrapped, comma-separated values in array-literal style, trailing
     * commas included.
     */
    public void print2DNumberArray(Number[][] array, String header) {

        System.out.println(header);
        System.out.println("{");

        for (Number[] row : array) {
            System.out.print("\t{");
            Arrays.stream(row).forEach(e -> System.out.print(e + ", "));
            System.out.print("},");
            System.out.println();
        }
        System.out.print("};");
        System.out.println();
    }

    /**
     * Prints one space-separated line per row, followed by a blank line.
     */
    private void print2DBooleanArray(boolean[][] array, String header) {

        System.out.println(header);

        for (boolean[] row : array) {
            for (boolean value : row) {
                System.out.print(value + " ");
            }
            System.out.println();
        }

        System.out.println();
    }

    /**
     * Prints each vertex label followed by the labels of its successors, in list order.
     */
    private void printGraphSuccessors(Graph graph, String header) {

        System.out.println(header);
        for (Vertex v : graph.getVertices()) {
            System.out.println("SUCCESSORS OF " + v.getLabel() + ":");
            for (Vertex neighbor : v.getSuccessorList())
                System.out.println(neighbor.getLabel());
        }
    }

    public List<Criterion> getCriteria() {
        return criteria;
    }

    /**
     * The order of this list sets the matrix indexes and the graph vertex order.
     */
    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * There is no range check here; getMinLambda and getMaxLambda give the proposed bounds.
     */
    public void setLambda(Double lambda) {
        this.lambda = lambda;
    }

    public Double getLambda() {
        return lambda;
    }

    public Double getMinLambda() {
        return minLambda;
    }

    public Double getMaxLambda() {
        return maxLambda;
    }

    public List<Criterion> getActiveCriteria() {
        return activeCriteria;
    }

    public void setConcordance(Double[][][] concordance) {
        this.concordance = concordance;
    }

    public Double[][][] getConcordance() {
        return concordance;
    }

    public void setAggregatedConcordance(Double[][] aggregatedConcordance) {
        this.aggregatedConcordance = aggregatedConcordance;
    }

    public Double[][] getAggregatedConcordance() {
        return aggregatedConcordance;
    }

    public void setAggregatedConcordanceAfterLambda(Integer[][] aggregatedConcordanceAfterLambda) {
        this.aggregatedConcordanceAfterLambda = aggregatedConcordanceAfterLambda;
    }

    public Integer[][] getAggregatedConcordanceAfterLambda() {
        return aggregatedConcordanceAfterLambda;
    }

    public void setDiscordance(Integer[][] discordance) {
        this.discordance = discordance;
    }

    public Integer[][] getDiscordance() {
        return discordance;
    }

    public void setDiscordanceMatrix(boolean[][] discordanceMatrix) {
        this.discordanceMatrix = discordanceMatrix;
    }

    public boolean[][] getDiscordanceMatrix() {
        return discordanceMatrix;
    }

    public void setOutrankingGraphMatrix(Integer[][] outrankingGraphMatrix) {
        this.outrankingGraphMatrix = outrankingGraphMatrix;
    }

    public Integer[][] getOutrankingGraphMatrix() {
        return outrankingGraphMatrix;
    }

    public void setOutrankingGraph(Graph outrankingGraph) {
        this.outrankingGraph = outrankingGraph;
    }

    public Graph getOutrankingGraph() {
        return outrankingGraph;
    }

    public void setAcyclicGraph(Graph acyclicGraph) {
        this.acyclicGraph = acyclicGraph;
    }

    public Graph getAcyclicGraph() {
        return acyclicGraph;
    }

    public void setKernelVertices(List<Vertex> kernelVertices) {
        this.kernelVertices = kernelVertices;
    }

    public List<Vertex> getKernelVertices() {
        return kernelVertices;
    }

    public void setKernelActions(List<Action> kernelActions) {
        this.kernelActions = kernelActions;
    }

    public List<Action> getKernelActions() {
        return kernelActions;
    }

    public Boolean getCalculated() {
        return calculated;
    }

    public void setCalculated(Boolean calculated) {
        this.calculated = calculated;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
