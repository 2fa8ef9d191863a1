/*
 * Builds the converter window and drives one transform at a time. The layout holds the file
 * selector on top, the Transform button and progress bar in the middle, and a read-only, wrapping
 * status area at the bottom. Pressing Transform starts a TransformThread that is given the status
 * area and selector, sets a wait cursor, spins the progress bar and disables the button. The
 * thread later queues taskDone on the event dispatch thread, which undoes those three changes.
 */
package com.sellefen.docbook.docbook_helper.main;

import com.sellefen.docbook.docbook_helper.gui.DisplayPanel;
import com.sellefen.docbook.docbook_helper.gui.FileSelectorPanel;
import com.sellefen.docbook.docbook_helper.gui.StatusArea;
import com.sellefen.docbook.docbook_helper.transform.TransformThread;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

public class TestFrame extends JFrame implements ActionListener {
    private FileSelectorPanel fileSelector;
    private JTabbedPane tabs = new JTabbedPane();
    private JTextArea ta = new JTextArea();
    private JTextPane tp = new JTextPane();
    private StatusArea taskOutput;
    private DisplayPanel displayPanel = new DisplayPanel();
    private JProgressBar progressBar;
    private JButton transformButton;
    
    public TestFrame() {
        super();
        this.setTitle("DocBook Converter v0.1");
        this.setSize(300,500);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        fileSelector = new FileSelectorPanel();
        getContentPane().add(fileSelector, BorderLayout.NORTH);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        transformButton = new JButton("Transform");
        buttonPanel.add(transformButton);
        transformButton.addActionListener(this);
        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setString("");
        buttonPanel.add(progressBar);
        mainPanel.add(buttonPanel, BorderLayout.NORTH);
        getContentPane().add(mainPanel, BorderLayout.CENTER);

        JPanel taskOutputPanel = new JPanel();
        JScrollPane scroll = new JScrollPane();
        // Forty-seven columns fix the area's preferred width, and horizontal scrolling is turned
        // off below, so long lines wrap instead.
        taskOutput = new StatusArea(0,47,scroll);
        taskOutput.setEditable(false);
        taskOutput.setRows(10);
        taskOutput.setLineWrap(true);
        // The greeting is split over print and println, so it shows as one line ending in a single
        // newline.
        taskOutput.print("NOTE: DocBook Converter v1.0을 사용해주셔서 감사합니다. 파일");
        taskOutput.println("선택기를 통해 파일을 선택하시고 Transform 버튼을 눌러주세요.");
        scroll.setViewportView(taskOutput);
        scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        taskOutputPanel.add(scroll);
        getContentPane().add(taskOutputPanel, BorderLayout.SOUTH);
    }
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // The action command defaults to the button's label, so this test depends on the text
        // "Transform".
        if(cmd.equals("Transform")){
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // taskDone reaches the event dispatch thread through invokeLater, and this handler is
            // already running on it, so the progress bar and button changes below always happen
            // before taskDone can undo them.
            Thread transformThread = new TransformThread(this, taskOutput, fileSelector);
            transformThread.start();

            progressBar.setIndeterminate(true);
            transformButton.setEnabled(false);
        }
    }
    /**
     * Must run on the event dispatch thread; a null cursor makes the frame use its parent's cursor
     * again.
     */
    public void taskDone() {
        progressBar.setIndeterminate(false);
        transformButton.setEnabled(true);
        this.setCursor(null);
    }
    /**
    main() method
    */
    public static void main(String[] args) {
        JFrame frame = new TestFrame();
        // pack resizes the frame to its components' preferred sizes, replacing the 300 by 500 set
        // in the constructor.
        frame.pack();
        frame.show();
        
    }

}
