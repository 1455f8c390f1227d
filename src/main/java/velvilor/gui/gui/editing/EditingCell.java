package velvilor.gui.gui.editing;

import javafx.scene.control.TableCell;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

/**
 * Class used to initialize editable TextField in TableView. The typed text is handed to the
 * column's edit commit handler, which checks it and writes it to the row item.
 */
public class EditingCell<S> extends TableCell<S, String>
{
  private TextField textField;

  @Override
  public void startEdit()
  {
    super.startEdit();
    // The edit does not start when the table or the column is not editable
    if (!isEditing())
    {
      return;
    }
    if (textField == null)
    {
      createTextField();
    }
    textField.setText(getItem());
    setText(null);
    setGraphic(textField);
    textField.requestFocus();
    textField.selectAll();
  }

  @Override
  public void cancelEdit()
  {
    super.cancelEdit();
    setText(getItem());
    setGraphic(null);
  }

  /**
   * Always shows the current item, so a refresh of the table undoes a rejected edit.
   */
  @Override
  public void updateItem(String item, boolean empty)
  {
    super.updateItem(item, empty);
    if (empty)
    {
      setText(null);
      setGraphic(null);
    }
    else if (isEditing() && textField != null)
    {
      textField.setText(item);
      setText(null);
      setGraphic(textField);
    }
    else
    {
      setText(item);
      setGraphic(null);
    }
  }

  private void createTextField()
  {
    textField = new TextField();
    textField.setMinWidth(this.getWidth() - this.getGraphicTextGap() * 2);
    //LOST FOCUS
    textField.focusedProperty().addListener((obs, wasFocused, isNowFocused) -> {
      if (!isNowFocused && isEditing())
      {
        commitEdit(textField.getText());
      }
    });
    //PUSHED ENTER
    textField.setOnAction(t -> commitEdit(textField.getText()));
    //PUSHED ESC
    textField.setOnKeyPressed(t -> {
      if (t.getCode() == KeyCode.ESCAPE)
      {
        cancelEdit();
      }
    });
  }
}
