/*
 * Template for a hidden marker-attribute defaults record chosen by SCDMask 0x4000. Its value
 * brings two fields, CELLWI and CELLHI, unlike the single-field templates for 0x0100, 0x0800 and
 * 0x1000.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes4000Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes4000Tpl INSTANCE = new SCDMarkerAttributes4000Tpl();

	public SCDMarkerAttributes4000Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x4000 ) ) );
	}

	/**
	 * CELLWI is added before CELLHI, and the 0x4100, 0x4800, 0x4900 and 0x5000 templates all start
	 * with this same pair.
	 */
	public void constitute() {
		addElementTemplate( CELLWITpl.INSTANCE );
		addElementTemplate( CELLHITpl.INSTANCE );
	}

	/**
	 * Returns a new generic RichRecord attached to the given parent.
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
