package velvilor.gui.gui.editing;

import velvilor.gui.gui.Criterium;

/**
 * Editable TextField cell of a Criterium column.
 */
public class EditingVbeta extends EditingCell<Criterium>
{
}
