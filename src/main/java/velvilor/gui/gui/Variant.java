/*
 * Holds one table row for a variant: a name and a list of criterion strings in JavaFX properties
 * for binding, plus a plain color field and an optional description property. The indexed methods
 * read, replace or remove list elements in place, so the criteriums property keeps the same list
 * and fires no change.
 */
package velvilor.gui.gui;

import java.util.ArrayList;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.paint.Color;

/**
 * Additional class used only to build list of variants in GUI response.
 *
 */
public class Variant
{
  private Color color;
  private SimpleStringProperty name;
  private SimpleObjectProperty<ArrayList<String>> criteriums;
  private SimpleObjectProperty description;

  /**
   * The color and description stay null here, as does the criteriums list, so indexed methods
   * throw NullPointerException until setCriteriums is called.
   */
  public Variant() {
    name = new SimpleStringProperty("");
    criteriums = new SimpleObjectProperty<>();
  }

  public Variant(String name, ArrayList<String> criteriums) {
    this.name = new SimpleStringProperty(name);
    this.criteriums = new SimpleObjectProperty<>(criteriums);
  }
  
  public Variant(String name, ArrayList<String> criteriums, String description) {
    this.name = new SimpleStringProperty(name);
    this.criteriums = new SimpleObjectProperty<>(criteriums);
    this.description = new SimpleObjectProperty<>(description);
  }

  public String getName() {
    return name.get();
  }

  public SimpleStringProperty nameProperty() {
    return name;
  }

  public void setName(String name) {
    this.name.set(name);
  }

  public ArrayList<String> getCriteriums() {
    return criteriums.get();
  }

  public SimpleObjectProperty<ArrayList<String>> criteriumsProperty() {
    return criteriums;
  }

  public void setCriteriums(ArrayList<String> criteriums) {
    this.criteriums.set(criteriums);
  }
  public void setXcriterium(int index, String newValue) {
    criteriums.get().set(index, newValue);
  }

  public SimpleStringProperty getXcriterium(int index)
  {
    String x = criteriums.get().get(index);
    return new SimpleStringProperty(x);
  }

  public void removeXcriterium(int index) {
    criteriums.get().remove(index);
  }

  /**
   * Color is a plain field, not a property, so setColor notifies no bound view.
   */
  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }
}
