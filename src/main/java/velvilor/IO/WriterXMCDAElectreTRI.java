/*
 * Writes an ElectreTRI model and, when they exist, its computed results into one folder, passing
 * each data set to a WriterFunctions object bound to that folder. The constructor removes any
 * existing folder at the path, including everything inside it, and then recreates it, so a save
 * starts from an empty directory. saveElectreTRI always writes the lambda parameter. It writes
 * each input group only when its list is non-null and non-empty, and the result files only when
 * every result getter is non-null. Within each group, the calls run in the fixed order shown.
 */
package velvilor.IO;

import velvilor.electre.ElectreTRI;

import java.io.File;

public class WriterXMCDAElectreTRI {

	private String folderPath;
	ElectreTRI electreTRI;
	WriterFunctions writerFunctions;
	
	public WriterXMCDAElectreTRI (String folderPath, ElectreTRI electreTRI) {
		this.folderPath = folderPath;
		
		// Clearing and recreating the folder here means files from an earlier run never mix with
		// new ones; mkdir creates only the last path level, so the parent directory must already
		// exist.
		File file = new File(this.folderPath);
		if (file.exists()) {
			deleteDirectory(file);
		}
		file.mkdir();
		this.electreTRI = electreTRI;
		// The path gets a trailing separator, so "out" becomes "out/" on Unix-like systems.
		writerFunctions = new WriterFunctions(this.folderPath + File.separator);
	}

	public void saveElectreTRI()  {
		writeProgramParameters();
		if (electreTRI.getActions() != null && electreTRI.getActions().isEmpty() == false) { 
			writeActions();
		}
		if (electreTRI.getCriteria() != null && electreTRI.getCriteria().isEmpty() == false) {
			// note !!! first write criteria, then criteria scale, then criteria values
			writeCriteria();
			writeCriteriaScale();
			writeCriteriaValues();
		} 
		if (electreTRI.getProfiles() != null && electreTRI.getProfiles().isEmpty() == false) {
			// note !!! first write profiles and then actionsCriteriaValues
			writeProfiles();
			writeActionsCriteriaValues();
		}
		if (electreTRI.getCategories() != null && electreTRI.getCategories().isEmpty() == false) {
			// note !!! first write categories and then categoriesProfiles
			writeCategories();
			writeCategoriesProfiles();
		}
		
		// The performance tables need both the entities and the criteria, so each table requires
		// both lists to be non-empty.
		if (electreTRI.getActions() != null && electreTRI.getActions().isEmpty() == false &&
				electreTRI.getCriteria() != null && electreTRI.getCriteria().isEmpty() == false) {
			writePerformanceTable();
		}
		if (electreTRI.getProfiles() != null && electreTRI.getProfiles().isEmpty() == false &&
				electreTRI.getCriteria() != null && electreTRI.getCriteria().isEmpty() == false) {
			writeProfilePerformanceTable();
		}
		
		// All eleven result getters must be non-null; if any one is null, none of the six result
		// writers runs.
		if (electreTRI.getConcordanceAB() != null && electreTRI.getConcordanceBA() != null &&
				electreTRI.getDiscordanceAB() != null && electreTRI.getDiscordanceBA() != null &&
				electreTRI.getAggregatedConcordanceAB() != null && electreTRI.getAggregatedConcordanceBA() != null &&
				electreTRI.getCredibilityAB() != null && electreTRI.getCredibilityBA() != null &&
				electreTRI.getPreferenceRelations() != null && 
				electreTRI.getOptimisticAssignmentToClasses() != null && electreTRI.getPessimisticAssignmentToClasses() != null) {
			writeConcordance();
			writeDiscordance();
			writeAggregatedConcordance();
			writeCredibility();
			writePreferenceRelations();
			writeAssignmentToCategories();
		}
		
	}
	/**
         * Deletes directory.
         * @param directoryToBeDeleted directory to be deleted
         * @return true if directory is deleted, false otherwise
         */
	static boolean deleteDirectory(File directoryToBeDeleted) {
		// listFiles returns null for a plain file or on an I/O error, so the recursion stops at
		// files. Children are deleted first because File.delete fails on a non-empty directory.
		File[] allContents = directoryToBeDeleted.listFiles();
		if (allContents != null) {
			for (File file : allContents) {
				deleteDirectory(file);
			}
		}
		// The results of the child deletions are discarded; only this final delete decides the
		// returned value.
		return directoryToBeDeleted.delete();
	}
	
