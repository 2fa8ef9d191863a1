/*
 * Text area that serves as the TaskOutput sink: each print or println appends the text, then
 * scrolls the supplied scroll pane to its bottom so the newest message stays in view.
 */
package com.sellefen.docbook.docbook_helper.gui;

import com.sellefen.docbook.docbook_helper.model.TaskOutput;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class StatusArea extends JTextArea implements TaskOutput {
    private JScrollPane scroll;
	public StatusArea(int row, int col, JScrollPane scroll) {
		super(row,col);
		// Messages use a fixed 11-point plain sans-serif font.
		Font smallFont = new Font( "SansSerif", Font.PLAIN, 11);
        setFont(smallFont);
        this.scroll = scroll;
	}
    public void print(String message) {
	  	append(message);
	  	scrollToMaximum();
    }
    public void println(String message) {
	  	append(message + "\n");
	  	scrollToMaximum();
    }
    /**
     * Sets the vertical bar to its maximum on the event dispatch thread; invokeAndWait blocks the
     * caller until that runs, and it throws an Error if called from the event dispatch thread
     * itself.
     */
    private void scrollToMaximum() 
    {
		Runnable setScrollBar = new Runnable()
  		{
    		public void run()
    		{
        		scroll.getVerticalScrollBar().setValue(scroll.getVerticalScrollBar().getMaximum());
    		}
  		};
  		try 
  		{
    		SwingUtilities.invokeAndWait(setScrollBar);
  		} 
  		catch (InterruptedException e)
  		{
    		// A failed or interrupted scroll is only printed; the text has already been appended.
    		e.printStackTrace();
  		} 
  		catch (InvocationTargetException e) 
  		{
    		e.printStackTrace();
  		}
    }
}
