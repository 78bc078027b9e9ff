/*
 * Holds the editable content of image raster data and is excluded from serialization. On update it
 * walks up to the enclosing IMRasterDataTpl record and down to that record's IRD records
 * container. It then reads the factory's maximum write length and the container's record types,
 * and passes the IMImagePoints children to updateContainerSFs with type id D3 EE 7B.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.modca.records.IMImagePoints;
import de.obvitix.lookup2.parsers.afp.modca.records.IMRasterDataTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

public class IRDContent extends RichContainer implements L2NoSerializationMarker {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public IRDContent(L2ParentElement parent, IRDContentTpl type) {
        super(parent, type);
    }

    /**
     * Requires an enclosing raster data record that holds an IRDRecordsContainerTpl child; a null
     * lookup makes the next call throw. The cast fails if the context factory is not an
     * AFPParserFactory. The result of updateContainerSFs is returned unchanged.
     */
    public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
        final RichRecord parentImageObject = (RichRecord)findUpTpl(IMRasterDataTpl.class);
        final RichContainer recordsContainer = (RichContainer)parentImageObject.findDownTpl(IRDRecordsContainerTpl.class);
        final AFPParserFactory afpFactory = (AFPParserFactory) getContextVariable(L2ParserFactory.class);
        final int maxLength = afpFactory.getAfpMaxSFLengthOnWrite();
        final RecordTypes recordTypes = recordsContainer.getContextVariable(RecordTypes.class);
        // The id bytes spell 0xD3EE7B, the value IRDRecordsContainerTpl checks. Header bytes come
        // from a method reference, while the tail bytes are read once.
        return updateContainerSFs(eventType, IMImagePoints.class, recordsContainer, maxLength,
                recordTypes::getHeaderBytes,
                new byte[]{(byte) 0xD3, (byte)0xEE, (byte)0x7B},
                recordTypes.getTailBytes(), LOGGER);
    }
}
