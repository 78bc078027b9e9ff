/*
 * Converts between EXI-encoded binary XML and plain XML text bytes through the EXI library's SAX
 * bridge. toValue decodes by passing an EXI SAX source through a JAXP transformer that writes text
 * into a byte array. toBuffer encodes by parsing the XML bytes with a SAX parser whose content
 * handler is the EXI result, which writes the encoded stream. Both directions use the one factory
 * with its default settings, so encoding and decoding use the same coding options. Checked
 * failures from the library, the parser or the transformer are wrapped in L2Exception.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import com.siemens.ct.exi.core.EXIFactory;
import com.siemens.ct.exi.core.exceptions.EXIException;
import com.siemens.ct.exi.core.helpers.DefaultEXIFactory;
import com.siemens.ct.exi.main.api.sax.EXIResult;
import com.siemens.ct.exi.main.api.sax.EXISource;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ExiBuffer implements L2RichDataType<ByteBufferValue>
{
	public static final ExiBuffer INSTANCE = new ExiBuffer();

	/**
	 * Created once per instance and used by both toValue and toBuffer.
	 */
	private EXIFactory exiFactory = DefaultEXIFactory.newInstance();

	@Override
	public ByteBufferValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		// The array is sized by the buffer's limit, so the buffer must start at position 0.
		final byte[] array = new byte[buffer.limit()];
		buffer.get(array);

		try
		{
			try(ByteArrayOutputStream baos = new ByteArrayOutputStream())
			{
				final Result result = new StreamResult(baos);

				final InputSource is = new InputSource(new ByteArrayInputStream(array));
				final SAXSource source = new EXISource(exiFactory);
				source.setInputSource(is);

				final TransformerFactory tf = TransformerFactory.newInstance();
				// A transformer made without a stylesheet copies its source unchanged, so the
				// output is the decoded XML serialised as text.
				final Transformer transformer = tf.newTransformer();
				transformer.transform(source, result);

				// toByteArray takes a copy of the written bytes, so the returned buffer outlives
				// the stream that try-with-resources closes.
				return new ByteBufferValue(ByteBuffer.wrap(baos.toByteArray()));
			}
		}
		catch(final IOException | EXIException | TransformerException e)
		{
			throw new L2Exception(e);
		}
	}

	/**
	 * The length argument is not used; the encoded size follows from the input.
	 */
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length) throws L2Exception
	{
		try
		(
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
		)
		{
			final EXIResult exiResult = new EXIResult(exiFactory);
			exiResult.setOutputStream(baos);

			final SAXParserFactory pf = SAXParserFactory.newInstance();
			// keep external entities and DTDs out of the parsed input
			pf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			pf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This Apache parser feature also stops external DTD loading; if the platform parser
			// rejects any of these features, setFeature throws and the call ends in an
			// L2Exception.
			pf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final SAXParser parser = pf.newSAXParser();
			final XMLReader reader = parser.getXMLReader();
			// Every SAX event the parser reports goes straight to the EXI encoder, which writes
			// into baos while parsing runs.
			reader.setContentHandler(exiResult.getHandler());
			reader.parse(new InputSource(new ByteArrayInputStream(value.asArray())));

			return ByteBuffer.wrap(baos.toByteArray());
		}
		catch (IOException | EXIException | SAXException | ParserConfigurationException e)
		{
			throw new L2Exception(e);
		}
	}

	@Override
	public ByteBufferValue emptyValue() { return new ByteBufferValue(ByteBuffer.wrap(new byte[0])); }

}
