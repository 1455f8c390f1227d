package velvilor.gui.gui.editing;

import javafx.beans.binding.Bindings;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableCell;

/**
 * Class used to initialize editable CheckBox in TableView. A click commits the new value to the
 * column's edit commit handler.
 */
public class EditCheckBox<S> extends TableCell<S, Boolean>
{
  private CheckBox checkBox = new CheckBox();

  public EditCheckBox()
  {
    // The box can be clicked only in an editable table
    checkBox.disableProperty().bind(Bindings.selectBoolean(tableViewProperty(), "editable").not());
    checkBox.setOnAction(event -> {
      // Taken first, because starting the edit redraws the cell with the old item
      Boolean value = checkBox.isSelected();
      startEdit();
      commitEdit(value);
    });
  }

  @Override
  public void updateItem(Boolean item, boolean empty)
  {
    super.updateItem(item, empty);
    setText(null);
    if (empty || item == null)
    {
      setGraphic(null);
    }
    else
    {
      checkBox.setSelected(item);
      setGraphic(checkBox);
    }
  }
}
