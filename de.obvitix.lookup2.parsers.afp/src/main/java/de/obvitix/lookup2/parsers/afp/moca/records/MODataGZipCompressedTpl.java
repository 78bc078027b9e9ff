/*
 * Describes the data part of a MO:DCA object when its check finds the compression-type variable
 * set to the GZIP value. The GZIP array field is registered ahead of the content container. Apart
 * from the display name, the compared value and the array field, it is built like the EXI and
 * uncompressed templates, and callers reuse the one object held in INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.moca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.moca.containers.MOContentTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MODataGZipArrayTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Records the specialization of the MO:DCA Data object if the payload data is GZIP compressed. The object takes the
 * remaining length of the enclosing structure.
 */
public class MODataGZipCompressedTpl extends RichRecordTpl {

    public static final MODataGZipCompressedTpl INSTANCE = new MODataGZipCompressedTpl();

    public MODataGZipCompressedTpl() {
        super("Data (GZIP compressed)", null, Icons.SF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setDecorator(PetrolBoldDecorator.INSTANCE);

        // Differs from the EXI and uncompressed checks only in the compared value, which is also
        // ten characters long; the variable name must stay identical in all three.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("MocaCompressionTypeVariable"), ValueFactory.createValue("GZIP@@@@@@")));
    }

    @Override
    public void constitute() {
        // The array field comes first here, and the content container keeps the same second
        // position in all three data templates.
        addElementTemplate(MODataGZipArrayTpl.INSTANCE);
        addElementTemplate(MOContentTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
