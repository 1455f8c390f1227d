/*
 * Turns XMCDA XML files into the model objects of the electre package and into arrays of results.
 * Each public reader parses its file anew through load, collects elements by tag, maps id texts to
 * list positions with position and converts texts with number, which yields NaN instead of
 * throwing. readCriteria, readActions, readProfiles and readCategories build the lists. The other
 * readers fill fields of those lists or size their arrays from them, so the lists they are given
 * decide which ids in a file are recognised. An id that matches no list entry is skipped.
 */
package velvilor.IO;

import velvilor.electre.Action;
import velvilor.electre.Category;
import velvilor.electre.Criterion;
import velvilor.electre.PreferenceRelation;
import velvilor.electre.PreferenceType;
import velvilor.electre.Profile;
import velvilor.electre.Threshold;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads each part of the model from an XMCDA XML file, in the layout that the matching
 * WriterFunctions method writes. Ids in the files map back to list positions: actions by their id,
 * criteria, profiles and categories by their parser mapping, which holds the id read from the file.
 * Every array is filled in full, with NaN where a number is missing.
 */
public class ParserFunctions {
	/**
	 * Built once and reused for every file this instance reads; load calls it for each public
	 * reader.
	 */
	private DocumentBuilder documentBuilder;

	public ParserFunctions() {
		try {
			// A configuration failure is only printed here, so the builder is then left unset.
			this.documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the first parameter element named concordanceLevel anywhere in the file. A missing
	 * real element gives null text, which number turns into NaN, as does a file without that
	 * parameter.
	 */
	public Double readLambda(File file) {
		for (Element parameter : elements(load(file), "parameter")) {
			if ("concordanceLevel".equals(parameter.getAttribute("name"))) {
				return number(text(parameter, "real"));
			}
		}
		return Double.NaN;
	}

	public List<Action> readActions(File file) {
		List<Action> actions = new ArrayList<>();
		for (Element alternatives : elements(load(file), "alternatives")) {
			for (Element alternative : children(alternatives, "alternative")) {
				// The id is kept when it is a number, as the writer gives it; else the position is used
				Integer id = actions.size();
				try {
					id = Integer.valueOf(alternative.getAttribute("id"));
				} catch (NumberFormatException ignore) { }
				actions.add(new Action(id, alternative.getAttribute("name"), null));
			}
		}
		return actions;
	}

	/**
	 * Each criterion's index is its position in the list, and the file id is kept as its parser
	 * mapping for the readers that follow.
	 */
	public List<Criterion> readCriteria(File file) {
		List<Criterion> criteria = new ArrayList<>();
		for (Element criteriaElement : elements(load(file), "criteria")) {
			for (Element criterionElement : children(criteriaElement, "criterion")) {
				Criterion criterion = new Criterion(criteria.size(), criterionElement.getAttribute("name"),
						criterionElement.getAttribute("id"));
				// Defaults stand in until readCriteriaScale, readCriteriaValues and
				// readCriteriaThresholds run, so a criterion absent from those files keeps GAIN, a
				// NaN weight and NaN thresholds.
				criterion.setPreferenceType(PreferenceType.GAIN);
				criterion.setWeight(Double.NaN);
				criterion.setIndifference(new Threshold(Double.NaN, Double.NaN));
				criterion.setPreference(new Threshold(Double.NaN, Double.NaN));
				criterion.setVeto(new Threshold(Double.NaN, Double.NaN));
				// Only the exact text "false" deactivates a criterion; a missing active element
				// gives null, so the criterion stays active.
				criterion.setActive(!"false".equals(text(criterionElement, "active")));
				criterion.setDescription(text(criterionElement, "comment"));
				criteria.add(criterion);
			}
		}
		return criteria;
	}

	public List<Criterion> readCriteriaScale(File file, List<Criterion> criteria) {
		for (Element criterionScale : elements(load(file), "criterionScale")) {
			int position = position(criteria, Criterion::getParserMapping, text(criterionScale, "criterionID"));
			if (position >= 0) {
				// Only "max" gives GAIN; "min", any other text or a missing direction gives COST.
				criteria.get(position).setPreferenceType("max".equals(text(criterionScale, "preferenceDirection"))
						? PreferenceType.GAIN : PreferenceType.COST);
			}
		}
		return criteria;
	}

	public List<Criterion> readCriteriaThresholds(File file, List<Criterion> criteria) {
		for (Element criterionThreshold : elements(load(file), "criterionThreshold")) {
			int position = position(criteria, Criterion::getParserMapping, text(criterionThreshold, "criterionID"));
			if (position < 0) {
				continue;
			}
			Criterion criterion = criteria.get(position);
			for (Element threshold : elements(criterionThreshold, "threshold")) {
				Element affine = elements(threshold, "affine").get(0);
				Element slope = elements(affine, "slope").get(0);
				Element intercept = elements(affine, "intercept").get(0);
				Threshold value = new Threshold(number(text(slope, "real")), number(text(intercept, "real")));
				// This is set for every threshold element, so the one read last for a criterion
				// decides its inverse mode.
				criterion.setInverseMode("inverse".equals(text(affine, "type")));
				// A concept other than the three handled here is read and then dropped.
				switch (threshold.getAttribute("mcdaConcept")) {
					case "indifference":
						criterion.setIndifference(value);
						break;
					case "preference":
						criterion.setPreference(value);
						break;
					case "veto":
						criterion.setVeto(value);
						criterion.setUseVeto("true".equals(affine.getAttribute("mcdaConcept")));
						break;
					default:
						break;
				}
			}
		}
		return criteria;
	}

	public List<Criterion> readCriteriaValues(File file, List<Criterion> criteria) {
		for (Element criteriaValues : elements(load(file), "criteriaValues")) {
			for (Element criterionValue : children(criteriaValues, "criterionValue")) {
				int position = position(criteria, Criterion::getParserMapping, text(criterionValue, "criterionID"));
				if (position >= 0) {
					// An unreadable or missing real sets the weight to NaN, overwriting the NaN
					// default the same way.
					criteria.get(position).setWeight(number(text(criterionValue, "real")));
				}
			}
		}
		return criteria;
	}

	/**
	 * Values are matched by the action id as text, so an action with id 7 reads the
	 * alternativePerformances whose alternativeID is "7".
	 */
	public List<Action> readPerformanceTable(File file, List<Criterion> criteria, List<Action> actions) {
		for (Action action : actions) {
			// readPerformances writes cells into the arrays that getValues returns, so each action
			// gets its criterion-length NaN array before it is called.
			action.setValues(nanArray(criteria.size()));
		}
		readPerformances(file, criteria, actions, action -> String.valueOf(action.getId()), Action::getValues);
		return actions;
	}

	public List<Profile> readProfiles(File file) {
		List<Profile> profiles = new ArrayList<>();
		for (Element alternatives : elements(load(file), "alternatives")) {
			for (Element alternative : children(alternatives, "alternative")) {
				// The profile's position becomes its index and the file id its parser mapping,
				// used later to find its performances, thresholds and bounds.
				profiles.add(new Profile(profiles.size(), alternative.getAttribute("name"), alternative.getAttribute("id")));
			}
		}
		return profiles;
	}

	public List<Profile> readProfilePerformanceTable(File file, List<Criterion> criteria, List<Profile> profiles) {
		for (Profile profile : profiles) {
			profile.setValues(nanArray(criteria.size()));
		}
		readPerformances(file, criteria, profiles, Profile::getParserMapping, Profile::getValues);
		return profiles;
	}

	/**
	 * Reads the indifference, preference and veto values of every profile on every criterion, and
	 * the criteria's veto flags, which every profile gets.
	 */
	public List<Profile> readActionsCriteriaValues(File file, List<Criterion> criteria, List<Profile> profiles) {
		// One array, with every flag false at first, is handed to each profile and then filled by
		// the veto case below.
		boolean[] useVeto = new boolean[criteria.size()];
		for (Profile profile : profiles) {
			profile.setIndifference(nanArray(criteria.size()));
			profile.setPreference(nanArray(criteria.size()));
			profile.setVeto(nanArray(criteria.size()));
			profile.setUseVeto(useVeto);
		}
		for (Element alternativeCriteriaValues : elements(load(file), "alternativeCriteriaValues")) {
			// A block whose alternativeID matches no profile is skipped whole.
			int profilePosition = position(profiles, Profile::getParserMapping, text(alternativeCriteriaValues, "alternativeID"));
			if (profilePosition < 0) {
				continue;
			}
			Profile profile = profiles.get(profilePosition);
			for (Element criterionValue : elements(alternativeCriteriaValues, "criterionValue")) {
				int position = position(criteria, Criterion::getParserMapping, text(criterionValue, "criterionID"));
				if (position < 0) {
					continue;
				}
				for (Element value : elements(criterionValue, "value")) {
					switch (value.getAttribute("mcdaConcept")) {
						case "indifference":
							profile.getIndifference()[position] = number(value.getTextContent());
							break;
						case "preference":
							profile.getPreference()[position] = number(value.getTextContent());
							break;
						case "veto":
							profile.getVeto()[position] = number(value.getTextContent());
							// The flag comes from the value's name attribute; anything but "true",
							// including no attribute, gives false.
							useVeto[position] = "true".equals(value.getAttribute("name"));
							break;
						default:
							break;
					}
				}
			}
		}
		return profiles;
	}

	public List<Category> readCategories(File file) {
		List<Category> categories = new ArrayList<>();
		for (Element categoriesElement : elements(load(file), "categories")) {
			for (Element categoryElement : children(categoriesElement, "category")) {
				Category category = new Category(categories.size(), categoryElement.getAttribute("name"), categoryElement.getAttribute("id"));
				// Both flags start false, so a category with no categoryProfile entry counts as
				// neither the lowest nor the highest.
				category.setLowerBoundCategory(false);
				category.setUpperBoundCategory(false);
				categories.add(category);
			}
		}
		return categories;
	}

	/**
	 * A category without a lower bound is the lowest one, and one without an upper bound the
	 * highest one.
	 */
	public List<Category> readCategoriesProfiles(File file, List<Category> categories, List<Profile> profiles) {
		for (Element categoryProfile : elements(load(file), "categoryProfile")) {
			int position = position(categories, Category::getParserMapping, text(categoryProfile, "categoryID"));
			if (position < 0) {
				continue;
			}
			Category category = categories.get(position);
			List<Element> lowerBound = elements(categoryProfile, "lowerBound");
			List<Element> upperBound = elements(categoryProfile, "upperBound");
			category.setLowerBoundCategory(lowerBound.isEmpty());
			category.setUpperBoundCategory(upperBound.isEmpty());
			if (!lowerBound.isEmpty()) {
				// The stored bound is a position in profiles, or -1 when no profile has that id.
				category.setLowerBoundProfileId(position(profiles, Profile::getParserMapping, text(lowerBound.get(0), "alternativeID")));
			}
			if (!upperBound.isEmpty()) {
				category.setUpperBoundProfileId(position(profiles, Profile::getParserMapping, text(upperBound.get(0), "alternativeID")));
			}
		}
		return categories;
	}

	/**
	 * One matrix per active criterion, [criterion position][action][action].
	 */
	public Double[][][] readConcordanceTables(File file, List<Criterion> activeCriteria, List<Action> actions) {
		// Rows and columns are both actions, so each matrix is actions by actions.
		return readByCriterion(file, activeCriteria, actions, this::actionId, actions, this::actionId);
	}

	public Double[][] read2dArrayDouble(File file, List<Action> actions) {
		return toDouble(readFirst(file, actions, this::actionId, actions, this::actionId));
	}

	public Integer[][] read2dArrayInteger(File file, List<Action> actions) {
		String[][] cells = readFirst(file, actions, this::actionId, actions, this::actionId);
		// Rows and columns both come from actions, so the cell matrix is square and its length
		// serves both sides.
		Integer[][] array = new Integer[cells.length][cells.length];
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells.length; j++) {
				try {
					// Only whole-number text parses, so "1.0" or "null" leaves the cell null.
					array[i][j] = Integer.valueOf(cells[i][j]);
				} catch (NumberFormatException ignore) {
					// A missing or "null" cell stays null, as it was written
				}
			}
		}
		return array;
	}

