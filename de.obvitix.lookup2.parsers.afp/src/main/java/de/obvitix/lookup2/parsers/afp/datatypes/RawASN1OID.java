/*
 * Decodes a BER-encoded ASN.1 object identifier (tag 6, a length byte, then base-128
 * subidentifiers) into dotted text inside braces. Each subidentifier collects 7-bit groups until a
 * byte with the high bit clear ends it. The first one splits into two arcs. Later arcs print in
 * decimal or as a hex literal, as the radices array says. FONT_OID and CMR_OID each mark one arc
 * as hex, while INSTANCE prints every arc in decimal.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class RawASN1OID implements L2RichDataType<StringValue>
{
	/**
	 * Divisor that splits the first subidentifier: the first arc is value/40 and the second is
	 * value mod 40.
	 */
	private static final BigInteger BIG_40 = BigInteger.valueOf(40);
	public static final RawASN1OID INSTANCE = new RawASN1OID();
	public static final RawASN1OID FONT_OID = new RawASN1OID((byte) 10, (byte) 10, (byte) 10, (byte) 10, (byte) 10, (byte) 10, (byte) 10, (byte) 16, (byte) 10, (byte) 10, (byte) 10, (byte) 10);
	public static final RawASN1OID CMR_OID = new RawASN1OID((byte) 10, (byte) 10, (byte) 10, (byte) 10, (byte) 10, (byte) 16, (byte) 10);

	// output radix per arc, starting with the third arc
	private byte[] radices;

	public RawASN1OID() { radices = new byte[0]; }
	/**
	 * Entry i applies to arc i+1, counting from 1; entries 0 and 1 are never read, because the
	 * first two arcs come from one combined value.
	 */
	public RawASN1OID(final byte... radices) { this.radices = radices; }

	@Override
	public StringValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		final StringBuilder sb = new StringBuilder("{");

		final byte[] array = new byte[buffer.limit()];
		buffer.get(array);

		// Only tag 6 is accepted; anything else fails with a localized message before any text is
		// built.
		if (array[0] != 6) { throw new L2Exception(Messages.getString("NOT_A_VALID_ASN1_OID")); }

		BigInteger component = null;

		boolean restart = true;

		// array[1] is the content length, so the loop reads that many bytes from array[2] on.
		for (int i = 0, arcIndex = 0; i < array[1]; i++)
		{
			if (restart)
			{
				restart = false;
				component = BigInteger.ZERO;

				if (i > 0) sb.append('.');
			}

			final byte b = array[2 + i];
			// BigInteger keeps arcs longer than 64 bits exact while 7 bits are shifted in per
			// byte.
			component = component.shiftLeft(7);
			component = component.or(BigInteger.valueOf(b & 127));

			if ((b & 128) == 0)
			{
				restart = true;

				if (arcIndex == 0)
				{
					// first encoded value holds the first two arcs
					final BigInteger component1 = component.divide(BIG_40);
					// First byte 0x2B = 43 gives 43/40 = 1 and 43 mod 40 = 3, printed as 1.3.
					final BigInteger component2 = component.mod(BIG_40);
					arcIndex = 2;

					sb.append(component1).append('.').append(component2);
				}
				else
				{
					arcIndex++;

					if (arcIndex <= radices.length)
					{
						switch (radices[arcIndex - 1])
						{
							case 16:
								byte[] bytes = component.toByteArray();

								// toByteArray adds a leading zero byte when the top bit of the
								// magnitude is set; for 200 it gives [0x00, 0xC8], and dropping
								// the zero leaves just [0xC8] to format.
								if (bytes[0] == 0)
								{
									bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
								}

								sb.append(ValueHelper.bytesToHexString(bytes, "", "X'", "'"));
								break;

							default:
								sb.append(component.toString());
								break;
						}
					}
					else
					{
						// Arcs beyond the radices array fall back to decimal.
						sb.append(component.toString());
					}
				}
			}
		}

		final StringValue value = new StringValue(sb.append("}").toString());
		return value;
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		return null;
	}

	@Override
	public StringValue emptyValue() { return new StringValue("{}"); }

}
