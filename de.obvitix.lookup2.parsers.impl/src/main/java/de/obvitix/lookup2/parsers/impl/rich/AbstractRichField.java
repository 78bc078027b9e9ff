/*
 * Binds one field of a parsed structure to its bytes and to an SWT editor for them. read slices
 * this element's chunk from its parent using the template's length, and getValue decodes and
 * caches the value from that chunk. showContent builds a label plus either a combo (when the
 * template has a value set) or a text viewer. Key and focus listeners validate each edit, tint the
 * ancestor composites and update the shared info label. On focus loss they report a changed value
 * to the editing domain as a SET notification, or restore the old value after ESC.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.command.ParsersNotificationImpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.StringJoiner;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.TextViewerUndoManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

abstract public class AbstractRichField<L2T extends AbstractRichFieldTpl<?>> extends AbstractRichElement<L2T> implements L2RichField<L2T> {

	public static final String ROOT_COMPOSITE_DATA = "RootCompositeData"; //$NON-NLS-1$
	public static final String STRUCTURE_PROPERTIES_PART___INFO_LABEL = "StructurePropertiesPartInfoLabel"; //$NON-NLS-1$
	public static final String MESSAGES_DATA_TYPE = "MESSAGES_DATA_TYPE"; //$NON-NLS-1$
	public static final String MESSAGES_VALIDATION_FAILED = "MESSAGES_VALIDATION_FAILED"; //$NON-NLS-1$

	public static final Color VERY_LIGHT_YELLOW = new Color(255, 255, 230);
	public static final Color LIGHT_YELLOW = new Color(255, 255, 190);
	public static final Color DARK_YELLOW = new Color(150, 150, 95);
	public static final Color VERY_LIGHT_BLUE = new Color(227, 243, 255);
	public static final Color LIGHT_BLUE = new Color(198, 232, 255);
	public static final Color DARK_BLUE = new Color(0, 140, 255);
	public static final Color VERY_LIGHT_RED = new Color(255, 235, 235);
	public static final Color LIGHT_RED = new Color(255, 185, 185);
	public static final Color DARK_RED = new Color(122, 0, 0);
	public static final Color BLACK = new Color(0, 0, 0);

	/**
	 * Each state uses three shades, applied in order to the three composites stored under
	 * "OuterCompositeData". Entry 0 goes to ancestors[0], and so on.
	 */
	public static final Color[] SELECTION_COLORS = {VERY_LIGHT_BLUE, LIGHT_BLUE, DARK_BLUE};
	public static final Color[] EDITING_COLORS = {VERY_LIGHT_YELLOW, LIGHT_YELLOW, DARK_YELLOW};
	public static final Color[] ERROR_COLORS = {VERY_LIGHT_RED, LIGHT_RED, DARK_RED};
	private static final CdoLogger LOGGER = new CdoLogger("Structure"); //$NON-NLS-1$

	/**
	 * Cached decoded value. It is filled lazily by getValue and cleared by unload, so the next
	 * read decodes again.
	 */
	protected L2RichValue<?> value;
	/**
	 * Set only by createTextViewer. Combo-backed fields leave it null.
	 */
	protected TextViewer textViewer;

	/**
	 * Result of the last verify on the edited text. Combo selection listeners and focus handling
	 * read it to decide whether a change can be committed.
	 */
	protected boolean valueIsValid = true;

	/**
	 * Raised by ESC in L2KeyListener so that the focusLost caused by the focus move reverts the
	 * edit instead of committing it.
	 */
	private boolean skipChangeValue = false;

	private Composite composite;
	/**
	 * Ancestor background colours captured right after the editor is built. deselectElementControl
	 * restores them.
	 */
	private Color[] originalColors;

	public AbstractRichField(final L2ParentElement parentElement, final L2T template) {
		super(parentElement, template);
	}

	@Override
	public boolean read(final boolean lazy, final L2Chunk parentChunk, final long from, final boolean optional, final L2SubMonitor subMonitor) throws L2Exception {

		{ // materialize the length specification
			// A new length is instantiated on every read, so the slice below always reflects the
			// current template and context.
			setLength(getTemplate().getLengthTpl().instantiate(this));
		}

		{ // extract the chunk and materialize the element
			final L2Chunk myChunk = getLength().sliceChunk(parentChunk, from, optional);
			setChunk(myChunk);
			// An empty slice means the element is absent, for example an optional field with no
			// bytes left. Nothing is materialized and false is returned.
			if (myChunk.getExtent() == 0) {
				return false;
			}
			// Late-binding lengths need the children materialized even in lazy mode, because
			// refine below computes the real extent from them.
			materialize((!lazy) || getLength().getTemplate().isLateBinding(), subMonitor);
		}

		if (getLength().getTemplate().isLateBinding()) {
			// Shrinks the chunk to the length calculated after materialization. A result of 0
			// bytes is treated as an error on the parent, not as absence.
			setChunk(getLength().refine(getChunk()));

			if (getChunk().getExtent() == 0) {
				getParent().setMarker(Marker.ERROR);
				throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL")); //$NON-NLS-1$
			}
		}

		return true;
	}

	public Composite getComposite() {
		return composite;
	}

	@Override
	public void unload() {
		super.unload();
		// Dropping the cached value forces the next getValue to decode from the chunk again.
		setValue(null);
		valueIsValid = true;
		skipChangeValue = false;
	}

	@Override
	public L2RichValue<?> getValue() throws L2Exception {
		if (value == null) {
			// A zero-extent chunk is never decoded. The data type supplies its empty value
			// instead.
			if (getChunk().getExtent() > 0) {
				final L2RichDataType<?> dataType = getTemplate().getDataType();
				value = dataType.toValue(getChunk().getBuffer(), getContext());
			} else {
				value = getTemplate().getDataType().emptyValue();
			}
		}
		return value;
	}

	public void setValue(final L2RichValue<?> value) {
		this.value = value;
	}

	@Override
	public String searchableString() {
		// Builds "title;value", for example "Size;Large". With no title only the value text is
		// used. Value-set fields use the matching entity's text, or the template's unknown-entity
		// text when none matches.
		String searchString = getTitle() == null ? "" : getTitle() + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		if (getTemplate().hasValueSet()) {
			final L2RichValueEntity matchingEntity = matchingEntity();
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

	@Override
	public L2RichValueEntity matchingEntity() {
		try {
			// A decoding failure is logged under the window's hash code and yields null. Callers
			// then treat the value as not belonging to the value set.
			return getTemplate().matchingEntity(getValue());
		} catch (final L2Exception e) {
			LOGGER.fatal(getContext().get(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
			return null;
		}
	}

	@Override
	public void viewChildProperties(final Composite rowLayoutComposite) {
		compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Grey Color")); //$NON-NLS-1$
	}

	@Override
	public void showContent(final Composite dataComposite) {
		// The outer one-column grid holds a nested two-column grid: the id label on the left, the
		// editor on the right.
		GridLayout dataLayout = new GridLayout(1, false);
		dataLayout.verticalSpacing = 0;
		dataLayout.horizontalSpacing = 0;
		dataComposite.setLayout(dataLayout);

		Composite parentComposite = new Composite(dataComposite, 0);
		parentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		parentComposite.setBackground(TRANSPARENT_COLOR);
		dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;
		parentComposite.setLayout(dataLayout);

		final Label dataLabel = new Label(parentComposite, 0);
		dataLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, true));
		dataLabel.setText(getId() + ":"); //$NON-NLS-1$
		dataLabel.setBackground(TRANSPARENT_COLOR);

		if (getTemplate().hasValueSet()) {
			composite = createComboBox(parentComposite);
		} else {
			composite = createTextViewer(parentComposite);
		}

		// Captured after the editor exists because getColors walks up from the new control to find
		// the marked ancestors.
		originalColors = new Color[3];
		getColors(composite, originalColors);

		// clean up
		dataComposite.addDisposeListener(event -> {
			valueIsValid = true;
			skipChangeValue = false;
		});
	}

	protected Composite createComboBox(final Composite parentComposite) {
		// History values come from the editing domain and are offered in the combo after the
		// template's own entries.
		final L2RichValue[] historyValues = getContextVariable(L2EditingDomain.class).getHistoryValues(this);
		final boolean isEditable = getTemplate().isEditable();
		final int style = SWT.BORDER | SWT.DROP_DOWN | (isEditable ? SWT.DROP_DOWN : SWT.READ_ONLY);
		final Combo combo = new Combo(parentComposite, style);
		final List<L2RichValueEntity> richValueEntities = new ArrayList<>();
		final L2RichValueEntity[] valueSet = getTemplate().getValueSet();
		final List<String> values = new LinkedList<>();
		final HashSet<L2RichValue<?>> richValueSet = new HashSet<>();
		L2RichValue<?> value = null;
		try {
			value = getValue();
		} catch (final L2Exception e) {
			e.printStackTrace();
		}
		// Value-set entries come first. Their values are collected in richValueSet so the history
		// loop below can skip duplicates.
		for (int i = 0; i < valueSet.length; i++) {
			final L2RichValueEntity richValueEntity = valueSet[i];
			richValueEntities.add(richValueEntity);
			values.add(richValueEntity.printValue());
			richValueSet.add(richValueEntity.getValue());
		}
		for (final L2RichValue<?> richValue : historyValues) {
			// A history value is skipped if it is already in the value set or equals the current
			// value. Kept ones get an entity with a null label and are shown by asString.
			if ((!richValueSet.contains(richValue)) && (!richValue.equals(value))) {
				richValueEntities.add(new RichFieldValuesTpl.RichFieldValuesTplValue(richValue, null));
				values.add(richValue.asString());
			}
		}
		combo.setItems(values.toArray(new String[values.size()]));

		// Item i of the combo and entity i of the data array must stay aligned. getCurrentValue
		// maps a selection index straight into that array.
		final String currentValue;
		final L2RichValueEntity matchingEntity = matchingEntity();
		if (matchingEntity != null) {
			combo.setText(matchingEntity.printValue());
		} else if (isEditable) {
			currentValue = printValue();
			combo.setText(currentValue);
		} else {
			currentValue = printUnknownEntity();
			richValueEntities.add(new RichFieldValuesTpl.RichFieldValuesTplValue(value, currentValue));
			values.add(currentValue);
			combo.setItems(values.toArray(new String[values.size()]));
			combo.setText(currentValue);
			combo.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		}

		combo.setData(richValueEntities.toArray(new L2RichValueEntity[richValueEntities.size()]));

		combo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent) {
				// After a valid edit is selected, the cached value is recorded as a combo entry if
				// no entity already holds it.
				if (valueIsValid && isEditable) {
					try {
						updateComboValuesIfNecessary(combo, getValue());
					} catch (final L2Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent selectionEvent) {
				// nothing to do
			}
		});
		// the mouse wheel must not change the selected value
		combo.addListener(SWT.MouseWheel, event -> event.doit = false);
		combo.addFocusListener(new L2FocusListener(combo));
		combo.addModifyListener(event -> {
			// No selection index in an editable combo means the user typed free text, so it is
			// verified. Picking an existing item is always accepted.
			if (isEditable && combo.getSelectionIndex() == -1) {
				updateValueIsValid(combo, combo.getText());
			} else {
				setValueIsValid(true);
				updateInfoLabelForValidValue(combo, combo.getText());
				updateColors(combo, EDITING_COLORS);
			}
		});
		combo.addKeyListener(new L2KeyListener());
		return combo;
	}

	protected Composite createTextViewer(final Composite parentComposite) {
		// A non-editable parent gives a read-only widget with no listeners, no initial validation
		// and no undo key handling.
		final int readOnly = getParent().isEditable() ? 0 : SWT.READ_ONLY;
		textViewer = new TextViewer(parentComposite, SWT.BORDER | SWT.WRAP | readOnly);
		final StyledText text = textViewer.getTextWidget();
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		final String printValue = printValue();
		if (readOnly == 0) {
			text.addFocusListener(new L2FocusListener(text));

			text.addModifyListener(new ModifyListener() {
				// 5,000,000,000 ns is 5 s. With edits at 0 s, 2 s and 8 s, the second joins the
				// first undo step and the third starts a new one, since 8 − 2 = 6 ≥ 5. The first
				// edit never splits because lastModificationTime is still 0.
				long minTimeSpan = 5000000000l;
				long lastModificationTime = 0l;

				@Override
				public void modifyText(final ModifyEvent e) {
					// Wrapped text can change height, so the form is laid out again on every edit.
					updateTextFieldAncestorLayout(text);

					// split UndoableCommand after minTimeSpan passes since last change
					final long nowTime = System.nanoTime();
					final long timeSpan = nowTime - lastModificationTime;
					if (lastModificationTime != 0 && timeSpan >= minTimeSpan) {
						textViewer.getUndoManager().endCompoundChange();
						textViewer.getUndoManager().beginCompoundChange();
					}
					lastModificationTime = nowTime;

					final String newText = text.getText();
					updateValueIsValid(text, newText);
				}
			});
			textViewer.prependVerifyKeyListener(new L2KeyListener());
			text.addKeyListener(new KeyListener() {
				@Override
				public void keyReleased(final KeyEvent e) {
					// nothing to do
				}

				@Override
				public void keyPressed(final KeyEvent event) {
					// Only Ctrl without Alt is handled. Ctrl+Y or Ctrl+Shift+Z redoes, Ctrl+A
					// selects all and Ctrl+Z undoes.
					final boolean isCtrl = (event.stateMask & SWT.CTRL) > 0;
					final boolean isAlt = (event.stateMask & SWT.ALT) > 0;
					if (isCtrl && !isAlt) {
						final boolean isShift = ((event.stateMask & SWT.SHIFT) > 0);
						if ((!isShift && event.keyCode == 'y') || (isShift && event.keyCode == 'z')) {
							if (textViewer.canDoOperation(ITextOperationTarget.REDO)) {
								textViewer.doOperation(ITextOperationTarget.REDO);
								updateTextFieldAncestorLayout(text);
							}
						} else if (!isShift) {
							switch (event.keyCode) {
								case 'a': {
									// select all
									textViewer.setSelectedRange(0, ((Document) textViewer.getInput()).get().length());
									break;
								}
								case 'z': {
									if (textViewer.canDoOperation(ITextOperationTarget.UNDO)) {
										textViewer.doOperation(ITextOperationTarget.UNDO);
										updateTextFieldAncestorLayout(text);
									}
									break;
								}
								default:
							}
						}
					}
				}
			});
			// The validity is set from the initial text, so an invalid stored value shows error
			// colours on first focus.
			setValueIsValid(verify(printValue) == null);
		}
		final Document document = new Document(printValue);
		textViewer.setInput(document);

		// 50 is the undo history size. reset after connect keeps the initial document text from
		// being undoable.
		final TextViewerUndoManager textViewerUndoManager = new TextViewerUndoManager(50);
		textViewerUndoManager.connect(textViewer);
		textViewerUndoManager.reset();
		textViewer.setUndoManager(textViewerUndoManager);
		return text;
	}

	private void updateTextFieldAncestorLayout(final Control control) {
		// ancestors[2].getParent().getParent() bounds the walk. This needs at least three
		// composites stored under "OuterCompositeData".
		final Composite[] ancestors = findCompositeAncestors(control, "OuterCompositeData"); //$NON-NLS-1$
		layout(control.getParent(), ancestors[2].getParent().getParent()); // layout parents of the form composite
	}

	/**
	 * A decoding failure marks the parent as erroneous and shows "{Error!}" instead of throwing
	 * into UI code.
	 */
	public String printValue() {
		try {
			return getTemplate().printValue(getValue());
		} catch (final L2Exception e) {
			LOGGER.fatal(e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error!}"; //$NON-NLS-1$
		}
	}

	public String printUnknownEntity() {
		try {
			return getTemplate().printUnknownEntity(getValue());
		} catch (final L2Exception e) {
			LOGGER.fatal(e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error!}"; //$NON-NLS-1$
		}
	}

	/**
	 * A non-null message from verify means invalid. The info label and the ancestor tint follow
	 * the result: yellow editing colours or red error colours.
	 */
	private void updateValueIsValid(final Control control, final String newText) {
		final String errorMessage = verify(newText);
		final boolean isValid = errorMessage == null;
		setValueIsValid(isValid);

		if (errorMessage != null) {
			setInfoLabelErrorText(errorMessage);
		} else {
			updateInfoLabelForValidValue(control, newText);
		}

		updateColors(control, isValid ? EDITING_COLORS : ERROR_COLORS);
	}

	private void setInfoLabelErrorText(final String errorMessage) {
		// set infoLabel for error message
		final CLabel infoLabel = (CLabel) getContext().get(STRUCTURE_PROPERTIES_PART___INFO_LABEL);
		infoLabel.setForeground(DARK_RED);
		infoLabel.setText(errorMessage);
	}

	private void setInfoLabelText(final String message) {
		// set infoLabel for a regular message
		final CLabel infoLabel = (CLabel) getContext().get(STRUCTURE_PROPERTIES_PART___INFO_LABEL);
		infoLabel.setForeground(BLACK);
		infoLabel.setText(message);
	}

	private void layout(Composite currentComposite, final Composite targetAncestor) {
		// lay out every composite up to, but excluding, the target ancestor
		while (currentComposite != null && currentComposite != targetAncestor) {
			currentComposite.layout();
			currentComposite = currentComposite.getParent();
		}
	}

	@Override
	public String verify(final String stringValue) {
		// A template without a data type gets one assigned at runtime before verification, so the
		// interface's verify always has a type to use.
		if (getTemplate().getDataType() == null) {
			setRuntimeDataType();
		}
		return L2RichField.super.verify(stringValue);
	}

	public String verifyCurrentTextValue(final Control control) {
		if (control instanceof Combo) {
			final Combo combo = (Combo) control;
			// Text in an editable combo is valid if it equals any entry's printed value. Otherwise
			// it is checked by verify. Read-only combos always pass.
			if ((combo.getStyle() & SWT.READ_ONLY) == 0) { // editable
				final String text = combo.getText();
				final L2RichValueEntity[] richValueEntities = (L2RichValueEntity[]) combo.getData();
				for (final L2RichValueEntity entity : richValueEntities) {
					if (entity.printValue().equals(text)) {
						return null; // found valid entry
					}
				}
				return verify(text);
			}
			return null; // not editable
		} else {
			// Text viewer content is trimmed before verification, so surrounding whitespace does
			// not count.
			return verify(((StyledText) control).getText().trim());
		}
	}

	public boolean valueIsValid() {
		return valueIsValid;
	}

	/**
	 * Returns the previous flag so a caller can tell whether validity changed.
	 */
	public boolean setValueIsValid(final boolean newValueIsValid) {
		final boolean oldValue = valueIsValid;
		valueIsValid = newValueIsValid;
		return oldValue;
	}

	private void getColors(final Control control, final Color[] originalColorsStore) {
		final Composite[] ancestors = findCompositeAncestors(control, "OuterCompositeData"); //$NON-NLS-1$
		// If no ancestor carries "OuterCompositeData", the store is left unchanged. Otherwise the
		// ancestor array must hold at least as many composites as the store has slots.
		if (ancestors != null) {
			for (int i = 0; i < originalColorsStore.length; i++) {
				originalColorsStore[i] = ancestors[i].getBackground();
			}
		}
	}

	private void updateColors(final Control control, final Color[] newColors) {
		final Composite[] ancestors = findCompositeAncestors(control, "OuterCompositeData"); //$NON-NLS-1$
		if (ancestors != null) {
			for (int i = 0; i < newColors.length; i++) {
				ancestors[i].setBackground(newColors[i]);
			}
		}
	}

	public Composite[] findCompositeAncestors(final Control control, final String dataKey) {
		// Starts at the control's parent and returns the first data under dataKey. A single
		// Composite is wrapped in a one-element array, and null means no ancestor has it.
		Composite ancestor = control.getParent();
		while (ancestor != null) {
			final Object data = ancestor.getData(dataKey);
			if (data instanceof Composite[]) {
				return (Composite[]) data;
			} else if (data instanceof Composite) {
				return new Composite[] { (Composite) data };
			}
			ancestor = ancestor.getParent();
		}
		return null;
	}

	private void updateComboValuesIfNecessary(final Combo editableCombo, final L2RichValue<?> value) {
		L2RichValueEntity[] richValueEntities = (L2RichValueEntity[]) editableCombo.getData();
		// Values are compared with equals, so an equal value already offered is never added twice.
		for (final L2RichValueEntity entity : richValueEntities) {
			if (entity.getValue().equals(value)) {
				return; // found value --> do not add again
			}
		}
		try {
			editableCombo.add(getTemplate().printValue(value));
		} catch (final L2Exception e) {
			e.printStackTrace();
		}
		// The array is grown by one and stored back, keeping the entity list in step with the item
		// just added.
		richValueEntities = Arrays.copyOf(richValueEntities, richValueEntities.length + 1);
		richValueEntities[richValueEntities.length - 1] = new RichFieldValuesTpl.RichFieldValuesTplValue(value, null);
		editableCombo.setData(richValueEntities);
	}

	private void updateInfoLabelForValidValue(final Control control, final String valueText) {
		// Joins the length description and the data type message with " | ". If both are empty,
		// the label is cleared.
		final StringJoiner joiner = new StringJoiner(" | "); //$NON-NLS-1$
		final String lengthDescription = getLength().getDescription();
		if (lengthDescription != null && !lengthDescription.isEmpty()) {
			joiner.add(lengthDescription);
		}
		final String description = getTemplate().getDataType().getDescription();
		if (description != null && !description.isEmpty()) {
			joiner.add(Messages.getString(MESSAGES_DATA_TYPE, description));
		}

		setInfoLabelText(joiner.toString());
	}

	@Override
	public boolean selectElementControl() {
		// Returns false when the editor was never built or is disposed, so the caller knows
		// nothing was highlighted.
		if (composite != null && !composite.isDisposed()) {
			updateColors(composite, SELECTION_COLORS);
			return true;
		}
		return false;
	}

	@Override
	public boolean deselectElementControl() {
		if (composite != null && !composite.isDisposed()) {
			updateColors(composite, originalColors);
			return true;
		}
		return false;
	}

	/**
	 * The text viewer receives this as a verify-key listener, the combo as a key listener. Both
	 * routes end in verify(KeyEvent).
	 */
	private class L2KeyListener implements KeyListener, VerifyKeyListener {

		@Override
		public void verifyKey(final VerifyEvent event) {
			verify(event);
		}

		@Override
		public void keyPressed(final KeyEvent e) {
			// nothing to do
		}

		@Override
		public void keyReleased(final KeyEvent event) {
			verify(event);
		}

		public void verify(final KeyEvent event) {
			switch (event.keyCode) {
				// ESC deliberately falls through into the CR case. Both stop the key and move
				// focus to the root composite, which ends the edit, but only ESC marks it for
				// reverting.
				case SWT.ESC:
					skipChangeValue = true;
				case SWT.CR:
					event.doit = false;
					final Composite[] rootComposite = findCompositeAncestors((Control) event.widget, ROOT_COMPOSITE_DATA);
					if (rootComposite != null && rootComposite.length == 1) {
						rootComposite[0].setFocus();
					}
					break;
				default:
			}
			// else 'focusLost' will determine if a new value is valid
			switch (event.keyCode) {
				case SWT.ESC:
					// The flag is lowered after the focus move, so it covers only the focusLost
					// triggered by that ESC.
					skipChangeValue = false;
					break;
				default:
			}
		}
	}

	private class L2FocusListener implements FocusListener {

		private boolean oldValueIsValid;
		private String oldValueString;
		private L2RichValue<?> oldValue;
		private Control control;
		/**
		 * Sized like the colour sets and filled on the first focus gain only. Later gains would
		 * otherwise capture the editing tint as the original.
		 */
		private Color[] originalBackgroundColors = new Color[EDITING_COLORS.length];
		private boolean initFocusGain;

		public L2FocusListener(final Control control) {
			this.control = control;
			initFocusGain = true;
		}

		@Override
		public void focusGained(final FocusEvent e) {
			// Text, validity and value are snapshot here so focusLost can compare against them or
			// restore them.
			oldValueString = getCurrentValueString(control);
			oldValueIsValid = valueIsValid;
			if (initFocusGain) {
				getColors(control, originalBackgroundColors);
			}
			// update info label
			if (valueIsValid) {
				oldValue = getCurrentValue(control);
				updateInfoLabelForValidValue(control, oldValueString);
			} else {
				try {
					// An invalid edit has no parsable text, so the cached field value serves as
					// the old value.
					oldValue = getValue();
				} catch (final L2Exception e1) {
					e1.printStackTrace();
					oldValue = null; // unknown current value
				}
				final String errorMessage = verifyCurrentTextValue(control);
				setInfoLabelErrorText(errorMessage);
			}
			updateColors(control, (valueIsValid ? EDITING_COLORS : ERROR_COLORS));

			initFocusGain = false;
		}

		@Override
		public void focusLost(final FocusEvent e) {
			// An ESC revert restores text, validity and value and clears the label. Colours return
			// to the originals only if the old value was valid.
			if (skipChangeValue) {
				setValueIsValid(oldValueIsValid);
				if (control instanceof Combo) {
					final Combo combo = (Combo) control;
					combo.setText(oldValueString);
				} else {
					textViewer.getDocument().set(oldValueString);
				}
				setValue(oldValue);
				setInfoLabelText(""); //$NON-NLS-1$
				updateColors(this.control, oldValueIsValid ? originalBackgroundColors : ERROR_COLORS);
				updateTextFieldAncestorLayout(control);
			} else {
				// check if value changed and notify
				if (valueIsValid) {
					final Object currentValue;
					if ((currentValue = getCurrentValue(control)) instanceof L2RichValue<?>) {
						final L2RichValue<?> richCurrentValue = (L2RichValue<?>) currentValue;
						if (!richCurrentValue.equals(oldValue)) {
							// A SET notification carrying the old and new values goes to the
							// editing domain.
							final ParsersNotificationImpl notification = new ParsersNotificationImpl(AbstractRichField.this, L2EditingDomain.NotificationType.SET, oldValue, richCurrentValue);
							getContextVariable(L2EditingDomain.class).notifyChanged(notification);
							if (control instanceof Combo) {
								final Combo combo = (Combo) control;
								// do not add readonly Combos to the history
								if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
									// The value being replaced is added to an editable combo's
									// choices, so the user can pick it again.
									updateComboValuesIfNecessary(combo, oldValue);

									// reassign value entity to keep reference equality
									final L2RichValueEntity entity = getTemplate().matchingEntity(richCurrentValue);
									if (entity != null) {
										combo.setText(entity.printValue());
									}
								}
							}
						}
					}
					// Only a valid value restores the colours captured at the first focus.
					updateColors(this.control, originalBackgroundColors);
				}

				// Reset info label
				setInfoLabelText(""); //$NON-NLS-1$
				// Moving the caret to 0 collapses any selection left in the text viewer.
				if (this.control instanceof StyledText) {
					((StyledText) this.control).setSelection(0);
				}
			}
		}

		private L2RichValue<?> getCurrentValue(final Control control) {
			Object currentValue = null;
			if (control instanceof StyledText) {
				final StyledText styledText = (StyledText) control;
				currentValue = toL2RichValue(styledText.getText());
			} else { // must be a Combo
				final Combo combo = (Combo) control;
				final L2RichValueEntity[] richValueEntities = (L2RichValueEntity[]) combo.getData();
				// Typed text that equals an entry's printed value is resolved to that entry and
				// selected. Anything else is parsed by toL2RichValue.
				if (combo.getSelectionIndex() == -1) { // custom text input
					final String text = combo.getText();
					int i = 0;
					for (final L2RichValueEntity entity : richValueEntities) {
						if (entity.printValue().equals(text)) {
							// found field from value set
							currentValue = entity.getValue();
							combo.select(i);
							break;
						}
						i++;
					}
					if (currentValue == null) { // not in the value set
						currentValue = toL2RichValue(combo.getText());
					}
				} else { // select a displayed field from value set or history (editable or read-only Combo)
					currentValue = richValueEntities[combo.getSelectionIndex()].getValue();
				}
			}
			// A parse result that is not an L2RichValue becomes null. focusLost then skips the
			// notification.
			return currentValue instanceof L2RichValue<?> ? (L2RichValue<?>) currentValue : null;
		}

		private String getCurrentValueString(final Control control) {
			final String currentValue;
			if (control instanceof StyledText) {
				final StyledText styledText = (StyledText) control;
				currentValue = styledText.getText();
			} else { // must be a Combo
				final Combo combo = (Combo) control;
				currentValue = combo.getText();
			}
			return currentValue;
		}
	}
}
