/*
 * Wraps a Boolean so it can be read as text, number, bytes or buffer, with true mapped to 1 and
 * false to 0 in every numeric and byte view. Equality and ordering go through the other value's
 * boolean view.
 */
package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;

/*
 * :: B o o l e a n V a l u e ::
 */
public final class BooleanValue extends AbstractValue<Boolean>
  {
    public BooleanValue(Boolean value)
      { super(value);
      }
    
    //=====================================================================================================
    @Override
    public String asString()
      { return String.valueOf(nativeValue).toLowerCase();
      }
    
    /**
     * Unboxing means a null wrapped value throws here, as in the other numeric, byte and boolean
     * views, while asString yields "null".
     */
    @Override
    public long asLong()
      { return nativeValue ? 1 : 0;
      }
    
    @Override
    public double asDouble()
      { return nativeValue ? 1 : 0;
      }
    
    @Override
    public byte[] asArray()
      { return new byte[] {(byte) (nativeValue ? 1 : 0)};
      }
    
    @Override
    public boolean asBoolean()
      { return nativeValue;
      }
    
    @Override
    public ByteBuffer asBuffer()
      { return ByteBuffer.wrap(asArray());
      }
    
    //=====================================================================================================
    @Override
    public int hashCode()
      { final int prime=31;
        int result=1;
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
        // Any rich value counts as equal when its boolean view matches, so a LongValue of 5 equals
        // a BooleanValue of true.
        if (asBoolean()==other.asBoolean()) return true;
        return false;
      }

    /**
     * Orders false before true, using the other value's boolean view.
     */
    @Override
    public int compareTo(L2RichValue<?> o)
      { return Boolean.compare(asBoolean(),o.asBoolean());
      }
  }
