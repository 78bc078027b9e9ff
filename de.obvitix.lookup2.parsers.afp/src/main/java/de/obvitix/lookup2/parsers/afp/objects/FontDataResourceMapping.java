/*
 * Data resource mapping that also stores the user encoding given at construction and returns it
 * unchanged for the font-mapping interface. All other mapping behaviour comes from
 * DataResourceMapping.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.nio.charset.Charset;

public class FontDataResourceMapping extends DataResourceMapping implements IFontMapping<DataResource>
{
	private final Charset userEncoding;

	public FontDataResourceMapping(L2DOMObject parent, L2ParentElement startElement, DataResource mappedObject, long localIdentifier, Charset userEncoding)
	{
		super(parent, startElement, mappedObject, localIdentifier);

		this.userEncoding = userEncoding;
	}

	@Override
	public Charset getUserEncoding()
	{
		return userEncoding;
	}

}
