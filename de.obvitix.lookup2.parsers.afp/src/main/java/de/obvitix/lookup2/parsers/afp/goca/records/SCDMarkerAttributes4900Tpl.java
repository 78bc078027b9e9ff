/*
 * Template for the hidden marker-attribute defaults record for SCDMask 0x4900, which adds the
 * 0x0800 and 0x0100 bits to 0x4000. It gives CELLWI, CELLHI, GSMSLCID and MCPT, the only template
 * in this group with four fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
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

public class SCDMarkerAttributes4900Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes4900Tpl INSTANCE = new SCDMarkerAttributes4900Tpl();

	public SCDMarkerAttributes4900Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x4900 ) ) );
	}

	/**
	 * Fields go by falling mask bit: the cell pair for 0x4000, then GSMSLCID for 0x0800, then MCPT
	 * for 0x0100.
	 */
	public void constitute() {
		addElementTemplate( CELLWITpl.INSTANCE );
		addElementTemplate( CELLHITpl.INSTANCE );
		addElementTemplate( GSMSLCIDTpl.INSTANCE );
		addElementTemplate( MCPTTpl.INSTANCE );
	}

	/**
	 * Hands back a fresh RichRecord for the given parent, with no type beyond RichRecord.
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
