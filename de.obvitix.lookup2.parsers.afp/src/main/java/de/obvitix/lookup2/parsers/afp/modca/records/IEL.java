/*
 * Record node for Index Element whose label is assembled on demand from its triplets. getLabel()
 * scans the T02 triplets and sorts each fully qualified name into name, group name or page name by
 * its FQN type. It then reads the direction offset fields of the T2D triplet and appends "-> BDT+n
 * Bytes" to the name. Read failures are logged and the record is marked ERROR without stopping the
 * label building. IELTpl creates these nodes.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DirByHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DirByOffTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.afp.triplets.records.T2DTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

//Index Element
public class IEL extends RichAFPRecordContext {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public IEL(L2ParentElement parent, RichRecordTpl tpl) {
        super(parent, tpl);
    }

    @Override
    public String getLabel() {
        // All three stay null unless a matching T02 triplet is found; a later triplet of the same
        // type overwrites an earlier value.
        String name = null;
        String groupName = null;
        String pageName = null;

        // find name, group name, page name
        T02 t02 = findDown(T02.class);
        // The loop ends when findNext() returns null.
        while (t02 != null) {
            RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);

            L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();

            FQName fqName = (FQName) t02.findDownTpl(FQNameTpl.class);

            // Entities are compared by identity, so only the constant objects from FQNTypeValues
            // match; triplets of other types are skipped.
            if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.XCA) {
                try {
                    name = fqName.getValue().toString().trim();
                } catch (L2Exception e) {
                    // After logging and marking ERROR, the loop carries on with the next triplet.
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                    setMarker(Marker.ERROR);
                }
            }
            else if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X0D) {
                try {
                    groupName = fqName.getValue().toString().trim();
                } catch (L2Exception e) {
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                    setMarker(Marker.ERROR);
                }
            }
            else if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X87) {
                try {
                    pageName = fqName.getValue().toString().trim();
                } catch (L2Exception e) {
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                    setMarker(Marker.ERROR);
                }
            }

            t02 = (T02) t02.findNext();
        }

        // find BDT FQN, direction by offset
        RichRecord t2d = (RichRecord) findDownTpl(T2DTpl.class);
        if (t2d != null) {
            try {
                RichField dirByHi = (RichField) t2d.findDownTpl(DirByHiTpl.class);
                RichField dirByLo = (RichField) t2d.findDownTpl(DirByOffTpl.class);

                long offset = 0;
                if (dirByHi != null) {
                    // The high word has its top bit masked off and is shifted up 32 bits, then the
                    // low word is ORed in. Example: high 1 and low 16 give 4294967312.
                    offset = (dirByHi.getValue().asLong() & 0x7FFFFFFF) << 32;

                    offset |= dirByLo.getValue().asLong();

                    name += " -> BDT+" + offset + " Bytes";
                }
                else {
                    // Without a high word, the low value alone is the offset; a value of
                    // 0xFFFFFFFF is not appended to the label.
                    offset = dirByLo.getValue().asLong();

                    if (offset < 0xFFFFFFFFL) {
                        name += " -> BDT+" + offset + " Bytes";
                    }
                    else {
                        offset = -1; // invalid
                    }
                }
            } catch (L2Exception e) {
                // A failing offset read leaves the name without the BDT suffix but still returns a
                // label.
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }

        // compile label
        if (pageName != null) {
            // A page name takes precedence over a group name; if both are null, only the id and
            // name are shown. Example: name "INV1" and page "P1" give id + ": INV1 (Page "P1")".
            return getId() + ": " + name + " (Page \"" + pageName + "\")";
        }
        else if (groupName != null) {
            return getId() + ": " + name + " (Page Group \"" + groupName + "\")";
        }

        return getId() + ": " + name;
    }
}
