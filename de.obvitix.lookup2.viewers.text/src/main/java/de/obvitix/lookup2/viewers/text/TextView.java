/*
 * Shows a file's text in a StyledText inside a Composite and saves it back. createControls must
 * run before openFile, which records the path and writability, detects the charset with ICU's
 * CharsetDetector and loads the whole file into the widget. Saving writes the current text in that
 * same charset. When the view is not writable, key events are cancelled and the widget is made
 * read-only. When it is writable, key releases, paste and cut mark the owning view part dirty. The
 * clipboard, wrap and caret methods serve the command handlers and other callers.
 */
package de.obvitix.lookup2.viewers.text;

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
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class TextView extends AbstractViewer implements L2Viewer {
	private static final CdoLogger LOGGER	= new CdoLogger(TextView.class.getSimpleName());

	@Inject Shell			shell;
	@Inject MTrimmedWindow	window;
	@Inject @Translation	Messages messages;

	private Composite		composite;
	private StyledText		styledText;
	private Path			filePath;
	/**
	 * Set by openFile and reused by saveFile and saveFileAs, so the text is written in the
	 * encoding it was read in.
	 */
	private Charset			charset;
	/**
	 * Set by openFile; it gates key input, paste and cut, and decides whether edits mark the part
	 * dirty.
	 */
	private boolean			writable;

	public TextView() {}

	@Override
	public void createControls(Composite parent) {
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());

		styledText = new StyledText(composite, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL);
		styledText.setLayoutData(new GridData(GridData.FILL_BOTH));
		styledText.setWordWrap(false);
		styledText.setFont(JFaceResources.getTextFont());

		// Both handlers cancel the event when the view is not writable. On a writable view,
		// releasing any key marks the part dirty.
		styledText.addKeyListener(new KeyListener() {
			@Override public void keyReleased(KeyEvent event) {
				if (writable) getViewPart().setDirty(true);
				else  {
					event.doit = false;
					return;
					}
				return;
				}
			@Override public void keyPressed (KeyEvent event) {
				if (!writable)  {
					event.doit = false;
					return;
					}
				return;
				}
			});
		return;
		}

	@Override public void openFile(Path filePath, boolean writable)  {
		this.filePath = filePath;
		this.writable = writable;

		// detect the file's charset, the platform default is used if detection fails; saving writes in it
		charset = Charset.defaultCharset();
		// CharsetDetector.setText(InputStream) uses mark and reset, which the BufferedInputStream
		// provides.
		try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(filePath), 100*1024);) {
			CharsetDetector detector = new CharsetDetector();
			detector.setText(inputStream);
			CharsetMatch csMatch = detector.detect();
			// Without a match, or with a charset name the JVM does not know, the default is kept.
			if (csMatch != null && Charset.isSupported(csMatch.getName())) charset = Charset.forName(csMatch.getName());
			}
		catch (IOException ex) {
			// A failed read during detection is only logged; the default charset stays and loading
			// is still tried.
			LOGGER.fatal(window.hashCode(), ex.getLocalizedMessage(), ex);
			}

		try {
			// The text is loaded as is, so the original line endings and any final newline are kept.
			styledText.setText(Files.readString(filePath, charset));
			// Writable views keep StyledText's default editable state; read-only views are locked
			// after the text is set.
			if (!writable) styledText.setEditable(false);
			}
		catch (IOException | UncheckedIOException ex) {
			LOGGER.fatal(window.hashCode(), ex.getLocalizedMessage(), ex);
			}
		return;
		}

	@Override public Path getPath() {
		return filePath;
		}

	@Override public void closeFile() {
		// Clearing is skipped once the widget is disposed, so destroy can call this safely after
		// disposal.
		if (!styledText.isDisposed()) styledText.setText("");
		return;
		}

	@Override public void destroy()  {
		closeFile();
		// Disposing the composite also disposes its StyledText child.
		if (!composite.isDisposed())  composite.dispose();
		return;
		}

	@Override public void setFocus() {
		composite.setFocus();
		return;
		}

	@Override public boolean saveFile()  {
		// Uses the path stored by openFile, so openFile must have run first.
		return saveFileAs(filePath);
		}

	@Override public boolean saveFileAs(Path filePath)  {
		try {
			// Writes the whole text in the charset detected on open; text it cannot encode raises
			// IOException and yields false. filePath is not updated, so a later saveFile still
			// targets the opened file.
			Files.writeString(filePath, styledText.getText(), charset);
			return true;
			}
		catch (IOException ex) {
			LOGGER.fatal(window.hashCode(), ex.getLocalizedMessage(), ex);
			return false;
			}
		}

	@Override public void setWordWrap(boolean wrap)  {
		styledText.setWordWrap(wrap);
		return;
		}

	//----------------------------------------------------------------------------------------------

	public void copySelectionToClipboard() {
		// Copy runs only when some text is selected.
		if (styledText.getSelectionText().length() > 0)  {
			styledText.copy();
			}
		return;
		}

	public void pasteClipboardToSelection() {
		if (writable)  {
			// The part is marked dirty even if the clipboard held no text.
			styledText.paste();
			getViewPart().setDirty(true);
			}
		return;
		}

	public void cutSelectionToClipboard() {
		if (writable)  {
			// Cut needs a writable view and a non-empty selection before it changes text or marks
			// the part dirty.
			if (styledText.getSelectionText().length() > 0)  {
				styledText.cut();
				getViewPart().setDirty(true);
				}
			}
		return;
		}

	public int getCurrentPosition() {
		// This is a character offset into the widget's text, which restoreCurrentPosition sets
		// back.
		return styledText.getCaretOffset();
		}

	public void restoreCurrentPosition(int currentPosition) {
		styledText.setCaretOffset(currentPosition);
		return;
		}
	}
