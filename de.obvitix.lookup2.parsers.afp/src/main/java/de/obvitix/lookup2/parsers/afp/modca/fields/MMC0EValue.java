/*
 * Field whose printed value is '{unchanged}' when the read value is 255 and the inherited text
 * otherwise. If reading the value fails, printing logs the error, marks the parent element as an
 * error and returns '{Error}'.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MMC0EValue extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );

    public MMC0EValue(final L2ParentElement parentElement, final RichFieldTpl template) {
        super( parentElement, template );
    }

    @Override
    public String printValue() {
        try {
            return ( getValue().asLong() == 255L ) ? "{unchanged}" : super.printValue(); //I18N
        } catch( final L2Exception e ) {
            LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e ); //I18N
            // Printing therefore has a side effect: each failed value lookup during printing sets
            // the parent's marker to ERROR.
            getParent().setMarker( Marker.ERROR );
            return "{Error}"; //I18N
        }
    }

}
