/*
 * Builds a TestFrame and walks its component tree to find the file selector's three text fields,
 * the Transform button and the status area, then writes fixture XML and XSL files into a temporary
 * folder. Each test fills the fields, clicks Transform through a helper that waits for the button
 * to come back enabled, and checks the status area's last line and the files on disk.
 */
package com.sellefen.docbook.docbook_helper.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellefen.docbook.docbook_helper.gui.FileSelectorPanel;
import com.sellefen.docbook.docbook_helper.gui.StatusArea;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the frame as main builds it: fills the file selector's fields and presses Transform.
 */
public class TestFrameTest {
    private static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
            + "<xsl:output method=\"text\"/><xsl:template match=\"/\">Hello <xsl:value-of select=\"doc\"/></xsl:template>"
            + "</xsl:stylesheet>";
    /**
     * The status line the tests expect when the XML or XSL selection is refused.
     */
    private static final String BAD_SELECTION = "변환이 실패하였습니다: XML 및 XSL 파일을 제대로 선택해 주세요.";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private TestFrame frame;
    private List<JTextField> fields;
    private JButton transformButton;
    private StatusArea status;
    private File xml;
    private File xsl;

    @Before
    public void setUp() throws Exception {
        frame = new TestFrame();
        // The fields come back in the order the panel added its rows, so index 0 is the source
        // XML, 1 the stylesheet and 2 the output.
        fields = find(find(frame.getContentPane(), FileSelectorPanel.class).get(0), JTextField.class);
        // If no button reads Transform, transformButton stays null and transform fails with a
        // NullPointerException.
        for (JButton button : find(frame.getContentPane(), JButton.class)) {
            if (button.getText().equals("Transform")) {
                transformButton = button;
            }
        }
        status = find(frame.getContentPane(), StatusArea.class).get(0);
        // The Korean text content checks that non-ASCII characters survive the transform and come
        // out as UTF-8.
        xml = write("doc.xml", "<doc>세계</doc>");
        xsl = write("style.xsl", XSL);
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    @Test
    public void transformWritesChosenOutputFile() throws Exception {
        File out = new File(dir.getRoot(), "out.txt");
        assertEquals("변환이 완료되었습니다.", transform(xml.getPath(), xsl.getPath(), out.getPath()));
        assertEquals("Hello 세계", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
    }

    @Test
    public void emptyOutputFieldWritesHtmlBesideXml() throws Exception {
        assertEquals("변환이 완료되었습니다.", transform(xml.getPath(), xsl.getPath(), ""));
        // With the output field empty, the expected output is named after the XML's base name, so
        // doc.xml gives doc.html in the same folder.
        assertEquals("Hello 세계", new String(Files.readAllBytes(new File(dir.getRoot(), "doc.html").toPath()), "UTF-8"));
    }

    @Test
    public void errorsAreReportedAndButtonIsEnabledAgain() throws Exception {
        assertEquals(BAD_SELECTION, transform(xml.getPath(), "", ""));
        File upperXml = write("upper.XML", "<doc>world</doc>");
        // The XML name differs only by the upper-case extension, yet it gets the same refusal.
        assertEquals(BAD_SELECTION, transform(upperXml.getPath(), xsl.getPath(), ""));
        String[] expected = { "doc.xml", "style.xsl", "upper.XML" };
        // After both refusals, only the three inputs are in the folder, which shows no output file
        // was written.
        String[] written = dir.getRoot().list();
        Arrays.sort(written);
        assertArrayEquals(expected, written);

        File bad = write("bad.xsl", "<xsl:stylesheet");
        File out = new File(dir.getRoot(), "out.txt");
        String message = transform(xml.getPath(), bad.getPath(), out.getPath());
        assertTrue(message, message.startsWith("변환이 실패하였습니다: javax.xml.transform.TransformerConfigurationException"));
        // File.length is 0 whether out.txt was never created or left empty.
        assertEquals(0, out.length());
    }

    /**
     * Presses Transform on the event dispatch thread, as a click does, waits for the button to be
     * enabled again and returns the status area's last line.
     */
    private String transform(String xmlName, String xslName, String outputName) throws Exception {
        fields.get(0).setText(xmlName);
        fields.get(1).setText(xslName);
        fields.get(2).setText(outputName);
        // invokeAndWait returns once the click has been handled, but the button may stay disabled
        // while the work finishes, hence the polling below.
        SwingUtilities.invokeAndWait(() -> transformButton.doClick());
        // Waits at most 600 × 50 ms, which is 30 seconds.
        for (int i = 0; i < 600 && !transformButton.isEnabled(); i++) {
            Thread.sleep(50);
        }
        assertTrue(transformButton.isEnabled());
        String[] lines = status.getText().split("\n");
        return lines[lines.length - 1];
    }

    private File write(String name, String content) throws Exception {
        File file = new File(dir.getRoot(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /**
     * Searches depth-first in component order and keeps descending into a match, since any
     * Component that is a Container may hold more matches.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
