/*
 * Turns field bytes into StringValue text and back with a charset picked on each call from
 * Triplet_Encoding, Fixed_Encoding, Automatic_Encoding and Default_Encoding, and the first key
 * that is set wins. The pick is kept on the shared INSTANCE, which both synchronized methods rely
 * on. toValue has no empty-value check, and its zero-byte scan starts at the current position.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringTextTripletEncoding extends StringText {

  public static final StringTextTripletEncoding INSTANCE = new StringTextTripletEncoding();

  public synchronized StringValue toValue(ByteBuffer buffer, L2Context context) {

    setEncoding((Charset) context.get("Triplet_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Fixed_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Automatic_Encoding"));
        if (getEncoding() == null) {
          setEncoding((Charset) context.get("Default_Encoding"));
        }
      }
    }
    // Calling mark before each get lets reset step back onto a zero byte, so the flip that follows
    // uses that zero's index as the new limit.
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

      if (pos < buffer.limit()) {
        buffer.flip();
      } else {
        buffer.rewind();
      }
    }
    StringValue value = new StringValue(getEncoding().decode(buffer).toString());
    return value;
  }

  public synchronized ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {

    setEncoding((Charset) context.get("Triplet_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Fixed_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Automatic_Encoding"));
        if (getEncoding() == null) {
          setEncoding((Charset) context.get("Default_Encoding"));
        }
      }
    }

    // Characters the charset cannot map become its replacement bytes instead of raising an error.
    return ByteBuffer.wrap(value.asString().getBytes(getEncoding()));
  }
}
