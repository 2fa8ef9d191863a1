/*
 * Declares accessors for the source XML, XSL stylesheet and output files.
 */
package com.sellefen.docbook.docbook_helper.model;

import java.io.File;

public interface FileSelector {
	File getSrcXmlFile();
	File getSrcXslFile();
	File getOutputFile();
}
