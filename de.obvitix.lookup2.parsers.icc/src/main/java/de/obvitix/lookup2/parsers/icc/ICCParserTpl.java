/*
 * Root template of the ICC parser, used by every parser the factory creates. It registers the data
 * link target and adds the profile structure template as its only element.
 */
package de.obvitix.lookup2.parsers.icc;

import de.obvitix.lookup2.parsers.icc.records.ICCStructureTpl;
import de.obvitix.lookup2.parsers.icc.targets.ICCDataTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

/**
 * Template for the ICC profile rich parser.
 * 
 */
public class ICCParserTpl extends AbstractRichParserTpl  {

	/** The default instance to use. */
	public static final ICCParserTpl INSTANCE = new ICCParserTpl();
	public static final String ICC_DATA_LINK_TARGET_IDENTIFIER = "ICCDataLinkTargetIdentifier";

	public ICCParserTpl() {
		super("ICC Profile", null, Icons.PARSER.getImage());
		// Callers that resolve ICC_DATA_LINK_TARGET_IDENTIFIER get ICCDataTpl.INSTANCE.
		registerLinkTarget(ICC_DATA_LINK_TARGET_IDENTIFIER, ICCDataTpl.INSTANCE);
	}

	@Override
	public void constitute() {
		addElementTemplate(ICCStructureTpl.INSTANCE);
	}

}
