package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;

/**
 * Custom implementation of {@link RichContainer} to implement beforeRead() so that we can skip parsing if we encounter no USVs.
 */
public class USVRepeatingGroupsContainer extends RichContainer {

	public USVRepeatingGroupsContainer(final L2ParentElement parentElement, final RichContainerTpl template) {
		super(parentElement, template);
	}

	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichContainer#beforeRead()
	 */
	@Override
	public boolean beforeRead() {
		
		/*
		 * We simply check the count before we parse.
		 */
		final LongValue usvCount = (LongValue) getContextVariable("UnicodeScalarValuesCount"); //$NON-NLS-1$
		
		// A count of zero skips parsing of the whole group. The context variable must be set
		// before this runs, or the value read and unboxing fail with a NullPointerException.
		if(usvCount.getNativeValue() > 0)
			return true;
		else
			return false;
	}
	
	

}
