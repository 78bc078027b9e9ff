/*
 * Base class for parsed structure elements. It holds a parent link, a tree parent that skips
 * invisible ancestors, a data chunk, a length, a counter and a load state. Context variable access
 * is forwarded in two ways: local access goes to the parent's context, and global access goes to
 * the context of the root parser found there. viewChildProperties builds a bordered SWT frame
 * containing a title row and a white data area, and subclasses fill that area through showContent.
 */
package de.obvitix.lookup2.parsers.impl.structure;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2Parser;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichLength;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public abstract  class AbstractElement implements L2Element {
	
	/**
	 * Border stroke width in pixels. The half value (4) is used for inner margins and the title
	 * underline. The double value is 16.
	 */
	public static final int LINE_WIDTH = 8;
	public static final int HALF_LINE_WIDTH = LINE_WIDTH / 2;
	public static final int DOUBLE_LINE_WIDTH = LINE_WIDTH * 2;
	
	private L2ParentElement parent;
	private L2ParentElement treeParent;
	
	/**
	 * A value of -1 marks an element that has not been counted yet.
	 */
	private int counter = -1;
	/**
	 * Starts as UNKNOWN; unload() and setState(null) both return it to UNKNOWN.
	 */
	private State state = State.UNKNOWN;
	private L2Chunk chunk;
	private L2RichLength<?> length;
	
	
	public AbstractElement(L2ParentElement parent) {

		setParent(parent);
	}
	
	@Override
	public void unload() {
		state = State.UNKNOWN;
	}
	
	public L2Chunk getChunk() {
		return chunk;
	}
	public void setChunk(L2Chunk chunk) {
		this.chunk = chunk;
	}
	
	public L2RichLength<?> getLength() {
		return length;
	}
	public void setLength(L2RichLength<?> length) {
		this.length = length;
	}
	
	
	@Override
	public L2ParentElement getParent() {
		return parent;
	}
	@Override
	public void setParent(L2ParentElement parent) {
		this.parent = parent;
		// Each setParent call recomputes the tree parent, which replaces any value set earlier
		// through setTreeParent.
		treeParent = getVisibleParent();
	}
	protected L2ParentElement getVisibleParent() {
		
		// Elements' parents form the hierarchical model interface (the structure tree).
		
		if (parent == null)
			return null;
		
		if (parent.isVisible())
			return parent;
		
		// Walks up until a visible ancestor is found. For example, with an invisible parent and a
		// visible grandparent, the grandparent is returned. Each invisible ancestor must be an
		// AbstractElement for this cast to hold.
		return ((AbstractElement) parent).getVisibleParent();
	}
	
	public L2ParentElement getTreeParent() {
		return treeParent;
	}
	@Override
	public void setTreeParent(L2ParentElement treeParent) {
		this.treeParent = treeParent;
	}


	public L2Parser getRootParser() {
		return getContextVariable(L2Parser.class);
	}
	
	
	// Context interface
	
	@Override
	public L2Context getContext() {
		// An element without a parent has no context. The context-variable helpers below
		// dereference this result, so they need a parent chain that supplies one.
		return getParent() != null ? getParent().getContext() : null;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getContextVariable(Class<T> clazz) {
		// Whatever the context holds under the class key is cast to T without a check.
		return (T) getContext().get(clazz);
	}
	@SuppressWarnings("unchecked")
	public <T> T getContextVariable(Class<T> clazz, boolean traverse) {
		return (T) getContext().get(clazz, traverse);
	}
	
	public Object getContextVariable(String name) {
		return getContext().get(name);
	}
	public Object getContextVariable(String name, boolean traverse) {
		return getContext().get(name, traverse);
	}

	public <T> void setContextVariable(Class<T> clazz, T value) {
		getContext().set(clazz, value);
	}
	public void setContextVariable(String name, Object value) {
		getContext().set(name, value);
	}
	
	public void removeContextVariable(Class<?> clazz) {
		getContext().remove(clazz);
	}
	public void removeContextVariable(String name) {
		getContext().remove(name);
	}
	
	public <T> void replaceContextVariable(Class<T> clazz, T value) {
		getContext().replace(clazz, value);
	}
	public void replaceContextVariable(String name, Object value) {
		getContext().replace(name, value);
	}

	public L2Context getGlobalContext() {
		// The root parser is looked up as an L2Parser in this element's own context, so global
		// access needs that parser registered there.
		return getRootParser().getContext();
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getGlobalContextVariable(Class<T> clazz) {
		return (T) getGlobalContext().get(clazz);
	}
	public Object getGlobalContextVariable(String name) {
		return getGlobalContext().get(name);
	}
	
	public <T> void setGlobalContextVariable(Class<T> clazz, T value) {
		getGlobalContext().set(clazz, value);
	}
	public void setGlobalContextVariable(String name, Object value) {
		getGlobalContext().set(name, value);
	}
	
	public void removeGlobalContextVariable(Class<?> clazz) {
		getGlobalContext().remove(clazz);
	}
	public void removeGlobalContextVariable(String name) {
		getGlobalContext().remove(name);
	}
	
	public <T> void replaceGlobalContextVariable(Class<T> clazz, T value) {
		getGlobalContext().replace(clazz, value);
	}
	public void replaceGlobalContextVariable(String name, Object value) {
		getGlobalContext().replace(name, value);
	}
	
	
	// Counter
	
	public int getCounter() {
		return counter;
	}
	public void setCounter(int newValue) {
		counter = newValue;
	}
	
	
	// State
	
	public L2Element.State getState() {
		return state;
	}
	public void setState(L2Element.State newState) {
		// Null is mapped to UNKNOWN, so getState never returns null.
		if (newState == null)
			newState = L2Element.State.UNKNOWN;
		state = newState;
	}
	
	
	// L2DOMObject interface
	
	public String searchableString() {
		// Search matching uses the element's title.
		return getTitle();
	}
	
	@Override
	public void viewChildProperties(Composite rowLayoutComposite) {

		compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Grey Color"));
	}
	/**
	 * The widgets nest as follows: outerFrame sits in the caller's row layout, outer draws the
	 * colored border, and inside outer are labelComp with the title and dataComp, which
	 * showContent fills.
	 */
	protected void compose(Composite rowLayoutComposite, Color credoColor) {
		
		Composite outerFrame = new Composite(rowLayoutComposite, SWT.NONE);
		outerFrame.setLayoutData(new RowData());
		GridLayout frameLayout = new GridLayout();
		frameLayout.marginLeft = 0;
		frameLayout.marginRight = 0;
		frameLayout.marginTop = 0;
		frameLayout.marginBottom = 0;
		// A vertical margin of one line width separates stacked element frames from each other.
		frameLayout.marginHeight = AbstractElement.LINE_WIDTH;
		frameLayout.marginWidth = 0;
		frameLayout.horizontalSpacing = 0;
		frameLayout.verticalSpacing = 0;
		outerFrame.setLayout(frameLayout);
		
		Composite outer = new Composite(outerFrame, SWT.NONE);
		outer.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		GridLayout outerLayout = new GridLayout();
		outerLayout.marginLeft = 0;
		outerLayout.marginRight = 0;
		outerLayout.marginTop = 0;
		outerLayout.marginBottom = 0;
		outerLayout.marginHeight = AbstractElement.HALF_LINE_WIDTH;
		// Half-line margins keep the child widgets clear of the part of the 8-pixel border stroke
		// that falls inside the rectangle.
		outerLayout.marginWidth = AbstractElement.HALF_LINE_WIDTH;
		outerLayout.horizontalSpacing = 0;
		outerLayout.verticalSpacing = 0;
		outer.setLayout(outerLayout);
		
		// Frame border drawn in the given color
		outer.addPaintListener(e -> {
			e.gc.setForeground(credoColor);
			e.gc.setLineWidth(AbstractElement.LINE_WIDTH);
			e.gc.drawRectangle(e.x, e.y, e.width, e.height);
		});

		Composite labelComp = new Composite(outer, SWT.NONE);
		labelComp.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
		GridLayout labelLayout = new GridLayout();
		labelLayout.marginLeft = 0;
		labelLayout.marginRight = 0;
		labelLayout.marginTop = 0;
		labelLayout.marginBottom = 0;
		labelLayout.marginHeight = AbstractElement.HALF_LINE_WIDTH;
		labelLayout.marginWidth = AbstractElement.HALF_LINE_WIDTH;
		labelLayout.horizontalSpacing = 0;
		labelLayout.verticalSpacing = 0;
		labelComp.setLayout(labelLayout);
		
		Label labelLabel = new Label(labelComp, SWT.CENTER);
		labelLabel.setLayoutData(new GridData(GridData.CENTER, GridData.CENTER, true, false));
		labelLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
		if (getTitle() != null) {
			// In debug mode, elements whose template is invisible are shown with a "# " prefix.
			// This check needs an IEclipseContext holding a CommandLine to be reachable through
			// the context.
			if (this instanceof L2RichElement && !((L2RichElement) this).getTemplate().isVisible() && ((CommandLine) getContextVariable(IEclipseContext.class).get(CommandLine.class)).debugMode()) {
				labelLabel.setText("# " + getTitle());
			}
			else
				labelLabel.setText(getTitle());
		} else
			labelLabel.setText("");
		
		labelComp.addPaintListener(e -> {
			e.gc.setForeground(credoColor);
			e.gc.setLineWidth(AbstractElement.HALF_LINE_WIDTH);
			// Draws a half-line-wide separator along the bottom edge of the title area.
			e.gc.drawLine(e.x, e.y + e.height, e.width, e.y + e.height);
		});

		Composite dataComp = new Composite(outer, SWT.NONE);
		dataComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		dataComp.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		// Content is built last, after dataComp has its layout data and white background, and
		// subclasses add their widgets to it.
		showContent(dataComp);
	}
	
	public abstract void showContent(Composite dataComp);

	@Override
	public String toString() {

		// Prints only the concrete class's simple name, with no title or state.
		return getClass().getSimpleName();
	}

}
