/*
 * Extends L2RichLength with a long-valued fixed-length template-size accessor, templated on
 * L2RichLengthTpl.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichLengthField<L2T extends L2RichLengthTpl<?>> extends L2RichLength<L2T>{
    public long getFixedLengthTplSize();
}
