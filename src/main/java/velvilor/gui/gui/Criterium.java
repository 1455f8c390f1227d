/*
 * Holds one criterium as JavaFX properties: name, weight, the palfa, pbeta, qalfa, qbeta, valfa
 * and vbeta values, description and preference type as strings, and the useVeto, inverseMode and
 * useThisCrit flags as booleans. Each property has get, set and xxxProperty accessors in the
 * JavaFX bean naming pattern, so UI controls can bind to a property or look it up by name and see
 * edits at once. The constructors differ only in which values they take and which defaults they
 * fill in. The index and inputParserMapping values are plain fields outside the property set.
 */
package velvilor.gui.gui;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;

public class Criterium {
 
	/**
	 * Numeric-looking values are kept as text, and nothing in this class parses or checks them, so
	 * any string is accepted, including an empty one.
	 */
	private SimpleStringProperty name;
	private SimpleStringProperty weight;

	private SimpleStringProperty palfa ;
	private SimpleStringProperty pbeta ;
	private SimpleStringProperty qalfa ;
	private SimpleStringProperty qbeta ;
	private SimpleStringProperty valfa ;
	private SimpleStringProperty vbeta ;
	private SimpleStringProperty description ;
	private SimpleStringProperty preferenceType;
	private SimpleBooleanProperty useVeto ;
	private SimpleBooleanProperty inverseMode ;
	private SimpleBooleanProperty useThisCrit ;
        
        /**
         * These two plain fields have no properties. They stay null after the first three
         * constructors and are filled only by the two index constructors or by the setters.
         */
        String inputParserMapping;
        Integer index;
        
	/**
	 * Takes every property value, and it is the only constructor that lets inverseMode start true.
	 */
	public Criterium(boolean useStatus, String TName, String TWeight, 
			String Palfa, String Pbeta, 
			String Qalfa, String Qbeta, 
			String Valfa, String Vbeta,
			String Description, String PreferenceType, boolean UseVeto, boolean InverseMode) {
		  
		useThisCrit = new SimpleBooleanProperty (useStatus);
		name = new SimpleStringProperty (TName);
		weight = new SimpleStringProperty (TWeight);
		palfa 	= new SimpleStringProperty (Palfa);
		pbeta 	= new SimpleStringProperty (Pbeta);
		qalfa 	= new SimpleStringProperty (Qalfa);
		qbeta = new SimpleStringProperty(Qbeta);
		valfa = new SimpleStringProperty(Valfa);
		vbeta = new SimpleStringProperty(Vbeta);
		description = new SimpleStringProperty(Description);
		preferenceType = new SimpleStringProperty(PreferenceType);
		useVeto 	= new SimpleBooleanProperty (UseVeto);
		inverseMode = new SimpleBooleanProperty (InverseMode);
	}
	
	/**
	 * Fills the six palfa to vbeta values with "0" and the description with an empty string, and
	 * turns inverseMode off.
	 */
	public Criterium(boolean useStatus, String TName, String TWeight, String PreferenceType, boolean UseVeto) {
		  
		useThisCrit = new SimpleBooleanProperty (useStatus);
		name = new SimpleStringProperty (TName);
		preferenceType = new SimpleStringProperty (PreferenceType);
                
		palfa 	= new SimpleStringProperty ("0");
		pbeta 	= new SimpleStringProperty ("0");
		qalfa 	= new SimpleStringProperty ("0");
		qbeta = new SimpleStringProperty("0");
		valfa = new SimpleStringProperty("0");
		vbeta = new SimpleStringProperty("0");
		description = new SimpleStringProperty("");
                
		weight = new SimpleStringProperty(TWeight);
		useVeto 	= new SimpleBooleanProperty(UseVeto);
		inverseMode = new SimpleBooleanProperty (false);
	}
        
        /**
         * Uses the same defaults as the constructor above, and also sets weight to "1", turns veto
         * off and puts the criterium in use.
         */
        public Criterium(String TName, String PreferenceType) {
		  
		useThisCrit = new SimpleBooleanProperty (true);
		name = new SimpleStringProperty (TName);
		preferenceType = new SimpleStringProperty (PreferenceType);
                
		palfa 	= new SimpleStringProperty ("0");
		pbeta 	= new SimpleStringProperty ("0");
		qalfa 	= new SimpleStringProperty ("0");
		qbeta = new SimpleStringProperty("0");
		valfa = new SimpleStringProperty("0");
		vbeta = new SimpleStringProperty("0");
		description = new SimpleStringProperty("");
                
		weight = new SimpleStringProperty("1");
		useVeto 	= new SimpleBooleanProperty(false);
		inverseMode = new SimpleBooleanProperty (false);
	}
        
        /**
         * Unlike the earlier constructors, this one starts weight and all six palfa to vbeta
         * values empty rather than "0", so readers must expect empty strings. The criterium starts
         * in use, with veto and inverseMode off.
         */
        public Criterium(Integer index, String TName, String PreferenceType, String InputMapping) {
		  
		useThisCrit = new SimpleBooleanProperty (true);
                this.index = index;
		name = new SimpleStringProperty (TName);
		preferenceType = new SimpleStringProperty (PreferenceType);
                inputParserMapping = InputMapping;
		weight = new SimpleStringProperty("");
		palfa 	= new SimpleStringProperty ("");
		pbeta 	= new SimpleStringProperty ("");
		qalfa 	= new SimpleStringProperty ("");
		qbeta = new SimpleStringProperty("");
		valfa = new SimpleStringProperty("");
		vbeta = new SimpleStringProperty("");
		description = new SimpleStringProperty("");
		useVeto 	= new SimpleBooleanProperty(false);
		inverseMode = new SimpleBooleanProperty (false);
	}
        
