package de.obvitix.lookup2.filetree.vfs2.prefpages;

import de.obvitix.lookup2.filetree.vfs2.prefpages.FileTreeArchivesPreferencePage.MappingsColumn;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts FormatGlobEntry rows by one column; a new instance is created for every change of column
 * or direction, since both fields are final.
 */
public final class ColumnComparator extends ViewerComparator {

	/**
	 * Construct a Comparator instance.
	 *
	 * @param viewerPrefsColumn The column to sort (data type MappingsColumn).
	 * @param ascending 'true' for ascending order, 'false' for descending order.
	 */
	public ColumnComparator(MappingsColumn viewerPrefsColumn, boolean ascending) {
		viewerColumn = viewerPrefsColumn;
		this.ascending = ascending;
	}

	/**
	 * The Columns that can be sorted.
	 */
	private final MappingsColumn viewerColumn;

	/**
	 * Sorting order;
	 */
	private final boolean ascending;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.
	 * viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		int result = 0;

		String e1String = "";
		String e2String = "";

		// we analyze and sort per
		// column


		switch (viewerColumn) {
		case FORMAT:
			e1String = ((FormatGlobEntry) e1).format.getName();
			e2String = ((FormatGlobEntry) e2).format.getName();
			// Names compare case-sensitively with String.compareTo, so "Zip" sorts before "tar".
			result = e1String.compareTo(e2String);
			break;

		// Every column other than FORMAT sorts by the glob text.
		default:
			// Pattern strings
			result = ((FormatGlobEntry) e1).glob.compareTo(((FormatGlobEntry) e2).glob);
			break;

		}

		// This solution reverts the ordering via revert the compare result.
		return (this.ascending ? result : -result);
	}

	/**
	 * @return the {@link MappingsColumn} enum parameter
	 */
	public MappingsColumn getViewerPrefsColumn() {
		return viewerColumn;
	}

	/**
	 * @return true if column is ascending
	 */
	public boolean isAscending() {
		return ascending;
	}
}
