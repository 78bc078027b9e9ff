/*
 * Record context for triplets that stores the Triplet_Encoding variable again before each read and
 * builds its label the same way Triplet does.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TripletContext extends RichRecordContext
{
    public TripletContext( L2ParentElement parentElement, RichRecordTpl template )
    {
        super( parentElement, template );
    }
    
    @Override
    public boolean beforeRead()
    {
        //transfer the trip enc context value
        setContextVariable( "Triplet_Encoding", getContextVariable( "Triplet_Encoding" ) );
        // The value read for Triplet_Encoding is set again under the same key before the
        // superclass read preparation runs. That preparation's result is returned unchanged.
        return super.beforeRead();
    }
    
    @Override
    public String getLabel()
    {
        final int tripletTextPos = getTitle().lastIndexOf( " Triplet" );
        return getId() + " " + (tripletTextPos > 0 ? getTitle().substring( 0, tripletTextPos + 1 ) : getTitle());
    }

}
