package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.lenghts.UnknownBytesLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.UnknownBytesFieldTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Catch-all after {@link SFxTpl}: claims bytes that are no structured field at all (no SF-ID
 * check), up to the next position where a structured field can be recognized again.
 */
public class UnknownBytesRecordTpl extends RichRecordTpl {

	public static final UnknownBytesRecordTpl INSTANCE = new UnknownBytesRecordTpl();

	public UnknownBytesRecordTpl() {
		super("Unknown Bytes", null, Icons.SF.getImage(), UnknownBytesLengthTpl.INSTANCE);

		// Every record from this template carries RedDecorator in the tree.
		setDecorator(RedDecorator.INSTANCE);
	}

	public void constitute() {
		// The single field takes every byte of the length that UnknownBytesLengthTpl determined,
		// leaving nothing for further fields.
		addElementTemplate(new UnknownBytesFieldTpl(RemainingLengthTpl.INSTANCE));
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Created as a plain RichRecord, without the error logging and marker that SFx adds.
		return new RichRecord(parent, this);
	}
}
