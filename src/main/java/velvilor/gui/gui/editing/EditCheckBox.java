package velvilor.gui.gui.editing;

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
    checkBox.setOnAction(event -> {
      startEdit();
      commitEdit(checkBox.isSelected());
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
      // The box can be clicked only in an editable table
      checkBox.setDisable(getTableView() == null || !getTableView().isEditable());
      setGraphic(checkBox);
    }
  }
}
