package velvilor.gui.gui.editing;

import velvilor.electre.Category;

/**
 * Editable TextField cell of a Category column.
 */
public class EditingCategoryName extends EditingCell<Category>
{
}
