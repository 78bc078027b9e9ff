/*
 * Declares a parser configuration: whether the parser yields objects and a structure, and a
 * suitability check against a data stream of a given length. It always reports the PARSER config
 * type, and by default it hands out the same four SWT system colors for the hex window.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Config;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public interface L2ParserConfig extends L2Config
	{
	static final Color		colors[]  	= new Color[] 
											{
											Display.getDefault().getSystemColor(SWT.COLOR_BLUE),
											Display.getDefault().getSystemColor(SWT.COLOR_RED),
											Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN),
											Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW)
											};



	public boolean				hasObjects();

	public boolean				hasStructure();

	public boolean				checkSuitability(L2DataStream dataStream, long dataLength);

	default Color[]				getHexWindowColors()
										{
										return colors;
										}

	@Override
	default public L2ConfigType	getType()
										{
										return L2ConfigType.PARSER;
										}
	}
