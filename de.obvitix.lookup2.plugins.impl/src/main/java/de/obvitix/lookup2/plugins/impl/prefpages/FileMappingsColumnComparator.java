/*
 * Orders FormatGlobEntry rows of the file-mappings table by the chosen column. It compares format
 * names for FORMAT and glob strings for every other column, then flips the sign for descending
 * order.
 */
package de.obvitix.lookup2.plugins.impl.prefpages;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public final class FileMappingsColumnComparator extends ViewerComparator {
	
	private final FileMappingsPreferencePage.MappingsColumn viewerColumn;
	private final boolean ascending;
	
	public FileMappingsColumnComparator(FileMappingsPreferencePage.MappingsColumn viewerPrefsColumn, boolean ascending)
	{
		this.viewerColumn = viewerPrefsColumn;
		this.ascending = ascending;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		
		String e1String = "";
		String e2String = "";
		
		switch(viewerColumn) {
		case FORMAT:
			e1String = ((FormatGlobEntry)e1).format.getName();
			e2String = ((FormatGlobEntry)e2).format.getName();
			
			// String.compareTo is case-sensitive, so uppercase names sort before lowercase ones.
			result = e1String.compareTo(e2String);
			break;
		default:
			result = ((FormatGlobEntry)e1).glob.compareTo(((FormatGlobEntry)e2).glob);
		}
		
		// Negating reverses the order; "a" against "b" is negative when ascending and positive
		// when descending.
		return ascending ? result : -result;
	}
	
	public FileMappingsPreferencePage.MappingsColumn getViewerPrefsColumn() {
		return viewerColumn;
	}
	
	public boolean isAscending() {
		return ascending;
	}
	
}
