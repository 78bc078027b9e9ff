/*
 * Keeps two views of the same bytes in step while the user selects and edits them: a hex text
 * where each byte takes three characters (two digits and a blank) and an encoded text with one
 * character per byte. Selections, clicks and arrow keys in either text are mapped onto the other,
 * scrolled into view, used to highlight the structure elements covering them and summarized in the
 * info label. verifyText lets only hex digits inside the current parent element replace a byte,
 * one or two digits at a time. modifyText then reparses the bytes and either sets a new field
 * value at once or prepares a replacement element, which is applied on Enter or through a dialog
 * shown when focus leaves the view. Typing in the encoded text is encoded to bytes and passed
 * through the same hex checks, and both listeners share the edit state held in the fields, which
 * reset clears.
 */
package de.obvitix.lookup2.parts.structure;

import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2Notification;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainer;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichFieldTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.BufferedTreeInputStream;
import de.obvitix.lookup2.parsers.impl.StructureTreeSettings;
import de.obvitix.lookup2.parsers.impl.command.CopyElementsCommand;
import de.obvitix.lookup2.parsers.impl.command.PasteElementsCommand;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.awt.Toolkit;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

/**
 * Listens to the hex text for verify, modify, selection, mouse, key and focus events; the inner
 * encTextListener covers the encoded text. Both share the selection guard, the pending selection
 * range and the edit state, so a half-typed byte forces the selection back in either text.
 */
