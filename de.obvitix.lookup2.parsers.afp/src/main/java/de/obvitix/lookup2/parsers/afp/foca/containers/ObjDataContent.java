/*
 * Builds the parser input for the font binary data container. The parser settings it returns
 * supply an object chunk whose bytes do not come from the enclosing stream. Instead, the code
 * climbs from this container's parent to the nearest FNGFontPatternRepeatingGroup, descends from
 * there to its ObjData field, and wraps that field's byte buffer in a stream of its own. On a
 * library error it logs fatally and yields no chunk.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjData;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;


import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Container for {@link ObjData} field. 
 *
 */
public class ObjDataContent extends RichObjectContainer {

	/**
	 * A single logger shared by every instance, under the parser's category label.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

	public ObjDataContent(final L2ParentElement parentElement, final RichObjectContainerTpl template) {
		super(parentElement, template);
	}
	
	
	@Override
	protected ParserSettings getParserSettings() {
		return new RichObjectContainer.ParserSettings() {
			
			// A new stream is built on each call, from the ObjData value as it stands at that
			// moment.
			@Override
			public L2Chunk getObjectChunk() {
				
				try {
					
					// The lookup relies on an ObjData field existing inside the same font pattern
					// repeating group, and on that group being a RichContainer.
					final RichContainer fprg = (RichContainer) ObjDataContent.this.getParent().findUp(FNGFontPatternRepeatingGroup.class);
					final ObjData objData = fprg.findDown(ObjData.class);
					final ByteBufferValue buffer = (ByteBufferValue) objData.getValue();
					
					/*
					 * Finally we need a data stream for the font buffer.
					 */				
					final L2DataStream objectStream = new DataStreamBroker(new ByteBufferDataStream(buffer.getNativeValue()), objData.getChunk().getStream(), objData.getChunk().getStartByte());					
					// The stream is opened before it is wrapped, so the returned chunk is ready to
					// read.
					objectStream.open();					
					return Chunk.create(objectStream);
					
				} catch (final L2Exception e) {
					// The hash code of the MTrimmedWindow context variable and this element's id
					// give the log entry its context.
					ObjDataContent.LOGGER.fatal(ObjDataContent.this.getContextVariable(MTrimmedWindow.class).hashCode(), ObjDataContent.this.getId(), this, e.getLocalizedMessage(), e);
				}
				// Reached only after an L2Exception, so callers must handle a null chunk.
				return null;
				
			}
		};
	}
	

}
