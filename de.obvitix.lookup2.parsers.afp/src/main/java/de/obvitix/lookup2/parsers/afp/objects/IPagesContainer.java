/*
 * Declares a document object that holds a list of VariablePage objects, with methods to add,
 * remove and fetch the last one.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IPagesContainer extends L2DOMObject {
	
	List<VariablePage> getPages();
	
	void addPage(VariablePage page);
	
	void removePage(VariablePage page);
	
	public VariablePage getLastPage();

}
