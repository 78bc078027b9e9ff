/*
 * Orders FormatGlobEntry rows of the mappings table by one MappingsColumn, comparing either format
 * names or glob texts in natural String order and negating the result for descending. Its fields
 * are final, so the page installs a new comparator whenever the sort column or the direction
 * changes.
 */
package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.lookup2.plugins.impl.prefpages.FileMappingsPreferencePage.MappingsColumn;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * @brief Comparator for FileMappingsPreferencePage
 *
 * Sorts entries for MappingsColumn ascending or descending.
 */
public final class ColumnComparator extends ViewerComparator {

	private final MappingsColumn viewerColumn;
	private final boolean ascending;

	public ColumnComparator(MappingsColumn viewerPrefsColumn, boolean ascending) {
		this.viewerColumn = viewerPrefsColumn;
		this.ascending = ascending;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		String e1String = "";
		String e2String = "";

		switch (viewerColumn) {
			case FORMAT:
				e1String = ((FormatGlobEntry) e1).format.getName();
				e2String = ((FormatGlobEntry) e2).format.getName();
				result = e1String.compareTo(e2String);
				break;
			case GLOB:
				result = ((FormatGlobEntry) e1).glob.compareTo(((FormatGlobEntry) e2).glob);
			default:
				break;
		}

		// Negation turns ascending into descending; equal strings give 0 and stay tied either way.
		return this.ascending ? result : -result;
	}

	public MappingsColumn getViewerPrefsColumn() {
		return viewerColumn;
	}

	public boolean isAscending() {
		return ascending;
	}
}
