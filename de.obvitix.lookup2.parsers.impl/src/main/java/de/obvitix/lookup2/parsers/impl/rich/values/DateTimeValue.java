/*
 * Wraps an OffsetDateTime and reduces it to whole epoch seconds for the numeric, byte, boolean and
 * buffer views, and for hashing, equality and ordering. Fractions of a second and the offset
 * therefore drop out: two instants in the same second compare equal, as does one instant written
 * with different offsets. The getters forward to the wrapped value, and every plus and minus
 * method builds a new DateTimeValue, leaving this one unchanged.
 */
package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalUnit;

/*
 * :: D a t e T i m e V a l u e ::
 */
public final class DateTimeValue extends AbstractValue<OffsetDateTime>
  {
    public DateTimeValue(OffsetDateTime value)
      { super(value);
      }
    
    //=====================================================================================================
    @Override
    public String asString()
      { return nativeValue.toString();
      }
    
    /**
     * Counts seconds from the epoch in UTC and drops any nanoseconds, so 10:00:00.9Z and
     * 12:00:00+02:00 on the same day give the same number.
     */
    @Override
    public long asLong()
      { return nativeValue.toEpochSecond();
      }
    
    @Override
    public double asDouble()
      { return nativeValue.toEpochSecond();
      }
    
    @Override
    public byte[] asArray()
      { return ValueHelper.longToBytes(nativeValue.toEpochSecond());
      }
    
    /**
     * False only for the epoch instant itself; any other second, earlier or later, is true.
     */
    @Override
    public boolean asBoolean()
      { return nativeValue.toEpochSecond()==0 ? Boolean.FALSE : Boolean.TRUE;
      }
    
    /**
     * Writes the epoch seconds as eight big-endian bytes and flips the buffer so it reads from
     * position 0 with limit 8.
     */
    @Override
    public ByteBuffer asBuffer()
      { ByteBuffer buffer=ByteBuffer.allocate(Long.BYTES);
        buffer.putLong(nativeValue.toEpochSecond());
        return buffer.flip();
      }
    
    //=====================================================================================================
    @Override
    public int hashCode()
      { final int prime=31;
        int result=1;
        // Hashes the epoch seconds, not the OffsetDateTime, matching equals, which also ignores
        // offset and nanoseconds.
        result=prime*result+((nativeValue==null) ? 0 : Long.hashCode(nativeValue.toEpochSecond()));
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
        // Any rich value with the same asLong counts as equal, so a LongValue holding the same
        // second count equals this value.
        if (asLong()==other.asLong()) return true;
        return false;
      }
    
    /**
     * Orders by epoch second, earlier first, against any value's long view.
     */
    @Override
    public int compareTo(L2RichValue<?> o)
      { return Long.compare(asLong(),o.asLong());
      }

    //=====================================================================================================
    int getDayOfMonth()
      { 
        return nativeValue.getDayOfMonth();
      }

    public DayOfWeek getDayOfWeek()
      { 
        return nativeValue.getDayOfWeek();
      }

    public int getDayOfYear()
      { 
        return nativeValue.getDayOfYear();
      }

    public int getHour()
      { 
        return nativeValue.getHour();
      }

    public int getMinute()
      { 
        return nativeValue.getMinute();
      }

    public Month getMonth()
      { 
        return nativeValue.getMonth();
      }

    public int getMonthValue()
      { 
        return nativeValue.getMonthValue();
      }

    public int getNano()
      { 
        return nativeValue.getNano();
      }

    public ZoneOffset getOffset()
      { 
        return nativeValue.getOffset();
      }

    public int getSecond()
      { 
        return nativeValue.getSecond();
      }

    public int getYear()
      { 
        return nativeValue.getYear();
      }

    /**
     * Returns the offset, the same as getOffset; no region-based zone is kept.
     */
    public ZoneOffset getZone()
      { 
        return nativeValue.getOffset();
      }

    /**
     * Returns a new value; a unit OffsetDateTime does not support makes the call throw.
     */
    public DateTimeValue minus(long amountToSubtract, TemporalUnit unit)
      { 
        return new DateTimeValue(nativeValue.minus(amountToSubtract, unit));
      }

    public DateTimeValue minus(TemporalAmount amountToSubtract)
      { 
        return new DateTimeValue(nativeValue.minus(amountToSubtract));
      }

    public DateTimeValue minusDays(long days)
      { 
        return new DateTimeValue(nativeValue.minusDays(days));
      }

    public DateTimeValue minusHours(long hours)
      { 
        return new DateTimeValue(nativeValue.minusHours(hours));
      }

    public DateTimeValue minusMinutes(long minutes)
      { 
        return new DateTimeValue(nativeValue.minusMinutes(minutes));
      }

    /**
     * Month and year arithmetic clamps the day to the target month's length, so day 31 moved by
     * one month into a 30-day month gives day 30; plusMonths and the year methods behave the same.
     */
    public DateTimeValue minusMonths(long months)
      { 
        return new DateTimeValue(nativeValue.minusMonths(months));
      }

    public DateTimeValue minusNanos(long nanos)
      { 
        return new DateTimeValue(nativeValue.minusNanos(nanos));
      }

    public DateTimeValue minusSeconds(long seconds)
      { 
        return new DateTimeValue(nativeValue.minusSeconds(seconds));
      }

    public DateTimeValue minusWeeks(long weeks)
      { 
        return new DateTimeValue(nativeValue.minusWeeks(weeks));
      }

    public DateTimeValue minusYears(long years)
      {
        return new DateTimeValue(nativeValue.minusYears(years));
      }

    public DateTimeValue plus(long amountToAdd, TemporalUnit unit)
      { 
        return new DateTimeValue(nativeValue.plus(amountToAdd, unit));
      }

    public DateTimeValue plus(TemporalAmount amountToAdd)
      { 
        return new DateTimeValue(nativeValue.plus(amountToAdd));
      }

    public DateTimeValue plusDays(long days)
      { 
        return new DateTimeValue(nativeValue.plusDays(days));
      }

    public DateTimeValue plusHours(long hours)
      { 
        return new DateTimeValue(nativeValue.plusHours(hours));
      }

    public DateTimeValue plusMinutes(long minutes)
      { 
        return new DateTimeValue(nativeValue.plusMinutes(minutes));
      }

    public DateTimeValue plusMonths(long months)
      { 
        return new DateTimeValue(nativeValue.plusMonths(months));
      }

    /**
     * Adds to the time of day, carrying into seconds and days as needed; 1,500,000,000 nanos moves
     * the value forward 1.5 seconds.
     */
    public DateTimeValue plusNanos(long nanos)
      { 
        return new DateTimeValue(nativeValue.plusNanos(nanos));
      }

    public DateTimeValue plusSeconds(long seconds)
      { 
        return new DateTimeValue(nativeValue.plusSeconds(seconds));
      }

    public DateTimeValue plusWeeks(long weeks)
      { 
        return new DateTimeValue(nativeValue.plusWeeks(weeks));
      }

    public DateTimeValue plusYears(long years)
      { 
        return new DateTimeValue(nativeValue.plusYears(years));
      }

    /**
     * Drops the offset and keeps the local date as written, with no conversion to another offset.
     */
    public LocalDate toLocalDate()
      { 
        return nativeValue.toLocalDate();
      }

    public LocalDateTime toLocalDateTime()
      { 
        return nativeValue.toLocalDateTime();
      }

    public LocalTime toLocalTime()
      { 
        return nativeValue.toLocalTime();
      }
  }
