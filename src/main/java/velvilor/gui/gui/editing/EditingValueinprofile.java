package velvilor.gui.gui.editing;

import velvilor.gui.gui.ProfileGui;

import java.util.Arrays;

import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

/**
 * Class used to initialize editable TextField in TableView.
 */

public class EditingValueinprofile extends TableCell<ProfileGui, String>
{
  private TextField textField;

  @Override
  public void startEdit()
  {
    super.startEdit();
    // A new field for each edit, so it writes into the row and column being edited now
    createTextField();
    setGraphic(textField);
    setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
    textField.selectAll();
  }

  @Override
  public void cancelEdit()
  {
    super.cancelEdit();

    // Any item that does not parse as a number, other than the "-" placeholder, is shown as "N/A"
    // after cancelling.
    if (!isNumeric(getItem()) && !getItem().equals("-"))
    {
      setText("N/A");
      setContentDisplay(ContentDisplay.TEXT_ONLY);
    }
    else
          {
            setText(String.valueOf(getItem()));
            setContentDisplay(ContentDisplay.TEXT_ONLY);
          }
  }
  @Override
  public void updateItem(String item, boolean empty)
  {
    super.updateItem(item, empty);
    if (empty)
    {
      setText(null);
      setGraphic(null);
    }
    else if ((!item.equals("-"))&&((item.equals("N/A"))||(!isNumeric(item))))
    {
      setStyle("-fx-background-color: #ff8b87");
      setText("N/A");
      cancelEdit();
    }
    else
    {
      setStyle(null);
        if (isEditing())
        {
          if (textField != null)
          {
            textField.setText(getString());
          }
          setGraphic(textField);
          setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        }
        else
        {
          setText(getString());
          setContentDisplay(ContentDisplay.TEXT_ONLY);
        }
    }
  }

  public void commitEditMine(String value, ProfileGui profileGui, int index)
  {
    super.commitEdit(value);
    setGraphic(null);
    System.out.println(value+" z edycji");
    System.out.println(index);
    System.out.println(Arrays.toString(profileGui.getValues().toArray()) +" Lista");
    System.out.println(profileGui.getXvalue(index) +" PRZED");
    profileGui.setXvalue(index,value);
    System.out.println(profileGui.getXvalue(index) +" PO");
    // The stored value keeps the comma as typed; only the shown text uses a dot.
    setText(value.replace(",", "."));
    getTableView().refresh();
  }

  private void createTextField()
  {
    // This is built at each edit, so the row and index captured here are those of that edit.
    textField = new TextField(getString());
    ProfileGui profileToUpdate = getTableRow().getItem();
    // The index comes from the first selected cell, which is assumed to be the cell being edited.
    TablePosition firstCell = getTableView().getSelectionModel().getSelectedCells().get(0);
    // Four table columns map to one list index, e.g. columns 4 to 7 give 0 and column 8 gives 1.
    int index = firstCell.getColumn()/4-1; //HARDCODED MUST MODIFY IF ADDING COLUMNS
    System.out.println(index+" index w edicie");
    textField.setMinWidth(this.getWidth() - this.getGraphicTextGap() * 2);

    //LOST FOCUS
    textField.focusedProperty().addListener((obs, wasFocused, isNowFocused) -> {
      if (!isNowFocused && isEditing()){
        commitEditMine(textField.getText(), profileToUpdate, index);
      }
    });
    //PUSHED ESC OR ENTER
    textField.setOnKeyPressed(t -> {
      if (t.getCode() == KeyCode.ESCAPE) {
        cancelEdit();
      } else if (t.getCode() == KeyCode.ENTER) {
        commitEditMine(textField.getText(), profileToUpdate, index);
      }
    });
  }

  private String getString()
  {
    // A null item becomes the empty string.
    return getItem() == null ? "" : getItem().replace(",",".");
  }
  /**
   * A comma is accepted as the decimal separator, so "2,5" parses as 2.5. Anything
   * Double.parseDouble accepts, such as "1e3", counts as numeric.
   */
  public static boolean isNumeric(String strNum)
  {
    boolean numeric = true;
    try
    {
      Double.parseDouble(strNum.replace(',','.'));
    }
    catch (NumberFormatException e)
    {
      numeric = false;
    }
    return numeric;
  }
}
