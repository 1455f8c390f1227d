package velvilor.electre;

/**
 * A criterion with optional weight and thresholds. Any field a constructor does not set stays
 * null, or false for the primitive flags. The exception is active, which is true after every
 * constructor.
 */
public class Criterion {
	/**
	 * It defines the criterion.
	 */
	boolean active = true;
	Integer index;
	String name;
	PreferenceType preferenceType;
	/**
	 * Boxed Double. Constructors without a weight leave it null, and using it in arithmetic then
	 * throws NullPointerException.
	 */
	Double weight;
	Threshold indifference;
	Threshold preference;
	Threshold veto;
	/**
	 * useVeto is independent of veto. A veto threshold can be set while useVeto is false, and
	 * useVeto can be true while veto is null.
	 */
	boolean useVeto;
	boolean inverseMode;
	String description;
	String parserMapping;
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputPreferenceType criterion's preference type
	 * @param inputWeight criterion's weight
	 * @param inputIndifference criterion's indifference threshold
	 * @param inputPreference criterion's preference threshold
	 * @param inputVeto criterion's veto threshold
	 * @param inputUseVeto whether the veto threshold is used
	 * @param inputInverseMode whether the criterion is in inverse mode
	 */
	public Criterion(Integer inputIndex, String inputName, PreferenceType inputPreferenceType, 
			Double inputWeight, Threshold inputIndifference, Threshold inputPreference, Threshold inputVeto, 
			boolean inputUseVeto, boolean inputInverseMode) {
		this.index = inputIndex;
		this.name = inputName;
		this.preferenceType = inputPreferenceType;
		this.weight = inputWeight;
		this.indifference = inputIndifference;
		this.preference = inputPreference;
		this.veto = inputVeto;
		this.useVeto = inputUseVeto;
		this.inverseMode = inputInverseMode;
	}
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputPreferenceType criterion's preference type
	 * @param inputWeight criterion's weight
	 * @param inputIndifference criterion's indifference threshold
	 * @param inputPreference criterion's preference threshold
	 * @param inputVeto criterion's veto threshold
	 * @param inputUseVeto whether the veto threshold is used
	 * @param inputInverseMode whether the criterion is in inverse mode
	 * @param inputDescription criterion's description
	 */
	public Criterion(Integer inputIndex, String inputName, PreferenceType inputPreferenceType, 
			Double inputWeight, Threshold inputIndifference, Threshold inputPreference, Threshold inputVeto, 
			boolean inputUseVeto, boolean inputInverseMode, String inputDescription) {
		this.index = inputIndex;
		this.name = inputName;
		this.preferenceType = inputPreferenceType;
		this.weight = inputWeight;
		this.indifference = inputIndifference;
		this.preference = inputPreference;
		this.veto = inputVeto;
		this.useVeto = inputUseVeto;
		this.inverseMode = inputInverseMode;
		this.description = inputDescription;
	}
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputPreferenceType criterion's preference type
	 * @param inputWeight criterion's weight
	 * @param inputIndifference criterion's indifference threshold
	 * @param inputPreference criterion's preference threshold
	 * @param inputVeto criterion's veto threshold
	 * @param inputUseVeto whether the veto threshold is used
	 */
	public Criterion(Integer inputIndex, String inputName, PreferenceType inputPreferenceType, 
			Double inputWeight, Threshold inputIndifference, Threshold inputPreference, Threshold inputVeto, 
			boolean inputUseVeto) {
		this.index = inputIndex;
		this.name = inputName;
		this.preferenceType = inputPreferenceType;
		this.weight = inputWeight;
		this.indifference = inputIndifference;
		this.preference = inputPreference;
		this.veto = inputVeto;
		this.useVeto = inputUseVeto;
	}
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputPreferenceType criterion's preference type
	 * @param inputParserMapping criterion's parser mapping
	 */
	public Criterion(Integer inputIndex, String inputName, PreferenceType inputPreferenceType, String inputParserMapping) {
		this.index = inputIndex;
		this.name = inputName;
		this.preferenceType = inputPreferenceType;
		this.parserMapping = inputParserMapping;
	}
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputPreferenceType criterion's preference type
	 */
	public Criterion(Integer inputIndex, String inputName, PreferenceType inputPreferenceType) {
		this.index = inputIndex;
		this.name = inputName;
		this.preferenceType = inputPreferenceType;
	}
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 */
	public Criterion(Integer inputIndex, String inputName) {
		this.index = inputIndex;
		this.name = inputName;
	}
	
	/**
	 * Constructor.
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputPreferenceType criterion's preference type
	 * @param inputWeight criterion's weight
	 */
	public Criterion(Integer inputIndex, String inputName, PreferenceType inputPreferenceType, Double inputWeight) {
		this.index = inputIndex;
		this.name = inputName;
		this.preferenceType = inputPreferenceType;
		this.weight = inputWeight;
	}
	
	/**
	 * Constructor
	 * @param inputIndex criterion's index
	 * @param inputName criterion's name
	 * @param inputParserMapping criterion's parser mapping
	 */
	public Criterion(Integer inputIndex, String inputName, String inputParserMapping) {
		this.index = inputIndex;
		this.name = inputName;
		this.parserMapping = inputParserMapping;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}
	
	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getIndex() {
		return index;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPreferenceType(PreferenceType preferenceType) {
		this.preferenceType = preferenceType;
	}

	public PreferenceType getPreferenceType() {
		return preferenceType;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getWeight() {
		return weight;
	}

	public void setIndifference(Threshold indifference) {
		this.indifference = indifference;
	}

	public Threshold getIndifference() {
		return indifference;
	}

	public void setPreference(Threshold preference) {
		this.preference = preference;
	}

	public Threshold getPreference() {
		return preference;
	}

	public void setVeto(Threshold veto) {
		this.veto = veto;
	}

	public Threshold getVeto() {
		return veto;
	}

	public void setUseVeto(boolean useVeto) {
		this.useVeto = useVeto;
	}
	
	/**
	 * Reports only the flag. It does not check whether veto is non-null.
	 */
	public boolean isUseVeto() {
		return this.useVeto;
	}
	
	public void setInverseMode(boolean inverseMode) {
		this.inverseMode = inverseMode;
	}
	
	public boolean isInverseMode() {
		return this.inverseMode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setParserMapping(String parserMapping) {
		this.parserMapping = parserMapping;
	}

	public String getParserMapping() {
		return parserMapping;
	}
	
}
