package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.charset.Charset;

/**
 * Base of the data types whose bytes are text in a character encoding. A null encoding means the
 * charset of the context (L2Context variable {@link Charset}) or else the platform default is
 * used.
 */
public abstract class AbstractStringDataType<V extends L2RichValue<?>> implements L2RichDataType<V> {

	protected Charset encoding;

	public AbstractStringDataType() {
		this.encoding = null;
	}

	public AbstractStringDataType(final Charset encoding) {
		this.encoding = encoding;
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(final Charset encoding) {
		this.encoding = encoding;
	}
}