@SuppressWarnings("restriction")
public class HexViewPartEditingListener implements VerifyListener,
											ModifyListener,
											SelectionListener,
											MouseListener,
											KeyListener,
											FocusListener {
	
	///////////////////////////////////////////////////////////////////////
	// private class
	///////////////////////////////////////////////////////////////////////

	private class EncTextEditingListener implements VerifyListener, ModifyListener, SelectionListener, MouseListener, KeyListener {

		/**
		 * Hex-text event built by verifyText from the typed characters, kept so modifyText can
		 * replay it on the hex text; it is cleared when the hex checks reject the edit.
		 */
		private VerifyEvent verifyEvent;

		@Override
		public void mouseDown(MouseEvent mouseEvent) {}

		@Override
		public void mouseDoubleClick(MouseEvent e) {}

		@Override
		public void mouseUp(MouseEvent mouseEvent) {
			// The guard is shared with both widgetSelected methods and the hex mouseUp: while one
			// selection update runs, any other call returns at once.
			if (internalTextSelectionProcessing) return;
			
			internalTextSelectionProcessing = true;
			
			if (encText.isFocusControl()) {
				Point selection = encText.getSelection();
				
				// Only a click without a range moves the caret; encoded position x starts at hex
				// position x * 3, e.g. character 4 maps to hex 12.
				if (selection.x == selection.y) {
					caretPositionChanged(selection.x * 3, selection.x, false);
				}
			}
			
			internalTextSelectionProcessing = false;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			Point selection = encText.getSelection();
			
			if (internalTextSelectionProcessing) return;
			
			// While a byte is half typed in the hex text, the selection is pushed back onto the
			// pending blank and the info label keeps its hint.
			if (isEditingSecondCharOfAByteInHexText()) {
				selectionChanged(false, selectionRange[0], selectionRange[1], selectionRange[0] / 3, Math.ceilDiv(selectionRange[1], 3), true, false);
				return;
			}
			
			internalTextSelectionProcessing = true;
			
			if (encText.isFocusControl()) {
				// Maps the encoded range to hex positions, e.g. encoded 2..4 becomes hex 6..11;
				// unlike the hex listener, an empty selection is passed on as well.
				selectionChanged(false, selection.x * 3, mapSelectionYPosition(selection.x, selection.y), selection.x, selection.y, false);
			}
			
			internalTextSelectionProcessing = false;
		}
		
		private int mapSelectionYPosition(int x, int y) {
			// A non-empty range ends one character early so the blank after the last byte is left
			// out: x = 2, y = 4 gives 12 - 1 = 11, just past digits 9 and 10 of byte 3; an empty
			// range maps to y * 3.
			return y * 3 - (y > x ? 1 : 0);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}

		@Override
		public void keyPressed(KeyEvent event) {
			// Uses the shared key handler in encoded mode, where the caret position is multiplied
			// by 3.
			HexViewPartEditingListener.this.keyPressed(event, false);
		}

		@Override
		public void keyReleased(KeyEvent e) {}

		@Override
		public void modifyText(ModifyEvent modifyEvent) {
			if (internalChanges) return;
			
			// Selects the byte after the replaced one: a one-character edit at encoded position 5
			// has the clamped hex range 15..17, so the next byte's digits 18..20 are chosen. This
			// overwrites the range the hex checks set.
			setSelectionRange(verifyEvent.end + 1, verifyEvent.end + 3);
			
			// Writes the checked hex digits into the hex text at the hex positions, so both texts
			// show the same bytes.
			hexViewPart.getHexText().replaceTextRange(verifyEvent.start, verifyEvent.end - verifyEvent.start, verifyEvent.text);
		}

		@Override
		public void verifyText(VerifyEvent verifyEvent) {
			if (internalChanges) return;
			
			try {
				// Encoded typing is refused while a hex byte is half typed, and the user is told
				// to add the missing hex digit.
				if (isEditingSecondCharOfAByteInHexText()) {
					// allow only adding 1, not deleting 1 char
					//
					verifyEvent.doit = false;
					beep();
					hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE_HINT_ADD_1_CHAR"), true);
					return;
				}
				
				// Encodes the typed characters with the view's encoder and wraps their trimmed hex
				// digits in a synthetic VerifyEvent whose range is the encoded range times 3, e.g.
				// encoded 5..6 becomes hex 15..18, so the outer verifyText decides on it.
				byte[] bytes = hexViewPart.getEncoder().encode(CharBuffer.wrap(verifyEvent.text)).array();
				Event event = new Event();
				event.widget = verifyEvent.widget;
				VerifyEvent hexTextVerifyEvent = new VerifyEvent(event);
				hexTextVerifyEvent.text = CopyElementsCommand.bytesToHexString(bytes).trim();
				hexTextVerifyEvent.start = verifyEvent.start * 3;
				hexTextVerifyEvent.end = verifyEvent.end * 3;
				this.verifyEvent = hexTextVerifyEvent;
				
				HexViewPartEditingListener.this.verifyText(hexTextVerifyEvent);
				// Copies the verdict back and maps the possibly clamped hex range to encoded
				// positions: start 15 / 3 = 5, end ceilDiv(17, 3) = 6.
				verifyEvent.doit = hexTextVerifyEvent.doit;
				verifyEvent.start = hexTextVerifyEvent.start / 3;
				verifyEvent.end = Math.ceilDiv(hexTextVerifyEvent.end, 3);
				
				if (!verifyEvent.doit) {
					// A rejected edit leaves no event for modifyText to replay.
					this.verifyEvent = null;
				}
				
			} catch (CharacterCodingException e) {
				e.printStackTrace();
				// A character the encoder cannot encode aborts the edit, naming the parent
				// template's title in the message.
				abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG", ((L2RichParentElement<?>) hexViewPart.getParentElement()).getTemplate().getTitle()));
			}
		}
	}
	
	//
	///////////////////////////////////////////////////////////////////////
	private static final String RICHFIELD_ID_PLACEHOLDER = "Placeholder";

	/**
	 * Address formats for the info label: eight hex digits with prefix or eight decimal digits,
	 * alone or as a bracketed start-end pair; getAddressesString upper-cases the result.
	 */
	private static final String START_ADDRESS_HEX = "0x%08x"; //$NON-NLS-1$
	
	private static final String START_END_ADDRESSES_HEX = "[" + START_ADDRESS_HEX + ", " + START_ADDRESS_HEX + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	
	private static final String START_ADDRESS = "%08d"; //$NON-NLS-1$
	
	private static final String START_END_ADDRESSES = "[" + START_ADDRESS + ", " + START_ADDRESS + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Remembered answer of the apply-changes dialog, shared by all instances because it is static:
	 * 11 means ask, otherwise it holds the button id chosen with the remember toggle, 2 to apply
	 * or 3 not to.
	 */
	public static int CHOICE_APPLY_CHANGES_ON_FOCUS_LOST = 11;
	
	////////////////////////////////////////////////////////////
	// attributes
	////////////////////////////////////////////////////////////


	private boolean internalTextSelectionProcessing = false;

	/**
	 * Listener for the encoded text; as an inner class it reads and writes this object's state.
	 */
	protected EncTextEditingListener encTextListener = new EncTextEditingListener();

	/**
	 * While true, every verify and modify handler of both listeners returns at once.
	 */
	protected boolean internalChanges = false;
	
	/**
	 * Set when a single digit replaced a whole byte; navigation keys then only restore the pending
	 * selection.
	 */
	private boolean oneCharMissing = false;
	
	/**
	 * Hex-text range [start, end] to select after the current edit; a width of 1 marks the blank
	 * of a half-typed byte, which isEditingSecondCharOfAByteInHexText tests.
	 */
	private int[] selectionRange;

	/**
	 * Last hex verify event; modifyText reads its start as the edited position.
	 */
	private VerifyEvent verifyEvent;

	/**
	 * Replacement element parsed from the edited bytes and removed from its parent again after
	 * validation; applyChanges announces it as a REPLACE of originalElement.
	 */
	private L2RichElement<?> newElement;
	
	/**
	 * Element holding the edited byte, set by validateAndCreateNewRichFieldOrNewValue; both
	 * notifications take their editing domain from its context.
	 */
	private L2RichElement<?> originalElement;

	/**
	 * Elements whose controls were selected for the last highlight, deselected before the next
	 * one.
	 */
	private List<L2RichElement<?>> lastSelections = new ArrayList<>();

	/**
	 * Field value decoded from edited data bytes; when set without an error, modifyText sends it
	 * as a SET at once.
	 */
	private L2RichValue<?> newValue;

	/**
	 * Pending work for Enter or the focus-lost dialog; non-null means changes are available. It is
	 * a no-op when the element was already parsed, or parses it from the hex text current at apply
	 * time.
	 */
	private Runnable applyChangesAction;

	/**
	 * Edits waiting for apply, keyed by byte offset inside the edited element, each holding the
	 * old and the newest two digits; repeated edits at one offset keep the first old value.
	 */
	private Map<Integer, Object[]> changes = new HashMap<>();

	/**
	 * Two hex digits of the byte before its latest edit, captured in verifyText.
	 */
	private String oldByteString = null;

	/**
	 * Latest MouseEnter event anywhere on the display, recorded by the filter in the constructor
	 * and read by hexViewLostFocus.
	 */
	private Event lastMouseEnterEvent;

	private HexViewPart hexViewPart;

	private StyledText hexText;
	
	private StyledText encText;
	
	private StructureTreeSettings settings;
	
	////////////////////////////////////////////////////////////
	// constructors
	////////////////////////////////////////////////////////////

	public HexViewPartEditingListener(HexViewPart hexViewPart, StructureTreeSettings settings) {
		this.hexViewPart = hexViewPart;
		encText = hexViewPart.getEncText();
		hexText = hexViewPart.getHexText();
		this.settings = settings;
		// A display-wide filter keeps the last MouseEnter event so focusLost can tell where the
		// pointer went.
		hexText.getShell().getDisplay().addFilter(SWT.MouseEnter, event -> lastMouseEnterEvent = event);
	}
	
	////////////////////////////////////////////////////////////
	// methods
	////////////////////////////////////////////////////////////
	
	private boolean changesAvailable() {
		if (applyChangesAction != null) return true;

		return false;
	}
	
	private void applyChanges() {
		if (changesAvailable()) {
			// Runs the pending work, which may parse the element; newElement then decides between
			// the REPLACE notification with a success hint and the failure hint.
			applyChangesAction.run();
			applyChangesAction = null;

			if (newElement != null) {
				notifyReplace();
				hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE_HINT_ELEMENT_CREATED"), false); //$NON-NLS-1$
			} else
				hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG", originalElement.getTemplate().getTitle()), true); //$NON-NLS-1$
			
			// Recorded changes are dropped after applying; with nothing pending the call only
			// beeps.
			changes.clear();
		} else beep();
		
		// The view is marked clean in every case, including the beep.
		hexViewPart.setDirty(false);
	}

	private void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Same as the overload below with the info label updated.
	 */
	private void selectionChanged(boolean updateAll, int startIdx, int endIdx, int startByteIdx, int endByteIdx, boolean hexTextIsSource) {
		selectionChanged(updateAll, startIdx, endIdx, startByteIdx, endByteIdx, hexTextIsSource, true);
	}
	
	/**
	 * Mirrors a selection, given as a hex range plus a byte range, into both texts, scrolls it
	 * into view, highlights the covering elements and may update the info label. With updateAll
	 * false, a text holding the focus is only given a selection when the range is non-empty, so
	 * its own caret stays; the other text is always set.
	 */
	private void selectionChanged(boolean updateAll, int startIdx, int endIdx, int startByteIdx, int endByteIdx, boolean hexTextIsSource, boolean setInfoLabel) {
		StyledText text = hexTextIsSource ? hexText : encText;
		Point tmpSelection = text.getSelection();
		// A range counts as right to left when text is selected and the caret sits at its start,
		// in hex or byte positions by source; mirrored selections then keep the caret at the
		// start.
		boolean right2Left = tmpSelection.x != tmpSelection.y && text.getCaretOffset() == (hexTextIsSource ? startIdx : startByteIdx);
		String selectedText = text.getSelectionText();
		
		if (!selectedText.isEmpty()) {
			int whitespaceAdd = 1;
			
			if (right2Left) whitespaceAdd = -1;
			
			int lastIdx = text.getText().length() - 1;
			// Unless the range ends right before a blank, a leading or trailing blank in the
			// selected text shifts that bound by +1, or -1 for right to left, and the byte indices
			// with it.
			if (startIdx != endIdx && (lastIdx < endIdx || text.getText(endIdx, endIdx).charAt(0) != ' ')) {
				if (selectedText.charAt(0) == ' ') {
					startIdx += whitespaceAdd;
					startByteIdx += whitespaceAdd;
				}
				if (selectedText.charAt(selectedText.length() - 1) == ' ') {
					endIdx += whitespaceAdd;
					endByteIdx += whitespaceAdd;
				}
			}
		}

		// In the half-typed state the range is the blank after a lone digit followed by the
		// separator, e.g. the digit at 12 and blanks at 13 and 14: getText(13, 14) returns two
		// blanks and the start moves from 12 to 13, so only the blank is selected.
		int incrementUpdateStart = (hexTextIsSource && startIdx + 1 == endIdx && text.getText(startIdx, endIdx).equals("  ")) ? 1 : 0; //$NON-NLS-1$
		int updateStart = startIdx - startIdx % 3 + incrementUpdateStart;
		// Bounds snap to whole bytes, start to the byte's first digit and end past its second,
		// e.g. 4..7 becomes 3..8, which is byte range 1..3 in the encoded text.
		int updateEnd = endIdx - (endIdx % 3) + 3 - 1;
		
		int updateStartByte = updateStart / 3;
		int updateEndByte = Math.ceilDiv(updateEnd, 3); // transient 'data position', does not reflect text position in encoded text
		
		if (!updateAll && hexText.isFocusControl()) {
			
			// only set selection
			if (startIdx != endIdx && hexText.isFocusControl()) {
				if (right2Left) {
					hexText.setSelection(updateEnd, updateStart);
				}
				else {
					hexText.setSelection(updateStart, updateEnd);
				}
			}
		} else {
			if (right2Left) {
				hexText.setSelection(updateEnd, updateStart);
			}
			else {
				hexText.setSelection(updateStart, updateEnd);
			}
		}
		
		if (!updateAll && encText.isFocusControl()) {
			
			// only set selection
			if (startIdx != endIdx && encText.isFocusControl()) {
				if (right2Left) {
					encText.setSelection(updateEndByte, updateStartByte);
				}
				else {
					encText.setSelection(updateStartByte, updateEndByte);
				}
			}
		} else {
			if (right2Left) {
				encText.setSelection(updateEndByte, updateStartByte);
			}
			else {
				encText.setSelection(updateStartByte, updateEndByte);
			}
		}
		
		
		// update scroll position
		//
		ScrolledComposite scrollable = hexViewPart.getScrollable();
		Point origin = scrollable.getOrigin();
		int lineNumber = startByteIdx / hexViewPart.getLineWidth();
		int lineHeight = text.getLineHeight(startByteIdx);
		int clientAreaHeight = scrollable.getClientArea().height;
		int numLines = Math.ceilDiv(clientAreaHeight, lineHeight);
		// The target line counts as visible when it lies below the current top and more than three
		// lines above the bottom; past that window the view scrolls so it sits three lines above
		// the bottom edge, otherwise the line becomes the top one.
		int upperBound = origin.y + clientAreaHeight - 3 * lineHeight;
		
		int newOriginY = lineNumber * lineHeight;
		
		if (origin.y < newOriginY && newOriginY < upperBound)
			newOriginY = origin.y; // fully visible
		else if (upperBound <= newOriginY)
			newOriginY = (lineNumber - numLines + 3) * lineHeight; // set to end
		
		scrollable.setOrigin(0, newOriginY);
		
		// Highlights the elements of every hex position from startIdx to endIdx inclusive.
		selectElement(startIdx, endIdx);
		
		if (setInfoLabel) {
			updateInfoLabel(startByteIdx, endByteIdx);
		}
	}

	private void caretPositionChanged(int start, int bytePosition, boolean hexTextIsSource) {
		// Snaps the caret to its byte's first digit and selects that byte's two digits, e.g. caret
		// 7 becomes 6..8 with byte range 2..3.
		start -= (start % 3); 
		
		selectionChanged(true, start, start + 2, bytePosition, bytePosition + 1, hexTextIsSource);
	}
	
	private void keyPressed(KeyEvent event, boolean hexTextIsSource) {
		Point selection = (hexTextIsSource ? hexText : encText).getSelection();
		
		int start = selection.x;
		
		// Works in hex positions: a hex caret snaps to its byte's first digit, an encoded one is
		// multiplied by 3.
		if (hexTextIsSource) {
			start -= (start % 3);
		}
		else {
			start *= 3;
		}
		
		int directionAdd;
		
		// check navigation keys 
		//
		switch (event.keyCode) {
		case (SWT.ARROW_LEFT):
			directionAdd = -3;
			break;
		case (SWT.ARROW_DOWN):
			directionAdd = hexTextIsSource ? 0 : -3;
			break;
		case (SWT.ARROW_UP):
			directionAdd = hexTextIsSource ? 0 : -3;
			break;
		case (SWT.ARROW_RIGHT):
			directionAdd = hexTextIsSource ? 3 : 0;
			break;
		default:
			directionAdd = Integer.MAX_VALUE;
			break;
		}
		
		if (directionAdd == Integer.MAX_VALUE) {
			// check apply-changes keys
			//
			switch (event.keyCode) {
			// Enter applies pending changes; other keys leave the selection alone.
			case SWT.CR:
				this.applyChanges();
				break;
			}
			
			return;
		}
		
		// During a half-typed byte a navigation key only restores the selection of the missing
		// digit.
		if (oneCharMissing) {
			applySelectionRange(false);
			
			return;
		}
		
		start += directionAdd;
		// Clamped so moving left from the first byte stays there.
		start = Math.max(start, 0);
		
		// source text position to source byte position
		int startByte = start / 3;
		
		selectionChanged(true, start, start + 2, startByte, startByte + 1, hexTextIsSource);
	}
	
	/**
	 * Drops all edit and selection state, including a pending apply action and recorded changes,
	 * without applying them; the static remembered dialog choice is kept.
	 */
	public void reset() {
		internalTextSelectionProcessing = false;
		internalChanges = false;
		oneCharMissing = false;
		
		lastSelections.clear();
		changes.clear();
		newValue = null;
		newElement = null;
		verifyEvent = null;
		selectionRange = null;
		applyChangesAction = null;
		originalElement = null;
		
		oldByteString = null;
	}
	
	private void selectElement(int ... hexTextPositions) {
		// Controls of the previous highlight are deselected first, so only elements of the new
		// range stay selected.
		if (!lastSelections.isEmpty()) {
			lastSelections.stream().forEach(L2RichElement::deselectElementControl);
			lastSelections.clear();
		}
		
		// Two arguments are an inclusive range and are expanded, e.g. (3, 5) to 3, 4, 5; any other
		// count is used as a list of positions.
		if (hexTextPositions.length == 2)
			hexTextPositions =  IntStream.range(hexTextPositions[0], hexTextPositions[1] + 1).toArray();
		
		for (int i : hexTextPositions) {
			L2Element element = getElementOfEditedByte(i, new int[1]);
			
			if (element instanceof L2RichElement<?>) {
				L2RichElement<?> richElement = (L2RichElement<?>) element;
				
				// An element covering several positions is selected once and only kept when
				// selecting its control succeeded.
				if (!lastSelections.contains(richElement)) {
					if (richElement.selectElementControl()) {
						lastSelections.add(richElement);
					}
				}
			}
		}
	}

	//
	////////////////////////////////////////////////////////////
	// listener methods
	////////////////////////////////////////////////////////////

	@Override
	public void mouseDown(MouseEvent mouseEvent) {}

	@Override
	public void mouseDoubleClick(MouseEvent e) {}

	@Override
	public void mouseUp(MouseEvent e) {
		if (internalTextSelectionProcessing) return;
		
		internalTextSelectionProcessing = true;
		
		if (hexText.isFocusControl()) {
			Point selection = hexText.getSelection();
			// A click without a range selects the byte under the caret; hex position 7 belongs to
			// byte 7 / 3 = 2.
			if (selection.x == selection.y) {
				caretPositionChanged(selection.x, selection.x / 3, true);
			}
		}
		
		internalTextSelectionProcessing = false;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		keyPressed(event, true);
	}

	@Override
	public void keyReleased(KeyEvent e) {}

	private String getAddressesString(int startByte, int endByte) {
		long hexViewPartStartByte = hexViewPart.getStartByte();
		long startAddress = hexViewPartStartByte + startByte;
		long endAddress = hexViewPartStartByte + endByte;
		boolean inHex = hexViewPart.isEncodingAddressesInHex();
		// Addresses are absolute, the view's start byte plus the index; equal indices give one
		// address, else a pair. Upper-casing also changes the prefix, e.g. start 0x10 with bytes
		// 2..5 gives [0X00000012, 0X00000015].
		String addresses = startByte == endByte
									? String.format(
											inHex ? START_ADDRESS_HEX
												  : START_ADDRESS,
											startAddress)
									: String.format(
											inHex ? START_END_ADDRESSES_HEX
												  : START_END_ADDRESSES,
											startAddress, endAddress);
	
		return addresses.toUpperCase();
	}

	private int[] getStartEndBytes(Point selection, String selectionText) {
		
		// One blank at either edge is dropped before mapping, e.g. selection 2..9 over " AB CD "
		// becomes 3..8 and bytes 1..3.
		int start = selection.x +
				(!selectionText.isEmpty() && selectionText.charAt(0) == ' ' ? 1 : 0);
		; // if selection starts with space, then discard this space 
		int end = selection.y +
				(!selectionText.isEmpty() && selectionText.charAt(selectionText.length() - 1) == ' ' ? -1 : 0);
		; // if selection ends with space, then discard this space 
		
		int[] startEndBytes = mapToByteIdx(start, end);
		
		return new int[] {start, end, startEndBytes[0], startEndBytes[1]};
	}

	private int[] mapToByteIdx(int start, int end) {
		// Start rounds down and end rounds up to byte indices, end exclusive; an empty range keeps
		// both at the start byte, e.g. 6..6 gives 2..2.
		int startByte = Math.floorDiv(start, 3);
		int endByte = (start == end ? startByte : Math.ceilDiv(end, 3));
		return new int[] {startByte, endByte};
	}
	
	private void updateInfoLabel(int startByte, int endByte) {
		int length = endByte - startByte;
		
		if (length < 0) return;
		
		String addresses = getAddressesString(startByte, endByte);
		int[] selection;
		String infoLabelText;
		// Bytes are widened to unsigned ints so the label lists values 0 to 255 instead of
		// negative numbers.
		byte[] byteArray = hexViewPart.getByteArray();
		int[] unsignedByteArray = new int[byteArray.length];
		
		for (int i = 0; i < unsignedByteArray.length; i++)
			unsignedByteArray[i] = byteArray[i] & 0xFF;
		
		selection = Arrays.copyOfRange(unsignedByteArray, startByte, endByte);
		
		String messageSuffix = ""; //$NON-NLS-1$
		
		// Up to eight bytes are also shown as one big-endian unsigned number, shifting the sum
		// eight bits left per byte, e.g. bytes 1 and 2 give 258.
		if (length <= 8) {
			// create unsigned number up to 64 bits (8 bytes)
			//
			long bytesAsOneUnsignedNumber = 0;
			
			for (int i = 0; i < length; i++) {
				bytesAsOneUnsignedNumber = (i == 0 ? 0 : bytesAsOneUnsignedNumber << 8) + (selection[i] & 0xFF);
			}
			
			messageSuffix = Messages.getString("HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH_SUFFIX___2_ARGS", length, bytesAsOneUnsignedNumber); //$NON-NLS-1$
		}
		
		// Over 30 bytes only the first and last 15 are listed; 1 to 30 bytes inside the array are
		// listed fully, and an empty or out-of-array range shows only the addresses.
		if (length > 30)
			infoLabelText = Messages.getString("HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH___4_ARGS", //$NON-NLS-1$
					addresses, length,
					Arrays.toString(Arrays.copyOfRange(unsignedByteArray, startByte, startByte + 15)) + " ... " //$NON-NLS-1$
					+ Arrays.toString(Arrays.copyOfRange(unsignedByteArray, endByte - 15, endByte)),
					messageSuffix);
		else if (length > 0 && startByte >= 0 && endByte <= unsignedByteArray.length) {
			infoLabelText = Messages.getString("HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH___4_ARGS", //$NON-NLS-1$
					addresses, length, Arrays.toString(selection), messageSuffix);
		}
		else
			infoLabelText = Messages.getString("HEX_VIEW_MESSAGE___INFO_LABEL___START_END___1_ARG", addresses); //$NON-NLS-1$
		
		hexViewPart.setInfoLabel(infoLabelText, false);
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		Point selection = hexText.getSelection();
		
		if (internalTextSelectionProcessing) return;
		
		// A half-typed byte pins the selection to its pending blank.
		if (isEditingSecondCharOfAByteInHexText()) {
			selectionChanged(false, selectionRange[0], selectionRange[1], selectionRange[0] / 3, Math.ceilDiv(selectionRange[1], 3), true, false);
			return;
		}
		
		// Empty selections are left to mouseUp and the key handler.
		if (selection.x == selection.y) return;
		
		internalTextSelectionProcessing = true;

		if (hexText.isFocusControl()) {
			// The trimmed byte range is passed on while the hex range stays untrimmed, since
			// selectionChanged handles edge blanks itself.
			int[] startEndBytes = getStartEndBytes(selection, hexText.getSelectionText());
			int i = 2;
			selectionChanged(false, selection.x, selection.y, startEndBytes[i++], startEndBytes[i++], true);
		}
		
		internalTextSelectionProcessing = false;
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void modifyText(ModifyEvent modifyEvent) {
		if (internalChanges) return;
		
		// Style ranges of both texts are reapplied before the new bytes are examined.
		hexViewPart.setStyleRanges(hexText, 3);
		hexViewPart.setStyleRanges(encText);
		
		String newText = hexText.getText();
		// A double blank means a byte is still half typed, so nothing is reparsed until its second
		// digit arrives.
		int idx = newText.indexOf("  "); //$NON-NLS-1$
		boolean setInfoLabel = true;
		
		if (idx == -1) {
			String[] outputNewByteString = new String[1];
			int[] outputRelativeBytePosition = new int[1];
			// A trailing ">>>" is dropped before the text is parsed back into the view's bytes and
			// the encoded column is rebuilt.
			newText = newText.endsWith(">>>") ? newText.substring(0, newText.length() - 3) : newText; //$NON-NLS-1$
			hexViewPart.setByteArray(PasteElementsCommand.hexStringToBytes(newText));
			hexViewPart.presentBytesEncodedColumn(hexViewPart.getLineWidth());
			
			String errorMsg = validateAndCreateNewRichFieldOrNewValue(verifyEvent.start, outputNewByteString, outputRelativeBytePosition);
			
			if (errorMsg == null) {
				// A new field value is saved at once as a SET notification; an L2Exception becomes
				// an internal error.
				if (newValue != null) {
					L2RichField<?> richField = (L2RichField<?>) originalElement;
					
					try {
						// save
						//
						notifySet(richField, richField.getValue(), newValue);
						hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE___NEW_VALUE_SET___1_ARG", newValue.toString()), false); //$NON-NLS-1$
					} catch (L2Exception e) {
						e.printStackTrace();
						throw new RuntimeException("Internal Error: 305"); //$NON-NLS-1$
					}
				} else {
					// Otherwise the edit waits for apply: it is recorded per element offset and
					// the view marked dirty.
					Object[] changesString = changes.get(outputRelativeBytePosition[0]);
					
					if (changesString == null) {
						changesString = new Object[] { oldByteString, outputNewByteString[0] };
						changes.put(outputRelativeBytePosition[0], changesString);
					} else changesString[1] = outputNewByteString[0];
					
					hexViewPart.setDirty(true);
				}
			} else {
				beep();
				hexViewPart.setInfoLabel(errorMsg, true);
				setInfoLabel = false;
			}
		}
		
		// The pending range is reselected in all cases, which moves the selection on to the next
		// byte after a complete edit.
		applySelectionRange(setInfoLabel);
	}

	private boolean isEditingSecondCharOfAByteInHexText() {
		if (selectionRange != null && selectionRange[0] + 1 == selectionRange[1]) {
			// allow only adding 1, not deleting 1 char
			//
			return true;
		}
		
		return false;
	}

	private void applySelectionRange(boolean setInfoLabel) {
		if (selectionRange != null) {
			// sanity check: is selection still in interesting element
			//
			int[] parentElementRange = getParentElementRange();
			
			// If the range runs past the end of the parent element's hex range, e.g. after its
			// last byte was typed, it falls back to the parent's first byte.
			if (parentElementRange[1] < selectionRange[0] || parentElementRange[1] < selectionRange[1]) {
				selectionRange[0] = parentElementRange[0];
				selectionRange[1] = parentElementRange[0] + 3 - 1;
			}
				
			selectionChanged(false, selectionRange[0], selectionRange[1], selectionRange[0] / 3, Math.ceilDiv(selectionRange[1], 3), true, setInfoLabel);
		}
	}

	private void notifyReplace() {
		L2EditingDomain editingDomain = originalElement.getContextVariable(L2EditingDomain.class);
		// Announces newElement replacing originalElement under the original's parent, through the
		// editing domain from the original's context.
		L2Notification notification = editingDomain.createNotification(originalElement.getParent(), L2EditingDomain.NotificationType.REPLACE, originalElement, newElement);
		editingDomain.notifyChanged(notification);
	}

	private void notifySet(L2RichField<?> richField, L2RichValue<?> oldValue, L2RichValue<?> newValue) {
		L2EditingDomain editingDomain = originalElement.getContextVariable(L2EditingDomain.class);
		// Announces a SET of originalElement's value from oldValue to newValue.
		L2Notification notification = editingDomain.createNotification(originalElement, L2EditingDomain.NotificationType.SET, oldValue, newValue, true);
		editingDomain.notifyChanged(notification);
	}

	/**
	 * Validates the edited byte and either creates a new value for the edited rich field
	 * or prepares the creation of a new element, which is done when the changes are applied.
	 * 
	 * @return an error message, or null if the edit is valid
	 */
	private String validateAndCreateNewRichFieldOrNewValue(int editedBytePosition, String[] outputNewByteString, int[] relativeBytePosition) {
		String newText = hexText.getText();
		// The edit position may point at the byte's second digit; when the character before it is
		// no blank it moves back to the first digit, e.g. 13 becomes 12.
		if (editedBytePosition != 0) {
			char previousChar = newText.charAt(editedBytePosition - 1);
			if (previousChar != ' ')
				editedBytePosition--;
		}
		String newByteString = newText.substring(
				editedBytePosition,
				editedBytePosition + 2);
		outputNewByteString[0] = newByteString;
		byte newByte = PasteElementsCommand.hexStringToBytes(newByteString)[0];
		int[] startOffset = new int[1];
		// Finds the element holding the byte and the byte's offset inside it.
		L2Element editedElement = getElementOfEditedByte(editedBytePosition, startOffset);
		
		if (editedElement == null) throw new RuntimeException("Internal Error: 302"); //$NON-NLS-1$
		
		relativeBytePosition[0] = startOffset[0];
		L2ParentElement parent;
		
		if (editedElement instanceof L2RichElement<?>
				&&
			(parent = ((L2RichElement<?>) editedElement).getParent()) instanceof L2RichParentElement<?>) {
			L2RichParentElement<?> richParent = (L2RichParentElement<?>) parent;
			
			// remove old newElement
			//
			if (newElement != null) {
				// A replacement parsed by an earlier edit is detached first.
				newElement.getParent().removeChild(newElement);
			}
			
			// While an action is pending, the earlier original element and action stay; the caller
			// only records this edit.
			if (applyChangesAction != null)
				return null;
			
			originalElement = (L2RichElement<?>) editedElement;
			newElement = null;
			newValue = null;
			
			if (editedElement instanceof L2RichField<?>) {
				L2RichField<?> richField = (L2RichField<?>) editedElement;
				String errorMessage = createNewRichFieldOrNewValue(editedBytePosition, startOffset[0], newText, newByte, (L2RichElement<?>) editedElement, richField, richParent);
				
				// A replacement parsed for a field is kept as pending work with a no-op action, so
				// applyChanges only sends the REPLACE; a new value leaves the action null.
				if (newElement != null && errorMessage == null) {
					applyChangesAction = () -> {};
					hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE___PUSH_BUTTON_TO_CREATE_NEW_ELEMENT"), false); //$NON-NLS-1$
				}
				
				return errorMessage;
			}
			
			// defer creating the new element until the changes are applied
			//
			int finalEditedBytePosition = editedBytePosition;
			// For other elements parsing waits until apply and uses the hex text current then; on
			// error newElement is cleared so applyChanges reports failure.
			applyChangesAction = () -> {
				if (createNewRichFieldOrNewValue(finalEditedBytePosition, startOffset[0], hexText.getText(), newByte, (L2RichElement<?>) editedElement, null, richParent) != null)
					newElement = null;
			};
			
			hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE___PUSH_BUTTON_TO_CREATE_NEW_ELEMENT"), false); //$NON-NLS-1$
			
		} else throw new RuntimeException("Internal Error: 301"); //$NON-NLS-1$
		
		return null;
	}

	private String createNewRichFieldOrNewValue(
			int editedBytePosition, int elementStartOffset, String newText, byte newByte, L2RichElement<?> richElement, L2RichField<?> richField, L2RichParentElement<?> richParent) {
		
		// Moves the position back to the element's first byte, e.g. hex 45 with offset 3 gives 36.
		editedBytePosition -= elementStartOffset * 3;
		long richFieldFullLength = originalElement.getLength().getFullLength();
		int fullLength = (int) richFieldFullLength * 3;
		
		// When the text cannot hold the element's full length from there, its bytes are read from
		// its own stream, the edited byte patched at its offset and the whole array parsed.
		if (newText.length() < editedBytePosition + fullLength) {
			// edited element has corrupt length
			//
			try {
				byte[] allBytes = richElement.getInputStream().readAllBytes();
				allBytes[elementStartOffset] = newByte;
				newElement = PasteElementsCommand.parseElement(richParent, null, allBytes);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException("Internal Error: 303"); //$NON-NLS-1$
			}
		} else {
			// edited element has valid length
			//
			int offsetLength = richElement instanceof L2ParentElement ? 0 : (int) richElement.getLength().offsetLength();
			
			// check if edited artifact is part of the data field (offsets will not be used) 
			//
			L2RichLength<?> richLength = originalElement.getLength();
			long richFieldOffsetLength = richLength.offsetLength();
			long richFieldDataLength = richLength.getActualExtent();
			
			// Only a field edit whose offset lies from offsetLength to offsetLength plus the data
			// extent is a value edit, e.g. offsetLength 2 and extent 4 accept offsets 2 to 6.
			if (richField != null && elementStartOffset >= richFieldOffsetLength && richFieldOffsetLength + richFieldDataLength >= elementStartOffset) {
				// edited artifact is part of the data field
				//
				L2RichFieldTpl<?> template = (L2RichFieldTpl<?>) richField.getTemplate();
				
				try {
					// The value's hex is sliced after the offset part, e.g. element at 36 with
					// offsetLength 2 and extent 4 gives 42..54, the digits of four bytes.
					int valueStart = editedBytePosition + (int) richFieldOffsetLength * 3;
					int valueEnd = valueStart + (int) richFieldDataLength * 3;
					String newValueHexBytes = newText.substring(valueStart, valueEnd);
					byte[] newValueBytes = PasteElementsCommand.hexStringToBytes(newValueHexBytes);
					L2RichDataType<?> dataType = template.getDataType();
					
					// Without a template data type the field is asked to set one at runtime; if it
					// cannot, the edit is refused with the template's title.
					if (dataType == null) {
						if (!richField.setRuntimeDataType()) {
							return Messages.getString("HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG", template.getTitle()); //$NON-NLS-1$
						}
					}
					dataType = template.getDataType();
					newValue = dataType.toValue(ByteBuffer.wrap(newValueBytes), richField.getContext());
					// The field checks the decoded value through its string form; when a message
					// comes back, modifyText reports it and does not save newValue.
					String errorMessage = richField.verify(newValue.toString());
					
					if (errorMessage == null) {
						return null;
					} else
						return errorMessage;
				} catch (L2Exception e) {
					e.printStackTrace();
					return Messages.getString("HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG", template.getTitle()); //$NON-NLS-1$
				}
			} else {
				// edited artifact is not part of the data field, reparse the whole element
				//
				String newElementHexBytes = newText.substring(
						editedBytePosition,
						editedBytePosition + fullLength);
				
				newElement = PasteElementsCommand.parseElement(richParent, null, newElementHexBytes, offsetLength);
			}
		}
		
		// The parsed element is validated and then removed from the parent again; without one the
		// editing-failed message is returned.
		if (newElement != null) {
			String errorMessage = newElement.validateAndGetErrorMessage();
			richParent.removeChild(newElement);
			
			if (errorMessage != null)
				return errorMessage;
			else		
				return null;
		}
		else
			return Messages.getString("HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG", richElement.getTemplate().getTitle()); //$NON-NLS-1$
	}

	private void setSelectionRange(int start, int end) {
		selectionRange = new int[] {start, end};
	}

	@Override
	public void verifyText(VerifyEvent verifyEvent) {
		if (internalChanges) return;
		
		this.verifyEvent = verifyEvent;
		
		// check range is within correct parent element
		//
		int[] parentElementRange = getParentElementRange();
		
		// Only edits wholly inside the parent element's hex range pass; the end is clamped to two
		// characters past the start, so at most one byte is replaced.
		if (parentElementRange[0] <= verifyEvent.start && verifyEvent.end <= parentElementRange[1]) {
			int startIdx = verifyEvent.start;
			int endIdx = Math.min(verifyEvent.end, startIdx + 2);
			verifyEvent.end = endIdx;
			String newTextUpperCase = verifyEvent.text.toUpperCase();
			String oldText = hexText.getText();
			int oldTextLength = endIdx - startIdx;
			int newTextLength = newTextUpperCase.length();
			// Positions outside the text and missing input characters read as 0, which is no hex
			// digit.
			boolean endPos = startIdx == oldText.length();
			char newFirstChar = newTextUpperCase.isEmpty() ? 0 : newTextUpperCase.charAt(0);
			char newSecondChar = newTextUpperCase.length() < 2 ? 0 : newTextUpperCase.charAt(1);
			char firstChar = oldTextLength == 0 ? 0 : oldText.charAt(startIdx);
			char secondChar = oldTextLength < 2 ? 0 : oldText.charAt(startIdx + 1);
			char succeedingChar = endPos ? 0 : oldText.charAt(endIdx);
			
			hexViewPart.setInfoLabel("", false); //$NON-NLS-1$
			oneCharMissing = false;
			
			// Cases by replaced length: one character is a single digit or the blank of a
			// half-typed byte, two are a whole byte, and any other length is refused.
			switch (oldTextLength) {
				case 1:
					switch (newTextLength) {
						case 1:
							// A digit typed over a blank followed by the separator completes a
							// half-typed byte, and the selection moves on to the next byte's
							// digits.
							if (succeedingChar == ' ' && firstChar == ' ' && "0123456789ABCDEF".indexOf(newFirstChar) != -1) //$NON-NLS-1$
								setSelectionRange(endIdx + 1, endIdx + 3);
							else if ("0123456789ABCDEF".indexOf(firstChar) == -1) { //$NON-NLS-1$
								abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHAR_SELECTION___1_ARG", "" + firstChar)); //$NON-NLS-1$ //$NON-NLS-2$
							} else if ("0123456789ABCDEF".indexOf(newFirstChar) == -1) { //$NON-NLS-1$
								abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___1_ARG", "" + newFirstChar)); //$NON-NLS-1$ //$NON-NLS-2$
							} else
								setSelectionRange(endIdx + 1, endIdx + 3);
							
							break;
						default:
							abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_1_CHAR_INSERTABLE___1_ARG", "" + newTextLength)); //$NON-NLS-1$ //$NON-NLS-2$
							break;
					}
					break;
				case 2:
					if ("0123456789ABCDEF".indexOf(firstChar) == -1 || "0123456789ABCDEF".indexOf(secondChar) == -1) { //$NON-NLS-1$ //$NON-NLS-2$
						abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_SELECTION___2_ARGS", "" + firstChar, "" + secondChar)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						break;
					}
	
					// Keeps the replaced byte's digits for the change list built in modifyText.
					oldByteString = "" + firstChar + secondChar; //$NON-NLS-1$
					
					// edit / delete operation
					//
					switch (newTextLength) {
						case 1:
							if ("0123456789ABCDEF".indexOf(newFirstChar) == -1) { //$NON-NLS-1$
								abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___1_ARG", "" + newFirstChar)); //$NON-NLS-1$ //$NON-NLS-2$
							} else {
								hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE_HINT_ADD_1_CHAR"), false); //$NON-NLS-1$
								// The digit takes the place of the byte's first digit and a blank the
								// place of its second, so the double space marks the half-typed byte
								// and the blank is selected. This is the state that
								// isEditingSecondCharOfAByteInHexText detects, and the next
								// keystroke must supply the second digit.
								verifyEvent.text = newTextUpperCase + " "; //$NON-NLS-1$
								// The range is the blank just inserted, e.g. a byte at 12..14
								// gives 13..14.
								setSelectionRange(endIdx - 1, endIdx);
								oneCharMissing = true;
							}
							break;
						// Two valid digits replace the byte outright.
						case 2:
							if ("0123456789ABCDEF".indexOf(newFirstChar) == -1 //$NON-NLS-1$
									|| "0123456789ABCDEF".indexOf(newSecondChar) == -1) { //$NON-NLS-1$
								abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___2_ARGS", "" + newFirstChar, "" + newSecondChar)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							} else {
								// selection
								setSelectionRange(endIdx + 1, endIdx + 3);
							}
							break;
						default:
							abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_1_2_CHARS_INSERTABLE___1_ARG", newTextLength)); //$NON-NLS-1$
							break;
					}
					break;
				default:
					abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_1_2_CHARS_CHANGEABLE___1_ARG", oldTextLength)); //$NON-NLS-1$
			}
		} else
			abort(verifyEvent, Messages.getString("HEX_VIEW_MESSAGE_ABORT_ONLY_SELECTED_ELEMENT_CHANGEABLE___1_ARG", hexViewPart.getParentElement().getLabel())); //$NON-NLS-1$
	}

	private void abort(VerifyEvent verifyEvent, String errorMessage) {
		verifyEvent.doit = false;
		// The refused range is reselected in the hex text before the beep and error message.
		hexText.setSelection(verifyEvent.start, verifyEvent.end);
		beep();
		hexViewPart.setInfoLabel(errorMessage, true);
	}

	/**
	 * @return A valid index range but can be invalid text positions. 
	 */
	private int[] getParentElementRange() {
		// Unions all style ranges of the view's parent element and scales them to hex positions,
		// e.g. byte 4 with length 2 gives 12..18; with no such range start stays MAX_VALUE and end
		// -1, so every range check fails.
		int start = Integer.MAX_VALUE;
		int end = -1;
		L2ParentElement parentElement = hexViewPart.getParentElement();
		
		for (ExtStyleRange range : hexViewPart.getRanges()) {
			if (range.element == parentElement) {
				start = Math.min(start, range.start * 3);
				end = Math.max(end, (range.start + range.length) * 3);
			}
		}

		return new int[] {start, end};
	}

	public L2Element getElementOfEditedByte(int editedBytePosition, int[] startOffsetResult) {
		L2Element result = null;
		startOffsetResult[0] = 0;
		L2ParentElement parentElement = hexViewPart.getParentElement();
		// Reads at most 16 KiB per buffer, less when the parent is a rich element shorter than
		// that.
		int bufferSize = (int) Math.min(
				parentElement instanceof L2RichElement<?> ? ((L2RichElement<?>) parentElement).getLength().getFullLength() : 16 * 1024,
				16 * 1024);
			
		try (BufferedTreeInputStream inputStream = new BufferedTreeInputStream(parentElement, new byte[bufferSize])) {
			int[] parentElementRange = getParentElementRange();
			// Converts the hex position to a byte offset inside the parent, e.g. position 37 with
			// the parent at 30 gives byte 2; positions before the parent count as byte 0.
			int[] targetOffset = new int[] { Math.max(0, editedBytePosition - parentElementRange[0]) / 3 };
			int[] currentOffset = new int[] { 0 };
			int[] startOffset = new int[] { 0 };
			Map<L2Element, Integer> startByteIndices = new HashMap<>();
			
			// The listener sees each chunk the stream delivers with its element; OFFSET_DATA and
			// ALL_DATA mark where an element begins, and each start is stored for later parent
			// lookups.
			inputStream.getDataProvider().setListener((type, element, bytesLength, bytes) -> {
				if (type == BufferedTreeInputStream.DataProviderNotificationType.OFFSET_DATA
						||
					type == BufferedTreeInputStream.DataProviderNotificationType.ALL_DATA) {
					startOffset[0] = currentOffset[0];
					startByteIndices.put(element, startOffset[0]);
				}
				
				currentOffset[0] += bytesLength;
				long elementOffsetLength = element instanceof L2RichElement<?> ? ((L2RichElement<?>) element).getLength().offsetLength() : 0;
				
				// The first chunk passing the target byte decides, except chunks of Placeholder
				// fields, which are passed over.
				if (targetOffset[0] < currentOffset[0]
						&&
					(!(element instanceof L2RichField<?>)
							||
					   !((L2RichFieldTpl<?>) ((L2RichField<?>) element).getTemplate()).getId().equals(RICHFIELD_ID_PLACEHOLDER))) {
					int offset = targetOffset[0] - startOffset[0];
					
					// A byte inside a field's or container's offset part is credited to its
					// parent, with the offset counted from the parent's recorded start.
					if (offset < elementOffsetLength && (element instanceof L2RichField<?> || element instanceof L2RichContainer)) {
						// offset-data to a parent is requested
						//
						element = (L2Element) element.getParent();
						offset = targetOffset[0] - startByteIndices.get(element);
					}
					
					// Throwing stops the read early and carries element and offset to the catch
					// below.
					throw new BufferedTreeInputStream.ElementDataProvider.StopIterationException(new Object[] { element, offset });
				}
			});
			
			// Reading drives the listener; if it ends without a hit or fails, the result stays
			// null with offset 0.
			inputStream.readAllBytes();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BufferedTreeInputStream.ElementDataProvider.StopIterationException stopIterationException) {
			result = (L2Element) stopIterationException.getSingleObject(0);
			int offset = (Integer) stopIterationException.getSingleObject(1);
			startOffsetResult[0] = offset;
		}
		
		return result;
	}
	
	@Override
	public void focusGained(FocusEvent focusEvent) {
		// Shows the hint again while a byte is half typed.
		if (isEditingSecondCharOfAByteInHexText())
			hexViewPart.setInfoLabel(Messages.getString("HEX_VIEW_MESSAGE_HINT_ADD_1_CHAR"), false); //$NON-NLS-1$
	}
		
	@Override
	public void focusLost(FocusEvent focusEvent) {
		// check changes available and mouse was clicked outside hex view
		//
		
		if (!changesAvailable())
			return;
		
		// Nothing happens without pending work, or when the pointer last entered a control inside
		// the hex view.
		if (!hexViewLostFocus())
			return;
		
		int decision;
		
		// The dialog appears while no choice is remembered or the setting's index is 0; otherwise
		// the remembered button id is used directly.
		if (CHOICE_APPLY_CHANGES_ON_FOCUS_LOST == 11
				 || 
			settings.getHexView_changesActionRadioButtonIdx() == 0) {
			String[] buttonLabels = Messages.getString("HEX_VIEW_MESSAGE___QUESTION_CHANGES_BUTTON_LABELS").split(","); //$NON-NLS-1$ //$NON-NLS-2$
			LinkedHashMap<String, Integer> buttonLabelToIdMap = new LinkedHashMap<>();
			byte index = 0;
			// The first two comma-separated labels become buttons with ids 2 and 3.
			buttonLabelToIdMap.put(buttonLabels[index++], 2);
			buttonLabelToIdMap.put(buttonLabels[index++], 3);
			
			// create decision message
			List<Map.Entry<Integer, Object[]>> entryList = new ArrayList<>(changes.entrySet());
			
			// Changes are listed by ascending offset as "offset: old → new", cut to 47 characters
			// plus " ..." when longer than 50.
			Collections.sort(entryList, (leftEntry, rightEntry) ->
			    Integer.compare(leftEntry.getKey(), rightEntry.getKey()));

			String changesString = entryList.stream().map(entry ->
				String.format("%d: %s → %s", entry.getKey(), entry.getValue()[0], entry.getValue()[1])) //$NON-NLS-1$
					.collect(Collectors.joining(", ")); //$NON-NLS-1$
			
			if (changesString.length() > 50) {
				changesString = changesString.substring(0, 47) + " ..."; //$NON-NLS-1$
			}
			
			MessageDialogWithToggle dialogWithToggle =
					new MessageDialogWithToggle(
												hexText.getShell(),
												Messages.getString("HEX_VIEW_MESSAGE___QUESTION_CHANGES_TITLE"), //$NON-NLS-1$
												hexText.getShell().getDisplay().getSystemImage(SWT.ICON_QUESTION),
												Messages.getString("HEX_VIEW_MESSAGE___QUESTION_CHANGES_MESSAGE___1_ARG", changesString), //$NON-NLS-1$
												0, buttonLabelToIdMap, 0,
												Messages.getString("HEX_VIEW_MESSAGE___QUESTION_CHANGES_REMEMBER_CHOICE"), false); //$NON-NLS-1$

			decision = dialogWithToggle.open();
			
			// With the toggle checked the answer goes into the static field, and the setting gets
			// 2 for apply or 1 otherwise.
			if (dialogWithToggle.getToggleState()) {
				CHOICE_APPLY_CHANGES_ON_FOCUS_LOST = decision; 
				settings.setHexView_changesActionRadioButtonIdx(decision == 2 ? 2 : 1);
			}
		} else
			decision = CHOICE_APPLY_CHANGES_ON_FOCUS_LOST; 
		
		// Only id 2 applies; any other result keeps the pending changes.
		switch (decision) {
			case 2:
				applyChanges();
				break;
		}
	}

	private boolean hexViewLostFocus() {
		Widget widget;
		
		// Converts the hex view parent's bounds and the entered control's event bounds to display
		// coordinates and reports true when the event origin lies outside the view; without a
		// recorded control event it returns false.
		if (lastMouseEnterEvent != null && (widget = lastMouseEnterEvent.widget) instanceof Control) {
			Control control = (Control) widget;
			Composite hexViewPartParent = hexViewPart.getParent();
			Rectangle hexViewBounds = hexViewPartParent.getBounds();
			Point origin = hexViewPartParent.toDisplay(hexViewBounds.x, hexViewBounds.y);
			hexViewBounds.x = origin.x;
			hexViewBounds.y = origin.y;
			
			Rectangle eventBounds = lastMouseEnterEvent.getBounds();
			origin = control.toDisplay(eventBounds.x, eventBounds.y);
			return !hexViewBounds.contains(origin);
		}
		
		return false;
	}

}
