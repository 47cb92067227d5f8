package com.cynedor;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

public class ClickableResultTable extends ResultTableBase
{

	private RecordSource recordSource;
	private Vector clickListeners;
	private Vector selectableColumns;
	private int activeColumn;
	private Vector selectedIds;

	private boolean enterActivates;
	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	private Cursor pendingCursor;

	private Cursor currentCursor;

	public ClickableResultTable(RecordSource recordSource)
	{
		super(recordSource);
		this.recordSource = recordSource;
		this.setRowSelectionAllowed(true);
		this.setColumnSelectionAllowed(false);
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.selectableColumns = new Vector(2);
		this.activeColumn = -1;
		this.selectedIds = new Vector();

		this.enterActivates = false; // enter key activates default button

	}

	public void addSelectableColumn(int column)
	{
		selectableColumns.addElement(new Integer(column));
		Object flags = columnFlags.get(new Integer(column));
		long value = 0;
		if (flags != null)
			value = ((Long) flags).longValue();
		// flag the column as selectable
		setColumnFlags(column, value | 4L);
	}

	public boolean isIdSelected(int row)
	{
		// get the db id for this row
		Object key = getRowKey(row);
		String id = (String) recordSource.lookupId(key);
		if (id == null)
			return false;
		Integer ndbId = new Integer(id);
		return (selectedIds.contains(ndbId));
	}

	public void selectId(int row)
	{
		// get the db id for this row
		Object key = getRowKey(row);
		String id = (String) recordSource.lookupId(key);
		if (id == null)
			return;
		Integer ndbId = new Integer(id);
		if (!selectedIds.contains(ndbId))
			selectedIds.addElement(ndbId);
	}

	public void setEnterActivates(boolean enterActivates)
	{
		// check if the enter key activates the table or if enter key activates
		// default button
		this.enterActivates = enterActivates;
	}

	public void addClickListener(ClickListener clickListener)
	{
		if (clickListeners == null)
			clickListeners = new Vector();
		clickListeners.addElement(clickListener);
	}

	protected void processKeyEvent(KeyEvent ke)
	{
		// the selected cell's column is the active one where it is selectable
		int selectedColumn = convertColumnIndexToModel(getSelectedColumn());
		activeColumn = selectableColumns.contains(new Integer(selectedColumn)) ? selectedColumn : -1;
		// check for ENTER key
		if (ke.getID() == KeyEvent.KEY_PRESSED && ke.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// let the default button respond?
			if (!enterActivates)
			{
				JRootPane rp = SwingUtilities.getRootPane(this);

				//look for a default button
				JButton btn = rp.getDefaultButton();
				if (btn != null)
				{
					//fire the default button
					btn.doClick();
					ke.consume();
					return;
				}
			}
			if ((enterActivates || Flags.value != 0) && activeColumn != -1)// fire the object link cell
			{
				int row = getSelectedRow();
				int col = getSelectedColumn();
				int modelCol = activeColumn;
				TableModel tm = getModel();
				if (tm.isCellEditable(row, col))
				{
					//fall through and let the cell editor handle the event
					super.processKeyEvent(ke);
					return;
				}
				else
				{
					ke.consume();

					// fire the default event for this cell
					CellEvent cellEvent = new CellEvent(this, row, modelCol);
					for (int j = 0; j < clickListeners.size(); j++)
					{
						ClickListener listener = (ClickListener) clickListeners.elementAt(j);
						listener.onCellEvent(cellEvent);
						if (Flags.value != 0)
							break;
					}
					return;
				}
			}
		}

		if (ke.getID() == KeyEvent.KEY_RELEASED && ke.getKeyCode() == KeyEvent.VK_SPACE)
		{

			if (activeColumn != -1)// fire the object link cell
			{
				int row = getSelectedRow();
				int col = getSelectedColumn();
				int modelCol = activeColumn;
				TableModel tm = getModel();
				if (tm.isCellEditable(row, col))
				{
					//fall through and let the cell editor handle the event

					super.processKeyEvent(ke);
					return;

				}
				else
				{
					ke.consume();

					// fire the default event for this cell
					CellEvent cellEvent = new CellEvent(this, row, modelCol);
					for (int j = 0; j < clickListeners.size(); j++)
					{
						ClickListener listener = (ClickListener) clickListeners.elementAt(j);
						listener.onCellEvent(cellEvent);
						if (Flags.value != 0)
							break;
					}
					return;
				}
			}

		}

		super.processKeyEvent(ke);

	}

	protected void processMouseEvent(MouseEvent e)
	{

		if (e.getID() == MouseEvent.MOUSE_RELEASED)
		{
			if (clickListeners == null)
			{
				//there are no listeners!
				super.processMouseEvent(e);
				return;
			}

			//process the event only when it applies to the table
			//rather than the table header
			if (e.getSource() instanceof JTableHeader)
			{
				super.processMouseEvent(e);
				return;
			}

			Point p = e.getPoint();

			int row = rowAtPoint(p);
			int col = columnAtPoint(p);

			int modelCol = convertColumnIndexToModel(col);
			TableModel tm = getModel();
			if (tm.isCellEditable(row, modelCol))
			{
				// let the editor handle the event
				super.processMouseEvent(e);
				return;
			}

			if (row != -1 && selectableColumns.contains(new Integer(modelCol)))
			{
				Object value = this.getModel().getValueAt(row, modelCol);

				if (value instanceof String)
				{
					String s = (String) value;
					if (s == null || s.equals(""))
					{
						// empty string link
						return;
					}
				}

				//fire the default event for this cell

				CellEvent cellEvent = new CellEvent(this, row, modelCol, e.getClickCount());
				for (int j = 0; j < clickListeners.size(); j++)
				{
					ClickListener listener = (ClickListener) clickListeners.elementAt(j);
					listener.onCellEvent(cellEvent);
					if (Flags.value != 0)
						break;
				}

			}
		}

		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		// change cursor
		if (e.getID() == MouseEvent.MOUSE_MOVED)
		{
			pendingCursor = defaultCursor;

			Point p = e.getPoint();
			int row = rowAtPoint(p);
			int col = columnAtPoint(p);
			int modelCol = convertColumnIndexToModel(col);
			if (row != -1 && selectableColumns.contains(new Integer(modelCol)))
			{
				pendingCursor = handCursor;
			}

			if (currentCursor != pendingCursor)

			{
				this.setCursor(pendingCursor); 

			}

		}

		super.processMouseMotionEvent(e);
	}
}
