/*
 * Reads the character set identifier of a [01] triplet and turns it into a Java Charset. After the
 * base class has read the record, afterRead finds the CCSID field and maps its number through
 * SupportedCharsets or Charset.forName. When neither gives a charset it falls back to the platform
 * default. The result is kept in a field and also stored as the context variable
 * "Triplet_Encoding". Both CCSID-layout [01] templates create this class, and records made from
 * the invalid-position template also get a warning marker.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CCSIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class T01CCSID extends RichRecord {

    private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );

    /**
     * Null until afterRead has found a CCSID field and resolved it; getCharset returns this value.
     */
    private Charset charset;

    public T01CCSID( final L2ParentElement holder, final RichRecordTpl template ) {
        super( holder, template );
    }

    /**
     * Works only after a successful base read: a failed read returns false unchanged, with no
     * warning, charset or context variable set.
     */
    @Override
    public boolean afterRead() {
        final boolean result = super.afterRead();

        if( !( result ) ) {
            return result;
        }

        if( getTemplate() instanceof T01CCSIDInvalidPositionTpl ) {
            LOGGER.warn( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, Messages.getString( "TRIPLET_T01_NOT_ALLOWED_AT_THIS_POSITION" ) );
            setMarker( Marker.WARNING );
        }

        final RichField element = (RichField)findDownTpl( CCSIDTpl.class );
        if( element != null ) {
            try {
                int value = (int)element.getValue().asLong();

                // 'ÿ' is char 255, so the expression is 65535.
                if( value == ( 'ÿ' << 8 ) + 'ÿ' ) {  // 0xFFFF is treated as CCSID 500 (0x01f4)
                    value = 500;
                }

                if( SupportedCharsets.valueOf( value ) != null ) {
                    charset = SupportedCharsets.valueOf( value ).getCharset();
                    // If the enum entry has no Charset, the number itself is tried as a charset
                    // name, so 500 becomes "500"; any failure, such as an unknown name, ends in
                    // the default charset.
                    if( charset == null ) {
                        try {
                            charset = Charset.forName( Integer.toString( value ) );
                        } catch( final Exception e ) {
                            charset = Charset.defaultCharset();
                        }
                    }
                } else {
                    try {
                        charset = Charset.forName( Integer.toString( value ) );
                    } catch( final Exception e ) {
                        charset = Charset.defaultCharset();
                    }
                }

                // Set only when a CCSID field was found and read, so records without one leave any
                // earlier value of this key in place.
                setContextVariable( "Triplet_Encoding", charset );
            } catch( final L2Exception e ) {
                LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e );
                setMarker( Marker.ERROR );
            }
        }

        return result;
    }

    @Override
    public String getLabel() {
        // Keeps the title up to and including the space before " Triplet": "Coded Graphic
        // Character Set Triplet" gives "Coded Graphic Character Set ", so the label ends in a
        // space; a title that lacks that word, or starts with it, is used whole.
        final int tripletTextPos = getTitle().lastIndexOf( " Triplet" );
        return getId() + " " + ( tripletTextPos > 0 ? getTitle().substring( 0, tripletTextPos + 1 ) : getTitle() );
    }

    public Charset getCharset() {
        return this.charset;
    }
}
