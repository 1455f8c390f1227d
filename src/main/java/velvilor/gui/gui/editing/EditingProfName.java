package velvilor.gui.gui.editing;

import velvilor.gui.gui.ProfileGui;

/**
 * Editable TextField cell of a ProfileGui column.
 */
public class EditingProfName extends EditingCell<ProfileGui>
{
}
