/*
 * Shows a local file in an SWT Browser inside its own composite, with a wait cursor on the
 * injected shell while the page loads. createControls must run before openFile, which loads the
 * file's absolute URI and clears the completed flag. The progress listener reads that flag to set
 * or clear the cursor. destroy disposes the composite and the cursor it created. Saving reports
 * success without writing anything, and the position is always 0.
 */
package de.obvitix.lookup2.viewers.html;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.impl.AbstractViewer;

import jakarta.inject.Inject;

import java.nio.file.Path;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class HtmlBrowser extends AbstractViewer implements L2Viewer{

	@Inject
	Shell shell;
	
	@Inject
	MTrimmedWindow window;
	
	@Inject
	UISynchronize synchronize;
	
	@Inject
	@Translation
	Messages messages;	

	private Cursor waitCursor;
	private Composite composite;
	private GridLayout layout;
	private Browser browser;
	private Path filePath;
	/**
	 * Cleared by openFile and set by the listener's completed callback; while false, progress
	 * events show the wait cursor.
	 */
	private boolean completed;
	
	public HtmlBrowser() {
		super();
	}

	@Override
	public void createControls(final Composite parent) {
		composite = new Composite(parent, 0);
		layout = new GridLayout();
		// Owned by this viewer and disposed in destroy; Display.getCurrent only returns a display
		// on the UI thread.
		waitCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_WAIT);
		
		composite.setLayout(layout);
		browser = new Browser(composite, 0);
		browser.setLayoutData(new GridData(GridData.FILL_BOTH));
		browser.addProgressListener(new ProgressListener() {
			
			@Override
			public void completed(ProgressEvent event) {
				completed = true;
				// Passing null gives the shell back its default cursor.
				shell.setCursor(null);
			}
			
			@Override
			public void changed(ProgressEvent event) {
				// Stops progress events that arrive after completion from putting the wait cursor
				// back.
				if(!completed) {
					shell.setCursor(waitCursor);
				}
			}
			
		});
	}

	@Override
	public void openFile(Path filePath, boolean writable) {
		this.filePath = filePath;
		completed = false;
		
		// A relative path such as docs/a.html is resolved against the working directory and turned
		// into a file: URI.
		this.browser.setUrl(filePath.toAbsolutePath().toUri().toString());
	}

	@Override
	public Path getPath() {
		return this.filePath;
	}

	@Override
	public void closeFile() {
	}

	@Override
	public void destroy() {
		closeFile();
		// Disposing the composite also disposes the Browser child; the checks make a second
		// destroy harmless.
		if(!composite.isDisposed()) {
			composite.dispose();
		}
		
		if(!waitCursor.isDisposed()) {
			waitCursor.dispose();
		}
	}

	@Override
	public void setFocus() {
		this.composite.setFocus();
	}

	@Override
	public boolean saveFile() {
		return true;
	}

	@Override
	public boolean saveFileAs(Path filePath) {
		return true;
	}

	@Override
	public int getCurrentPosition() {
		return 0;
	}

	@Override
	public void restoreCurrentPosition(int pageNumber) {
		
	}

}
