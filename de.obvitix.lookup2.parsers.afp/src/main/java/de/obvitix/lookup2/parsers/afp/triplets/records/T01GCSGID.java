/*
 * Turns the CPGID field of a parsed T01 record into a Charset once reading has finished, and
 * stores it in the "Triplet_Encoding" context variable for later elements to use. A warning marker
 * is set first when the record came from the invalid-position template. The resolved charset is
 * kept in a field for getCharset, and getLabel shortens the title.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CPGIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class T01GCSGID extends RichAFPRecord {

    private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );

    private Charset charset;

    public T01GCSGID( final L2ParentElement holder, final RichRecordTpl template ) {
        super( holder, template );
    }

    @Override
    public boolean afterRead() {
        // The parent's read check runs first. If it fails, nothing is resolved and charset stays
        // null.
        final boolean result = super.afterRead();

        if( !( result ) ) {
            return result;
        }

        // An invalid-position template only adds a warning; the charset is still resolved.
        if( getTemplate() instanceof T01GCSGIDInvalidPositionTpl ) {
            LOGGER.warn( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, Messages.getString( "TRIPLET_T01_NOT_ALLOWED_AT_THIS_POSITION" ) );
            setMarker( Marker.WARNING );
        }

        // With no CPGID field below this record, charset stays null and the context variable is
        // left as it was.
        final RichField element = (RichField)findDownTpl( CPGIDTpl.class );
        if( element != null ) {
            try {
                // The CPGID value is looked up the same way as a CCSID, but without the 0xFFFF
                // mapping.
                final int value = (int)element.getValue().asLong();

                // Fallback order is SupportedCharsets, then the number as a charset name, then the
                // platform default.
                if( SupportedCharsets.valueOf( value ) != null ) {
                    this.charset = SupportedCharsets.valueOf( value ).getCharset();
                    if( this.charset == null ) {
                        try {
                            this.charset = Charset.forName( Integer.toString( value ) );
                        } catch( final Exception e ) {
                            this.charset = Charset.defaultCharset();
                        }
                    }
                } else {
                    try {
                        // The decimal number is tried as a charset name, so 500 becomes the name
                        // "500". Any exception falls back to the platform default.
                        this.charset = Charset.forName( Integer.toString( value ) );
                    } catch( final Exception e ) {
                        this.charset = Charset.defaultCharset();
                    }
                }

                // This shares the "Triplet_Encoding" key with T01CCSID, so whichever of them is
                // read last sets the value.
                setContextVariable( "Triplet_Encoding", this.charset );
            } catch( final L2Exception e ) {
                // When the value cannot be read, the record is marked ERROR and the context
                // variable is not set, yet afterRead still returns the parent's true result.
                LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e );
                setMarker( Marker.ERROR );
            }
        }

        return result;
    }

    @Override
    public String getLabel() {
        // For a title "Code Page Triplet", lastIndexOf gives 9 and the label keeps "Code Page "
        // with its trailing space. A match at position 0, or no match, keeps the whole title.
        final int tripletTextPos = getTitle().lastIndexOf( " Triplet" );
        return getId() + " " + ( tripletTextPos > 0 ? getTitle().substring( 0, tripletTextPos + 1 ) : getTitle() );
    }

    /**
     * This is null until afterRead finds a CPGID field and reads it without error.
     */
    public Charset getCharset() {
        return this.charset;
    }
}
