/*
 * Describes the hidden marker-attribute defaults record for SCDMask 0x4100, which is 0x4000 plus
 * 0x0100. It holds the CELLWI and CELLHI pair followed by MCPT.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MCPTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes4100Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes4100Tpl INSTANCE = new SCDMarkerAttributes4100Tpl();

	/**
	 * The expected value of the check is built from the literal 0x4100 through ValueFactory and
	 * paired with the SCDMask variable expression.
	 */
	public SCDMarkerAttributes4100Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x4100 ) ) );
	}

	/**
	 * Order follows the mask bits from high to low: the pair for 0x4000, then MCPT for 0x0100.
	 */
	public void constitute() {
		addElementTemplate( CELLWITpl.INSTANCE );
		addElementTemplate( CELLHITpl.INSTANCE );
		addElementTemplate( MCPTTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
