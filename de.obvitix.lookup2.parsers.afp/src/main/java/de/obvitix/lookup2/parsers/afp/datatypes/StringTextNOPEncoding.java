/*
 * Turns field bytes into StringValue text and back with a charset picked on each call from the
 * context keys NOP_Encoding, Fixed_Encoding, Automatic_Encoding and Default_Encoding, and the
 * first key that is set wins. The pick is stored on the shared INSTANCE through setEncoding, so
 * both methods are synchronized.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringTextNOPEncoding extends StringText {

  public static final StringTextNOPEncoding INSTANCE = new StringTextNOPEncoding();

  public synchronized StringValue toValue(ByteBuffer buffer, L2Context context) {

    if (!buffer.hasRemaining()) {
      return emptyValue();
    }

    // The 0xff mask makes the signed byte comparable with 0xff.
    int peek = (0xff & buffer.get());

    // two leading 0xff bytes mark an empty value
    if (peek == 0xff && buffer.hasRemaining()) {
      peek = (0xff & buffer.get());
      if (peek == 0xff) {
        return emptyValue();
      }
    }
    buffer.rewind();

    setEncoding((Charset) context.get("NOP_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Fixed_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Automatic_Encoding"));
        if (getEncoding() == null) {
          setEncoding((Charset) context.get("Default_Encoding"));
        }
      }
    }

    // No zero-byte scan happens here: after the rewind, the whole buffer is decoded, zero bytes
    // included.
    return new StringValue(getEncoding().decode(buffer).toString());
  }

  public synchronized ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {

    setEncoding((Charset) context.get("NOP_Encoding"));
    if (getEncoding() == null) {
      setEncoding((Charset) context.get("Fixed_Encoding"));
      if (getEncoding() == null) {
        setEncoding((Charset) context.get("Automatic_Encoding"));
        if (getEncoding() == null) {
          setEncoding((Charset) context.get("Default_Encoding"));
        }
      }
    }

    // getBytes turns characters the charset cannot map into its replacement bytes instead of
    // throwing.
    return ByteBuffer.wrap(value.asString().getBytes(getEncoding()));
  }
}
