/*
 * Wraps a ByteBuffer and reads only its remaining bytes, between position and limit; the numeric
 * views give the count of those bytes, not their content. Text and equality work on copies taken
 * through a duplicate, so neither moves the wrapped buffer's position.
 */
package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*
 * :: B y t e B u f f e r V a l u e ::
 */
public final class ByteBufferValue extends AbstractValue<ByteBuffer>
  {
    public ByteBufferValue(ByteBuffer value)
      { super(value);
      }
    
    //=====================================================================================================
    @Override
    public String asString()
      { return ValueHelper.bytesToHexString(asArray(),null,null,null);
      }
    
    /**
     * A buffer at position 2 with limit 10 gives 8.
     */
    @Override
    public long asLong()
      { return nativeValue.remaining();
      }
    
    @Override
    public double asDouble()
      { return nativeValue.remaining();
      }
    
    @Override
    public byte[] asArray()
      { // copy the remaining bytes without moving the buffer's position
        byte[] array=new byte[nativeValue.remaining()];
        nativeValue.duplicate().get(array);
        return array;
      }
    
    @Override
    public boolean asBoolean()
      { return nativeValue.hasRemaining();
      }
    
    /**
     * The duplicate shares the bytes but has its own position and limit, so callers can read it
     * without disturbing this value.
     */
    @Override
    public ByteBuffer asBuffer()
      { return nativeValue.duplicate();
      }
    
    //=====================================================================================================
    @Override
    public int hashCode()
      { final int prime=31;
        int result=1;
        // ByteBuffer hashes its remaining bytes, so the hash changes if the wrapped buffer's
        // position or content changes.
        result=prime*result+((nativeValue==null) ? 0 : nativeValue.hashCode());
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
    
    @Override
    public int compareTo(L2RichValue<?> o)
      { if (!(o instanceof ByteBufferValue other)) return -1;
        return getNativeValue().compareTo(other.getNativeValue());
      }
  }
