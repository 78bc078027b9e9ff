package de.obvitix.lookup2.parsers.afp.checks;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserModcaConfig;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Implementation to compare some
 * field with a value which has to
 * be of type sf type id
 */
public class CheckSFIDMatch extends CheckFieldMatch {

	/**
	 * Logger instance
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Create a new instance of CheckSFIDMatch
	 * without an offset
	 * @param checkField field set up in a template
	 * to include all the startup settings
	 * @param matchValue value which should turned
	 * to a concrete field and should correspond with its value
	 */
	public CheckSFIDMatch(RichFieldTpl checkField, L2RichValue<?> matchValue){
		super(checkField, (L2RichValue) matchValue);
	}
	
	/**
	 * Create a new instance of CheckSFIDMatch
	 * @param offset offset of this field within the stream
	 * @param checkField field set up in a template
	 * to include all the startup settings
	 * @param matchValue value which should turned
	 * to a concrete field and should correspond with its value
	 */
	public CheckSFIDMatch(int offset, RichFieldTpl checkField, L2RichValue<?> matchValue){
		super(offset, checkField, (L2RichValue) matchValue);
	}

	/**
	 * Returns 1 when the field read at the given offset plus the record prefix equals the match
	 * value, otherwise 0.
	 */
	@Override
	public float testMatch(L2Chunk testBlock, L2RichParentElement<?> parent) {
		// determine the record type
		RecordTypes recordType = ((AFPParserModcaConfig)parent.
				getContextVariable(L2ParserConfig.class)).
				determineRecordType(testBlock);
		// Record type lookup decides the prefix length; without a known type no offset can be
		// computed and the check fails.
		if(recordType != null && recordType != RecordTypes.UNKNOWN_BYTES){
			try{
				// spawn an instance of the given field from its template
				RichField field = this.getCheckField().instantiate(parent);
				boolean success = field.beforeRead();
				// if successfully prepared, read the field's bytes from the test block
				if(success) success = field.read(false, testBlock, this.getOffset()+recordType.getPrefix(), 
						false, null);
				// call after read
				if(success) success = field.afterRead();
				// The comparison runs even if preparation or reading failed, so the value compared
				// is whatever the field holds then.
				return this.getMatchValue().equals(field.getValue()) ? 1F : 0F;
			}catch (L2Exception e) {
				// Read errors are logged against the window from the context and the check then
				// scores 0.
				LOGGER.fatal(
						parent.getContextVariable(MTrimmedWindow.class).hashCode(), 
						e.getLocalizedMessage(), e);
			}
		}
		return 0F;
	}
}