        /**
         * Same as the constructor above, except that inputParserMapping is set to an empty string
         * instead of a given value.
         */
        public Criterium(Integer index, String TName, String PreferenceType) {
		  
		useThisCrit = new SimpleBooleanProperty (true);
                this.index = index;
		name = new SimpleStringProperty (TName);
		preferenceType = new SimpleStringProperty (PreferenceType);
                inputParserMapping = "";
		weight = new SimpleStringProperty("");
		palfa 	= new SimpleStringProperty ("");
		pbeta 	= new SimpleStringProperty ("");
		qalfa 	= new SimpleStringProperty ("");
		qbeta = new SimpleStringProperty("");
		valfa = new SimpleStringProperty("");
		vbeta = new SimpleStringProperty("");
		description = new SimpleStringProperty("");
		useVeto 	= new SimpleBooleanProperty(false);
		inverseMode = new SimpleBooleanProperty (false);
	}
        

    
	/**
	 * Returns the preference type exactly as it was given; this class does not check it against
	 * any set of allowed values.
	 */
	public String getPreferenceType() {
		return preferenceType.get();
	}

	public SimpleStringProperty preferenceTypeProperty() {
		return preferenceType;
	}

	public void setPreferenceType(String preferenceType) {
		this.preferenceType.set(preferenceType);
	}
	
	public String getName() {
		return name.get();
	}
 
	public SimpleStringProperty nameProperty() {
		return name;
	}
 
	public void setName(String Name) {
		this.name.set(Name);
	}
 
	public String getPalfa() {
		return palfa.get();
	}
 
	public SimpleStringProperty palfaProperty() {
		return palfa;
	}
 
	public void setPalfa(String Palfa) {
		this.palfa.set(Palfa);
	}
 
	public String getPbeta() {
		return pbeta.get();
	}
 
	public SimpleStringProperty pbetaProperty() {
		return pbeta;
	}
 
	public void setPbeta(String Pbeta) {
		this.pbeta.set(Pbeta);
	}
 
	public String getQalfa() {
		return qalfa.get();
	}
 
	public SimpleStringProperty qalfaProperty() {
		return qalfa;
	}
 
	public void setQalfa(String Qalfa) {
		this.qalfa.set(Qalfa);
	}
 
	public String getQbeta() {
		return qbeta.get();
	}
 
	public SimpleStringProperty qbetaProperty() {
		return qbeta;
	}
 
	public void setQbeta(String Qbeta) {
		this.qbeta.set(Qbeta);
	}
 
	public String getValfa() {
		return valfa.get();
	}
 
	public SimpleStringProperty valfaProperty() {
		return valfa;
	}
 
	public void setValfa(String Valfa) {
		this.valfa.set(Valfa);
	}
 
	public String getVbeta() {
		return vbeta.get();
	}
 
	public SimpleStringProperty vbetaProperty() {
		return vbeta;
	}
 
	public void setVbeta(String Vbeta) {
		this.vbeta.set(Vbeta);
	}
 
	public String getDescription() {
		return description.get();
	}
 
	public SimpleStringProperty descriptionProperty() {
		return description;
	}
 
	public void setDescription(String Description) {
		this.description.set(Description);
	}
        
        /**
         * Returns null when the object came from one of the first three constructors and
         * setInputParserMapping was never called.
         */
        public String getInputParserMapping() {
		return inputParserMapping;
	}

	public String getWeight() {
		return weight.get();
	}
 
	/**
	 * Returns the same property object as weightProperty, so either one can be used for binding.
	 */
	public SimpleStringProperty weight() {
		return weight;
	}
 
	public void setWeight(String Weight) {
		this.weight.set(Weight);
	}

        /**
         * Null unless set by an index constructor or setIndex, in which case unboxing it to int
         * throws a NullPointerException.
         */
        public Integer getIndex() {
            return index;
        }
	
	
	public SimpleStringProperty weightProperty() {
		return weight;
	}
	
	public boolean isUseVeto() {
		return useVeto.get();
	}
	 
	public SimpleBooleanProperty useVetoProperty() {
		return useVeto;
	}
	 
	public void setUseVeto (boolean UseVetoStatus) {
		this.useVeto.set(UseVetoStatus);
	}

	public boolean isInverseMode() {
		return inverseMode.get();
	}
	 
	public SimpleBooleanProperty inverseModeProperty() {
		return inverseMode;
	}
	 
	public void setInverseMode (boolean InverseMode) {
		this.inverseMode.set(InverseMode);
	}

        public void setInputParserMapping(String inputParserMapping) {
            this.inputParserMapping = inputParserMapping;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
        
	/**
	 * The first two constructors take this flag from their useStatus argument, and every other
	 * constructor starts it true.
	 */
	public boolean isUseThisCrit() {
		return useThisCrit.get();
	}

	public SimpleBooleanProperty useThisCritProperty() {
		return useThisCrit;
	}

	public void setUseThisCrit(boolean useThisCrit) {
		this.useThisCrit.set(useThisCrit);
	}
	
}
