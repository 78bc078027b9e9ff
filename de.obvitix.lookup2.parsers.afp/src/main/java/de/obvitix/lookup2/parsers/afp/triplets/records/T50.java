/*
 * Triplet record for Encoding Scheme ID triplets that, once read, picks a Charset from its parsed
 * encoding fields. T50Tpl creates it, and the framework then calls afterRead, which resolves the
 * charset from either the user-data or the code-page field. getCharset exposes the result and
 * gives a meaningful value only after afterRead has run.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.triplets.fields.ESidCPTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ESidUDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.nio.charset.Charset;

public class T50 extends Triplet {

    /**
     * Stays null when neither encoding field is found, when the field's value has no case below,
     * or when the named context variable is unset.
     */
    private Charset charset;


    public T50(L2ParentElement parentElement, RichRecordTpl template) {
        super(parentElement, template);
    }


    @Override
    public boolean afterRead() {
        // On a false result from the superclass the method returns at once and leaves charset
        // untouched.
        final boolean proceed = super.afterRead();
        if (!proceed) {
            return proceed;
        }
        // The user-data field takes precedence; the code-page field is consulted only when user
        // data is absent.
        RichField element = (RichField) findDownTpl(ESidUDTpl.class);
        if (element != null) {
            final ESidUDTpl.ESidUDValues eSidUD = (ESidUDTpl.ESidUDValues) element.matchingEntity();
            // X2100 and X6100 read the encoding from parse context variables, X7200 and X7807 from
            // SupportedCharsets; any other value leaves charset as it was.
            switch (eSidUD) {
                case X2100:
                    // The cast throws ClassCastException if the context variable holds something
                    // other than a Charset.
                    charset = (Charset) getContextVariable("PC_Data_Encoding");
                    break;
                case X6100:
                    charset = (Charset) getContextVariable("EBCDIC_SBCS_Encoding");
                    break;
                case X7200:
                    charset = SupportedCharsets.CS_1200.getCharset();
                    break;
                case X7807:
                    charset = SupportedCharsets.CS_1208.getCharset();
                    break;
            }
        } else {
            element = (RichField) findDownTpl(ESidCPTpl.class);
            if (null != element) {
                final ESidCPTpl.ESidCPValues eSidCP = (ESidCPTpl.ESidCPValues) element.matchingEntity();
                // Several values share a result: X2100 and X3100 both use PC_Data_Encoding, and
                // X7200 and X8200 both use CS_1200.
                switch (eSidCP) {
                    case X2100:
                        charset = (Charset) getContextVariable("PC_Data_Encoding");
                        break;
                    case X3100:
                        charset = (Charset) getContextVariable("PC_Data_Encoding");
                        break;
                    case X6100:
                        charset = (Charset) getContextVariable("EBCDIC_SBCS_Encoding");
                        break;
                    case X6200:
                        charset = (Charset) getContextVariable("EBCDIC_DBCS_Encoding");
                        break;
                    case X7200:
                        charset = SupportedCharsets.CS_1200.getCharset();
                        break;
                    case X8200:
                        charset = SupportedCharsets.CS_1200.getCharset();
                        break;
                }
            }
        }
        return proceed;
    }


    /**
     * Returns null before afterRead has run or when no encoding could be resolved.
     */
    public Charset getCharset() {
        return charset;
    }

}
