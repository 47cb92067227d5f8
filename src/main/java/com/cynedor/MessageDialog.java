package com.cynedor;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * A message in a dialog that does not stop the caller, and on the status bar where one is given.
 */
public class MessageDialog {
	public static void show(Component parent, Object statusBar, String message, String title) {
		show(parent, statusBar, false, message, title);
	}

	public static void show(Component parent, Object statusBar, boolean beep, String message, String title) {
		if (beep)
			Toolkit.getDefaultToolkit().beep();
		SwingUtilities.invokeLater(() -> {
			if (statusBar instanceof SearchPanel.StatusBar)
				((SearchPanel.StatusBar) statusBar).setStatus(message);
			JDialog dialog = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE).createDialog(parent, title);
			dialog.setModal(false);
			dialog.setVisible(true);
		});
	}
}
