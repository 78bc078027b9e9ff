/*
 * Describes the data part of a MO:DCA object when its check finds the compression-type variable
 * set to the EXI value. The EXI array field is registered first, then the content container. The
 * GZIP and uncompressed templates have the same shape and differ only in display name, compared
 * value and array field, so that one variable is what tells the three apart.
 */
package de.obvitix.lookup2.parsers.afp.moca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.moca.containers.MOContentTpl;
import de.obvitix.lookup2.parsers.afp.moca.fields.MODataExiArrayTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Records the specialization of the MO:DCA Data object if the payload data is EXI compressed. The object takes the
 * remaining length of the enclosing structure.
 */
public class MODataExiCompressedTpl extends RichRecordTpl {

    public static final MODataExiCompressedTpl INSTANCE = new MODataExiCompressedTpl();

    public MODataExiCompressedTpl() {
        super("Data (EXI compressed)", null, Icons.SF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setDecorator(PetrolBoldDecorator.INSTANCE);

        // The variable is looked up by the name MocaCompressionTypeVariable and compared with a
        // fixed ten-character value, so it must hold exactly that value for this check to pass.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("MocaCompressionTypeVariable"), ValueFactory.createValue("EXI@@@@@@@")));
    }

    @Override
    public void constitute() {
        addElementTemplate(MODataExiArrayTpl.INSTANCE);
        addElementTemplate(MOContentTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
