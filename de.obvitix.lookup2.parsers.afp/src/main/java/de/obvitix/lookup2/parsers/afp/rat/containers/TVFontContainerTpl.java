/*
 * Matches a RAT triplet area only when the parse variable RAT_Table_Type is 2, and then offers the
 * font triplet templates for its content. Like its CMR and object siblings, it is an invisible
 * "TV" container sized to the remaining length. Unlike them, it accepts the TV1A and TV30 font
 * triplets.
 */
package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.records.TV01Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV04Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV08FontTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV1ATpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV24FontTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV30FontTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * RAT TVFont container template class
 * <p>
 * This class holds and identifies a Font TRIPLET within the RAT table  
 * 
 * 
 */
public class TVFontContainerTpl extends RichContainerTpl {
	
	/** the single instance of this template object **/
	public final static TVFontContainerTpl INSTANCE = new TVFontContainerTpl();

	/**
	 * default
	 */
	public TVFontContainerTpl() {
		super("TV", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE); //$NON-NLS-1$
		
		setVisible(false);
		
		// The variable RAT_Table_Type must already hold 2 when this check runs. That value
		// separates this container from the CMR container (3) and the object container (4), which
		// use the same name and length.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("RAT_Table_Type"), ValueFactory.createValue(2))); //$NON-NLS-1$
	}

	@Override
	public void constitute() {
		addElementTemplate(TV01Tpl.INSTANCE);
		addElementTemplate(TV04Tpl.INSTANCE);
		addElementTemplate(TV08FontTpl.INSTANCE);
		addElementTemplate(TV1ATpl.INSTANCE);
		
		addElementTemplate(TV24FontTpl.INSTANCE);
		// Of this container's entries, only TV30FontTpl is registered with a second argument of
		// false. That makes its registration differ from the other five.
		addElementTemplate(TV30FontTpl.INSTANCE, false);

	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
}
