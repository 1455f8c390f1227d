/*
 * Writes the inputs and results of a multi-criteria analysis as separate XML files in one folder,
 * each with an xmcda:XMCDA root. The files cover alternatives, criteria with their scales, weights
 * and thresholds, performance tables, profiles, categories, pairwise matrices, graphs and category
 * assignments. The constructor prepares a shared DocumentBuilder and Transformer and creates the
 * folder. After that each public write method stands alone: it builds a fresh DOM document from
 * its arguments and hands it to saveFile, which writes folderPath + name + ".xml" and replaces any
 * earlier file of that name. Files refer to each other through id conventions. Actions use their
 * bare id, profiles a "p" prefix and categories a "c" prefix. Criteria mostly use getIndex, but
 * performance tables use array positions.
 */
package velvilor.IO;

import velvilor.electre.Action;
import velvilor.electre.Category;
import velvilor.electre.Criterion;
import velvilor.electre.Graph;
import velvilor.electre.PreferenceRelation;
import velvilor.electre.PreferenceType;
import velvilor.electre.Profile;
import velvilor.electre.Vertex;

import java.io.File;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WriterFunctions {
	/**
	 * Prefix for every output path. saveFile appends the file name to it directly, so it needs a
	 * trailing separator: "results/" gives results/kernel.xml, while "results" gives
	 * resultskernel.xml next to the folder.
	 */
	private String folderPath;
	/**
	 * Built once in initializeVariables and reused by every write method to start a new empty
	 * Document. The JAXP builder is not meant to be used by several threads at once, so one
	 * instance should not be written from two threads together.
	 */
	private DocumentBuilder documentBuilder;
	/**
	 * Default identity Transformer from TransformerFactory, with no output properties set.
	 * saveFile reuses it for every document and shares the builder's single-thread use.
	 */
	private Transformer transformer;
	
	/**
	 * The folder path must be stored before initializeVariables runs, because that method creates
	 * the folder from the stored field.
	 */
	public WriterFunctions(String folderPath) {
		this.folderPath = folderPath;
		this.initializeVariables();
	}

	/**
	 * Writes one real parameter named concordanceLevel to program_parameters.xml, nested as
	 * programParameters/parameter/values/value/real. String.valueOf gives Java's decimal form, so
	 * 0.75 becomes "0.75". A null lambda is written as the text "null" rather than failing.
	 */
	public void writeLambda(Double lambda) {
		Document document = this.documentBuilder.newDocument();
		// The prefixed root is created as a plain element name, and the prefix is declared through
		// an ordinary xmlns:xmcda attribute. Every writer in this class opens its document with
		// these same lines, so a change to the root has to be repeated in each one.
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element programParameters = document.createElement("programParameters");
        root.appendChild(programParameters);
        
        Element parameter = document.createElement("parameter");
        parameter.setAttribute("name", "concordanceLevel");
        programParameters.appendChild(parameter);
        
        Element values = document.createElement("values");
        parameter.appendChild(values);
        
        Element value = document.createElement("value");
        values.appendChild(value);
        
        Element real = document.createElement("real");
        real.appendChild(document.createTextNode(String.valueOf(lambda)));
        value.appendChild(real);
        
        // The file name is fixed, so each call replaces the previous program_parameters.xml in the
        // folder.
        this.saveFile(document, "program_parameters");
	}

	/**
	 * Lists each action as an alternative element in list order, with id and name attributes, in
	 * alternatives.xml. Ids are written bare, unlike the "p" and "c" prefixes used for profiles
	 * and categories, which keeps the id sets apart where files mix them. An empty list still
	 * writes a file with an empty alternatives element.
	 */
	public void writeActions(List<Action> actionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternatives = document.createElement("alternatives");
        root.appendChild(alternatives);
		
		for (int i = 0; i < actionList.size(); i++) {
			Element alternative = document.createElement("alternative");
			alternative.setAttribute("id", String.valueOf(actionList.get(i).getId()));
			alternative.setAttribute("name", actionList.get(i).getName());
			alternatives.appendChild(alternative);
		}
		this.saveFile(document, "alternatives");
	}

	/**
	 * Writes criteria.xml with one criterion element per entry. Each has an id from getIndex and a
	 * name, an active child holding true or false, and an optional description/comment pair.
	 */
	public void writeCriteria(List<Criterion> criterionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element criteria = document.createElement("criteria");
        root.appendChild(criteria);
	    for (int i = 0; i < criterionList.size(); i++) {
	    	
			Element criterion = document.createElement("criterion");
			criterion.setAttribute("id", String.valueOf(criterionList.get(i).getIndex()));
			// String.valueOf turns a null name into the text "null", so a criterion without a name
			// is still written.
			criterion.setAttribute("name", String.valueOf(criterionList.get(i).getName()));
			
			criteria.appendChild(criterion);
				
			// isActive selects the literal text true or false. No other value can appear in the
			// active element.
			Element active = document.createElement("active");
			if (criterionList.get(i).isActive())
				active.appendChild(document.createTextNode("true"));
			else
				active.appendChild(document.createTextNode("false"));
			criterion.appendChild(active);
			
			// The description block is added only for a non-empty description. Any exception
			// inside, such as equals called on a null description, is caught and dropped. That
			// criterion is then written without a description and the loop goes on to the next
			// one.
			try {
				if (!criterionList.get(i).getDescription().equals("")) {
					Element description = document.createElement("description");
					criterion.appendChild(description);
					Element comment = document.createElement("comment");
					comment.appendChild(document.createTextNode(criterionList.get(i).getDescription()));
					description.appendChild(comment);
				}
			}
			catch (Exception e) {
				
			}
		}
	    this.saveFile(document, "criteria");
	}

	/**
	 * Writes criteria_scales.xml with one quantitative scale per criterion, referenced by getIndex
	 * and holding only a preference direction.
	 */
	public void writeCriteriaScales(List<Criterion> criterionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element criteria = document.createElement("criteriaScales");
        root.appendChild(criteria);
	    for (int i = 0; i < criterionList.size(); i++) {
	    	
			Element criterionScale = document.createElement("criterionScale");
			criteria.appendChild(criterionScale);
				
			Element criterionID = document.createElement("criterionID");
			criterionID.appendChild(document.createTextNode(String.valueOf(criterionList.get(i).getIndex())));
			criterionScale.appendChild(criterionID);
			
			Element scales = document.createElement("scales");
			criterionScale.appendChild(scales);
			
			Element scale = document.createElement("scale");
			scales.appendChild(scale);
			
			Element quantitative = document.createElement("quantitative");
			scale.appendChild(quantitative);
			
			Element preferenceDirection = document.createElement("preferenceDirection");
			// Only PreferenceType.GAIN maps to max. Every other value, including a null type,
			// falls to the else branch and is written as min.
			if (criterionList.get(i).getPreferenceType() == PreferenceType.GAIN) 
				preferenceDirection.appendChild(document.createTextNode("max"));
			else
				preferenceDirection.appendChild(document.createTextNode("min"));
			quantitative.appendChild(preferenceDirection);
		}
	    this.saveFile(document, "criteria_scales");
		
	}

	/**
	 * Writes three affine thresholds per criterion to criteria_thresholds.xml: indifference,
	 * preference and veto, always in that order. Each threshold writes its alpha as the slope and
	 * its beta as the intercept.
	 */
	public void writeCriteriaThresholds(List<Criterion> criterionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element criteriaThresholds = document.createElement("criteriaThresholds");
        root.appendChild(criteriaThresholds);
	    for (int i = 0; i < criterionList.size(); i++) {
	    	
	    	Element criterionThreshold = document.createElement("criterionThreshold");
	    	criteriaThresholds.appendChild(criterionThreshold);
	    	
	    	Element criterionID = document.createElement("criterionID");
	    	criterionID.appendChild(document.createTextNode(String.valueOf(criterionList.get(i).getIndex())));
	    	criterionThreshold.appendChild(criterionID);
	    	
	    	Element thresholds = document.createElement("thresholds");
	    	criterionThreshold.appendChild(thresholds);
	    	
	    	// The fixed three-pass loop picks the threshold by pass number: 0 is indifference, 1
	    	// is preference, and the else branch covers pass 2, veto. The names set here are also
	    	// what the later veto check compares against.
	    	for (int j = 0; j < 3; j++) {
	    		String tempThresholdName = "";
	    		String tempAlfa = "";
	    		String tempBeta = "";
	    		if (j == 0) {
	    			tempThresholdName = "indifference";
	    			// For example, an indifference with alpha 0.05 and beta 1.0 yields slope text
	    			// "0.05" and intercept text "1.0".
	    			tempAlfa = String.valueOf(criterionList.get(i).getIndifference().getAlpha());
	    			tempBeta = String.valueOf(criterionList.get(i).getIndifference().getBeta());
	    		}
	    		else if (j == 1) {
	    			tempThresholdName = "preference";
	    			tempAlfa = String.valueOf(criterionList.get(i).getPreference().getAlpha());
	    			tempBeta = String.valueOf(criterionList.get(i).getPreference().getBeta());
	    		}
	    		else {
	    			tempThresholdName = "veto";
	    			tempAlfa = String.valueOf(criterionList.get(i).getVeto().getAlpha());
	    			tempBeta = String.valueOf(criterionList.get(i).getVeto().getBeta());
	    		}
	    		
	    		Element threshold = document.createElement("threshold");
		    	threshold.setAttribute("mcdaConcept", tempThresholdName);
		    	thresholds.appendChild(threshold);
		    	
		    	Element affine = document.createElement("affine");
		    	
		    	// Only the veto threshold carries the useVeto flag. It is stored as the affine
		    	// element's mcdaConcept attribute with the value "true" or "false"; indifference
		    	// and preference have no such attribute.
		    	if (tempThresholdName.equals("veto"))
		    		affine.setAttribute("mcdaConcept", String.valueOf(criterionList.get(i).isUseVeto()));
		    	threshold.appendChild(affine);
		    	
		    	Element type = document.createElement("type");
		    	// The inverse or direct type is read from the criterion, not from the threshold,
		    	// so all three thresholds of one criterion always share the same type.
		    	if (criterionList.get(i).isInverseMode())
		    		type.appendChild(document.createTextNode("inverse"));
		    	else
		    		type.appendChild(document.createTextNode("direct"));
		    	affine.appendChild(type);
		    	
		    	Element slope = document.createElement("slope");
		    	affine.appendChild(slope);
		    	
		    	Element real_slope = document.createElement("real");
		    	real_slope.appendChild(document.createTextNode(tempAlfa));
		    	slope.appendChild(real_slope);
		    	
		    	Element intercept = document.createElement("intercept");
		    	affine.appendChild(intercept);
		    	
		    	Element real_intercept = document.createElement("real");
		    	real_intercept.appendChild(document.createTextNode(tempBeta));
		    	intercept.appendChild(real_intercept);
	    	}
	    }
	    this.saveFile(document, "criteria_thresholds");
	}

	/**
	 * Writes criteria_values.xml with one real per criterion, holding its weight under its
	 * getIndex id. A weight of 0.3 is written as "0.3" and a null weight as "null".
	 */
	public void writeCriteriaValues(List<Criterion> criterionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element criteriaValues = document.createElement("criteriaValues");
        root.appendChild(criteriaValues);
        
        for (int i = 0; i < criterionList.size(); i++) {
        	Element criterionValue = document.createElement("criterionValue");
        	criteriaValues.appendChild(criterionValue);
        	
        	Element criterionID = document.createElement("criterionID");
        	criterionID.appendChild(document.createTextNode(String.valueOf(criterionList.get(i).getIndex())));
	    	criterionValue.appendChild(criterionID);
	    	
	    	Element values = document.createElement("values");
	    	criterionValue.appendChild(values);
	    	
	    	Element value = document.createElement("value");
	    	values.appendChild(value);
	    	
	    	Element real = document.createElement("real");
	    	real.appendChild(document.createTextNode(String.valueOf(criterionList.get(i).getWeight())));
	    	value.appendChild(real);
        }
        this.saveFile(document, "criteria_values");
	}

	/**
	 * Writes performance_table.xml with one alternativePerformances block per action under its
	 * bare id. Each block holds one performance per entry of that action's values array, so
	 * actions may have different counts.
	 */
	public void writePerformanceTable(List<Action> actionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element performanceTable = document.createElement("performanceTable");
        root.appendChild(performanceTable);
        for (int i = 0; i < actionList.size(); i++) {
        	Element alternativePerformances = document.createElement("alternativePerformances");
        	performanceTable.appendChild(alternativePerformances);
        	
        	Element alternativeID = document.createElement("alternativeID");
        	alternativeID.appendChild(document.createTextNode(String.valueOf(actionList.get(i).getId())));
        	alternativePerformances.appendChild(alternativeID);
        	
        	for (int j = 0; j < actionList.get(i).getValues().length; j++) {
        		Element performance = document.createElement("performance");
        		alternativePerformances.appendChild(performance);
        		
        		Element criterionID = document.createElement("criterionID");
        		// The criterionID here is the position j in the values array, not a Criterion's
        		// getIndex. It matches criteria.xml only where indices equal positions: a
        		// criterion with index 3 stored at position 0 is referred to as 0 here.
        		criterionID.appendChild(document.createTextNode(String.valueOf(j)));
        		performance.appendChild(criterionID);
        		
        		Element values = document.createElement("values");
        		performance.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element real = document.createElement("real");
        		real.appendChild(document.createTextNode(String.valueOf(actionList.get(i).getValues()[j])));
        		value.appendChild(real);
        	}
        }
        this.saveFile(document, "performance_table");
	}

	/**
	 * Writes concordance_tables.xml with one concordanceMatrix per criterion. Each is an n by n
	 * grid read from concordance, which is indexed [criterion position][row][column].
	 */
	public void writeConcordanceTables(List<Criterion> criterionList, Double[][][] concordance) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        for(Criterion crit : criterionList) {
        
	        Element alternativeMatrix = document.createElement("alternativeMatrix");
	        alternativeMatrix.setAttribute("mcdaConcept", "concordanceMatrix");
	        // The matrix id is the criterion's getIndex. The row and column ids below are plain
	        // positions 0..n-1, not action ids.
	        alternativeMatrix.setAttribute("id", String.valueOf(crit.getIndex()));
	        root.appendChild(alternativeMatrix);
	        
	        // Both loops use the length of concordance[0], so every criterion slice is treated as
	        // square and read only up to the size of the first one.
	        for (int i = 0; i < concordance[0].length; i++) {
	        	Element row = document.createElement("row");
	        	alternativeMatrix.appendChild(row);
	        	
	        	Element alternativeIDRow = document.createElement("alternativeID");
	        	alternativeIDRow.appendChild(document.createTextNode(String.valueOf(i)));
	        	row.appendChild(alternativeIDRow);
	        	
	        	for (int j= 0; j < concordance[0].length; j++) {
	        		Element column = document.createElement("column");
	        		row.appendChild(column);
	        		
	        		Element alternativeIDColumn = document.createElement("alternativeID");
	        		alternativeIDColumn.appendChild(document.createTextNode(String.valueOf(j)));
	        		column.appendChild(alternativeIDColumn);
	        		
	        		Element values = document.createElement("values");
	        		column.appendChild(values);
	        		
	        		Element value = document.createElement("value");
	        		values.appendChild(value);
	        		
	        		Element real = document.createElement("real");
	        		// Finds the list position of the current criterion by comparing indices. With
	        		// distinct indices this is the loop position, so indices 4 and 9 give pointers
	        		// 0 and 1. With duplicate indices the first match wins, and a later duplicate
	        		// repeats the first slice. The search is redone for every cell.
	        		Integer criterionMatrixIdPointer = 0;
	        		for (int k = 0; k < criterionList.size(); k++) {
	        			if (criterionList.get(k).getIndex().equals(crit.getIndex())) {
	        				criterionMatrixIdPointer = k;
	        				break;
	        			}
	        		}
	        		real.appendChild(document.createTextNode(String.valueOf(concordance[criterionMatrixIdPointer][i][j])));
	        		value.appendChild(real);
	        		
	        	}
	        }
        }
        
        this.saveFile(document, "concordance_tables");
	}

	/**
	 * Writes kernel.xml with a single alternativeSet marked kernel. It holds exactly one element,
	 * under which every kernel vertex id appears as an alternativeID. An empty kernel leaves that
	 * element empty.
	 */
	public void writeKernel(Graph graph) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeSet = document.createElement("alternativeSet");
        alternativeSet.setAttribute("mcdaConcept", "kernel");
        root.appendChild(alternativeSet);
        
        Element element = document.createElement("element");
        alternativeSet.appendChild(element);
        
        for (int i = 0; i < graph.getKernelVertices().size(); i++) {
        	Element alternativeID = document.createElement("alternativeID");
        	alternativeID.appendChild(document.createTextNode(String.valueOf(graph.getKernelVertices().get(i).getId())));
        	element.appendChild(alternativeID);
        }
        
        this.saveFile(document, "kernel");
	}

	/**
	 * Writes outranking_graph.xml. Each graph vertex becomes an element whose id is its position
	 * in getVertices and which lists the ids from flattenVertex. It then holds one successors
	 * values block per successor and one predecessors block per predecessor.
	 */
	public void writeOutrankingGraph(Graph graph) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeSet = document.createElement("alternativeSet");
        alternativeSet.setAttribute("mcdaConcept", "outrankingGraph");
        root.appendChild(alternativeSet);
        
        for (int i = 0; i < graph.getVertices().size(); i++) {
        	Element elementXml = document.createElement("element");
        	elementXml.setAttribute("id", String.valueOf(i));
        	alternativeSet.appendChild(elementXml);
        	
        	// Every id returned by flattenVertex is written, so a vertex that flattens to three
        	// alternatives gets three alternativeID children.
        	for (int j = 0; j < graph.getVertices().get(i).flattenVertex().size(); j++) {
        		Element alternativeID = document.createElement("alternativeID");
        		alternativeID.appendChild(document.createTextNode(String.valueOf(graph.getVertices().get(i).flattenVertex().get(j).getId())));
        		elementXml.appendChild(alternativeID);
        	}
        	
        	for (int j = 0; j < graph.getVertices().get(i).getSuccessorList().size(); j++) {
        		Element valuesSuccessors = document.createElement("values");
        		valuesSuccessors.setAttribute("mcdaConcept", "successors");
        		// The block id is the neighbour's position in this vertex's successor list, not a
        		// vertex id. The neighbour's own flattened ids follow as value children, so a
        		// merged neighbour shows all its members.
        		valuesSuccessors.setAttribute("id", String.valueOf(j));
        		elementXml.appendChild(valuesSuccessors);
        		
        		for (int k = 0; k < graph.getVertices().get(i).getSuccessorList().get(j).flattenVertex().size(); k++) {
        			Element valueSuccessor = document.createElement("value");
        			valueSuccessor.appendChild(document.createTextNode(String.valueOf(graph.getVertices().get(i).getSuccessorList().get(j).flattenVertex().get(k).getId())));
        			valuesSuccessors.appendChild(valueSuccessor);
        		}
        	}
        	
        	// Predecessors repeat the successor layout with mcdaConcept predecessors. Within each
        	// element, all successor blocks are written before any predecessor block.
        	for (int j = 0; j < graph.getVertices().get(i).getPredecessorList().size(); j++) {
        		Element valuesPredecessor = document.createElement("values");
        		valuesPredecessor.setAttribute("mcdaConcept", "predecessors");
        		valuesPredecessor.setAttribute("id", String.valueOf(j));
        		elementXml.appendChild(valuesPredecessor);
        		
        		for (int k = 0; k < graph.getVertices().get(i).getPredecessorList().get(j).flattenVertex().size(); k++) {
        			Element valuePredecessor = document.createElement("value");
        			valuePredecessor.appendChild(document.createTextNode(String.valueOf(graph.getVertices().get(i).getPredecessorList().get(j).flattenVertex().get(k).getId())));
        			valuesPredecessor.appendChild(valuePredecessor);
        		}
        	}
        }
        
        this.saveFile(document, "outranking_graph");
	}

	/**
	 * Builds the same structure as writeOutrankingGraph and differs only in the mcdaConcept
	 * acycledOutrankingGraph and the file name. The two files can be read alike only while both
	 * methods keep building identical layouts.
	 */
	public void writeAcycledGraph(Graph graph) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeSet = document.createElement("alternativeSet");
        alternativeSet.setAttribute("mcdaConcept", "acycledOutrankingGraph");
        root.appendChild(alternativeSet);
        
        for (int i = 0; i < graph.getVertices().size(); i++) {
        	Element elementXml = document.createElement("element");
        	elementXml.setAttribute("id", String.valueOf(i));
        	alternativeSet.appendChild(elementXml);
        	
        	for (int j = 0; j < graph.getVertices().get(i).flattenVertex().size(); j++) {
        		Element alternativeID = document.createElement("alternativeID");
        		alternativeID.appendChild(document.createTextNode(String.valueOf(graph.getVertices().get(i).flattenVertex().get(j).getId())));
        		elementXml.appendChild(alternativeID);
        	}
        	
        	for (int j = 0; j < graph.getVertices().get(i).getSuccessorList().size(); j++) {
        		Element valuesSuccessors = document.createElement("values");
        		valuesSuccessors.setAttribute("mcdaConcept", "successors");
        		valuesSuccessors.setAttribute("id", String.valueOf(j));
        		elementXml.appendChild(valuesSuccessors);
        		
        		for (int k = 0; k < graph.getVertices().get(i).getSuccessorList().get(j).flattenVertex().size(); k++) {
        			Element valueSuccessor = document.createElement("value");
        			valueSuccessor.appendChild(document.createTextNode(String.valueOf(graph.getVertices().get(i).getSuccessorList().get(j).flattenVertex().get(k).getId())));
        			valuesSuccessors.appendChild(valueSuccessor);
        		}
        	}
        	
        	for (int j = 0; j < graph.getVertices().get(i).getPredecessorList().size(); j++) {
        		Element valuesPredecessor = document.createElement("values");
        		valuesPredecessor.setAttribute("mcdaConcept", "predecessors");
        		valuesPredecessor.setAttribute("id", String.valueOf(j));
        		elementXml.appendChild(valuesPredecessor);
        		
        		for (int k = 0; k < graph.getVertices().get(i).getPredecessorList().get(j).flattenVertex().size(); k++) {
        			Element valuePredecessor = document.createElement("value");
        			valuePredecessor.appendChild(document.createTextNode(String.valueOf(graph.getVertices().get(i).getPredecessorList().get(j).flattenVertex().get(k).getId())));
        			valuesPredecessor.appendChild(valuePredecessor);
        		}
        	}
        }
        
        this.saveFile(document, "acycled_outranking_graph");
	}

	/**
	 * Writes an n by n matrix of reals. title serves as both the mcdaConcept and the file name, so
	 * "matrixA" gives matrixA.xml with mcdaConcept="matrixA". Row and column ids are positions,
	 * not action ids.
	 */
	public void write2dArray1s(Double[][] array, String title) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeMatrix = document.createElement("alternativeMatrix");
        alternativeMatrix.setAttribute("mcdaConcept", title);
        root.appendChild(alternativeMatrix);
        
        for (int i = 0; i < array.length; i++) {
        	Element row = document.createElement("row");
        	alternativeMatrix.appendChild(row);
        	
        	Element alternativeIDRow = document.createElement("alternativeID");
        	alternativeIDRow.appendChild(document.createTextNode(String.valueOf(i)));
        	row.appendChild(alternativeIDRow);
        	
        	// Columns are bounded by the row count, so the array is read as square: a 3-row array
        	// writes columns 0..2 of each row, whatever the rows' actual lengths.
        	for (int j = 0; j < array.length; j++) {
        		Element column = document.createElement("column");
        		row.appendChild(column);
        		
        		Element alternativeIDColumn = document.createElement("alternativeID");
        		alternativeIDColumn.appendChild(document.createTextNode(String.valueOf(j)));
        		column.appendChild(alternativeIDColumn);
        		
        		Element values = document.createElement("values");
        		column.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element real = document.createElement("real");
        		// A null cell is written as the text "null".
        		real.appendChild(document.createTextNode(String.valueOf(array[i][j])));
        		value.appendChild(real);
        	}
        }
        
        this.saveFile(document, title);
	}
	
	/**
	 * Integer overload with the same square layout and position ids. The only difference is that
	 * each cell is wrapped in an integer element.
	 */
	public void write2dArray1s(Integer[][] array, String title) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeMatrix = document.createElement("alternativeMatrix");
        alternativeMatrix.setAttribute("mcdaConcept", title);
        root.appendChild(alternativeMatrix);
        
        for (int i = 0; i < array.length; i++) {
        	Element row = document.createElement("row");
        	alternativeMatrix.appendChild(row);
        	
        	Element alternativeIDRow = document.createElement("alternativeID");
        	alternativeIDRow.appendChild(document.createTextNode(String.valueOf(i)));
        	row.appendChild(alternativeIDRow);
        	
        	// As in the Double overload, the column count is taken from the number of rows.
        	for (int j = 0; j < array.length; j++) {
        		Element column = document.createElement("column");
        		row.appendChild(column);
        		
        		Element alternativeIDColumn = document.createElement("alternativeID");
        		alternativeIDColumn.appendChild(document.createTextNode(String.valueOf(j)));
        		column.appendChild(alternativeIDColumn);
        		
        		Element values = document.createElement("values");
        		column.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element integer = document.createElement("integer");
        		integer.appendChild(document.createTextNode(String.valueOf(array[i][j])));
        		value.appendChild(integer);
        	}
        }
        
        this.saveFile(document, title);
	}

	/**
	 * boolean overload with the same square layout. Each cell is written as a boolean element
	 * holding true or false, and primitive cells cannot be null.
	 */
	public void write2dArray1s(boolean[][] array, String title) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeMatrix = document.createElement("alternativeMatrix");
        alternativeMatrix.setAttribute("mcdaConcept", title);
        root.appendChild(alternativeMatrix);
        
        for (int i = 0; i < array.length; i++) {
        	Element row = document.createElement("row");
        	alternativeMatrix.appendChild(row);
        	
        	Element alternativeIDRow = document.createElement("alternativeID");
        	alternativeIDRow.appendChild(document.createTextNode(String.valueOf(i)));
        	row.appendChild(alternativeIDRow);
        	
        	for (int j = 0; j < array.length; j++) {
        		Element column = document.createElement("column");
        		row.appendChild(column);
        		
        		Element alternativeIDColumn = document.createElement("alternativeID");
        		alternativeIDColumn.appendChild(document.createTextNode(String.valueOf(j)));
        		column.appendChild(alternativeIDColumn);
        		
        		Element values = document.createElement("values");
        		column.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element eBoolean = document.createElement("boolean");
        		eBoolean.appendChild(document.createTextNode(String.valueOf(array[i][j])));
        		value.appendChild(eBoolean);
        	}
        }
        
        this.saveFile(document, title);
	}

	/**
	 * Writes profiles.xml, listing each profile as an alternative marked fictive. Each id carries
	 * the "p" prefix, so profile 2 becomes p2. Every other profile reference in this class uses
	 * the same prefix, so these ids line up across files.
	 */
	public void writeProfiles(List<Profile> profileList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element profiles = document.createElement("alternatives");
        root.appendChild(profiles);
		
		for (int i = 0; i < profileList.size(); i++) {
			Element profile = document.createElement("alternative");
			profile.setAttribute("id", "p" + profileList.get(i).getId());
			profile.setAttribute("name", profileList.get(i).getName());
			profiles.appendChild(profile);
			
			Element type = document.createElement("type");
			type.appendChild(document.createTextNode("fictive"));
			profile.appendChild(type);
		}
		this.saveFile(document, "profiles");
	}

	/**
	 * Writes profiles_performance_table.xml in the same layout as writePerformanceTable, but for
	 * profiles. The alternativeID carries the "p" prefix, and criterion ids are positions in the
	 * profile's values array.
	 */
	public void writeProfilePerformanceTable(List<Profile> profileList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element performanceTable = document.createElement("performanceTable");
        root.appendChild(performanceTable);
        for (int i = 0; i < profileList.size(); i++) {
        	Element alternativePerformances = document.createElement("alternativePerformances");
        	performanceTable.appendChild(alternativePerformances);
        	
        	Element alternativeID = document.createElement("alternativeID");
        	alternativeID.appendChild(document.createTextNode("p" + profileList.get(i).getId()));
        	alternativePerformances.appendChild(alternativeID);
        	
        	for (int j = 0; j < profileList.get(i).getValues().length; j++) {
        		Element performance = document.createElement("performance");
        		alternativePerformances.appendChild(performance);
        		
        		Element criterionID = document.createElement("criterionID");
        		criterionID.appendChild(document.createTextNode(String.valueOf(j)));
        		performance.appendChild(criterionID);
        		
        		Element values = document.createElement("values");
        		performance.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element real = document.createElement("real");
        		real.appendChild(document.createTextNode(String.valueOf(profileList.get(i).getValues()[j])));
        		value.appendChild(real);
        	}
        }
        this.saveFile(document, "profiles_performance_table");
	}

	/**
	 * Writes profiles_criteria_thresholds.xml. For each profile and each criterion it writes the
	 * profile's indifference, preference and veto values as three value elements under the
	 * criterion's getIndex id.
	 */
	public void writeActionsCriteriaValues(List<Profile> profileList, List<Criterion> criterionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativesCriteriaValues = document.createElement("alternativesCriteriaValues");
        root.appendChild(alternativesCriteriaValues);
        
        for (int i = 0; i < profileList.size(); i++) {
        	Element alternativeCriteriaValues = document.createElement("alternativeCriteriaValues");
        	alternativesCriteriaValues.appendChild(alternativeCriteriaValues);
        	
        	Element alternativeID = document.createElement("alternativeID");
        	alternativeID.appendChild(document.createTextNode("p" + profileList.get(i).getId()));
        	alternativeCriteriaValues.appendChild(alternativeID);
        	
        	Element criteriaValues = document.createElement("criteriaValues");
        	alternativeCriteriaValues.appendChild(criteriaValues);
        	
        	for (int j = 0; j < criterionList.size(); j++) {
        		Element criterionValue = document.createElement("criterionValue");
        		criteriaValues.appendChild(criterionValue);
        		
        		Element criterionID = document.createElement("criterionID");
        		// Criterion ids come from getIndex, but the profile arrays below are read by
        		// position j. The two line up only through the order of criterionList.
        		criterionID.appendChild(document.createTextNode(String.valueOf(criterionList.get(j).getIndex())));
        		criterionValue.appendChild(criterionID);
        		
        		Element values = document.createElement("values");
        		criterionValue.appendChild(values);
        		
        		// Three passes per criterion: 0 is indifference, 1 is preference and 2 is veto.
        		// Each reads the profile's array at position j, so every profile array needs at
        		// least as many entries as criterionList.
        		for (int k = 0; k < 3; k++) {
        			String tempPreferenceName = "";
            		String tempPreferenceValue = "";
            		if (k == 0) {
            			tempPreferenceName = "indifference";
            			tempPreferenceValue = String.valueOf(profileList.get(i).getIndifference()[j]);
            		}
            		else if (k == 1){
            			tempPreferenceName = "preference";
            			tempPreferenceValue = String.valueOf(profileList.get(i).getPreference()[j]);
            		}
            		else {
            			tempPreferenceName = "veto";
            			tempPreferenceValue = String.valueOf(profileList.get(i).getVeto()[j]);
            		}
            		
            		Element value = document.createElement("value");
            		value.setAttribute("mcdaConcept", tempPreferenceName);
            		// Only the veto value gets a name attribute, set from the criterion's useVeto
            		// flag. For example, a criterion with veto off writes a value with
            		// mcdaConcept="veto" and name="false".
            		if (k == 2) {
            			if (criterionList.get(j).isUseVeto()) {
            				value.setAttribute("name", "true");
            			}
            			else {
            				value.setAttribute("name", "false");
            			}
            		}
            		value.appendChild(document.createTextNode(tempPreferenceValue));
            		values.appendChild(value);
            		
        		}
        	}
        }
        this.saveFile(document, "profiles_criteria_thresholds");
	}

	/**
	 * Writes categories.xml with each category's "c"-prefixed id and name, so category 1 becomes
	 * c1. These are the ids that writeAssignmentToCategoriesFile and writeCategoriesProfiles refer
	 * to.
	 */
	public void writeCategories(List<Category> categoryList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element categories = document.createElement("categories");
        root.appendChild(categories);
        
        for (int i = 0 ; i < categoryList.size(); i++) {
        	Element category = document.createElement("category");
        	category.setAttribute("id", "c" + categoryList.get(i).getId());
        	category.setAttribute("name", categoryList.get(i).getName());
        	categories.appendChild(category);
        }
        this.saveFile(document, "categories");
	}

	/**
	 * Writes categories_profiles.xml. For each category it names the profiles that bound it, using
	 * "p"-prefixed ids, so they match profiles.xml.
	 */
	public void writeCategoriesProfiles(List<Category> categoryList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element categoriesProfiles = document.createElement("categoriesProfiles");
        root.appendChild(categoriesProfiles);
        
        for (int i = 0; i < categoryList.size(); i++) {
        	Element categoryProfile = document.createElement("categoryProfile");
        	categoriesProfiles.appendChild(categoryProfile);
        	
        	Element categoryID = document.createElement("categoryID");
        	categoryID.appendChild(document.createTextNode("c" + categoryList.get(i).getId()));
        	categoryProfile.appendChild(categoryID);
        	
        	Element bounding = document.createElement("bounding");
        	categoryProfile.appendChild(bounding);
        	
        	// Both bound elements are created in advance but attached only when used, so an unused
        	// one never appears in the document.
        	Element lowerBound = document.createElement("lowerBound");
        	Element upperBound = document.createElement("upperBound");
        	
        	// A true getLowerBoundCategory flag leaves out lowerBound. Otherwise the lower profile
        	// id is written with the prefix, so profile 0 becomes p0.
        	if (!categoryList.get(i).getLowerBoundCategory()) {
        		bounding.appendChild(lowerBound);
        		
        		Element alternativeID = document.createElement("alternativeID");
        		alternativeID.appendChild(document.createTextNode("p" + categoryList.get(i).getLowerBoundProfileId()));
        		lowerBound.appendChild(alternativeID);
        	}
        	
        	// Likewise, a true getUpperBoundCategory leaves out upperBound. A category flagged at
        	// both ends gets an empty bounding element.
        	if (!categoryList.get(i).getUpperBoundCategory()) {
        		bounding.appendChild(upperBound);
        		
        		Element alternativeID = document.createElement("alternativeID");
        		alternativeID.appendChild(document.createTextNode("p" + categoryList.get(i).getUpperBoundProfileId()));
        		upperBound.appendChild(alternativeID);
        	}
        }
        
        this.saveFile(document, "categories_profiles");
	}

	/**
	 * Writes a rectangular matrix with actions as rows, by bare id, and profiles as columns, by
	 * "p"-prefixed id. arrayToWrite is indexed [action position][profile position], and name
	 * serves as both the mcdaConcept and the file name.
	 */
	public void writeABMatrix(String name, Double[][] arrayToWrite, List<Profile> profileList, List<Action> actionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeMatrix = document.createElement("alternativeMatrix");
        alternativeMatrix.setAttribute("mcdaConcept", name);
        root.appendChild(alternativeMatrix);
        
        for (int i = 0; i < actionList.size(); i++) {
        	Element row = document.createElement("row");
        	alternativeMatrix.appendChild(row);
        	
        	Element alternativeIDRow = document.createElement("alternativeID");
        	alternativeIDRow.appendChild(document.createTextNode(String.valueOf(actionList.get(i).getId())));
        	row.appendChild(alternativeIDRow);
        	
        	for (int j = 0; j < profileList.size(); j++) {
        		Element column = document.createElement("column");
        		row.appendChild(column);
        		
        		Element alternativeIDColumn = document.createElement("alternativeID");
        		alternativeIDColumn.appendChild(document.createTextNode("p" + profileList.get(j).getId()));
        		column.appendChild(alternativeIDColumn);
        		
        		Element values = document.createElement("values");
        		column.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element real = document.createElement("real");
        		// Sizes come from the two lists, not from the array. With 4 actions and 2
        		// profiles, the cells read are arrayToWrite[0..3][0..1], and any extra cells are
        		// ignored.
        		real.appendChild(document.createTextNode(String.valueOf(arrayToWrite[i][j])));
        		value.appendChild(real);
        	}
        }
        
        this.saveFile(document, name);
	}

	/**
	 * Transposed counterpart of writeABMatrix: profiles are the rows and actions the columns.
	 * arrayToWrite is indexed [profile position][action position], and its sizes again come from
	 * the lists.
	 */
	public void writeBAMatrix(String name, Double[][] arrayToWrite, List<Profile> profileList, List<Action> actionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativeMatrix = document.createElement("alternativeMatrix");
        alternativeMatrix.setAttribute("mcdaConcept", name);
        root.appendChild(alternativeMatrix);
        
        for (int i = 0; i < profileList.size(); i++) {
        	Element row = document.createElement("row");
        	alternativeMatrix.appendChild(row);
        	
        	Element alternativeIDRow = document.createElement("alternativeID");
        	alternativeIDRow.appendChild(document.createTextNode("p" + profileList.get(i).getId()));
        	row.appendChild(alternativeIDRow);
        	
        	for (int j = 0; j < actionList.size(); j++) {
        		Element column = document.createElement("column");
        		row.appendChild(column);
        		
        		Element alternativeIDColumn = document.createElement("alternativeID");
        		alternativeIDColumn.appendChild(document.createTextNode(String.valueOf(actionList.get(j).getId())));
        		column.appendChild(alternativeIDColumn);
        		
        		Element values = document.createElement("values");
        		column.appendChild(values);
        		
        		Element value = document.createElement("value");
        		values.appendChild(value);
        		
        		Element real = document.createElement("real");
        		real.appendChild(document.createTextNode(String.valueOf(arrayToWrite[i][j])));
        		value.appendChild(real);
        	}
        }
        
        this.saveFile(document, name);
	}
	
	/**
	 * Writes one action-by-profile matrix per criterion, all into the single file name. Each
	 * matrix carries the same mcdaConcept name and uses the criterion's getIndex as its id.
	 */
	public void writeABMatrixByCrit(String name, Double[][][] arrayToWrite, List<Criterion> criterionList, List<Action> actionList, List<Profile> profileList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        // iterator counts criteria in list order and selects the first dimension of arrayToWrite.
        // Slice k therefore belongs to the k-th criterion in the list, whatever its getIndex.
        Integer iterator = 0;
        
        for(Criterion crit : criterionList) {
	        Element alternativeMatrix = document.createElement("alternativeMatrix");
	        alternativeMatrix.setAttribute("mcdaConcept", name);
	        alternativeMatrix.setAttribute("id", String.valueOf(crit.getIndex()));
	        root.appendChild(alternativeMatrix);
	        
	        for (int i = 0; i < actionList.size(); i++) {
	        	Element row = document.createElement("row");
	        	alternativeMatrix.appendChild(row);
	        	
	        	Element alternativeIDRow = document.createElement("alternativeID");
	        	alternativeIDRow.appendChild(document.createTextNode(String.valueOf(actionList.get(i).getId())));
	        	row.appendChild(alternativeIDRow);
	        	
	        	for (int j = 0; j < profileList.size(); j++) {
	        		Element column = document.createElement("column");
	        		row.appendChild(column);
	        		
	        		Element alternativeIDColumn = document.createElement("alternativeID");
	        		alternativeIDColumn.appendChild(document.createTextNode("p" + profileList.get(j).getId()));
	        		column.appendChild(alternativeIDColumn);
	        		
	        		Element values = document.createElement("values");
	        		column.appendChild(values);
	        		
	        		Element value = document.createElement("value");
	        		values.appendChild(value);
	        		
	        		Element real = document.createElement("real");
	        		real.appendChild(document.createTextNode(String.valueOf(arrayToWrite[iterator][i][j])));
	        		value.appendChild(real);
	        	}
	        }
	        iterator++;
        }
        
        this.saveFile(document, name);
	}
	

	/**
	 * Per-criterion form of writeBAMatrix. arrayToWrite is indexed [criterion position][profile
	 * position][action position], and iterator advances once per criterion as in
	 * writeABMatrixByCrit.
	 */
	public void writeBAMatrixByCrit(String name, Double[][][] arrayToWrite, List<Criterion> criterionList, List<Action> actionList, List<Profile> profileList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
    	Integer iterator = 0;
        for(Criterion crit : criterionList) {
	        Element alternativeMatrix = document.createElement("alternativeMatrix");
	        alternativeMatrix.setAttribute("mcdaConcept", name);
	        alternativeMatrix.setAttribute("id", String.valueOf(crit.getIndex()));
	        root.appendChild(alternativeMatrix);
	        
	        for (int i = 0; i < profileList.size(); i++) {
	        	Element row = document.createElement("row");
	        	alternativeMatrix.appendChild(row);
	        	
	        	Element alternativeIDRow = document.createElement("alternativeID");
	        	alternativeIDRow.appendChild(document.createTextNode("p" + profileList.get(i).getId()));
	        	row.appendChild(alternativeIDRow);
	        	
	        	for (int j = 0; j < actionList.size(); j++) {
	        		Element column = document.createElement("column");
	        		row.appendChild(column);
	        		
	        		Element alternativeIDColumn = document.createElement("alternativeID");
	        		alternativeIDColumn.appendChild(document.createTextNode(String.valueOf(actionList.get(j).getId())));
	        		column.appendChild(alternativeIDColumn);
	        		
	        		Element values = document.createElement("values");
	        		column.appendChild(values);
	        		
	        		Element value = document.createElement("value");
	        		values.appendChild(value);
	        		
	        		Element real = document.createElement("real");
	        		real.appendChild(document.createTextNode(String.valueOf(arrayToWrite[iterator][i][j])));
	        		value.appendChild(real);
	        	}
	        }
	    	iterator++;
        }
        
        this.saveFile(document, name);
	}

	/**
	 * Writes preference_relations.xml with one alternativeValue per action. Each holds one value
	 * per profile, carrying the relation's text inside an NA element.
	 */
	public void writePreferenceRelations(PreferenceRelation[][] preferenceRelations, List<Action> actionList,
			List<Profile> profileList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativesValues = document.createElement("alternativesValues");
        root.appendChild(alternativesValues);
        
        // Rows follow preferenceRelations.length and columns preferenceRelations[0].length. Ids
        // come from actionList and profileList at the same positions, so the array must be sized
        // actions by profiles in list order.
        for (int i = 0; i < preferenceRelations.length; i++) {
            Element alternativeValue = document.createElement("alternativeValue");
            alternativesValues.appendChild(alternativeValue);
            
            Element alternativeID = document.createElement("alternativeID");
            alternativeID.appendChild(document.createTextNode(String.valueOf(actionList.get(i).getId())));
            alternativeValue.appendChild(alternativeID);
            
            
            Element values = document.createElement("values");
            alternativeValue.appendChild(values);
            
            for (int j = 0; j < preferenceRelations[0].length; j++) {
            	Element value = document.createElement("value");
            	// The value id names the profile with the "p" prefix, pairing each relation with
            	// its profile.
            	value.setAttribute("id", "p" + profileList.get(j).getId());
            	values.appendChild(value);
            	
            	Element na = document.createElement("NA");
            	// String.valueOf gives the relation's toString text, or "null" for an empty cell.
            	na.appendChild(document.createTextNode(String.valueOf(preferenceRelations[i][j])));
            	value.appendChild(na);
            }
        }
        this.saveFile(document, "preference_relations");
	}

	/**
	 * Writes one assignment per entry of arrayToWrite, taking the action id from actionList at the
	 * same position. The output file is named by name.
	 */
	public void writeAssignmentToCategoriesFile(String name, Integer[] arrayToWrite, List<Action> actionList) {
		Document document = this.documentBuilder.newDocument();
		Element root = document.createElement("xmcda:XMCDA");
		root.setAttribute("xmlns:xmcda", "http://www.decision-deck.org/2019/XMCDA-3.1.1");
        document.appendChild(root);
        
        Element alternativesAssignments = document.createElement("alternativesAssignments");
        root.appendChild(alternativesAssignments);
        
        for (int i = 0; i < arrayToWrite.length; i++) {
        	Element alternativeAssignment = document.createElement("alternativeAssignment");
        	alternativesAssignments.appendChild(alternativeAssignment);
        	
        	Element alternativeID = document.createElement("alternativeID");
        	alternativeID.appendChild(document.createTextNode(String.valueOf(actionList.get(i).getId())));
        	alternativeAssignment.appendChild(alternativeID);
        	
        	Element categoryID = document.createElement("categoryID");
        	// The category reference is "c" followed by the array value, so 2 becomes c2. Values
        	// must therefore be the ids that writeCategories writes, and a null entry becomes
        	// "cnull".
        	categoryID.appendChild(document.createTextNode("c" + arrayToWrite[i]));
        	alternativeAssignment.appendChild(categoryID);
        }
        
        this.saveFile(document, name);
	}
	
	/*
	 * private function for values initialization
	 */
	private void initializeVariables() {
		DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
		// The builder and the transformer are created in separate try blocks, so a configuration
		// failure in one does not stop the other from being set up or the folder from being
		// created.
		try {
			this.documentBuilder = documentFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {	
			e.printStackTrace();
		}
		
		// The default factory yields an identity transformer, so the DOM is serialized as built.
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		try {
			this.transformer = transformerFactory.newTransformer();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		}
		
		// The folder is created once, at construction, with any missing parent folders. Its
		// result is ignored, and a failure only shows when saveFile cannot write.
		File file = new File(this.folderPath);
		if(!file.exists()) {
		    file.mkdirs();
		}
	}
	
	/*
	 * private generic function for creating the file and save it down
	 */
	private void saveFile(Document document, String fileName) {
		DOMSource domSource = new DOMSource(document);
        // The target is a plain concatenation of folderPath, the name and ".xml". Writing to a
        // File result replaces any existing file at that path, so repeated calls with the same
        // name keep only the last document.
        StreamResult streamResult = new StreamResult(new File(this.folderPath + fileName + ".xml"));


        try {
			// A failed transform is handed on to the caller, which stops the save there.
			this.transformer.transform(domSource, streamResult);
		} catch (TransformerException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

}
