package com.cynedor;

import java.util.EventListener;

/**
An event listener interface that handles selection changes.
 */
public interface SelectionListener extends EventListener
{

	/**
	 * event handler for a record that has been selected.
	 
	 @param selectedRecord of interest
	 */
	public void onRecordSelected(Record selectedRecord);

}
