package de.obvitix.lookup2.parsers.afp.moca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.moca.records.MODataExiCompressedTpl;
import de.obvitix.lookup2.parsers.afp.moca.records.MODataGZipCompressedTpl;
import de.obvitix.lookup2.parsers.afp.moca.records.MODataUncompressedTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Selection for the correct MO:DCA Data object. There are three types of MO:DCA Data objects defined. They are for
 * uncompressed data, for GZIP compressed data and for EXI compressed data.
 */
public class MODataSelTpl extends RichSelectionTpl {

    /**
     * The three alternatives are told apart by the compression type check on each record, not by
     * their order.
     */
    public static final MODataSelTpl INSTANCE = new MODataSelTpl();

    public MODataSelTpl() {
        // Takes all bytes left in the structure, so the chosen data record also gets the
        // remainder.
        super("DataSel", null, Icons.SF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        // Hidden so that only the chosen data record appears.
        setVisible(false);
    }

    @Override
    public void constitute() {
        // Registered in the order uncompressed, GZIP, EXI.
        addElementTemplate(MODataUncompressedTpl.INSTANCE);
        addElementTemplate(MODataGZipCompressedTpl.INSTANCE);
        addElementTemplate(MODataExiCompressedTpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent) {
        return new RichSelection(parent, this);
    }
}
