/*
 * Matches a RAT triplet area only when the parse variable RAT_Table_Type is 4, and then offers the
 * object triplet templates for its content. It is the third invisible "TV" container under
 * RATTVContainerTpl and has the largest set of triplet templates. It shares TV01 and TV04 with the
 * font and CMR containers and uses its own TV08, TV18, TV24 and TV30 variants. It also has five
 * TV34 templates.
 */
package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.records.TV01Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV04Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV08ObjectTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV14Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV18ObjectTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV1CTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV24ObjectTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV28Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV30ObjectTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV32Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV34_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV34_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV34_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV34_OCATpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV34_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * RAT TVObject container template class
 * <p>
 * This class holds and identifies an Object TRIPLET within the RAT table  
 * 
 * 
 */
public class TVObjectContainerTpl extends RichContainerTpl {
	
	/** the single instance of this template object **/
	public final static TVObjectContainerTpl INSTANCE = new TVObjectContainerTpl();

	/**
	 * default
	 */
	public TVObjectContainerTpl() {
		super("TV", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);  //$NON-NLS-1$
		
		setVisible(false);
		
		// The variable RAT_Table_Type must already hold 4 when this check runs. The values 2 and 3
		// select the font and CMR containers instead, so the same triplet ids resolve to different
		// templates depending on the table type.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("RAT_Table_Type"), ValueFactory.createValue(4))); //$NON-NLS-1$
	}

	@Override
	public void constitute() {
		addElementTemplate(TV01Tpl.INSTANCE);
		addElementTemplate(TV04Tpl.INSTANCE);
		// The object-specific TV08, TV18, TV24 and TV30 templates replace the font and CMR
		// variants of the same triplets used by the sibling containers.
		addElementTemplate(TV08ObjectTpl.INSTANCE);
		addElementTemplate(TV14Tpl.INSTANCE);
		addElementTemplate(TV18ObjectTpl.INSTANCE);
		addElementTemplate(TV1CTpl.INSTANCE);
		
		addElementTemplate(TV24ObjectTpl.INSTANCE);
		addElementTemplate(TV28Tpl.INSTANCE);
		// From here on, each entry is registered with a second argument of false. The entries
		// above it are registered without that argument.
		addElementTemplate(TV30ObjectTpl.INSTANCE, false);
		addElementTemplate(TV32Tpl.INSTANCE, false);
		
		// Five TV34 templates follow, one each for the RGB, CMYK, highlight, CIELAB and OCA
		// variants. They are all registered the same way, with false as the second argument.
		addElementTemplate(TV34_RGBTpl.INSTANCE, false);
		addElementTemplate(TV34_CMYKTpl.INSTANCE, false);
		addElementTemplate(TV34_HLGHTTpl.INSTANCE, false);
		addElementTemplate(TV34_CIELABTpl.INSTANCE, false);
		addElementTemplate(TV34_OCATpl.INSTANCE, false);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
}
