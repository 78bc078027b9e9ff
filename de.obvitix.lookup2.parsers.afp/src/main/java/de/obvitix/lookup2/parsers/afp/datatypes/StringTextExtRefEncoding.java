/*
 * Turns field bytes into StringValue text and back with a charset picked on each call from the
 * context. It tries Ext_Ref_Encoding, Text_Encoding, Fixed_Encoding, Automatic_Encoding and
 * Default_Encoding in that order and keeps the first one that is set. The pick is stored with
 * setEncoding on the shared INSTANCE, which is why both methods are synchronized. toValue returns
 * the empty value for an empty buffer or for one that starts with two 0xff bytes, and otherwise
 * decodes from index 0.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringTextExtRefEncoding extends StringText {

  public static final StringTextExtRefEncoding INSTANCE = new StringTextExtRefEncoding();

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
    buffer.rewind();

    // Each lookup is cast to Charset, so a value of another type under any of these keys fails
    // with ClassCastException.
    setEncoding((Charset) context.get("Ext_Ref_Encoding"));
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
    // Unless isDoubleByteEncoded reports true, the text ends at the first zero byte: the scan
    // counts the bytes before it and leaves the position on it.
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

    return new StringValue(getEncoding().decode(buffer).toString());
  }

  public synchronized ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {

    setEncoding((Charset) context.get("Ext_Ref_Encoding"));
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
