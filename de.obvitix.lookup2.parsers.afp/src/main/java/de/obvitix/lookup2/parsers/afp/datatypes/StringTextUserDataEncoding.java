/*
 * Turns field bytes into StringValue text and back with a charset picked on each call from
 * User_Data_Encoding, Text_Encoding, Fixed_Encoding, Automatic_Encoding and Default_Encoding, and
 * the first key that is set wins. The pick is stored on the shared INSTANCE, so both methods are
 * synchronized. toValue returns the empty value for an empty buffer or for two leading 0xff bytes,
 * and unless isDoubleByteEncoded reports true, the text ends at the first zero byte.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringTextUserDataEncoding extends StringText {

  public static final StringTextUserDataEncoding INSTANCE = new StringTextUserDataEncoding();

  public synchronized StringValue toValue(ByteBuffer buffer, L2Context context) {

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
    // Rewind so that decoding and the zero scan start at index 0 rather than after the peeked
    // bytes.
    buffer.rewind();

    // A value under any of these keys that is not a Charset fails the cast with
    // ClassCastException.
    setEncoding((Charset) context.get("User_Data_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Text_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Fixed_Encoding"));
        if (getEncoding() == null) {
          setEncoding((Charset) context.get("Automatic_Encoding"));
          if (getEncoding() == null) {
            setEncoding((Charset) context.get("Default_Encoding"));
          }
        }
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

      // Example: with a single-byte charset, bytes 40 41 00 give pos 2, which is below the limit
      // 3, so flip keeps two bytes. Bytes 40 41 give pos 2, which equals the limit, so rewind
      // keeps both.
      if (pos < buffer.limit()) {
        buffer.flip();
      } else {
        buffer.rewind();
      }
    }
    return new StringValue(getEncoding().decode(buffer).toString());
  }

  public synchronized ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {

    setEncoding((Charset) context.get("User_Data_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Text_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Fixed_Encoding"));
        if (getEncoding() == null) {
          setEncoding((Charset) context.get("Automatic_Encoding"));
          if (getEncoding() == null) {
            setEncoding((Charset) context.get("Default_Encoding"));
          }
        }
      }
    }

    return ByteBuffer.wrap(value.asString().getBytes(getEncoding()));
  }
}
