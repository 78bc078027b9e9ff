/*
 * Abstract field template whose allowed values are a fixed array of entities given at
 * construction, together with a flag that says whether the field may be edited. The nested
 * RichFieldValuesTplValue is the entity type for such sets: a value, a description and the text
 * shown for it. getValueSet and isEditable return these exactly as stored.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;

/**
 * Template for fields
 *
 */
public abstract class RichFieldValuesTpl extends RichFieldTpl {

    /**
     * Enumeration entity.
     *
     */
    public static class RichFieldValuesTplValue implements L2RichValueEntity {

        private final L2RichValue<?> value;
        private final String description;
        private final String printValue;

        /**
         * @param value
         * @param description
         */
        public RichFieldValuesTplValue(L2RichValue<?> value, String description) {

            // Uses the value's own asString form as the printed text, so value must be non-null
            // here.
            this(value, description, value.asString());
        }

        /**
         * @param value
         * @param description
         * @param printValue
         */
        public RichFieldValuesTplValue(L2RichValue<?> value, String description, String printValue) {

            this.value = value;
            this.description = description;
            this.printValue = printValue;
        }

        @Override
        public L2RichValue<?> getValue() {

            return value;
        }

        public String getDescription() {

            return description;
        }

        @Override
        public String printValue() {

            return printValue;
        }

        @Override
        public boolean equals(Object obj) {

            // Two entries are equal only when their value, description and printed text all match
            // through equals; an object of any other type is never equal.
            if (obj instanceof RichFieldValuesTplValue) {

                final RichFieldValuesTplValue tplValue = (RichFieldValuesTplValue) obj;
                if (tplValue.value.equals(value)
                        && tplValue.description.equals(description)
                        && tplValue.printValue.equals(printValue)) {

                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Holds the varargs array as received: it is empty when no entities are passed, and it is the
     * caller's own array when one is passed explicitly.
     */
    protected L2RichValueEntity[] values;
    protected boolean isEditable;

    /**
     * @param id
     * @param title
     * @param length
     * @param dataType
     * @param isEditable
     * @param values
     */
    public RichFieldValuesTpl(String id, String title, L2RichLengthTpl<?> length,
            L2RichDataType<? extends L2RichValue<?>> dataType, boolean isEditable, L2RichValueEntity... values) {

        super(id, title, length, dataType);
        this.values = values;
        this.isEditable = isEditable;
    }

    /**
     * Returns the stored array itself, so any change made to it is seen by every later caller.
     */
    @Override
    public L2RichValueEntity[] getValueSet() {

        return values;
    }

    @Override
    public boolean isEditable() {

        return isEditable;
    }
}
