/*
 * Builds a read-only combo listing the friendly name of every SingleByteCharsets value and keeps
 * it in step with the Charset held in the Eclipse context. Choosing an entry writes the matching
 * Charset into the injected context, while a Charset arriving by injection selects the matching
 * entry. The injected setEncoding can run before postConstruct has created the combo, so
 * postConstruct applies its optional Charset itself once the widget exists.
 */
package de.obvitix.lookup2.controls;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.parsers.api.SingleByteCharsets;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.nio.charset.Charset;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class EncodingSelectionControl 
{
	private static final CdoLogger LOGGER = new CdoLogger("HexViewer");	
	
	@Inject
	IEclipseContext context;
	
	@Inject
	@Translation
	Messages messages;
	
	private Combo combo;
	
	@PostConstruct
	public void postConstruct(Composite parent, Display display, IEventBroker eventBroker, 
			@Active MTrimmedWindow window, @Optional Charset newEncoding)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		composite.setLayout(gl);
		
		combo = new Combo(composite, SWT.RIGHT | SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, true));
		
		// The default font made one unit smaller; it is created here, so the dispose listener
		// below frees it together with the combo.
		final Font smallerFont = FontDescriptor.createFrom(JFaceResources.getDefaultFont()).increaseHeight(-1).createFont(display);
		combo.setFont(smallerFont);
		combo.setVisibleItemCount(15);
		
		String[] friendlyNames = new String[SingleByteCharsets.values().length];
		for (int i = 0; i < SingleByteCharsets.values().length; i++) 
		{
			friendlyNames[i] = SingleByteCharsets.values()[i].friendlyName();
		}
		
		// Item positions follow SingleByteCharsets.values() order, which the selection listener
		// relies on: selecting item 3 reads values()[3].getCsName().
		combo.setItems(friendlyNames);
		combo.addDisposeListener(e -> smallerFont.dispose());
		
		combo.addSelectionListener(new SelectionListener() 
		{
			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
			
			public void widgetDefaultSelected(SelectionEvent e) 
			{
				// A negative index means no entry is selected, so nothing is written to the
				// context.
				if (EncodingSelectionControl.this.combo.getSelectionIndex() >= 0)
				{
					Charset encoding = Charset.forName(SingleByteCharsets.values()[EncodingSelectionControl.this.combo.getSelectionIndex()].getCsName());
					if (encoding != null)
					{
						context.set(Charset.class, encoding);
					}
					else
					{
						LOGGER.warn(messages.encodingSelectionControlEncodingNotFound);
					}
				}
			}
		});
		
		if (newEncoding != null)
		{
			setEncoding(newEncoding);
		}
	}

	@Inject
	public void setEncoding(@Optional Charset newEncoding) 
	{
		if (combo == null)
		{
			return;
		}
		
		if (newEncoding != null) 
		{
			// A Charset with no SingleByteCharsets counterpart is shown as Windows1252 in the
			// combo, though the context value itself is left unchanged.
			SingleByteCharsets sbcs = SingleByteCharsets.from(newEncoding);
			if (sbcs == null) 
			{
				sbcs = SingleByteCharsets.Windows1252;
			}
			combo.setText(sbcs.friendlyName());
		}
	}
}
