package velvilor.IO;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parser of XMCDA format files
 * (XMLs/XMCDA format files with a lot of data(criteria, alternatives ect.))
 */
public class ParserXMCDA {
    // Data where we save the data of the project
    ProjectData projectData = new ProjectData();
    String filesPath;


    /**
     * Appends a timestamp line to the project file, then loads each method from its own subfolder
     * in the project file's directory. For example, data/run/p.xd gives data/run. A path with no
     * dot or no separator after the dot makes the lookup throw. A missing subfolder leaves that
     * method null. The same ProjectData instance is filled again on every call.
     */
    public ProjectData readFile(String filesPath) {
        // Save a TIMESTAMP in the given project file
        appendTimestamp(filesPath);

        // Get the path with the xmcda files
        this.filesPath = getProjectPath(filesPath);

        // Try to find XMCDA folder for electre1s
        File electre1sDir = new File(this.filesPath + File.separator + "electre1s");
        // If folder exists
        if (electre1sDir.exists()) {
            // Parser to read files
            ParserXMCDAElectre1s parserXMCDAElectre1s = new ParserXMCDAElectre1s(electre1sDir.getPath());
            // Read files
            projectData.setElectre1s(parserXMCDAElectre1s.readXMCDAElectre1s());
        } else {
            // There is no electre1s folder with XMCDA files
            projectData.setElectre1s(null);
        }

        // Try to find XMCDA folder for electreTRI
        File electreTRIDir = new File(this.filesPath + File.separator + "electreTRI");
        // If folder exists
        if (electreTRIDir.exists()) {
            // Parser to read files
            ParserXMCDAElectreTRI parserXMCDAElectreTRI = new ParserXMCDAElectreTRI(electreTRIDir.getPath());
            // Read files
            projectData.setElectreTRI(parserXMCDAElectreTRI.readXMCDAElectreTRI());
        } else {
            // There is no electreTRI folder with XMCDA files
            projectData.setElectreTRI(null);
        }

        // Save info that data are from XMCDA format files
        projectData.setDataSource(DataSource.XMCDA);
        return projectData;
    }


    /**
     * Append timestamp on the end of the project file
     *
     * @param filesPath Path of the project file where append TIMESTAMP
     */
    private void appendTimestamp(String filesPath) {
        // The file is opened in append mode, so earlier content stays and each read adds one "o: "
        // line. Any failure here is ignored, so reading continues.
        try {
            File xdFile = new File(filesPath);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy 'at' HH:mm:ss z");
            Date date = new Date(System.currentTimeMillis());

            FileWriter fileWriter = new FileWriter(xdFile, true);
            fileWriter.write("o: " + simpleDateFormat.format(date) + "\n");
            fileWriter.close();
        } catch (Exception ignore) { }
    }


    /**
     * Get the path where are XMCDA files from the path of the project file
     *
     * @param filesPath Path to the project file
     * @return Path to the XMCDA files
     */
    private String getProjectPath(String filesPath) {
        // Remove the type of file on the end
        filesPath = filesPath.substring(0, filesPath.lastIndexOf("."));
        // Keep only the parent directory
        return filesPath.substring(0, filesPath.lastIndexOf(File.separator));
    }

}
