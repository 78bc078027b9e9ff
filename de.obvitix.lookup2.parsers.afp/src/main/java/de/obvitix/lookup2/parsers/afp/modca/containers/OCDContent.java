/*
 * Supplies parser settings and write-back for the content node of an object container whose bytes
 * are spread over several OCD records. getObjectChunk and update both reach those records the same
 * way: up to the enclosing ObjectContainerElement record, then down to its OCDRecordsContainerTpl
 * container. getObjectChunk joins the ObjCDat payloads of those records into one stream for
 * parsing. getMediaType takes the media type from the RegObjId field of the surrounding object
 * group. update passes the container to updateContainerSFs along with the header, ID and tail
 * bytes used for its structured fields.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.afp.moca.MocaParser;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjCDatTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ObjectContainerElementTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegObjIdTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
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
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class OCDContent extends RichObjectContainer implements L2NoSerializationMarker {

    private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public OCDContent(L2ParentElement parent, RichObjectContainerTpl template) {
        super(parent, template);
    }

    @Override
    protected ParserSettings getParserSettings() {

        return new MediaTypeParserSettings() {

            @Override
            public L2Chunk getObjectChunk() {

                try {
                    List<ByteBuffer> buffers = new ArrayList<>();

                    // Requires this node to sit below an ObjectContainerElement record that holds
                    // an OCD records container; each child of that container is cast to
                    // RichRecord.
                    RichRecord oce = (RichRecord) findUpTpl(ObjectContainerElementTpl.class);
                    RichContainer ocds = (RichContainer) oce.findDownTpl(OCDRecordsContainerTpl.class);

                    // Buffers are collected in child order, so the ObjCDat payloads keep the
                    // sequence of the OCD records.
                    for (L2Element element : ocds.getChildren()) {
                        RichRecord ocd = (RichRecord) element;
                        RichField data = (RichField) ocd.findDownTpl(ObjCDatTpl.class);
                        buffers.add(data.getValue().asBuffer());
                    }

                    // get(0) needs at least one OCD record; with none it throws an
                    // IndexOutOfBoundsException, which the L2Exception handler below does not
                    // catch. The joined buffers are passed along with the stream of the first
                    // record and the start byte of that record's first child.
                    L2DataStream objectStream = new DataStreamBroker(
                            new ByteBufferDataStream(buffers.toArray(new ByteBuffer[]{})),
                            ocds.getChildren().get(0).getChunk().getStream(),
                            ((L2RichParentElement<?>) ocds.getChildren().get(0)).getChildren().get(0).getChunk().getStartByte());
                    objectStream.open();

                    return Chunk.create(objectStream);

                } catch (L2Exception e) {
                    // On an L2Exception the failure is logged and the method falls through to
                    // return null, so callers must cope with getting no chunk.
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                }

                return null;
            }

            @Override
            public String getMediaType() {

                // The RegObjId field is searched from the nearest ObjectContainerGroupContainer
                // above the parent, so this node must lie inside such a group.
                ObjectContainerGroupContainer foc = getParent().findUp(ObjectContainerGroupContainer.class);
                RichField objectId = (RichField) foc.findDownTpl(RegObjIdTpl.class);

                if (objectId != null) {
                    return ((RegisteredObjectTypes) objectId.matchingEntity()).getMediaType();
                } else {
                    // Without that field no media type can be chosen; the problem is logged and
                    // null is returned.
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("MISSING_MANDATORY_TRIPLET_X10"));
                }

                return null;
            }
        };
    }

    @Override
    public boolean update(L2EditingDomain.EVENT_TYPE eventType) {

        final AFPParserFactory afpFactory = (AFPParserFactory) getContextVariable(L2ParserFactory.class);
        // The factory's configured maximum structured-field length for writing is handed on to
        // updateContainerSFs.
        final int maxSFLength = afpFactory.getAfpMaxSFLengthOnWrite();

        final RichRecord oce = (RichRecord) findUpTpl(ObjectContainerElementTpl.class);
        final RichContainer ocds = (RichContainer) oce.findDownTpl(OCDRecordsContainerTpl.class);

        final RecordTypes recordType = ocds.getContextVariable(RecordTypes.class);

        // The header bytes are passed as a method reference, so they are produced on demand, while
        // the tail bytes are read once here. The three ID bytes equal the value 0xD3EE92 that
        // OCDRecordsContainerTpl checks.
        return updateContainerSFs(eventType, MocaParser.class, ocds, maxSFLength, recordType::getHeaderBytes, new byte[]{ (byte) 0xD3, (byte) 0xEE, (byte) 0x92 }, recordType.getTailBytes(), LOGGER);
    }

}
