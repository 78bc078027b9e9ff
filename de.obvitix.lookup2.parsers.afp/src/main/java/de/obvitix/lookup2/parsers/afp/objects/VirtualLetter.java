/*
 * Represents a numbered letter as a tree node built from an ordered list of page group contents.
 * The start element comes from the first content, and the end element from the last variable page
 * found by searching backwards, so both setters ignore their argument. The child list is filled
 * from the contents the first time it is requested while empty, and that same list is returned on
 * later calls.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.decorators.BoldItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A virtual <code>LETTER</code>, containing a variable number 
 * of page group contents (IPSs, NPGs, Overlays or VPs) that are part of
 * the letter. 
 * 
 */
public class VirtualLetter extends AbstractAfpObject implements INamedObject, IVariablePagesContainer {
	private List<L2DOMObject> children = new ArrayList<L2DOMObject>();
	private String name;
	private int number;
	/**
	 * Stays null until the first content is added; hasChildren, getChildren and both label methods
	 * treat null as having no contents.
	 */
	private List<INamedPageGroupContent> contents;
	
	public VirtualLetter(L2DOMObject parent, String name, int number) {
		super(parent, null, null);
		this.name = name;
		this.number = number;
	}
	
	public String getType() {
		return "Letter";
	}

	@Override
	public String getLabel() {
		// Builds "Letter <number>", then adds the name and the content count. A name of 32
		// characters or more is cut to 32 characters and gets "..." appended. For number 3, name
		// "ABC" and two contents, the label is "Letter 3: ABC (2)".
		String label = getType() + " " + this.number;
		if (name != null && !name.isEmpty()) {
			label += ": " + (name.length() < 32 ? name : name.substring(0, 32).trim() + "...");
		}
		if (this.contents != null) {
			label += " (" + this.contents.size() + ")";
		}
		return label;
	}

	
	@Override
	public String searchableString() {
		// Builds the same text as the label but keeps the full name, so a search can match
		// characters past the 32 that the label keeps.
		String label = getType() + " " + this.number;
		if (name != null && !name.isEmpty()) {
			label += ": " + name;
		}
		if (this.contents != null) {
			label += " (" + this.contents.size() + ")";
		}
		return label;
	}

	@Override
	public String getTokenName() {
		return name;
	}

	@Override
	public String getLongName() {
		return name;
	}


	@Override
	public String getIdentifier() {
		// Uses the identifier of a parent that is a resource container; otherwise falls back to
		// the letter's name.
		return getParent() instanceof IResourceContainer ? 
				((IResourceContainer) getParent()).getIdentifier() : getLongName();
	}

	@Override
	public L2ParentElement getStartElement() {
		// Requires at least one content, since the first entry is read directly.
		return contents.get(0).getStartElement();
	}
	
	public void setStartElement(L2ParentElement startElement) {
		// No op, as the start element is defined by the contents.
	}

	@Override
	public L2ParentElement getEndElement() {
		return getLastVariablePage().getEndElement();
	}
	
	@Override
	public void setEndElement(L2ParentElement endElement) {
		// No op, as the end element is defined by the contents.
	}
	
	@Override
	public boolean hasChildren() {
		if (this.contents == null || this.contents.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// Copies the contents only while the cache is empty.
		if (this.children.isEmpty() && contents != null) {
			this.children.addAll(this.contents);
		}
		return this.children;
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	public List<INamedPageGroupContent> getContents() {
		return MiscUtils.reduceList(this.contents, INamedPageGroupContent.class);
	}
	
	public void addContent(INamedPageGroupContent content) {
		if (this.contents == null) {
			this.contents = new ArrayList<INamedPageGroupContent>();
		}
		this.contents.add(content);
	}
	
	public void removeContent(INamedPageGroupContent content) {
		if (this.contents != null) {
			this.contents.remove(content);
		}
	}

	@Override
	public List<VariablePage> getVariablePages() {
		return MiscUtils.reduceList(this.contents, VariablePage.class);
	}
	
	@Override
	public void addVariablePage(VariablePage page) {
		addContent(page);
	}
	
	@Override
	public void removeVariablePage(VariablePage page) {
		removeContent(page);
	}

	@Override
	public VariablePage getLastVariablePage() {
		VariablePage lastPage = null;
		// Starts the iterator after the last content and walks backwards, stopping at the first
		// content that yields a page. A nested container is asked for its own last page, and if it
		// answers null the search goes on with earlier contents. For example, [page A, container
		// with no pages] returns page A. Returns null when no content yields a page.
		ListIterator<INamedPageGroupContent> lit = this.getContents().listIterator(this.getContents().size());
		while(lastPage == null && lit.hasPrevious()) {
			INamedPageGroupContent pgc = lit.previous();
			if (pgc instanceof IVariablePagesContainer) {
				lastPage = ((IVariablePagesContainer) pgc).getLastVariablePage();
			} else if (pgc instanceof VariablePage) {
				lastPage = (VariablePage) pgc;
			}
		}
		return lastPage;
	}

	public L2Decorator getDecorator() {
		return BoldItalicDecorator.INSTANCE;
	}

	@Override
	public PropertiesTableEntry getPropertiesTableData() {
		return null;
	}

}
