/*
 * Holds a named profile with an id and per-criterion arrays of values, indifference, preference
 * and veto thresholds, along with veto flags and a mapping string. Each constructor fills only the
 * fields it takes and leaves the rest null. The accessors store and return the given references
 * without copying them.
 */
package velvilor.electre;

public class Profile {

    // Attributes

    Integer id;
    String name;
    Double[] values;
    Double[] indifference;
    Double[] preference;
    Double[] veto;
    /**
     * Null unless it is given to the seven-argument constructor or to setUseVeto.
     */
    boolean[] useVeto;
    String parserMapping;

    // Constructor

    public Profile(
            Integer inputId,
            String inputName,
            Double[] inputValues,
            Double[] inputIndifference,
            Double[] inputPreference,
            Double[] inputVeto) {

        id = inputId;
        name = inputName;
        values = inputValues;
        indifference = inputIndifference;
        preference = inputPreference;
        veto = inputVeto;
    }

    /**
     * Same as the six-argument constructor, with the veto flags added.
     */
    public Profile(
            Integer inputId,
            String inputName,
            Double[] inputValues,
            Double[] inputIndifference,
            Double[] inputPreference,
            Double[] inputVeto,
            boolean[] inputUseVeto) {

        id = inputId;
        name = inputName;
        values = inputValues;
        indifference = inputIndifference;
        preference = inputPreference;
        veto = inputVeto;
        useVeto = inputUseVeto;
    }

    /**
     * Leaves every array and the mapping null.
     */
    public Profile(Integer inputId, String inputName) {

        id = inputId;
        name = inputName;

    }

    /**
     * Sets only id, name and parserMapping; every array stays null.
     */
    public Profile(Integer inputId, String inputName, String inputParserMapping) {

        id = inputId;
        name = inputName;
        parserMapping = inputParserMapping;

    }

    // Setters and getters

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValues(Double[] values) {
        this.values = values;
    }

    /**
     * Returns the stored array itself, so changes made through it affect this profile.
     */
    public Double[] getValues() {
        return values;
    }

    public void setIndifference(Double[] indifference) {
        this.indifference = indifference;
    }

    public Double[] getIndifference() {
        return indifference;
    }

    public void setPreference(Double[] preference) {
        this.preference = preference;
    }

    public Double[] getPreference() {
        return preference;
    }

    public void setVeto(Double[] veto) {
        this.veto = veto;
    }

    public Double[] getVeto() {
        return veto;
    }

    public void setUseVeto(boolean[] useVeto) {
        this.useVeto = useVeto;
    }

    public boolean[] getUseVeto() {
        return useVeto;
    }

    public void setParserMapping(String parserMapping) {
        this.parserMapping = parserMapping;
    }

    public String getParserMapping() {
        return parserMapping;
    }

}
