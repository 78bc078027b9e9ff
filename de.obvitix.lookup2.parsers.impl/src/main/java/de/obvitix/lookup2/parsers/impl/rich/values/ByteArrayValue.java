/*
 * Wraps a byte array and derives every other view from its bytes: ISO-8859-1 text, a double read
 * from the leading eight bytes, a non-zero test and hex for toString. asArray hands out the array
 * itself and asBuffer wraps it without copying, so writes through either change this value.
 */
package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/*
 * :: B y t e A r r a y V a l u e ::
 */
public final class ByteArrayValue extends AbstractValue<byte[]>
  {
    public ByteArrayValue(byte[] value)
      { super(value);
      }
    
    //=====================================================================================================
    @Override
    public String asString()
      { return StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(nativeValue)).toString();
      }

    @Override
    public String toString()
      { return ValueHelper.bytesToHexString(nativeValue,null,"0x",null);
      }

    @Override
    public long asLong()
      { return ValueHelper.bytesToLong(nativeValue,true);
      }
    
    /**
     * Pads with zeros or cuts to exactly eight bytes and reads them big-endian, so {0x3F, 0xF0}
     * becomes 0x3FF0000000000000, which is 1.0.
     */
    @Override
    public double asDouble()
      { return ByteBuffer.wrap(Arrays.copyOf(nativeValue,8)).getDouble();
      }
    
    @Override
    public byte[] asArray()
      { return nativeValue;
      }
    
    /**
     * True as soon as one byte is non-zero; an empty array gives false.
     */
    @Override
    public boolean asBoolean()
      { boolean result=false;
        for (byte b:nativeValue)
          if (b!=0)
            { result=true;
              break;
            }
        return result;
      }
    
    @Override
    public ByteBuffer asBuffer()
      { return ByteBuffer.wrap(nativeValue);
      }
    
    //=====================================================================================================
    @Override
    public int hashCode()
      { final int prime=31;
        int result=1;
        result=prime*result+Arrays.hashCode(nativeValue);
        return result;
      }

    @Override
    public boolean equals(Object obj)
      { if (this==obj) return true;
        if (obj==null) return false;
        L2RichValue<?> other=(L2RichValue<?>)obj;
        if (nativeValue==null)
          { if (other.getNativeValue()!=null) return false;
            return true;
          }
        return Arrays.equals(asArray(),other.asArray());
      }

    /**
     * Compares lexicographically over signed bytes, so {(byte)0x80} sorts before {0x01}, and a
     * shorter array that is a prefix of the other sorts first.
     */
    @Override
    public int compareTo(L2RichValue<?> o)
      { return Arrays.compare(nativeValue,o.asArray());
      }
    
    //=====================================================================================================
    public byte getByte(int num)
      { return nativeValue[num];
      }
    
    /**
     * from is inclusive and to is exclusive; a to past the end pads the copy with zeros.
     */
    public byte[] getBytes(int from, int to)
      { return Arrays.copyOfRange(nativeValue,from,to);
      }
  }
