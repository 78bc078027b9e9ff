package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDArcParametersMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDArcParametersDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Hidden container for the default-set fields of an SDF (Arc Parameters) record.
 * SCDArcParametersTpl places it right after the order code.
 */
public class SCDArcParametersFieldsTpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDArcParametersFieldsTpl INSTANCE = new SCDArcParametersFieldsTpl();

	/**
	 * Constructor for the <code>SCDArcParametersFieldsTpl</code> class.
	 */
	public SCDArcParametersFieldsTpl() {
		// The fixed GOCA data-object length is used here, not an inner length, because the
		// enclosing record already bounds the data.
		super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);

		// The fields still get parsed, but this level is not shown. They appear directly under the
		// SDF record.
		setVisible(false);
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// SCD-Set comes first. It is lazy, so its content is only parsed when it is accessed.
		addLazyElementTemplate(SCDSetTpl.INSTANCE);
		// The mask must follow the SCD-Set field, because the mask bits say which of the later
		// fields are present.
		addElementTemplate(SCDArcParametersMaskTpl.INSTANCE);
		addElementTemplate(SCDFLAGSTpl.INSTANCE);
		// The LINE data selection comes last, after the flags, in the order the format gives.
		addElementTemplate(SCDArcParametersDataSelTpl.INSTANCE);
	}

	/**
	 * Instantiates a new element with the given parent.
	 * @param parent parent for the new element
	 * @return new element
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
