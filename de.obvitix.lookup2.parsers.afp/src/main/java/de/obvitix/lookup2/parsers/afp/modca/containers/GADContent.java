/*
 * Segments node under a GOCA object record. When the tree is edited, update rebuilds the
 * structured fields of the GAD records container in that record from the GDOContainer children. It
 * passes the factory's maximum write length, the header and tail bytes for the record type, and a
 * fixed three-byte array.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.goca.containers.GDOContainer;
import de.obvitix.lookup2.parsers.afp.modca.records.GOCAObjectTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

// This node has some specials when looking for the content GOCA inside
public class GADContent extends RichContainerContext implements L2NoSerializationMarker {


	public GADContent(L2ParentElement parent, GADContentTpl tpl) {
		super(parent, tpl);
	}

	/**
	 * Logger handed to updateContainerSFs, so messages from it carry the MO:DCA parser category.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	@Override
	public boolean update(L2EditingDomain.EVENT_TYPE event) {
		// Requires this node to sit under a GOCA object record that holds a GAD records container;
		// the casts and chained calls here have no null checks.
		RichRecord goca_object = (RichRecord) findUpTpl(GOCAObjectTpl.class);
		RichContainer gdoc_sf_c = (RichContainer) goca_object.findDownTpl(GADRecordsContainerTpl.class);
		AFPParserFactory factory = (AFPParserFactory) getContextVariable(L2ParserFactory.class);
		// Read from the parser factory stored in the context, so the size limit follows the
		// factory's configuration rather than anything on this node.
		int max_size = factory.getAfpMaxSFLengthOnWrite();
		RecordTypes type = gdoc_sf_c.getContextVariable(RecordTypes.class);
		// The record types of the records container supply the header bytes as a method reference
		// rather than a value, and the tail bytes as a value read once here.
		return updateContainerSFs(event, GDOContainer.class, (L2RichParentElement) gdoc_sf_c, max_size, type::getHeaderBytes, new byte[] { (byte) 0xD3, (byte) 0xEE, (byte) 0xBB }, type.getTailBytes(),
				LOGGER);
	}

}
