/*
 * Describes the "Control Sequences" element that has no length of its own and is represented by
 * PTXContent, which gathers the PTOCA data of the PTX records and parses it as one stream.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

/**
 * PTX Content Template
 */
public class PTXContentTpl extends RichObjectContainerTpl {

	/** The static <em>PTX Content Template</em> instance. */
	public static final PTXContentTpl INSTANCE = new PTXContentTpl();

	public PTXContentTpl() {
		// NoLengthTpl is used because the content is rebuilt from the PTX records' data rather
		// than read as a span of bytes.
		super("Control Sequences", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) NoLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/** {@inheritDoc} */
	@Override
	public RichObjectContainer instantiate(L2ParentElement parent) {
		// PTXContent supplies the PTOCA stream and parser settings used to fill this element.
		return new PTXContent(parent, this);
	}

}
