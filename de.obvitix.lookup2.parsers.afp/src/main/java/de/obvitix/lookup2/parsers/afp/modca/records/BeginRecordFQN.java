package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Represents a base class for all begin record objects with a
 * Fully Qualified Name attribute.
 * This record base class takes care of deriving the long name
 * of the object.
 *
 */
public abstract class BeginRecordFQN extends BeginRecord {

    /**
     * LOGGER
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

    /**
     * The long Fully Qualified Name.
     */
    private String longName;

    /**
     * Constructs a new Object.
     *
     * @param parent the parent
     * @param parserTpl the template
     */
	public BeginRecordFQN(
            final L2ParentElement parent,
			final RichRecordTpl parserTpl) {
		super(parent, parserTpl);
	}

    /**
     * There may be FQN name triplets which need to be parsed
     * directly after the parsing of this object is finished.
     * Here we need to obtain the long name of the object.
     */
	@Override
	public boolean afterRead() {
		// When the superclass reports that parsing should stop, the long name is left unresolved
		// and the flag is passed on unchanged.
		final boolean proceed = super.afterRead();
		if (!proceed) {
            return proceed;
        }

        updateLongName();
		return proceed;
	}

    /**
     * Checks for a fully qualified name triplet and obtains the
     * long name out of this triplet.
     */
	protected void updateLongName() {
		RichField fqnType;
		L2RichValueEntity fqnTypeEntity;
        RichField fqName;

		// Walks every T02 triplet below this record in sibling order; only the first one whose FQN
		// type matches X01 supplies the long name.
		for (T02 t02 = this.findDown(T02.class); t02 != null; t02 = (T02) t02.findNext()) {
			fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
			// The entity is compared by reference, so a match requires the exact constant instance
			// that the type field resolves to.
			fqnTypeEntity = fqnType.matchingEntity();
			if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X01) { // yes, we've found a FQN triple
				try {
					fqName = (RichField) t02.findDownTpl(FQNameTpl.class);
                    // Because update() clears the field before calling this method, the check only
                    // matters when a name was already set; the method returns right after the
                    // first assignment.
                    if (this.longName == null) {
                        //	only take the first FQN we find!
                        this.longName = fqName.getValue().asString().trim();
                        return;
                    }
                }
                catch (final L2Exception e) {
                    LOGGER.fatal( this.getContextVariable(MTrimmedWindow.class).hashCode(),
                						t02.getId(),
                						t02,
						 				e.getLocalizedMessage(),
						 				e);

                    this.setMarker( Marker.ERROR );
				}
			}
		}
	}

    /**
     * Returns our long name. If we don't have one, we
     * simply return the long name of the Record itself.
     * @return the long name
     */
    @Override
	public String getLongName() {
		// Without an X01 FQN triplet the record falls back to the inherited long name.
		return this.longName != null ? this.longName : super.getLongName();
	}

    /**
     * Updates our long name.
     * @param eventType the event type
     * @return the result of the super class update
     */
    @Override
	public boolean update( final L2EditingDomain.EVENT_TYPE eventType ) {
        // The cached name is cleared first, otherwise an edited triplet would never replace a name
        // found earlier.
        this.longName = null;
        this.updateLongName();

        return super.update(eventType);
    }
}
