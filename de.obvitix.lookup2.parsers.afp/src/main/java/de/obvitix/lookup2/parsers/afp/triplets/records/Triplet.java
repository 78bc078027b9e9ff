/*
 * Triplet record that shortens its title when building a label.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPTripletRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class Triplet extends RichAFPTripletRecord
{
    public Triplet( L2ParentElement parentElement, RichRecordTpl template )
    {
        super( parentElement, template );
    }
    
    @Override
    public String getLabel()
    {
        // For the title "Triplet Extender Triplet" the last match is at 16, so the label is the id
        // plus "Triplet Extender " with its trailing space. A title without the suffix is kept
        // whole.
        final int tripletTextPos = getTitle().lastIndexOf( " Triplet" );
        return getId() + " " + (tripletTextPos > 0 ? getTitle().substring( 0, tripletTextPos + 1 ) : getTitle());
    }
}
