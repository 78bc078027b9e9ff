/*
 * An element holding an L2RichValue that can be read (possibly throwing) and set, matched to a
 * value entity, and printed, including as an unknown entity.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.plugins.api.L2Exception;

public interface L2RichField<L2T extends L2RichFieldTpl<?>> extends L2RichElement<L2T> {
	public L2RichValue<?> getValue() throws L2Exception;
	public void setValue(final L2RichValue<?> value);
	
	public L2RichValueEntity matchingEntity();
	public String printValue();
	public String printUnknownEntity();
}
