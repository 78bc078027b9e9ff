package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Template for fields whose data type may be decided while reading, for example from a sibling
 * field, and is then stored on the shared template.
 */
public abstract class AbstractRuntimeDataTypeTpl extends RichFieldTpl
{
	private static final String RUNTIME_DATATYPE_NOT_REQUIRED = "RUNTIME_DATATYPE_NOT_REQUIRED";

	/**
	 * Runtime data type, used when no data type was given at construction.
	 */
	private L2RichDataType<? extends L2RichValue<?>> runtimeDataType = null;

	/**
	 * Create an AbstractRuntimeDataTypeTpl.
	 * 
	 * @param id
	 *            ID
	 * @param title
	 *            Title
	 * @param length
	 *            Length definition
	 * @param dataType
	 *            Datatype (null for runtime-dependent data types)
	 */
	public AbstractRuntimeDataTypeTpl(String id, String title,
			L2RichLengthTpl<?> length, L2RichDataType<? extends L2RichValue<?>> dataType)
	{
		// Raw casts bridge the wildcard generics to the raw constructor of RichFieldTpl.
		super(id, title, (L2RichLengthTpl) length, (L2RichDataType) dataType);
	}

	@Override
	public L2RichDataType<?> getDataType()
	{
		L2RichDataType<?> result = super.getDataType();

		// Falls back to the runtime type only while the constructor's type is null; a type given
		// at construction always takes precedence.
		return result == null ? runtimeDataType : result;
	}

	@Override
	public void setRuntimeDataType(L2RichDataType<?> runtimeDataType) throws L2Exception
	{
		// This reads only the type given at construction, so the runtime type may be set again
		// for each field; a call on a template with a fixed type throws.
		if (super.getDataType() == null)
		{
			this.runtimeDataType = runtimeDataType;
		}
		else
		{
			throw new L2Exception(String.format(Messages.getString(RUNTIME_DATATYPE_NOT_REQUIRED),
					this.getClass().getName()));
		}
	}

}
