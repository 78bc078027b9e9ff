/*
 * Shows a text file in an SWT StyledText with numbered lines and XML colouring, and lets it be
 * edited and saved when it was opened as writable. openFile detects the file's charset with ICU,
 * loads the lines and keeps that charset for saveFile and saveFileAs. Colouring happens in a line
 * style listener: each time a line is styled, parseText rescans the text before the line to learn
 * whether the line starts inside a comment or an open tag, and markRanges then walks the line from
 * that state to build its style ranges. The writable flag, set per openFile, gates key input,
 * paste and cut, and those edits mark the view part dirty. createControls must run before any
 * other method, since they all use the widgets it builds.
 */
package de.obvitix.lookup2.viewers.xml;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.impl.AbstractViewer;

import jakarta.inject.Inject;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.Bullet;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class XmlView extends AbstractViewer implements L2Viewer {
	/**
	 * State at a line start: outside markup, inside a comment not yet closed, or inside a tag
	 * whose attributes continue.
	 */
	private static enum BlockStyle {
		NONE,
		COMMENT,
		ELEMENT
	}

	private static final CdoLogger LOGGER = new CdoLogger(XmlView.class.getSimpleName());

	/**
	 * Read from the current display when the class loads, so the class has to be loaded first on
	 * the SWT UI thread; elsewhere Display.getCurrent() returns null.
	 */
	private static final Color COMMENT_COLOR = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_CYAN);
	private static final Color TAG_NAME_COLOR = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
	private static final Color ATTR_NAME_COLOR = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);

	@Inject Shell shell;
	/**
	 * Used here only for its hash code, which each log call gets as an id.
	 */
	@Inject MTrimmedWindow window;
	@Inject @Translation Messages messages;

	private Composite composite;
	private StyledText styledText;

	private Path filePath;
	/**
	 * Set in openFile and reused by saveFileAs, so a save writes the encoding that was detected on
	 * load.
	 */
	private Charset charset;

	private boolean writable;

	public void createControls(Composite parent) {
		this.composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		styledText = new StyledText(composite, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		styledText.setLayoutData(new GridData(GridData.FILL_BOTH));
		styledText.setWordWrap(false);
		styledText.setFont(JFaceResources.getTextFont());
		// Cancels key events while read-only; when writable, every key release marks the view part
		// dirty, whether or not the key changed the text.
		styledText.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (writable) {
					getViewPart().setDirty(true);
				} else {
					e.doit = false;
				}
			}
			@Override
			public void keyPressed(KeyEvent e) {
				if (!writable) {
					e.doit = false;
				}
			}
		});
		styledText.addLineStyleListener(e -> {
			//line numbers are shown as numbered bullets
			e.bulletIndex = styledText.getLineAtOffset(e.lineOffset);
			StyleRange style = new StyleRange ();
			// Reserves 12 pixels per digit of the line count plus one for the number column; with
			// 999 lines, "1000" has 4 digits, giving 48 pixels.
			style.metrics = new GlyphMetrics (0, 0, Integer.toString(styledText.getLineCount() + 1).length () * 12);
			e.bullet = new Bullet (ST.BULLET_NUMBER, style);
			// parseText gives the state the line starts in, and markRanges colours the line from
			// that state.
			BlockStyle blockStyle = parseText(e.lineOffset);
			e.styles = markRanges(blockStyle, e.lineOffset, e.lineText);
		});
	}

	/**
	 * Finds the state at lineOffset by scanning, without styling, only the text between the end of
	 * the last "-->" before the line and the line start, so comments closed earlier need no
	 * tracking; every call rescans that span from scratch.
	 */
	private BlockStyle parseText(int lineOffset) {
		int startPos, nextPos = 0;
		// On the first line lineOffset is 0, the search from -1 finds nothing, the span is empty
		// and the result is NONE.
		int lastCmtEnd = styledText.getText().lastIndexOf("-->", lineOffset - 1);
		String text = styledText.getText().substring(lastCmtEnd < 0 ? 0 : lastCmtEnd + 3, lineOffset);
		boolean found = true;
		BlockStyle currentStyle = BlockStyle.NONE;

		try {
			// Each pass consumes one construct at or after nextPos; a pass that consumes nothing
			// leaves found false and ends the scan.
			while (found) {
				found = false;
				if (currentStyle == BlockStyle.ELEMENT) {
					if (text.charAt(nextPos) == '>') {
						currentStyle = BlockStyle.NONE;
						continue;
					} else {
						startPos = nextPos; //attribute name start
						nextPos = text.indexOf('=', startPos + 1); //attribute name end
						if (nextPos < 1) {
							nextPos = text.length();
						}
						while (!found) {
							switch (text.charAt(nextPos)) {
							case ' ':
							case '\t':
							case '\n':
							case '\r':
							case '=':
								nextPos++;
								break;
							case '\'':
							case '"':
								// A quote not closed before this line (a value that spans lines,
								// or a malformed one) runs to the end of the text, so the line
								// starts inside the element.
								nextPos = text.indexOf(text.charAt(nextPos), nextPos + 1) + 1;
								if (nextPos == 0) {
									nextPos = text.length();
								}
								break;
							case '/':
								nextPos++;
								//$FALL-THROUGH$
							case '>':
								nextPos++;
								currentStyle = BlockStyle.NONE;
								//$FALL-THROUGH$
							default:
								found = true;
								break;
							}
						}
					}
				}
				if (!found) {
					// Text up to the next '<' is skipped; with no '<' left, the line starts
					// outside markup.
					startPos = text.indexOf('<', nextPos);
					if (startPos < 0) {
						return BlockStyle.NONE;
					}
					// A '<' as the last char makes charAt throw, which the catch below turns into
					// the current state.
					switch (text.charAt(startPos + 1)) {
					case '?': //declaration
						nextPos = text.indexOf("?>", startPos + 3);
						// An unclosed declaration does not carry over: the line is reported as
						// outside markup.
						if (nextPos < 0) {
							return BlockStyle.NONE;
						}
						nextPos += 2;
						found = true;
						break;
					case '!': //comment
						if (text.substring(startPos + 1, startPos + 4).equals("!--")) {
							nextPos = text.indexOf("-->", startPos + 4);
							// A "<!--" still open at the line start means the whole line starts
							// inside a comment.
							if (nextPos < 0) {
								return BlockStyle.COMMENT;
							}
							nextPos += 3;
						} else {
							// Other "<!" constructs are passed over by just their two chars, and
							// the scan goes on after them.
							nextPos = startPos + 2;
						}
						found = true;
						break;
					default: //tag
						// Runs forward to the first '/' or '>', passing over the name and any
						// attributes without reading them; if the text ends first, the state stays
						// ELEMENT and the line starts inside the tag.
						nextPos = startPos + 1;
						currentStyle = BlockStyle.ELEMENT;
						while (!found && nextPos < text.length()) {
							switch (text.charAt(nextPos)) {
							case ' ':
							case '\t':
							case '\n':
							case '\r':
								nextPos++;
								break;
							case '/':
								nextPos++;
								//$FALL-THROUGH$
							case '>':
								nextPos++;
								currentStyle = BlockStyle.NONE;
								found = true;
								break;
							default:
								nextPos++;
							}
						}
						break;
					}
				}
			}
		} catch (@SuppressWarnings("unused") IndexOutOfBoundsException e) {
			//ignore - end of text reached
		}
		return currentStyle;
	}
	/**
	 * Walks one line from its start state and returns its style ranges at document offsets
	 * (lineOffset plus column), added left to right as the scan advances: attribute names blue,
	 * tag names red, comments dark cyan; declarations and plain text get none.
	 */
	private StyleRange[] markRanges(BlockStyle blockStyle, int lineOffset, String lineText) {
		int startPos = 0, nextPos = 0;
		List<StyleRange> styleRanges = new ArrayList<>();
		boolean found = true;
		try {
			while (found) {
				found = false;
				// A line that starts inside a tag begins with an attribute name, or with the '>'
				// that closes the tag. For a="1"> the name range is column 0, length 1; the quoted
				// value is skipped to column 5 and the '>' ends the tag.
				if (blockStyle == BlockStyle.ELEMENT) {
					if (lineText.charAt(nextPos) == '>') {
						blockStyle = BlockStyle.NONE;
					} else {
						startPos = nextPos; //attribute name start
						nextPos = lineText.indexOf('=', startPos + 1); //attribute name end
						// No '=' after the name: the name runs to the line end.
						if (nextPos < 1) {
							nextPos = lineText.length();
						}
						styleRanges.add(new StyleRange(lineOffset + startPos, nextPos - startPos, ATTR_NAME_COLOR, null));
						// Skips blanks, '=' and one quoted value; any other char ends the
						// attribute, and '/' or '>' also ends the tag.
						while (!found && nextPos < lineText.length()) {
							switch (lineText.charAt(nextPos)) {
							case ' ':
							case '\t':
							case '\n':
							case '\r':
							case '=':
								nextPos++;
								break;
							case '\'':
							case '"':
								// A quote not closed on this line runs to the line end.
								nextPos = lineText.indexOf(lineText.charAt(nextPos), nextPos + 1) + 1;
								if (nextPos == 0) {
									nextPos = lineText.length();
								}
								break;
							case '/':
								nextPos++;
								//$FALL-THROUGH$
							case '>':
								nextPos++;
								blockStyle = BlockStyle.NONE;
								//$FALL-THROUGH$
							default:
								found = true;
								break;
							}
						}
					}
				}
				// The line starts inside a comment: colour from the line start through the "--" of
				// "-->", or the whole line if the comment does not close here; for "x -->" that is
				// columns 0 to 3.
				if (!found && blockStyle == BlockStyle.COMMENT) {
					nextPos = lineText.indexOf("-->", startPos);
					nextPos = nextPos < 1 ? lineText.length() : nextPos + 2;
					blockStyle = BlockStyle.NONE;
					styleRanges.add(new StyleRange(lineOffset + startPos, nextPos - startPos, COMMENT_COLOR, null));
				} else if (!found) {
					startPos = lineText.indexOf('<', nextPos);
					if (startPos < 0) {
						break;
					}
					switch (lineText.charAt(startPos + 1)) {
					// Closing tag: colours from the '/' up to but not including the '>'; "</a>" at
					// column 0 gives columns 1 to 2, the "/a".
					case '/':
						nextPos = lineText.indexOf(">", startPos + 2);
						nextPos = nextPos < 1 ? lineText.length() : nextPos;
						styleRanges.add(new StyleRange(lineOffset + startPos + 1, nextPos - startPos - 1, TAG_NAME_COLOR, null));
						found = true;
						break;
					// Declarations are passed over without colour.
					case '?': //declaration
						nextPos = lineText.indexOf("?>", startPos + 3);
						nextPos = nextPos < 0 ? lineText.length() : nextPos + 2;
						found = true;
						break;
					case '!': //comment
						// A comment that closes on this line is coloured from '!' through its
						// closing "--"; "<!--x-->" at column 0 gives columns 1 to 6. An unclosed
						// one is coloured to the line end, and the next line learns from parseText
						// that it starts inside the comment.
						if (lineText.substring(startPos + 1, startPos + 4).equals("!--")) {
							nextPos = lineText.indexOf("-->", startPos + 4);
							nextPos = nextPos < 1 ? lineText.length() : nextPos + 2;
							styleRanges.add(new StyleRange(lineOffset + startPos + 1, nextPos - startPos - 1, COMMENT_COLOR, null));
						} else {
							nextPos = startPos + 2;
						}
						found = true;
						break;
					default: //tag
						nextPos = startPos + 1;
						// The name ends at a blank, after which attributes follow (ELEMENT), or at
						// '/' or '>', which end the tag.
						while (!found && nextPos < lineText.length()) {
							switch (lineText.charAt(nextPos)) {
							case ' ':
							case '\t':
							case '\n':
							case '\r':
								nextPos++;
								blockStyle = BlockStyle.ELEMENT;
								found = true;
								break;
							case '/':
							case '>':
								nextPos++;
								blockStyle = BlockStyle.NONE;
								found = true;
								break;
							default:
								nextPos++;
							}
						}
						if (found || nextPos == lineText.length()) {
							// Length leaves out '<' and the char that ended the name (none when the
							// name runs to the line end); for "<a>" at column 0, nextPos = 3 gives
							// range 1..1, the "a".
							styleRanges.add(new StyleRange(lineOffset + startPos + 1, nextPos - (found ? 1 : 0) - startPos - 1, TAG_NAME_COLOR, null));
						}
						break;
					}
				}
			}
		} catch (@SuppressWarnings("unused") IndexOutOfBoundsException e) {
			//ignore - end of text reached
		}
		return styleRanges.toArray(new StyleRange[styleRanges.size()]);
	}
	/**
	 * Records the path and mode, detects the charset, then replaces the whole widget text with the
	 * file's content. Failures are logged, not thrown: a failed detection leaves the default
	 * charset, and a failed read leaves the previous text in place.
	 */
	@Override
	public void openFile(Path filePath, boolean writable) {
		this.filePath = filePath;
		this.writable = writable;
		// Used when reading for detection fails; the lines are still read, and saved, with this charset.
		charset = Charset.defaultCharset();
		// ICU's detector reads a sample from the stream and resets it, which needs the mark
		// support that BufferedInputStream gives.
		try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(filePath), 100*1024)) {
			CharsetDetector detector = new CharsetDetector();
			detector.setText(inputStream);
			CharsetMatch csMatch = detector.detect();
			charset = Charset.forName(csMatch.getName());
		} catch (IOException e) {
			LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
		}
		// Files.lines drops the line terminators, so the lines are rejoined with the platform
		// separator; the loaded text, and what a save writes, use that separator and lose a final
		// line break. Input malformed for the charset surfaces as UncheckedIOException while the
		// stream is read.
		try (Stream<String> lines = Files.lines(filePath, charset)) {
			styledText.setText(lines.collect(Collectors.joining(System.lineSeparator())));
			// While writable is false, key input is also cancelled by the listener in
			// createControls.
			if (!writable) {
				styledText.setEditable(false);
			}
		} catch (IOException | UncheckedIOException e) {
			LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
		}
	}
	@Override
	public Path getPath() {
		return filePath;
	}
	/**
	 * Clears the text unless the widget is already disposed.
	 */
	@Override
	public void closeFile() {
		if (!styledText.isDisposed()) {
			styledText.setText("");
		}
	}
	/**
	 * Disposing the composite also disposes the StyledText inside it.
	 */
	@Override
	public void destroy() {
		closeFile();
		if (!composite.isDisposed()) {
			composite.dispose();
		}
	}
	@Override
	public void setFocus() {
		composite.setFocus();
	}
	/**
	 * Writes back to the path given to openFile.
	 */
	@Override
	public boolean saveFile() {
		return saveFileAs(filePath);
	}
	/**
	 * Writes the whole text with the charset from openFile, creating or truncating the file; text
	 * that charset cannot encode fails as an IOException and returns false. The stored path is not
	 * changed, so a later saveFile still writes to the opened file.
	 */
	@Override
	public boolean saveFileAs(Path filePath) {
		try {
			Files.writeString(filePath, styledText.getText(), charset);
			return true;
		} catch (IOException e) {
			LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
			return false;
		}
	}
	@Override
	public void setWordWrap(boolean wrap) {
		styledText.setWordWrap(wrap);
	}
	/**
	 * Does nothing when the selection is empty.
	 */
	@Override
	public void copySelectionToClipboard() {
		if (styledText.getSelectionText().length() > 0) {
			styledText.copy();
		}
	}
	/**
	 * While writable, every paste marks the view dirty, even when nothing was pasted.
	 */
	@Override
	public void pasteClipboardToSelection() {
		if (writable) {
			styledText.paste();
			getViewPart().setDirty(true);
		}
	}
	@Override
	public void cutSelectionToClipboard() {
		if (writable && styledText.getSelectionText().length() > 0) {
			styledText.cut();
			getViewPart().setDirty(true);
		}
	}
	/**
	 * Caret offset, which restoreCurrentPosition can put back later.
	 */
	@Override
	public int getCurrentPosition() {
		return styledText.getCaretOffset();
	}
	@Override
	public void restoreCurrentPosition(int currentPosition) {
		styledText.setCaretOffset(currentPosition);	}
}
