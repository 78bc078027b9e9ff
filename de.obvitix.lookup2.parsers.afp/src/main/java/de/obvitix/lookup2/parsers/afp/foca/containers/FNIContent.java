/*
 * Rebuilds the structured-field records of a font index object when its content changes. On an
 * update event, the container made by FNIContentTpl finds the enclosing FontIndexTpl record and
 * that record's FNIRecordsContainerTpl child. It then hands them to the inherited
 * updateContainerSFs, together with the factory's write-time maximum length and the record type's
 * header and tail bytes.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.foca.records.FontIndexTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

public class FNIContent extends RichContainerContext implements L2NoSerializationMarker {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	public FNIContent(L2ParentElement parentElement, FNIContentTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
		// Precondition: this container must sit below a FontIndexTpl record that holds an
		// FNIRecordsContainerTpl container, because both lookups are cast directly with no null
		// check.
		RichRecord fniObject = (RichRecord)findUpTpl(FontIndexTpl.class);
		RichContainer sfContainer = (RichContainer)fniObject.findDownTpl(FNIRecordsContainerTpl.class);
						
		AFPParserFactory afpFactory = (AFPParserFactory)getContextVariable(L2ParserFactory.class);
		int maxSFLength = afpFactory.getAfpMaxSFLengthOnWrite();
		// The record type is read from the records container's context rather than from this
		// container's context.
		RecordTypes recordType = sfContainer.getContextVariable(RecordTypes.class);		
				
		// Headers are passed as a method reference, so updateContainerSFs can ask for them per
		// call, while the tail bytes are fetched once here. The three literal bytes equal the
		// 0xD38C89 value that FNIRecordsContainerTpl checks, and the call's result is returned
		// unchanged.
		return updateContainerSFs(eventType, 
								FNIRepeatingGroupsContainer.class, 
								(L2RichParentElement)sfContainer, 
								maxSFLength, 
								recordType::getHeaderBytes, 
								new byte[] {(byte)0xD3, (byte)0x8C, (byte)0x89}, 
								recordType.getTailBytes(),
								LOGGER);
	}
	
}
