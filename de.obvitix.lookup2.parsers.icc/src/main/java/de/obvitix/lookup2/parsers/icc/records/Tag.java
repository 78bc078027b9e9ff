/*
 * Runtime record for one 12-byte tag table entry, created by `TagTpl.instantiate`. Once the
 * entry's fields are read, `afterRead` turns the signature into a readable label. It then follows
 * the entry's offset to the tag's data, reads it through a link and attaches that link as a child.
 * A signature that is not recognised, or an `L2Exception`, is logged and marks the record as an
 * error, and parsing goes on.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.icc.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.icc.fields.SizeTpl;
import de.obvitix.lookup2.parsers.icc.fields.TagSignatureTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichLink;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Tag extends RichRecordContext {

	private final static CdoLogger LOGGER = new CdoLogger("ICC-Parser");

	/**
	 * Stays null until `afterRead` sets it from the signature.
	 */
	private String label = null;

	public Tag(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {

		// The rest of the work runs only when the superclass reading succeeded, and its result is
		// passed back unchanged.
		boolean proceed = super.afterRead();
		if(!proceed)
			return proceed;

		try {
			RichField sigTag = (RichField)findDownTpl(TagSignatureTpl.class);
			// `matchingEntity` yields null when the raw signature matches none of the known
			// signatures.
			TagSignatureTpl.TagSignatures signature = (TagSignatureTpl.TagSignatures) sigTag.matchingEntity();
			if(signature!=null) {
				label = signature.getDescription();
			}
			else {
				// ISO-8859-1 maps each byte to exactly one character, so the raw signature bytes
				// appear one-to-one in the label.
				String code = StandardCharsets.ISO_8859_1
						.decode(ByteBuffer.wrap(sigTag.getValue().asArray())).toString();
				label = "Unknown (\'"+code+"\')";
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("UNKNOWN_TAG"), new String[] { code } );
				// The label is still set and the data link is still built below, so the unknown
				// tag's data stays reachable.
				setMarker(Marker.ERROR);
			}
			RichField offsetField = (RichField) findDownTpl(OffsetTpl.class);
			RichField sizeField = (RichField) findDownTpl(SizeTpl.class);
			// The size field is read as a long and narrowed to int.
			int size = (int) sizeField.getValue().asLong();
			// compute padding byte count to ensure 32 bit alignment
			int padding = 3 - ((size-1) % 4);
			// The link target sits at the entry's offset and is described by a `DataTpl` carrying
			// the label, the size and the padding.
			RichLinkTpl linkTpl = new RichLinkTpl("ICCDataLinkTargetIdentifier", offsetField.getValue().asLong(), new DataTpl(label, size, padding));
			RichLink link = linkTpl.instantiate(this);
			// The target is read right away from this record's chunk and then added as a child of
			// this entry.
			link.read(true, getChunk(), 0, true, null);
			addChild(link);
		}
		catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}
		return proceed;
	}

	/**
	 * Returns null if `afterRead` has not run, or if an exception came before the label was set.
	 */
	public String getLabel() {
		return label;
	}

}
