/*
 * Defines the print file group as a shared INSTANCE. The constructor sets the label, icon,
 * inner-length rule, a structured-field type check and the decorator. constitute registers the
 * allowed children, and instantiate creates PrintFileGroupContainer objects.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPFTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPFTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PrintFileGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/**
	 * Singleton
	 */
	public static final PrintFileGroupContainerTpl INSTANCE = new PrintFileGroupContainerTpl();

	public PrintFileGroupContainerTpl() {
		super("Print File Group", null , Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// Compares the type ID read through SFTypeIDTpl with 0xD3A8A5, a constant that differs
		// from those of the sibling container templates shown.
		addCheck(new CheckSFIDMatch(2,SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8A5)));
		this.setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Registers BPF, the document index, resource group and document group containers, NOP and
	 * EPF, and last SFxTpl and UnknownBytesRecordTpl. Unlike the page segment, presentation text
	 * and resource templates, it assigns no positionPattern here, so this method sets no order or
	 * count for these children.
	 */
	public void constitute() {

		addElementTemplate(BPFTpl.INSTANCE);
		addElementTemplate(DocumentIndexContainerTpl.INSTANCE);
		addElementTemplate(ResourceGroupContainerTpl.INSTANCE);
		addElementTemplate(DocumentGroupContainerTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EPFTpl.INSTANCE);
		
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE); 
		
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Returns a new container for each matched group, bound to this template.
		return new PrintFileGroupContainer(parent, this);
	}

}
