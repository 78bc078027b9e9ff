/*
 * Adds its own L2Context to RichAFPRecord. The context is built once in the constructor on top of
 * the parent's context, or on null when there is no parent.
 */
package de.obvitix.lookup2.parsers.afp.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Context;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class RichAFPRecordContext extends RichAFPRecord implements L2ContextProvider {

	
	/**
	 * Final, so getContext returns the same object for the record's lifetime.
	 */
	private final L2Context					context;
	
	
	public RichAFPRecordContext( L2ParentElement parent, RichRecordTpl tpl ) {
		super( parent, tpl );
		
		// Context
		context										= new Context( parent != null ? parent.getContext() : null );
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ContextProvider#getContext()
	 */
	@Override
	public L2Context getContext() {
		return context;
	}
	
}
