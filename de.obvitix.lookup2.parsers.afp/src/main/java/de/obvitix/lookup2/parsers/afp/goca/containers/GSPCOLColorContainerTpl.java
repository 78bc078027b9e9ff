/*
 * Hidden selection template, shared as INSTANCE, for the Set Process Color order, with
 * InnerLengthTpl as its length template. It carries a check on the order code field and offers
 * five alternatives: the RGB, CMYK, highlight, CIELAB and OCA record templates. instantiate
 * returns a RichSelectionContext rather than the plain RichSelection used by the GLRGD colour
 * specification selection.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPCOL_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPCOL_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPCOL_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPCOL_OCATpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPCOL_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPCOLColorContainerTpl extends RichSelectionTpl {
    public static final GSPCOLColorContainerTpl INSTANCE = new GSPCOLColorContainerTpl();

    public GSPCOLColorContainerTpl() {
        super("GSPCOL", "Set Process Color", Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);

        // The check is added in the constructor, before constitute registers any alternative. It
        // compares the OrderCodeTpl field against the integer value 178, built through
        // ValueFactory.
        addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(178))));
    }

    public void constitute() {
        // Unlike the GLRGD selections, the alternatives are registered without the second flag
        // argument.
        addElementTemplate(GSPCOL_RGBTpl.INSTANCE);
        addElementTemplate(GSPCOL_CMYKTpl.INSTANCE);
        addElementTemplate(GSPCOL_HLGHTTpl.INSTANCE);
        addElementTemplate(GSPCOL_CIELABTpl.INSTANCE);
        addElementTemplate(GSPCOL_OCATpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent) {
        return new RichSelectionContext(parent, this);
    }
}
