package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

public abstract class AbstractRuntimeDataTypeRichField extends RichField
{

	public AbstractRuntimeDataTypeRichField(L2ParentElement parentElement,
			RichFieldTpl template)
	{
		super(parentElement, template);
	}

	/**
	 * Use this method in read() implementations to set runtime data types.
	 * 
	 * @return true, if data type could successfully be set, otherwise false.
	 */
	public boolean setRuntimeDataType()
	{
		// The template's own data type wins, so a field whose template was built with a fixed type
		// never asks getRuntimeDataType(); this method only fills the gap left by a null type.
		if (getTemplate().getDataType() == null)
		{
			L2RichDataType<?> runtimeDataType = getRuntimeDataType();

			if (runtimeDataType != null)
			{
				try
				{
					getTemplate().setRuntimeDataType(runtimeDataType);
					return true;
				}
				catch (L2Exception e)
				{
					// A rejected type is only printed, and the method then falls through to return
					// false, so callers must check the result.
					e.printStackTrace();
				}
			}
		}

		return false;
	}

	/**
	 * Return the runtime data type in this method.
	 */
	protected abstract L2RichDataType<?> getRuntimeDataType();

}
