package velvilor.electre;

/**
 * An action (alternative) with one value per criterion. The values array is stored by reference
 * as passed in and is indexed by Criterion index.
 */
public class Action {

    // Attributes

    Integer id;
    String name;
    Double[] values;

    // Constructor

    public Action(Integer inputId, String inputName, Double[] inputValues) {

        id = inputId;
        name = inputName;
        values = inputValues;

    }

    // Setters and getters

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setValues(Double[] values) {
        this.values = values;
    }

    public Double[] getValues() {
        return values;
    }

}
