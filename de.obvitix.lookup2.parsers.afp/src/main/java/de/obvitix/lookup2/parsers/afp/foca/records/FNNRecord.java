/*
 * Reads the hidden FNN logical record from name data spread over the sibling FNN structured
 * fields. read gathers the FNNDataTpl buffer of every FNN record and joins them into one stream.
 * It then lets the inherited read parse that joined chunk from offset 0. If an L2Exception occurs,
 * it logs it, sets the state to LOADED and returns true.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNNRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNNDataTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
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
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class FNNRecord extends RichAFPRecord
{
	private static final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	public FNNRecord(final L2ParentElement parent,
			final RichRecordTpl template)
	{
		super(parent, template);
	}

	@Override
	public boolean read(boolean forward,
			final L2Chunk parentChunk, final long startByte,
			final boolean isChildRead, final L2SubMonitor monitor)
	{
		try
		{
			// the name data is spread over all FNN records; join it into one stream
			final List<ByteBuffer> contents = new ArrayList<>();
			// The FNN records container is looked up from the grandparent, so this record must sit
			// two levels below the element that holds it.
			final RichContainer fnns = (RichContainer) ((L2RichParentElement) this
					.getParent().getParent())
					.findDownTpl(FNNRecordsContainerTpl.class);

			for (final L2Element elem : fnns.getChildren())
			{
				final RichRecord fnn = (RichRecord) elem;
				final RichField data = (RichField) fnn
						.findDownTpl(FNNDataTpl.class);
				// Buffers are added in child order, so data fields of 100 and 40 bytes give a
				// 140-byte stream with the first record's bytes first.
				contents.add(data.getValue().asBuffer());
			}
			// The base position handed to the broker is the start byte of the first child of the
			// first FNN record plus startByte. This assumes at least one FNN record with at least
			// one child.
			final L2DataStream namesStream = new DataStreamBroker(
					new ByteBufferDataStream(
							contents.toArray(new ByteBuffer[0])),
					parentChunk.getStream(),
					((L2Element) ((L2RichParentElement) fnns.getChildren()
							.get(0)).getChildren().get(0)).getChunk()
									.getStartByte()
							+ startByte);
			// The stream is opened before a chunk is created over it. Reading then starts at 0
			// because offsets now refer to the joined data.
			namesStream.open();
			final L2Chunk namesChunk = Chunk.create(namesStream);
			return super.read(forward, namesChunk, 0L, isChildRead, monitor);

		}
		catch (final L2Exception e)
		{
			LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(),
					this.getId(), this, e.getLocalizedMessage(), e);
			this.setState(L2Element.State.LOADED);
			return true;
		}

	}
}
