/*
 * Reads font patterns that are spread over several structured-field records by joining their
 * pattern data into one stream. read finds the sibling structured-fields container and collects
 * each record's PatDataTpl value as a ByteBuffer. It wraps those buffers in a
 * ByteBufferDataStream, joins it to the original chunk's stream through a DataStreamBroker, and
 * lets the inherited read parse the combined chunk. An L2Exception is logged as fatal and leaves
 * the element in the LOADED state.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatDataTpl;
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

public class FNGFontPatternContainer extends RichContainerContext {
	private final static CdoLogger LOGGER=new CdoLogger("Parser (AFP MO:DCA)");

	public FNGFontPatternContainer(L2ParentElement parent,
			RichContainerTpl template) {
		super(parent, template);
	}
	
	@Override
	public boolean read(boolean useTemplates, L2Chunk chunk, long bias,
			boolean recursive, L2SubMonitor subMonitor) {		
		try {
			List<ByteBuffer> buffers = new ArrayList<>();
			
			// The lookup goes through the grandparent because the records container sits beside
			// this container's parent, the Font Data content, under the same font-patterns record.
			RichContainer fngs=(RichContainer) ((L2RichParentElement)getParent().getParent()).findDownTpl(FNGRecordsContainerTpl.class);
			
			List<L2Element> childs=fngs.getChildren();
			// Every child is cast to RichRecord and must carry a PatDataTpl field. Buffers are
			// added in child order, so the joined data follows the record order.
			for (int i=0;i<childs.size();i++){
				L2Element element=childs.get(i);
				
				RichRecord fng=(RichRecord)  element;
				RichField data=(RichField) fng.findDownTpl(PatDataTpl.class);
				buffers.add(data.getValue().asBuffer());
			}
			
			// The broker's offset ties positions in the joined buffers back to the original
			// stream. It starts at the first byte of the first record's first child, shifted by
			// bias. For example, a first child at byte 100 with bias 8 gives an offset of 108.
			L2DataStream patStream=new DataStreamBroker(new ByteBufferDataStream(buffers.toArray(new ByteBuffer[0])), 
					chunk.getStream(), ((L2Element) ((L2RichParentElement) fngs.getChildren().get(0)).getChildren().get(0)).getChunk().getStartByte()+bias);
			
			// The stream is opened before it is wrapped in a chunk. The chunk is then read with
			// bias 0 because the original bias has already been folded into the broker's offset.
			patStream.open();
			
			L2Chunk patChunk=Chunk.create(patStream);
			
			return super.read(useTemplates, patChunk, 0, recursive, subMonitor);
		} catch (L2Exception e) {
			// The log entry is keyed by the hash of the window taken from the context. After
			// LOADED is set, control falls through to return true, so a failed read still returns
			// true.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                    e.getLocalizedMessage(), e);
            setState(State.LOADED);
		}		
		return true;
	}
}
