package velvilor.IO;

import velvilor.electre.Electre1s;
import velvilor.electre.ElectreTRI;
import velvilor.gui.gui.Criterium;
import velvilor.gui.gui.Variant;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Everything read from or written to one project: the part of each method (null when the project
 * has no such part), the project's name and, for an imported data file, its criteria, variants and
 * concordance level.
 */
public class ProjectData {
    // Method parts of the project
    Electre1s electre1s;
    ElectreTRI electreTRI;

    // Name of the project folder and of its .xd file
    String projectName;
    DataSource dataSource;

    // Data read from a data file (.csv, .utx or .xml)
    ObservableList<Criterium> criteriumData = FXCollections.observableArrayList();
    ObservableList<Variant> variantData = FXCollections.observableArrayList();
    // Null when the data file holds no concordance level
    String concordanceLevel;


    public void setElectre1s(Electre1s electre1s) {
        this.electre1s = electre1s;
    }

    public Electre1s getElectre1s() {
        return electre1s;
    }

    public void setElectreTRI(ElectreTRI electreTRI) {
        this.electreTRI = electreTRI;
    }

    public ElectreTRI getElectreTRI() {
        return electreTRI;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public ObservableList<Criterium> getCriteriumData() {
        return criteriumData;
    }

    public ObservableList<Variant> getVariantData() {
        return variantData;
    }

    public String getConcordanceLevel() {
        return concordanceLevel;
    }

}
