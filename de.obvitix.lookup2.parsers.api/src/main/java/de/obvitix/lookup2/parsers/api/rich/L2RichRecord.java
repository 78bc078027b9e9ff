/*
 * A rich parent element typed by a record template.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichRecord<L2T extends L2RichRecordTpl<?>> extends L2RichParentElement<L2T> {
}
