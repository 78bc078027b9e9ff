/*
 * Base class for elements of a parsed tree: each element holds a bitmask of markers it set itself
 * and another of markers pushed to it, plus its parent links, chunk, length, state and counter.
 * Context variables are read and written through the parent chain's context, and global variables
 * through the root parser's context. For display, compose builds a framed SWT box: a header row
 * with the title and one icon per shown marker, whose tooltips come from the log sink, and then an
 * empty white data area that the subclass fills in showContent. Loading the class needs a current
 * SWT Display, because a static color is taken from it.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.messages.CdoLogMessage;
import de.obvitix.common.bundles.messages.CdoLogSeverity;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2TreeIterator;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.osgi.framework.FrameworkUtil;

/**
 * This is the generic super class of all usecase elements.
 *
 */
public abstract class AbstractElement implements L2Element {
    /** Base line width */
    public static final int LINE_WIDTH = 8;
    /** Half the total {@link #LINE_WIDTH} */
    public static final int HALF_LINE_WIDTH = AbstractElement.LINE_WIDTH / 2; // 4

    public static final int QUARTER_LINE_WIDTH = AbstractElement.HALF_LINE_WIDTH / 2; // 2

    public static final int DOUBLE_LINE_WIDTH = AbstractElement.LINE_WIDTH * 2; // 16

    /**
     * withZone adds the JVM default zone so that timestamps with no zone of their own can still be
     * formatted into hours; getToolTipText uses it to prefix each log line.
     */
    public static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss.SSS").withZone(ZoneId.systemDefault());

    /**
     * Each icon path is resolved inside the bundle that contains AbstractRichField; all five
     * descriptors use that same bundle lookup.
     */
    private static final IPath INFO_INDICATOR_IMAGE_PATH = new Path("src/main/resources/icons/_16/info_icon.png");

