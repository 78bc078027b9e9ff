/*
 * Describes the header part of a MO:DCA object, sized by the header length field referenced
 * through LENGTH. Its children are registered in a fixed order: the type, format and compression
 * fields, a lazily added FIXLEN_8 placeholder, the name field, and a lazily added REMAINING
 * placeholder. Both placeholders come from PlaceholderTpl and go through addLazyElementTemplate
 * instead of addElementTemplate.
 */
package de.obvitix.lookup2.parsers.afp.moca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOCompressionTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOFormatTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOHeaderLengthFieldTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MONameTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

/**
 * Record collecting the structural information of the container header field collection.
 */
public class MOHeaderTpl extends RichRecordTpl {

    /**
     * LENGTH must stay declared before INSTANCE, because static fields are initialised in textual
     * order and the constructor run for INSTANCE passes LENGTH to the superclass, which would
     * otherwise receive null.
     */
    public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(MOHeaderLengthFieldTpl.INSTANCE, true);
    public static final MOHeaderTpl INSTANCE = new MOHeaderTpl();

    public MOHeaderTpl() {
        super("Header", null, Icons.SF.getImage(), (L2RichLengthTpl) LENGTH);
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    @Override
    public void constitute() {
        addElementTemplate(MOTypeTpl.INSTANCE);
        addElementTemplate(MOFormatTpl.INSTANCE);
        addElementTemplate(MOCompressionTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_8);
        addElementTemplate(MONameTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.REMAINING, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
