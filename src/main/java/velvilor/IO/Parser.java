package velvilor.IO;

import velvilor.electre.Action;
import velvilor.electre.Criterion;
import velvilor.electre.PreferenceType;
import velvilor.gui.gui.Criterium;
import velvilor.gui.gui.Variant;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Reads a project (.xd file), a method folder of XMCDA files, or a data file (.csv, .utx or .xml).
 * Every call fills a new ProjectData.
 */
public class Parser {
    // Data read by the last call
    ProjectData projectData = new ProjectData();


    /**
     * A path ending in .xd is a project file, a folder is one method's folder of XMCDA files, a
     * path ending in .xml is one XMCDA document of data, and any other file is delimited text split
     * by the separator.
     *
     * @param path      Path of the file or folder
     * @param separator Separator of the cells of a delimited text file
     */
    public void parseFile(String path, String separator) {
        projectData = new ProjectData();
        File file = new File(path);
        if (path.toLowerCase().endsWith(".xd")) {
            projectData = new ParserXMCDA().readFile(path);
        } else if (file.isDirectory()) {
            projectData.setElectre1s(new ParserXMCDAElectre1s(path).readXMCDAElectre1s());
            projectData.setElectreTRI(new ParserXMCDAElectreTRI(path).readXMCDAElectreTRI());
            projectData.setDataSource(DataSource.XMCDA);
        } else if (path.toLowerCase().endsWith(".xml")) {
            readXml(file);
        } else {
            readDelimited(file, separator);
        }
    }


    public ProjectData getProjectData() {
        return projectData;
    }


    /**
     * Row 1: an ignored cell, then the criterion names. Row 2: an ignored cell, then each
     * criterion's preference type. Every further row: an alternative's name, then its values.
     * Blank lines are skipped.
     */
    private void readDelimited(File file, String separator) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    rows.add(Arrays.stream(line.split(Pattern.quote(separator), -1)).map(String::trim).toArray(String[]::new));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (rows.isEmpty()) {
            return;
        }
        String[] names = rows.get(0);
        String[] types = rows.size() > 1 ? rows.get(1) : new String[0];
        for (int i = 1; i < names.length; i++) {
            projectData.criteriumData.add(new Criterium(i - 1, names[i], i < types.length ? types[i] : ""));
        }
        for (String[] row : rows.subList(Math.min(2, rows.size()), rows.size())) {
            // A decimal comma is stored as a point, as the data view stores a typed value
            ArrayList<String> values = Arrays.stream(row, 1, row.length).map(value -> value.replace(',', '.'))
                    .collect(Collectors.toCollection(ArrayList::new));
            projectData.variantData.add(new Variant(row[0], values));
        }
    }


    /**
     * One XMCDA document with criteria, their scales, optionally their weights, alternatives,
     * their performances and optionally the concordance level.
     */
    private void readXml(File file) {
        ParserFunctions parserFunctions = new ParserFunctions();
        List<Criterion> criteria = parserFunctions.readCriteria(file);
        parserFunctions.readCriteriaScale(file, criteria);
        parserFunctions.readCriteriaValues(file, criteria);
        List<Action> actions = parserFunctions.readPerformanceTable(file, criteria, parserFunctions.readActions(file));
        for (Criterion criterion : criteria) {
            Criterium criterium = new Criterium(criterion.getIndex(), criterion.getName(),
                    criterion.getPreferenceType() == PreferenceType.COST ? "COST" : "GAIN", criterion.getParserMapping());
            if (!criterion.getWeight().isNaN()) {
                criterium.setWeight(String.valueOf(criterion.getWeight()));
            }
            projectData.criteriumData.add(criterium);
        }
        for (Action action : actions) {
            ArrayList<String> values = new ArrayList<>();
            for (Double value : action.getValues()) {
                values.add(value.isNaN() ? "N/A" : String.valueOf(value));
            }
            projectData.variantData.add(new Variant(action.getName(), values));
        }
        Double lambda = parserFunctions.readLambda(file);
        if (!lambda.isNaN()) {
            projectData.concordanceLevel = String.valueOf(lambda);
        }
    }

}
