/*
 * Interprets one PPO repeating group once it has been read. It maps the group's object-type field
 * to a ResourceObjectTypes value. It then walks the group's T02 triplets and copies each name into
 * resName, cpName, localName or localId, depending on the triplet's type. getLabel and the getters
 * read these fields, so they hold parsed values only after afterRead has run.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ObjectClasses;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjTypePPOTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName84;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameBE;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjClassTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PPORG extends RichRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Starts as an empty string rather than null, so getLabel can concatenate it even when no
	 * triplet supplies a resource name.
	 */
	private String resName = "";
	private String cpName = null;
	/**
	 * -1 marks that no numeric local ID was found; getLabel shows the ID only when it is zero or
	 * greater.
	 */
	private long localId = -1L;
	private String localName = null;
	/**
	 * Stays null when the object-type entity matches none of the three mapped cases.
	 */
	private ResourceObjectTypes objectType;

	// pp obj types (x'92' obj, x'df' overlay, x'fb' ioca object)

	public PPORG(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {

		// The steps below read child fields, so they run only when the base read says parsing may
		// continue; otherwise that false result is returned unchanged.
		boolean proceed = super.afterRead();

		if (!proceed) {
			return proceed;
		}

		// The type field is found by its template, and its matched enum entity drives the mapping
		// below.
		RichField ppoObjType = (RichField) this.findDownTpl(ObjTypePPOTpl.class);
		ObjTypePPOTpl.ObjTypePPOValues ppoObjEntity = (ObjTypePPOTpl.ObjTypePPOValues) ppoObjType.matchingEntity();

		switch (ppoObjEntity) {
		case X92:
			this.objectType = ResourceObjectTypes.OBJECT;
			break;
		case XDF:
			this.objectType = ResourceObjectTypes.OVERLAY;
			break;
		case XFB:
			this.objectType = ResourceObjectTypes.IOCA;
			break;
		default:
			break;
		}

		// Visits each sibling T02 triplet in order, so a later triplet of the same type overwrites
		// the value an earlier one set.
		for (T02 t02 = this.findDown(T02.class); t02 != null; t02 = (T02) t02.findNext()) {

			RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
			FQNTypeTpl.FQNTypeValues fqnTypeEntity = (FQNTypeTpl.FQNTypeValues) fqnType.matchingEntity();
			RichField objClass;
			ObjectClasses objectClass;

			switch (fqnTypeEntity) {
			case X84:
				try {
					// On failure the error is logged against the window's hash code and this
					// record is marked ERROR, but the loop still goes on to the remaining
					// triplets.
					this.resName = t02.findDown(FQName84.class).getValue().asString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
							e.getLocalizedMessage(), e);
					this.setMarker(Marker.ERROR);
				}
				break;
			case X85:
				try {
					this.cpName = t02.findDown(FQName.class).getValue().asString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
							e.getLocalizedMessage(), e);
					this.setMarker(Marker.ERROR);
				}
				break;
			case XCE:
			// Both types fill resName from the same plain name field, the one X85 uses for cpName.
			case XDE:
				try {
					this.resName = t02.findDown(FQName.class).getValue().asString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
							e.getLocalizedMessage(), e);
					this.setMarker(Marker.ERROR);
				}
				break;
			case XBE:
				try {
					// The object class is looked up under this record. It decides whether the name
					// value is stored as a local name, a numeric local ID, or the resource name.
					objClass = (RichField) this.findDownTpl(ObjClassTpl.class);
					objectClass = (ObjectClasses) objClass.matchingEntity();

					switch (objectClass) {
					case X40:
						this.localName = t02.findDown(FQNameBE.class).getValue().asString().trim();
						break;
					case X41:
						this.localId = t02.findDown(FQNameBE.class).getValue().asLong();
						break;
					default:
						this.resName = t02.findDown(FQNameBE.class).getValue().asString().trim();
						break;
					}

				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
							e.getLocalizedMessage(), e);
					this.setMarker(Marker.ERROR);
				}
				break;
			default:
				break;
			}

		}

		return proceed;
	}

	@Override
	public String getLabel() {
		// With localId 5, resName ABC and cpName F1, the label is 5 -> ABC/F1. A localId of 0 or
		// more wins over localName. Without either, the label is just resName plus the optional
		// /cpName.
		String label = this.resName;

		if (this.localId > -1) {
			label = this.localId + " -> " + this.resName;
		} else if (this.localName != null) {
			label = this.localName + " -> " + this.resName;
		}

		if (this.cpName != null) {
			label += "/" + this.cpName;
		}

		return label;
	}

	public String getResName() {
		return this.resName;
	}

	public String getCpName() {
		return cpName;
	}

	public long getLocalId() {
		return localId;
	}

	public String getLocalName() {
		return localName;
	}

	public ResourceObjectTypes getObjectType() {
		return objectType;
	}

}
