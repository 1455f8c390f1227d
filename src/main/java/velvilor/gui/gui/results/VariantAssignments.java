/*
 * Holds one result row: a variant's name together with an optimistic and a pessimistic assignment.
 * Each value is kept as text in a private JavaFX string property and is read or replaced only
 * through plain getters and setters.
 */
package velvilor.gui.gui.results;

import velvilor.gui.gui.Variant;

import javafx.beans.property.SimpleStringProperty;

public class VariantAssignments {
    private SimpleStringProperty variantName;
    private SimpleStringProperty optimisticAssignment;
    private SimpleStringProperty pessimisticAssignment;

    /**
     * The name is copied from the variant once, so later renaming of that Variant does not reach
     * this row. A null variant throws a NullPointerException here.
     */
    public VariantAssignments(Variant variant, String optimistic, String pessimistic) {
        this.variantName = new SimpleStringProperty(variant.getName());
        this.optimisticAssignment = new SimpleStringProperty(optimistic);
        this.pessimisticAssignment = new SimpleStringProperty(pessimistic);
    }

    public String getVariantName() {
        return variantName.get();
    }

    public void setVariantName(String variantName) {
        this.variantName.set(variantName);
    }

    public String getOptimisticAssignment() {
        return optimisticAssignment.get();
    }

    public void setOptimisticAssignment(String optimisticAssignment) {
        this.optimisticAssignment.set(optimisticAssignment);
    }

    public String getPessimisticAssignment() {
        return pessimisticAssignment.get();
    }

    public void setPessimisticAssignment(String pessimisticAssignment) {
        this.pessimisticAssignment.set(pessimisticAssignment);
    }
}
