/*
 * Page-segment variant of the presentation text template. It changes only the id, and
 * PresentationTextContainer.afterRead detects it by type.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

public class PresentationTextContainerAFPPageSegTpl extends PresentationTextContainerTpl {

	/**
	 * Singleton
	 */
	public static final PresentationTextContainerAFPPageSegTpl INSTANCE = new PresentationTextContainerAFPPageSegTpl(); 
	
	
	/**
	 * CTor
	 */
	public PresentationTextContainerAFPPageSegTpl() {
		super("Presentation Text (AFP PSeg.)");
	}
}
