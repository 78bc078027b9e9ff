/*
 * Defines the hidden marker-attribute defaults record that holds only the PREC field and is picked
 * by checking the SCDMask variable against 0x1000. PREC also comes first in the 0x1100, 0x1800 and
 * 0x1900 templates.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes1000Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes1000Tpl INSTANCE = new SCDMarkerAttributes1000Tpl();

	public SCDMarkerAttributes1000Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x1000 ) ) );
	}

	/**
	 * Called separately from the constructor; until then the template has no child fields.
	 */
	public void constitute() {
		addElementTemplate( PRECTpl.INSTANCE );
	}

	/**
	 * Builds a generic RichRecord bound to this template, so no record subclass is needed.
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
