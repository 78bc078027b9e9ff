/*
 * A parent element template whose instances are rich records.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichRecordTpl<L2E extends L2RichRecord<?>> extends L2RichParentElementTpl<L2E> {
}
