/*
 * Runs one XSLT transformation on a worker thread. It reads the three names from the selector
 * panel, rejects bad XML or XSL names, and fills in an output name when none is given. It then
 * applies the stylesheet through JAXP, writing the result to the output file, and reports each
 * stage to TaskOutput. mainFrame.taskDone is scheduled when it finishes.
 */
package com.sellefen.docbook.docbook_helper.transform;

import com.sellefen.docbook.docbook_helper.gui.FileSelectorPanel;
import com.sellefen.docbook.docbook_helper.main.TestFrame;
import com.sellefen.docbook.docbook_helper.model.TaskOutput;

import java.io.File;
import java.io.FileOutputStream;

import javax.swing.SwingUtilities;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class TransformThread extends Thread {
	private TaskOutput taskOutput;
	private FileSelectorPanel fileSelector;
	private TestFrame mainFrame;
	public TransformThread(TestFrame mainFrame, TaskOutput taskOutput, FileSelectorPanel fileSelector) {
		this.taskOutput = taskOutput;
		this.mainFrame = mainFrame;
		this.fileSelector = fileSelector;
	}
	public void run() {
		taskOutput.println("----------------------------------");
		taskOutput.println("변환을 시작합니다...");

		String xmlFileName = "";
		String xslFileName = "";
		String outputFileName = "";

		xmlFileName = fileSelector.getSrcXmlFileName();
		xslFileName = fileSelector.getSrcXslFileName();
		outputFileName = fileSelector.getOutputFileName();
		
		// The extension checks are case-sensitive, so a name such as "book.XML" is rejected.
		if (xslFileName.length() == 0 || xmlFileName.length() == 0 
				|| xslFileName.endsWith(".xsl") == false
				|| xmlFileName.endsWith(".xml") == false) {
			taskOutput.println("변환이 실패하였습니다: XML 및 XSL 파일을 제대로 선택해 주세요.");
			SwingUtilities.invokeLater(mainFrame::taskDone);
			return;
		}
		if (outputFileName.length() == 0)  {
			// Reached only after the check above, so the XML name is known to end in ".xml".
			outputFileName = getDefaultOutputFileName(xmlFileName);
		}
		
		taskOutput.println("변환 중입니다, 잠시만 기다려 주십시오...");
		// The output file is opened, and truncated, before the stylesheet is parsed, so a bad
		// stylesheet still leaves it empty. The transformer encodes the bytes as xsl:output declares.
		try (FileOutputStream outFile = new FileOutputStream(new File(outputFileName))) {
        	// newInstance returns the platform's default JAXP transformer factory.
        	TransformerFactory tFactory = TransformerFactory.newInstance();
        	Transformer transformer = tFactory.newTransformer(new StreamSource(new File(xslFileName)));

        	transformer.transform(new StreamSource(new File(xmlFileName)), new StreamResult(outFile));
		} catch(Exception e) {
			// The exception's toString adds its class name and message to the report.
			taskOutput.println("변환이 실패하였습니다: " + e);
			SwingUtilities.invokeLater(mainFrame::taskDone);
			return;
		}
		taskOutput.println("변환이 완료되었습니다.");

		// Every exit path calls taskDone, on the event dispatch thread, so the button is enabled again.
		SwingUtilities.invokeLater(mainFrame::taskDone);
	}
	/**
	 * Cuts at the last ".xml" and appends ".html", so "docs/book.xml" becomes "docs/book.html" and
	 * "a.xml.xml" becomes "a.xml.html".
	 */
	private String getDefaultOutputFileName(String xmlFileName) {
		String headPart = xmlFileName.substring(0, xmlFileName.lastIndexOf(".xml"));
		return headPart + ".html";
	}
}
