/*
 * Template for the hidden extended bilevel image color field, sized by InnerLengthTpl and guarded
 * by a check that the FieldCodeTpl field equals 244. Unlike the container templates around it, it
 * extends RichSelectionTpl and instantiates a RichSelectionContext, with five SEBIC color
 * templates as its candidates. IDDSDFContainerTpl registers it among the self-defining fields.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SEBIC_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SEBIC_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SEBIC_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SEBIC_OCATpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.SEBIC_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SEBICColorContainerTpl extends RichSelectionTpl
{
	public static final SEBICColorContainerTpl INSTANCE = new SEBICColorContainerTpl();

	public SEBICColorContainerTpl()
	{
		super("Extended Bilevel Image Color", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(244))));
	}

	/**
	 * Candidate templates are registered in this order: RGB, CMYK, HLGHT, CIELAB, OCA.
	 */
	public void constitute()
	{
		addElementTemplate(SEBIC_RGBTpl.INSTANCE);
		addElementTemplate(SEBIC_CMYKTpl.INSTANCE);
		addElementTemplate(SEBIC_HLGHTTpl.INSTANCE);
		addElementTemplate(SEBIC_CIELABTpl.INSTANCE);
		addElementTemplate(SEBIC_OCATpl.INSTANCE);
	}

	/**
	 * Returns the RichSelectionContext subclass, declared as RichSelection.
	 */
	@Override
	public RichSelection instantiate(final L2ParentElement parent)
	{
		return new RichSelectionContext(parent, this);
	}
}
