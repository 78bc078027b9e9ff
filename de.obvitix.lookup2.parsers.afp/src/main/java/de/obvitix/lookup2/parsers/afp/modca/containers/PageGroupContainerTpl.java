/*
 * Defines the page group template, a record template rather than a container template. Only
 * structured fields whose type ID matches the given value are accepted. Its children are the BNG
 * record and the hidden PageGroupContainerContentsTpl, which carries the rest of the group up to
 * the ENG. instantiate returns a PageGroupContainer, whose label adds the BNG long name.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BNGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PageGroupContainerTpl extends RichRecordTpl implements TraversableForMetadata {
	public static final PageGroupContainerTpl INSTANCE = new PageGroupContainerTpl();
	
	public PageGroupContainerTpl() {
		super("Page Group", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl)InnerLengthTpl.INSTANCE); //$NON-NLS-1$
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8AD)));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}
	
	public void constitute() {
		addElementTemplate(BNGTpl.INSTANCE);
		// Registering the content template, which lists this template among its children again, is
		// what allows nested page groups.
		addElementTemplate(PageGroupContainerContentsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new PageGroupContainer(parentElement, this);
	}
}
