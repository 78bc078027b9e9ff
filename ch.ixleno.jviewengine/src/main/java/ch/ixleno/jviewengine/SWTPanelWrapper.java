package ch.ixleno.jviewengine;

import org.eclipse.swt.widgets.Composite;

/**
 * The wrapper class for a SWT composite
 *
 */
public class SWTPanelWrapper extends PanelWrapper {
		
	private Composite composite;

	SWTPanelWrapper(Composite composite) {
		this.composite = composite;
	}
	
	public Composite getComposite() {
		return composite;
	}
}
