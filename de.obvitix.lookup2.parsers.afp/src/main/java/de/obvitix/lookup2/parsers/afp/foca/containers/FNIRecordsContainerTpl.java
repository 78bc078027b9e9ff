/*
 * Template for the "Structured Fields" container that holds the raw FNI segment records of a font
 * index object. Its length comes from InnerLengthTpl and it reports itself as not editable. A
 * CheckSFIDMatch compares the SFTypeIDTpl field with 0xD38C89. FNIContent.update and
 * FNIRepeatingGroupsContainer.read both locate this container by its template class.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.FNILastSegmentTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNISegmentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FNIRecordsContainerTpl extends RichContainerTpl {
	
	public static final FNIRecordsContainerTpl INSTANCE = new FNIRecordsContainerTpl();
	
	public FNIRecordsContainerTpl() {
		super("Structured Fields", null, Icons.FOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)InnerLengthTpl.INSTANCE);								
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD38C89)));
		setDecorator(YellowItalicDecorator.INSTANCE);
	}
	
	@Override
	public void constitute() {
		// Segment templates are added before the last-segment template.
		// FNIRepeatingGroupsContainer.read later casts each child of this container to RichRecord
		// and reads its IndexDataTpl field.
		addElementTemplate(FNISegmentTpl.INSTANCE);
		addElementTemplate(FNILastSegmentTpl.INSTANCE);			
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
	
	@Override
	public boolean isEditable() {
		// Reports the container as not editable; FNIContent.update passes it to updateContainerSFs
		// instead.
		return false;
	}
	
}
