package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;

import java.nio.ByteBuffer;

/**
 * IBM Zoned Decimals (also known as printable-fixed-point)
 * 
 */
public class ZonedDecimal implements L2RichDataType<DoubleValue> {

    /**
     * PIC__9V2 means unsigned with two implied decimal places, and PIC_S9V2 is the same with a
     * sign.
     */
    public final static ZonedDecimal PIC__9    = new ZonedDecimal(0);
    public final static ZonedDecimal PIC_S9    = new ZonedDecimal(0, true);
    public final static ZonedDecimal PIC__9V1  = new ZonedDecimal(1);
    public final static ZonedDecimal PIC_S9V1  = new ZonedDecimal(1, true);
    public final static ZonedDecimal PIC__9V2  = new ZonedDecimal(2);
    public final static ZonedDecimal PIC_S9V2  = new ZonedDecimal(2, true);
    public final static ZonedDecimal PIC__9V3  = new ZonedDecimal(3);
    public final static ZonedDecimal PIC_S9V3  = new ZonedDecimal(3, true);
    public final static ZonedDecimal PIC__9V4  = new ZonedDecimal(4);
    public final static ZonedDecimal PIC_S9V4  = new ZonedDecimal(4, true);

    private final int decimals;
    private final boolean signed;

    public ZonedDecimal(final int decimals) {
        this.decimals = decimals;
        this.signed = false;
    }

    public ZonedDecimal(final int decimals,
                        final boolean signed) {

        this.decimals = decimals;
        this.signed = signed;
    }

    @Override
    public DoubleValue toValue(final ByteBuffer buffer,
                               final L2Context context) {
        // An empty buffer yields 0.0 instead of parsing.
        if (!buffer.hasRemaining()) {
            return emptyValue();
        }
        long longValue = 0;
        boolean thisSigned = signed;
        byte b = 0;
        while (buffer.hasRemaining()) {
            b = buffer.get();
            // Only the low nibble of each byte is taken as a digit, and high nibbles are ignored;
            // the long overflows beyond 18 digits.
            longValue = longValue * 10 + (b & 0x0F);
        }

        // The zone nibble of the last byte sets the sign: 0xC is positive signed and 0xD is
        // negative. For example, F1 F2 D3 with 2 decimals gives -123 and then -1.23.
        switch (b & 0xF0) {
            case 0xC0:
                thisSigned = true;
                break;
            case 0xD0:
                thisSigned = true;
                longValue = -longValue;
                break;
            default:
                break;
        }
        // now take care about precision (decimals if any)
        final double doubleValue = longValue / Math.pow(10, this.decimals);

        return new DoubleValue(doubleValue, thisSigned);
    }

    @Override
    public ByteBuffer toBuffer(final L2RichValue<?> value,
                               final L2Context context,
                               final int length) {

        // Scales the value to an integer. For example, -1.23 with 2 decimals gives 123 after abs,
        // and rounding to the nearest whole number removes any remaining fraction.
        final double doubleValue = value.asDouble() *
                                   Math.pow(10, this.decimals);
        long longValue = Math.round(Math.abs(doubleValue));
        // The byte count equals the number of digits, so 0 gives one byte; the length argument is
        // not applied.
        final int numCount = Long.toString(longValue).length();
        final byte[] array = new byte[numCount];
        // Fills from the last byte backwards, and the last byte is the one that carries the sign.
        for (int i = numCount; i > 0; i--) {
            final int modulo = (int) (longValue % 10);
            array[i - 1] = (byte) modulo;
            if (i == numCount) {
                // -1.23 with 2 decimals becomes F1 F2 D3; a signed positive value uses C3, and an
                // unsigned one uses F3.
                if (doubleValue < 0) {
                    array[i - 1] = (byte) ((array[i - 1] & 0xFF) | 0xD0);
                } else {
                    if (value instanceof DoubleValue &&
                        ((DoubleValue) value).isSigned()) {
                        array[i - 1] = (byte) ((array[i - 1] & 0xFF) | 0xC0);
                    } else {
                        array[i - 1] = (byte) ((array[i - 1] & 0xFF) | 0xF0);
                    }
                }
            } else {
                // Bytes other than the last always get the 0xF zone nibble.
                array[i - 1] |= 0xF0;
            }
            longValue /= 10;
        }
        return ByteBuffer.wrap(array);
    }

    public int getDecimals() {
        return decimals;
    }

    @Override
    public DoubleValue emptyValue() {
        return new DoubleValue(0.0);
    }
}
