/*
 * Reads one repeating group of a Map Media Type record and pulls two values out of its triplets
 * after the generic read: a resource local ID from the T22 triplet and a media type ID from the
 * fully qualified name T02 triplets. afterRead fills the two fields and getLabel joins them for
 * display, so the label reflects real data only once afterRead has returned true. A value that
 * cannot be read is logged and marks the record with an error, and the read goes on.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNFmtTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResTypeT22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.Triplet;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MMTRG extends RichRecordContext {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	/** local id <code>(Value "Resource Local ID" in T22)</code> */
	private int localId;
	/** Media type ID <code>(Value "Value" in "Fully Qualified Name" T02 triplet)</code> */
	private String mediaTypeId;
	
	public MMTRG(L2ParentElement parentElement, RichRecordTpl tpl) {
		super(parentElement, tpl);
	}
	
	@Override
	public boolean afterRead() {
		// When the inherited read fails, nothing is extracted and the failure result is passed
		// straight back.
		boolean retVal = super.afterRead();
		if (!retVal)
			return retVal;
		
		// get local id from Triplet X22
		Triplet t22 = (Triplet)findDownTpl(T22Tpl.class);
		// A group without a T22 triplet, or with a resource type other than X40, leaves localId at
		// its default of 0.
		if (t22 != null) {
			RichField resType = ((RichField)t22.findDownTpl(ResTypeT22Tpl.class));
			L2RichValueEntity resTypeEntity = resType.matchingEntity(); 
			if (resTypeEntity == ResTypeT22Tpl.ResTypeValues.X40) {
				try {
					RichField resLID = (RichField)t22.findDownTpl(ResLID4Tpl.class);
					// The long value is narrowed to int, which keeps only its low 32 bits.
					localId = (int)resLID.getValue().asLong();
				}
				catch (L2Exception e1) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e1.getLocalizedMessage(), e1);
					setMarker(Marker.ERROR);
				}
			}
		}
		
		// get FQN types (descendant T02 triplets have the name)
		T02 t02 = findDown(T02.class);
		RichField fqnType;
		RichField fqName;
		RichField fqnFormat;
		L2RichValueEntity fqnTypeEntity;
		// Each T02 reached through findNext is examined until it yields null, and only those of
		// type X11 feed mediaTypeId.
		while(t02 != null) {
			fqnType = (RichField)t02.findDownTpl(FQNTypeTpl.class);
			fqnTypeEntity = fqnType.matchingEntity();
			
			fqName = (RichField)t02.findDownTpl(FQNameTpl.class);
			fqnFormat = (RichField)t02.findDownTpl(FQNFmtTpl.class);
			
			if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X11) {
				try {
					FQNFmtTpl.FQNFmtValues format = (FQNFmtTpl.FQNFmtValues)fqnFormat.matchingEntity();
				
					// An OID-format name always overwrites, while other formats fill mediaTypeId
					// only while it is still null, so an OID wins regardless of order: names A
					// (other), B (OID), C (other) end as B, and A then C end as A.
					if (format == FQNFmtTpl.FQNFmtValues.OID) {
						mediaTypeId = fqName.getValue().toString().trim();
					}
					else {
						if (mediaTypeId == null) {
							mediaTypeId = fqName.getValue().toString().trim();
						}
					}
				}
				catch (L2Exception e1) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e1.getLocalizedMessage(), e1);
					setMarker(Marker.ERROR);
				}
			}
			
			t02 = (T02)t02.findNext();
		}
		
		return retVal;
	}

	@Override
	public String getLabel() {
		// With no X11 name found, mediaTypeId is null and StringBuffer appends the text null, e.g.
		// 7 -> null.
		StringBuffer buf = new StringBuffer();
		buf.append(localId);
		buf.append(" -> ");
		buf.append(mediaTypeId);
		
		return buf.toString();
	}
}
