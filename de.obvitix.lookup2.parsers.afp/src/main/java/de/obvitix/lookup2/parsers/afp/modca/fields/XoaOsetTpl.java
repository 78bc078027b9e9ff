package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldValuesTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * X-axis object area origin
 */
public class XoaOsetTpl extends RichFieldValuesTpl {

    /**
     * Value-set supported by {@link #INSTANCE_VALUE_SET}
     */
    private static final L2RichValueEntity[] VALUE_SET;

    /**
     * Singleton
     */
    public static final XoaOsetTpl INSTANCE;

    /**
     * Singleton with value entities supported
     */
    public static final XoaOsetTpl INSTANCE_VALUE_SET;

    static {
        // Must run before the instances are built, because the constructor reads VALUE_SET.
        VALUE_SET = createValueSet();

        INSTANCE = new XoaOsetTpl();
        // Two singletons: INSTANCE prints raw numbers and INSTANCE_VALUE_SET adds the entry
        // meaning "use the origin in the object".
        INSTANCE_VALUE_SET = new XoaOsetTpl(true);
    }

    private static L2RichValueEntity[] createValueSet() {
        // The axis letter is passed in so the same wording can serve another axis.
        String description = String.format("Use the %s-axis origin defined in the object", "X");
        // The entity matches -1, which is what the three bytes x'FFFFFF' read as once
        // sign-extended as SBIN, so the label shows them as x'FFFFFF'.
        return new L2RichValueEntity[]{new RichFieldValuesTplValue(ValueFactory.createValue(-1L), description,
                ValueHelper.longToHexString(16777215L, (String) null,
                        "x'", "'") + " - " + description)};
    }

    public XoaOsetTpl() {
        this(false);
    }

    /**
     * A null value set turns the special entry off, so -1 is then shown as a plain number.
     */
    public XoaOsetTpl(boolean useValueSet) {
        super("XoaOset", "X-axis object area origin", FixedLengthTpl.LENGTH_3,
                BinaryInteger.SBIN, true, useValueSet ? VALUE_SET : null);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Uses XoaOset so the value prints as a grouped signed integer instead of the default
        // field output.
        return new XoaOset(parentElement, this);
    }

    /*
    Type: SBIN

    This offset, which is in X-axis measurement units, supplies a real offset value that locates the origin of the object area in the X direction. The

    origin is relative to the physical centerline of the containing presentation space; the offset is from the origin to the backward X-direction, which is perpendicular to the Y direction, as specified in XoaOrent. For the purpose of establishing an origin for the object area, the Line-direction of orientation 0 is equated to the Xdirection, and the Block-direction of orientation 0 is equated to the Y-direction.
    */

}
