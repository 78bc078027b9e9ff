/*
 * Page navigator for the multi-page viewer: a combo showing "current/total" that lets the user
 * jump to a page. Page count and current page arrive through UI events, each applied only in the
 * window it targets, and are kept in fields that the listeners read. On focus the drop-down list
 * is rebuilt from those fields. Choosing or typing an entry parses the page number and asks that
 * window's MultiView to go there.
 */
package de.obvitix.lookup2.viewers.multi.controls;

import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class NavigatorControl {
	private Combo combo;
	private int numberOfPages;
	private int pageNumber;

	@PostConstruct
	public void postConstruct(final Composite parent, final Display display, final EPartService partService,
			final @Active MTrimmedWindow window) {

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());

		final GridData resultData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
		resultData.widthHint = 70;
		resultData.heightHint = 28;

		combo = new Combo(composite, SWT.CENTER);
		combo.setLayoutData(resultData);

		// Uses the text font one step smaller; this control creates it, so it is disposed together
		// with the combo at 151.
		Font smallerFont = FontDescriptor.createFrom(JFaceResources.getTextFont()).increaseHeight(-1)
				.createFont(display);
		combo.setFont(smallerFont);

		combo.addDisposeListener(event -> smallerFont.dispose());

		combo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Picking a list item and pressing Enter in the text are handled the same way.
				widgetDefaultSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				String pageNumberStr;
				int pageNumberInt;
				// Accepts "12/340" or plain "12": the text before the first slash is the page, and
				// a slash at index 0 makes the whole text the candidate, which fails to parse and
				// is ignored.
				int slashPos = ((Combo) e.getSource()).getText().indexOf('/');
				pageNumberStr = slashPos > 0 ? ((Combo) e.getSource()).getText().substring(0, slashPos).trim()
						: ((Combo) e.getSource()).getText().trim();
				try {
					pageNumberInt = Integer.parseInt(pageNumberStr);
				} catch (NumberFormatException ex) {
					// typed text is not a page number
					return;
				}

				// Jumps only to a different page within 1..numberOfPages; with 340 pages, "0" or
				// "341" does nothing. The viewer is looked up in the window context on each jump.
				if (pageNumberInt != pageNumber && pageNumberInt > 0 && pageNumberInt <= numberOfPages) {
					try {
						((MultiView) window.getContext().get(L2Viewer.class)).goToPage(pageNumberInt);
					} catch (ViewEngineException e1) {
						// no errorhandling at the moment
					}
				}
			}
		});

		combo.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent event) {

			}

			@Override
			public void focusGained(FocusEvent event) {
				// The list thins out with distance from the current page. For page 150 of 340 it
				// holds 1, every tenth page from 50 to 130, 140 to 160, every tenth page from 170
				// to 250, then 300 and 340. The else-if chain adds each page at most once, in
				// ascending order.
				final List<String> pageList = new ArrayList<String>();
				for (int p = 1; p <= numberOfPages; p++) {
					if (p == 1) {
						pageList.add(concatenate(p, numberOfPages));
					} else if (p >= (pageNumber - 10) && p <= (pageNumber + 10)) {
						pageList.add(concatenate(p, numberOfPages));
					} else if (p >= (pageNumber - 100) && p <= (pageNumber + 100) && p % 10 == 0) {
						pageList.add(concatenate(p, numberOfPages));
					} else if (p % 100 == 0) {
						pageList.add(concatenate(p, numberOfPages));
					} else if (p == numberOfPages) {
						pageList.add(concatenate(p, numberOfPages));
					}

				}
				combo.setItems(pageList.toArray(new String[0]));
				// Shows the current position again after the items are replaced.
				combo.setText(concatenate(pageNumber, numberOfPages));
			}

		});


	}

	@Inject
	@Optional
	public void numberOfPagesChanged(final @UIEventTopic("MULTIVIEW_TO_NAVIGATOR_NUMBER_OF_PAGES_CHANGED_EVENT") Map<Class<?>, Object> values,
			@Active MTrimmedWindow window) {
		// Events carry the value under Integer.class and the target window under
		// MTrimmedWindow.class; only the matching window applies it, so each navigator follows its
		// own viewer.
		if(values != null) {
			Integer numOfPages = (Integer) values.get(Integer.class);
			MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);
			if(window.equals(desiredWindow)) {
				numberOfPages = numOfPages;
				// The event can arrive after the combo is disposed.
				if(!combo.isDisposed()) {
					combo.setText(concatenate(pageNumber, numberOfPages));
				}
			}
		}
	}

	@Inject
	@Optional
	public void pageNumberChanged(final @UIEventTopic("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT") Map<Class<?>, Object> values,
			@Active MTrimmedWindow window) {
		if(values != null) {
			Integer pageNum = (Integer) values.get(Integer.class);
			MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);
			if(window.equals(desiredWindow)) {
				// Page numbers below 2 are stored as 1, so the display never shows page 0 or less.
				pageNumber = pageNum < 2 ? 1 : pageNum;
				if(!combo.isDisposed()) {
					combo.setText(concatenate(pageNumber, numberOfPages));
				}
			}
		}
	}

	private String concatenate(int pn, int nop) {
		// Produces the "3/12" form that the selection handler parses.
		return Integer.toString(pn) + "/" + Integer.toString(nop);
	}


}
