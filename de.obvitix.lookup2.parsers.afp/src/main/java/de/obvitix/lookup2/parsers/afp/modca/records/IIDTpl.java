/*
 * Describes the layout of the Image Input Descriptor structured field as a rich record template
 * and creates generic AFP records for it. The constructor sets the label, icon and
 * structured-field length rule and registers an identifier check. constitute lists the fields in
 * sequence, with placeholders filling the unnamed stretches between the named ones.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XCSizeDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YCSizeDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YUnitsTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * ImageInputDescriptor
 * 
 */
public class IIDTpl extends RichRecordTpl
{

    /**
     * Shared instance; the constructor stays public, so further instances can still be created.
     */
    public static final IIDTpl INSTANCE = new IIDTpl();

    public IIDTpl()
    {
        super("IID", "Image Input Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // Registers a CheckSFIDMatch that is given SFTypeIDTpl and this fixed value. IMMTpl and
        // IMRasterDataTpl build the same kind of check with their own values.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13870715)));
    }

    public void constitute()
    {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // The numbered placeholders here and further down occupy the stretches between the named
        // fields that this template does not break out.
        addLazyElementTemplate(new PlaceholderTpl(12));
        addElementTemplate(XBaseTpl.INSTANCE);
        addElementTemplate(YBaseTpl.INSTANCE);
        addElementTemplate(XUnitsTpl.INSTANCE);
        addElementTemplate(YUnitsTpl.INSTANCE);
        addElementTemplate(XSizeTpl.INSTANCE);
        addElementTemplate(YSizeTpl.INSTANCE);
        addLazyElementTemplate(new PlaceholderTpl(6));
        addElementTemplate(XCSizeDTpl.INSTANCE);
        addElementTemplate(YCSizeDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(ColorValueOcaTpl.INSTANCE);
        // Padding is added with the flag false, as in IMMTpl, while the other elements use the
        // single-argument overload.
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent)
    {
        // Records are built as plain RichAFPRecord objects, so, unlike IMM, no record-specific
        // behaviour is attached.
        return new RichAFPRecord(parent, this);
    }

}
