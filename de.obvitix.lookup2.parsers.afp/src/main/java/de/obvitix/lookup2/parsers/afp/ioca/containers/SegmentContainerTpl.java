/*
 * Template for the visible segment container, the only child template of the ISDF container: it is
 * sized by RemainingLengthTpl, drawn with the petrol bold decorator and guarded by a check that
 * the FieldCodeTpl field equals 112. Its child templates are a begin segment record, the image
 * content container, an end segment record and generic SDFx records.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BeginSegmentTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.EndSegmentTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SDFxTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SegmentContainerTpl extends RichContainerTpl
{
	public static final SegmentContainerTpl INSTANCE = new SegmentContainerTpl();

	/**
	 * Unlike its ISDF parent, this template does not call setVisible(false), so it keeps the
	 * inherited visibility.
	 */
	public SegmentContainerTpl()
	{
		super("Segment", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(112))));
	}

	public void constitute()
	{
		addElementTemplate(BeginSegmentTpl.INSTANCE);
		addElementTemplate(ImageContentContainerTpl.INSTANCE);
		addElementTemplate(EndSegmentTpl.INSTANCE);
		addElementTemplate(SDFxTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}

}
