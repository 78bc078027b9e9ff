/*
 * Field that, once read, publishes its own value as the context variable MCF1RGLengthValue so
 * other code can look up the repeating group length. If fetching the value fails, it logs the
 * error, flags the parent element as an error and publishes 28 instead.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MCF1RGLength extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );
    public static final String RG_LENGTH_VARIABLE = "MCF1RGLengthValue";


    public MCF1RGLength(final L2ParentElement parentElement, final RichFieldTpl template) {
        super( parentElement, template );
    }


    @Override
    public boolean afterRead() {
        final boolean proceed = super.afterRead();

        // When the inherited read step says to stop, this field sets no context variable at all.
        if( !proceed ) {
            return proceed;
        }

        try {
            setContextVariable( RG_LENGTH_VARIABLE, getValue() );
        } catch( final L2Exception e ) {
            LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e ); //I18N
            getParent().setMarker( Marker.ERROR );
            /* Default = 28 */
            setContextVariable( RG_LENGTH_VARIABLE, ValueFactory.createValue( Integer.valueOf( 28 ) ) );
        }

        // The inherited result is returned even after the fallback, so a failed value lookup does
        // not by itself halt reading.
        return proceed;
    }

}
