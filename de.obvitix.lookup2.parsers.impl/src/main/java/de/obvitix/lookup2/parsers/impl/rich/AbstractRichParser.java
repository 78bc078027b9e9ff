/*
 * Base for parsers that read a whole input and let the user search its tree of parent elements or
 * of DOM objects for text. A search first records its start node in a field, then runs as a
 * background Eclipse job that walks the tree with an iterator chosen by direction, tests each node
 * with findText, reports progress by byte position and publishes a hit into the window's context.
 * The recorded last hit decides whether the next search includes its start node, so repeated
 * searches step from hit to hit. Cursor changes and message dialogs are sent to the UI thread.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.common.trees.CTreePath;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichParser;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Context;
import de.obvitix.lookup2.parsers.impl.GenericFindObjectsDownIterationStrategy;
import de.obvitix.lookup2.parsers.impl.GenericFindObjectsUpIterationStrategy;
import de.obvitix.lookup2.parsers.impl.GenericFindStructureDownIterationStrategy;
import de.obvitix.lookup2.parsers.impl.GenericFindStructureUpIterationStrategy;
import de.obvitix.lookup2.parsers.impl.GenericSearchCriteria;
import de.obvitix.lookup2.parsers.impl.GenericSearchDialog;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.SearchProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractRichParser<L2T extends AbstractRichParserTpl> extends AbstractRichContainer<L2T> implements L2RichParser<L2T> {

	private final L2Context context;
	/**
	 * Most recently created search job; the job body reads this field to build its progress
	 * monitor, so it is assigned before schedule runs it.
	 */
	private Job searchJob;
	/**
	 * Last start or hit of a structure search, compared with the next start element to decide
	 * whether that element is visited.
	 */
	private L2ParentElement foundElement;
	/**
	 * Object counterpart of foundElement, used by searchObjects in the same way.
	 */
	private L2DOMObject foundObject;
	
	public AbstractRichParser(L2ParentElement parentElement, L2T template) {
		super(parentElement, template);
		// Own context chained to the parent element's context, or to none when there is no parent
		// element.
		context = new Context(parentElement != null ? parentElement.getContext() : null);
	}

	/**
	 * Runs beforeRead, a non-lazy, non-optional read of parentChunk from offset 0, and afterRead,
	 * each only when the step before returned true.
	 */
	public boolean parse(L2Chunk parentChunk, L2SubMonitor subMonitor) throws L2Exception {
		boolean proceed = beforeRead();
		
		if (proceed) {
			proceed = read(false, parentChunk, 0, false, subMonitor);
			
			if (proceed) {
				proceed = afterRead();
			}
		}
		
		return proceed;
	}
	
	@Override
	public String getTitle() {
		// The title is the file of the L2FileData held in the Eclipse context; without that
		// context or data it is null, which viewProperties takes as no title.
		IEclipseContext eContext = getContextVariable(IEclipseContext.class);
		
		if (eContext != null) {
			L2FileData fileData = eContext.get(L2FileData.class);
			
			if (fileData != null) {
				return fileData.getFile().toString();
			}
		}
		
		return null;
	}
	
	@Override
	public void showContent(Composite parentComposite) {

	}

	@Override
	public L2Context getContext() {
		return context;
	}

	/**
	 * Opens a modal dialog on the window's shell, seeded from searchObject; it needs an
	 * MTrimmedWindow in the context variables. Only OK with non-null criteria returns them,
	 * anything else null.
	 */
	public L2SearchCriteria showSearchStructureDialog(L2SearchCriteria searchObject) {
		MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
		Shell shell = (Shell)window.getWidget();
		GenericSearchDialog searchDialog = new GenericSearchDialog(shell, new GenericSearchCriteria(searchObject));
		searchDialog.setBlockOnOpen(true);
		
		if (searchDialog.open() == Dialog.OK) {
			if (searchDialog.getSearchCriteria() != null) {
				return searchDialog.getSearchCriteria();
			}
		}
		
		return null;
	}
	
	public CTreeIterator<L2ParentElement> treeStructureIterator(L2SearchCriteria criteria, L2ParentElement startElement, boolean includeSelf) {
		// DOWN selects the downward strategy; every other direction walks up. includeSelf decides
		// whether startElement itself is visited.
		return new CTreeIterator<L2ParentElement>(criteria.getDirection() == L2SearchCriteria.L2SearchDirection.DOWN ? new GenericFindStructureDownIterationStrategy(new CTreePath(startElement), includeSelf) : new GenericFindStructureUpIterationStrategy(new CTreePath(startElement), includeSelf));
	}
	
	public boolean canSearchStructure() {
		return true;
	}
	
	public void searchStructure(L2SearchCriteria criteria, L2ParentElement startElement) {
		// Tells a fresh search from one that continues from the last hit, then records the
		// start.
		boolean includeSelf = !startElement.equals(foundElement);
		this.foundElement = startElement;
		
		// The body runs on a worker thread after schedule and walks the tree until a SEARCH hit, a
		// cancel or the end.
		searchJob = Job.create("Search structure element", monitor -> {
				IEclipseContext ieContext = getContextVariable(IEclipseContext.class);
				Shell shell = ieContext.get(Shell.class);
				UISynchronize syncronizer = ieContext.get(UISynchronize.class);
				boolean endJob = false;
				int counter = 0;
				// The progress total comes from the start element's stream; each visited element
				// later reports the share for its start byte.
				L2SubMonitor subMonitor = SearchProgressMonitor.convert((L2ProgressMonitor) monitor, searchJob, startElement.getChunk().getStream().monitoringTotal());
				// The start element is included only when it differs from the last hit.
				CTreeIterator<L2ParentElement> treeIterator = treeStructureIterator(criteria, startElement, includeSelf);
				String searchText = criteria.getSearchText();
				
				// Lowered once for case-insensitive searches; findText lowers both strings again
				// under the same setting.
				if (!criteria.isMatchCase()) {
					searchText = searchText.toLowerCase();
				}
				
				// Widgets may only be touched on the UI thread; syncExec waits until the wait
				// cursor is set before the walk starts.
				syncronizer.syncExec(() -> {
						shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
					});

				L2ParentElement element = null;
				
				while (!endJob && treeIterator.hasNext()) {
					if (!subMonitor.isCanceled()) {
						element = treeIterator.next();
						
						subMonitor.worked(element.getChunk().getStream().monitoringShare(element.getChunk().getStartByte()));
						
						// In SEARCH mode the first hit ends the loop and is set as L2ParentElement
						// in the window context; in COUNT mode every hit is counted and the walk
						// goes on.
						if (findText(criteria, searchText, element.searchableString())) {
							switch (criteria.getSearchMode()) {
								case SEARCH : {
									foundElement = element;
									endJob = true;
									getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2ParentElement.class, foundElement);
									break;
								}
								
								case COUNT : {
									counter++;
									break;
								}
								
								default : {
									// Other search modes are ignored here
									break;
								}
							}
						}
					}
					else {
						// On cancel the last visited element, or null if none was visited, is
						// published, and endJob suppresses the end-of-search message.
						endJob = true;
						getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2ParentElement.class, element);
					}
				}
				
				// Reached when the walk ran out with no SEARCH hit and no cancel. asyncExec lets
				// the job finish without waiting for the user to close the dialog.
				if (!endJob && !treeIterator.hasNext()) {
					int finalCounter = counter;
					syncronizer.asyncExec(() -> {
							switch (criteria.getSearchMode()) {
								case SEARCH : {
									MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), Messages.getString("SEARCH_NO_MORE_FOUND_MESSAGE"));
									break;
								}
								
								case COUNT : {
									if (finalCounter > 0) {
										// %1 becomes the search text as typed and %2 the count, so
										// three hits of "id" fill in "id" and "3".
										MessageDialog.openInformation(shell, Messages.getString("SEARCH_DIALOG_TITLE"), Messages.getString("SEARCH_OCCURENCES_FOUND_MESSAGE").replace("%1", criteria.getSearchText()).replace("%2", Integer.toString(finalCounter)));
									} else {
										MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), Messages.getString("SEARCH_NOT_FOUND_MESSAGE"));
									}
									
									break;
								}
								
								default : {
									break;
								}
							}
					});
				}
				
				// The normal cursor is restored whether or not anything was found.
				syncronizer.syncExec(() -> {
						shell.setCursor(null);
				});
				
				subMonitor.done();
			});
		
		searchJob.schedule();
	}

	/**
	 * A repeat is possible whenever earlier criteria exist.
	 */
	public boolean canSearchStructureAgain(L2SearchCriteria searchCriteria) {
		if (searchCriteria != null) {
			return true;
		}
		
		return false;
	}

	/**
	 * Passing the last hit as startParent skips it, so the search moves on to the next match.
	 */
	public void searchStructureAgain(L2SearchCriteria searchCriteria, L2ParentElement startParent) {
		searchStructure(searchCriteria, startParent);
	}

	public L2SearchCriteria showSearchObjectsDialog(L2SearchCriteria searchObject) {
		MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
		Shell shell = (Shell)window.getWidget();
		GenericSearchDialog searchDialog = new GenericSearchDialog(shell, new GenericSearchCriteria(searchObject));
		searchDialog.setBlockOnOpen(true);
		
		if (searchDialog.open() == Dialog.OK) {
			if (searchDialog.getSearchCriteria() != null) {
				return searchDialog.getSearchCriteria();
			}
		}
		
		return null;
	}

	public CTreeIterator<L2DOMObject> treeObjectsIterator(L2SearchCriteria criteria, L2DOMObject startObject, boolean includeSelf) {
		return new CTreeIterator<L2DOMObject>(criteria.getDirection() == L2SearchCriteria.L2SearchDirection.DOWN ? new GenericFindObjectsDownIterationStrategy(new CTreePath(startObject), includeSelf) : new GenericFindObjectsUpIterationStrategy(new CTreePath(startObject), includeSelf));
	}
	
	public boolean canSearchObjects() {
		return true;
	}

	/**
	 * Same job flow as searchStructure over L2DOMObject nodes; hits and cancels are published
	 * under L2DOMObject.class.
	 */
	public void searchObjects(L2SearchCriteria criteria, L2DOMObject startObject) {
		boolean includeSelf = !startObject.equals(foundObject);
		this.foundObject = startObject;
		
		searchJob = Job.create("Search object", monitor -> {
				IEclipseContext ieContext = getContextVariable(IEclipseContext.class);
				Shell shell = ieContext.get(Shell.class);
				UISynchronize syncronizer = ieContext.get(UISynchronize.class);
				boolean endJob = false;
				int counter = 0;
				// An object without a start element gives a progress total of 0, and such objects
				// report 0 work in the loop.
				L2SubMonitor subMonitor = SearchProgressMonitor.convert((L2ProgressMonitor) monitor, searchJob, startObject.getStartElement() != null ? startObject.getStartElement().getChunk().getStream().monitoringTotal() : 0);
				// As with structures, the start object is included only when it differs from the
				// last hit.
				CTreeIterator<L2DOMObject> treeIterator = treeObjectsIterator(criteria, startObject, includeSelf);
				String searchText = criteria.getSearchText();
				
				if (!criteria.isMatchCase()) {
					searchText = searchText.toLowerCase();
				}
				
				syncronizer.syncExec(() -> {
						shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
				});

				L2DOMObject object = null;
				
				while (!endJob && treeIterator.hasNext()) {
					if (!subMonitor.isCanceled()) {
						object = treeIterator.next();
						
						subMonitor.worked(object.getStartElement() != null ? object.getStartElement().getChunk().getStream().monitoringShare(object.getStartElement().getChunk().getStartByte()) : 0);
						
						if (findText(criteria, searchText, object.searchableString())) {
							switch (criteria.getSearchMode()) {
								case SEARCH : {
									foundObject = object;
									endJob = true;
									getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2DOMObject.class, foundObject);
									break;
								}
								
								case COUNT : {
									counter++;
									break;
								}
								
								default : {
									// Other search modes are ignored here
									break;
								}
							}
						}
					}
					else {
						endJob = true;
						getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2DOMObject.class, object);
					}
				}
				
				if (!endJob && !treeIterator.hasNext()) {
					int finalCounter = counter;
					syncronizer.asyncExec(() -> {
							switch (criteria.getSearchMode()) {
								case SEARCH : {
									MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), Messages.getString("SEARCH_NO_MORE_FOUND_MESSAGE"));
									break;
								}
								
								case COUNT : {
									if (finalCounter > 0) {
										MessageDialog.openInformation(shell, Messages.getString("SEARCH_DIALOG_TITLE"), Messages.getString("SEARCH_OCCURENCES_FOUND_MESSAGE").replace("%1", criteria.getSearchText()).replace("%2", Integer.toString(finalCounter)));
									} else {
										MessageDialog.openError(shell, Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"), Messages.getString("SEARCH_NOT_FOUND_MESSAGE"));
									}
									
									break;
								}
								
								default : {
									break;
								}
							}
					});
				}
				
				syncronizer.syncExec(() -> {
						shell.setCursor(null);
					});
				
				subMonitor.done();
			});
		
		searchJob.schedule();
	}

	public boolean canSearchObjectsAgain(L2SearchCriteria searchCriteria) {
		if (searchCriteria != null) {
			return true;
		}
		
		return false;
	}

	public void searchObjectsAgain(L2SearchCriteria searchCriteria, L2DOMObject startObject) {
		searchObjects(searchCriteria, startObject);
	}

	/**
	 * Reports whether searchText occurs in searchableString. A null searchable string never
	 * matches. Every occurrence is tested, so with whole-word matching "cat" in "cats
	 * cat" is accepted at position 5 although position 0 is followed by 's'.
	 */
	private boolean findText(L2SearchCriteria criteria, String searchText, String searchableString) {
		boolean found = false;
		
		if (searchableString != null) {
			if (!criteria.isMatchCase()) {
				searchText = searchText.toLowerCase();
				searchableString = searchableString.toLowerCase();
			}
			
			int pos = searchableString.indexOf(searchText);
			
			// Occurrences are checked until one passes; without whole-word matching the first one
			// passes at once.
			while (!found && pos > -1) {
				if (criteria.isMatchWholeWord()) {
					// At the string start only the following character matters, and a full-length
					// match passes outright.
					if (pos == 0) {
						if (searchableString.length() == searchText.length()) {
							found = true;
						}
						else {
							found = !Character.isLetterOrDigit(searchableString.charAt(pos + searchText.length()));
						}
					}
					else {
						// Elsewhere neither neighbour may be a letter or digit. Example: "cat" in
						// "a cat!" sits at 2, ' ' precedes it and '!' follows at 5, so it passes.
						if (!Character.isLetterOrDigit(searchableString.charAt(pos - 1))) {
							if (searchableString.length() - pos == searchText.length()) {
								found = true;
							}
							else {
								found = !Character.isLetterOrDigit(searchableString.charAt(pos + searchText.length()));
							}
						}
					}
				}
				else {
					found = true;
				}
				
				// The next lookup starts one past the current position, so overlapping occurrences
				// are tried: "aa" in "aaa" is tested at 0 and 1.
				pos = pos < searchableString.length() ? searchableString.indexOf(searchText, pos + 1) : -1;
			}
		}
		
		return found;
	}
	
	@Override
	public void viewProperties(Composite rowLayoutComposite) {
		// A registry color is applied only when getTitle finds a file.
		if (getTitle() != null) {
			// Style title
			compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Petrol Color"));
		}
	}

}
