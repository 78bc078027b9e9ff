/*
 * Holds the editable content of an image picture data group and is excluded from serialization
 * through L2NoSerializationMarker. On update it collects the AFP factory from the context, walks
 * up to the enclosing IOCA object and then down to that object's IPD records container. It passes
 * the ISDFContainer children to updateContainerSFs, together with that container's record types,
 * the factory's maximum structured-field length for writing and the type id D3 EE FB.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.ioca.containers.ISDFContainer;
import de.obvitix.lookup2.parsers.afp.modca.records.IOCAObjectTpl;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

public class IPDContent extends RichContainerContext implements L2NoSerializationMarker {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public IPDContent(L2ParentElement parent, IPDContentTpl type) {
        super(parent, type);
    }

    /**
     * The cast fails if the context factory is not an AFPParserFactory. If either tree lookup
     * returns null, the next dereference throws a NullPointerException. The method returns
     * whatever updateContainerSFs returns.
     */
    public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
        final AFPParserFactory afpFactory = (AFPParserFactory) getContextVariable(L2ParserFactory.class);
        final int maxLength = afpFactory.getAfpMaxSFLengthOnWrite();
        final RichRecord parentImageObject = (RichRecord)findUpTpl(IOCAObjectTpl.class);
        final RichContainer recordsContainer = (RichContainer)parentImageObject.findDownTpl(IPDRecordsContainerTpl.class);
        final RecordTypes recordTypes = recordsContainer.getContextVariable(RecordTypes.class);
        // The three id bytes spell 0xD3EEFB, the same value IPDRecordsContainerTpl checks for.
        // Header bytes are passed as a method reference so they can be built per field, while the
        // tail bytes are fetched once here.
        return updateContainerSFs(eventType, ISDFContainer.class , recordsContainer, maxLength,
                recordTypes::getHeaderBytes, new byte[]{(byte) 0xD3, (byte)0xEE, (byte)0xFB},
                recordTypes.getTailBytes(), LOGGER);
    }

}
