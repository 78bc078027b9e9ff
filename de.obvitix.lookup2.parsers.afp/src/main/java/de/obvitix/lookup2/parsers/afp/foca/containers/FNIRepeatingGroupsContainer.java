/*
 * Parses the FNI repeating groups from index data that is split across several FNI segment
 * records. read gathers the IndexDataTpl value of each record in the FNIRecordsContainerTpl
 * container found under its grandparent. It chains those buffers into one data stream and lets the
 * inherited read parse the groups from position zero of that stream. A failed read is logged, and
 * the container is still marked loaded.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.fields.IndexDataTpl;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class FNIRepeatingGroupsContainer extends RichContainerContext {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	public FNIRepeatingGroupsContainer(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean readstateObjects, L2SubMonitor monitor) {
		try {
			List<ByteBuffer> buffers = new ArrayList<>();
			
			// The records container is looked up from the grandparent, so this container must sit
			// two levels below the element that owns an FNIRecordsContainerTpl child.
			RichContainer fnis = (RichContainer)((L2RichParentElement)getParent().getParent()).findDownTpl(FNIRecordsContainerTpl.class);
			List<L2Element> fniList = fnis.getChildren();
			// Buffers are collected in child order. For example, two segments with 100 and 40
			// bytes of index data give the groups one 140-byte run, so a group crossing the
			// segment boundary is read whole.
			for(int i = 0; i < fniList.size(); i++) {
				L2Element e = fniList.get(i);
				RichRecord fni = (RichRecord)e;
				RichField data = (RichField)fni.findDownTpl(IndexDataTpl.class);
				buffers.add(data.getValue().asBuffer());			
			}
			
			// Joins the index data of all FNI segments into one stream, positioned at the first segment's data
			L2DataStream idxStream = new DataStreamBroker(
											new ByteBufferDataStream(buffers.toArray(new ByteBuffer[0])), 
											parentChunk.getStream(), 
											((L2Element)((L2RichParentElement)fnis.getChildren().get(0)).getChildren().get(0)).getChunk().getStartByte() + from);																		
			// The broker's base position is the start byte of the first record's first child plus
			// from. The records container therefore needs at least one child, or get(0) throws.
			idxStream.open();
			L2Chunk idxChunk = Chunk.create(idxStream);
						
			// from is passed as 0 because the caller's offset is already part of the broker's
			// start position.
			return super.read(lazy, idxChunk, 0, readstateObjects, monitor);
			
		} catch (L2Exception e) {
			// The fatal log is keyed by the hash code of the MTrimmedWindow from the context and
			// by this element's id.
			LOGGER.fatal(
					getContextVariable(MTrimmedWindow.class).hashCode(), 
					getId(), this, 
					e.getLocalizedMessage(),
					e);
			// The state is set to LOADED even on failure, and this path returns true, while the
			// successful path returns the inherited result.
			setState(L2Element.State.LOADED);
		}
		
		return true;
	}
	
}
