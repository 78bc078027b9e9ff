/*
 * Renders an eight-byte identifier of four two-byte fields as text of the form GRID (GCSGID=...,
 * CPID=..., FGID=..., WIDTH=...) and parses such text back. toValue reads the fields in fixed
 * order. toBuffer strips the parentheses, splits the text into parts and writes each recognised
 * part into an eight-byte buffer in the order the parts appear. The value 65535 in the first and
 * last fields shows as * and DEFAULT, and both turn back into two -1 bytes.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.nio.ByteBuffer;

public class GlobalResourceIdentifier extends StringText
{
	public static final GlobalResourceIdentifier INSTANCE = new GlobalResourceIdentifier();

	/**
	 * Two zero bytes are written for a part whose number doesn't parse, so that field still takes
	 * its two bytes.
	 */
	private static final byte[] emptyGRIDPart = new byte[2];

	public StringValue toValue(final ByteBuffer buffer, final L2Context context)
	{
		final StringBuilder gridString = new StringBuilder("GRID (");

		// One scratch array serves all four reads; each get overwrites it.
		final byte[] bytes = new byte[2];
		long longVal;

		buffer.get(bytes);
		longVal = ValueHelper.bytesToLong(bytes, false);

		gridString.append("GCSGID=").append(longVal == 65535 ? "*" : Long.toString(longVal));

		buffer.get(bytes);
		gridString.append(", CPID=").append(ValueHelper.bytesToLong(bytes, false));

		buffer.get(bytes);
		gridString.append(", FGID=").append(ValueHelper.bytesToLong(bytes, false));

		buffer.get(bytes);
		longVal = ValueHelper.bytesToLong(bytes, false);

		// Width is raw/1440 rounded to one decimal place: raw 17280 gives 12.0 and raw 2160 gives
		// 1.5.
		gridString.append(", WIDTH=").append(longVal == 65535 ? "DEFAULT" : Double.toString(Math.round(longVal / 1440.0 * 10) / 10.0));

		gridString.append(')');

		final StringValue value = new StringValue(gridString.toString());
		return value;
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		String gridString = value.asString();

		int pos = gridString.indexOf('(');

		// Text up to and including the first '(' is dropped, so the "GRID (" prefix from toValue
		// never reaches the part matching.
		if(pos > 0)
		{
			gridString = gridString.substring(pos + 1);
		}

		pos = gridString.lastIndexOf(')');

		if(pos > 0)
		{
			gridString = gridString.substring(0, pos);
		}

		// Parts are split on "/" or on the ", " that toValue joins them with.
		final String[] gridParts = gridString.split("\\s*[/,]\\s*");

		// Eight bytes hold the four fields; a part with an unknown prefix writes nothing, so
		// missing parts leave fewer bytes after the flip.
		final ByteBuffer grid = ByteBuffer.allocate(8);

		for(final String part : gridParts)
		{
			String partValue;

			if(part.startsWith("GCSGID="))
			{
				partValue = part.substring(part.indexOf('=') + 1).trim();

				try
				{
					grid.put(partValue.equals("*") ? new byte[] {-1, -1} : ValueHelper.longToBytes(Long.parseLong(partValue), 2));
				}
				catch(final NumberFormatException e)
				{
					grid.put(emptyGRIDPart);
				}
			}
			else if(part.startsWith("CPID="))
			{
				try
				{
					grid.put(ValueHelper.longToBytes(Long.parseLong(part.substring(part.indexOf('=') + 1).trim()), 2));
				}
				catch(final NumberFormatException e)
				{
					grid.put(emptyGRIDPart);
				}
			}
			else if(part.startsWith("FGID="))
			{
				try
				{
					grid.put(ValueHelper.longToBytes(Long.parseLong(part.substring(part.indexOf('=') + 1).trim()), 2));
				}
				catch(final NumberFormatException e)
				{
					grid.put(emptyGRIDPart);
				}
			}
			else if(part.startsWith("WIDTH="))
			{
				partValue = part.substring(part.indexOf('=') + 1).trim();

				try
				{
					// Width is multiplied by 1440 and truncated, so 12.0 becomes 17280.
					grid.put(partValue.equals("DEFAULT") ? new byte[] {-1, -1} : ValueHelper.longToBytes((long) (Double.parseDouble(partValue) * 1440), 2));
				}
				catch(final NumberFormatException e)
				{
					grid.put(emptyGRIDPart);
				}
			}
		}

		// The flip sets the limit to the bytes written and the position to 0, so the caller reads
		// only the fields that were found.
		return grid.flip();
	}

}
