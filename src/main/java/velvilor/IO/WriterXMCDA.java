package velvilor.IO;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves a project into a folder named after it: a .xd project file with a timestamp, and one
 * subfolder of XMCDA files for each method the project holds. The folder of a method that is not
 * saved is kept.
 */
public class WriterXMCDA {

	ProjectData projectData;

	public WriterXMCDA(ProjectData projectData) {
		this.projectData = projectData;
	}

	/**
	 * Writes the project into directory/projectName, creating missing folders. For example,
	 * directory "/home/u/Electre" and name "cars" give /home/u/Electre/cars/cars.xd and
	 * /home/u/Electre/cars/electre1s. A file that cannot be written stops the save with an
	 * UncheckedIOException or an IllegalStateException.
	 * @param directory directory that holds the project folder
	 */
	public void saveProject(String directory) {
		File projectFolder = new File(directory + File.separator + projectData.getProjectName());
		projectFolder.mkdirs();

		// The project file holds one line with the time of the save
		try (FileWriter fileWriter = new FileWriter(new File(projectFolder, projectData.getProjectName() + ".xd"))) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy 'at' HH:mm:ss z");
			fileWriter.write("s: " + simpleDateFormat.format(new Date(System.currentTimeMillis())) + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		if (projectData.getElectre1s() != null) {
			new WriterXMCDAElectre1s(projectFolder.getPath() + File.separator + "electre1s", projectData.getElectre1s()).saveElectre1s();
		}
		if (projectData.getElectreTRI() != null) {
			new WriterXMCDAElectreTRI(projectFolder.getPath() + File.separator + "electreTRI", projectData.getElectreTRI()).saveElectreTRI();
		}
	}

}
