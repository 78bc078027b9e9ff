/*
 * Hidden template for a container of self-defining fields, sized by InnerLengthTpl and drawn with
 * the petrol bold decorator; it registers five child templates: function set id, bilevel image
 * color, the SEBIC color selection, image overprint and the generic SDFx record.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.records.FunctionSetIdTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SDFxTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SetBilevelImageColorTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SetImageOverprintTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class IDDSDFContainerTpl extends RichContainerTpl
{
	public static final IDDSDFContainerTpl INSTANCE = new IDDSDFContainerTpl();

	public IDDSDFContainerTpl()
	{
		super("Self-defining fields", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * SEBICColorContainerTpl is itself a selection template with five color variants, so that
	 * field nests one level deeper than the others; SDFxTpl is registered last.
	 */
	public void constitute()
	{
		addElementTemplate(FunctionSetIdTpl.INSTANCE);
		addElementTemplate(SetBilevelImageColorTpl.INSTANCE);
		addElementTemplate(SEBICColorContainerTpl.INSTANCE);
		addElementTemplate(SetImageOverprintTpl.INSTANCE);
		addElementTemplate(SDFxTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}

}
