package velvilor.IO;

import velvilor.electre.Electre1s;

import java.io.File;

/**
 * Saves one Electre1s model through WriterFunctions into a single folder. The constructor empties
 * that folder first, so anything already at folderPath is lost.
 */
public class WriterXMCDAElectre1s {

	private String folderPath;
	Electre1s electre1s;
	WriterFunctions writerFunctions;

	public WriterXMCDAElectre1s (String folderPath, Electre1s electre1s) {
		this.folderPath = folderPath;

		// Old output is removed first, so no file of an earlier save is left beside the new ones.
		File file = new File(this.folderPath);
		if (file.exists()) {
			WriterXMCDAElectreTRI.deleteDirectory(file);
		}
		file.mkdir();
		this.electre1s = electre1s;
		writerFunctions = new WriterFunctions(this.folderPath + File.separator);
	}

	/**
	 * Lambda is always written. The data files are written when their lists are non-empty, and the
	 * results only when every one of them is present; a data-only save sets the concordance to
	 * null.
	 */
	public void saveElectre1s() {
		writerFunctions.writeLambda(electre1s.getLambda());
		if (electre1s.getActions() != null && electre1s.getActions().isEmpty() == false) {
			writerFunctions.writeActions(electre1s.getActions());
		}
		if (electre1s.getCriteria() != null && electre1s.getCriteria().isEmpty() == false) {
			writerFunctions.writeCriteria(electre1s.getCriteria());
			writerFunctions.writeCriteriaScales(electre1s.getCriteria());
			writerFunctions.writeCriteriaThresholds(electre1s.getCriteria());
			writerFunctions.writeCriteriaValues(electre1s.getCriteria());
			if (electre1s.getActions() != null && electre1s.getActions().isEmpty() == false) {
				writerFunctions.writePerformanceTable(electre1s.getActions());
			}
		}

		if (electre1s.getConcordance() != null && electre1s.getAggregatedConcordance() != null &&
				electre1s.getAggregatedConcordanceAfterLambda() != null && electre1s.getDiscordance() != null &&
				electre1s.getDiscordanceMatrix() != null && electre1s.getOutrankingGraphMatrix() != null) {
			// The concordance tables are indexed by the position among the active criteria.
			writerFunctions.writeConcordanceTables(electre1s.getActiveCriteria(), electre1s.getConcordance());
			writerFunctions.write2dArray1s(electre1s.getAggregatedConcordance(), "aggregated_concordance");
			writerFunctions.write2dArray1s(electre1s.getAggregatedConcordanceAfterLambda(), "aggregated_concordance_after_lambda");
			writerFunctions.write2dArray1s(electre1s.getDiscordance(), "discordance_table");
			writerFunctions.write2dArray1s(electre1s.getDiscordanceMatrix(), "discordance_matrix");
			writerFunctions.write2dArray1s(electre1s.getOutrankingGraphMatrix(), "outranking_graph_matrix");
		}
	}

}
