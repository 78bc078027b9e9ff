/*
 * Describes the XMP parser configuration to the plugin framework. It reports the XMP format and a
 * structured tree without objects. checkSuitability decides whether a stream looks like XML: it
 * picks a charset from a byte-order mark or an encoding attribute, then scans the text for a real
 * start tag. creatable allows the parser only for trial licenses or for licenses that include an
 * XMP feature.
 */
package de.obvitix.lookup2.parsers.xmp;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.xmp.XmpFormat;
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

public class XMPConfig implements L2ParserConfig {
	
	/**
	 * Optional injection, but creatable dereferences it with no check, so a license must be
	 * injected before creatable is called.
	 */
	@Optional
	@Inject
	License license;
	
	@Override
	public L2Format getFormat() {
		return XmpFormat.INSTANCE;
	}
	
	@Override
	public boolean hasObjects() {
		return false;
	}
	
	@Override
	public boolean hasStructure() {
		return true;
	}
	
	/**
	 * Returns true only when the first bytes from startByte decode to text containing a closed
	 * element tag. Stream errors and input shorter than the BOM check reads both give false.
	 */
	@Override
	public boolean checkSuitability(L2DataStream stream, long startByte) {
		boolean result = false;
		try {
			// Reads at most 1000 bytes. If fewer bytes are present than a BOM branch reads, get()
			// underflows and the method returns false; for example, a single 0xEF byte does this.
			ByteBuffer buffer = stream.getBuffer(startByte, (int)Math.min(1000, stream.remaining(0)));
			Charset charset = null;
			
			// Preamble at begin of content indicates charset
			switch (buffer.get()&0xFF) {
			// Only 00 00 FE FF selects UTF-32BE; any other start beginning with 00 leaves charset
			// null.
			case 0x00:
				// CAN BE UTF-32
				switch (buffer.get()&0xFF) {
				case 0x00:
					switch (buffer.get()&0xFF) {
					case 0xFE:
						switch (buffer.get()&0xFF) {
						case 0xFF:
							charset = Charset.forName("UTF-32BE");
							break;
						}
						break;
					}
					break;
				}
				break;
			case 0xEF:
				switch (buffer.get()&0xFF) {
				case 0xBB:
					switch (buffer.get()&0xFF) {
					case 0xBF:
						charset = Charset.forName("UTF-8");
						break;
					}
					break;
				}
				break;
			case 0xFE:
				switch (buffer.get()&0xFF) {
				case 0xFF:
					charset = StandardCharsets.UTF_16BE;
					break;
				}
				break;
			// FF FE 00 00 selects UTF-32LE, and FF FE followed by a non-zero byte selects
			// UTF-16LE. FF FE 00 followed by a non-zero byte selects nothing.
			case 0xFF:
				// CAN BE UTF-16LE oder auch UTF-32LE
				switch (buffer.get()&0xFF) {
				case 0xFE:
					switch (buffer.get()&0xFF) {
					case 0x00:
						switch (buffer.get()&0xFF) {
						case 0x00:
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
			}
			
			// Decoding starts again at byte 0, so the BOM itself becomes a U+FEFF character, which
			// the tag scan below treats as an ordinary character in mode 0.
			buffer.rewind();
			
			String xmlString = null;
			// With no BOM, the text is first decoded as UTF-8 only to look for an encoding
			// attribute.
			if (charset==null) {
				charset = StandardCharsets.UTF_8;
				xmlString = charset.decode(buffer).toString();
				
				// Try to find encoding attribute charset
				int pos = xmlString.indexOf("encoding=\"");
				// The attribute must not sit at index 0. The substring skips the 10 characters of
				// encoding=" and stops at the next quote, so encoding="ISO-8859-1" yields
				// ISO-8859-1 and the buffer is decoded again in that charset. An unknown name
				// throws inside the try, leaving charset and text as UTF-8.
				if (pos>0) {
					String enc = xmlString.substring(pos + 10, xmlString.indexOf("\"", pos+11));
					try {
						charset = Charset.forName(enc);
						if (!charset.equals(StandardCharsets.UTF_8)) {
							buffer.rewind();
							xmlString = charset.decode(buffer).toString();
						}
					} catch (Exception e) {
					}
				}
			} else {
				xmlString = charset.decode(buffer).toString();
			}
			
			buffer.rewind();
			
			// Suitable once a start tag is closed that is neither a processing instruction nor a comment/declaration
			int mode = 0;
			// Mode 0 is outside markup, 1 is just after '<', 2 is inside '<?', 3 is just after
			// '<!', 4 and 5 are inside a declaration or a '<!-' comment, and 6 is inside an
			// element tag. Only a '>' in mode 6 succeeds.
			int len = xmlString.length();
			for (int i = 0; i < len; i++) {
				switch (xmlString.charAt(i)) {
				case '<':
					if (mode==0) {
						mode=1;
					}
					break;
				case '?':
					if (mode==1) {
						mode=2;
					}
					break;
				case '!':
					if (mode==1) {
						mode=3;
					}
					break;
				// For "<?xml?><x:xmpmeta>", the processing instruction reaches '>' in mode 2 and
				// resets to 0. Then '<' and 'x' give mode 6, and the next '>' returns true.
				case '>':
					if (mode==6) {
						result = true;
						return result;
					}
					mode=0;
					break;
				case '-':
					if (mode==3) {
						mode=5;
					}
					break;
				// Any character after '<' other than '?', '!', '<', '>' or '-' gives mode 6,
				// including the '/' of an end tag, so "</a>" alone also counts as suitable.
				default:
					if (mode==3) {
						mode=4;
					} else if (mode==1) {
						mode=6;
					}
					break;
				}
			}
		} catch (L2Exception | BufferUnderflowException e) {
		}
		return result;
	}
	
	/**
	 * Returns false only when the license is not a trial and has neither XMP_EDIT nor XMP_PARSE; a
	 * trial license is always creatable, whatever its features.
	 */
	@Override
	public boolean creatable() {
		Set<Features> licensedFeatures = license.getFeatures();
		if (!license.isTrial() && 
				!licensedFeatures.contains(Features.XMP_EDIT) &&
				!licensedFeatures.contains(Features.XMP_PARSE))
			return false;
		
		return true;
	}
}
