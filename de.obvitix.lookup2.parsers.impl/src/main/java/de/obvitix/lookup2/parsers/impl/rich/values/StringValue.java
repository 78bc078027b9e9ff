package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/*
 * :: S t r i n g V a l u e ::
 */
public final class StringValue extends AbstractValue<String>
  {
    /**
     * Keeps the text exactly as given; the numeric and boolean readers below trim it before
     * parsing.
     */
    public StringValue(String value)
      { super(value);
      }

    //=====================================================================================================
    @Override
    public String asString()
      { return nativeValue;
      }

    /**
     * The trimmed text read as a decimal number.
     */
    @Override
    public long asLong()
      { return Long.parseLong(nativeValue.trim());
      }

    /**
     * Blank or non-numeric text throws NumberFormatException, as asLong does.
     */
    @Override
    public double asDouble()
      { return Double.parseDouble(nativeValue.trim());
      }

    /**
     * The characters as ISO-8859-1 bytes, one byte per character, as ByteArrayValue.asString reads
     * them back.
     */
    @Override
    public byte[] asArray()
      { return nativeValue.getBytes(StandardCharsets.ISO_8859_1);
      }

    /**
     * Wraps a fresh array on each call, so the buffer shares nothing with this value.
     */
    @Override
    public ByteBuffer asBuffer()
      { return ByteBuffer.wrap(asArray());
      }

    /**
     * Gives true only for "true" in any letter case; any other text gives false and never throws.
     */
    @Override
    public boolean asBoolean()
      { return Boolean.parseBoolean(nativeValue.trim());
      }

    /**
     * The number of characters.
     */
    @Override
    public long getByteLength()
      { return nativeValue.length();
      }

    //=====================================================================================================
    @Override
    public int hashCode()
      { return nativeValue==null ? 0 : nativeValue.hashCode();
      }

    @Override
    public boolean equals(Object obj)
      { if (this==obj) return true;
        // Any rich value may match: the comparison uses the other value's text form, not its type.
        if (!(obj instanceof L2RichValue<?> other)) return false;
        return nativeValue==null ? other.getNativeValue()==null : nativeValue.equals(other.asString());
      }

    /**
     * Orders by String.compareTo, char by char, against the other value's text form.
     */
    @Override
    public int compareTo(L2RichValue<?> o)
      { return nativeValue.compareTo(o.asString());
      }
  }
