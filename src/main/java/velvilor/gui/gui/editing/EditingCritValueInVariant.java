package velvilor.gui.gui.editing;

import velvilor.gui.gui.Variant;

/**
 * Editable TextField cell of a Variant column.
 */
public class EditingCritValueInVariant extends EditingCell<Variant>
{
}
