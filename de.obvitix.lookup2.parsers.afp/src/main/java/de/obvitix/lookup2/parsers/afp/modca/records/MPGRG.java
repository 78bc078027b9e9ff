/*
 * Extracts the document name and page name from the fully qualified name T02 triplets of one Map
 * Page repeating group once the generic read has finished, and getLabel shows them next to the
 * record ID. A value that cannot be read is logged and flagged with an error marker, and the loop
 * moves on to the next triplet.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MPGRG extends RichRecordContext {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	/** document name <code>(Value "Value" in T02)</code> */
	private String docName = null;
	/** page name <code>(Value "Value" in T02)</code> */
	private String pageName = null;
	
	public MPGRG(L2ParentElement parentElement, RichRecordTpl tpl) {
		super(parentElement, tpl);
	}
	
	@Override
	public boolean afterRead() {
		boolean retVal = super.afterRead();
		// A failed inherited read returns at once, leaving both names null.
		if (!retVal)
			return retVal;
		
		T02 t02 = findDown(T02.class);
		RichField fqnType;
		FQName fqName;
		L2RichValueEntity fqnTypeEntity;
		while(t02 != null) {
			fqnType = (RichField)t02.findDownTpl(FQNTypeTpl.class);
			fqnTypeEntity = fqnType.matchingEntity();
			
			fqName = (FQName)t02.findDownTpl(FQNameTpl.class);
			// Each matching triplet overwrites its field, so with several X83 or X87 entries the
			// last one wins; other types are skipped.
			if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X83) { // document name
				try {
					docName = fqName.getValue().toString().trim();
				}
				catch (L2Exception e1) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e1.getLocalizedMessage(), e1);
					setMarker(Marker.ERROR);
				}
			}
			else if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X87) {
				try {
					pageName = fqName.getValue().toString().trim();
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
		// Null names print as null through string concatenation, e.g. an ID of 3 with only a
		// document name D gives 3: D / null.
		return getId() + ": " + docName + " / " + pageName;
	}
}
