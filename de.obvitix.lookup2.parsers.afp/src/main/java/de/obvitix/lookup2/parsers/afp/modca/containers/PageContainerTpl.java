/*
 * Defines the template for a page: a single shared INSTANCE that checks the structured field type
 * ID, decorates the node and creates PageContainer instances. constitute registers every element
 * template that may occur inside a page. It also builds the position pattern that fixes their
 * order. The page must start with BPG, may have one resource group, then needs an active
 * environment group. After that comes any mix of includes, link and tag elements, data object
 * containers, presentation text and NOPs, and the page ends with EPG.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.*;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOBTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPSTpl;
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
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PageContainerTpl extends RichContainerTpl implements TraversableForMetadata {
	public static final PageContainerTpl INSTANCE = new PageContainerTpl();
	
	public PageContainerTpl() {
		super("Page", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl)InnerLengthTpl.INSTANCE); //$NON-NLS-1$
		// Only a structured field whose type ID matches this value is accepted as the start of a
		// page.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8AF)));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}
	
	/**
	 * Element templates and the position pattern are built here rather than in the constructor;
	 * they refer to other templates' INSTANCE fields, including the container templates of this
	 * package.
	 */
	public void constitute() {
		addElementTemplate(BPGTpl.INSTANCE);
		addElementTemplate(ResourceGroupContainerTpl.INSTANCE);
		addElementTemplate(ActiveEnvironmentGroupContainerTpl.INSTANCE);
		addElementTemplate(BarCodeObjectContainerTpl.INSTANCE);
		addElementTemplate(GraphicsObjectContainerTpl.INSTANCE);
		addElementTemplate(IMImageObjectContainerTpl.INSTANCE);
		addElementTemplate(ImageObjectContainerTpl.INSTANCE);
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
		addElementTemplate(PresentationTextContainerTpl.INSTANCE);
		addElementTemplate(IOBTpl.INSTANCE);
		addElementTemplate(IPGTpl.INSTANCE);
		addElementTemplate(IPOTpl.INSTANCE);
		addElementTemplate(IPSTpl.INSTANCE);
		addElementTemplate(LLETpl.INSTANCE);
		addElementTemplate(TLETpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EPGTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
		
		// Order matters: a page without an active environment group or without a closing EPG does
		// not fit the pattern. Inside any(...) the listed elements may come in any order; IPG is
		// wrapped in opt where the others use mult_opt.
		positionPattern = seq(
			templ(BPGTpl.INSTANCE),
			opt(templ(ResourceGroupContainerTpl.INSTANCE)),
			templ(ActiveEnvironmentGroupContainerTpl.INSTANCE),
			any(
				mult_opt(templ(IOBTpl.INSTANCE)),
				opt(templ(IPGTpl.INSTANCE)),			
				mult_opt(templ(IPOTpl.INSTANCE)),			
				mult_opt(templ(IPSTpl.INSTANCE)),
				mult_opt(templ(LLETpl.INSTANCE)),
				mult_opt(templ(TLETpl.INSTANCE)),
				
				mult_opt(templ(BarCodeObjectContainerTpl.INSTANCE)),
				mult_opt(templ(GraphicsObjectContainerTpl.INSTANCE)),
				mult_opt(templ(IMImageObjectContainerTpl.INSTANCE)),
				mult_opt(templ(ImageObjectContainerTpl.INSTANCE)),
				mult_opt(templ(ObjectContainerGroupContainerTpl.INSTANCE)),
				mult_opt(templ(PresentationTextContainerTpl.INSTANCE)),

				mult_opt(templ(NOPTpl.INSTANCE))
			),
			templ(EPGTpl.INSTANCE));
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Returns a PageContainer, so each page gets the context-based label, tooltip and icon.
		return new PageContainer(parentElement, this);
	}
}
