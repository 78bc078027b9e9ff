/*
 * Template for the hidden marker-attribute defaults record selected by SCDMask 0x1800. That value
 * is 0x1000 plus 0x0800, so the record holds PREC and then GSMSLCID.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes1800Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes1800Tpl INSTANCE = new SCDMarkerAttributes1800Tpl();

	public SCDMarkerAttributes1800Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x1800 ) ) );
	}

	/**
	 * PREC for 0x1000 comes before GSMSLCID for 0x0800, the same as the first two fields of the
	 * 0x1900 template.
	 */
	public void constitute() {
		addElementTemplate( PRECTpl.INSTANCE );
		addElementTemplate( GSMSLCIDTpl.INSTANCE );
	}

	/**
	 * Creates a plain RichRecord under the given parent, with this template as its definition.
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
