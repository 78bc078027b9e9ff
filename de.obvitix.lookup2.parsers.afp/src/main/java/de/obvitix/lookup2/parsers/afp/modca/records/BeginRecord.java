/*
 * Common base for begin records. Each subclass names the field template that holds its name, and
 * this class reads that field into a display token after parsing and on every update. After a
 * successful read it also copies the triplet encoding into the Automatic_Encoding context variable
 * unless interchange set IS3 applies.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ISidTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public abstract class BeginRecord extends RichAFPRecord {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	/**
	 * Stays null until updateTokenName() finds the name field, then holds the trimmed, possibly
	 * shortened or "*" form.
	 */
	private String tokenName = null;
	
	public BeginRecord(L2ParentElement parent, RichRecordTpl instantiator) {
		super(parent, instantiator);
	}
	
	protected abstract Class<? extends RichFieldTpl> getNameFieldClass();
	
	public String getTokenName() {
		return tokenName;
	}
	
	public String getLongName() {
		return tokenName;
	}
	
	@Override
	public String getLabel() {
		// For id "BPG" and token "PAGE0001" this gives "BPG: PAGE0001"; a null or empty token
		// yields the id alone.
		return getId() + ((tokenName != null && !tokenName.isEmpty()) ?
				": " + tokenName : "");
	}
	
	@Override
	public boolean afterRead() {
		boolean good = super.afterRead();
		// On failure, neither the token name nor the encoding context is touched.
		if (!good) return good;
		updateTokenName();
		
		
		/*
		 * If a triplet encoding context variable is present, it becomes the
		 * Automatic_Encoding context variable, unless we are on interchange set IS3.
		 */
		Charset cs = (Charset) getContextVariable("Triplet_Encoding", false);
		ISidTpl.ISidValues iset = (ISidTpl.ISidValues) getContextVariable("InterchangeSet");
		
		if (cs != null) {
			// A missing InterchangeSet counts as not IS3, so the encoding is still copied.
			if (iset == null || iset != ISidTpl.ISidValues.IS3) {
				setContextVariable("Automatic_Encoding", cs);
			}
		}
		
		
		return good;
	}
	
	protected void updateTokenName() {
		RichField field = (RichField) findDownTpl(getNameFieldClass());
		// If no field is found, the previous tokenName is kept.
		if (field != null) {
		try {
			tokenName = field.getValue().toString().trim();
		
			if (tokenName != null && !tokenName.isEmpty()) {
				byte[] bytes = field.getChunk().getBytes();
				// Two leading 0xFF bytes in the raw chunk replace the name with "*".
				if (bytes.length > 1 && bytes[0] == (byte) 0xFF
						&& bytes[1] == (byte) 0xFF) {
					tokenName = "*";
				} else {
					int max = 32;
					int len = Math.min(max, tokenName.length());
					// Names of 32 characters or more become the first 32 characters, trimmed, plus
					// "...". So a 40-character name keeps 32 characters, and a name of exactly 32
					// still gets "..." appended; 31 characters pass unchanged.
					tokenName = len < max ? tokenName :
						tokenName.substring(0, max).trim() +
							"...";
				}
			}
		} catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(
					MTrimmedWindow.class).hashCode(), field.getId(), field,
					e.getLocalizedMessage(), e);
			// When the try block throws, the record is marked ERROR and tokenName keeps whatever
			// value it held at that point.
			setMarker(Marker.ERROR);
		}
		}
	}
	
	@Override
	public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
		// The name is refreshed before the superclass handles the event, so edits to the name
		// field show up in getLabel().
		updateTokenName();
		return super.update(eventType);
	}
	
	
}
