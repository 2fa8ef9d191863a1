package com.sellefen.docbook.docbook_helper.gui;

import javax.swing.JPanel;

/**
 * Panel that TestFrame holds for displaying results. It shows nothing yet.
 */
public class DisplayPanel extends JPanel {
}
