/*
 * Reads and writes a timestamp with a UTC offset as a packed byte record: a two-byte year, then
 * one byte each for month, day, hour, minute and second, then an offset direction byte and, when
 * that byte is nonzero, the offset hours and minutes. toValue builds an OffsetDateTime wrapped in
 * a DateTimeValue. toBuffer always writes ten bytes and fills the last three with zeros for a zero
 * offset.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DateTimeValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public class UniversalDateAndTimestamp implements L2RichDataType<DateTimeValue> {

  public static final UniversalDateAndTimestamp INSTANCE = new UniversalDateAndTimestamp();

  @Override
  public DateTimeValue toValue(ByteBuffer buffer, L2Context context) throws L2Exception {

    int year;
    int month;
    int dayOfMonth;
    int hour;
    int minute;
    int second;

    int tzRelation;
    int tzDiffHours = 0;
    int tzDiffMins = 0;

    // getShort takes two bytes in the buffer's byte order, while toBuffer writes the high byte
    // first.
    year = buffer.getShort();
    month = buffer.get();
    dayOfMonth = buffer.get();
    hour = buffer.get();
    minute = buffer.get();
    second = buffer.get();

    // 1 = ahead of UTC, 2 = behind UTC
    tzRelation = buffer.get();
    // When the direction byte is 0, the two offset bytes are not read, so only eight bytes are
    // consumed and the offset stays zero.
    if (tzRelation > 0) {
      tzDiffHours = buffer.get();
      tzDiffMins = buffer.get();
      if (tzRelation == 2) {
        tzDiffHours = -tzDiffHours;
        tzDiffMins = -tzDiffMins;
      }
    }

    LocalDateTime localDateTime = LocalDateTime.of(year, month, dayOfMonth, hour, minute, second);
    // Both parts were negated together so that they share a sign, as ofHoursMinutes requires.
    // Out-of-range fields make this call or LocalDateTime.of throw DateTimeException.
    ZoneOffset zoneOffset = ZoneOffset.ofHoursMinutes(tzDiffHours, tzDiffMins);

    return new DateTimeValue(OffsetDateTime.of(localDateTime, zoneOffset));
  }

  public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) throws L2Exception {

    byte[] array = new byte[10];

    if (!(value.getNativeValue() instanceof OffsetDateTime)) {
      // Any native value other than an OffsetDateTime is refused with an L2Exception before any
      // byte is written.
      throw new L2Exception(Messages.getString("VALUE_OF_UNEXPECTED_FORMAT"));
    }

    OffsetDateTime odt = (OffsetDateTime) value.getNativeValue();

    array[0] = (byte) (odt.getYear() >> 8);
    array[1] = (byte) (odt.getYear() & 0xff);
    array[2] = (byte) odt.getMonthValue();
    array[3] = (byte) odt.getDayOfMonth();

    array[4] = (byte) odt.getHour();
    array[5] = (byte) odt.getMinute();
    array[6] = (byte) odt.getSecond();

    ZoneOffset zo = odt.getOffset();
    int zos = zo.getTotalSeconds();

    if (zos == 0) {
      array[7] = 0;
      array[8] = 0;
      array[9] = 0;
    } else {
      array[7] = (zos > 0) ? ((byte) 1) : ((byte) 2);
      array[8] = (byte) (Math.abs(zos) / 3600);
      // Example: an offset of -05:30 is -19800 seconds, which gives direction 2, hours 19800/3600
      // = 5 and minutes (19800 - 18000)/60 = 30. Integer division drops any leftover seconds.
      array[9] = (byte) ((Math.abs(zos) - array[8] * 3600) / 60);
    }

    return ByteBuffer.wrap(array);
  }

  @Override
  public DateTimeValue emptyValue() {
    // Each call yields the current time, so two empty values differ.
    return new DateTimeValue(OffsetDateTime.now());
  }
}