	public boolean[][] read2dArrayBoolean(File file, List<Action> actions) {
		String[][] cells = readFirst(file, actions, this::actionId, actions, this::actionId);
		boolean[][] array = new boolean[cells.length][cells.length];
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells.length; j++) {
				// Only the exact text "true" is true; null and any other text are false.
				array[i][j] = "true".equals(cells[i][j]);
			}
		}
		return array;
	}

	/**
	 * One action-by-profile matrix per active criterion, [criterion position][action][profile].
	 */
	public Double[][][] readABMatrixByCrit(File file, List<Action> actions, List<Criterion> activeCriteria, List<Profile> profiles) {
		return readByCriterion(file, activeCriteria, actions, this::actionId, profiles, Profile::getParserMapping);
	}

	/**
	 * One profile-by-action matrix per active criterion, [criterion position][profile][action].
	 */
	public Double[][][] readBAMatrixByCrit(File file, List<Action> actions, List<Criterion> activeCriteria, List<Profile> profiles) {
		return readByCriterion(file, activeCriteria, profiles, Profile::getParserMapping, actions, this::actionId);
	}

	public Double[][] readABMatrix(File file, List<Action> actions, List<Profile> profiles) {
		return toDouble(readFirst(file, actions, this::actionId, profiles, Profile::getParserMapping));
	}

	public Double[][] readBAMatrix(File file, List<Action> actions, List<Profile> profiles) {
		return toDouble(readFirst(file, profiles, Profile::getParserMapping, actions, this::actionId));
	}

	public PreferenceRelation[][] readPreferenceRelations(File file, List<Action> actions, List<Profile> profiles) {
		PreferenceRelation[][] relations = new PreferenceRelation[actions.size()][profiles.size()];
		for (Element alternativeValue : elements(load(file), "alternativeValue")) {
			int action = position(actions, this::actionId, text(alternativeValue, "alternativeID"));
			for (Element value : elements(alternativeValue, "value")) {
				// The profile comes from the value's id attribute, while the action comes from a
				// child element of alternativeValue.
				int profile = position(profiles, Profile::getParserMapping, value.getAttribute("id"));
				String relation = text(value, "NA");
				// A relation text that names no PreferenceRelation constant makes valueOf throw;
				// the checks before it only skip cells with no usable text.
				if (action >= 0 && profile >= 0 && relation != null && !relation.equals("null")) {
					relations[action][profile] = PreferenceRelation.valueOf(relation);
				}
			}
		}
		return relations;
	}

	/**
	 * Each action's category as a position in the categories list.
	 */
	public Integer[] readAssignmentToCategory(File file, List<Action> actions, List<Category> categories) {
		// Actions with no matching assignment stay null; when an action is assigned twice, the
		// later one wins.
		Integer[] assignment = new Integer[actions.size()];
		for (Element alternativeAssignment : elements(load(file), "alternativeAssignment")) {
			int action = position(actions, this::actionId, text(alternativeAssignment, "alternativeID"));
			int category = position(categories, Category::getParserMapping, text(alternativeAssignment, "categoryID"));
			if (action >= 0 && category >= 0) {
				assignment[action] = category;
			}
		}
		return assignment;
	}

	/*
	 * private function reading the performances of actions or profiles into their values arrays
	 */
	private <T> void readPerformances(File file, List<Criterion> criteria, List<T> rows, Function<T, String> rowId, Function<T, Double[]> values) {
		// Shared by the action and profile tables: rowId matches the alternativeID and values
		// gives the array that the criterion positions index.
		for (Element alternativePerformances : elements(load(file), "alternativePerformances")) {
			int row = position(rows, rowId, text(alternativePerformances, "alternativeID"));
			if (row < 0) {
				continue;
			}
			for (Element performance : elements(alternativePerformances, "performance")) {
				int position = position(criteria, Criterion::getParserMapping, text(performance, "criterionID"));
				if (position >= 0) {
					values.apply(rows.get(row))[position] = number(text(performance, "real"));
				}
			}
		}
	}

	/*
	 * private function reading the first matrix of the file; an absent matrix leaves every cell null
	 */
	private <R, C> String[][] readFirst(File file, List<R> rows, Function<R, String> rowId, List<C> columns, Function<C, String> columnId) {
		// Only the first alternativeMatrix in document order is read; any later ones are ignored.
		List<Element> matrices = elements(load(file), "alternativeMatrix");
		if (matrices.isEmpty()) {
			return new String[rows.size()][columns.size()];
		}
		return readCells(matrices.get(0), rows, rowId, columns, columnId);
	}

	/*
	 * private function reading one matrix per active criterion, told apart by the criterion id
	 */
	private <R, C> Double[][][] readByCriterion(File file, List<Criterion> activeCriteria, List<R> rows, Function<R, String> rowId, List<C> columns, Function<C, String> columnId) {
		Double[][][] array = new Double[activeCriteria.size()][][];
		for (int c = 0; c < array.length; c++) {
			array[c] = toDouble(new String[rows.size()][columns.size()]);
		}
		for (Element matrix : elements(load(file), "alternativeMatrix")) {
			// The matrix is chosen by its id attribute, matched to the criterion's parser mapping;
			// with a duplicate id the later matrix replaces the earlier one.
			int position = position(activeCriteria, Criterion::getParserMapping, matrix.getAttribute("id"));
			if (position >= 0) {
				array[position] = toDouble(readCells(matrix, rows, rowId, columns, columnId));
			}
		}
		return array;
	}

	/*
	 * private function reading the cell texts of one alternativeMatrix; an absent cell stays null
	 */
	private <R, C> String[][] readCells(Element matrix, List<R> rows, Function<R, String> rowId, List<C> columns, Function<C, String> columnId) {
		String[][] cells = new String[rows.size()][columns.size()];
		// Only direct row and column children are used, so a nested element with the same tag is
		// not mistaken for a row.
		for (Element rowElement : children(matrix, "row")) {
			int row = position(rows, rowId, text(rowElement, "alternativeID"));
			for (Element columnElement : children(rowElement, "column")) {
				int column = position(columns, columnId, text(columnElement, "alternativeID"));
				Element value = elements(columnElement, "value").get(0);
				if (row >= 0 && column >= 0) {
					// A row or column with an unknown alternativeID is read but not stored.
					cells[row][column] = value.getTextContent().trim();
				}
			}
		}
		return cells;
	}

	private Double[][] toDouble(String[][] cells) {
		// Each row keeps the length of its source row, and every cell goes through number, so null
		// and unreadable text both become NaN.
		Double[][] array = new Double[cells.length][];
		for (int i = 0; i < cells.length; i++) {
			array[i] = new Double[cells[i].length];
			for (int j = 0; j < cells[i].length; j++) {
				array[i][j] = number(cells[i][j]);
			}
		}
		return array;
	}

	private Double[] nanArray(int size) {
		Double[] array = new Double[size];
		Arrays.fill(array, Double.NaN);
		return array;
	}

	private String actionId(Action action) {
		return String.valueOf(action.getId());
	}

	/**
	 * Returns the first match, so with duplicate ids the earliest entry wins; -1 means none
	 * matched, and callers check it before indexing.
	 */
	private <T> int position(List<T> list, Function<T, String> id, String key) {
		for (int i = 0; i < list.size(); i++) {
			if (id.apply(list.get(i)).equals(key)) {
				return i;
			}
		}
		return -1;
	}

	/*
	 * A missing or unreadable number, such as "null", is NaN
	 */
	private Double number(String text) {
		try {
			// A null text throws on trim, and that is caught here as well, so a missing element
			// also gives NaN.
			return Double.valueOf(text.trim());
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	/*
	 * Text of the first element with the tag below the parent, or null
	 */
	private String text(Node parent, String tag) {
		List<Element> found = elements(parent, tag);
		// The search reaches any depth, so a matching element inside a nested child can be found
		// when no closer one precedes it.
		return found.isEmpty() ? null : found.get(0).getTextContent().trim();
	}

	private List<Element> elements(Node parent, String tag) {
		// Node has no getElementsByTagName, so the document and element cases are cast apart; both
		// return matches at any depth in document order.
		NodeList nodes = parent instanceof Document ? ((Document) parent).getElementsByTagName(tag)
				: ((Element) parent).getElementsByTagName(tag);
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	private List<Element> children(Node parent, String tag) {
		List<Element> list = new ArrayList<>();
		// Unlike elements, this looks at direct children only.
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals(tag)) {
				list.add((Element) node);
			}
		}
		return list;
	}

	/*
	 * An unreadable file gives an empty document, so every reader finds nothing in it
	 */
	private Document load(File file) {
		try {
			// Every public reader calls this, so a file is parsed once for each reader it is
			// passed to.
			return documentBuilder.parse(file);
		} catch (Exception e) {
			e.printStackTrace();
			return documentBuilder.newDocument();
		}
	}

}
