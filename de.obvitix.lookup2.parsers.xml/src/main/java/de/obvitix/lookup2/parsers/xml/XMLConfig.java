/*
 * Decides whether a byte stream looks like XML, describes the XML parser setup and gates parser
 * creation on the license. checkSuitability picks a charset from a byte-order mark or an encoding
 * attribute, decodes up to 1000 bytes and runs a character state machine that accepts once an
 * element start tag closes. Read errors or too few bytes give false instead of an exception.
 */
package de.obvitix.lookup2.parsers.xml;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.xml.XmlFormat;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Inject;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

/*
 * L2ParserConfig for XML data.
 */
public class XMLConfig implements L2ParserConfig {

	@Inject
	@Optional
	License license;
	
	public L2Format getFormat() {
		return XmlFormat.INSTANCE;
	}

	public boolean  hasObjects() { return false; }
	public boolean  hasStructure() { return true; }

    @Override
	public boolean checkSuitability(L2DataStream stream, long startByte) {
		boolean result = false;

		try {
			ByteBuffer buffer = stream.getBuffer(startByte, (int)Math.min(1000, stream.remaining(0)));
			Charset charset = null;

			// Each mask reduces to 0xFF, giving values 0 to 255. Recognised marks: EF BB BF is
			// UTF-8, FE FF is UTF-16BE, 00 00 FE FF is UTF-32BE, FF FE 00 00 is UTF-32LE, and FF
			// FE with a non-zero third byte is UTF-16LE. Anything else, including FF FE 00 with a
			// non-zero fourth byte, leaves charset null.
			switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
			case 0xEF:
				switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
				case 0xBB:
					switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
					case 0xBF:
						charset = Charset.forName("UTF-8");
						break;
					}
					break;
				}
				break;
			case 0xFF:
				switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
				case 0xFE:
					switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
					case 0:
                        switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
                        	case 0x0:
                        		charset = Charset.forName("UTF-32LE");
                        		break;
                        }
                        break;
					default:
						charset = StandardCharsets.UTF_16LE;
						break;
					}
					break;
				}
				break;
			case 0xFE:
				switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
				case 0xFF:
					charset = StandardCharsets.UTF_16BE;
					break;
				}
				break;
			case 0x00:
				switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
				case 0x00:
					switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
					case 0xFE:
						switch (buffer.get() & (0xFF & 0xFFFF & 0xFFFFFFFF)) {
						case 0xFF:
							charset = Charset.forName("UTF-32BE");
							break;
						}
						break;
					}
					break;
				}
				break;
			}
			// get() advanced the position, so decoding restarts at the buffer start, BOM included.
			buffer.rewind();
			
			String xmlString = null;
			
			// Without a BOM the bytes are decoded as UTF-8 to look for encoding="..."; a known
			// name other than UTF-8 re-decodes the same bytes, while an unknown name keeps the
			// UTF-8 text.
			if (charset == null) {
				charset = StandardCharsets.UTF_8;
				xmlString = charset.decode(buffer).toString();
				
				int pos = xmlString.indexOf("encoding=\"");
				
				if (pos > 0) {
					String enc = xmlString.substring(pos + 10, xmlString.indexOf("\"", pos + 11));
					
					try {
						charset = Charset.forName(enc);
						
						if (!charset.equals(StandardCharsets.UTF_8)) {
							buffer.rewind();
							xmlString = charset.decode(buffer).toString();
						}
					} catch (Exception e) {
						// unsupported character encoding found
					}
				}
			} else {
				xmlString = charset.decode(buffer).toString();
			}
			buffer.rewind();
			
			// States: 0 outside markup, 1 after '<', 2 in '<?', 3 after '<!', 4 in a declaration,
			// 5 in '<!-', 6 in an element tag. Any '>' resets to 0 except in state 6, where it
			// ends the scan with true. Example: "<?x?><a>" goes 1, 2, 0, 1, 6, then true.
			int mode = 0;
			
			loop: for (int i = 0; i < xmlString.length(); i++) {
				switch (xmlString.charAt(i)) {
				case '<':
					mode = mode == 0 ? 1 : mode;
					break;
				case '?':
					mode = mode == 1 ? 2 : mode;
					break;
				case '!':
					mode = mode == 1 ? 3 : mode;
					break;
				case '>':
					if (mode == 6) {
						result = true;
						break loop;
					} else {
						mode = 0;
					}
					break;
				case '-':
					mode = mode == 3 ? 5 : mode;
					break;
				default:
					// Any other character after '<', whitespace included, opens an element tag.
					mode = mode == 3 ? 4 : (mode == 1 ? 6 : mode);
				}
			}
		} catch (L2Exception e) {
			// the data stream could not be read
		} catch (BufferUnderflowException e) {
			// the data stream is too short
		}
		return result;
	}


	@Override
	public boolean creatable() {
		// Creation is allowed for trial licenses or when either XML feature is licensed.
		Set<Features> licensedFeatures = license.getFeatures();

		return license.isTrial()
				|| licensedFeatures.contains(Features.XML_EDIT)
				|| licensedFeatures.contains(Features.XML_PARSE);
	}
}
