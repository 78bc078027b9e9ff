/*
 * Describes a hidden marker-attribute defaults record that carries only the MCPT field and is
 * selected by checking the SCDMask variable against 0x0100. The constructor sets up the check,
 * constitute() adds the field, and instantiate() creates the record nodes.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MCPTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes0100Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes0100Tpl INSTANCE = new SCDMarkerAttributes0100Tpl();

	/**
	 * Passes null as the second argument and takes its length template from RemainingLengthTpl, as
	 * every marker-attribute template in this group does.
	 */
	public SCDMarkerAttributes0100Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x0100 ) ) );
	}

	/**
	 * The constructor never calls this, so the MCPT child exists only after a separate call to
	 * constitute().
	 */
	public void constitute() {
		addElementTemplate( MCPTTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
