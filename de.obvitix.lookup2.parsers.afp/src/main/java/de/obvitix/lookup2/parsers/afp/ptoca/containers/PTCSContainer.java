/*
 * Reassembles the PTOCA text spread over the PTX records found under the grandparent element and
 * parses this container's children from that joined data instead of from the parent chunk. read
 * collects the byte buffer held by each PTX record's first field, chains the buffers into one
 * stream, and passes a new chunk over it to the superclass at offset 0. After a successful read,
 * afterRead marks any B-SU or O-VS group still present as a context variable with the error marker
 * and logs that it was closed automatically.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.containers.PTXRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.BSU;
import de.obvitix.lookup2.parsers.afp.ptoca.records.OVS;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PTCSContainer extends RichContainerContext {

	public PTCSContainer(final L2ParentElement parentElement,
			final RichContainerTpl template) {
		super(parentElement, template);
	}

	static private final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	@Override
	public boolean read(final boolean lazy, final L2Chunk parentChunk,
			final long from, final boolean optional, final L2SubMonitor subMonitor) {
		try {
			final List<ByteBuffer> buffers = new ArrayList<ByteBuffer>();
			// The PTX records container is searched downward from the grandparent, so this
			// container must sit two levels below an element that holds it.
			final RichContainer ptxe = (RichContainer) ((L2RichParentElement) getParent()
					.getParent()).findDownTpl(PTXRecordsContainerTpl.class);

			for (final L2Element element : ptxe.getChildren()) {
				final RichRecord ptx = (RichRecord) element;
				// Each PTX record is assumed to carry its data as a ByteBuffer value in its first
				// child field; the buffers keep record order.
				final RichField data = (RichField) ptx.getChildren().get(0);
				final ByteBufferValue value = (ByteBufferValue) data.getValue();
				buffers.add(value.getNativeValue());
			}

			// The base offset is the start byte of the first PTX record's first child plus from,
			// e.g. start 100 and from 5 give 105, tying the joined data to a place in the parent
			// stream.
			final L2DataStream ptocaStream = new DataStreamBroker(
					new ByteBufferDataStream(buffers
							.toArray(new ByteBuffer[] {})),
					parentChunk.getStream(), ((L2Element) ((L2RichParentElement) ptxe
							.getChildren().get(0)).getChildren().get(0))
							.getChunk().getStartByte()
							+ from);
			ptocaStream.open();
			final L2Chunk ptocaChunk = Chunk.create(ptocaStream);
			// Offset 0 is used because the new stream already begins at the PTOCA data.
			return super.read(lazy, ptocaChunk, 0, optional, subMonitor);
		} catch (final L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
					getId(), this, e.getLocalizedMessage(), e);
			setState(L2Element.State.LOADED);
			return true;
		}
	}

	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();

		// If the superclass stops here, open groups are left unmarked.
		if (!proceed) {
			return proceed;
		}

		// gibt es eine B-SU im Kontext, dann diese Gruppe auf Error setzen und
		// Log entsprechend belegen
		final BSU bsu = getContextVariable(BSU.class);
		if (bsu != null) {
			// The LID value only adds detail to the log entry; if reading it fails, the message is
			// logged without it and the group is still marked as an error.
			final RichField lid = (RichField) bsu.findDownTpl(LIDTpl.class);

			try {
				LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(),
						bsu.getId(), bsu,
						Messages.getString("BSU_GROUP_CLOSED_AUTOMATICALLY"),
						lid.getValue().toString());
				bsu.setMarker(Marker.ERROR);
			} catch (final L2Exception e) {
				LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(),
						bsu.getId(), bsu,
						Messages.getString("BSU_GROUP_CLOSED_AUTOMATICALLY"));
				bsu.setMarker(Marker.ERROR);
			}
		}

		// gibt es eine O-VS im Kontext, dann diese Gruppe auf Error setzen und
		// Log entsprechend belegen
		final OVS ovs = getContextVariable(OVS.class);
		// An open O-VS group is logged as fatal, whereas an open B-SU group is logged only as
		// info.
		if (ovs != null) {
			LOGGER
					.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
							ovs.getId(), ovs,
							Messages.getString("OVS_GROUP_CLOSED_AUTOMATICALLY"));
			ovs.setMarker(Marker.ERROR);
		}

		return proceed;
	}

}
