/*
 * Labels Fully Qualified Name triplet records by their FQN type. getLabel looks up the FQN type
 * field, and when its value matches a known entity it shows that entity's description; otherwise
 * it shortens the template title.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class T02 extends TripletContext {

    public T02( final L2ParentElement holder, final RichRecordTpl template ) {
        super( holder, template );
    }


    @Override
    public String getLabel() {
        // Without an FQN type field, the label comes from TripletContext instead.
        RichField fqnType = (RichField)findDownTpl( FQNTypeTpl.class );
        if( fqnType != null ) {
            L2RichValueEntity entity = fqnType.matchingEntity();
            if( entity != null ) {
                return getId() + " FQN " + entity.getDescription();
            } else {
                // Same trimming as in T01CCSID: "Fully Qualified Name Triplet" becomes "Fully
                // Qualified Name ", with the trailing space kept.
                final int tripletTextPos = getTitle().lastIndexOf( " Triplet" );
                return getId() + " " + ( tripletTextPos > 0 ? getTitle().substring( 0, tripletTextPos + 1 ) : getTitle() );
            }
        }
        return super.getLabel();
    }
}
