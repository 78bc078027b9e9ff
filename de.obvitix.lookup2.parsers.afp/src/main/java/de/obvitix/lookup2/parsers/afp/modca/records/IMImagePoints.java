/*
 * Reads the image point data of an image object from the IMData fields of the IRD records instead
 * of from its own bytes. read collects each record's data buffer and joins the buffers into one
 * stream. It brokers that stream against the original chunk stream and then runs the normal record
 * read on a chunk built from the result.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.containers.IRDRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.IMDataTpl;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class IMImagePoints extends RichRecord
{

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public IMImagePoints(L2ParentElement parent, RichRecordTpl template)
    {
        super(parent, template);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean read(boolean doReparentizing, L2Chunk chunk, long offset,
            boolean forceIfLazy,
            L2SubMonitor monitor)
    {
        try
        {
            // Holds one buffer per IRD record, kept in child order so that the joined stream
            // follows the record order.
            List<ByteBuffer> byteBuffers = new ArrayList<>();
            // The IRD container is searched for below the grandparent element, not below this
            // record.
            RichContainer irds =
                (RichContainer) ((L2RichParentElement) getParent().getParent()).findDownTpl(IRDRecordsContainerTpl.class);

            for (Iterator<L2Element> iterator = irds.getChildren().iterator(); iterator.hasNext();)
            {
                RichRecord ird = (RichRecord) iterator.next();
                RichField data = (RichField) ird.findDownTpl(IMDataTpl.class);
                byteBuffers.add(data.getValue().asBuffer());
            }

            // The broker's position is the start byte of the first child of the first IRD record
            // plus the caller's offset. The container therefore needs at least one record that has
            // at least one child.
            L2DataStream stream = new DataStreamBroker(new ByteBufferDataStream(byteBuffers.toArray(new ByteBuffer[0])), chunk.getStream(),
                    ((L2RichParentElement<?>) irds.getChildren().get(0)).getChildren().get(0).getChunk().getStartByte() + offset);
            stream.open();
            chunk = Chunk.create(stream);

            // The caller's offset is already folded into the broker above, so the read itself
            // starts at 0.
            return super.read(doReparentizing, chunk, 0, forceIfLazy, monitor);
        }
        catch (L2Exception e)
        {
            // A parse failure is logged against the window's hash code and the record is marked
            // LOADED, yet the method still returns true.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            setState(L2Element.State.LOADED);
        }
        return true;
    }
}
