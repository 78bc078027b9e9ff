/*
 * Supplies parser settings for a content object whose bytes come from a data array found elsewhere
 * in the element tree. getObjectChunk climbs to the nearest MODataSelTpl selection, descends to
 * its MODataArray, and returns that array's decoded buffer as a new, already opened stream chunk.
 * getMediaType picks a media type from the format code that MOFormat stores in a context variable,
 * so the format field must have been read before this container is parsed.
 */
package de.obvitix.lookup2.parsers.afp.moca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.moca.fields.MODataArray;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOFormat;
import de.obvitix.lookup2.parsers.afp.moca.selections.MODataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;


import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MOContent extends RichObjectContainer {

	private static final CdoLogger LOGGER  = new CdoLogger("Parser (AFP MO:DCA)");

	public MOContent(L2ParentElement parentElement, RichObjectContainerTpl template) {
		super(parentElement, template);
	}

	protected ParserSettings getParserSettings() {

		return new MediaTypeParserSettings() {

			public L2Chunk getObjectChunk() {

				try {

					L2RichParentElement parent = (L2RichParentElement) getParent();
					RichSelection dataSel = (RichSelection) parent.findUpTpl(MODataSelTpl.class);

					MODataArray moData = dataSel.findDown(MODataArray.class);

					ByteBufferValue buffer = (ByteBufferValue) moData.getValue();

					// The decoded buffer becomes the stream content, and the array's own source
					// stream and start byte are passed to the broker with it.
					L2DataStream objectStream = new DataStreamBroker(new ByteBufferDataStream(buffer.getNativeValue()), moData.getChunk().getStream(), moData.getChunk().getStartByte());
					objectStream.open();

					return Chunk.create(objectStream);
				}
				catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				}

				// Reached only after an L2Exception has been logged, so the caller gets null
				// instead of a chunk.
				return null;
			}

			public String getMediaType() {

				String format = ((L2RichValue) getContextVariable(MOFormat.VARIABLE)).asString();

				// XMP@ and any unlisted code both map to application/rdf+xml; only AFPT selects
				// the tagging type.
				switch (format) {
					case "XMP@":
						return "application/rdf+xml";

					case "AFPT":
						return "application/vnd.afpc.tagging*";

					default:
						return "application/rdf+xml";
				}
			}
		};
	}
}
