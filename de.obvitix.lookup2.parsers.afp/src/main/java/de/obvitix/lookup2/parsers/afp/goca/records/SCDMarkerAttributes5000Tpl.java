/*
 * Describes the hidden marker-attribute defaults record selected by SCDMask 0x5000, which is
 * 0x4000 plus 0x1000. It holds the CELLWI and CELLHI pair followed by PREC.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes5000Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes5000Tpl INSTANCE = new SCDMarkerAttributes5000Tpl();

	/**
	 * Like every template in this group, it marks the record not visible with setVisible(false)
	 * and passes RemainingLengthTpl as its length template.
	 */
	public SCDMarkerAttributes5000Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x5000 ) ) );
	}

	/**
	 * The pair for 0x4000 comes first, then PREC for 0x1000, following the high-to-low bit order
	 * of the other combined templates.
	 */
	public void constitute() {
		addElementTemplate( CELLWITpl.INSTANCE );
		addElementTemplate( CELLHITpl.INSTANCE );
		addElementTemplate( PRECTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
