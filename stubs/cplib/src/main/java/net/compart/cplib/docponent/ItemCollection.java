/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The items selected on a page (none: the stand-in's pages hold none). */
package net.compart.cplib.docponent;

import java.util.ArrayList;
import java.util.List;

import net.compart.cplib.cjava.JCPLib;

public class ItemCollection {

	private final List<DocponentItem> items = new ArrayList<>();
	private int next;

	public int getNumberOfItems() throws JCPLib.Exception {
		return items.size();
	}

	public DocponentItem getItem(int index) throws JCPLib.Exception {
		return items.get(index);
	}

	public boolean hasNext() throws JCPLib.Exception {
		return next < items.size();
	}

	public DocponentItem next() throws JCPLib.Exception {
		return items.get(next++);
	}
}
