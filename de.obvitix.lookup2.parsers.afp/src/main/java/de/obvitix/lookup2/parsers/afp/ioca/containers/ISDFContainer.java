/*
 * Reads IOCA data that may be split across several IPD records as one stream. When an IPD records
 * container is found, the data field of each IPD record is collected in child order, joined into
 * one byte-buffer stream and read by the inherited logic from position 0; otherwise the inherited
 * read runs on the given chunk. An L2Exception is logged and the container ends as loaded.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.containers.IPDRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.IOCADatTpl;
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

public class ISDFContainer extends RichContainerContext
{

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public ISDFContainer(final L2ParentElement parent, final RichContainerTpl template)
	{
		super(parent, template);
	}

	@Override
	public boolean read(final boolean lazy, final L2Chunk parentChunk, final long fromIndexInChunk, final boolean globalLoad, final L2SubMonitor progress)
	{
		try
		{
			// With IPD data fields of 100, 200 and 50 bytes, three buffers give a joined stream of
			// 350 bytes in that order.
			final List<ByteBuffer> buffers = new ArrayList<>();

			// The IPD records container is looked up from the grandparent (an IOCA object's IPD
			// content). Under the IOCA parser (object container, image file) there is none: the
			// chunk already holds the joined IOCA data.
			final RichContainer ipds = (RichContainer) ((L2RichParentElement) getParent().getParent()).findDownTpl(IPDRecordsContainerTpl.class);
			if (ipds == null)
				return super.read(lazy, parentChunk, fromIndexInChunk, globalLoad, progress);
			final List<L2Element> childs = ipds.getChildren();
			for (int i = 0; i < childs.size(); i++)
			{
				final L2Element element = childs.get(i);
				final RichRecord ipd = (RichRecord) element;
				// Each child is cast to RichRecord and must hold an IOCADatTpl field.
				final RichField data = (RichField) ipd.findDownTpl(IOCADatTpl.class);
				buffers.add(data.getValue().asBuffer());
			}
			// The broker also gets the parent chunk's stream and a base position: the start byte
			// of the first IPD record's first element, plus fromIndexInChunk.
			final L2DataStream iocaStream = new DataStreamBroker(new ByteBufferDataStream(buffers.toArray(new ByteBuffer[0])), parentChunk.getStream(), ((L2Element) ((L2RichParentElement) ipds
				.getChildren().get(0)).getChildren().get(0)).getChunk().getStartByte()
				+ fromIndexInChunk);
			iocaStream.open();
			final L2Chunk iocaChunk = Chunk.create(iocaStream);
			// Index 0, since the new chunk holds only the joined data.
			return super.read(lazy, iocaChunk, 0, globalLoad, progress);
		}
		catch (final L2Exception e)
		{
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			// Marking LOADED and returning true stops the failure from propagating to the caller.
			setState(State.LOADED);
			return true;
		}
	}
}
