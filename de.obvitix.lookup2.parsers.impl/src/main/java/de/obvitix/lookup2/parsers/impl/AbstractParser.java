/*
 * Provides a base parser element whose title comes from the file data in the Eclipse context,
 * whose context is chained to the parent's, and which runs a default text search over two trees:
 * parent elements (the structure) and DOM objects. A search first gets criteria from a modal
 * dialog, then schedules an Eclipse Job that walks a CTreeIterator built by the matching iterator
 * method and tests each node with findText. The job reports progress, and it either publishes the
 * hit into the window context or shows a result message on the UI thread. The last hit in each
 * tree is kept, so a repeated search that starts from it moves on to the next match.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.common.trees.CTreePath;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchDirection;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Abstract implementation of a document parser.
 */
public abstract class AbstractParser extends AbstractParentElement implements L2Parser, L2ContextProvider {
    
    
	/**
	 * Chained to the parent's context in the constructor, or to null when there is no parent.
	 */
	private final L2Context context;
	
	/**
	 * Most recently scheduled search job. It is assigned before schedule() is called, and the job
	 * body reads it when it converts its progress monitor.
	 */
	private Job searchJob;
	/**
	 * Last structure hit, or the start of the last structure search. The next start element is
	 * compared with it to decide whether that start element is searched again.
	 */
	private L2ParentElement foundElement;
	/**
	 * Last object hit, or the start of the last object search. It plays the same role for object
	 * searches as foundElement does for structure searches.
	 */
	private L2DOMObject foundObject;

	public AbstractParser(L2ParentElement parentElement) {
		super(parentElement);
		// A root parser gets a Context without a parent context.
		context = new Context(parentElement != null ? parentElement.getContext() : null);
	}

	@Override
	public String getId() {
		return "Parser";
	}
	
	@Override
	public String getTitle() {
		// Returns the string form of the file held by L2FileData. It returns null when either the
		// Eclipse context or the file data is absent, and viewProperties relies on that null.
		IEclipseContext eContext = getContextVariable(IEclipseContext.class); 
		if (eContext != null){
			L2FileData fileData = eContext.get(L2FileData.class);
			if (fileData != null){
				return fileData.getFile().toString();
			}
		}
		return null;
	}

	@Override
	public void showContent(Composite parentComposite) {
		//nothing to do
	}
	
	@Override
	public L2Context getContext() {
		return context;
	}

    /**
     * Default implementation simply tries to open search dialog.
     * 
     */
    public L2SearchCriteria showSearchStructureDialog(L2SearchCriteria searchObject) {
        // Requires an MTrimmedWindow in the context whose widget is a Shell.
        MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
        Shell shell = (Shell) window.getWidget();
        GenericSearchDialog searchDialog = new GenericSearchDialog(shell, new GenericSearchCriteria(searchObject));
        // Because the dialog blocks on open, open() returns only after it closes. Cancelling, or
        // closing without criteria, yields null.
        searchDialog.setBlockOnOpen(true);
        if (searchDialog.open() == Window.OK && searchDialog.getSearchCriteria() != null) {
            return searchDialog.getSearchCriteria();
        }
        return null;
    }
    
    /**
     * 
     * @param criteria the search criteria.
     * @param startElement the scope in which the search happens. Whether the iteration covers this element itself
     * depends on the includeSelf parameter. 
     * @param includeSelf whether the start element itself is part of the iteration.
     * @return an iterator to go over the scope and ensure proper search start and end.
     */
    public CTreeIterator<L2ParentElement> treeStructureIterator(L2SearchCriteria criteria, final L2ParentElement startElement,
            boolean includeSelf) {
        // DOWN selects the down strategy and any other direction selects the up strategy. Both
        // start from a path holding just the start element.
        return new CTreeIterator<L2ParentElement>(criteria.getDirection() == L2SearchDirection.DOWN 
                ? new GenericFindStructureDownIterationStrategy(new CTreePath<L2ParentElement>(startElement), includeSelf)
                : new GenericFindStructureUpIterationStrategy(new CTreePath<L2ParentElement>(startElement), includeSelf));
    }

    public boolean canSearchStructure() {
        return true;
    }

