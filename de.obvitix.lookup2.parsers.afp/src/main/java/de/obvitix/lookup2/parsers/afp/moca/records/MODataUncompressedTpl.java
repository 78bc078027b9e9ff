/*
 * Describes the data part of a MO:DCA object when its check finds the compression-type variable
 * set to the NONE value. The raw array field is registered first, then the content container. Its
 * display name is plain "Data", while the EXI and GZIP variants put the compression in their
 * names.
 */
package de.obvitix.lookup2.parsers.afp.moca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.moca.containers.MOContentTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MODataRawArrayTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Records the specialization of the MO:DCA Data object if the payload data is not compressed. The object takes the
 * remaining length of the enclosing structure.
 */
public class MODataUncompressedTpl extends RichRecordTpl {

    public static final MODataUncompressedTpl INSTANCE = new MODataUncompressedTpl();

    public MODataUncompressedTpl() {
        super("Data", null, Icons.SF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setDecorator(PetrolBoldDecorator.INSTANCE);

        // The compared value is NONE plus six @ characters, ten characters in all like the GZIP
        // and EXI values; the variable name must match the other two checks exactly.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("MocaCompressionTypeVariable"), ValueFactory.createValue("NONE@@@@@@")));
    }

    @Override
    public void constitute() {
        addElementTemplate(MODataRawArrayTpl.INSTANCE);
        addElementTemplate(MOContentTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
