/*
 * A key-value field that, when materialized, decodes the key part of its chunk with the template's
 * data type and keeps the trimmed text as its display name. showContent then builds a two-column
 * SWT view. The key appears as a label followed by a colon. The value appears either in a
 * read-only combo listing the template's value set or, when there is no value set, in a centred
 * read-only styled text. A value that is not in the set is added to the combo and shown in red.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.api.structure.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.KeyValueLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class RichKeyValue extends AbstractRichField<RichKeyValueTpl> {

	/**
	 * Trimmed key text; it is null until materialize has run.
	 */
	private String alternateId;

	public RichKeyValue(final L2ParentElement parent, final RichKeyValueTpl template) {
		super(parent, template);
	}

	@Override
	protected void materialize(final boolean readNow, final L2SubMonitor subMonitor) throws L2Exception {
		// The buffer is requested at the negated data offset of the KeyValueLength, with the
		// separator position as its size, so the key is taken from the bytes ahead of the chunk's
		// own data.
		final L2RichValue<?> key = getTemplate().getDataType().toValue(getChunk().getBuffer(-((KeyValueLength) getLength()).dataOffset(), (int) ((KeyValueLength) getLength()).getSeparatorPos()),
				getContext());
		this.alternateId = key.asString().trim();
	}

	@Override
	public void showContent(final Composite parentComposite) {
		final GridLayout dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;

		parentComposite.setLayout(dataLayout);

		final Label dataLabel = new Label(parentComposite, SWT.NONE);
		dataLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, true));
		dataLabel.setText(this.alternateId + ":");

		if (getTemplate().hasValueSet()) {
			final Combo combo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

			// Each entry of the value set is shown by its printed form, in template order.
			final String[] values = new String[getTemplate().getValueSet().length];
			for (int i = 0; i < getTemplate().getValueSet().length; i++) {
				values[i] = getTemplate().getValueSet()[i].printValue();
			}

			combo.setItems(values);

			final L2RichValueEntity matchingEntity = matchingEntity();
			if (matchingEntity != null) {
				combo.setText(matchingEntity.printValue());
			} else {
				// A value outside the set is appended as an extra item so the combo can still
				// display it, and red text sets it apart from the known entries.
				final String unknownValue = printUnknownEntity();
				combo.add(unknownValue);
				combo.setText(unknownValue);
				combo.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
			}

			// Both selection callbacks and mouse-wheel events are answered with doit false, so the
			// combo only displays the decoded value.
			combo.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					e.doit = false;
				}

				@Override
				public void widgetDefaultSelected(final SelectionEvent e) {
					e.doit = false;
				}

			});
			combo.addListener(SWT.MouseWheel, event -> event.doit = false);
		} else {
			// Without a value set, the printed value goes into a wrapping, centred text area that
			// fills the second grid column.
			final StyledText text = new StyledText(parentComposite, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.BORDER);
			text.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, true));
			text.setAlignment(SWT.CENTER);
			text.setText(this.printValue());
		}
	}

}
