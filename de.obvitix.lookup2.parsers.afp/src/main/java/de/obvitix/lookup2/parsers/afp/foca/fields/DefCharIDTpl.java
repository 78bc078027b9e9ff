package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextAutoEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <strong><i>DefCharID</i></strong>: Default Graphic Character Global ID<br />
 * The global identifier of the default graphic character.
 * 
 */
public class DefCharIDTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link DefCharIDTpl}
	 */
	public static final DefCharIDTpl INSTANCE = new DefCharIDTpl();

	/**
	 * Default constructor
	 */
	public DefCharIDTpl() {
		// Eight bytes decoded by StringTextAutoEncoding, which chooses the text encoding when the
		// field is read rather than using a fixed one.
		super("DefCharID", "Default Graphic Character Global ID", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8,
				StringTextAutoEncoding.INSTANCE);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Plain RichField, since the value needs no special printing.
		return new RichField(parent, this);
	}

}
