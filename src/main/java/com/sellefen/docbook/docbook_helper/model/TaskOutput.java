/*
 * Message sink that TransformThread writes progress to and StatusArea implements.
 */
package com.sellefen.docbook.docbook_helper.model;

public interface TaskOutput {
	public void print(String message);
	public void println(String message);
}
