package com.cynedor;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Header of an import dialog: its title on a panel.
 */
public class HeaderPanel extends JPanel {
	public HeaderPanel(String title) {
		super(new BorderLayout());
		add(new JLabel(title), BorderLayout.CENTER);
	}
}
