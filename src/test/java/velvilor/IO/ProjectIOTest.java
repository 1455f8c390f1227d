/*
 * Tests saving and reading projects, and reading data files, through real files in a JUnit
 * temporary folder. The fixture methods build two calculated engine objects over the same three
 * criteria and three actions. save writes them as project cars and returns the .xd path, and parse
 * reads any path with the semicolon separator. The round-trip tests compare read values with the
 * saved ones, and the file tests write delimited and XML data and check the strings the parser
 * yields.
 */
package velvilor.IO;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import velvilor.electre.Action;
import velvilor.electre.Category;
import velvilor.electre.Criterion;
import velvilor.electre.Electre1s;
import velvilor.electre.ElectreTRI;
import velvilor.electre.PreferenceType;
import velvilor.electre.Profile;
import velvilor.electre.Threshold;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Projects saved through WriterXMCDA and read back through Parser, and data files read through
 * Parser.
 */
class ProjectIOTest {

    /**
     * JUnit creates a new temporary folder for each test, so projects written by one test are not
     * seen by another.
     */
    @TempDir
    Path dir;

    /**
     * Price is a cost criterion with weight 2 and the only one with a description. The third
     * criterion is made inactive, so the result arrays cover two criteria, as the length checks of
     * 2 show.
     */
    private List<Criterion> criteria() {
        List<Criterion> criteria = new ArrayList<>();
        // The second and third thresholds read back as preference and veto, as the price asserts
        // show: alpha 0.2 with beta 3.0, and veto beta 5.0.
        criteria.add(new Criterion(0, "price", PreferenceType.COST, 2.0, new Threshold(0.1, 1.0),
                new Threshold(0.2, 3.0), new Threshold(0.0, 5.0), true, true, "cheap is good"));
        criteria.add(new Criterion(1, "comfort", PreferenceType.GAIN, 1.0, new Threshold(0.0, 0.0),
                new Threshold(0.0, 2.0), new Threshold(0.0, 9.0), false, false));
        criteria.add(new Criterion(2, "unused", PreferenceType.GAIN, 1.0, new Threshold(0.0, 0.0),
                new Threshold(0.0, 1.0), new Threshold(0.0, 4.0), false, false));
        criteria.get(2).setActive(false);
        return criteria;
    }

    /**
     * Each action has a value for all three criteria, the inactive one included.
     */
    private List<Action> actions() {
        List<Action> actions = new ArrayList<>();
        actions.add(new Action(0, "a0", new Double[] { 10.0, 5.0, 1.0 }));
        actions.add(new Action(1, "a1", new Double[] { 12.0, 6.0, 2.0 }));
        actions.add(new Action(2, "a2", new Double[] { 20.0, 0.0, 3.0 }));
        return actions;
    }

    private Electre1s electre1s() {
        Electre1s electre1s = new Electre1s();
        electre1s.setCriteria(criteria());
        electre1s.setActions(actions());
        // Lambda 0.6 is set before calculateAll, and the read project must return the same value.
        electre1s.setLambda(0.6);
        electre1s.calculateAll();
        return electre1s;
    }

    private ElectreTRI electreTRI() {
        ElectreTRI electreTRI = new ElectreTRI();
        electreTRI.setCriteria(criteria());
        electreTRI.setActions(actions());
        List<Profile> profiles = new ArrayList<>();
        // Two profiles give the BA arrays two rows per criterion, so row index 1 belongs to b1.
        profiles.add(new Profile(0, "b0", new Double[] { 15.0, 3.0, 2.0 }, new Double[] { 1.0, 0.0, 0.0 },
                new Double[] { 2.0, 1.0, 1.0 }, new Double[] { 6.0, 4.0, 4.0 }, new boolean[] { true, false, false }));
        profiles.add(new Profile(1, "b1", new Double[] { 11.0, 5.5, 2.0 }, new Double[] { 1.0, 0.0, 0.0 },
                new Double[] { 2.0, 1.0, 1.0 }, new Double[] { 6.0, 4.0, 4.0 }, new boolean[] { true, false, false }));
        electreTRI.setProfiles(profiles);
        List<Category> categories = new ArrayList<>();
        // On reading back, the fourth argument returns as the lower bound profile id and the last
        // two as the upper-bound and lower-bound category flags, so good is the top category and
        // bad the bottom one.
        categories.add(new Category(0, "bad", 0, null, false, true));
        categories.add(new Category(1, "middle", 1, 0, false, false));
        categories.add(new Category(2, "good", null, 1, true, false));
        electreTRI.setCategories(categories);
        electreTRI.setLambda(0.7);
        electreTRI.calculateAll();
        return electreTRI;
    }