	private void writeProgramParameters() {
		writerFunctions.writeLambda(electreTRI.getLambda());
	}
	
	private void writeActions() {
		writerFunctions.writeActions(electreTRI.getActions());
	}
	
	private void writeProfiles() {
		writerFunctions.writeProfiles(electreTRI.getProfiles());
	}
	
	private void writeCriteria() {
		writerFunctions.writeCriteria(electreTRI.getCriteria());
	}
	
	private void writeCriteriaScale() {
		writerFunctions.writeCriteriaScales(electreTRI.getCriteria());
	}
	
	private void writeCriteriaValues() {
		writerFunctions.writeCriteriaValues(electreTRI.getCriteria());
	}
	
	private void writePerformanceTable() {
		writerFunctions.writePerformanceTable(electreTRI.getActions());
	}
	
	private void writeProfilePerformanceTable() {
		writerFunctions.writeProfilePerformanceTable(electreTRI.getProfiles());
	}
	
	private void writeActionsCriteriaValues() {
		writerFunctions.writeActionsCriteriaValues(electreTRI.getProfiles(), electreTRI.getCriteria());
	}
	
	private void writeCategories() {
		writerFunctions.writeCategories(electreTRI.getCategories());
	}
	
	private void writeCategoriesProfiles() {
		writerFunctions.writeCategoriesProfiles(electreTRI.getCategories());
	}
	
	private void writeConcordance() {
		// Concordance and discordance are written per active criterion, in an
		// actions-versus-profiles file and a profiles-versus-actions file.
		writerFunctions.writeABMatrixByCrit("concordance_ab", electreTRI.getConcordanceAB(), electreTRI.getActiveCriteria(), 
				electreTRI.getActions(), electreTRI.getProfiles());
		writerFunctions.writeBAMatrixByCrit("concordance_ba", electreTRI.getConcordanceBA(), electreTRI.getActiveCriteria(), 
				electreTRI.getActions(), electreTRI.getProfiles());
	}
	
	private void writeDiscordance() {
		writerFunctions.writeABMatrixByCrit("discordance_ab", electreTRI.getDiscordanceAB(), electreTRI.getActiveCriteria(), 
				electreTRI.getActions(), electreTRI.getProfiles());
		writerFunctions.writeBAMatrixByCrit("discordance_ba", electreTRI.getDiscordanceBA(), electreTRI.getActiveCriteria(), 
				electreTRI.getActions(), electreTRI.getProfiles());
	}
	
	private void writeAggregatedConcordance() {
		// Unlike the per-criterion calls, the aggregated and credibility matrices pass profiles
		// before actions.
		writerFunctions.writeABMatrix("aggregated_concordance_ab", electreTRI.getAggregatedConcordanceAB(), 
				electreTRI.getProfiles(), electreTRI.getActions());
		writerFunctions.writeBAMatrix("aggregated_concordance_ba", electreTRI.getAggregatedConcordanceBA(), 
				electreTRI.getProfiles(), electreTRI.getActions());
	}
	
	private void writeCredibility() {
		writerFunctions.writeABMatrix("credibility_ab", electreTRI.getCredibilityAB(), 
				electreTRI.getProfiles(), electreTRI.getActions());
		writerFunctions.writeBAMatrix("credibility_ba", electreTRI.getCredibilityBA(), 
				electreTRI.getProfiles(), electreTRI.getActions());
	}
	
	private void writePreferenceRelations() {
		writerFunctions.writePreferenceRelations(electreTRI.getPreferenceRelations(), electreTRI.getActions(), electreTRI.getProfiles());
	}
	
	private void writeAssignmentToCategories() {
		// Both assignment files are written against the same action list and differ only in file
		// name and source map.
		writerFunctions.writeAssignmentToCategoriesFile("optimistic_assignment", 
				electreTRI.getOptimisticAssignmentToClasses(), electreTRI.getActions());
		writerFunctions.writeAssignmentToCategoriesFile("pessimistic_assignment", 
				electreTRI.getPessimisticAssignmentToClasses(), electreTRI.getActions());
	}

}
