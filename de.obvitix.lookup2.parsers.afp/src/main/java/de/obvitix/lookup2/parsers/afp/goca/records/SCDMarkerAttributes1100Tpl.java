/*
 * Describes a hidden marker-attribute defaults record for SCDMask 0x1100, which is 0x1000 plus
 * 0x0100, so it carries PREC and then MCPT.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDMarkerAttributes1100Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes1100Tpl INSTANCE = new SCDMarkerAttributes1100Tpl();

	/**
	 * Title, icon and RemainingLengthTpl length are identical across the marker-attribute
	 * templates, so this record is told apart only by its mask check and its fields.
	 */
	public SCDMarkerAttributes1100Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x1100 ) ) );
	}

	/**
	 * PREC, from 0x1000, precedes MCPT, from 0x0100, so the field of the higher bit comes first.
	 */
	public void constitute() {
		addElementTemplate( PRECTpl.INSTANCE );
		addElementTemplate( MCPTTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
