package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ClipboardContent;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainerTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.RichElementAttributeSet;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.streams.ByteArrayDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.awt.Toolkit;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Command to paste elements from clipboard into the parent element
 */
public class PasteElementsCommand extends AddElementsCommand {

	public static final String LABEL = "PasteElementsCommand";

	public static final String DESCRIPTION = "Pastes elements into the parent element %s.";

	/**
	 * The pattern:<br>
	 * - simple hex-string<br>
	 * - {@code ^([0-9A-F]{2} )+(\n\n([0-9A-F]{2} )+)*(\n\n)?$}<br>
	 * <br>
	 * Examples for strings matching this pattern:<br>
	 * - "20 41 FF FF FF "<br>
	 * - "20 41 "<br>
	 * <br>
	 * Examples for strings <b>not matching</b> this pattern:<br>
	 * - "AFA"<br>
	 * - " 20 41 " <- has a leading space<br>
	 * - "xx 20 41 " <- xx is not upper case<br>
	 * 
	 */
	public static final Pattern HEX_STRING_PATTERN = Pattern.compile("^([0-9A-F]{2} )+(\n\n([0-9A-F]{2} )+)*(\n\n)?$", Pattern.MULTILINE);

	/**
	 * The character '0'
	 */
	private static final int MIN_DIGIT_CHAR = 0x30; // == 48 Dezimal, included

	/**
	 * The highest decimal digit
	 */
	private static final int MAX_DIGIT = 0x09;

	/**
	 * Distance between the characters '9' and 'A' minus one
	 */
	private static final int GAP_9_A = Math.abs (MAX_DIGIT - 0x10);

	/**
	 * The service context of the bundle of the {@link CdoLogger}, used to set flags
	 */
	private static final IEclipseContext CDO_LOGGER___SERVICE_CONTEXT;

	/**
	 * static block to initialize some static stuff needed by this class
	 */
	static {

		// specifically the cdo logger

		Bundle myBundle = FrameworkUtil.getBundle(CdoLogger.class);
		BundleContext bundleContext = myBundle.getBundleContext();
		CDO_LOGGER___SERVICE_CONTEXT = EclipseContextFactory.getServiceContext(bundleContext);

	}

	/**
	 * converts the given Hex-String representation to the "real" byte[]
	 * 
	 * @param hexString
	 * @return the bytes, or an empty array if the string is not a valid hex-string
	 */
	public static byte[] hexStringToBytes(final String hexString) {
		// A trailing space is added when missing so every pair has the "XX " form the pattern
		// needs; for example "20 41" becomes "20 41 ".
		String hexStr = hexString.endsWith(" ") || hexString.endsWith("\n\n") ? hexString : hexString+" ";

		if (!isValidHexString (hexStr))
			return new byte[0];

		// Each byte takes three characters, so "20 41 " of length 6 gives 2 bytes; the "\n\n"
		// delimiters are removed first so they do not skew this count.
		hexStr = hexStr.replace("\n\n", "");
		byte[] result = new byte[hexStr.length ()/3];

		byte[] isoArray = hexStr.getBytes (StandardCharsets.ISO_8859_1);

		int erg=0;																					// Ziel-Array Index

		// Only the first two characters of each three-character group are read; the third is the
		// separator.
		for (int i=0; i<isoArray.length; i+=3) {
			int left = mapValue (isoArray[i]);
			int right = mapValue (isoArray[i+1]);

			result[erg++] = (byte) ((left <<4) | right);
		}

		return result;
	}

	/**
	 * mapping to the byte value
	 * 
	 * @param byteValue
	 * @return
	 */
	private static int mapValue (final byte byteValue) {
		// Digits map to 0-9 by subtracting '0'; letters are shifted down by seven more, so 'A'
		// (0x41) gives 0x11 - 7 = 10 and 'F' gives 15.
		int tmp = byteValue - MIN_DIGIT_CHAR;												// die char value musst auf 0-15 gemappt werden
		return tmp > MAX_DIGIT ? tmp - GAP_9_A: tmp;										// zwischen '9' und 'A' liegen 7 Zeichen
	}

