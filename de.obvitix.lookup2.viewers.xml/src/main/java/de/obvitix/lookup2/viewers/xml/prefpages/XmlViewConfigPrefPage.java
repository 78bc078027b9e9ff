/*
 * Registers an OSGi preference page titled "XML" under the XML feature-format node, sorted by
 * order key 750; creatable() returns false. Its content is an empty grid-layout composite, and
 * defaults and OK go straight to PreferencePage.
 */
package de.obvitix.lookup2.viewers.xml.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.FeatureFormats;
import de.obvitix.lookup2.viewers.xml.Messages;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.osgi.service.component.annotations.Component;

@Component
public class XmlViewConfigPrefPage extends PreferencePage implements MyPrefPage {

	@Inject @Translation Messages messages;

	private Composite composite;
	
	@Override
	public String getTitle() {
		return "XML";
	}

	@Override
	public int orderKey() {
		return 750;
	}
	
	@Override
	public String[] path() {
		return new String[] { FeatureFormats.XML.getName() };
	}

	@Override
	public boolean creatable() {
		return false;
	}
	
	@Override
	protected Control createContents( Composite parent ) {

		composite = new Composite(parent, SWT.NONE );
		composite.setLayout( new GridLayout() );
		
		return composite;
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
	}

	@Override
	public boolean performOk() {

		// composite stays null until createContents runs, which means the page was never opened.
		// Both branches return the superclass result.
		if( composite == null ) {
			return super.performOk();
		}

		return super.performOk();
	}
}
