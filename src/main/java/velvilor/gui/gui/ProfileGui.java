/*
 * Holds one table row for a profile: a name plus four lists of strings (values, indifference,
 * preference, veto), each wrapped in a JavaFX property so table columns can bind through the
 * Property accessors. The indexed setX, getX and removeX methods change the list inside a property
 * in place rather than replacing it, so the property gets no new value and fires no change event.
 * Each indexed getX returns a new SimpleStringProperty holding the element at call time, so
 * changing that property does not write back into the list.
 */
package velvilor.gui.gui;

import java.util.ArrayList;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;

/**
 * Additional class used only to build list with data in GUI response.
 */
public class ProfileGui
{
  private SimpleStringProperty name;
  private SimpleObjectProperty<ArrayList<String>> values;
  private SimpleObjectProperty<ArrayList<String>> indifference;
  private SimpleObjectProperty<ArrayList<String>> preference;
  private SimpleObjectProperty<ArrayList<String>> veto;

  /**
   * Leaves all four lists null, so every indexed method throws NullPointerException until the
   * matching setter supplies a list.
   */
  public ProfileGui() {
    this.name = new SimpleStringProperty("");
    this.values = new SimpleObjectProperty<>();
    this.indifference = new SimpleObjectProperty<>();
    this.preference = new SimpleObjectProperty<>();
    this.veto = new SimpleObjectProperty<>();
  }

  /**
   * The given lists are wrapped, not copied, so the caller and this row share them and in-place
   * edits show in both.
   */
  public ProfileGui(String inputName,
                    ArrayList<String> inputValues,
                    ArrayList<String> inputIndifference,
                    ArrayList<String> inputPreference,
                    ArrayList<String> inputVeto)
  {
    this.name = new SimpleStringProperty(inputName);
    this.values = new SimpleObjectProperty<>(inputValues);
    this.indifference = new SimpleObjectProperty<>(inputIndifference);
    this.preference = new SimpleObjectProperty<>(inputPreference);
    this.veto = new SimpleObjectProperty<>(inputVeto);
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

  public ArrayList<String> getValues() {
    return values.get();
  }

  public SimpleObjectProperty<ArrayList<String>> valuesProperty() {
    return values;
  }

  public void setValues(ArrayList<String> values) {
    this.values.set(values);
  }

  public ArrayList<String> getIndifference() {
    return indifference.get();
  }

  public SimpleObjectProperty<ArrayList<String>> indifferenceProperty() {
    return indifference;
  }

  public void setIndifference(ArrayList<String> indifference) {
    this.indifference.set(indifference);
  }

  public ArrayList<String> getPreference() {
    return preference.get();
  }

  public SimpleObjectProperty<ArrayList<String>> preferenceProperty() {
    return preference;
  }

  public void setPreference(ArrayList<String> preference) {
    this.preference.set(preference);
  }

  public ArrayList<String> getVeto() {
    return veto.get();
  }

  public SimpleObjectProperty<ArrayList<String>> vetoProperty() {
    return veto;
  }

  public void setVeto(ArrayList<String> veto) {
    this.veto.set(veto);
  }

  public void setXvalue(int index, String newValue) {
     // Index must lie from 0 to size minus one, or ArrayList throws IndexOutOfBoundsException.
     values.get().set(index, newValue);
  }

  public SimpleStringProperty getXvalue(int index)
  {
    // Reads the element and wraps it in a new, unbound property, so a view gets a snapshot of the
    // value at call time.
    String x = values.get().get(index);
    return new SimpleStringProperty(x);
  }

  public void setXindifference(int index, String newValue) {
    indifference.get().set(index, newValue);
  }

  public SimpleStringProperty getXindifference(int index)
  {
    String x = indifference.get().get(index);
    return new SimpleStringProperty(x);
  }

  public void setXpreference(int index, String newValue) {
    preference.get().set(index, newValue);
  }

  public SimpleStringProperty getXpreference(int index)
  {
    String x = preference.get().get(index);
    return new SimpleStringProperty(x);
  }

  public void setXveto(int index, String newValue) {
    veto.get().set(index, newValue);
  }

  public SimpleStringProperty getXveto(int index)
  {
    String x = veto.get().get(index);
    return new SimpleStringProperty(x);
  }

  public void removeXvalue(int index) {
    // Removes from values only; later elements shift left, e.g. removing index 1 from [a, b, c]
    // gives [a, c], while the other three lists keep their length.
    values.get().remove(index);
  }
  public void removeXindifference(int index) {
    indifference.get().remove(index);
  }
  public void removeXpreference(int index) {
    preference.get().remove(index);
  }
  public void removeXveto(int index) {
    veto.get().remove(index);
  }
}