	/**
	 * Tests the given hex-string for validity.<br>
	 * Returns false if one part is not hex: "Xx" (X = a hex char, x = no hex char)
	 * 
	 * @param hexString
	 * @return
	 */
	public static boolean isValidHexString (final String hexString) {
		if ((hexString == null) || hexString.isEmpty ())
			return false;

		// matches() checks the whole string against the pattern.
		if (HEX_STRING_PATTERN.matcher (hexString).matches())
			return true;
		else
			return false;
	}

	public static L2RichElement<?> parseElement(final L2RichParentElement<?> parentElement,
			L2RichElementTpl<?> template, final String hexString, final int offset) {

		return parseElement(parentElement, template, hexString, offset, false);
	}

	public static L2RichElement<?> parseElement (final L2RichParentElement<?> parentElement,
			L2RichElementTpl<?> template, final String hexString, final int offset, boolean tempInstantiation) {

		byte[] rawBytesExplicit = hexStringToBytes(hexString);
		if (rawBytesExplicit.length == 0) {
			return null;
		}

		L2RichElement<?> result = parseElement(parentElement, template, rawBytesExplicit, offset, tempInstantiation);
		return result;
	}

	public static L2RichElement<?> parseElement (final L2RichParentElement<?> parentElement, L2RichElementTpl<?> template,
			final byte[] rawBytesExplicit) {

		return parseElement(parentElement, template, rawBytesExplicit, false);
	}

	public static L2RichElement<?> parseElement (final L2RichParentElement<?> parentElement, L2RichElementTpl<?> template,
			final byte[] rawBytesExplicit, final boolean tempInstantiation) {
		return parseElement(parentElement, template, rawBytesExplicit, 0, tempInstantiation);
	}

	public static L2RichElement<?> parseElement (final L2RichParentElement<?> parentElement, L2RichElementTpl<?> template,
			final byte[] rawBytesExplicit, final int offset) {

		return parseElement(parentElement, template, rawBytesExplicit, offset, false);
	}

	public static L2RichElement<?> parseElement (final L2RichParentElement<?> parentElement, L2RichElementTpl<?> template,
			final byte[] rawBytesExplicit, final int offset, boolean tempInstantiation) {
		try {
			ByteArrayDataStream dataStream = new ByteArrayDataStream(rawBytesExplicit);

			try {
				dataStream.open();
			} catch (L2Exception ex) {
				ex.printStackTrace();
				return null;
			}

			L2Chunk rootChunk = Chunk.create(dataStream);

			//set that no markers need be generated
			setFlagNoMarkersUpdate(parentElement, true);

			//set the flag to stop posting events
			CDO_LOGGER___SERVICE_CONTEXT.set("SERVICE_CONTEXT_FLAG___STOP_POSTING_EVENTS", true);

			//TODO how to test to which template the chunk actually fits if there are more than one (but need add some sort of weight to make minimum differences visible)
			if (template == null) {
				// With no template given, a child template without fingerprint wins at once;
				// otherwise the best fingerprint match is kept, stopping early at a full match of
				// 1.0.
				float matchMax = 0.0f;
				L2RichParentElementTpl<?> parentTemplate = (L2RichParentElementTpl)parentElement.getTemplate();

				for (L2RichElementTpl<?> descendandTemplate : parentTemplate.getChildren()) {
					// Templates with the id "Unknown" are never chosen automatically.
					if (!descendandTemplate.getId().equals("Unknown")) {
						if (descendandTemplate.getFingerprint() == null) {
							template = descendandTemplate;
							break;
						} else {
							float match = descendandTemplate.getFingerprint().testMatch(rootChunk, parentElement);
							if (match > matchMax) {
								matchMax = match;
								template = descendandTemplate;
								if (match == 1.0f) {
									break;
								}
							}
						}
					}
				}
			}

			L2RichElement<?> parsedElement = null;

			if (template != null) {

				parsedElement = template.instantiate(parentElement);

				boolean success = parsedElement.beforeRead();
				
				if (success) {
					try {
						// A read failure after beforeRead leads to null, as does an exception
						// from read.
						success = parsedElement.read(false, rootChunk, offset, false, null);
					} catch (L2Exception ex) {
						ex.printStackTrace();
						return null;
					}
				}
				
				if (success) {
					success = parsedElement.afterRead();
				}

				if (!success) {
					parentElement.removeChild(parsedElement);
					return null;
				}

				if (parsedElement instanceof L2ParentElement) {
					L2ParentElement parsedParent = (L2ParentElement)parsedElement;
					//the marker is not set for the parsed element itself
					parsedParent.setMarker(Marker.NONE);
				}
			}

			// Temporary instances are detached from the parent right away, so parsing leaves the
			// tree unchanged.
			if (tempInstantiation) {
				//remove this child from its parent
				parentElement.removeChild(parsedElement);
			}

			return parsedElement;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			setFlagNoMarkersUpdate(parentElement, false);
			CDO_LOGGER___SERVICE_CONTEXT.remove ("SERVICE_CONTEXT_FLAG___STOP_POSTING_EVENTS");
		}
	}

