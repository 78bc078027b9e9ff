package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

/*
 * :: A b s t r a c t V a l u e ::
 */
abstract class AbstractValue<T> implements L2RichValue<T>
  {
    /**
     * Subclasses read this field directly, and LongValue.abs replaces it in place.
     */
    T nativeValue;
    
    public AbstractValue(T nativeValue)
      { this.nativeValue=nativeValue;
      }
    
    //=====================================================================================================
    @Override
    public T getNativeValue()
      { return nativeValue;
      }

    /**
     * Subclasses that override only asString print the same text here; ByteArrayValue overrides
     * both.
     */
    @Override public String toString()
      { return asString();
      }
  }
