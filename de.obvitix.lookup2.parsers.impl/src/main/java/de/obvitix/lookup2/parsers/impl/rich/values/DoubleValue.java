/*
 * Wraps a Double and offers views and arithmetic on it; each arithmetic method returns a new
 * DoubleValue and leaves this one unchanged. Results are built with the one-argument constructor,
 * so they carry signed as false whatever this value's flag is. Arguments given as rich values are
 * read through their double view, and equality and ordering likewise use the other value's
 * asDouble.
 */
package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.text.NumberFormat;

/*
 * :: D o u b l e V a l u e ::
 */
public final class DoubleValue extends AbstractValue<Double>
  {
    /**
     * Set only by the two-argument constructor or setSigned; within this class only isSigned reads
     * it.
     */
    private boolean signed;
    
    //=====================================================================================================
    public DoubleValue(Double value)
      { super(value);
      }

    public DoubleValue(Double value, boolean signed)
      { super(value);
        this.signed=signed;
      }

    //=====================================================================================================
    @Override
    public String asString()
      { NumberFormat nf=NumberFormat.getNumberInstance();
        // Forces at least one fraction digit, so 3 prints as 3.0; the default-locale number format
        // also groups thousands and keeps at most three fraction digits, so 1234.5678 prints as
        // 1,234.568 in an English locale.
        nf.setMinimumFractionDigits(1);
        return nf.format(nativeValue);
      }
    
    /**
     * Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; NaN gives 0.
     */
    @Override
    public long asLong()
      { return nativeValue.longValue();
      }
    
    @Override
    public double asDouble()
      { return nativeValue;
      }
    
    /**
     * Eight big-endian bytes of the IEEE 754 bit pattern, so 1.0 becomes 3F F0 00 00 00 00 00 00.
     */
    @Override
    public byte[] asArray()
      { return ByteBuffer.allocate(Double.BYTES).putDouble(nativeValue).array();
      }
    
    /**
     * NaN counts as true since it is not equal to 0, while both 0.0 and -0.0 are false.
     */
    @Override
    public boolean asBoolean()
      { if (nativeValue!=0) return Boolean.TRUE;
        return Boolean.FALSE;
      }
    
    @Override
    public ByteBuffer asBuffer()
      { ByteBuffer buffer=ByteBuffer.allocate(Double.BYTES);
        buffer.putDouble(nativeValue);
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
        // Compares with ==, so 0.0 equals -0.0 here.
        if (asDouble()==other.asDouble()) return true;
        return false;
      }
    
    /**
     * Double.compare puts -0.0 before 0.0 and NaN after positive infinity.
     */
    @Override
    public int compareTo(L2RichValue<?> o)
      { return Double.compare(asDouble(),o.asDouble());
      }

    //=====================================================================================================
    public boolean isSigned()
      { return signed;
      }

    public void setSigned(boolean signed)
      { this.signed=signed;
      }

    boolean isInfinite()
      { return nativeValue.isInfinite();
      }
    
    public boolean isNaN()
      { return nativeValue.isNaN();
      }

    //=====================================================================================================
    public DoubleValue add(int value)
      { return new DoubleValue(nativeValue+value);
      }

    public DoubleValue add(long value)
      { return new DoubleValue(nativeValue+value);
      }

    public DoubleValue add(double value)
      { return new DoubleValue(nativeValue+value);
      }
    
    public DoubleValue add(L2RichValue<?> value)
      { return add(value.asDouble());
      }

    public DoubleValue subtract(int value)
      { return new DoubleValue(nativeValue-value);
      }

    public DoubleValue subtract(long value)
      { return new DoubleValue(nativeValue-value);
      }

    public DoubleValue subtract(double value)
      { return new DoubleValue(nativeValue-value);
      }
    
    public DoubleValue subtract(L2RichValue<?> value)
      { return subtract(value.asDouble());
      }

    public DoubleValue multiply(int value)
      { return new DoubleValue(nativeValue*value);
      }

    public DoubleValue multiply(long value)
      { return new DoubleValue(nativeValue*value);
      }

    public DoubleValue multiply(double value)
      { return new DoubleValue(nativeValue*value);
      }
    
    public DoubleValue multiply(L2RichValue<?> value)
      { return multiply(value.asDouble());
      }

    /**
     * Division by zero follows double rules and yields an infinity or NaN instead of throwing.
     */
    public DoubleValue divide(int value)
      { return new DoubleValue(nativeValue/value);
      }

    public DoubleValue divide(long value)
      { return new DoubleValue(nativeValue/value);
      }

    public DoubleValue divide(double value)
      { return new DoubleValue(nativeValue/value);
      }
    
    public DoubleValue divide(L2RichValue<?> value)
      { return divide(value.asDouble());
      }

    /**
     * Math.round rounds halves up, so 2.5 gives 3.0 and -2.5 gives -2.0.
     */
    public DoubleValue round()
      { return new DoubleValue((double) Math.round(nativeValue));
      }

    public DoubleValue floor()
      { return new DoubleValue(Math.floor(nativeValue));
      }

    public DoubleValue ceil()
      { return new DoubleValue(Math.ceil(nativeValue));
      }

    public DoubleValue abs()
      { return new DoubleValue(Math.abs(nativeValue));
      }

    /**
     * Returns -1.0, 0.0 or 1.0, keeping the sign of zero and passing NaN through.
     */
    public double signum()
      { return Math.signum(nativeValue);
      }
  }