	/**
	 * Modifies the given {@code stream} to add the given {@code buffer}.<br>
	 * The stream is opened again afterwards.
	 * 
	 * @param stream
	 * @param buffer
	 * @return the start of the added buffer in the stream, or -1 on failure
	 */
	public static long addBufferToByteArrayDataStream (final ByteArrayDataStream stream, final byte [] buffer) {
		long start = stream.getSize();
		try {
			stream.addBuffer(start, buffer);
			// The stream is reopened after adding the buffer; the start returned is the size
			// before the append.
			stream.open (); // must do
			return start;
		} catch (L2Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	protected L2EditingDomain editingDomain;

	public PasteElementsCommand(L2EditingDomain editingDomain, L2RichParentElement<?> parentElement) {
		this(editingDomain, parentElement, PasteElementsCommand.LABEL, String.format(PasteElementsCommand.DESCRIPTION, parentElement.getLabel()));
	}

	protected PasteElementsCommand(L2EditingDomain editingDomain, L2RichParentElement<?> parentElement, String label, String description) {
		super(label, description, parentElement);
		this.editingDomain = editingDomain;
	}

	@Override
	protected boolean prepare() {

		return prepareExecution();
	}

	public boolean canExecute(boolean withBeep) {
		// Preparation is fully run to test executability, so the element list is rebuilt from the
		// clipboard on each check.
		boolean canExecute = prepareExecution();
		if (!canExecute && withBeep)
			Toolkit.getDefaultToolkit().beep();

		return canExecute;
	}

	protected boolean prepareExecution() {
		if (prepareElements()) {
			if (super.prepare()) {
				return true;
			}
		}
		return false;
	}

	protected boolean prepareElements() {

		L2ClipboardContent clipboardContent = editingDomain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER);

		List<L2Element> origList = clipboardContent.getClipboardList();
		Object [] origArray = clipboardContent.getClipboardData();

		if (origList == null || origList.isEmpty()) {
			// Without a clipboard element list, the first clipboard entry is parsed as hex text
			// when it is a String.
			if (origArray != null && origArray.length > 0 && origArray[0] instanceof String) {
				origList = hexStringToElementList((String)origArray[0]);
				if (origList == null || origList.isEmpty()) {
					return false;
				}
			} else {
				return false;
			}
		}

		List<L2RichElement<?>> elements = new ArrayList<>(origList.size());

		for (L2Element newChild : origList) {
			if (newChild instanceof L2RichElement<?>) {
				L2RichElement<?> child = (L2RichElement<?>)newChild;
				//copy the child for the parent element
				L2RichElement<?> copy = (L2RichElement<?>)CopyElementsCommand.copyElement(parentElement, child);
				if (copy != null) {
					elements.add(copy);
				}		
			} else {
				return false; //an element not belonging to the parser content cannot be added
			}
		}

		if (elements.isEmpty()) {
			return false;
		}

		// The false flag is passed unlike RemoveElementsCommand, which passes true.
		setElements(elements, false);

		return true;
	}

	/**
	 * convert a string given is mostly from the whole clipboard
	 * 
	 * @param hexString
	 * @return the parsed elements, or null if the string is not a valid hex-string
	 */
	private List<L2Element> hexStringToElementList(final String hexString) {
		String inputStr;

		if (!hexString.isEmpty() && hexString.charAt(hexString.length() - 1) != ' ' && !hexString.endsWith("\n\n")) {
			inputStr = hexString+" ";
		} else {
			inputStr = hexString;
		}

		if (!isValidHexString (inputStr)) {
			return null;
		}

		L2RichElementTpl<?> template = parentElement.getTemplate();

		L2RichContainerTpl<?> parentTpl = getParentContainerTemplate(template);
		if (parentTpl == null) {
			return null;
		}

		// The elements are delimited with "\n\n", blank parts are skipped
		String[] stringElements = inputStr.split("\n\n");

		List<L2Element> elements = new ArrayList<> (stringElements.length);

		for (String one : stringElements) {
			if (!one.isBlank()) {

				byte [] rawBytes = hexStringToBytes (one);

				L2RichElementTpl<?> child_tpl = findTemplate(parentTpl, rawBytes);
				
				// A part whose template is not found still goes to parseElement with a null
				// template, which then picks a child template of the parent.
				L2Element element = parseElement(parentElement, child_tpl, rawBytes, true);

				if (element != null) {
					elements.add (element);
				}
			}
		}

		return elements;
	}

	/**
	 * Tries to get a {@link L2RichContainerTpl}.<br>
	 * If top template is already of this instance it is taken.<br>
	 * If it is a {@link RichRecordTpl} it tries to reach this one: taking the attributes of the record and take the first element of instanceof {@link L2RichContainerTpl}
	 * 
	 * @param template
	 * @return
	 */
	private L2RichContainerTpl<?> getParentContainerTemplate (final L2RichElementTpl<?> template) {

		if (template instanceof L2RichContainerTpl<?>) {

			return (L2RichContainerTpl<?>) template;
		}

		// For a record template the first attribute that is a container template is used.
		if (template instanceof RichRecordTpl) {
			RichRecordTpl rr = (RichRecordTpl) template;

			//take the element templates (the attributes of the record)

			Iterator<RichElementAttributeSet> iterator = rr.getElementTemplates().iterator();

			while (iterator.hasNext()) {
				RichElementAttributeSet rich = iterator.next ();

				L2RichElementTpl<?> record_tpl = rich.getElement();

				if (record_tpl instanceof L2RichContainerTpl<?>) {
					return (L2RichContainerTpl<?>) record_tpl; // take the first one
				}
			}
		}

		return null;
	}

	/**
	 * Finds the first descendant template whose fingerprint matches the given bytes
	 * 
	 * @param parentTpl
	 * @param rawBytes
	 * @return the matching template, or null if none matches
	 */
	private L2RichElementTpl<?> findTemplate(final L2RichContainerTpl<?> parentTpl, final byte [] rawBytes) {
		ByteArrayDataStream stream = new ByteArrayDataStream ();
		try {
			stream.open();
		} catch (L2Exception e) {
			e.printStackTrace();
		}

		long insertionPointBufferStart = addBufferToByteArrayDataStream(stream, rawBytes);
		// A failed append yields -1, and then no template is returned.
		if (insertionPointBufferStart == -1) {
			return null;
		}
		L2Chunk toTest = Chunk.create(stream, insertionPointBufferStart, rawBytes.length);

		Iterator<L2RichElementTpl<?>> it = parentTpl.getDescendantIterator();
		L2RichElementTpl<?> templateFound = null;

		while (it.hasNext()) {
			L2RichElementTpl<?> child_tpl = it.next();
			if (child_tpl.getFingerprint() != null) {
				float testMatch = child_tpl.getFingerprint().testMatch(toTest, parentElement);
				// The first descendant with any nonzero match is taken, not the best match.
				if (testMatch != 0) {
					templateFound = child_tpl;
					break;
				}
			}
		}
		return templateFound;
	}

	@Override
	public Object [] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType) {
		// Always logged like the execution
		return super.getLogMessageData(L2EditingDomain.EVENT_TYPE.EXECUTE_EVENT);
	}
}
