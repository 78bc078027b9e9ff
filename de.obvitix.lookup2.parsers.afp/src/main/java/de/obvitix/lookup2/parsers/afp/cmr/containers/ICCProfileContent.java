/*
 * Exposes an embedded ICC profile as a separate object with the media type "vnd.iccprofile". It
 * finds the ICCProfileDataTpl field below its parent and wraps that field's bytes in a new data
 * stream. That stream is tied to the field's position in the source stream, and the opened stream
 * is handed back as a chunk.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ICCProfileDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.DataStreamBroker;
import de.obvitix.lookup2.plugins.api.L2Exception;


import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class ICCProfileContent extends RichObjectContainer
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public ICCProfileContent(L2ParentElement parent, RichObjectContainerTpl template)
	{
		super(parent, template);
	}

	protected ParserSettings getParserSettings()
	{
		// Each call builds a new anonymous settings object. Its getObjectChunk looks up the
		// profile data afresh every time it is called.
		return new MediaTypeParserSettings()
		{

			public L2Chunk getObjectChunk()
			{
				try
				{
					// Assumes the parent is an L2RichParentElement and that the found element is a
					// RichField. If either cast does not hold, a ClassCastException is thrown, and
					// it is not caught below.
					RichField iccData = (RichField) ((L2RichParentElement) getParent()).findDownTpl(ICCProfileDataTpl.class);
					ByteBufferValue buffer = (ByteBufferValue) iccData.getValue();
					// The broker joins the field's raw bytes with the chunk's original stream and
					// its start byte. As a result, the new stream stays linked to where the field
					// sits in the source.
					L2DataStream objectStream = new DataStreamBroker(	new ByteBufferDataStream(buffer.getNativeValue()),
																		iccData.getChunk().getStream(),
																		iccData.getChunk().getStartByte());
					// The stream is opened before it is wrapped, so callers receive a chunk that
					// is ready to read.
					objectStream.open();

					return Chunk.create(objectStream);
				}
				catch (L2Exception e)
				{
					// An L2Exception is logged at fatal level with the window's hash code and the
					// id, and then null is returned. Callers must therefore handle a missing
					// chunk.
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					return null;
				}
			}

			public String getMediaType()
			{
				return "vnd.iccprofile";
			}
		};
	}

}
