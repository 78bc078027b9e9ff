package de.obvitix.lookup2.parsers.impl.structure;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.common.trees.CTreePath;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2Parser;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.SearchProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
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

public abstract class AbstractParser
		extends
		AbstractParentElement
		implements
		L2Parser,
		L2ContextProvider {

	private final L2Context context;
	private Job searchJob;
	private L2ParentElement foundElement;
	private L2DOMObject foundObject;

	/**
	 * Constructor
	 *
	 * @param parentElement The parent element or null
	 */
	public AbstractParser(L2ParentElement parentElement) {
		super(parentElement);
		// A nested parser's context chains to its parent's context; a top-level parser starts with
		// a null parent context.
		context = new Context(parentElement != null ? parentElement.getContext() : null);
	}

	public String getId() {
		return "Parser";
	}

	@Override
	public String getTitle() {
		IEclipseContext eContext = getContextVariable(IEclipseContext.class);
		if (eContext != null) {
			L2FileData fileData = eContext.get(L2FileData.class);
			if (fileData != null) {
				// The title is the file path from the Eclipse context, or null when no file data
				// is present; viewProperties uses null to skip composing.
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

	public L2SearchCriteria showSearchStructureDialog(L2SearchCriteria searchObject) {
		MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
		// Assumes the trimmed window is in the context and its widget is a Shell.
		Shell shell = (Shell) window.getWidget();
		GenericSearchDialog searchDialog = new GenericSearchDialog(shell, new GenericSearchCriteria(searchObject));
		searchDialog.setBlockOnOpen(true);
		// Null is returned on cancel or when the dialog produced no criteria.
		if (searchDialog.open() == Window.OK) {
			if (searchDialog.getSearchCriteria() != null) {
				return searchDialog.getSearchCriteria();
			}
		}
		return null;
	}

	public CTreeIterator<L2ParentElement> treeStructureIterator(
			final L2SearchCriteria criteria,
			final L2ParentElement startElement,
			boolean includeSelf) {

		return new CTreeIterator<L2ParentElement>(criteria.getDirection() == L2SearchCriteria.L2SearchDirection.DOWN
		// search down the structure tree in case we start from something up
		// note also that changing the strategy will not change the shown
		// tree_children, so we can search the whole child trunk down from the
		// start element without changing the the tree children
				? new GenericFindStructureDownIterationStrategy(new CTreePath(startElement), includeSelf)
				// search up the structure tree now in case we start from
				// something down, so we can investigate the resulting tree and
				// find something valuable that might be lower in the tree
				: new GenericFindStructureUpIterationStrategy(new CTreePath(startElement), includeSelf));
	}

	public boolean canSearchStructure() {
		return true;
	}

	public void searchStructure(final L2SearchCriteria criteria, final L2ParentElement startElement) {
		// A new start element is tested itself, and a repeated search from the last match moves
		// past it.
		final boolean includeStartElement = !startElement.equals(foundElement);
		foundElement = startElement;
		searchJob = Job.create("Search structure element", monitor -> {

			IEclipseContext ieContext = getContextVariable(IEclipseContext.class);
			Shell shell = (Shell) ieContext.get(Shell.class);
			UISynchronize syncronizer = (UISynchronize) ieContext.get(UISynchronize.class);

			boolean endJob = false;
			int counter = 0;

			// Progress is measured against the start element's whole stream and each visited
			// element reports its share by start byte.
			L2SubMonitor subMonitor = SearchProgressMonitor.convert(
					(L2ProgressMonitor)monitor,
					searchJob,
					startElement.getChunk().getStream().monitoringTotal());

			CTreeIterator<L2ParentElement> treeIterator = treeStructureIterator(
					criteria,
					startElement,
					includeStartElement /* include self if not yet found */);

			String searchText = criteria.getSearchText();
			if (!criteria.isMatchCase()) {
				// Lowercasing here is repeated inside findText, which lowercases both sides again
				// when case is ignored.
				searchText = searchText.toLowerCase();
			}

			// Cursor changes run on the UI thread; syncExec waits so the wait cursor is set before
			// searching and reset before the job ends.
			syncronizer.syncExec(() -> {
				shell.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
			});

			L2ParentElement element = null;

			// Each element is tested in iteration order; SEARCH stops at the first hit, COUNT runs
			// to the end.
			while (!endJob && treeIterator.hasNext()) {
				if (!subMonitor.isCanceled()) {
					element = treeIterator.next();
					subMonitor.worked(
							element.getChunk().getStream().monitoringShare(
									element.getChunk().getStartByte()));
					if (findText(criteria, searchText, element.searchableString())) {
						switch (criteria.getSearchMode()) {
						case SEARCH:
							// ...set the found found element if one has been
							// found
							foundElement = element;
							endJob = true;
							// store the found element in the parent context so
							// the view part can show it up
							getGlobalContextVariable(MTrimmedWindow.class).getContext()
									.set(L2ParentElement.class, foundElement);
							break;
						case COUNT:
							counter++;
							break;
						}
					}
				} else {
					// otherwise just stop the search here
					endJob = true;
					// store the latest found element in the parent context so
					// the view part can show it up
					getGlobalContextVariable(MTrimmedWindow.class).getContext()
							.set(L2ParentElement.class, element);
				}
			}

			// Only a search that ran out of elements without a hit or cancel reports the result; a
			// found SEARCH shows no dialog.
			if (!endJob && !treeIterator.hasNext()) {
				// we didn't find anything...if we reached the end of our tree search the element
				// let the user know that the string hasn't been found
				final int finalCounter = counter;
				// asyncExec lets the job finish without waiting for the user to close the dialog.
				syncronizer.asyncExec(() -> {
					switch (criteria.getSearchMode()) {
					case SEARCH:
						MessageDialog.openError(
								shell,
								Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"),
								Messages.getString("SEARCH_NO_MORE_FOUND_MESSAGE"));
						break;
					case COUNT:
						if (finalCounter > 0) {
							MessageDialog.openInformation(
									shell,
									Messages.getString("SEARCH_DIALOG_TITLE"),
									Messages.getString("SEARCH_OCCURENCES_FOUND_MESSAGE")
											.replace("%1", criteria.getSearchText())
											.replace("%2", Integer.toString(finalCounter)));
						} else {
							MessageDialog.openError(
									shell,
									Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"),
									Messages.getString("SEARCH_NOT_FOUND_MESSAGE"));
						}
						break;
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

	/**
	 * Searching again only needs non-null criteria.
	 */
	public boolean canSearchStructureAgain(L2SearchCriteria searchCriteria) {
		if (searchCriteria != null) {
			return true;
		}
		return false;
	}

	public void searchStructureAgain(L2SearchCriteria searchCriteria, L2ParentElement startParent) {
		searchStructure(searchCriteria, startParent);
	}

	public L2SearchCriteria showSearchObjectsDialog(L2SearchCriteria searchObject) {
		MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
		Shell shell = (Shell) window.getWidget();
		GenericSearchDialog searchDialog = new GenericSearchDialog(shell, new GenericSearchCriteria(searchObject));
		searchDialog.setBlockOnOpen(true);
		if (searchDialog.open() == Window.OK) {
			if (searchDialog.getSearchCriteria() != null) {
				return searchDialog.getSearchCriteria();
			}
		}
		return null;
	}

	public CTreeIterator<L2DOMObject> treeObjectsIterator(
			final L2SearchCriteria criteria,
			final L2DOMObject startObject,
			boolean includeSelf) {

		return new CTreeIterator<L2DOMObject>(
				criteria.getDirection() == L2SearchCriteria.L2SearchDirection.DOWN
				// search down the structure tree in case we start from something up
				// note also that changing the strategy will not change the shown
				// tree_children, so we can search the whole child trunk down from the
				// start element without changing the the tree children
						? new GenericFindObjectsDownIterationStrategy(new CTreePath(startObject), includeSelf)
						// search up the structure tree now in case we start from
						// something down, so we can investigate the resulting tree and
						// find something valuable that might be lower in the tree
						: new GenericFindObjectsUpIterationStrategy(new CTreePath(startObject), includeSelf));
	}

	public boolean canSearchObjects() {
		return true;
	}

	public void searchObjects(final L2SearchCriteria criteria, final L2DOMObject startObject) {
		// Same start rule as for structure search: the start object is excluded only when it is the
		// last match.
		final boolean includeStartObject = !startObject.equals(foundObject);
		foundObject = startObject;
		searchJob = Job.create("Search object", monitor -> {

			IEclipseContext ieContext = getContextVariable(IEclipseContext.class);
			Shell shell = (Shell) ieContext.get(Shell.class);
			UISynchronize syncronizer = (UISynchronize) ieContext.get(UISynchronize.class);

			boolean endJob = false;
			int counter = 0;

			L2SubMonitor subMonitor = SearchProgressMonitor.convert(
					(L2ProgressMonitor)monitor,
					searchJob,
					startObject.getStartElement() != null ? startObject.getStartElement().getChunk().getStream().monitoringTotal() : 0);

			CTreeIterator<L2DOMObject> treeIterator = treeObjectsIterator(
					criteria,
					startObject,
					includeStartObject /* include self if not yet found */);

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
					subMonitor.worked(
							object.getStartElement() != null ? object.getStartElement().getChunk().getStream().monitoringShare(
									object.getStartElement().getChunk().getStartByte())
									: 0);
					if (findText(criteria, searchText, object.searchableString())) {
						switch (criteria.getSearchMode()) {
						case SEARCH:
							// ...set the found found element if one has been
							// found
							foundObject = object;
							endJob = true;
							// store the found element in the parent context so
							// the view part can show it up
							getGlobalContextVariable(MTrimmedWindow.class).getContext()
									.set(L2DOMObject.class, foundObject);
							break;
						case COUNT:
							counter++;
							break;
						}
					}
				} else {
					// otherwise just stop the search here
					endJob = true;
					// store the latest found element in the parent context so
					// the view part can show it up
					getGlobalContextVariable(MTrimmedWindow.class).getContext()
							.set(L2DOMObject.class, object);
				}
			}

			if (!endJob && !treeIterator.hasNext()) {
				// we didn't find anything...if we reached the end of our tree search the object
				// let the user know that the string hasn't been found
				final int finalCounter = counter;
				syncronizer.asyncExec(() -> {
					switch (criteria.getSearchMode()) {
					case SEARCH:
						MessageDialog.openError(
								shell,
								Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"),
								Messages.getString("SEARCH_NO_MORE_FOUND_MESSAGE"));
						break;
					case COUNT:
						if (finalCounter > 0) {
							MessageDialog.openInformation(
									shell,
									Messages.getString("SEARCH_DIALOG_TITLE"),
									Messages.getString("SEARCH_OCCURENCES_FOUND_MESSAGE")
											.replace("%1", criteria.getSearchText())
											.replace("%2", Integer.toString(finalCounter)));
						} else {
							MessageDialog.openError(
									shell,
									Messages.getString("SEARCH_NOT_FOUND_MESSAGE_TITLE"),
									Messages.getString("SEARCH_NOT_FOUND_MESSAGE"));
						}
						break;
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

	private boolean findText(
			final L2SearchCriteria criteria,
			String searchText,
			String searchableString) {

		boolean found = false;
		if (searchableString != null) {

			if (!criteria.isMatchCase()) {
				searchText = searchText.toLowerCase();
				searchableString = searchableString.toLowerCase();
			}

			// search for a text...first find the position
			int pos = searchableString.indexOf(searchText);
			// Whole-word matching is checked at each occurrence until one matches.
			while (!found && pos > -1) {
				if (criteria.isMatchWholeWord()) {
					// apply whole word matching rules
					if (pos == 0) {
						// empty string doesn't require evaluation
						// but equal length strings are considered
						// identical
						if (searchableString.length() == searchText.length()) {
							found = true;
						} else {
							// otherwise evaluate the character following in the
							// searchable string
							found = !Character.isLetterOrDigit(
									searchableString.charAt(pos + searchText.length()));
						}
					} else if (!Character.isLetterOrDigit(searchableString.charAt(pos - 1))) {
						// we don't need to evaluate for identical strings as
						// this is only the case if pos equals zero
						// otherwise evaluate just based on the strings length
						if (searchableString.length() - pos == searchText.length()) {
							found = true;
						} else {
							// otherwise do the letter evaluation for the
							// following position
							found = !Character.isLetterOrDigit(
									searchableString.charAt(pos + searchText.length()));
						}
					}
				} else {
					// any text is good enough...no more requirements
					found = true;
					// this is an easy evaluation
				}
				pos = searchableString.indexOf(searchText, pos + 1);
			}
		}
		return found;
	}

	@Override
	public void viewProperties(Composite rowLayoutComposite) {
		// Nothing is composed when the parser has no file title.
		if (getTitle() != null) {
			compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Petrol Color"));
		}
	}

}
