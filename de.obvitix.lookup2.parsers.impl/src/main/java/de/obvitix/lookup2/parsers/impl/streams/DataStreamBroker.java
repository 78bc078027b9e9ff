/*
 * Presents a child stream as if it sat at parentPosition inside a parent stream. Offsets passed to
 * reads and remaining are shifted down by parentPosition before the child sees them, while the
 * reported size and start byte are shifted up. Opening, closing and the name come from the child,
 * and the progress total comes from the parent, so progress is measured on the parent's scale.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class DataStreamBroker implements L2DataStream {
	
	private final L2DataStream child;
	private final L2DataStream parent;
	private final long parentPosition;
	
	public DataStreamBroker( final L2DataStream child, final L2DataStream parent, final long parentPosition ) {
		this.child = child;
		this.parent = parent;
		this.parentPosition = parentPosition;
	}
	
	public L2DataStream getChild() {
		return this.child;
	}

	public L2DataStream getParent() {
		return this.parent;
	}
	
	public long getParentPosition() {
		return this.parentPosition;
	}
	
	@Override
	public String getName() {
		return this.child.getName();
	}

	@Override
	public byte[] getBytes( long start, int length ) throws L2Exception {
		// Example: with parentPosition 1,000, start 1,024 reads child offset 24, and a start below
		// 1,000 passes a negative offset to the child.
		return this.child.getBytes( start -this.parentPosition, length );
	}

	@Override
	public ByteBuffer getBuffer( long start, int length ) throws L2Exception {
		return this.child.getBuffer( start -this.parentPosition, length );
	}

	@Override
	public long getSize() {
		// The end offset in parent coordinates. Example: a 500-byte child at 1,000 reports 1,500.
		return this.child.getSize() +this.parentPosition;
	}

	@Override
	public long getStartByte() {
		return this.parentPosition;
	}

	@Override
	public boolean open() throws L2Exception {
		return this.child.open();
	}

	@Override
	public void close() throws L2Exception {
		this.child.close();
	}

	@Override
	public boolean isOpen() {
		return this.child.isOpen();
	}
	
	@Override
	public long remaining( long position ) {
		return this.child.remaining( position -this.parentPosition );
	}

	@Override
	public int monitoringTotal() {
		return this.parent.monitoringTotal();
	}
	
	@Override
	public int monitoringShare( long position ) {
		// Divides the parent-coordinate position by that end offset and scales by the parent's
		// total. Example: position 750, size 1,500 and total 1,000 give 500.
		return (int) ( (double) position / (double) getSize() * monitoringTotal() );
	}
}
