/*
 * Partition models one page slot on a sheet side of its parent MediumMap, holding the page's
 * placement settings and a list of contents such as page overlay pointers. Its region is computed
 * lazily from the parent's medium region. First the medium space is oriented by the first sheet
 * template's N-up format and duplex control, the sheet side and the medium orientation, then it is
 * cut into the half, third or quarter that belongs to this partition number. readPMCs turns the
 * T6C triplets of PMC records into page overlay pointers, creating and registering virtual overlay
 * resources in the root document's registry when a name is not yet known there.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.OverlayPositions;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.parsers.afp.modca.records.PMC;
import de.obvitix.lookup2.parsers.afp.triplets.containers.PMCTripletContainerTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.TripletContainer;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT6CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.Triplet;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Partition implements IPageOverlayPointersContainer {

	/**
	 * The parent medium map supplies the type, the medium region, the sheet templates and the
	 * medium orientation used here; setParent casts, so a parent that is not a MediumMap fails
	 * with ClassCastException.
	 */
	private MediumMap mediumMap;
	
	private NUpFormats partitionNumber;
	private SheetSides sheetSide;
	
	private Point pageOrigin;
	private Orientation pageOrientation;
	private boolean defaultPagePlacement;
	private boolean presentVariableData;
	private boolean presentOverlays;
	private OverlayPositions overlayPosition;
	
	/**
	 * Null until the first addContent call; every typed getter below derives its view from this
	 * one list.
	 */
	private List<IMediumMapContent> contents;
	

	/**
	 * Cached by getRegion on first use, so later changes to the sheet side, partition number or
	 * parent settings are not reflected in an already computed region.
	 */
	private Region region;
	
	
	public Partition(MediumMap mediumMap) {
		this.mediumMap = mediumMap;
	}

	/**
	 * Builds a front-side, single-partition placeholder at origin zero with orientation (0, 0),
	 * showing variable data and overlays at page position; defaultPagePlacement keeps its default
	 * of false.
	 */
	public static Partition createDummy(MediumMap mediumMap) {
		Partition dummy = new Partition(mediumMap);
		dummy.setPartitionNumber(NUpFormats.ONE);
		dummy.setSheetSide(SheetSides.FRONT);
		dummy.setPageOrigin(Point.ZERO);
		dummy.setPageOrientation(new Orientation(0, 0));
		dummy.setPresentVariableData(true);
		dummy.setPresentOverlays(true);
		dummy.setOverlayPosition(OverlayPositions.PAGE);
		return dummy;
	}

	
	@Override
	public L2DOMObject getParent() {
		return mediumMap;
	}
	
	@Override
	public void setParent(L2DOMObject parent) {
		this.mediumMap = (MediumMap) parent;
	}

	
	@Override
	public String getType() {
		return this.mediumMap.getType();
	}

	@Override
	public String getLabel() {
		return this.mediumMap.getType();
	}

	
	public NUpFormats getPartitionNumber() {
		return partitionNumber;
	}

	public void setPartitionNumber(NUpFormats partitionNumber) {
		this.partitionNumber = partitionNumber;
	}

	
	public SheetSides getSheetSide() {
		return sheetSide;
	}

	public void setSheetSide(SheetSides sheetSide) {
		this.sheetSide = sheetSide;
	}

	
	public Point getPageOrigin() {
		return pageOrigin;
	}

	public void setPageOrigin(Point origin) {
		this.pageOrigin = origin;
	}

	
	/**
	 * Needs sheetSide and partitionNumber set and at least one sheet template on the parent before
	 * the first call, since switching on a null enum throws NullPointerException; only the first
	 * sheet template is consulted.
	 */
	public Region getRegion() {
		if (this.region == null) {
			Region mediumSpace = this.mediumMap.getRegion();
			Length mediumWidth = mediumSpace.getDimension().getWidth();
			Length mediumHeight = mediumSpace.getDimension().getHeight();
			Region region;
			// Orient the medium space by N-up format, sheet side, duplex mode and medium orientation
			switch (this.mediumMap.getSheetTemplates().get(0).getNUpFormat()) {
				// For 1-up and 4-up the front side keeps portrait as is; every other orientation
				// rotates about P1 and shifts, and the shift paired with each angle is the same
				// throughout this method: 270 with (0, width), 180 with (width, height), 90 with
				// (height, 0).
				case ONE, FOUR -> {
					switch (this.sheetSide) {
						case FRONT -> {
							switch (this.mediumMap.getMediumOrientation()) {
								case PORTRAIT -> region = mediumSpace;
								case LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
										.move(new Dimension(Length.ZERO, mediumWidth));
								case REV_PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
										.move(new Dimension(mediumWidth, mediumHeight));
								case REV_LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
										.move(new Dimension(mediumHeight, Length.ZERO));
								case PORTRAIT_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
										.move(new Dimension(Length.ZERO, mediumWidth));
								case LANDSCAPE_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
										.move(new Dimension(mediumWidth, mediumHeight));
								// Any orientation value outside the listed cases ends in
								// MatchException, here and in every default branch below.
								default -> throw new MatchException(null, null);
							}
						}
						// The back side depends on duplex control: simplex repeats the front table
						// exactly, while duplex and tumble swap 90 and 270 for LANDSCAPE,
						// REV_LANDSCAPE and PORTRAIT_90, leaving PORTRAIT, REV_PORTRAIT and
						// LANDSCAPE_90 as on the front.
						case BACK -> {
							switch (this.mediumMap.getSheetTemplates().get(0).getDuplexControl()) {
								case SIMPLEX -> {
									switch (this.mediumMap.getMediumOrientation()) {
										case PORTRAIT -> region = mediumSpace;
										case LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
												.move(new Dimension(Length.ZERO, mediumWidth));
										case REV_PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										case REV_LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
												.move(new Dimension(mediumHeight, Length.ZERO));
										case PORTRAIT_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
												.move(new Dimension(Length.ZERO, mediumWidth));
										case LANDSCAPE_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										default -> throw new MatchException(null, null);
									}
								}
								case DUPLEX, TUMBLE -> {
									switch (this.mediumMap.getMediumOrientation()) {
										case PORTRAIT -> region = mediumSpace;
										case LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
												.move(new Dimension(mediumHeight, Length.ZERO));
										case REV_PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										case REV_LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
												.move(new Dimension(Length.ZERO, mediumWidth));
										case PORTRAIT_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
												.move(new Dimension(mediumHeight, Length.ZERO));
										case LANDSCAPE_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										default -> throw new MatchException(null, null);
									}
								}
								default -> throw new MatchException(null, null);
							}
						}
						default -> throw new MatchException(null, null);
					}
				}
				// For 2-up and 3-up the roles flip: LANDSCAPE keeps the medium space as is and
				// PORTRAIT is rotated by 270, with the other orientations following their own
				// table.
				case TWO, THREE -> {
					switch (this.sheetSide) {
						case FRONT -> {
							switch (this.mediumMap.getMediumOrientation()) {
								case PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
										.move(new Dimension(Length.ZERO, mediumWidth));
								case LANDSCAPE -> region = mediumSpace;
								case REV_PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
										.move(new Dimension(mediumHeight, Length.ZERO));
								case REV_LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
										.move(new Dimension(mediumWidth, mediumHeight));
								case PORTRAIT_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
										.move(new Dimension(mediumWidth, mediumHeight));
								case LANDSCAPE_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
										.move(new Dimension(Length.ZERO, mediumWidth));
								default -> throw new MatchException(null, null);
							}
						}
						// As above, simplex backs copy the front; duplex and tumble swap 90 and
						// 270 for PORTRAIT, REV_PORTRAIT and LANDSCAPE_90, while LANDSCAPE and
						// REV_LANDSCAPE and PORTRAIT_90 stay as on the front.
						case BACK -> {
							switch (this.mediumMap.getSheetTemplates().get(0).getDuplexControl()) {
								case SIMPLEX -> {
									switch (this.mediumMap.getMediumOrientation()) {
										case PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
												.move(new Dimension(Length.ZERO, mediumWidth));
										case LANDSCAPE -> region = mediumSpace;
										case REV_PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
												.move(new Dimension(mediumHeight, Length.ZERO));
										case REV_LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										case PORTRAIT_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										case LANDSCAPE_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
												.move(new Dimension(Length.ZERO, mediumWidth));
										default -> throw new MatchException(null, null);
									}
								}
								case DUPLEX, TUMBLE -> {
									switch (this.mediumMap.getMediumOrientation()) {
										case PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
												.move(new Dimension(mediumHeight, Length.ZERO));
										case LANDSCAPE -> region = mediumSpace;
										case REV_PORTRAIT -> region = mediumSpace.rotate(mediumSpace.getP1(), 270.0)
												.move(new Dimension(Length.ZERO, mediumWidth));
										case REV_LANDSCAPE -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										case PORTRAIT_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 180.0)
												.move(new Dimension(mediumWidth, mediumHeight));
										case LANDSCAPE_90 -> region = mediumSpace.rotate(mediumSpace.getP1(), 90.0)
												.move(new Dimension(mediumHeight, Length.ZERO));
										default -> throw new MatchException(null, null);
									}
								}
								default -> throw new MatchException(null, null);
							}
						}
						default -> throw new MatchException(null, null);
					}
				}
				default -> throw new MatchException(null, null);
			}
			this.region = region;
			// Extents are taken from the oriented corners, so after a 90 or 270 rotation width and
			// height are those of the turned rectangle.
			Length partWidth = this.region.getX2().subtract(this.region.getX1());
			Length partHeight = this.region.getY2().subtract(this.region.getY1());
			Length partX1 = this.region.getX1();
			Length partY1 = this.region.getY1();
			Length partX2 = this.region.getX2();
			Length partY2 = this.region.getY2();
			// Narrow the oriented region down to this partition's share of the sheet
			switch (this.mediumMap.getSheetTemplates().get(0).getNUpFormat()) {
				case TWO -> {
					// 2-up splits along y only: with y running 0 to 11, partition ONE gets 0 to
					// 5.5 and TWO gets 5.5 to 11, while x keeps the full width.
					partHeight = partHeight.divideBy(2.0);
					switch (this.partitionNumber) {
						case ONE -> {
							partX2 = partX1.add(partWidth);
							partY2 = partY1.add(partHeight);
						}
						case TWO -> {
							partX2 = partX1.add(partWidth);
							partY1 = partY1.add(partHeight);
							// Y1 is advanced first and Y2 is derived from the new Y1, so swapping
							// these two lines would give a slice of the wrong position.
							partY2 = partY1.add(partHeight);
						}
					}
				}
				case THREE -> {
					// 3-up splits along y into thirds: with a height of 12 each third is 4, giving
					// 0–4, 4–8 and 8–12 for partitions ONE, TWO and THREE.
					partHeight = partHeight.divideBy(3.0);
					switch (this.partitionNumber) {
						case ONE -> {
							partX2 = partX1.add(partWidth);
							partY2 = partY1.add(partHeight);
						}
						case TWO -> {
							partX2 = partX1.add(partWidth);
							partY1 = partY1.add(partHeight);
							partY2 = partY1.add(partHeight);
						}
						case THREE -> {
							partX2 = partX1.add(partWidth);
							partY1 = partY1.add(partHeight.multiplyBy(2.0));
							partY2 = partY1.add(partHeight);
						}
					}
				}
				case FOUR -> {
					// 4-up halves both axes: ONE is low x and low y, TWO low x and high y, THREE
					// high x and low y, FOUR high x and high y; with width 8 and height 11, THREE
					// spans x 4–8 and y 0–5.5.
					partWidth = partWidth.divideBy(2.0);
					partHeight = partHeight.divideBy(2.0);
					switch (this.partitionNumber) {
						case ONE -> {
							partX2 = partX1.add(partWidth);
							partY2 = partY1.add(partHeight);
						}
						case TWO -> {
							partX2 = partX1.add(partWidth);
							partY1 = partY1.add(partHeight);
							partY2 = partY1.add(partHeight);
						}
						case THREE -> {
							partX1 = partX1.add(partWidth);
							partX2 = partX1.add(partWidth);
							partY2 = partY1.add(partHeight);
						}
						case FOUR -> {
							partX1 = partX1.add(partWidth);
							partX2 = partX1.add(partWidth);
							partY1 = partY1.add(partHeight);
							partY2 = partY1.add(partHeight);
						}
						default -> throw new MatchException(null, null);
					}
				}
			}
			// The oriented region cached above is replaced by this slice, which is what later
			// calls return.
			this.region = new Region(partX1, partY1, partX2, partY2);
		}
		return this.region;
	}

	
	public Orientation getPageOrientation() {
		return pageOrientation;
	}

	public void setPageOrientation(Orientation orientation) {
		this.pageOrientation = orientation;
	}

	
	public boolean isDefaultPagePlacement() {
		return defaultPagePlacement;
	}

	public void setDefaultPagePlacement(boolean defaultPagePlacement) {
		this.defaultPagePlacement = defaultPagePlacement;
	}

	
	public boolean isPresentVariableData() {
		return presentVariableData;
	}

	public void setPresentVariableData(boolean presentVariableData) {
		this.presentVariableData = presentVariableData;
	}

	
	public boolean isPresentOverlays() {
		return presentOverlays;
	}

	public void setPresentOverlays(boolean presentOverlays) {
		this.presentOverlays = presentOverlays;
	}

	
	public OverlayPositions getOverlayPosition() {
		return overlayPosition;
	}

	public void setOverlayPosition(OverlayPositions overlayPosition) {
		this.overlayPosition = overlayPosition;
	}

	
	/**
	 * Nothing is read unless overlays are to be presented; a number with no entry in the map
	 * yields null, which readSpecificPMC ignores.
	 */
	public void readPMCs(Map<Integer, PMC> pmcs, int specificPMC) throws L2Exception {
		if (this.presentOverlays) {
			// 255 selects all PMCs
			if (specificPMC == 255) {
				for (PMC pmc : pmcs.values()) readSpecificPMC(pmc);
				return;
			}
			readSpecificPMC(pmcs.get(specificPMC));
		}
	}
	
	private void readSpecificPMC(PMC pmc) throws L2Exception {
		if (pmc == null) return;
		// Only children whose template is T6CTpl become overlay pointers; other triplets in the
		// container are skipped.
		TripletContainer pmcTriplets = (TripletContainer) pmc.findDownTpl(PMCTripletContainerTpl.class);
		for (L2Element child : pmcTriplets.getChildren()) {
			if (((L2RichElement) child).getTemplate() instanceof T6CTpl) {
				Triplet t6c = (Triplet) child;
				// The overlay name is trimmed of surrounding whitespace before it is used as the
				// registry lookup key and as the virtual file's name.
				String ovlName = ((RichField) t6c.findDownTpl(ObjNameTpl.class)).getValue().asString().trim();
				ObjTypeT6CTpl.ObjTypeValues ovlType = (ObjTypeT6CTpl.ObjTypeValues) ((RichField) t6c.findDownTpl(ObjTypeT6CTpl.class)).matchingEntity();
				// Check if overlay resource already exists in lookup document
				Overlay overlay = (Overlay) ((ModcaDOM) this.mediumMap.getRootObject()).getResourceRegistry().getResourceObject(ResourceObjectTypes.OVERLAY, ovlName);
				// When the name is unknown, a virtual resource file is registered in the root
				// document's registry and linked both ways with a new overlay, so the pointer
				// below always has a non-null target.
				if (overlay == null) {
					// Create virtual resource file for overlay
					VirtualResourceFile resourceFile = new VirtualResourceFile(mediumMap.getRootObject(), ovlName, null, ResourceObjectTypes.OVERLAY);
					((ModcaDOM) mediumMap.getRootObject()).getResourceRegistry().addResource(resourceFile);
					overlay = new Overlay(resourceFile, null);
					// And resource object to virtual resource file
					resourceFile.setResourceObject(overlay);
				}
				// Create page overlay pointer
				PageOverlayPointer pointer = new PageOverlayPointer(
					mediumMap, 
					t6c, 
					overlay, 
					ovlType == ObjTypeT6CTpl.ObjTypeValues.PFO ? PageOverlayPointer.Location.PMC_PFO : PageOverlayPointer.Location.PMC
				);
				// And add to partition
				this.addPageOverlayPointer(pointer);
			}
		}
	}
	
	
	/**
	 * Each typed getter derives its list from the same contents list through MiscUtils.reduceList,
	 * filtered by the requested type.
	 */
	public List<IMediumMapContent> getContents() {
		return MiscUtils.reduceList(this.contents, IMediumMapContent.class);
	}

	/**
	 * Creates the list lazily; duplicates are not checked, so adding the same content twice stores
	 * it twice.
	 */
	public void addContent(IMediumMapContent content) {
		if (this.contents == null) this.contents = new ArrayList<>();
		this.contents.add(content);
	}
	
	public void removeContent(IMediumMapContent content) {
		if (this.contents != null) this.contents.remove(content);
	}
	
	
	@Override
	public List<IPointer<?>> getPointers() {
		return MiscUtils.reduceList(this.contents, IPointer.class);
	}

	
	@Override
	public List<PageOverlayPointer> getPageOverlayPointers() {
		return MiscUtils.reduceList(this.contents, PageOverlayPointer.class);
	}

	@Override
	public void addPageOverlayPointer(PageOverlayPointer pageOverlayPointer) {
		addContent(pageOverlayPointer);
		pageOverlayPointer.getTarget().reportUsage(this);
	}
	
	@Override
	public void removePageOverlayPointer(PageOverlayPointer pageOverlayPointer) {
		removeContent(pageOverlayPointer);
	}
	

	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false; parent, contents
		// and cached region do not enter the hash.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((pageOrientation == null) ? 0 : pageOrientation.hashCode());
		result = prime * result + ((pageOrigin == null) ? 0 : pageOrigin.hashCode());
		result = prime * result + ((overlayPosition == null) ? 0 : overlayPosition.hashCode());
		result = prime * result + ((partitionNumber == null) ? 0 : partitionNumber.hashCode());
		result = prime * result + (presentOverlays ? 1231 : 1237);
		result = prime * result + (presentVariableData ? 1231 : 1237);
		result = prime * result + (defaultPagePlacement ? 1231 : 1237);
		result = prime * result + ((sheetSide == null) ? 0 : sheetSide.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!super.equals(obj)) return false;
		if (getClass() != obj.getClass()) return false;
		Partition other = (Partition) obj;
		if (!pageOrientation.equals(other.pageOrientation)) return false;
		if (pageOrigin == null) {
			if (other.pageOrigin != null) return false;
		} else if (!pageOrigin.equals(other.pageOrigin)) return false;
		if (overlayPosition != other.overlayPosition) return false;
		if (partitionNumber != other.partitionNumber) return false;
		if (presentOverlays != other.presentOverlays) return false;
		if (presentVariableData != other.presentVariableData) return false;
		if (defaultPagePlacement != other.defaultPagePlacement) return false;
		if (sheetSide != other.sheetSide) return false;
		return true;
	}

	/**
	 * A looser comparison that ignores origin, overlay settings, variable data and contents,
	 * matching only orientation, partition number, default placement and sheet side;
	 * pageOrientation must be non-null on this object and other must be non-null, or
	 * NullPointerException is thrown.
	 */
	public boolean equalsTo(Partition other) {
		if (this == other) return true;
		if (!pageOrientation.equals(other.pageOrientation)) return false;
		if (partitionNumber != other.partitionNumber) return false;
		if (defaultPagePlacement != other.defaultPagePlacement) return false;
		if (sheetSide != other.sheetSide) return false;
		return true;
	}
	
}
