/*
 * Builds and holds the settings and pointers of one side of a sheet, read from the keyword list of
 * a medium map control record. createFrom walks the keywords once: media source, media
 * destination, duplex and N-up go into the owning SheetTemplate, the constant form flag goes onto
 * this side, and destination and overlay keywords resolve through the MediumMap into pointers.
 * Both kinds of pointer are kept together in one contents list, and each added pointer reports
 * this side to its target. Parent, type and label all come from the sheet template's medium map.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.ConstantFormFlag;
import de.obvitix.lookup2.parsers.afp.DuplexControl;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.parsers.afp.modca.containers.MMCKeywordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMC90ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMC91ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCD2ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE1_1ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE1_2ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCF2ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCF4ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCF9ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCFCValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMC;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeyword;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeyword90Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeyword91Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordD2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE1_1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE1_2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF4Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF9Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordFCTpl;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.List;

public class SheetSideTemplate implements IMediaDestinationPointersContainer, IMediumOverlayPointersContainer {

	/**
	 * Owning sheet template; shared settings are read from and written to it, and it links this
	 * side to its medium map.
	 */
	private SheetTemplate sheetTemplate;

	private boolean constantForm;
	private SheetSides sheetSide;

	/**
	 * Holds destination and overlay pointers together; stays null until the first addContent.
	 */
	private List<IMediumMapContent> contents;

	public SheetSideTemplate(SheetTemplate sheetTemplate) {
		this.sheetTemplate = sheetTemplate;
	}

	/**
	 * A side with constant form off and no contents, which is also the start state for createFrom.
	 */
	public static SheetSideTemplate createDummy(SheetTemplate sheetTemplate) {
		SheetSideTemplate dummy = new SheetSideTemplate(sheetTemplate);
		dummy.setConstantForm(false);
		return dummy;
	}

	/**
	 * Reads the keyword container under the given record; without one the result keeps the dummy
	 * state. Each child of the container is cast to MMCKeyword, and the class of the keyword's
	 * template picks the branch.
	 */
	public static SheetSideTemplate createFrom(MMC mmc, SheetTemplate sheetTemplate, MediumMap mediumMap)
			throws L2Exception {
		SheetSideTemplate sheetSideTemplate = SheetSideTemplate.createDummy(sheetTemplate);

		RichContainer keywords = (RichContainer) mmc.findDownTpl(MMCKeywordsContainerTpl.class);

		if (keywords != null) {
			for (L2Element keyword : keywords.getChildren()) {

				// D2 and F2 are matched here only so the chain passes over them; the overlay
				// section after the chain resolves them.
				if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordD2Tpl) {
					// overlay keyword, handled below
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordF2Tpl) {
					// overlay keyword, handled below
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeyword90Tpl) {
					// The 90 value is added in units of 256 to the destination id held so far;
					// with a current id of 0 and a value of 2 the id becomes 512.
					int mediaDestinationId = sheetTemplate.getMediaDestinationId();
					mediaDestinationId += ((RichField) ((MMCKeyword) keyword).findDownTpl(MMC90ValueTpl.class))
							.getValue().asLong() * 256;
					sheetTemplate.setMediaDestinationId(mediaDestinationId);

					// A pointer is added only when the medium map maps this id to a destination.
					MediaDestinationMapping mapping = mediumMap.getMediaDestinationMapping(mediaDestinationId);

					if (mapping != null) {
						MediaDestination mediaDestination = mapping.getMappedObject();

						MediaDestinationPointer pointer = new MediaDestinationPointer(mediumMap, mmc, mediaDestination);

						sheetSideTemplate.addMediaDestinationPointer(pointer);
					}
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeyword91Tpl) {
					// The 91 value is added in plain units, so after the 90 example a value of 5
					// gives 517; each of the two keywords looks up the id reached at that point,
					// so both can add a pointer.
					int mediaDestinationId = sheetTemplate.getMediaDestinationId();
					mediaDestinationId += ((RichField) ((MMCKeyword) keyword).findDownTpl(MMC91ValueTpl.class))
							.getValue().asLong();
					sheetTemplate.setMediaDestinationId(mediaDestinationId);

					MediaDestinationMapping mapping = mediumMap.getMediaDestinationMapping(mediaDestinationId);

					if (mapping != null) {
						MediaDestination mediaDestination = mapping.getMappedObject();

						MediaDestinationPointer pointer = new MediaDestinationPointer(mediumMap, mmc, mediaDestination);

						sheetSideTemplate.addMediaDestinationPointer(pointer);
					}
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordE1_1Tpl
						|| ((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordE1_2Tpl) {
					// Either form of the E1 keyword gives the media source id, narrowed from long
					// to int.
					int mediaSourceId = -1;

					if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordE1_1Tpl) {
						mediaSourceId = (int) ((RichField) ((MMCKeyword) keyword).findDownTpl(MMCE1_1ValueTpl.class))
								.getValue().asLong();
					} else {
						mediaSourceId = (int) ((RichField) ((MMCKeyword) keyword).findDownTpl(MMCE1_2ValueTpl.class))
								.getValue().asLong();
					}

					sheetTemplate.setMediaSourceId(mediaSourceId);
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordF4Tpl) {
					// Duplex and N-up settings belong to the whole sheet, so they go to the sheet
					// template.
					sheetTemplate.setDuplexControl((DuplexControl) ((RichField) ((MMCKeyword) keyword)
							.findDownTpl(MMCF4ValueTpl.class)).matchingEntity());
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordF9Tpl) {
					// Constant form is set per side and is true only when the value matches
					// ACTIVE.
					sheetSideTemplate.setConstantForm(((RichField) ((MMCKeyword) keyword).findDownTpl(MMCF9ValueTpl.class))
							.matchingEntity() == ConstantFormFlag.ACTIVE);
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordFCTpl) {
					sheetTemplate.setNUpFormat((NUpFormats) ((RichField) ((MMCKeyword) keyword).findDownTpl(MMCFCValueTpl.class))
							.matchingEntity());
				}

				// overlay pointers

				RichField lid = null;

				boolean pfo = false;

				// D2 marks its overlay with the MEDIUM_PFO location, F2 with MEDIUM; any other
				// keyword leaves lid null and adds no overlay pointer.
				if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordD2Tpl) {
					lid = (RichField) ((MMCKeyword) keyword).findDownTpl(MMCD2ValueTpl.class);
					pfo = true;
				} else if (((MMCKeyword) keyword).getTemplate() instanceof MMCKeywordF2Tpl) {
					lid = (RichField) ((MMCKeyword) keyword).findDownTpl(MMCF2ValueTpl.class);
				}

				if (lid != null) {

					// The overlay id is the field's long value; ids without a mapping are skipped.
					MediumOverlayMapping mapping = mediumMap.getMediumOverlayMapping(lid.getValue().asLong());
					if (mapping != null) {
						Overlay overlay = mapping.getMappedObject();
						MediumOverlayPointer pointer = new MediumOverlayPointer(mediumMap, mmc, overlay,
								pfo ? MediumOverlayPointer.Location.MEDIUM_PFO : MediumOverlayPointer.Location.MEDIUM);

						sheetSideTemplate.addMediumOverlayPointer(pointer);
					}
				}

			}
		}

		return sheetSideTemplate;
	}

	@Override
	public L2DOMObject getParent() {
		// The parent is fixed by the sheet template, so setParent has nothing to store.
		return this.sheetTemplate.getMediumMap();
	}

	@Override
	public void setParent(L2DOMObject parent) {
		// n/a
	}

	@Override
	public String getType() {
		// Type and label both echo the medium map's type.
		return this.sheetTemplate.getMediumMap().getType();
	}

	@Override
	public String getLabel() {
		return this.sheetTemplate.getMediumMap().getType();
	}

	public List<IMediumMapContent> getContents() {
		return MiscUtils.reduceList(contents, IMediumMapContent.class);
	}

	public void addContent(IMediumMapContent content) {
		if (contents == null) {
			contents = new ArrayList<>();
		}

		contents.add(content);
	}

	public void removeContent(IMediumMapContent content) {
		// Removing before any content exists does nothing.
		if (contents != null) {
			contents.remove(content);
		}
	}

	@Override
	public List<IPointer<?>> getPointers() {
		return MiscUtils.reduceList(contents, IPointer.class);
	}

	@Override
	public List<MediaDestinationPointer> getMediaDestinationPointers() {
		return MiscUtils.reduceList(contents, MediaDestinationPointer.class);
	}

	@Override
	public void addMediaDestinationPointer(MediaDestinationPointer mediaDestinationPointer) {
		// Adding through here also calls reportUsage on the pointer's target with this side, so
		// the target learns where it is used.
		addContent(mediaDestinationPointer);
		mediaDestinationPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeMediaDestinationPointer(MediaDestinationPointer mediaDestinationPointer) {
		removeContent(mediaDestinationPointer);
	}

	@Override
	public List<MediumOverlayPointer> getMediumOverlayPointers() {
		return MiscUtils.reduceList(contents, MediumOverlayPointer.class);
	}

	@Override
	public void addMediumOverlayPointer(MediumOverlayPointer mediumOverlayPointer) {
		addContent(mediumOverlayPointer);
		mediumOverlayPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeMediumOverlayPointer(MediumOverlayPointer mediumOverlayPointer) {
		removeContent(mediumOverlayPointer);
	}

	public void setConstantForm(boolean constantForm) {
		this.constantForm = constantForm;
	}

	public SheetTemplate getSheetTemplate() {
		return sheetTemplate;
	}

	public SheetSides getSheetSide() {
		return sheetSide;
	}

	public void setSheetSide(SheetSides sheetSide) {
		this.sheetSide = sheetSide;
	}

	public boolean isConstantForm() {
		// The stored flag counts only for one-up sheets; for any other N-up format this reports
		// false.
		return this.sheetTemplate.getNUpFormat() == NUpFormats.ONE ? this.constantForm : false;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (constantForm ? 1231 : 1237);
		result = prime * result + ((sheetSide == null) ? 0 : sheetSide.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SheetSideTemplate other = (SheetSideTemplate) obj;
		if (constantForm != other.constantForm)
			return false;
		if (sheetSide != other.sheetSide)
			return false;
		return true;
	}

	/**
	 * Compares only the constant form field and the side, leaving out contents and the sheet
	 * template; the raw field is used, not the N-up adjusted value.
	 */
	public boolean equalsTo(SheetSideTemplate other) {
		if (this == other) {
			return true;
		}

		if (constantForm != other.constantForm) {
			return false;
		}

		if (sheetSide != other.sheetSide) {
			return false;
		}

		return true;
	}
}
