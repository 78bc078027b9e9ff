/*
 * Rebuilds the font-pattern data as structured fields when an update arrives. It climbs to the
 * enclosing FontPatternsTpl record and finds that record's FNGRecordsContainerTpl container. It
 * then reads the maximum structured-field length from the AFP parser factory and the RecordTypes
 * from that container, and passes all of it to updateContainerSFs with FNGFontPatternContainer as
 * the container class to process.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.foca.records.FontPatternsTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

public class FNGContent extends RichContainer implements L2NoSerializationMarker {
    private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public FNGContent(L2ParentElement parent, FNGContentTpl template) {
        super(parent, template);
    }

    @Override
    public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
        // The unchecked casts assume this content sits under a FontPatternsTpl record that holds
        // an FNGRecordsContainerTpl container, and that the context supplies an AFPParserFactory.
        RichRecord fngObject = (RichRecord) findUpTpl(FontPatternsTpl.class);
        RichContainer sfContainer = (RichContainer) fngObject.findDownTpl(FNGRecordsContainerTpl.class);
        AFPParserFactory afpFactory = (AFPParserFactory) getContextVariable(L2ParserFactory.class);
        int maxSFLength = afpFactory.getAfpMaxSFLengthOnWrite();
        RecordTypes recordType = sfContainer.getContextVariable(RecordTypes.class);
        // Header bytes are passed as a method reference and are fetched only when
        // updateContainerSFs calls it. The tail bytes are fetched once, here. The fixed three-byte
        // array and the logger are passed along as they are.
        return updateContainerSFs(eventType, FNGFontPatternContainer.class, sfContainer, maxSFLength,
                recordType::getHeaderBytes, new byte[]{-45, -18, -119}, recordType.getTailBytes(), LOGGER);
    }
}
