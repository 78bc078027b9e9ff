/*
 * Zoom combo for the multi-page viewer. It offers preset percentages and accepts typed digits. The
 * chosen number is passed to the window's MultiView as the zoom factor. A zoom event addressed to
 * this window writes the current zoom back into the text.
 */
package de.obvitix.lookup2.viewers.multi.controls;

import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Map;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class ZoomFactorControl {
	private Combo combo;

	@PostConstruct
	public void postConstruct(final Composite parent, final Display display, final EPartService partService,
			final @Active MTrimmedWindow window) {

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());

		final GridData resultData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
		resultData.widthHint = 70;
		resultData.heightHint = 28;

		combo = new Combo(composite, SWT.RIGHT);
		combo.setLayoutData(resultData);

		Font smallerFont = FontDescriptor.createFrom(JFaceResources.getTextFont()).increaseHeight(-1)
				.createFont(display);
		combo.setFont(smallerFont);
		combo.setVisibleItemCount(6);
		// Typing is capped at four characters, enough for the digits of any preset.
		combo.setTextLimit(4);
		combo.setItems(new String[] { "25%", "50%", "75%", "100%", "125%", "150%", "200%", "250%", "300%", "400%",
				"500%", "750%", "1000%"});

		combo.addDisposeListener(event -> smallerFont.dispose());
				
		combo.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				// only digits, the enter keys and editing or navigation keys are accepted
				if(Character.isDigit(e.character) || Character.isISOControl(e.character)) {
					e.doit = true;
				} else if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					e.doit = true;
				} else {
					// Rejects '%', separators and letters, so typed text is digits only; entries
					// with '%' come only from the list.
					e.doit = false;
				}
				
			}
		});

		combo.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Picking a preset and pressing Enter after typing both apply the zoom.
				widgetDefaultSelected(e);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// NumberFormat parses the leading number and stops at '%', so "150%" and typed
				// "150" both give 150.0, a percentage. Text with no leading number throws
				// ParseException and changes nothing.
				try {
					((MultiView)window.getContext().get(L2Viewer.class)).setZoomFactor(NumberFormat.getInstance().parse(combo.getText()).doubleValue());
				} catch (ParseException | ViewEngineException e1) {
				}
			}
		});

	}
	
	@Inject
	@Optional
	public void setZoomFactor(final @UIEventTopic("MULTIVIEW_SET_ZOOMFACTOR_EVENT") Map<Class<?>, Object> values, @Active MTrimmedWindow window) {
		if(values != null) {
			// The double is truncated for display, so 133.7 shows as "133%"; the update applies
			// only when the event names this window.
			Double zoomFactor = (Double) values.get(Double.class);
			MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);
			if(window.equals(desiredWindow)) {
				combo.setText(zoomFactor.intValue()+"%");
			}
		}
	}

}
