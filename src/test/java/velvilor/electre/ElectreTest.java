package velvilor.electre;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Both methods on small inputs whose results are worked out by hand.
 */
class ElectreTest {

    /**
     * price: COST, weight 1, q = 1, p = 3. comfort: GAIN, weight 1, q = 0, p = 2, veto 1.
     * a0 = (10, 5), a1 = (12, 6), a2 = (10, 0), lambda 0.7.
     */
    private Electre1s electre1s(boolean useVeto) {
        List<Criterion> criteria = new ArrayList<>();
        criteria.add(new Criterion(0, "price", PreferenceType.COST, 1.0, new Threshold(0.0, 1.0),
                new Threshold(0.0, 3.0), new Threshold(0.0, 0.0), false, false));
        criteria.add(new Criterion(1, "comfort", PreferenceType.GAIN, 1.0, new Threshold(0.0, 0.0),
                new Threshold(0.0, 2.0), new Threshold(0.0, 1.0), useVeto, false));
        List<Action> actions = new ArrayList<>();
        actions.add(new Action(0, "a0", new Double[] { 10.0, 5.0 }));
        actions.add(new Action(1, "a1", new Double[] { 12.0, 6.0 }));
        actions.add(new Action(2, "a2", new Double[] { 10.0, 0.0 }));
        Electre1s electre1s = new Electre1s();
        electre1s.setCriteria(criteria);
        electre1s.setActions(actions);
        electre1s.setLambda(0.7);
        electre1s.calculateAll();
        return electre1s;
    }

    private List<String> kernelNames(Electre1s electre1s) {
        return electre1s.getKernelVertices().stream().flatMap(v -> v.flattenVertex().stream())
                .map(Vertex::getLabel).sorted().collect(Collectors.toList());
    }

    @Test
    void electre1sConcordanceWithCostAndGainAndKernelAfterMergedCycle() {
        Electre1s electre1s = electre1s(false);
        // COST: a1 (12) against a0 (10) lies between p and q: (10 - 9) / (11 - 9)
        assertEquals(0.5, electre1s.getConcordance()[0][1][0], 1e-9);
        assertEquals(1.0, electre1s.getConcordance()[0][0][1], 1e-9);
        // GAIN: a0 (5) against a1 (6): 1 - (6 - 5) / 2
        assertEquals(0.5, electre1s.getConcordance()[1][0][1], 1e-9);
        assertEquals(0.0, electre1s.getConcordance()[1][2][0], 1e-9);
        assertArrayEquals(new Double[] { 1.0, 0.75, 1.0 }, electre1s.getAggregatedConcordance()[0]);
        assertArrayEquals(new Integer[] { 1, 1, 1 }, electre1s.getOutrankingGraphMatrix()[1]);
        // a0 and a1 outrank each other: the cycle is merged and the merged vertex is the kernel
        assertEquals(List.of("a0", "a1"), kernelNames(electre1s));
    }

    @Test
    void electre1sVetoRejectsOutranking() {
        Electre1s electre1s = electre1s(true);
        // comfort of a1 exceeds that of a0 by the veto 1
        assertEquals(1, electre1s.getDiscordance()[0][1]);
        assertEquals(0, electre1s.getOutrankingGraphMatrix()[0][1]);
        assertEquals(1, electre1s.getOutrankingGraphMatrix()[0][2]);
        assertEquals(List.of("a1"), kernelNames(electre1s));
    }

    /**
     * c0: GAIN, weight 3. c1: GAIN, weight 1, veto in use. One profile (10, 10) with q = 0, p = 2,
     * v = 4 on both criteria. a0 = (12, 12), a1 = (11, 6.2), a2 = (5, 5), lambda 0.75.
     */
    @Test
    void electreTriCredibilityLoweredByDiscordanceAndAssignments() {
        List<Criterion> criteria = new ArrayList<>();
        criteria.add(new Criterion(0, "c0", PreferenceType.GAIN, 3.0));
        criteria.add(new Criterion(1, "c1", PreferenceType.GAIN, 1.0));
        List<Action> actions = new ArrayList<>();
        actions.add(new Action(0, "a0", new Double[] { 12.0, 12.0 }));
        actions.add(new Action(1, "a1", new Double[] { 11.0, 6.2 }));
        actions.add(new Action(2, "a2", new Double[] { 5.0, 5.0 }));
        List<Profile> profiles = new ArrayList<>();
        profiles.add(new Profile(0, "b", new Double[] { 10.0, 10.0 }, new Double[] { 0.0, 0.0 },
                new Double[] { 2.0, 2.0 }, new Double[] { 4.0, 4.0 }, new boolean[] { false, true }));
        List<Category> categories = new ArrayList<>();
        categories.add(new Category(0, "low"));
        categories.add(new Category(1, "high"));
        ElectreTRI electreTRI = new ElectreTRI();
        electreTRI.setCriteria(criteria);
        electreTRI.setActions(actions);
        electreTRI.setProfiles(profiles);
        electreTRI.setCategories(categories);
        electreTRI.setLambda(0.75);
        electreTRI.calculateAll();

        // a1: concordance 3/4, discordance on c1 1 - (6.2 - 6) / 2 = 0.9 gives 0.75 * 0.1 / 0.25
        assertEquals(0.75, electreTRI.getAggregatedConcordanceAB()[1][0], 1e-9);
        assertEquals(0.9, electreTRI.getDiscordanceAB()[1][1][0], 1e-9);
        assertEquals(0.3, electreTRI.getCredibilityAB()[1][0], 1e-9);
        assertEquals(0.625, electreTRI.getCredibilityBA()[0][1], 1e-9);
        assertEquals(PreferenceRelation.INCOMPARABILITY, electreTRI.getPreferenceRelations()[1][0]);
        assertArrayEquals(new Integer[] { 1, 0, 0 }, electreTRI.getPessimisticAssignmentToClasses());
        assertArrayEquals(new Integer[] { 1, 1, 0 }, electreTRI.getOptimisticAssignmentToClasses());
    }
}
