/*
 * Matches a RAT triplet area only when the parse variable RAT_Table_Type is 3, and then offers the
 * CMR triplet templates for its content. It is one of three invisible "TV" containers that
 * RATTVContainerTpl registers side by side, each guarded by a different table type value. Its
 * length is whatever remains, so it spans the rest of its parent.
 */
package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.records.TV01Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV04Tpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV08CMRTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV18CMRTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TV24CMRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * RAT TVCMR container template class
 * <p>
 * This class holds and identifies a CMR TRIPLET within the RAT table  
 * 
 * 
 */
public class TVCMRContainerTpl extends RichContainerTpl {
	
	/** the single instance of this template object **/
	public final static TVCMRContainerTpl INSTANCE = new TVCMRContainerTpl();

	/**
	 * default
	 */
	public TVCMRContainerTpl() {
		super("TV", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE); //$NON-NLS-1$
		
		setVisible(false);
		
		// The variable RAT_Table_Type must already hold 3 when this check runs. The font container
		// wants 2 and the object container wants 4, so at most one of the three applies to a given
		// table.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("RAT_Table_Type"), ValueFactory.createValue(3))); //$NON-NLS-1$
	}


	@Override
	public void constitute() {
		// TV01Tpl and TV04Tpl are shared with the font and object containers. The remaining
		// entries are the CMR-specific variants.
		addElementTemplate(TV01Tpl.INSTANCE);
		addElementTemplate(TV04Tpl.INSTANCE);
		addElementTemplate(TV08CMRTpl.INSTANCE);
		addElementTemplate(TV18CMRTpl.INSTANCE);
		
		addElementTemplate(TV24CMRTpl.INSTANCE);
	}


	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
}
