/*
 * Defines a hidden record template for marker-attribute defaults whose only field is GSMSLCID,
 * chosen by checking the SCDMask variable against 0x0800.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes0800Tpl extends RichRecordTpl {

	public static final SCDMarkerAttributes0800Tpl INSTANCE = new SCDMarkerAttributes0800Tpl();

	/**
	 * Title and icon are the same as in the other marker-attribute defaults templates, so only the
	 * mask value and the field list tell them apart.
	 */
	public SCDMarkerAttributes0800Tpl() {
		super( "Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE );
		setVisible( false );

		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask" ), ValueFactory.createValue( 0x0800 ) ) );
	}

	/**
	 * Not called from the constructor, so GSMSLCID is registered only after a separate call.
	 */
	public void constitute() {
		addElementTemplate( GSMSLCIDTpl.INSTANCE );
	}

	/**
	 * Returns a plain RichRecord tied to this template, so the parsed node has no type of its own.
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
