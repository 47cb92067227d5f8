/*
 * A non-modal dialog showing an import's progress: ProgressEvents from the import thread set the
 * bar's maximum, value and label, removals are shown the same way as additions, and Cancel calls
 * cancel on the importer.
 */
package com.cynedor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The progress of an import run: the row being worked on of all rows; Cancel stops the run.
 */
public class ProgressDialog extends JDialog implements RecordEventListener {
	private final JProgressBar bar = new JProgressBar();

	public ProgressDialog(Frame owner, String title, ImportBase importer) {
		// The dialog is not modal, so setVisible returns and runImport goes on to start its
		// thread.
		super(owner, title, false);
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> importer.cancel());
		bar.setStringPainted(true);
		getContentPane().add(bar, BorderLayout.CENTER);
		getContentPane().add(cancel, BorderLayout.SOUTH);
		setSize(360, 100);
		setLocationRelativeTo(owner);
	}

	public void recordAdded(ProgressEvent event) {
		// Events arrive on the import thread, so the bar is changed on the event thread; with
		// current 3 and total 10 the label reads "3 / 10".
		SwingUtilities.invokeLater(() -> {
			bar.setMaximum(event.getTotal());
			bar.setValue(event.getCurrent());
			bar.setString(event.getCurrent() + " / " + event.getTotal());
		});
	}

	public void recordRemoved(ProgressEvent event) {
		recordAdded(event);
	}

	public Component getComponent() {
		return this;
	}
}
