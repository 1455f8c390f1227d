package velvilor.electre;

/**
 * A sorting category identified by id and name. Only the six-argument constructor sets the bound
 * profile ids and the two flags. The other constructors leave them null.
 */
public class Category {
	/**
	 * Defines category.
	 */
	
	Integer id;
	String name;
	Integer upperBoundProfileId;
	Integer lowerBoundProfileId;
	Boolean upperBoundCategory;
	Boolean lowerBoundCategory;
	String parserMapping;
	
	/**
	 * Constructor.
	 * @param id category id
	 * @param name category name
	 * @param upperBoundProfileId category's upper bound profile id
	 * @param lowerBoundProfileId category's lower bound profile id
	 * @param upperBoundCategory is category a highest category
	 * @param lowerBoundCategory is category a least category
	 */
	public Category(Integer id, String name,
			Integer upperBoundProfileId, Integer lowerBoundProfileId,
			Boolean upperBoundCategory, Boolean lowerBoundCategory) {
		this.id = id;
		this.name = name;
		this.upperBoundProfileId = upperBoundProfileId;
		this.lowerBoundProfileId = lowerBoundProfileId;
		this.upperBoundCategory = upperBoundCategory;
		this.lowerBoundCategory = lowerBoundCategory;
	}
	
	/**
	 * Constructor.
	 * @param id category id
	 * @param name category name
	 */
	public Category(Integer id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Constructor.
	 * @param id category id
	 * @param name category name
	 * @param parserMapping category's parser mapping
	 */
	public Category(Integer id, String name, String parserMapping) {
		this.id = id;
		this.name = name;
		this.parserMapping = parserMapping;
	}

	/**
	 * Returns category id.
	 * @return category id
	 */
	public Integer getId() {
		return this.id;
	}
	
	/**
	 * Sets category id.
	 * @param id category id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * Returns category name.
	 * @return category name
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets category name.
	 * @param name category name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns id of upper bound profile.
	 * @return upper bound profile id 
	 */
	public Integer getUpperBoundProfileId() {
		return this.upperBoundProfileId;
	}
	
	/**
	 * Sets id of upper bound profile.
	 * @param upperBoundProfileId upper bound profile id
	 */
	public void setUpperBoundProfileId(Integer upperBoundProfileId) {
		this.upperBoundProfileId = upperBoundProfileId;
	}
	
	/**
	 * Returns id of lower bound profile.
	 * @return lower bound profile id
	 */
	public Integer getLowerBoundProfileId() {
		return this.lowerBoundProfileId;
	}
	
	/**
	 * Sets id of lower bound profile.
	 * @param lowerBoundProfileId lower bound profile id
	 */
	public void setLowerBoundProfileId(Integer lowerBoundProfileId) {
		this.lowerBoundProfileId = lowerBoundProfileId;
	}
	
	/**
	 * States if category is the highest category.
	 * @return true if category is the highest category, false otherwise
	 */
	public Boolean getUpperBoundCategory() {
		return this.upperBoundCategory;
	}
	
	/**
	 * Sets if category is the highest category.
	 * @param upperBoundCategory is category the highest category
	 */
	public void setUpperBoundCategory(Boolean upperBoundCategory) {
		this.upperBoundCategory = upperBoundCategory;
	}
	
	/**
	 * States if category is the least category.
	 * @return true if category is the least category, false otherwise
	 */
	public Boolean getLowerBoundCategory() {
		return this.lowerBoundCategory;
	}
	
	/**
	 * Sets if category is the least category.
	 * @param lowerBoundCategory is category the least category
	 */
	public void setLowerBoundCategory(Boolean lowerBoundCategory) {
		this.lowerBoundCategory = lowerBoundCategory;
	}

	/**
	 * Only this setter and the three-argument constructor set parserMapping. Otherwise it is null.
	 */
	public void setParserMapping(String parserMapping) {
		this.parserMapping = parserMapping;
	}

	public String getParserMapping() {
		return this.parserMapping;
	}
	
}
