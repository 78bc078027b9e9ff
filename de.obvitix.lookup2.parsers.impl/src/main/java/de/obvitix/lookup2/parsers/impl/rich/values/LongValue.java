/*
 * Wraps a Long and offers views, arithmetic, shifts and bit operations; all of them except abs
 * return a new LongValue. Arguments given as rich values are converted through their long view
 * first, so adding a DoubleValue of 2.9 adds 2. Equality and ordering compare against any rich
 * value's asLong.
 */
package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.text.NumberFormat;

/*
 * :: L o n g V a l u e ::
 */
public final class LongValue extends AbstractValue<Long>
  {
    public LongValue(Long value)
      { super(value);
      }
    
    //=====================================================================================================
    @Override
    public String asString()
      { return NumberFormat.getIntegerInstance().format(nativeValue);
      } 
    
    @Override
    public long asLong()
      { return nativeValue;
      }
    
    @Override
    public double asDouble()
      { return nativeValue.doubleValue();
      }
    
    @Override
    public byte[] asArray()
      { return ValueHelper.longToBytes(nativeValue);
      }
    
    @Override
    public boolean asBoolean()
      { if (nativeValue!=0) return true;
        return false;
      }
    
    @Override
    public ByteBuffer asBuffer()
      { ByteBuffer buffer=ByteBuffer.allocate(Long.BYTES);
        buffer.putLong(nativeValue);
        // Flipping sets the limit to 8 and the position to 0 so the caller reads back the long
        // just written.
        return buffer.flip();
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
        // Any value with an equal long view matches, so a DoubleValue of 5.7 equals a LongValue of
        // 5.
        if (asLong()==other.asLong()) return true;
        return false;
      }
    
    @Override
    public int compareTo(L2RichValue<?> o)
      { return Long.compare(asLong(),o.asLong());
      }

    //=====================================================================================================
    public LongValue abs()
      { // modifies this instance in place
        // Long.MIN_VALUE has no positive counterpart and stays unchanged.
        nativeValue=Math.abs(nativeValue);
        return this;
      }
    
    public long signum()
      { return Long.signum(nativeValue);
      }
    
    //=====================================================================================================
    public LongValue add(int value)
      { return new LongValue(nativeValue+value);
      }

    /**
     * Overflow wraps silently, so Long.MAX_VALUE plus 1 gives Long.MIN_VALUE; subtract and
     * multiply wrap the same way.
     */
    public LongValue add(long value)
      { return new LongValue(nativeValue+value);
      }
    
    public LongValue add(L2RichValue<?> value)
      { return add(value.asLong());
      }

    public LongValue subtract(int value)
      { return new LongValue(nativeValue-value);
      }

    public LongValue subtract(long value)
      { Long l=nativeValue-value;
        return new LongValue(l);
      }

    public LongValue subtract(L2RichValue<?> value)
      { return subtract(value.asLong());
      }
    
    public LongValue multiply(int value)
      { return new LongValue(nativeValue*value);
      }
    
    public LongValue multiply(long value)
      { return new LongValue(nativeValue*value);
      }
    
    public LongValue multiply(L2RichValue<?> value)
      { return multiply(value.asLong());
      }
    
    public LongValue divide(int value)
      { return new LongValue(nativeValue/value);
      }

    /**
     * Integer division truncates toward zero, so -7 divided by 2 gives -3, and a zero divisor
     * throws ArithmeticException.
     */
    public LongValue divide(long value)
      { return new LongValue(nativeValue/value);
      }
    
    public LongValue divide(L2RichValue<?> value)
      { return divide(value.asLong());
      }

    /**
     * Only the low six bits of the shift count are used, so shifting by 64 leaves the value as is
     * and 65 acts like 1.
     */
    public LongValue shiftLeft(int bits)
      { return new LongValue(nativeValue<<bits);
      }

    /**
     * The arithmetic shift copies the sign bit, so -8 shifted by 1 gives -4.
     */
    public LongValue shiftRight(int bits)
      { return new LongValue(nativeValue>>bits);
      }

    //=====================================================================================================
    public LongValue binaryAnd(byte value)
      { return new LongValue(nativeValue&value&255L);
      }

    /**
     * The int is widened with its sign and the mask keeps only its low 32 bits, so -1 acts as
     * 0xFFFFFFFF and the result never has any of the upper 32 bits set.
     */
    public LongValue binaryAnd(int value)
      { return new LongValue(nativeValue&value&0xFFFFFFFFL);
      }

    public LongValue binaryAnd(long value)
      { return new LongValue(nativeValue&value);
      }
    
    public LongValue binaryAnd(L2RichValue<?> value)
      { return binaryAnd(value.asLong());
      }

    /**
     * & binds tighter than |, so the byte is masked to 0..255 before the OR; a byte of -1 ORs in
     * 0xFF and does not set every bit.
     */
    public LongValue binaryOr(byte value)
      { return new LongValue(nativeValue|value&255L);
      }

    public LongValue binaryOr(int value)
      { return new LongValue(nativeValue|value&0xFFFFFFFFL);
      }

    public LongValue binaryOr(long value)
      { return new LongValue(nativeValue|value);
      }
    
    public LongValue binaryOr(L2RichValue<?> value)
      { return binaryOr(value.asLong());
      }
    
    public LongValue binaryXOr(byte value)
      { return new LongValue(nativeValue^value&255L);
      }

    /**
     * As in the OR forms, masking comes first, so an int of -1 flips only the low 32 bits.
     */
    public LongValue binaryXOr(int value)
      { return new LongValue(nativeValue^value&0xFFFFFFFFL);
      }

    public LongValue binaryXOr(long value)
      { return new LongValue(nativeValue^value);
      }
    
    public LongValue binaryXOr(L2RichValue<?> value)
      { return binaryXOr(value.asLong());
      }
  }
