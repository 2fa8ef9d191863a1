package com.sellefen.docbook.docbook_helper.gui;

import com.sellefen.docbook.docbook_helper.model.FileSelector;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Rows for the source XML, the XSL stylesheet and the output file. Each row has a text field the
 * user can type into and a button that puts the path chosen in a JFileChooser into that field.
 */
public class FileSelectorPanel extends JPanel implements FileSelector {
    private JTextField srcXmlField = new JTextField(20);
    private JTextField srcXslField = new JTextField(20);
    private JTextField outputField = new JTextField(20);

    public FileSelectorPanel() {
        super(new GridLayout(3, 1));
        addRow("Source XML:", srcXmlField, false);
        addRow("XSL Stylesheet:", srcXslField, false);
        addRow("Output File:", outputField, true);
    }
    /**
     * A cancelled dialog leaves the field as it was.
     */
    private void addRow(String label, JTextField field, boolean save) {
        JPanel row = new JPanel(new BorderLayout());
        row.add(new JLabel(label), BorderLayout.WEST);
        row.add(field, BorderLayout.CENTER);
        JButton browseButton = new JButton("Browse...");
        browseButton.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            int result = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
            if (result == JFileChooser.APPROVE_OPTION) {
                field.setText(chooser.getSelectedFile().getPath());
            }
        });
        row.add(browseButton, BorderLayout.EAST);
        add(row);
    }
    public String getSrcXmlFileName() {
        return srcXmlField.getText();
    }
    public String getSrcXslFileName() {
        return srcXslField.getText();
    }
    public String getOutputFileName() {
        return outputField.getText();
    }
    public File getSrcXmlFile() {
        return new File(getSrcXmlFileName());
    }
    public File getSrcXslFile() {
        return new File(getSrcXslFileName());
    }
    public File getOutputFile() {
        return new File(getOutputFileName());
    }
}
