/*
 * Defines the hidden marker-attribute defaults record for SCDMask 0x1900, which sets the 0x1000,
 * 0x0800 and 0x0100 bits. It combines PREC, GSMSLCID and MCPT, the fields of the three
 * single-field templates for those values.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MCPTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes1900Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes1900Tpl INSTANCE = new SCDMarkerAttributes1900Tpl();

	/**
	 * Apart from the mask value 0x1900, this constructor matches that of every other
	 * marker-attribute template.
	 */
	public SCDMarkerAttributes1900Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x1900 ) ) );
	}

	/**
	 * Ordered by falling mask bit: 0x1000 gives PREC, 0x0800 gives GSMSLCID and 0x0100 gives MCPT.
	 * As in the other templates, the constructor does not call this.
	 */
	public void constitute() {
		addElementTemplate( PRECTpl.INSTANCE );
		addElementTemplate( GSMSLCIDTpl.INSTANCE );
		addElementTemplate( MCPTTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
