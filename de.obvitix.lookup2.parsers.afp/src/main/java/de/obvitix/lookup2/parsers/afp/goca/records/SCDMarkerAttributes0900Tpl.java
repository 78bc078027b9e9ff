/*
 * Template for a hidden marker-attribute defaults record whose SCDMask check value 0x0900 is
 * 0x0800 plus 0x0100. It holds GSMSLCID followed by MCPT, which are the fields of the 0x0800 and
 * 0x0100 templates.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MCPTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes0900Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes0900Tpl INSTANCE = new SCDMarkerAttributes0900Tpl();

	/**
	 * Only the mask literal differs from the constructors of the other marker-attribute templates.
	 */
	public SCDMarkerAttributes0900Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x0900 ) ) );
	}

	/**
	 * Fields are added from the higher mask bit down: GSMSLCID for 0x0800, then MCPT for 0x0100.
	 */
	public void constitute() {
		addElementTemplate( GSMSLCIDTpl.INSTANCE );
		addElementTemplate( MCPTTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
