/*
 * A parsed field tied to its template. read() cuts this field's chunk out of the parent chunk
 * using the template's length, and for a late-binding length it narrows the chunk again after
 * materializing. getValue() decodes the chunk bytes through the template's data type and caches
 * the result until unload() or setValue(null) clears it. searchableString() and showContent() show
 * the value either as the matching value-set entry or through printValue()/printUnknownEntity().
 * Decode errors in those printers are logged, and the parent is marked ERROR.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichField;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.api.structure.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.resource.JFaceResources;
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

public abstract class AbstractRichField<L2T extends AbstractRichFieldTpl<?>> extends AbstractRichElement<L2T> implements L2RichField<L2T> {

	private static final CdoLogger LOGGER = new CdoLogger("Structure");

	private L2RichValue<?> value;

	// ======================================================================

	public AbstractRichField(final L2ParentElement parentElement, final L2T template) {
		super(parentElement, template);
	}

	// ======================================================================

	@Override
	public boolean read(final boolean lazy, final L2Chunk parentChunk, final long from, final boolean optional, final L2SubMonitor subMonitor) throws L2Exception {
		// The length is instantiated for this element before slicing, so getLength() holds
		// per-instance state that later getValue() calls depend on.
		setLength(getTemplate().getLengthTpl().instantiate(this));
		setChunk(getLength().sliceChunk(parentChunk, from, optional));

		// A zero-extent slice means there is nothing to read here, so false reports the field as
		// absent and nothing is materialized.
		if (getChunk().getExtend() == 0) {
			return false;
		}

		// only materialize early, if length is kind of variable
		materialize(!lazy || (getLength().getTemplate().isLateBinding()), subMonitor);

		// A late-binding length is only known once content has been materialized, so the chunk is
		// refined afterwards. A refined extent of 0 marks the parent ERROR before the exception is
		// thrown, so the tree shows where the read failed.
		if (getLength().getTemplate().isLateBinding()) {
			setChunk(getLength().refine(getChunk()));

			if (getChunk().getExtend() == 0) {
				getParent().setMarker(Marker.ERROR);
				throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
			}
		}
		// true means the field occupies a non-empty chunk.
		return true;
	}

	@Override
	public void unload() {
		super.unload();
		// Dropping the cached value forces the next getValue() to decode again from the chunk.
		setValue(null);
	}

	// ======================================================================

	public L2RichValue<?> getValue() throws L2Exception {
		// null means "not decoded yet". The value is decoded once and then reused.
		if (value == null) {
			// Only the first dataLength() bytes, starting at offset 0 of the chunk, are decoded.
			// The length is cast to int for getBuffer.
			if (getLength().dataLength() > 0) {
				// TODO better check, with "toValue"?
				L2RichDataType<?> dataType = getTemplate().getDataType();
				value = dataType.toValue(getChunk().getBuffer(0, (int) getLength().dataLength()), getContext());
			} else {
				// A zero data length gives the data type's empty value instead of decoding an
				// empty buffer.
				value = getTemplate().getDataType().emptyValue();
			}
		}

		return value;
	}

	public void setValue(final L2RichValue<?> value) {
		this.value = value;
	}

	// ======================================================================

	@Override
	public String searchableString() {
		// For example, title "Mode" with a matching entity printing "On" gives "Mode;On". With a
		// null title the result is just "On".
		String searchString = getTitle() == null ? "" : getTitle() + ";";
		// Value-set fields search by the entity text, or by the unknown-entity text when nothing
		// matches. Other fields search by printValue().
		if (getTemplate().hasValueSet()) {
			L2RichValueEntity matchingEntity = matchingEntity();
			if (matchingEntity != null) {
				searchString += matchingEntity.printValue();
			} else {
				searchString += printUnknownEntity();
			}
		} else {
			searchString += printValue();
		}
		return searchString;
	}

	// ======================================================================

	public L2RichValueEntity matchingEntity() {
		// A decoding failure is logged and turned into null, so callers treat it like a value with
		// no matching entry.
		try {
			return getTemplate().matchingEntity(getValue());
		} catch (L2Exception e) {
			LOGGER.fatal(getContext().get(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
			return null;
		}
	}

	// ======================================================================

	@Override
	public void viewChildProperties(final Composite rowLayoutComposite) {
		compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Grey Color"));
	}

	@Override
	public void showContent(final Composite parentComposite) {
		// Two columns: the id label on the left and the value widget on the right.
		GridLayout dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;
		parentComposite.setLayout(dataLayout);

		Label dataLabel = new Label(parentComposite, SWT.NONE);
		dataLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, true));
		dataLabel.setText(getId() + ":");

		// The combo lists the printed form of every value-set entry, in value-set order.
		if (getTemplate().hasValueSet()) {
			Combo combo = new Combo(parentComposite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
			String[] values = new String[getTemplate().getValueSet().length];
			for (int i = 0; i < getTemplate().getValueSet().length; i++) {
				values[i] = getTemplate().getValueSet()[i].printValue();
			}
			combo.setItems(values);

			L2RichValueEntity matchingEntity = matchingEntity();
			if (matchingEntity != null) {
				combo.setText(matchingEntity.printValue());
			} else {
				// An unmatched value is added as an extra item and shown in red, so it stands out
				// from the defined entries.
				String unknownValue = printUnknownEntity();
				combo.add(unknownValue);
				combo.setText(unknownValue);
				combo.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
			}

			// Setting doit to false on selection and mouse-wheel events vetoes them, so the combo
			// only displays the value.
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
			// Fields without a value set show printValue() in a read-only, wrapping, centred text
			// box.
			StyledText text = new StyledText(parentComposite, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
			text.setAlignment(SWT.CENTER);
			text.setText(printValue());
		}
	}

	// ======================================================================
	// visible methods to extend

	/** extend for better return value */
	public String printValue() {
		// The error is not propagated. The caller gets "{Error!}" and the parent is marked ERROR,
		// so rendering and searching can continue.
		try {
			return getTemplate().printValue(getValue());
		} catch (L2Exception e) {
			LOGGER.fatal(e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error!}";
		}
	}

	/**
	 * override (especially), if template field has ValueSet
	 * 
	 * @return printable form of a value that matches none of the ValueSet-entries
	 */
	public String printUnknownEntity() {
		// Same error handling as printValue(): log, mark the parent ERROR and return "{Error!}".
		try {
			return getTemplate().printUnknownEntity(getValue());
		} catch (L2Exception e) {
			LOGGER.fatal(e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error!}";
		}
	}

}
