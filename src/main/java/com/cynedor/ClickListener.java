package com.cynedor;

import java.util.EventListener;

/**
 * Listener of clicks on a selectable cell of the result table.
 */
public interface ClickListener extends EventListener {
	void onCellEvent(CellEvent event);
}