    /**
     * Null is passed for the method not being saved; the project is written as dir/cars with
     * cars.xd inside.
     */
    private String save(Electre1s electre1s, ElectreTRI electreTRI) {
        ProjectData projectData = new ProjectData();
        projectData.setElectre1s(electre1s);
        projectData.setElectreTRI(electreTRI);
        projectData.setProjectName("cars");
        new WriterXMCDA(projectData).saveProject(dir.toString());
        return dir.resolve("cars").resolve("cars.xd").toString();
    }

    /**
     * The semicolon separator matters only for delimited files.
     */
    private ProjectData parse(String path) {
        Parser parser = new Parser();
        parser.parseFile(path, ";");
        return parser.getProjectData();
    }

    /**
     * Only name, weight, type, active and veto use are compared; thresholds, descriptions and
     * values are left to the individual tests.
     */
    private void assertSameCriteria(List<Criterion> expected, List<Criterion> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            Criterion e = expected.get(i);
            Criterion a = actual.get(i);
            assertEquals(e.getName(), a.getName());
            assertEquals(e.getWeight(), a.getWeight());
            assertEquals(e.getPreferenceType(), a.getPreferenceType());
            assertEquals(e.isActive(), a.isActive());
            assertEquals(e.isUseVeto(), a.isUseVeto());
        }
    }

    @Test
    void calculatedElectre1sProjectRoundTrip() {
        Electre1s saved = electre1s();
        String xd = save(saved, null);
        Electre1s read = parse(xd).getElectre1s();

        assertTrue(read.getCalculated());
        assertSameCriteria(saved.getCriteria(), read.getCriteria());
        Criterion price = read.getCriteria().get(0);
        assertTrue(price.isInverseMode());
        assertEquals("cheap is good", price.getDescription());
        assertEquals(0.2, price.getPreference().getAlpha());
        assertEquals(3.0, price.getPreference().getBeta());
        assertEquals(5.0, price.getVeto().getBeta());
        assertEquals(0.6, read.getLambda());
        assertEquals("a2", read.getActions().get(2).getName());
        assertArrayEquals(saved.getActions().get(1).getValues(), read.getActions().get(1).getValues());
        // Two active criteria give two concordance tables, each with three rows for the three
        // actions.
        assertEquals(2, read.getConcordance().length);
        for (int c = 0; c < 2; c++) {
            for (int i = 0; i < 3; i++) {
                assertArrayEquals(saved.getConcordance()[c][i], read.getConcordance()[c][i]);
            }
        }
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(saved.getAggregatedConcordance()[i], read.getAggregatedConcordance()[i]);
            assertArrayEquals(saved.getDiscordance()[i], read.getDiscordance()[i]);
            assertArrayEquals(saved.getDiscordanceMatrix()[i], read.getDiscordanceMatrix()[i]);
            assertArrayEquals(saved.getOutrankingGraphMatrix()[i], read.getOutrankingGraphMatrix()[i]);
        }
        // Only the kernel size is compared, not its members.
        assertEquals(saved.getKernelVertices().size(), read.getKernelVertices().size());
        // The project has no ELECTRE TRI part
        assertNull(parse(xd).getElectreTRI());
    }

    @Test
    void calculatedElectreTriProjectRoundTripKeepsTheOtherMethod() {
        // An Electre 1s project is written first into the same folder, so the later Tri save must
        // leave it intact.
        save(electre1s(), null);
        ElectreTRI saved = electreTRI();
        String xd = save(null, saved);
        ProjectData projectData = parse(xd);
        ElectreTRI read = projectData.getElectreTRI();

        // Saving ELECTRE TRI kept the ELECTRE 1s folder
        assertTrue(projectData.getElectre1s().getCalculated());
        assertTrue(read.getCalculated());
        assertSameCriteria(saved.getCriteria(), read.getCriteria());
        assertEquals(0.7, read.getLambda());
        assertEquals("b1", read.getProfiles().get(1).getName());
        assertArrayEquals(saved.getProfiles().get(1).getValues(), read.getProfiles().get(1).getValues());
        assertArrayEquals(saved.getProfiles().get(0).getVeto(), read.getProfiles().get(0).getVeto());
        assertTrue(read.getCriteria().get(0).isUseVeto());
        assertEquals("middle", read.getCategories().get(1).getName());
        assertEquals(0, read.getCategories().get(1).getLowerBoundProfileId());
        assertTrue(read.getCategories().get(2).getUpperBoundCategory());
        assertFalse(read.getCategories().get(2).getLowerBoundCategory());
        assertEquals(2, read.getConcordanceAB().length);
        for (int c = 0; c < 2; c++) {
            for (int i = 0; i < 3; i++) {
                assertArrayEquals(saved.getDiscordanceAB()[c][i], read.getDiscordanceAB()[c][i]);
            }
            // Only row 1, belonging to profile b1, is checked in the BA arrays.
            assertArrayEquals(saved.getConcordanceBA()[c][1], read.getConcordanceBA()[c][1]);
        }
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(saved.getCredibilityAB()[i], read.getCredibilityAB()[i]);
            assertArrayEquals(saved.getPreferenceRelations()[i], read.getPreferenceRelations()[i]);
        }
        assertArrayEquals(saved.getCredibilityBA()[1], read.getCredibilityBA()[1]);
        assertArrayEquals(saved.getPessimisticAssignmentToClasses(), read.getPessimisticAssignmentToClasses());
        assertArrayEquals(saved.getOptimisticAssignmentToClasses(), read.getOptimisticAssignmentToClasses());

        // A method folder reads back on its own
        ProjectData folder = parse(dir.resolve("cars").resolve("electreTRI").toString());
        // The folder path has no .xd file and still yields a calculated object with all three
        // actions.
        assertTrue(folder.getElectreTRI().getCalculated());
        assertEquals(3, folder.getElectreTRI().getActions().size());
    }

    @Test
    void dataOnlySaveReadsBackNotCalculated() {
        Electre1s electre1s = electre1s();
        // With the concordance cleared the object is treated as not calculated, so only data are
        // written and no concordance table file appears.
        electre1s.setConcordance(null);
        Electre1s read = parse(save(electre1s, null)).getElectre1s();
        assertFalse(read.getCalculated());
        assertEquals(3, read.getActions().size());
        assertFalse(new File(dir.toFile(), "cars/electre1s/concordance_tables.xml").exists());
    }

    @Test
    void delimitedDataFilesWithTheirSeparator() throws Exception {
        Path csv = dir.resolve("data.csv");
        // The first cell of the first two rows is empty; the first row names the criteria and the
        // second gives their types. The blank third line is skipped, so three variants remain.
        Files.writeString(csv, ";price;comfort\n;COST;GAIN\n\ncar A;20000;7\ncar B;15000;5,5\ncar C;30000;9\n");
        ProjectData projectData = parse(csv.toString());
        assertEquals(2, projectData.getCriteriumData().size());
        assertEquals("price", projectData.getCriteriumData().get(0).getName());
        assertEquals("COST", projectData.getCriteriumData().get(0).getPreferenceType());
        assertEquals("GAIN", projectData.getCriteriumData().get(1).getPreferenceType());
        assertEquals(3, projectData.getVariantData().size());
        assertEquals("car B", projectData.getVariantData().get(1).getName());
        // A decimal comma is read as a point
        assertEquals(List.of("15000", "5.5"), projectData.getVariantData().get(1).getCriteriums());
        // A delimited file carries no concordance level.
        assertNull(projectData.getConcordanceLevel());

        Path utx = dir.resolve("data.utx");
        Files.writeString(utx, ",price,comfort\n,COST,GAIN\ncar A,20000,7\ncar B,15000,5\ncar C,30000,9\n");
        Parser parser = new Parser();
        // With a comma separator the values come back as written.
        parser.parseFile(utx.toString(), ",");
        assertEquals(List.of("30000", "9"), parser.getProjectData().getVariantData().get(2).getCriteriums());

        // A separator the file does not use gives one column
        parser.parseFile(utx.toString(), ";");
        // Reparsing with the same Parser replaces its data: no criteria are found, and the whole
        // line becomes the variant name.
        assertEquals(0, parser.getProjectData().getCriteriumData().size());
        assertEquals("car A,20000,7", parser.getProjectData().getVariantData().get(0).getName());
        assertTrue(parser.getProjectData().getVariantData().get(0).getCriteriums().isEmpty());
    }

    @Test
    void xmlDataFileWithLevel() throws Exception {
        Path xml = dir.resolve("data.xml");
        // Preference directions min and max map to COST and GAIN, and only criterion 1 has a
        // weight in criteriaValues.
        Files.writeString(xml, "<xmcda:XMCDA>"
                + "<criteria><criterion id=\"0\" name=\"price\"/><criterion id=\"1\" name=\"comfort\"/></criteria>"
                + "<criteriaScales>"
                + "<criterionScale><criterionID>0</criterionID><scales><scale><quantitative><preferenceDirection>min</preferenceDirection></quantitative></scale></scales></criterionScale>"
                + "<criterionScale><criterionID>1</criterionID><scales><scale><quantitative><preferenceDirection>max</preferenceDirection></quantitative></scale></scales></criterionScale>"
                + "</criteriaScales>"
                + "<criteriaValues><criterionValue><criterionID>1</criterionID><values><value><real>3.0</real></value></values></criterionValue></criteriaValues>"
                + "<alternatives><alternative id=\"0\" name=\"car A\"/><alternative id=\"1\" name=\"car B\"/><alternative id=\"2\" name=\"car C\"/></alternatives>"
                + "<performanceTable>"
                + perf(0, 20000, 7) + perf(1, 15000, 5) + perf(2, 30000, 9)
                + "</performanceTable>"
                + "<programParameters><parameter name=\"concordanceLevel\"><values><value><real>0.7</real></value></values></parameter></programParameters>"
                + "</xmcda:XMCDA>");
        ProjectData projectData = parse(xml.toString());
        assertEquals("COST", projectData.getCriteriumData().get(0).getPreferenceType());
        assertEquals("GAIN", projectData.getCriteriumData().get(1).getPreferenceType());
        // A criterion without a weight gets the empty string, not null.
        assertEquals("", projectData.getCriteriumData().get(0).getWeight());
        assertEquals("3.0", projectData.getCriteriumData().get(1).getWeight());
        // perf writes the performances as doubles, so 30000 is read back as 30000.0.
        assertEquals(List.of("30000.0", "9.0"), projectData.getVariantData().get(2).getCriteriums());
        // The concordance level stays a string; the Tri window converts it with Double.valueOf.
        assertEquals("0.7", projectData.getConcordanceLevel());
    }

    /**
     * Builds one alternative's performance block with values for criteria 0 and 1; the double
     * parameters print with a decimal point, e.g. 7 as 7.0.
     */
    private String perf(int id, double first, double second) {
        return "<alternativePerformances><alternativeID>" + id + "</alternativeID>"
                + "<performance><criterionID>0</criterionID><values><value><real>" + first + "</real></value></values></performance>"
                + "<performance><criterionID>1</criterionID><values><value><real>" + second + "</real></value></values></performance>"
                + "</alternativePerformances>";
    }
}
