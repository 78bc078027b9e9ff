package de.obvitix.lookup2.viewers.multi.handlers;

import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.viewers.api.L2Searchable;
import de.obvitix.lookup2.viewers.api.L2Viewer;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Asks the viewer's search dialog for the criteria, starting from the window's last ones (which the
 * trees' searches share), keeps them in the window and searches the viewer's document with them.
 */
public class SearchHandler {

	@Execute
	public void execute(L2Viewer viewer, MTrimmedWindow window) {
		// canExecute enables the command only for an L2Searchable that can search, and this cast
		// relies on that.
		L2Searchable searchable = (L2Searchable) viewer;
		L2SearchCriteria criteria = searchable.showSearchDialog(window.getContext().get(L2SearchCriteria.class));
		// A null result leaves both the stored criteria and the document unchanged.
		if (criteria != null) {
			window.getContext().set(L2SearchCriteria.class, criteria);
			searchable.search(criteria);
		}
	}

	@CanExecute
	public boolean canExecute(@Optional L2Viewer viewer) {
		return viewer instanceof L2Searchable searchable && searchable.canSearch();
	}
}
