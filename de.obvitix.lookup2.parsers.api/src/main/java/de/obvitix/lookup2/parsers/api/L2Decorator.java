/*
 * Describes how an item is drawn: SWT colors and font, strikeout and underline flags, and hooks
 * that rewrite its text and image.
 */
package de.obvitix.lookup2.parsers.api;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public interface L2Decorator
	{
	public Color				getBackground();
	public Color				getForeground();
	public Font					getFont();
	public boolean				strikeout();
	public boolean				underline();
	public String				decorateText(String text);
	public Image				decorateImage(Image image);
	}
