/*
 * Lets the glob column of the file-mappings table be edited with a plain text cell editor, storing
 * the typed text back into the row's FormatGlobEntry in lower case. Whether a row may be edited
 * depends on the creatable flag of the viewer and parser configs that ModulesHandler returns for
 * the format's first media type.
 */
package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

class FileMappingsGlobEditingSupport extends EditingSupport {

	private final ModulesHandler modulesHandler;
	private final TableViewer tableViewer;
	/**
	 * One editor instance is shared by every row.
	 */
	private final TextCellEditor cellEditor;
	
	FileMappingsGlobEditingSupport(final TableViewer tableViewer, final ModulesHandler modulesHandler) {
		super(tableViewer);
		this.tableViewer = tableViewer;
		this.modulesHandler = modulesHandler;
		this.cellEditor = new TextCellEditor(tableViewer.getTable());
	}

	
	@Override
	protected CellEditor getCellEditor(final Object element) {
		return this.cellEditor;
	}


	@Override
	protected boolean canEdit(final Object element) {
		final L2Format format = ((FormatGlobEntry)element).format;
		
		// A format with a null or empty media-type array is always editable.
		if (format.getMediaTypes() == null || format.getMediaTypes().length <= 0) {
			return true;
		}
		
		// Only the first media type is looked up; any others in the array are ignored.
		final L2Config viewerConfig = this.modulesHandler.getViewerConfig(format.getMediaTypes()[0]); 
		final L2Config parserConfig = this.modulesHandler.getParserConfig(format.getMediaTypes()[0]);
		if (viewerConfig != null) {
			boolean creatable = viewerConfig.creatable();
			// True if the viewer config is creatable, or else if a parser config exists and is
			// creatable; a non-creatable viewer with a creatable parser therefore gives true.
			creatable = !creatable && parserConfig != null ? parserConfig.creatable() : creatable;
			return creatable;
		}
		// With no viewer config, the parser config alone decides, and no parser config means
		// false.
		return parserConfig != null ? parserConfig.creatable() : false;
	}

	@Override
	protected Object getValue(final Object element) {
		return ((FormatGlobEntry)element).glob;
	}

	@Override
	protected void setValue(final Object element, final Object value) {
		((FormatGlobEntry)element).glob = ((String)value).toLowerCase();
		// The value was lower-cased just above, so "A.TXT" is stored as "a.txt"; update with null
		// properties relabels this row so the table shows the stored form.
		this.tableViewer.update(element, null);
		
	}

}
