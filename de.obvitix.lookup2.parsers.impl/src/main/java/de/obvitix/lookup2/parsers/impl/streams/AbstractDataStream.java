/*
 * Keeps the size bookkeeping shared by the stream classes. Subclasses record the total byte count
 * through setSize, and remaining, the progress figures and the byte-pattern search all derive from
 * it. The search reads each candidate window through getBytes, which subclasses provide, so it
 * works on whatever storage they use.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

public abstract class AbstractDataStream implements L2DataStream {

	/**
	 * Cap on the progress total, 2^29 = 536,870,912. Any larger stream reports this value, so
	 * progress figures stay within an int.
	 */
	private static final int MAX_NATIVE_MONITORING_SIZE = (int) Math.pow( 2, 29 );

	private long size;				//The total length of the stream in bytes
	private int monitoringTotal;

	@Override
	public long getSize() {
		return this.size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public long getStartByte() {
		return 0l;
	}

	@Override
	public long remaining( long position ) {
		return 	this.size > position ? this.size -position : 0;
	}

	@Override
	public int monitoringTotal() {
		// Zero marks a value not yet computed, so the result is cached after the first call, while
		// a stream of size 0 recomputes it on each call. Example: size 1,000 gives 1,000, and size
		// 2^30 gives 2^29.
		if ( this.monitoringTotal == 0 ) {
			if ( this.size < MAX_NATIVE_MONITORING_SIZE ) {
				this.monitoringTotal = ( int ) this.size;
			} else {
				this.monitoringTotal = MAX_NATIVE_MONITORING_SIZE;
			}
		}
		return this.monitoringTotal;
	}

	@Override
	public int monitoringShare( long position ) {
		// Scales a position onto the progress total. Example: with size 2^30 and total 2^29,
		// position 2^29 gives 2^28.
		return ( int ) ( (double) position / (double) this.size * monitoringTotal() );
	}

	long find( long from, byte[] searchPattern ) throws L2Exception {
		return find( from, searchPattern, this.size );
	}

	/**
	 * Slides a window one byte at a time from from, comparing the getBytes result with the
	 * pattern, and returns the first matching offset or -1. Each window must end by the smaller of
	 * to and the size. Example: with pattern length 4 and to 10, starts 0 through 6 are tried.
	 */
	long find( long from, byte[] searchPattern, long to ) throws L2Exception {
		boolean found = false;
		if ( searchPattern != null && searchPattern.length > 0 &&
				from >= 0 && from +searchPattern.length <= to ) {
			while ( !found ) {
				byte[] content = getBytes( from, searchPattern.length );
				if ( Arrays.equals( content, searchPattern ) ) {
					found = true;
				} else {
					from++;
					if ( from+searchPattern.length > Math.min( to, this.size ) ) {
						break;
					}
				}
			}
			return found ? from : -1;
		}
		return -1;
	}
}
