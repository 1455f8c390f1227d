package velvilor.gui.gui.editing;

import velvilor.gui.gui.Criterium;

import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TableCell;
import javafx.scene.input.KeyCode;

/**
 * Class used to initialize editable ChoiceBox (COST/GAIN) in TableView.
 */
public class EditingChoice extends TableCell<Criterium, String>
{

  /**
   * The order is relied on: index 0 is COST and index 1 is GAIN, which startEdit selects by
   * position.
   */
  private ChoiceBox<String> choiceBox = new ChoiceBox<String>(
      FXCollections.observableArrayList(
          "COST", "GAIN"
      ));
  public EditingChoice() {

    // A selection change does not commit at once. The chosen value is committed into the edited
    // row when the box loses focus during the edit, and Escape cancels instead.
    choiceBox.focusedProperty().addListener((obs, wasFocused, isNowFocused) -> {
      if (!isNowFocused && isEditing()){
        commitEditMine(choiceBox.getValue(), getTableRow().getItem());
      }
    });
    choiceBox.setOnKeyPressed(t -> {
      if (t.getCode() == KeyCode.ESCAPE) {
        cancelEdit();
      }
    });
  }

  @Override
  public void cancelEdit() {
    super.cancelEdit();
    setGraphic(null);
    setText(getItem());
  }

  /**
   * Besides committing, this writes the choice straight into the given Criterium and shows the
   * text in place of the box.
   */
  public void commitEditMine(String value, Criterium crit) {
    super.commitEdit(value);
    setGraphic(null);
    crit.setPreferenceType(value);
    setText(value);
  }

  @Override
  public void startEdit() {
    super.startEdit();
    // Any preference type other than "COST" selects GAIN.
    if (getTableRow().getItem().getPreferenceType().equals("COST"))
    {
      choiceBox.getSelectionModel().select(0);
    }
    else{
      choiceBox.getSelectionModel().select(1);
    }
    String value = getItem();
    // The box is shown only for a non-null item; otherwise the cell stays in text mode.
    if (value != null) {
      setGraphic(choiceBox);
      setText(null);
    }
  }

  @Override
  protected void updateItem(String item, boolean empty) {
    super.updateItem(item, empty);

    if (item == null || empty) {
      setText(null);
      choiceBox.getSelectionModel().select(choiceBox.getSelectionModel().getSelectedIndex());
    } else {
      setText(item);
      choiceBox.getSelectionModel().select(choiceBox.getSelectionModel().getSelectedIndex());
    }
  }
}
