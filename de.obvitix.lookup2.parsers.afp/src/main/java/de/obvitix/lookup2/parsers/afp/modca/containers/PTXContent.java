package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.AFPParserPtocaConfig;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.PTOCADatTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.PtocaParser;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * PTX Content
 */
public class PTXContent extends RichObjectContainer implements L2NoSerializationMarker {

	/** The <em>logger</em>. */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	/** The <em>PTOCA parser configuration</em>. */
	private static final L2ParserConfig PTOCA_PARSER_CONFIG = new AFPParserPtocaConfig();

	/**
	 * Constructor for {@link PTXContent}.
	 *
	 * @param parent the parent for this parser element
	 * @param parserElementTemplate the parser element template
	 */
	public PTXContent(L2ParentElement parent, RichObjectContainerTpl parserElementTemplate) {
		super(parent, parserElementTemplate);
	}

	/**
	 * Returns the parser settings for this element. 
	 *
	 * @return the parser settings for this element
	 */
	protected ParserSettings getParserSettings() {
		return new FactoryConfigParserSettings() {
			/**
			 * Returns the object data chunk (PTOCA data stream).
			 *
			 * @return the object data chunk
			 */
			public L2Chunk getObjectChunk() {
				// The PTOCA data from all PTX records is joined into one stream, in child order,
				// so that control sequences split across records can be parsed as a single
				// sequence.
				try {
					List<ByteBuffer> buffers = new ArrayList<>();
					// The records container is searched from the grandparent, while update()
					// searches from the parent.
					PTXRecordsContainer ptxe = PTXContent.this.getParent().getParent().findDown(PTXRecordsContainer.class);
					for (L2Element element : ptxe.getChildren()) {
						RichRecord ptx = (RichRecord)element;
						RichField data = (RichField) ptx.findDownTpl(PTOCADatTpl.class);
						buffers.add(data.getValue().asBuffer());
					}
					// The broker ties the joined buffers to the stream and start byte of the first
					// PTX record's first child, so that parsed positions can be mapped back to the
					// file. This needs at least one PTX record that has at least one child.
					L2DataStream ptocaStream = new DataStreamBroker(new ByteBufferDataStream(buffers.toArray(new ByteBuffer[0])),
							ptxe.getChildren().get(0).getChunk().getStream(),
                            ((L2RichParentElement<?>)ptxe.getChildren().get(0)).getChildren().get(0).getChunk().getStartByte());
					ptocaStream.open();
					return Chunk.create(ptocaStream);
				} catch (L2Exception e) {
					// On failure the error is logged with the window hash and this element's id,
					// and null is returned instead of a chunk.
					LOGGER.fatal(PTXContent.this.getContextVariable(MTrimmedWindow.class).hashCode(), PTXContent.this.getId(), this, e.getLocalizedMessage(), e);
					return null;
				}
			}
			/**
			 * Returns the parser factory.
			 *
			 * @return the parser factory
			 */
			public L2ParserFactory getFactory() {
				return PTXContent.this.getContextVariable(L2ParserFactory.class);
			}

			/**
			 * Returns the parser configuration.
			 *
			 * @return the parser configuration
			 */
			public L2ParserConfig getConfig() {
				// One static PTOCA configuration is shared by all instances.
				return PTOCA_PARSER_CONFIG;
			}
		};
	}

	/**
	 * Updates this element and its children (as element to manage their creators).
	 *
	 * @param type the type of the update
	 */
	public boolean update(L2EditingDomain.EVENT_TYPE type) {
		// Rewritten structured fields are split so that none is longer than the configured
		// maximum.
		final AFPParserFactory afpFactory = (AFPParserFactory) getContextVariable(L2ParserFactory.class);
		final int maxSFLength = afpFactory.getAfpMaxSFLengthOnWrite();

		PTXRecordsContainer ptxe = getParent().findDown(PTXRecordsContainer.class);
		RecordTypes recordType = ptxe.getContextVariable(RecordTypes.class);

		// Rewrites the PTX records from the PTOCA elements. Each new record gets the record type's
		// header and tail bytes around the given three-byte structured field ID.
		return updateContainerSFs(type, PtocaParser.class, ptxe, maxSFLength,
				recordType::getHeaderBytes, new byte[]{(byte)0xd3, (byte)0xee, (byte)0x9b}, recordType.getTailBytes(), LOGGER);
	}

	/**
	 * Returns an empty list, so callers asking for children in a new list get none from this
	 * element.
	 */
	public List<L2Element> getChildrenInNewList() {
		return Collections.emptyList();
	}
}
