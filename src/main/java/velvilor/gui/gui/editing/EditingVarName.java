package velvilor.gui.gui.editing;

import velvilor.gui.gui.Variant;

/**
 * Editable TextField cell of a Variant column.
 */
public class EditingVarName extends EditingCell<Variant>
{
}
