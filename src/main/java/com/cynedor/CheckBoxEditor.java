package com.cynedor;

import javax.swing.JCheckBox;

/**
 * A yes/no column's box.
 */
public class CheckBoxEditor extends JCheckBox {
}
