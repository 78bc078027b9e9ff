/*
 * Joins GOCA data that is split across GAD records into one stream and parses it as a single
 * container. read finds the GAD records container below the grandparent and collects each record's
 * GOCA data buffer in child order. It wraps those buffers in a broker tied to the parent chunk's
 * stream, then passes a chunk over that broker to the inherited read.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.containers.GADRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.GOCADatTpl;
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

public class GDOContainer extends RichContainerContext {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public GDOContainer(L2ParentElement parent, RichContainerTpl template) {
        super(parent, template);
    }

    /**
     * The inherited read gets a chunk over the joined data instead of parentChunk. from is added
     * to the broker's start offset instead, so the inherited read begins at 0.
     */
    @Override
    public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean optional, L2SubMonitor subMonitor) {
        try {
            // Build the gocaStream from the GOCA data buffers of all GAD records
            final List<ByteBuffer> buffers = new ArrayList<>();
            // The GAD records are not below this container but are located from its grandparent.
            final RichContainer gads = (RichContainer) ((L2RichParentElement) getParent().getParent()).findDownTpl(GADRecordsContainerTpl.class);
            final List<L2Element> childs = gads.getChildren();

            // Every child of the GAD records container must be a RichRecord holding a GOCADatTpl
            // field, or the casts below throw ClassCastException.
            for (int i = 0; i < childs.size(); i++) {
                final L2Element element = childs.get(i);
                final RichRecord gad = (RichRecord) element;
                final RichField data = (RichField) gad.findDownTpl(GOCADatTpl.class);

                buffers.add(data.getValue().asBuffer());
            }

            // The broker offset is the start byte of the first child of the first GAD record plus
            // from. With no GAD records, get(0) throws IndexOutOfBoundsException, which the catch
            // below does not handle.
            final L2DataStream gocaStream = new DataStreamBroker(new ByteBufferDataStream(buffers.toArray(new ByteBuffer[0])), parentChunk.getStream(),
                                            ((L2Element) ((L2RichParentElement) gads.getChildren().get(0)).getChildren().get(0))
                                            .getChunk().getStartByte() + from);
            gocaStream.open();

            // Read from a chunk over the GOCA stream instead of parentChunk
            final L2Chunk gocaChunk = Chunk.create(gocaStream);

            return super.read(lazy, gocaChunk, 0l, optional, subMonitor);
        } catch (L2Exception e) {
            // Only L2Exception is caught: it is logged against the window context's hash code, the
            // state is set to LOADED and true is returned instead of rethrowing.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            setState(L2Element.State.LOADED);

            return true;
        }
    }
}
