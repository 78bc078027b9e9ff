/*
 * Holds a clipboard's element list, its raw data array and the matching SWT transfers.
 */
package de.obvitix.lookup2.parsers.api;

import java.util.List;

import org.eclipse.swt.dnd.Transfer;

public interface L2ClipboardContent
	{
	public List<L2Element>		getClipboardList();
	public Object[]				getClipboardData();

	public Transfer[]			getTransfers();
	}