    /**
     * Descriptors are built once when the class loads; createLabel makes a fresh Image from them
     * for each label.
     */
    private static final ImageDescriptor INFO_DESCRIPTOR = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(AbstractRichField.class),
                    INFO_INDICATOR_IMAGE_PATH));
    
    private static final IPath WARNING_INDICATOR_IMAGE_PATH = new Path("src/main/resources/icons/_16/warning_icon.png");

    private static final ImageDescriptor WARNING_DESCRIPTOR = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(AbstractRichField.class),
                    WARNING_INDICATOR_IMAGE_PATH));
    
    private static final IPath ERROR_INDICATOR_IMAGE_PATH = new Path("src/main/resources/icons/_16/error_icon.png");

    private static final ImageDescriptor ERROR_DESCRIPTOR = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(AbstractRichField.class),
                    ERROR_INDICATOR_IMAGE_PATH));
    
    private static final IPath CHANGED_INDICATOR_IMAGE_PATH = new Path("src/main/resources/icons/_16/changedIcon.png");

    private static final ImageDescriptor CHANGED_DESCRIPTOR = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(AbstractRichField.class),
                    CHANGED_INDICATOR_IMAGE_PATH));
    
    private static final IPath LENGTH_VALIDATED_INDICATOR_IMAGE_PATH = new Path("src/main/resources/icons/_16/lengthValidatedIcon.png");
    
    private static final ImageDescriptor LENGTH_VALIDATED_DESCRIPTOR = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(AbstractRichField.class),
                    LENGTH_VALIDATED_INDICATOR_IMAGE_PATH));
    
    /**
     * Only the five markers put in the static block have an entry; createLabel looks up here and
     * needs an entry for the marker it is given.
     */
    private static final Map<Marker, ImageDescriptor> MARKER_TO_IMAGE_DESCRIPTOR_MAP = new HashMap<>();
    
    /**
     * Markers that addMarkerIcons skips even when they are set.
     */
    private static final Set<Marker> IGNORE_MARKERS;
    
    static {
        // The static block can use the descriptors because static fields declared above it are
        // initialised first, in textual order.
        MARKER_TO_IMAGE_DESCRIPTOR_MAP.put(Marker.INFO, INFO_DESCRIPTOR);
        MARKER_TO_IMAGE_DESCRIPTOR_MAP.put(Marker.WARNING, WARNING_DESCRIPTOR);
        MARKER_TO_IMAGE_DESCRIPTOR_MAP.put(Marker.ERROR, ERROR_DESCRIPTOR);
        MARKER_TO_IMAGE_DESCRIPTOR_MAP.put(Marker.CHANGED, CHANGED_DESCRIPTOR);
        MARKER_TO_IMAGE_DESCRIPTOR_MAP.put(Marker.ORIGINAL_LENGTH_VALIDATED, LENGTH_VALIDATED_DESCRIPTOR);
        
        // CHANGED and ORIGINAL_LENGTH_VALIDATED have icons in the map but are ignored here, so
        // addMarkerIcons never shows them; only a subclass calling createLabel directly could.
        IGNORE_MARKERS = new HashSet<>();
        IGNORE_MARKERS.add(Marker.NONE);
        IGNORE_MARKERS.add(Marker.CHANGED);
        IGNORE_MARKERS.add(Marker.ORIGINAL_LENGTH_VALIDATED);
    }
    
    /** Data key holding the data, header and outer composites */
    public static final String OUTER_COMPOSITE_DATA = "OuterCompositeData";

    /** This color means "leave color untouched" */
    public static final Color TRANSPARENT_COLOR = Display.getCurrent().getSystemColor(SWT.COLOR_TRANSPARENT);

    /**
     * One instance is shared by every element that has no parent, so context variables set on any
     * parentless element all land in this single context.
     */
    private static final L2Context EMPTY_CONTEXT = new Context(null);

    /**
     * Bitmask of markers set on this element itself; propagatedMarkerState holds markers pushed
     * from elsewhere, and every query ORs the two, so a marker counts as set if either mask has
     * it.
     */
    protected int markerState = Marker.createMarkerState(Marker.NONE);
    
    protected int propagatedMarkerState = Marker.createMarkerState( Marker.NONE);
    
    private L2ParentElement parent;
    /**
     * The next parent not filtered out - same as this.parent if unfiltered.
     */
    private L2ParentElement treeParent;
    /**
     * Stays -1 until setCounter is called.
     */
    private int counter = -1;

    private State state = L2Element.State.UNKNOWN;

    private L2Chunk chunk;

    private L2RichLength<?> length;

    /**
     * Going through setParent means treeParent is computed at construction, which already asks the
     * parent chain for visibility.
     */
    public AbstractElement(final L2ParentElement parent) {
        this.setParent(parent);
    }

    public Marker[] getMarkers() 
    {
    	// With ERROR set directly and WARNING propagated, the OR of the two masks yields both
    	// markers.
    	return Marker.getSetMarkers( this.markerState | this.propagatedMarkerState);
    }
    
    /**
     * Indicate if a marker is set (and thus should be displayed)
     * 
     * @param aMarker Marker to check for
     * @return true if aMarker was set or propagated on the {@link L2Element} else false
     */
    @Override
	public boolean markerIsSet(Marker aMarker) 
    {
    	return aMarker.isSetInMarkerState(this.markerState | this.propagatedMarkerState);
	}
    
    
    /**
     * @return true if the only marker which is set is {@link Marker#NONE} else false
     */
    public boolean isOnlyMarkerNoneSet()
    {
    	return Marker.isNoneMarkerState( this.markerState | this.propagatedMarkerState);
    	
    }

    /**
     * @return The marker with the highest topic index or {@link Marker#NONE} if {@link Marker#NONE} is returned
     * with {@link #getMarkers()}.
     */
    public Marker getMarkerWithHighestTopicIndex()
    {
    	return Marker.getMarkerWithHighestTopicIndex( this.markerState | this.propagatedMarkerState);
    }
    
    /**
     * Set a certain marker on this element.
     * 
     * @param newMarker The {@link Marker} to set
     * @param isPropagation {@link Marker} was propagated
     * @param removeDutyMarkerInChildren Whether a non-propagated marker change is reported to the parent
     */
    public void setMarker( final Marker newMarker, final boolean isPropagation, final boolean removeDutyMarkerInChildren) 
    {   
        // Respect the "NO_MARKERS_UPDATE" context variable
        final Boolean noMarkersUpdate = (Boolean) this.getContextVariable("NO_MARKERS_UPDATE");
        // The variable may be missing, so it is null-checked before unboxing; when it is true,
        // neither mask changes and the parent is not told.
        if (noMarkersUpdate != null && noMarkersUpdate) 
        {
            return;
        }
        else if ( isPropagation) 
        {
        	// A propagated marker only changes this element's propagated mask and does not call
        	// the parent.
        	this.propagatedMarkerState = newMarker.addMarkerToMarkerState(this.propagatedMarkerState);
        }
        else 
        {
        	this.markerState = newMarker.addMarkerToMarkerState(this.markerState);
            
            // Inform the parent that the marker change.
            if ( removeDutyMarkerInChildren)
            {
            	// Needs a non-null parent whenever the flag is true; true tells the parent that a
            	// marker was added.
            	this.getParent().propagateMarkerStateChanges( newMarker, true);
            }
        }
    }
    
    /**
     * Mirrors setMarker, but clears the bit and reports the change to the parent with false,
     * meaning removal.
     */
    @Override
    public void unsetMarker(final Marker marker, final boolean isPropagation, final boolean checkForDutyMarkerInChildren) {
        // Respect the "NO_MARKERS_UPDATE" context variable
        final Boolean noMarkersUpdate = (Boolean) this.getContextVariable("NO_MARKERS_UPDATE");
        if (noMarkersUpdate != null && noMarkersUpdate) 
        {
            return;
        }
        else if ( isPropagation) 
        {
        	this.propagatedMarkerState = marker.removeMarkerFromMarkerState(this.propagatedMarkerState);
        }
        else 
        {
        	this.markerState = marker.removeMarkerFromMarkerState(this.markerState);
        
	        if ( checkForDutyMarkerInChildren)
	        {
	        	// Needs a non-null parent whenever checkForDutyMarkerInChildren is true.
	        	this.getParent().propagateMarkerStateChanges( marker, false);
	        }
        }
    }

    @Override
    public void unload() 
    {
        // Only the state is reset; markers, chunk, length and counter are kept.
        this.state = L2Element.State.UNKNOWN;
    }
    
    @Override
    public L2Chunk getChunk() {
        return this.chunk;
    }

    public void setChunk(final L2Chunk chunk) {
        this.chunk = chunk;
    }

    public L2RichLength<?> getLength() {
        return this.length;
    }

    /**
     * Set new length into the element.
     * 
     * @param newLength
     *            new length to apply
     * @return old length (if any was set)
     */
    public L2RichLength<?> setLength(final L2RichLength<?> newLength) {
        // The previous length is returned, which is null if none was set before.
        final L2RichLength<?> result = this.getLength();
        this.length = newLength;
        return result;
    }

    @Override
    public L2ParentElement getParent() {
        return this.parent;
    }

    @Override
    public void setParent(final L2ParentElement parent) {
        this.parent = parent;
        // treeParent is recomputed on each setParent, replacing any value given earlier through
        // setTreeParent.
        this.treeParent = this.getVisibleParent();
    }

    /**
     * Get the next parent not filtered out
     * 
     * @return The next visible parent or null if there is no parent
     */
    public L2ParentElement getVisibleParent() {
        if (this.parent == null) {
            return null;
        }

        if (this.parent.isVisible()) {
            return this.parent;
        }

        // Climbs recursively: if the parent P1 is hidden and P1's parent P2 is visible, P2 is
        // returned; a chain with no visible ancestor ends at null. Each hidden ancestor must be an
        // AbstractElement for the cast.
        return ((AbstractElement) this.parent).getVisibleParent();
    }

    /**
     * Get the next parent not filtered out - may be null
     * 
     * @return The next visible parent
     * @see #getParent()
     */
    public L2ParentElement getTreeParent() {
        return this.treeParent;
    }

    @Override
    public void setTreeParent(final L2ParentElement treeParent) {
        // Not checked for visibility, and replaced on the next setParent.
        this.treeParent = treeParent;
    }

    public L2Parser getRootParser() {
        // The root parser is whatever L2Parser is stored under its class in the reachable context.
        return this.<L2Parser> getContextVariable(L2Parser.class);
    }

    @Override
    public L2Context getContext() {
        // Delegates up the parent chain until some ancestor answers; parentless elements get the
        // shared EMPTY_CONTEXT.
        return this.getParent() != null ? this.getParent().getContext() : AbstractElement.EMPTY_CONTEXT;
    }

    @Override
    public <T> T getContextVariable(final Class<T> clazz) {
        return this.getContext().get(clazz);
    }

    public <T> T getContextVariable(final Class<T> clazz, final boolean traverse) {
        // The traverse flag is passed through unchanged; its meaning belongs to L2Context.
        return this.getContext().get(clazz, traverse);
    }

    public Object getContextVariable(final String name) {
        return this.getContext().get(name);
    }

    public Object getContextVariable(final String name, final boolean traverse) {
        return this.getContext().get(name, traverse);
    }

    public <T> void setContextVariable(final Class<T> clazz, final T value) {
        this.getContext().set(clazz, value);
    }

    public void setContextVariable(final String name, final Object value) {
        this.getContext().set(name, value);
    }

    public void removeContextVariable(final Class<?> clazz) {
        this.getContext().remove(clazz);
    }

    public void removeContextVariable(final String name) {
        this.getContext().remove(name);
    }

    public <T> void replaceContextVariable(final Class<T> clazz, final T value) {
        this.getContext().replace(clazz, value);
    }

    public void replaceContextVariable(final String name, final Object value) {
        this.getContext().replace(name, value);
    }

    public L2Context getGlobalContext() {
        // Skips this element's own chain and uses the root parser's context, so an L2Parser has to
        // be registered in the reachable context.
        return this.getRootParser().getContext();
    }

    public <T> T getGlobalContextVariable(final Class<T> clazz) {
        return this.getGlobalContext().get(clazz);
    }

    public Object getGlobalContextVariable(final String name) {
        return this.getGlobalContext().get(name);
    }

    public <T> void setGlobalContextVariable(final Class<T> clazz, final T value) {
        this.getGlobalContext().set(clazz, value);
    }

    public void setGlobalContextVariable(final String name, final Object value) {
        this.getGlobalContext().set(name, value);
    }

    public void removeGlobalContextVariable(final Class<?> clazz) {
        this.getGlobalContext().remove(clazz);
    }

    public void removeGlobalContextVariable(final String name) {
        this.getGlobalContext().remove(name);
    }

    public <T> void replaceGlobalContextVariable(final Class<T> clazz, final T value) {
        this.getGlobalContext().replace(clazz, value);
    }

    public void replaceGlobalContextVariable(final String name, final Object value) {
        this.getGlobalContext().replace(name, value);
    }

    public int getCounter() {
        return this.counter;
    }

    /**
     * Set the counter value.
     * 
     * @param newValue
     *            The new counter value
     */
    public void setCounter(final int newValue) {
        this.counter = newValue;
    }

    public L2Element.State getState() {
        return this.state;
    }

    /**
     * Set the state of this element; null resets it to {@link L2Element.State#UNKNOWN}.
     * 
     * @param newState
     */
    public void setState(L2Element.State newState) {
        // Mapping null to UNKNOWN means getState never returns null after setState.
        if (newState == null) {
            newState = L2Element.State.UNKNOWN;
        }
        this.state = newState;
    }

    public boolean isEditable() {
        return true;
    }

    public String searchableString() {
        // Search matches against the title by default.
        return this.getTitle();
    }

    @Override
    public void viewChildProperties(final Composite rowLayoutComposite) {
        // The frame color is taken from the JFace color registry by its key.
        this.compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Grey Color"));
    }

    protected void compose(final Composite rowLayoutComposite, final Color credoColor) {
        // Widget nesting: outerFrame (colored border) contains outer, which contains headerComp
        // and then dataComp.
        final Composite outerFrame = new Composite(rowLayoutComposite, SWT.NONE);
        outerFrame.setLayoutData(new RowData());
        final GridLayout frameLayout = new GridLayout();
        frameLayout.marginLeft = 0;
        frameLayout.marginRight = 0;
        frameLayout.marginTop = 0;
        frameLayout.marginBottom = 0;
        // Margins of HALF_LINE_WIDTH (4 px) on the colored outerFrame make the visible frame
        // around the element.
        frameLayout.marginHeight = AbstractElement.HALF_LINE_WIDTH;
        frameLayout.marginWidth = AbstractElement.HALF_LINE_WIDTH;
        frameLayout.horizontalSpacing = 0;
        frameLayout.verticalSpacing = 0;
        outerFrame.setLayout(frameLayout);
        outerFrame.setBackground(credoColor);

        final Composite outer = new Composite(outerFrame, SWT.NONE);
        outer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        final GridLayout outerLayout = new GridLayout();
        outerLayout.marginLeft = 0;
        outerLayout.marginRight = 0;
        outerLayout.marginTop = 0;
        outerLayout.marginBottom = 0;
        outerLayout.marginHeight = 0;
        outerLayout.marginWidth = 0;
        outerLayout.horizontalSpacing = 0;
        // The 2 px gap between header and data lets the background color show as a dividing line.
        outerLayout.verticalSpacing = 2;
        outer.setLayout(outerLayout);
        outer.setBackground(credoColor);

        // The label containing the "title" of the element has its own composite so that the marker icons can be
        // placed next to it.
        final Composite headerComp = new Composite(outer, SWT.NONE);
        headerComp.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
        final GridLayout labelLayout = new GridLayout(1, false);
        labelLayout.marginLeft = 0;
        labelLayout.marginRight = 0;
        labelLayout.marginTop = 0;
        labelLayout.marginBottom = 0;
        // LINE_WIDTH / 2 is 4 px, the same as HALF_LINE_WIDTH.
        labelLayout.marginHeight = AbstractElement.LINE_WIDTH / 2;
        labelLayout.marginWidth = AbstractElement.LINE_WIDTH / 2;
        labelLayout.horizontalSpacing = 5;
        labelLayout.verticalSpacing = 0;
        headerComp.setLayout(labelLayout);

        final Label labelLabel = new Label(headerComp, SWT.CENTER);
        labelLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
        labelLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
        labelLabel.setBackground(AbstractElement.TRANSPARENT_COLOR);
        // A null title gives an empty label rather than no label text.
        if (this.getTitle() != null) {
            // In debug mode, invisible rich elements are prefixed with "# "
            if (this instanceof L2RichElement && !((L2RichElement) this).getTemplate().isVisible()
                    && this.getContextVariable(IEclipseContext.class).get(CommandLine.class).debugMode()) {
                labelLabel.setText("# " + this.getTitle());
            } else {
                labelLabel.setText(this.getTitle());
            }
        } else {
            labelLabel.setText("");
        }
        
        // The layout starts with one column for the title, and each icon adds a column so all
        // share one row; a title with warning and error icons gives 3 columns. This works after
        // setLayout because GridLayout reads numColumns when it lays out.
        labelLayout.numColumns += addMarkerIcons(headerComp);

        final Composite dataComp = new Composite(outer, SWT.NONE);
        dataComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // The data area is white so content stands out from the colored frame.
        dataComp.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));

        // Expose the data, header and outer composites through this property
        outerFrame.setData(AbstractElement.OUTER_COMPOSITE_DATA, new Composite[] { dataComp, headerComp, outerFrame });
        // Runs last so the subclass fills a data composite whose frame and header already exist.
        this.showContent(dataComp);
    }

    /**
     * Create labels for all active markers and add it to the element header composite.
     * 
     * @param headerComp the header composite receiving the marker icons
     * @return the number of labels created
     */
    protected int addMarkerIcons(final Composite headerComp) {
    	// The log sink comes from the IEclipseContext stored in this element's context.
    	final CdoLogSink sink = this.getContextVariable(IEclipseContext.class).get(CdoLogSink.class);

    	int numColumns = 0;
    	// Some messages may happen without marker - show them anyway
    	if ( !markerIsSet(Marker.INFO))
    	{
    		final String toolTipText = this.getToolTipText(sink.filterLogMessages(CdoLogSeverity.INFO, this));
    		// An empty message list joins to "", which means there is nothing to show.
    		if (!"".equals(toolTipText)) {
    			AbstractElement.this.createLabel(headerComp, Marker.INFO, toolTipText);
    			++numColumns;
    		}
    	}
    	
    	// Icons appear left to right in ALL_MARKERS order.
    	for (final Marker marker : Marker.ALL_MARKERS) 
    	{
    		if ( IGNORE_MARKERS.contains(marker))
    		{
    			// These markers get no icon
    			continue;
    		}
    		
    		if ( markerIsSet(marker)) 
    		{
    			// Set the respective message
    			final String toolTipText;
    			switch (marker) {
    			case INFO:
    				toolTipText = this.getToolTipText(sink.filterLogMessages(CdoLogSeverity.INFO, this));
    				break;
    			case WARNING:
    				toolTipText = this.getToolTipText(sink.filterLogMessages(CdoLogSeverity.WARNING, this));
    				break;
    			case ERROR:
    				toolTipText = this.getToolTipText(sink.filterLogMessages(CdoLogSeverity.ERROR, this));
    				break;
    			// Set markers other than these three still get an icon, with no tooltip.
    			default:
    				toolTipText = null;
    			}
    			// Create label
    			AbstractElement.this.createLabel(headerComp, marker, toolTipText);
    			++numColumns;
    		}
    	}

    	return numColumns;
    }

    protected void createLabel(final Composite headerComp, final Marker marker, final String toolTipText) {
        final Label imgLabel = new Label(headerComp, SWT.NONE);
        // Each label gets its own Image, which the dispose listener frees when the label goes
        // away.
        final Image image = MARKER_TO_IMAGE_DESCRIPTOR_MAP.get(marker).createImage();
        imgLabel.setImage(image);
        imgLabel.addDisposeListener(e -> image.dispose());
        imgLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
        imgLabel.setToolTipText(toolTipText);
    }

    protected String getToolTipText(final List<CdoLogMessage> filterLogMessages) {
        // Each message becomes one line, for example two messages give "12:00:01.250:
        // A\n12:00:02.000: B"; no messages give "".
        return filterLogMessages.stream().map(logMsg -> AbstractElement.TIME_FORMATTER.format(logMsg.getTimestamp()) + ": " + logMsg.getMessage())
                .collect(Collectors.joining("\n"));
    }

    public abstract void showContent(Composite parent);

    @Override
    public String toString() {
        // Only the simple class name, so elements of the same class print the same.
        return this.getClass().getSimpleName();
    }

    public L2TreeIterator getIterator(final L2TreeIterator.SearchMode searchMode,
            final L2TreeIterator.NotificationMoment notificationMoment) {
        // Each call makes a new TreeIterator that starts at this element with the given search
        // mode and notification moment.
        return new TreeIterator(this, searchMode, notificationMoment);
    }
}
