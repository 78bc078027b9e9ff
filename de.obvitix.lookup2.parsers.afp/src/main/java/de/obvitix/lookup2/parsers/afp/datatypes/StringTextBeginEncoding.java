/*
 * Decodes and encodes field text with the IBM500 charset handed to the parent constructor. Neither
 * method reads a charset from the context or calls setEncoding, and toValue never stops at a zero
 * byte.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringTextBeginEncoding extends StringText {

  private static final Charset IBM500 = Charset.forName("IBM500");
  public static final StringTextBeginEncoding INSTANCE = new StringTextBeginEncoding();

  public StringTextBeginEncoding() {
    super(IBM500);
  }

  public StringValue toValue(ByteBuffer buffer, L2Context context) {

    if (!buffer.hasRemaining()) {
      return emptyValue();
    }

    int peek = (0xff & buffer.get());

    // two leading 0xff bytes mark an empty value
    if (peek == 0xff && buffer.hasRemaining()) {
      peek = (0xff & buffer.get());
      if (peek == 0xff) {
        return emptyValue();
      }
    }
    // rewind puts the position back to 0, so a buffer that did not start with two 0xff bytes is
    // decoded in full, including the bytes already peeked.
    buffer.rewind();

    return new StringValue(getEncoding().decode(buffer).toString());
  }

  public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {

    return ByteBuffer.wrap(value.asString().getBytes(getEncoding()));
  }
}
