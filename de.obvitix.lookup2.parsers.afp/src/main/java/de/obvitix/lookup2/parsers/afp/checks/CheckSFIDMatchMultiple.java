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
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatchMultiple;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Implementation to compare some
 * field with several values which have to
 * be of type sf type id
 */
public class CheckSFIDMatchMultiple extends CheckFieldMatchMultiple {

	/**
	 * Logger instance
	 */
	private static final CdoLogger LOGGER = 
			new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Create a new instance of CheckSFIDMatchMultiple
	 * @param checkField field set up in a template
	 * to include all the startup settings
	 * @param matchValues values which should be
	 * turned to a concrete field and should correspond with its
	 * value
	 */
	public CheckSFIDMatchMultiple(RichFieldTpl checkField, L2RichValue<?>... matchValues){
		super(checkField, (L2RichValue[]) matchValues);
	}
	
	/**
	 * Create a new instance of CheckSFIDMatchMultiple
	 * @param offset offset of this field within the stream
	 * @param checkField field set up in a template
	 * to include all the startup settings
	 * @param matchValues values which should be
	 * turned to a concrete field and should correspond with its
	 * value
	 */
	public CheckSFIDMatchMultiple(int offset, RichFieldTpl checkField, L2RichValue<?>... matchValues){
		super(offset, checkField, (L2RichValue[]) matchValues);
	}
	
	/**
	 * Same as the single check, but scores 1 when the read value equals any of the match values.
	 */
	@Override
	public float testMatch(L2Chunk testBlock, L2RichParentElement<?> parent) {
		// determine the record type
		RecordTypes recordType = ((AFPParserModcaConfig)parent.
				getContextVariable(L2ParserConfig.class)).
				determineRecordType(testBlock);
		// Without a known record type the prefix is unknown, so the check scores 0.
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
				// The first equal value wins; with an empty list nothing matches and the score is
				// 0.
				for(L2RichValue<?> matchValue : this.getMatchValues()){
					if(matchValue.equals(field.getValue()))
						return 1F;
				}
				return 0F;
			}catch (L2Exception e) {
				// A read error is logged against the window in the context and the method falls
				// through to a score of 0.
				LOGGER.fatal(
						parent.getContextVariable(MTrimmedWindow.class).hashCode(), 
						e.getLocalizedMessage(), e);
			}
		}
		return 0F;
	}

}
