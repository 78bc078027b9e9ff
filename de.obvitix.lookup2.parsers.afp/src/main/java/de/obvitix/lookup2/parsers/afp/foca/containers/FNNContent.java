/*
 * Rebuilds the structured-field records of a font name map when its content changes. On an update
 * event, the container made by FNNContentTpl finds the enclosing FontNameMapTpl record and that
 * record's FNNRecordsContainerTpl child. It then delegates to the inherited updateContainerSFs
 * with the factory's write-time maximum length and the record type's header and tail bytes.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.foca.records.FNNRecord;
import de.obvitix.lookup2.parsers.afp.foca.records.FontNameMapTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

public class FNNContent extends RichContainerContext implements L2NoSerializationMarker {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	public FNNContent(L2ParentElement parentElement, FNNContentTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
		// Both lookups are cast without a null check, so this container must sit below a
		// FontNameMapTpl record that holds an FNNRecordsContainerTpl container.
		RichRecord fnnObject = (RichRecord)findUpTpl(FontNameMapTpl.class);
		RichContainer sfContainer = (RichContainer)fnnObject.findDownTpl(FNNRecordsContainerTpl.class);
						
		AFPParserFactory afpFactory = (AFPParserFactory)getContextVariable(L2ParserFactory.class);
		int maxSFLength = afpFactory.getAfpMaxSFLengthOnWrite();
		RecordTypes recordType = sfContainer.getContextVariable(RecordTypes.class);		
		
		// FNNRecord.class is passed where FNIContent passes its repeating-groups container class.
		// The headers go in as a method reference, and the three literal bytes equal the 0xD3AB89
		// value checked by FNNRecordsContainerTpl.
		return updateContainerSFs(eventType, 
								FNNRecord.class, 
								(L2RichParentElement)sfContainer, 
								maxSFLength, 								 
								recordType::getHeaderBytes, 
								new byte[] {(byte)0xD3, (byte)0xAB, (byte)0x89}, 
								recordType.getTailBytes(),
								LOGGER);
	}
	
}
