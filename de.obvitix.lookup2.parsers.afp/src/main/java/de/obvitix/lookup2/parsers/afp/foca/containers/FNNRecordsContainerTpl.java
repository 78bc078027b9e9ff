/*
 * Template for the read-only "Structured Fields" container that holds the raw FNN records of a
 * font name map. Its length comes from InnerLengthTpl, and a CheckSFIDMatch compares the
 * SFTypeIDTpl field with 0xD3AB89. FNNContent.update finds this container by its template class
 * and passes it to updateContainerSFs.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.FNNTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FNNRecordsContainerTpl extends RichContainerTpl {
	
	public static final FNNRecordsContainerTpl INSTANCE = new FNNRecordsContainerTpl();
	
	public FNNRecordsContainerTpl() {
		super("Structured Fields", null, Icons.FOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)InnerLengthTpl.INSTANCE);								
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3AB89)));
		setDecorator(YellowItalicDecorator.INSTANCE);
	}
	
	@Override
	public void constitute() {
		// FNNTpl is the one child template, whereas the FNI records container splits its children
		// into FNISegmentTpl and FNILastSegmentTpl.
		addElementTemplate(FNNTpl.INSTANCE);		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
	
	@Override
	public boolean isEditable() {
		// Reports the container as not editable; changes reach it through FNNContent.update.
		return false;
	}
	
}
