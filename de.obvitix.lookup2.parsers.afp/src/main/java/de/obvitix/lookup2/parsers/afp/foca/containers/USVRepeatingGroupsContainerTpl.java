/*
 * Template for the Unicode scalar value repeating group. The group's length comes from the context
 * variable UnicodeScalarValuesCount, and its children are USV fields. Instances are
 * USVRepeatingGroupsContainer, which reads the same variable in beforeRead and skips parsing when
 * the count is not positive.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.USVTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

/**
 * Template for {@link USVRepeatingGroupsContainer}
 *
 */
public class USVRepeatingGroupsContainerTpl extends RichContainerTpl {

	/**
	 * Shared singleton that parents register.
	 */
	public final static USVRepeatingGroupsContainerTpl INSTANCE = new USVRepeatingGroupsContainerTpl();
	
	public USVRepeatingGroupsContainerTpl() {
		// The length expression and the container's beforeRead check both use the literal
		// "UnicodeScalarValuesCount", so renaming it in one place breaks the other.
		super("Unicode Scalar Value Repeating Group", null, Icons.FOCA_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("UnicodeScalarValuesCount"))); //$NON-NLS-1$
		// Hidden container; only the USV entries are shown.
		setVisible(false);
	}
	
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ElementTpl#constitute()
	 */
	@Override
	public void constitute() {
		// USVTpl is the only child template, repeated as often as the length expression allows.
		addElementTemplate(USVTpl.INSTANCE);
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichElementTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichContainer instantiate(final L2ParentElement parentElement) {		
		// Returns the custom container so the zero-count skip takes effect.
		return new USVRepeatingGroupsContainer(parentElement, this);
	}


}
