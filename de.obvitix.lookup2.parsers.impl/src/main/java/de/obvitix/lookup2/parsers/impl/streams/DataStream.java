/*
 * Base stream with a settable size and a fixed start at byte 0. Progress is reported against an
 * int total capped at 512 MiB. The find methods scan forward byte by byte, reading windows through
 * getBytes.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

public abstract class DataStream implements L2DataStream
{
	private static final int			MAX_NATIVE_MONITORING_SIZE	= 512 * 1024 * 1024;

	private long									size;

	private int										monitoringTotal;

	@Override
	public long getSize()
	{
		return size;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	@Override
	public long getStartByte()
	{
		return 0;
	}

	@Override
	public long remaining(long position)
	{
		return size > position ? size - position : 0;
	}

	@Override
	public int monitoringTotal()
	{
		// Zero means not yet computed, so an empty stream recomputes on every call.
		if (monitoringTotal == 0)
		{
			if (size < MAX_NATIVE_MONITORING_SIZE)
			{
				monitoringTotal = (int) size;
			}
			else
			{
				monitoringTotal = MAX_NATIVE_MONITORING_SIZE;
			}
		}

		return monitoringTotal;
	}

	@Override
	public int monitoringShare(long position)
	{
		// Scales position to the total: in a 1 GiB stream with total 512 MiB, position 256 MiB
		// gives 128 MiB.
		return (int) ((double) position / size * monitoringTotal());
	}

	long find(long from, byte[] search) throws L2Exception
	{
		return find(from, search, size);
	}

	/**
	 * Returns the first offset at or after from where search matches, or -1 for a null or empty
	 * pattern, a negative start, or a pattern that cannot fit before to; the scan stops at the
	 * smaller of to and size.
	 */
	long find(long from, byte[] search, long to) throws L2Exception
	{
		if (search != null && (search.length > 0) && (from >= 0) && from + search.length <= to)
		{
			boolean found = false;
			while (!found)
			{
				if (Arrays.equals(getBytes(from, search.length), search))
				{
					found = true;
				}
				else
				{
					from = from + 1;
					if (from + search.length > Math.min(to, size))
					{
						break;
					}
				}
			}
			return found ? from : -1;
		}
		else
			return -1;
	}
}
