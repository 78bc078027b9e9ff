/*
 * Turns field bytes into StringValue text and back, picking the charset on each call from the
 * context keys Fixed_Encoding, Automatic_Encoding and Default_Encoding, in that order. The choice
 * is stored with setEncoding on the shared INSTANCE and read back by getEncoding, so both methods
 * are synchronized to keep another call from swapping it between selection and use.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringTextAutoEncoding extends StringText {

  public static final StringTextAutoEncoding INSTANCE = new StringTextAutoEncoding();

  public synchronized StringValue toValue(ByteBuffer buffer, L2Context context) {

    if (!buffer.hasRemaining()) {
      return emptyValue();
    }

    // Masking with 0xff turns the signed byte into 0..255, so a 0xff byte compares equal to 0xff
    // rather than to -1.
    int peek = (0xff & buffer.get());

    // two leading 0xff bytes mark an empty value
    if (peek == 0xff && buffer.hasRemaining()) {
      peek = (0xff & buffer.get());
      if (peek == 0xff) {
        return emptyValue();
      }
    }
    buffer.rewind();

    setEncoding((Charset) context.get("Fixed_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Automatic_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Default_Encoding"));
      }
    }
    if (!isDoubleByteEncoded(getEncoding())) {
      int pos = 0;
      while (buffer.hasRemaining()) {
        buffer.mark();
        if (buffer.get() == 0) {
          buffer.reset();
          break;
        }
        pos++;
      }

      // Example: for bytes C1 C2 00 C3 the scan stops with pos 2 and the position on the zero, so
      // flip sets the limit to 2 and the position to 0, and only C1 C2 are decoded. With no zero
      // byte, pos equals the limit and rewind decodes everything.
      if (pos < buffer.limit()) {
        buffer.flip();
      } else {
        buffer.rewind();
      }
    }
    return new StringValue(getEncoding().decode(buffer).toString());
  }

  public synchronized ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {

    setEncoding((Charset) context.get("Fixed_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Automatic_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Default_Encoding"));
      }
    }

    return ByteBuffer.wrap(value.asString().getBytes(getEncoding()));
  }
}
