/*
 * Decodes the remaining bar code data as text, choosing the charset from values already placed in
 * the context. getValue reads the bar code type, then for X1C_DATMATX, X1D_MAXI, X1E_PDF417 and
 * X20_QRCODE also the ConvertEBCDICDataToASCII flag, and for X20_QRCODE the conversion value, to
 * pick one of the preset StringText types. The decoded value is cached after the first call, yet
 * these context lookups still run on every call.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

public class UndfData extends RichField {
    /**
     * Charset.forName throws if the runtime lacks one of these charsets, which makes loading this
     * class fail.
     */
    private static final L2RichDataType<StringValue> STRING_TEXT_CP_037 = new StringText(Charset.forName("IBM037"));
    private static final L2RichDataType<StringValue> STRING_TEXT_CP_290 = new StringText(Charset.forName("IBM290"));
    private static final L2RichDataType<StringValue> STRING_TEXT_CP_500 = StringText.EBCDIC_500;
    private static final L2RichDataType<StringValue> STRING_TEXT_ISO_8859_1 = StringText.ISO_8859_1;
    private static final L2RichDataType<StringValue> STRING_TEXT_CP_437 = new StringText(Charset.forName("IBM437"));
    private static final L2RichDataType<StringValue> STRING_TEXT_JIS_X0201 = new StringText(Charset.forName("JIS_X0201"));
    /**
     * Decoded value cache: null until the first getValue call, then kept for the life of this
     * field even if the context changes.
     */
    private L2RichValue<?> value;

    public UndfData(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }

    @Override
    public L2RichValue<?> getValue() throws L2Exception {
        // Switching on a null enum value throws a NullPointerException, so a
        // barcode type must already be in the context.
        final BCTypeTpl.BarcodeTypes bcType = getContextVariable(BCTypeTpl.BarcodeTypes.class);
        L2RichDataType<?> dataType = null;
        switch (bcType) {
            case X01_CODE39, X02_MSI,
                 X0A_IND2OF5, X0B_MAT2OF5,
                 X0C_INT2OF5, X0D_CODABAR,
                 X18_POSTNET, X1A_DKIX,
                 X1B_JPBC, X1F_APBC,
                 X21_CODE93, X22_IMBC,
                 X23_REDTAG, X25_MMARK ->
                    dataType = STRING_TEXT_CP_500;
            case X03_UPCA, X05_UPCE,
                 X06_UPCSUP2, X07_UPCSUP5,
                 X08_EAN8, X09_EAN13,
                 X16_EANSUP2, X17_EANSUP5 ->
                    dataType = STRING_TEXT_CP_037;
            case X11_CODE128, X24_GS1 ->
                    dataType = STRING_TEXT_CP_037;
            // The context value is cast to Boolean and unboxed, so the flag must be set; when true
            // the bytes are read as EBCDIC code page 500, otherwise as ISO 8859-1.
            case X1C_DATMATX, X1D_MAXI -> {
                if ((Boolean) getContextVariable("ConvertEBCDICDataToASCII")) {
                    dataType = STRING_TEXT_CP_500;
                } else {
                    dataType = STRING_TEXT_ISO_8859_1;
                }
            }
            // Same flag, but the unconverted case reads the bytes with IBM437 instead of ISO
            // 8859-1.
            case X1E_PDF417 -> {
                if ((Boolean) getContextVariable("ConvertEBCDICDataToASCII")) {
                    dataType = STRING_TEXT_CP_500;
                } else {
                    dataType = STRING_TEXT_CP_437;
                }
            }
            case X20_QRCODE -> {
                // the conversion field selects the code page the QR code data is read with
                if ((Boolean) getContextVariable("ConvertEBCDICDataToASCII")) {
                    // X00 picks JIS X0201, X02 and X03 pick IBM290, and every other listed value
                    // picks code page 500; for example conversion X02 decodes with IBM290.
                    switch (getContextVariable(ConversionTpl.ConversionValues.class)) {
                        case X00 -> dataType = STRING_TEXT_JIS_X0201;
                        case X01 -> dataType = STRING_TEXT_CP_500;
                        case X02 -> dataType = STRING_TEXT_CP_290;
                        case X03 -> dataType = STRING_TEXT_CP_290;
                        case X04 -> dataType = STRING_TEXT_CP_500;
                        case X05 -> dataType = STRING_TEXT_CP_500;
                        case X06 -> dataType = STRING_TEXT_CP_500;
                        case X07 -> dataType = STRING_TEXT_CP_500;
                        case X08 -> dataType = STRING_TEXT_CP_500;
                        case X09 -> dataType = STRING_TEXT_CP_500;
                    }
                } else {
                    // Without the flag, QR code data is read with JIS X0201 whatever the
                    // conversion value is.
                    dataType = STRING_TEXT_JIS_X0201;
                }
            }
        }
        // The buffer is decoded only on the first call; an empty chunk (extent 0) gets the data
        // type's empty value instead of a decode of zero bytes.
        if (value == null) {
            if (getChunk().getExtent() > 0) {
                value = dataType.toValue(getChunk().getBuffer(), getContext());
            } else {
                value = dataType.emptyValue();
            }
        }
        return value;
    }
}
