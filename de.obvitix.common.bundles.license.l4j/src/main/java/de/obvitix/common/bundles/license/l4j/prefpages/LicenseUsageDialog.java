/*
 * Shows, in a resizable dialog, the activations recorded for the injected license as a five-column
 * table, loaded from a licensing web service when the dialog area is created. createDialogArea
 * builds the columns through createTableColumn and gives each a label provider that passes its
 * text through getStyledString, so deactivated entries appear struck out. It then calls updateView
 * to fetch the activations and set the table input. The license and messages fields are injected
 * rather than passed to the constructor, so injection must finish before the shell is configured
 * and its area created. A key listener lets the user select all rows and copy the whole table to
 * the clipboard as HTML and as tab-separated text.
 */
package de.obvitix.common.bundles.license.l4j.prefpages;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.l4j.Messages;
import de.obvitix.common.xml.activations.LicenseActivationsProvider;
import de.obvitix.common.xml.activations.jaxb.Activation;
import de.obvitix.common.xml.activations.jaxb.LicenseActivations;
import de.obvitix.common.xml.activations.jaxb.ObjectFactory;

import jakarta.inject.Inject;

import java.net.URI;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.HTMLTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class LicenseUsageDialog extends Dialog {

	/**
	 * Formats activation timestamps as a long localized date only, so the time of day is not
	 * shown; being static, it is shared by every instance.
	 */
	private final static DateTimeFormatter df = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG);

	private TableViewer tableViewer;
	private Table table;

	@Inject
	License license;

	@Inject
	@Translation
	Messages messages;

	/**
	 * Create the dialog.
	 *  @param parentShell
	 *            the parent shell
	 */
	public LicenseUsageDialog(final Shell parentShell) {
		super(parentShell);
		// Adds resizing to the default dialog shell style; getInitialSize then fixes the starting
		// size at 600 by 400 pixels.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Relies on the injected messages field, which is still null if injection has not happened
		// before the shell is configured.
		newShell.setText(messages.licenseUsageDialogTitle);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(600, 400);
	}

	/**
	 * Create contents of the dialog.
	 *
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());

		Composite tableComposite = new Composite(container, SWT.NONE);
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tableComposite.setLayout(new GridLayout());

		// Multiple and full-row selection let the Ctrl+A handler below highlight every row as a
		// whole.
		tableViewer = new TableViewer(tableComposite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final var noColumn = createTableColumn(messages.licenseUsageDialogNumberColumn, SWT.RIGHT);
		noColumn.setLabelProvider(new StyledCellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				// Each provider leaves the cell untouched for a null element; super.update runs
				// after the text and style ranges are set, so the styled painting uses them.
				var element = (Activation) cell.getElement();
				if (element != null) {
					StyledString styledString = getStyledString(table.getItemCount() + ".", element.isDeactivated());
					cell.setText(styledString.getString());
					cell.setStyleRanges(styledString.getStyleRanges());
					super.update(cell);
				}
			}
		});

		final var idColumn = createTableColumn(messages.licenseUsageDialogActivationIdColumn, SWT.CENTER);
		idColumn.setLabelProvider(new StyledCellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				var element = (Activation) cell.getElement();
				if (element != null) {
					StyledString styledString = getStyledString(Long.toString(element.getID()), element.isDeactivated());
					cell.setText(styledString.getString());
					cell.setStyleRanges(styledString.getStyleRanges());
					super.update(cell);
				}
			}
		});

		final var hostNameColumn = createTableColumn(messages.licenseUsageDialogHostnameColumn, SWT.LEFT);
		hostNameColumn.setLabelProvider(new StyledCellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				var element = (Activation) cell.getElement();
				if (element != null) {
					StyledString styledString = getStyledString(element.getHostName(), element.isDeactivated());
					cell.setText(styledString.getString());
					cell.setStyleRanges(styledString.getStyleRanges());
					super.update(cell);
				}
			}
		});

		final var activationDateColumn = createTableColumn(messages.licenseUsageDialogDateTimeColumn, SWT.LEFT);
		activationDateColumn.setLabelProvider(new StyledCellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				var element = (Activation) cell.getElement();
				if (element != null) {
					// Converts the XML calendar to a ZonedDateTime, keeping its time zone, before
					// formatting it with df.
					StyledString styledString = getStyledString(df.format(element.getActivationDateTime().toGregorianCalendar().toZonedDateTime()),
							element.isDeactivated());
					cell.setText(styledString.getString());
					cell.setStyleRanges(styledString.getStyleRanges());
					super.update(cell);
				}
			}
		});
		final var osColumn = createTableColumn(messages.licenseUsageDialogOperatingSystemColumn, SWT.LEFT);
		osColumn.setLabelProvider(new StyledCellLabelProvider() {
			@Override
			public void update(final ViewerCell cell) {
				var element = (Activation) cell.getElement();
				if (element != null) {
					StyledString styledString = getStyledString(element.getOperatingSystem(), element.isDeactivated());
					cell.setText(styledString.getString());
					cell.setStyleRanges(styledString.getStyleRanges());
					super.update(cell);
				}
			}

		});

		// The input must be a List; its items become the table rows in list order, one Activation
		// per row.
		tableViewer.setContentProvider((IStructuredContentProvider) inputElement -> ((List<?>) inputElement).stream().toArray());

		table.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {}

			@Override
			public void keyPressed(KeyEvent e) {
				if ((e.stateMask & SWT.CTRL) != 0 && e.keyCode == 'a') {
					table.setSelection(table.getItems());
				} else if ((e.stateMask & SWT.CTRL) != 0 && (e.keyCode == 'c' || e.keyCode == SWT.INSERT)) {
					// Copies all table items, not just the selected ones. Both formats are offered
					// at once, matched by position in the two arrays, so the pasting application
					// can choose HTML or plain text.
					final Clipboard clipboard = new Clipboard(Display.getDefault());
					final String[] data = { convertToHtmlTable(), convertToTabbedTable() };
					final Transfer[] types = { HTMLTransfer.getInstance(), TextTransfer.getInstance() };
					clipboard.setContents(data, types);
				}
			}
		});

		updateView();

		return container;
	}

	/**
	 * Shared by every struck-out cell; it only turns on strikeout and leaves colors and font as
	 * they are.
	 */
	private StyledString.Styler strikeoutStyler = new StyledString.Styler() {
		@Override
		public void applyStyles(TextStyle textStyle) {
			textStyle.strikeout = true;
		}
	};

	private StyledString getStyledString(String text, Boolean deactivated) {
		// A null text becomes an empty string, and strikeout is applied only when the flag is
		// true, so a null or false flag gives plain text.
		return new StyledString(text != null ? text : "", deactivated != null && deactivated == Boolean.TRUE ? strikeoutStyler : null);
	}

	private TableViewerColumn createTableColumn(final String title, final int alignment) {
		var column = new TableViewerColumn(tableViewer, alignment);
		var col = column.getColumn();
		col.setText(title);
		// This fixed width only holds until updateView packs each column to fit its contents.
		col.setWidth(100);
		col.setResizable(true);
		return column;
	}

	private void updateView() {
		// Without a positive customer ID no request is made and no input is set, so the table
		// stays empty.
		if (license.getCustomerId() > 0) {
			LicenseActivations activations;
			try {
				// The license ID and customer ID are placed in the query string as LID and CID.
				var url = new URI("https://licensing.example/Key/GetLicenseUsage?LID=" + license.getLicenseId() + "&CID=" + Integer.toString(license.getCustomerId())).toURL();

				activations = LicenseActivationsProvider.readFromUrl(url);
			} catch (Exception e) {
				// Any failure while building the URL or reading the response becomes two
				// placeholder rows stamped with the license ID and the current time. The dialog
				// then shows the problem in the host name column instead of an empty table.
				var factory = new ObjectFactory();
				activations = factory.createLicenseActivations();
				try {
					var dummy = factory.createActivation();
					dummy.setID(license.getLicenseId());
					dummy.setHostName(messages.licenseUsageDialogProblemWhileConnection);
					dummy.setActivationDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
					activations.getActivation().add(dummy);

					dummy = factory.createActivation();
					dummy.setID(license.getLicenseId());
					// This second row shows the message found two causes below the caught
					// exception.
					dummy.setHostName(e.getCause().getCause().getMessage());
					dummy.setActivationDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
					activations.getActivation().add(dummy);

				} catch (DatatypeConfigurationException e1) {
				}
			}

			tableViewer.setInput(activations.getActivation());

			// Packing after the input is set sizes each column to its header and cell texts.
			for (TableColumn tc : table.getColumns()) {
				tc.pack();
			}
		}
	}

	private String convertToTabbedTable() {
		var sb = new StringBuilder();
		for (TableColumn tc : table.getColumns()) {
			// The first column is found by identity, so tabs go only between titles; for columns A
			// and B with one row of 1 and x the result is A\tB\n1\tx\n.
			if (tc != table.getColumn(0)) {
				sb.append('\t');
			}
			sb.append(tc.getText());
		}
		sb.append('\n');
		for (TableItem ti : table.getItems()) {
			for (int i = 0; i < table.getColumnCount(); i++) {
				if (i > 0) {
					sb.append('\t');
				}
				sb.append(ti.getText(i));
			}
			sb.append('\n');
		}
		return sb.toString();
	}

	private String convertToHtmlTable() {
		// Builds a header row of th cells from the column titles, then one tr of td cells per
		// item; for a column A and a row 1 the result is
		// <table><tr><th>A</th></tr><tr><td>1</td></tr></table>.
		var sb = new StringBuilder("<table>");
		sb.append("<tr>");
		for (TableColumn tc : table.getColumns()) {
			sb.append("<th>").append(tc.getText()).append("</th>");
		}
		sb.append("</tr>");
		for (TableItem ti : table.getItems()) {
			sb.append("<tr>");
			for (int i = 0; i < table.getColumnCount(); i++) {
				sb.append("<td>").append(ti.getText(i)).append("</td>");
			}
			sb.append("</tr>");
		}
		sb.append("</table>");
		return sb.toString();
	}
}
