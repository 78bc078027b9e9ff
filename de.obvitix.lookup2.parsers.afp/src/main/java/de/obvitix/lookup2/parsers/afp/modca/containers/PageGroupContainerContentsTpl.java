/*
 * Defines the hidden template for the body of a page group. It is not shown as its own node,
 * because setVisible(false) is set in the constructor. The position pattern requires a BNG first,
 * then any number of TLEs and object container groups. Then comes any mix of medium maps, resource
 * environment groups, pages, nested page groups, IMM, IPG, LLE and NOP, and an ENG closes the
 * body. Because PageGroupContainerTpl is allowed inside, page groups can nest to any depth.
 * instantiate creates a plain RichContainer with no extra behaviour.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.*;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BNGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ENGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.LLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class PageGroupContainerContentsTpl extends RichContainerTpl implements TraversableForMetadata {
	public static final PageGroupContainerContentsTpl INSTANCE = new PageGroupContainerContentsTpl();
	
	public PageGroupContainerContentsTpl() {
		super("Page Group Content", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl)InnerLengthTpl.INSTANCE); //$NON-NLS-1$
		// Hiding this container lets the content appear directly under the page group node.
		setVisible(false);
	}
	
	public void constitute() {
		addElementTemplate(MediumMapContainerTpl.INSTANCE);
		addElementTemplate(ResourceEnvironmentGroupContainerTpl.INSTANCE);
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
		addElementTemplate(PageContainerTpl.INSTANCE);
		addElementTemplate(PageGroupContainerTpl.INSTANCE);
		addElementTemplate(TLETpl.INSTANCE);
		addElementTemplate(IMMTpl.INSTANCE);
		addElementTemplate(IPGTpl.INSTANCE);
		addElementTemplate(LLETpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(ENGTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
		
		// BNG is the only required element before the mix, and ENG is required at the end; a body
		// missing either does not fit the pattern.
		positionPattern = seq(
			templ(BNGTpl.INSTANCE),
			mult_opt(templ(TLETpl.INSTANCE)),
			mult_opt(templ(ObjectContainerGroupContainerTpl.INSTANCE)),
			any(
				mult_opt(templ(IMMTpl.INSTANCE)),
				mult_opt(templ(IPGTpl.INSTANCE)),
				mult_opt(templ(LLETpl.INSTANCE)),
				mult_opt(templ(MediumMapContainerTpl.INSTANCE)),
				mult_opt(templ(ResourceEnvironmentGroupContainerTpl.INSTANCE)),
				mult_opt(templ(PageContainerTpl.INSTANCE)),
				mult_opt(templ(PageGroupContainerTpl.INSTANCE)),
				mult_opt(templ(NOPTpl.INSTANCE))
			),
			templ(ENGTpl.INSTANCE));
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// A plain RichContainer is enough here, as no label or read hooks are needed for the
		// hidden content.
		return new RichContainer(parentElement, this);
	}
	
	
}
