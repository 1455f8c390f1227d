/*
 * Edits a criterion's preference type in a table cell by swapping its text for a two-entry choice
 * box. startEdit preselects the entry matching the row's current type and shows the box, and the
 * selection listener commits a new pick. commitEdit writes the label into the row's Criterium
 * before showing it as text again, while cancelEdit shows the old item.
 */
package velvilor.gui.gui.editing;

import velvilor.gui.gui.Criterium;

import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TableCell;

/**
 * Polish translation of EditingChoice.
 */
public class EditingChoicePL extends TableCell<Criterium, String>
{

  private ChoiceBox<String> choiceBox = new ChoiceBox<String>(
      FXCollections.observableArrayList(
          "KOSZT", "ZYSK"
      ));

  public EditingChoicePL() {
    // A selection change in the shown box commits at once. The select call in startEdit comes
    // before the box is shown, so it does not commit.
    choiceBox.getSelectionModel().selectedIndexProperty().addListener(
        (
            ObservableValue<? extends Number> obs,
            Number oldValue,
            Number newValue) ->
        {
          // Index 0 maps to "KOSZT" and index 1 maps to "ZYSK".
          String value = choiceBox.getItems().get(newValue.intValue());
          if (isEditing() && getGraphic() == choiceBox) {
            commitEdit(value);
          }
        });
  }

  @Override
  public void cancelEdit() {
    super.cancelEdit();
    setGraphic(null);
    setText(getItem());
  }

  @Override
  public void commitEdit(String value) {
    super.commitEdit(value);
    setGraphic(null);
    this.getTableRow().getItem().setPreferenceType(value);
    setText(value);
  }

  @Override
  public void startEdit() {
    super.startEdit();
    // Any type other than "KOSZT", such as "ZYSK", preselects index 1.
    if (this.getTableRow().getItem().getPreferenceType().equals("KOSZT")) {
      choiceBox.getSelectionModel().select(0);
    } else {
      choiceBox.getSelectionModel().select(1);
    }
    String value = getItem();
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
      // Selecting the already selected index leaves selectedIndex unchanged, so the listener does
      // not fire.
      choiceBox.getSelectionModel().select(choiceBox.getSelectionModel().getSelectedIndex());
    } else {
      setText(item);
      choiceBox.getSelectionModel().select(choiceBox.getSelectionModel().getSelectedIndex());
    }
  }
}
