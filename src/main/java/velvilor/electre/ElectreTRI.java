/*
 * Sorts each action into one of the ordered classes bounded by the profiles, by comparing every
 * action with every profile on each active criterion. The setters load the criteria, actions,
 * profiles and lambda, and setCriteria must run before any calculation because it numbers each
 * criterion and builds the active list that every stage loops over. calculateAll then runs six
 * stages in a fixed order, and each stage reads the arrays that the earlier stages stored in
 * fields: per-criterion concordance and discordance, weighted concordance, credibility, the
 * four-way relation against lambda, and then the optimistic and pessimistic class indices. main
 * builds a sample problem with seven criteria, 39 actions and two profiles, and prints every table
 * along the way.
 */
package velvilor.electre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElectreTRI {

    // Problem data
    List<Criterion> criteria;
    /**
     * Each action's getValues() is read at a criterion's position in the full criteria list, so
     * every action's values array must be at least as long as that list.
     */
    List<Action> actions;
    /**
     * List order sets the class numbering in calculateAssignments. Each profile gives
     * per-criterion values, indifference, preference and veto thresholds and useVeto flags, and
     * all of them are indexed like the action values.
     */
    List<Profile> profiles;
    List<Category> categories;
    /**
     * The cutoff that calculatePreferenceRelations compares with >= in both directions. It must be
     * set before that stage runs, or unboxing the null value throws.
     */
    Double lambda;

    // Only active criteria
    List<Criterion> activeCriteria;

    // Calculated data
    Double[][][] concordanceAB;
    /**
     * Layout is [active criterion][profile][action], the transpose of concordanceAB, which is
     * [active criterion][action][profile]. The first index counts positions in activeCriteria, not
     * in the full criteria list.
     */
    Double[][][] concordanceBA;
    /**
     * AB is [action][profile] and BA is [profile][action]. Each entry is the weight-averaged
     * concordance over the active criteria.
     */
    Double[][] aggregatedConcordanceAB;
    Double[][] aggregatedConcordanceBA;
    /**
     * Same layouts as the concordance arrays. A criterion whose profile has useVeto false holds
     * 0.0 here.
     */
    Double[][][] discordanceAB;
    Double[][][] discordanceBA;
    /**
     * Aggregated concordance scaled down by every criterion whose discordance exceeds it. Same
     * layouts as the aggregated arrays.
     */
    Double[][] credibilityAB;
    Double[][] credibilityBA;

    // Preference relations
    PreferenceRelation[][] preferenceRelations;

    // Final assignment to classes
    Integer[] optimisticAssignmentToClasses;
    /**
     * Per action, a class index from 0 to the number of profiles; profile j is the upper bound of
     * class j.
     */
    Integer[] pessimisticAssignmentToClasses;

    // Indicates if results are calculated
    Boolean calculated = true;

    // Indicates if problem setup is valid
    Boolean valid = true;
    /**
     * These are only stored and returned by accessors; no calculation stage reads them.
     */
    String errorMessage;

    /**
     * Leaves all problem data null, so calculateAll on such an instance throws
     * NullPointerException at activeCriteria.
     */
    public ElectreTRI(Boolean valid, String errorMessage) {
        this.valid = valid;
        this.errorMessage = errorMessage;
    }

    public ElectreTRI() {
    }

    /**
     * Replaces both the full and the active criteria list. Calling it again rebuilds the active
     * list, and any arrays already computed keep their old dimensions until the stages are run
     * again.
     */
    public void setCriteria(List<Criterion> criteria) {
        this.criteria = criteria;

        // Set index to criterion
        List<Criterion> activeCriteria = new ArrayList<Criterion>();
        for (int critId = 0; critId < criteria.size(); critId++) {
            Criterion crit = criteria.get(critId);
            // Writes the criterion's position in the full list back into the shared Criterion
            // object. The stages read action and profile values at this index, so an inactive
            // criterion still takes up its slot in those arrays.
            crit.setIndex(critId);
            if (crit.isActive()) {
                activeCriteria.add(crit);
            }
        }
        this.activeCriteria = activeCriteria;

    }

    /**
     * Fills concordanceAB (how far each action is at least as good as each profile) and
     * concordanceBA (the reverse) for each active criterion. Each entry is a piecewise linear
     * score from 0 to 1 set by the profile's indifference q and preference p thresholds. Needs
     * setCriteria, setActions and setProfiles first.
     */
    public void calculateConcordance() {
        int M = activeCriteria.size();
        int N = actions.size();
        int P = profiles.size();
        Double[][][] concordanceAB = new Double[M][N][P];
        Double[][][] concordanceBA = new Double[M][P][N];
        for (int critId = 0; critId < M; critId++) {
            Criterion crit = activeCriteria.get(critId);
            // critId indexes the result arrays, while position indexes the value and threshold
            // arrays; the two differ as soon as an earlier criterion is inactive.
            int position = crit.getIndex();
            // Any type other than GAIN takes the cost branches, where lower values are better.
            PreferenceType preference = crit.getPreferenceType();
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < P; j++) {
                    Profile prof = profiles.get(j);
                    Double ga = actions.get(i).getValues()[position];
                    Double gb = prof.getValues()[position];
                    Double pb = prof.getPreference()[position];
                    Double qb = prof.getIndifference()[position];

                    // calculate concordanceAB
                    Double gb_plus_qb = gb + qb;
                    // The four bounds are shared by both directions: AB on a gain criterion uses
                    // gb-p and gb-q, and BA uses gb+q and gb+p; on a cost criterion the roles
                    // swap.
                    Double gb_plus_pb = gb + pb;
                    Double gb_minus_pb = gb - pb;
                    Double gb_minus_qb = gb - qb;
                    // Gain, AB: 0 at or below gb-p, 1 at or above gb-q, linear in between. Example
                    // X1, F1 against R1: gb=8, q=0, p=5, so the bounds are 3 and 8, and ga=16.4
                    // gives 1.0.
                    if (preference == PreferenceType.GAIN) {
                        if (ga <= gb_minus_pb) {
                            concordanceAB[critId][i][j] = 0.0;
                        } else {
                            if (ga >= gb_minus_qb) {
                                concordanceAB[critId][i][j] = 1.0;
                            } else {
                                // Example X1, F8 against R2: gb=10, q=0, p=5, ga=8.7, giving
                                // (8.7-5)/(10-5)=0.74. When q equals p this line is never reached,
                                // because ga then either falls at or below gb-p or at or above
                                // gb-q, so it never divides by zero.
                                concordanceAB[critId][i][j] = (ga - gb_minus_pb) / (gb_minus_qb - gb_minus_pb);
                            }
                        }
                    } else {
                        // Cost, AB: 1 while ga is at most gb+q, 0 from gb+p up. Example X3, F1
                        // against R1: gb=78, q=2, so ga=59.8 is below 80 and scores 1.0.
                        if (ga <= gb_plus_qb) {
                            concordanceAB[critId][i][j] = 1.0;
                        } else {
                            if (ga >= gb_plus_pb) {
                                concordanceAB[critId][i][j] = 0.0;
                            } else {
                                concordanceAB[critId][i][j] = 1.0 - (ga - gb_plus_qb) / (gb_plus_pb - gb_plus_qb);
                            }
                        }
                    }

                    // calculate concordanceBA
                    if (preference == PreferenceType.GAIN) {
                        // Gain, BA: the profile is at least as good while the action does not
                        // exceed it by more than q. Example X1, F1 against R1: bounds 8 and 13, so
                        // ga=16.4 gives 0.0.
                        if (ga <= gb_plus_qb) {
                            concordanceBA[critId][j][i] = 1.0;
                        } else {
                            if (ga >= gb_plus_pb) {
                                concordanceBA[critId][j][i] = 0.0;
                            } else {
                                concordanceBA[critId][j][i] = 1.0 - (ga - gb_plus_qb) / (gb_plus_pb - gb_plus_qb);
                            }
                        }
                    } else {
                        // Cost, BA: mirrors the gain AB case on the same bounds. Example X3, F1
                        // against R1: gb-p=69, so ga=59.8 gives 0.0.
                        if (ga <= gb_minus_pb) {
                            concordanceBA[critId][j][i] = 0.0;
                        } else {
                            if (ga >= gb_minus_qb) {
                                concordanceBA[critId][j][i] = 1.0;
                            } else {
                                concordanceBA[critId][j][i] = (ga - gb_minus_pb) / (gb_minus_qb - gb_minus_pb);
                            }
                        }
                    }
                }
            }
        }
        // Fields are replaced only after the full arrays are built, so the old results stay
        // readable until this point.
        this.concordanceAB = concordanceAB;
        this.concordanceBA = concordanceBA;
    }

    /**
     * Fills discordanceAB and discordanceBA per active criterion: how strongly the criterion
     * opposes the statement that one side is at least as good as the other. Each entry rises from
     * 0 at the preference threshold p to 1 at the veto threshold v.
     */
    public void calculateDiscordance() {
        int M = activeCriteria.size();
        int N = actions.size();
        int P = profiles.size();
        Double[][][] discordanceAB = new Double[M][N][P];
        Double[][][] discordanceBA = new Double[M][P][N];
        for (int critId = 0; critId < M; critId++) {
            Criterion crit = activeCriteria.get(critId);
            int position = crit.getIndex();
            PreferenceType preference = crit.getPreferenceType();
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < P; j++) {
                    Profile prof = profiles.get(j);
                    Double ga = actions.get(i).getValues()[position];
                    Double gb = prof.getValues()[position];
                    Double pb = prof.getPreference()[position];
                    // Without a veto, both directions get 0.0 below, so this criterion can never
                    // lower credibility.
                    if (prof.getUseVeto()[position]) {
                        Double vb = prof.getVeto()[position];

                        // calculate discordanceAB
                        Double gb_minus_vb = gb - vb;
                        Double gb_plus_vb = gb + vb;
                        Double gb_minus_pb = gb - pb;
                        Double gb_plus_pb = gb + pb;
                        if (preference == PreferenceType.GAIN) {
                            // Gain, AB: full opposition when the action falls v or more below the
                            // profile. Example X1 against R2: gb=10, v=10, p=5, so F35 at -13.3 is
                            // at or below 0 and scores 1.0.
                            if (ga <= gb_minus_vb) {
                                discordanceAB[critId][i][j] = 1.0;
                            } else {
                                if (ga >= gb_minus_pb) {
                                    discordanceAB[critId][i][j] = 0.0;
                                } else {
                                    // Example F38 at 0.1 against the same profile:
                                    // 1-(0.1-0)/(5-0)=0.98. When v equals p, as with X7 in R1, ga
                                    // is either at or below gb-v or at or above gb-p, so this
                                    // division is skipped.
                                    discordanceAB[critId][i][j] = 1.0 - (ga - gb_minus_vb) / (gb_minus_pb - gb_minus_vb);
                                }
                            }
                        } else {
                            // Cost, AB: the action opposes once its cost exceeds gb+p, and fully
                            // once it reaches gb+v.
                            if (ga <= gb_plus_pb) {
                                discordanceAB[critId][i][j] = 0.0;
                            } else {
                                if (ga >= gb_plus_vb) {
                                    discordanceAB[critId][i][j] = 1.0;
                                } else {
                                    discordanceAB[critId][i][j] = (ga - gb_plus_pb) / (gb_plus_vb - gb_plus_pb);
                                }
                            }
                        }

                        // calculate discordanceBA
                        if (preference == PreferenceType.GAIN) {
                            // Gain, BA: the action opposes the profile once it exceeds gb+p, and
                            // fully at gb+v.
                            if (ga <= gb_plus_pb) {
                                discordanceBA[critId][j][i] = 0.0;
                            } else {
                                if (ga >= gb_plus_vb) {
                                    discordanceBA[critId][j][i] = 1.0;
                                } else {
                                    discordanceBA[critId][j][i] = (ga - gb_plus_pb) / (gb_plus_vb - gb_plus_pb);
                                }
                            }
                        } else {
                            // Cost, BA: full opposition when the action's cost is v or more below
                            // the profile's.
                            if (ga <= gb_minus_vb) {
                                discordanceBA[critId][j][i] = 1.0;
                            } else {
                                if (ga >= gb_minus_pb) {
                                    discordanceBA[critId][j][i] = 0.0;
                                } else {
                                    discordanceBA[critId][j][i] = 1.0 - (ga - gb_minus_vb) / (gb_minus_pb - gb_minus_vb);
                                }
                            }
                        }
                    } else {
                        discordanceAB[critId][i][j] = 0.0;
                        discordanceBA[critId][j][i] = 0.0;
                    }
                }
            }
        }
        this.discordanceAB = discordanceAB;
        this.discordanceBA = discordanceBA;
    }

    /**
     * Averages concordanceAB and concordanceBA over the active criteria, weighted by each
     * criterion's weight. Needs calculateConcordance first. Example: with the demo's seven equal
     * weights, an action that fully concords on five criteria and scores 0.5 on two gets
     * (5+1)/7≈0.857.
     */
    public void calculateAggregatedConcordance() {
        int N = actions.size();
        int P = profiles.size();
        Double[][] aggregatedConcordanceAB = new Double[N][P];
        Double[][] aggregatedConcordanceBA = new Double[P][N];
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < P; j++) {
                // The elements of a new Double array start as null, and adding to null would
                // throw, so every cell is set to 0.0 before the sums.
                aggregatedConcordanceAB[i][j] = 0.0;
                aggregatedConcordanceBA[j][i] = 0.0;
            }
        }
        Double sumWeights = 0.0;
        int M = activeCriteria.size();
        for (int critId = 0; critId < M; critId++) {
            Criterion crit = activeCriteria.get(critId);
            // Only active weights count, so an inactive criterion changes neither the numerator
            // nor the divisor.
            sumWeights = sumWeights + crit.getWeight();
            for (int i = 0; i < N; i++) {
                for (int j = 0; j < P; j++) {
                    aggregatedConcordanceAB[i][j] = aggregatedConcordanceAB[i][j] + crit.getWeight() * concordanceAB[critId][i][j];
                    aggregatedConcordanceBA[j][i] = aggregatedConcordanceBA[j][i] + crit.getWeight() * concordanceBA[critId][j][i];
                }
            }
        }
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < P; j++) {
                // If there are no active criteria, or every active weight is zero, each entry
                // becomes 0/0, which is NaN.
                aggregatedConcordanceAB[i][j] = aggregatedConcordanceAB[i][j] / sumWeights;
                aggregatedConcordanceBA[j][i] = aggregatedConcordanceBA[j][i] / sumWeights;
            }
        }
        this.aggregatedConcordanceAB = aggregatedConcordanceAB;
        this.aggregatedConcordanceBA = aggregatedConcordanceBA;
    }

    /**
     * Starts from the aggregated concordance and, for each active criterion whose discordance
     * exceeds it, multiplies by (1-d)/(1-C). Needs calculateAggregatedConcordance and
     * calculateDiscordance first.
     */
    public void calculateCredibility() {
        int N = actions.size();
        int P = profiles.size();
        Double[][] credibilityAB = new Double[N][P];
        Double[][] credibilityBA = new Double[P][N];
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < P; j++) {
                credibilityAB[i][j] = aggregatedConcordanceAB[i][j];
                credibilityBA[j][i] = aggregatedConcordanceBA[j][i];
                int M = activeCriteria.size();
                for (int critId = 0; critId < M; critId++) {
                    // Compares with the aggregated concordance C, not with the running
                    // credibility, so each factor is independent of the order of the criteria.
                    // Since d is at most 1, d>C implies C<1, so the divisor is never zero.
                    // Example: C=0.6, d=0.8 gives 0.6*0.2/0.4=0.3. A single d of 1.0 drives
                    // credibility to 0.
                    if (discordanceAB[critId][i][j] > aggregatedConcordanceAB[i][j]) {
                        credibilityAB[i][j] = credibilityAB[i][j] * ((1 - discordanceAB[critId][i][j]) / (1 - aggregatedConcordanceAB[i][j]));
                    }
                    if (discordanceBA[critId][j][i] > aggregatedConcordanceBA[j][i]) {
                        credibilityBA[j][i] = credibilityBA[j][i] * ((1 - discordanceBA[critId][j][i]) / (1 - aggregatedConcordanceBA[j][i]));
                    }
                }
            }
        }
        this.credibilityAB = credibilityAB;
        this.credibilityBA = credibilityBA;
    }

    /**
     * Turns the two credibilities of each action-profile pair into one of four relations by
     * testing each against lambda. Needs calculateCredibility and setLambda first. The result is
     * [action][profile].
     */
    public void calculatePreferenceRelations() {
        int N = actions.size();
        int P = profiles.size();
        PreferenceRelation[][] preferenceRelations = new PreferenceRelation[N][P];
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < P; j++) {
                boolean credibilityABgeqLambda = credibilityAB[i][j] >= lambda;
                boolean credibilityBAgeqLambda = credibilityBA[j][i] >= lambda;
                // Both at or above lambda gives INDIFFERENCE, only BA gives PREFERENCEBA, only AB
                // gives PREFERENCEAB, and neither gives INCOMPARABILITY. Example with lambda 0.85:
                // AB=0.9 and BA=0.5 give PREFERENCEAB.
                if (credibilityABgeqLambda && credibilityBAgeqLambda) {
                    preferenceRelations[i][j] = PreferenceRelation.INDIFFERENCE;
                } else {
                    if (!credibilityABgeqLambda && credibilityBAgeqLambda) {
                        preferenceRelations[i][j] = PreferenceRelation.PREFERENCEBA;
                    } else {
                        if (credibilityABgeqLambda && !credibilityBAgeqLambda) {
                            preferenceRelations[i][j] = PreferenceRelation.PREFERENCEAB;
                        } else {
                            preferenceRelations[i][j] = PreferenceRelation.INCOMPARABILITY;
                        }
                    }
                }
            }
        }
        this.preferenceRelations = preferenceRelations;
    }

    /**
     * Derives both class indices from the preference relations, reading profiles in list order.
     * Needs calculatePreferenceRelations first.
     */
    public void calculateAssignments() {
        int N = actions.size();
        int P = profiles.size();
        Integer[] optimisticAssignment = new Integer[N];
        Integer[] pessimisticAssignment = new Integer[N];
        for (int i = 0; i < N; i++) {
            // If no profile is strictly preferred to the action, the optimistic class is P, the
            // top one.
            optimisticAssignment[i] = P;
            for (int j = 0; j < P; j++) {
                if (preferenceRelations[i][j] == PreferenceRelation.PREFERENCEBA) {
                    // Optimistic: the class is the index of the first profile, from the lowest,
                    // that is strictly preferred to the action.
                    optimisticAssignment[i] = j;
                    break;
                }
            }
            // Pessimistic: scanning from the highest profile down, the first profile the action is
            // at least as good as (INDIFFERENCE or PREFERENCEAB) puts it in the class just above
            // that profile; if there is none, the class is 0.
            pessimisticAssignment[i] = 0;
            for (int j = P - 1; j >= 0; j--) {
                if (preferenceRelations[i][j] == PreferenceRelation.INDIFFERENCE || preferenceRelations[i][j] == PreferenceRelation.PREFERENCEAB) {
                    // Example with two profiles and relations [PREFERENCEAB, INCOMPARABILITY]: the
                    // scan skips j=1, stops at j=0 and gives class 1, while the optimistic scan
                    // finds no PREFERENCEBA and gives class 2.
                    pessimisticAssignment[i] = j + 1;
                    break;
                }
            }
        }
        this.optimisticAssignmentToClasses = optimisticAssignment;
        this.pessimisticAssignmentToClasses = pessimisticAssignment;
    }

    /**
     * The order is required: each stage dereferences arrays that only the earlier stages create,
     * so running a stage out of order throws NullPointerException, or reuses stale results if it
     * ran before.
     */
    public void calculateAll() {
        calculateConcordance();
        calculateDiscordance();
        calculateAggregatedConcordance();
        calculateCredibility();
        calculatePreferenceRelations();
        calculateAssignments();
    }

    /**
     * Loads a seven-criterion, two-profile sample, runs every stage and prints each intermediate
     * array, then one pessimistic and optimistic label per action.
     */
    public static void main(String[] args) {
        System.out.println("ELECTRE TRI EXAMPLE");

        // Criteria setup
        String[] criteriaNames = {"X1", "X2", "X3", "X4", "X5", "X6", "X7"};
        PreferenceType[] preferenceTypes = {
            PreferenceType.GAIN,
            PreferenceType.GAIN,
            PreferenceType.COST,
            PreferenceType.COST,
            PreferenceType.COST,
            PreferenceType.GAIN,
            PreferenceType.GAIN
        };
        // With equal weights the aggregated concordance is the plain mean over the seven criteria.
        Double[] weights = {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};

        // Actions setup
        String[] actionNames = {
            "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10",
            "F11", "F12", "F13", "F14", "F15", "F16", "F17", "F18", "F19", "F20",
            "F21", "F22", "F23", "F24", "F25", "F26", "F27", "F28", "F29", "F30",
            "F31", "F32", "F33", "F34", "F35", "F36", "F37", "F38", "F39"
        };
        Double[][] actionValues = {
            {16.4, 14.5, 59.8, 7.5, 5.2, 5.0, 3.0},
            {35.8, 67.0, 64.9, 2.1, 4.5, 5.0, 4.0},
            {20.6, 61.7, 75.7, 3.6, 8.0, 5.0, 3.0},
            {11.5, 17.1, 57.1, 4.2, 3.7, 5.0, 2.0},
            {22.4, 25.1, 49.8, 5.0, 7.9, 5.0, 3.0},
            {23.9, 34.5, 48.9, 2.5, 8.0, 5.0, 3.0},
            {29.9, 44.0, 57.8, 1.7, 2.5, 5.0, 4.0},
            {8.7, 5.4, 27.4, 4.5, 4.5, 5.0, 2.0},
            {25.7, 29.7, 46.8, 4.6, 3.7, 4.0, 2.0},
            {21.2, 24.6, 64.8, 3.6, 8.0, 4.0, 2.0},
            {18.3, 31.6, 69.3, 2.8, 3.0, 4.0, 3.0},
            {20.7, 19.3, 19.7, 2.2, 4.0, 4.0, 2.0},
            {9.9, 3.5, 53.1, 8.5, 5.3, 4.0, 2.0},
            {10.4, 9.3, 80.9, 1.4, 4.1, 4.0, 2.0},
            {17.7, 19.8, 52.8, 7.9, 6.1, 4.0, 4.0},
            {14.8, 15.9, 27.9, 5.4, 1.8, 4.0, 2.0},
            {16.0, 14.7, 53.5, 6.8, 3.8, 4.0, 4.0},
            {11.7, 10.0, 42.1, 12.2, 4.3, 5.0, 2.0},
            {11.0, 4.2, 60.8, 6.2, 4.8, 4.0, 2.0},
            {15.5, 8.5, 56.2, 5.5, 1.8, 4.0, 2.0},
            {13.2, 9.1, 74.1, 6.4, 5.0, 2.0, 2.0},
            {9.1, 4.1, 44.8, 3.3, 10.4, 3.0, 4.0},
            {12.9, 1.9, 65.0, 14.0, 7.5, 4.0, 3.0},
            {5.9, -27.7, 77.4, 16.6, 12.7, 3.0, 2.0},
            {16.9, 12.4, 60.1, 5.6, 5.6, 3.0, 2.0},
            {16.7, 13.1, 73.5, 11.9, 4.1, 2.0, 2.0},
            {14.6, 9.7, 59.5, 6.7, 5.6, 2.0, 2.0},
            {5.1, 4.9, 28.9, 2.5, 46.0, 2.0, 2.0},
            {24.4, 22.3, 32.8, 3.3, 5.0, 3.0, 4.0},
            {29.5, 8.6, 41.8, 5.2, 6.4, 2.0, 3.0},
            {7.3, -64.5, 67.5, 30.1, 8.7, 3.0, 3.0},
            {23.7, 31.9, 63.6, 12.1, 10.2, 3.0, 2.0},
            {18.9, 13.5, 74.5, 12.0, 8.4, 3.0, 3.0},
            {13.9, 3.3, 78.7, 14.7, 10.1, 2.0, 2.0},
            {-13.3, -31.1, 63.0, 21.2, 23.1, 2.0, 1.0},
            {6.2, -3.2, 46.1, 4.8, 10.5, 2.0, 1.0},
            {4.8, -3.3, 71.1, 8.6, 11.6, 2.0, 2.0},
            {0.1, -9.6, 42.5, 12.9, 12.4, 1.0, 1.0},
            {13.6, 9.1, 76.0, 17.1, 10.3, 1.0, 1.0}
        };

        // Profiles setup
        String[] profileNames = {"R1", "R2"};
        // R1 lies below R2 on every gain criterion and above it on every cost criterion, so the
        // weaker profile comes first, which is what the class numbering in calculateAssignments
        // needs.
        Double[][] profileValues = {
            {8.0, 6.0, 78.0, 8.0, 10.0, 2.0, 2.0},
            {10.0, 8.0, 66.7, 4.0, 6.0, 4.0, 3.0}
        };
        Double[][] profileIndifference = {
            {0.0, 0.0, 2.0, 1.0, 2.0, 0.0, 0.0},
            {0.0, 0.0, 2.0, 1.0, 1.0, 0.0, 0.0}
        };
        Double[][] profilePreference = {
            {5.0, 3.0, 9.0, 3.0, 3.0, 1.0, 1.0},
            {5.0, 4.0, 10.0, 2.0, 1.0, 1.0, 2.0}
        };
        Double[][] profileVeto = {
            {35.0, 10.0, 80.0, 7.0, 46.0, 5.0, 1.0},
            {10.0, 8.0, 35.0, 10.0, 6.0, 2.0, 5.0}
        };
        // Every criterion of both profiles uses its veto, so each one can lower credibility.
        boolean[][] profileUseVeto = {
            {true, true, true, true, true, true, true},
            {true, true, true, true, true, true, true}
        };

        // Use lists to hold data
        List<Criterion> criteria = new ArrayList<Criterion>();
        List<Action> actions = new ArrayList<Action>();
        List<Profile> profiles = new ArrayList<Profile>();

        // Add criteria
        for (int i = 0; i < criteriaNames.length; i++) {
            criteria.add(new Criterion(i, criteriaNames[i], preferenceTypes[i], weights[i]));
        }

        // Add actions
        for (int i = 0; i < actionNames.length; i++) {
            actions.add(new Action(i, actionNames[i], actionValues[i]));
        }

        // Add profiles
        for (int i = 0; i < profileNames.length; i++) {
            profiles.add(new Profile(i, profileNames[i], profileValues[i], profileIndifference[i], profilePreference[i], profileVeto[i], profileUseVeto[i]));
        }

        // Electre TRI
        ElectreTRI problem = new ElectreTRI();
        // setCriteria also numbers the criteria; the other setters only store their argument, and
        // all of them must run before calculateAll.
        problem.setCriteria(criteria);
        problem.setActions(actions);
        problem.setProfiles(profiles);
        problem.setLambda(0.85);
        problem.calculateAll();

        // Print concordance
        for (int i = 0; i < problem.getConcordanceAB().length; i++) {
            String header = problem.getActiveCriteria().get(i).getName();
            header += " concordance AB";
            problem.print2DNumberArray(problem.getConcordanceAB()[i], header);
        }
        for (int i = 0; i < problem.getConcordanceBA().length; i++) {
            String header = problem.getActiveCriteria().get(i).getName();
            header += " concordance BA";
            problem.print2DNumberArray(problem.getConcordanceBA()[i], header);
        }

        // Print discordance
        for (int i = 0; i < problem.getDiscordanceAB().length; i++) {
            String header = problem.getActiveCriteria().get(i).getName();
            header += " discordance AB";
            problem.print2DNumberArray(problem.getDiscordanceAB()[i], header);
        }
        for (int i = 0; i < problem.getDiscordanceBA().length; i++) {
            String header = problem.getActiveCriteria().get(i).getName();
            header += " discordance BA";
            problem.print2DNumberArray(problem.getDiscordanceBA()[i], header);
        }

        // Print aggregated concordance 
        problem.print2DNumberArray(problem.getAggregatedConcordanceAB(), "Aggregated concordance AB");
        problem.print2DNumberArray(problem.getAggregatedConcordanceBA(), "Aggregated concordance BA");

        // Print credibility
        problem.print2DNumberArray(problem.getCredibilityAB(), "Credibility AB");
        problem.print2DNumberArray(problem.getCredibilityBA(), "Credibility BA");

        // Print assingments
        problem.print2DNumberArray(new Integer[][]{problem.getOptimisticAssignmentToClasses()}, "Optimistic assignment");
        problem.print2DNumberArray(new Integer[][]{problem.getPessimisticAssignmentToClasses()}, "Pessimistic assignment");

        // Print preference relations
        int X = problem.getPreferenceRelations().length;
        // The column count comes from row 0, so this needs at least one action.
        int Y = problem.getPreferenceRelations()[0].length;
        Integer[][] pr = new Integer[X][Y];
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                // Stores each relation's ordinal for the table printed afterwards, and prints the
                // relation's name on a line of its own as it goes.
                pr[i][j] = problem.getPreferenceRelations()[i][j].ordinal();
                System.out.println("[" + i + "]" + problem.getPreferenceRelations()[i][j]);
            }
            System.out.println();
        }
        problem.print2DNumberArray(pr, "Preference relations");

        // Print final optimistic and pessimistic allocation
        for (int i = 0; i < problem.getOptimisticAssignmentToClasses().length; i++) {
            String assignmentText = "";
            Integer pessAssignmentId = problem.getPessimisticAssignmentToClasses()[i];
            Integer optiAssignmentId = problem.getOptimisticAssignmentToClasses()[i];
            // Class 0, 1 and 2 map to the labels "High", "Uncertain" and "Low"; any other index
            // adds no text. The pessimistic label comes first, then the optimistic one.
            if (pessAssignmentId == 0) {
                assignmentText += "High";
            } else {
                if (pessAssignmentId == 1) {
                    assignmentText += "Uncertain";
                } else {
                    if (pessAssignmentId == 2) {
                        assignmentText += "Low";
                    }
                }
            }
            if (optiAssignmentId == 0) {
                assignmentText += " High";
            } else {
                if (optiAssignmentId == 1) {
                    assignmentText += " Uncertain";
                } else {
                    if (optiAssignmentId == 2) {
                        assignmentText += " Low";
                    }
                }
            }
            // The action number is printed starting from 1, while the arrays are indexed from 0.
            System.out.println("[" + (i + 1) + "] " + assignmentText);
        }

    }

    /**
     * Accepts any array of Number rows, such as Double[][] or Integer[][]. Each element is printed
     * with a trailing ", ", including the last one, and a null element prints as "null".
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

    // Getters and setters
    public List<Criterion> getCriteria() {
        return criteria;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setLambda(Double lambda) {
        this.lambda = lambda;
    }

    public Double getLambda() {
        return lambda;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes what later calculations
     * iterate over.
     */
    public List<Criterion> getActiveCriteria() {
        return activeCriteria;
    }

    /**
     * These setters let a caller supply intermediate arrays directly and then run only the later
     * stages; the arrays must have the same layouts the calculations produce.
     */
    public void setConcordanceAB(Double[][][] concordanceAB) {
        this.concordanceAB = concordanceAB;
    }

    /**
     * Returns the stored array itself; writes into it by a caller are seen by any stage run
     * afterwards.
     */
    public Double[][][] getConcordanceAB() {
        return concordanceAB;
    }

    public void setConcordanceBA(Double[][][] concordanceBA) {
        this.concordanceBA = concordanceBA;
    }

    public Double[][][] getConcordanceBA() {
        return concordanceBA;
    }

    public void setAggregatedConcordanceAB(Double[][] aggregatedConcordanceAB) {
        this.aggregatedConcordanceAB = aggregatedConcordanceAB;
    }

    public Double[][] getAggregatedConcordanceAB() {
        return aggregatedConcordanceAB;
    }

    public void setAggregatedConcordanceBA(Double[][] aggregatedConcordanceBA) {
        this.aggregatedConcordanceBA = aggregatedConcordanceBA;
    }

    public Double[][] getAggregatedConcordanceBA() {
        return aggregatedConcordanceBA;
    }

    public void setDiscordanceAB(Double[][][] discordanceAB) {
        this.discordanceAB = discordanceAB;
    }

    public Double[][][] getDiscordanceAB() {
        return discordanceAB;
    }

    public void setDiscordanceBA(Double[][][] discordanceBA) {
        this.discordanceBA = discordanceBA;
    }

    public Double[][][] getDiscordanceBA() {
        return discordanceBA;
    }

    public void setCredibilityAB(Double[][] credibilityAB) {
        this.credibilityAB = credibilityAB;
    }

    public Double[][] getCredibilityAB() {
        return credibilityAB;
    }

    public void setCredibilityBA(Double[][] credibilityBA) {
        this.credibilityBA = credibilityBA;
    }

    public Double[][] getCredibilityBA() {
        return credibilityBA;
    }

    public void setPreferenceRelations(PreferenceRelation[][] preferenceRelations) {
        this.preferenceRelations = preferenceRelations;
    }

    public PreferenceRelation[][] getPreferenceRelations() {
        return preferenceRelations;
    }

    public void setOptimisticAssignmentToClasses(Integer[] optimisticAssignmentToClasses) {
        this.optimisticAssignmentToClasses = optimisticAssignmentToClasses;
    }

    public Integer[] getOptimisticAssignmentToClasses() {
        return optimisticAssignmentToClasses;
    }

    public void setPessimisticAssignmentToClasses(Integer[] pessimisticAssignmentToClasses) {
        this.pessimisticAssignmentToClasses = pessimisticAssignmentToClasses;
    }

    public Integer[] getPessimisticAssignmentToClasses() {
        return pessimisticAssignmentToClasses;
    }

    /**
     * Starts as true and no calculation here changes it; only setCalculated does.
     */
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
