/*
 * Templates of rich fields with a data type and an optional value set; they find the entity
 * matching a value and print values, whether or not they are known.
 */
package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.plugins.api.L2Exception;

public interface L2RichFieldTpl<L2E extends L2RichField<?>> extends L2RichElementTpl<L2E> {
	public L2RichDataType<?> getDataType();
	public boolean hasValueSet();
	public L2RichValueEntity[] getValueSet();
	public L2RichValueEntity matchingEntity(final L2RichValue<?> value);
	public String printValue(final L2RichValue<?> value) throws L2Exception;
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception;	
}