    /**
     * Default implementation runs search job and simply searches for a string in the searchable string of elements in the structure. 
     */
    public void searchStructure(final L2SearchCriteria criteria, final L2ParentElement startElement) {
        // The start element is part of the iteration unless it equals the last hit.
        final boolean includeSelf = !startElement.equals(foundElement);
        // Remembers the start as the last hit before the job runs.
        foundElement = startElement;
        // Example: a search from A finds B, so foundElement becomes B. If the next call starts at
        // B, includeSelf is false and B is skipped instead of being found again.
        searchJob = Job.create("Search structure element", monitor -> { //$NON-NLS-1$

            final IEclipseContext ieContext = getContextVariable(IEclipseContext.class);
            final Shell shell = ieContext.get(Shell.class);
            // The job runs off the UI thread, so every cursor change and dialog goes through this
            // UISynchronize.
            final UISynchronize syncronizer =  ieContext.get(UISynchronize.class);

            boolean endJob = false;
            int counter = 0;
            // The total work is the monitoring total of the start element's chunk stream, or 0
            // when the element has no chunk.
            final L2SubMonitor subMonitor = SearchProgressMonitor.convert((L2ProgressMonitor)monitor, searchJob, startElement.getChunk() != null ? startElement.getChunk().getStream().monitoringTotal() : 0);
            final CTreeIterator<L2ParentElement> treeIterator = treeStructureIterator(criteria, startElement, includeSelf);
            String searchText = criteria.getSearchText();
            if (!criteria.isMatchCase()) {
                // The search text is lowercased once here for case-insensitive searches, and
                // findText lowercases both strings again.
                searchText = searchText.toLowerCase();
            }
            // The wait cursor is set synchronously before the loop, and it is reset after the loop
            // however the loop ends.
            syncronizer.syncExec(() -> shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT)));
            L2ParentElement element = null;
            // The loop stops at the first hit in SEARCH mode or on cancellation. Otherwise it runs
            // until the iterator is exhausted, which is always the case in COUNT mode.
            while (!endJob && treeIterator.hasNext()) {
                if (!subMonitor.isCanceled()) {
                    element = treeIterator.next();
                    // Progress is the stream's share for the start byte of the element's chunk, or
                    // 0 when there is no chunk.
                    subMonitor.worked(element.getChunk() != null ? element.getChunk().getStream().monitoringShare(element.getChunk().getStartByte()) : 0);
                    if (findText(criteria, searchText, element.searchableString())) {
                        switch (criteria.getSearchMode()) {
                        case SEARCH:
                            foundElement = element;
                            endJob = true;
                            // The hit is published in the window's context under L2ParentElement,
                            // which is where the result of a search shows up.
                            getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2ParentElement.class, foundElement);
                            break;
                        case COUNT:
                            counter++;
                            break;
                        }

                    }
                } else {
                    // On cancel, the last visited element is published instead. It is null if the
                    // cancel came before the first element.
                    endJob = true;
                    getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2ParentElement.class, element);
                }
            }
            // Messages appear only when the iterator ran out without a SEARCH hit or a cancel.
            // asyncExec keeps the job from waiting on the dialog.
            if (!endJob && !treeIterator.hasNext()) {
                final int finalCounter = counter;
                syncronizer.asyncExec(() -> {switch (criteria.getSearchMode()) {
                    case SEARCH:
                        MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), 
                                Messages.getString("SEARCH_NO_MORE_FOUND_MESSAGE"));
                        break;
                    case COUNT:
                        if (finalCounter > 0) {
                            // Example: COUNT for "Foo" with 3 hits fills %1 with "Foo", the text
                            // as typed rather than lowercased, and %2 with "3".
                            MessageDialog.openInformation(shell, Messages.getString("SEARCH_DIALOG_TITLE"), 
                                    Messages.getString("SEARCH_OCCURENCES_FOUND_MESSAGE").replace("%1", 
                                            criteria.getSearchText()).replace("%2", Integer.toString(finalCounter)));
                        } else {
                            MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), 
                                    Messages.getString("SEARCH_NOT_FOUND_MESSAGE"));
                        }
                        break;
                    }
                });
            }
            syncronizer.syncExec(() -> shell.setCursor(null));
            // done() is reached on every path, including cancel, which ends the task on the root
            // monitor.
            subMonitor.done();
        });
        searchJob.schedule();
    }
    
    public boolean canSearchStructureAgain(L2SearchCriteria searchCriteria) {
        // Any non-null criteria allows a repeat.
        return searchCriteria != null ? true : false;
    }
    
    public void searchStructureAgain(L2SearchCriteria searchCriteria, L2ParentElement startParent) {
        // A repeat uses the normal search. If startParent is the last hit, foundElement makes the
        // search skip it and move on.
        searchStructure(searchCriteria, startParent);
    }
    
    /**
     * Default implementation simply tries to open search dialog.
     * 
     */
    public L2SearchCriteria showSearchObjectsDialog(L2SearchCriteria searchObject) {
        // Behaves the same as the structure dialog. It needs an MTrimmedWindow whose widget is a
        // Shell and returns null on cancel.
        MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
        Shell shell = (Shell) window.getWidget();
        GenericSearchDialog searchDialog = new GenericSearchDialog(shell, new GenericSearchCriteria(searchObject));
        searchDialog.setBlockOnOpen(true);
        if (searchDialog.open() == Window.OK && searchDialog.getSearchCriteria() != null) {
            return searchDialog.getSearchCriteria();
        }
        return null;
    }
    
    /**
     * 
     * @param criteria the search criteria.
     * @param startObject the scope in which the search happens. Whether the iteration covers this object itself
     * depends on the includeSelf parameter. 
     * @param includeSelf whether the start object itself is part of the iteration. 
     * @return an iterator to go over the scope and ensure proper search start and end.
     */
    public CTreeIterator<L2DOMObject> treeObjectsIterator(L2SearchCriteria criteria, final L2DOMObject startObject,
            boolean includeSelf) {
        // DOWN picks the down object strategy and any other direction picks the up strategy,
        // starting from a one-object path.
        return new CTreeIterator<L2DOMObject>(criteria.getDirection() == L2SearchDirection.DOWN 
                ? new GenericFindObjectsDownIterationStrategy(new CTreePath<L2DOMObject>(startObject), includeSelf)
                : new GenericFindObjectsUpIterationStrategy(new CTreePath<L2DOMObject>(startObject), includeSelf));
    }
    
    public boolean canSearchObjects() {
        return true;
    }

    /**
     * Default implementation runs search job and simply searches for a string in the searchable string of objects in the structure. 
     */
    public void searchObjects(final L2SearchCriteria criteria, final L2DOMObject startObject) {
        // As with structures, the start object is searched unless it is the last object hit.
        final boolean includeSelf = !startObject.equals(foundObject);
        foundObject = startObject;
        searchJob = Job.create("Search object", monitor -> { //$NON-NLS-1$

            final IEclipseContext ieContext = getContextVariable(IEclipseContext.class);
            final Shell shell = ieContext.get(Shell.class);
            final UISynchronize syncronizer =  ieContext.get(UISynchronize.class);

            boolean endJob = false;
            int counter = 0;
            // The total work comes from the stream of the chunk of the object's start element, or
            // 0 when the object has no start element.
            final L2SubMonitor subMonitor = SearchProgressMonitor.convert((L2ProgressMonitor)monitor, searchJob, startObject.getStartElement() != null 
                    ? startObject.getStartElement().getChunk().getStream().monitoringTotal() : 0);
            final CTreeIterator<L2DOMObject> treeIterator = treeObjectsIterator(criteria, startObject, includeSelf);
            String searchText = criteria.getSearchText();
            if (!criteria.isMatchCase()) {
                searchText = searchText.toLowerCase();
            }
            syncronizer.syncExec(() -> shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT)));
            L2DOMObject object = null;
            while (!endJob && treeIterator.hasNext()) {
                if (!subMonitor.isCanceled()) {
                    object = treeIterator.next();
                    // Progress is measured at the start byte of the chunk of the object's start
                    // element.
                    subMonitor.worked(object.getStartElement() != null 
                            ? object.getStartElement().getChunk().getStream().monitoringShare(object.getStartElement().getChunk().getStartByte()) : 0);
                    if (findText(criteria, searchText, object.searchableString())) {
                        switch (criteria.getSearchMode()) {
                        case SEARCH:
                            foundObject = object;
                            endJob = true;
                            // The hit is published in the window's context under L2DOMObject.
                            getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2DOMObject.class, foundObject);
                            break;
                        case COUNT:
                            counter++;
                            break;
                        }

                    }
                } else {
                    endJob = true;
                    // On cancel, the last visited object is published, which is null if nothing
                    // was visited yet.
                    getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2DOMObject.class, object);
                }
            }
            // Same reporting rules as the structure search: messages appear only when the
            // iteration ran out without a hit or a cancel.
            if (!endJob && !treeIterator.hasNext()) {
                final int finalCounter = counter;
                syncronizer.asyncExec(() -> {switch (criteria.getSearchMode()) {
                    case SEARCH:
                        MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), 
                                Messages.getString("SEARCH_NO_MORE_FOUND_MESSAGE"));
                        break;
                    case COUNT:
                        if (finalCounter > 0) {
                            MessageDialog.openInformation(shell, Messages.getString("SEARCH_DIALOG_TITLE"), 
                                    Messages.getString("SEARCH_OCCURENCES_FOUND_MESSAGE").replace("%1", 
                                            criteria.getSearchText()).replace("%2", Integer.toString(finalCounter)));
                        } else {
                            MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), 
                                    Messages.getString("SEARCH_NOT_FOUND_MESSAGE"));
                        }
                        break;
                    }
                });
            }
            // The cursor is restored synchronously before the monitor is closed.
            syncronizer.syncExec(() -> shell.setCursor(null));
            subMonitor.done();
        });
        searchJob.schedule();
    }

    public boolean canSearchObjectsAgain(L2SearchCriteria searchCriteria) {
        // Any non-null criteria allows a repeat.
        return searchCriteria != null ? true : false;
    }
    
    public void searchObjectsAgain(L2SearchCriteria searchCriteria, L2DOMObject startObject) {
        // Starting from the last object hit skips that object, so the repeat finds the next match.
        searchObjects(searchCriteria, startObject);
    }

    private boolean findText(L2SearchCriteria criteria, String searchText, String searchableString) {
        boolean found = false;
        // A null searchable string never matches.
        if (searchableString != null) {
            if (!criteria.isMatchCase()) {
                searchText = searchText.toLowerCase();
                searchableString = searchableString.toLowerCase();
            }
            int pos = searchableString.indexOf(searchText);
            // Without whole-word matching, the first occurrence is enough. With it, each
            // occurrence is tested until one has non-alphanumeric boundaries.
            while (!found && pos > -1) {
                if (criteria.isMatchWholeWord()) {
                    // Example: "cat" in "cat" matches because the lengths are equal. "cat" in
                    // "cats" fails at position 0 because 's' is a letter.
                    if (pos == 0) {
                        if (searchableString.length() == searchText.length()) {
                            found = true;
                        } else {
                            found = !Character.isLetterOrDigit(searchableString.charAt(pos + searchText.length()));
                        }
                    } else {
                        // A match inside the string needs a non-alphanumeric character before it
                        // and either the end of the string or a non-alphanumeric character after
                        // it. Later occurrences are tested too, so "cat" in "concat cat" is
                        // found as a whole word.
                        if (!Character.isLetterOrDigit(searchableString.charAt(pos - 1))) {
                            if (searchableString.length() - pos == searchText.length()) {
                                found = true;
                            } else {
                                found = !Character.isLetterOrDigit(searchableString.charAt(pos + searchText.length()));
                            }
                        }
                    }
                } else {
                    found = true;
                }
                // The next search begins at pos + 1, so overlapping occurrences are tested too.
                pos = pos < searchableString.length() ? searchableString.indexOf(searchText, pos + 1) : -1;
            }
        }
        return found;
    }

    @Override
	public void viewProperties(Composite rowLayoutComposite) {
    	// Properties are composed with a named color from the JFace color registry, and only when
    	// a title exists.
    	if (getTitle() != null){    		
    		compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Petrol Color"));
    	}
	}

}
