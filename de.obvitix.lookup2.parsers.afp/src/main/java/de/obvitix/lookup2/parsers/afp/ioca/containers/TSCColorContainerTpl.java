package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TSC_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TSC_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TSC_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TSC_OCATpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TSC_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Container for Tile Set Color function set.
 * <p><code>
 * <pre>
 * AFP Name: TSCColor
 * Form:     Grouping
 * ID:       X'B7'
 * Class:    SDF
 * Type:     
 *          Tile Set Color 
 *          (Field of Contains that is Field of Image)
 * Length:   (plus the length of Content)
 * </pre>
 * </code>
 *
 */
public class TSCColorContainerTpl extends RichSelectionTpl {

	/**
	 * Singleton instance.
	 */
	public static final TSCColorContainerTpl INSTANCE = new TSCColorContainerTpl();
	
	/**
	 * Hidden grouping that claims an element only when its field code equals 183, which is x'B7'
	 * in hex.
	 */
	public TSCColorContainerTpl() {
		super("Tile Set Color", null, Icons.IOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
		// -> field of ? that is x'B7'
		this.addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(183))));
	}

	/**
	 * Lists the colour records this grouping may hold. Template order here is the order children
	 * are tried against the input, so it is kept consistent with the other containers.
	 */
	public void constitute() {
		this.addElementTemplate(TSC_RGBTpl.INSTANCE);
		this.addElementTemplate(TSC_CMYKTpl.INSTANCE);
		this.addElementTemplate(TSC_HLGHTTpl.INSTANCE);
		this.addElementTemplate(TSC_CIELABTpl.INSTANCE);
		this.addElementTemplate(TSC_OCATpl.INSTANCE);
	}

	@Override
	public RichSelection instantiate(L2ParentElement parent) {
		// A selection context rather than a plain container, so children are picked from the
		// alternatives above instead of read as a fixed sequence.
		RichSelection result = new RichSelectionContext(parent, this);
		return result;
	}

}
