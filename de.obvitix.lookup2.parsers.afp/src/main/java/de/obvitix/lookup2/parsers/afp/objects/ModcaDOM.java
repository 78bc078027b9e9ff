package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * The combined documentation of the entire MO:DCA data stream. The documentation
 * is created and assembled during parsing.
 *
 * The MO:DCA printfile is divided into sheets.
 *
 * -----------------------------------------------------------------------
 *
 * Das Gesamtdokument des MO:DCA Datenstroms.
 * (Produkt und Dokumentationseinheit)
 *
 * Das MO:DCA Printfile wird in Blätter aufgeteilt.
 */
public class ModcaDOM extends AbstractAfpObject implements L2DOMRoot {
    private final static CdoLogger LOGGER 
    	= new CdoLogger("Parser (AFP MO:DCA)");
	
	/** Der starten Parser, der das root object erzeugt hat. 
	 *  The starting parser that created the DOM object. */
	private L2Parser rootParser;
	/** Das erste MO:DCA Objekt, dass zum Document gehört. 
	 *  The first MO:DCA object belonging to the document. */
	private L2DOMObject startObject;
	

	/** Die Ressourcen-Registry des Dokuments. 
	 *  The resource registry of the document. */
	private ResourceRegistry resourceRegistry;

	/** Ersatz MediumMap.
	 *  Dummy mediummap. */
	private MediumMap dummyMediumMap;
	
	/** Alle Blätter auf dem Drucker.
	 *  All sheets on the printer.*/
	private List<PhysicalSheet> sheets;
	/** Alle Blattseiten auf dem Drucker.
	 *  All physical sides of sheets. */
	private List<PhysicalSheetSide> sheetSides;
	/** Alle physikalischen Seiten auf dem Drucker.
	 *  All physical pages. */
	private List<PhysicalPage> phyPages;
	/** Alle Logischen Seiten im Print Job.
	 *  All variable pages. */
	private List<VariablePage> varPages;
	/** Blätter, die derzeit bearbeitet werden.
	 *  Sheets which are being actively printed. */
	private List<PhysicalSheet> workSheets;

	/**  nächste Partition in der MediumMap, die bearbeitet werden muss.
         *   Next partition to be processed. */
	private int nextPartition;
	
	
	/**
	 * Erzeuge einen neuen ModcaDOM Knoten als Dokumentwurzel
	 * Create a new ModcaDOM object as document root.
	 * 
	 * @param rootParser
	 */
	public ModcaDOM(L2Parser rootParser) {
		super(null, null, null);
		
		this.rootParser = rootParser;
		// The initial capacities are only sizing hints; finish trims these lists afterwards.
		this.sheets = new ArrayList<PhysicalSheet>(200);
		this.sheetSides = new ArrayList<PhysicalSheetSide>(400);
		this.phyPages = new ArrayList<PhysicalPage>(400);
		this.varPages = new ArrayList<VariablePage>(400);
		this.workSheets = new ArrayList<PhysicalSheet>(2);
		this.nextPartition = 0;
		
		// resource registry erzeugen und
		// create resource registry and make it global
		resourceRegistry = new ResourceRegistry(this);
		// The registry is published before the dummy form map is created, since construction of
		// the dummies may look it up through the global context.
		setGlobalContextVariable(ResourceRegistry.class, resourceRegistry);
		
		// erzeuge einen "dummy" Formmap
		// create a dummy Formmap
		FormMap dummyFormMap = FormMap.createDummy(this);
		VirtualMediumMapResource dummyResource = 
			new VirtualMediumMapResource(dummyFormMap, "$DUMMY$");
		// The dummy medium map acts as the fallback when no form map has been supplied, so addPage
		// always finds at least one medium map.
		this.dummyMediumMap = MediumMap.createDummy(dummyResource);
		// verbinde Formmap und MediumMap
        // connect dummy formmap and mediummap
		dummyResource.setResourceObject(dummyMediumMap);
		dummyFormMap.addMediumMapResource(dummyResource);
		// Registering the dummy as the global form map ensures addPage has a form map to read even
		// if the data stream never defines one.
		setGlobalContextVariable(FormMap.class, dummyFormMap);
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public String getLabel() {
		return "Root"; //$NON-NLS-1$
	}

	@Override
	public L2DOMObject getParent() {
		return null;
	}

	@Override
	public L2DOMRoot getRootObject() {
		return this;
	}

	@Override
	public L2Parser getParser() {
		return rootParser;
	}
	
	public L2Context getGlobalContext() {
		return getParser().getGlobalContext();
	}

	@Override
	public boolean hasChildren() {
		// resourceRegistry ist ein Spezialfall: die children werden unabhaengig dargestellt
		if(startObject != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<L2DOMObject> getChildren() {
		List<L2DOMObject> children = new ArrayList<L2DOMObject>();
		// resourceRegistry ist ein Spezialfall: die children werden unabhaengig dargestellt
		if(resourceRegistry.hasChildren()) children.add(resourceRegistry);
		if(startObject != null) children.add(startObject);
		return children;
	}
	
    public boolean hasTreeChildren() {
        return hasChildren();
    }

    public List<L2DOMObject> getTreeChildren() {
        return getChildren();
    }

	/**
	 * Die Ressourcen-Registry des Dokuments.
	 * 
	 * @return Die Ressourcen-Registry des Dokuments.
	 */
	public ResourceRegistry getResourceRegistry() {
		return resourceRegistry;
	}
	
	/**
     * Das MO:DCA Objekt, mit dem das Dokument beginnt.
     * 
     * @return Das MO:DCA Objekt, mit dem das Dokument beginnt.
     */
    public L2DOMObject getStartObject() {
        return startObject;
    }
	
	/**
     * Neues MO:DCa Objekt, mit dem das Dokument beginnt.
     * 
     * @param startObject Das MO:DCA Objekt, mit dem das Dokument beginnen soll.
     */
    public void setStartObject(L2DOMObject startObject) {
        this.startObject = startObject;
    }

	/*====================================================================
	==
	== Aufbau des Dokumentbaums und der Datenstruktur
	==
	====================================================================*/
	
	/**
     * In eine neue Partition platzieren, ggf.
     * ein neues Worksheet initialisieren
     * <br/>
     * Ejects a page to a new partition, if necessary
     * creating a new worksheet.
     * 
	 * @param nextMM Naechste MediumMap.
	 */
	public void conditionalEject(MediumMap nextMM) {
		MediumMap activeMM = getGlobalContextVariable(MediumMap.class);
		boolean pagePlaced = false;
		
		// Unknown eject controls leave the worksheets and partition position unchanged.
		switch(nextMM.getEjectControl()) {
		case NEW_SHEET:
			ejectImmediate();
			initializeWorkSheets(nextMM);
			break;
		case NEXT_PARTITION:
			if(!nextMM.equalsTo(activeMM)) {
				ejectImmediate();
				initializeWorkSheets(nextMM);
			}
			break;			
		case NEXT_FRONT:
			// Only when the same map is still active and partitions remain can the front side be
			// reached by filling the partitions in between with empty pages. Otherwise new sheets
			// are started at once.
			if(nextMM.equalsTo(activeMM) && 
					(nextPartition != nextMM.getPartitions().size())) {
				// bereits in der richtigen map
				if(nextMM.getPartitions().get(nextPartition).
						getSheetSide() == SheetSides.FRONT)
					break;
				// front nicht erreicht - seiten ungefuellt statt Vorderseite?
				while(!pagePlaced && nextPartition < nextMM.getPartitions().size()) {
					Partition partition = nextMM.getPartitions().get(nextPartition);
					if(partition.getSheetSide() == SheetSides.FRONT) {
						pagePlaced = true;
					} else {
						// Passing null fills the partition with constant or overlay pages only;
						// the return value still reports true for a variable-data partition, which
						// ends the loop as if a page had been placed.
						pagePlaced = placeVariablePageOnWorksheet(partition, null);
						nextPartition++;
					}
				}
				// alles aufgefuellt? dann ausstossen.
				if(nextPartition == nextMM.getPartitions().size()) {
					ejectImmediate();
					initializeWorkSheets(nextMM);
				}
			} else {
				ejectImmediate();
				initializeWorkSheets(nextMM);
			}
			break;
		case NEXT_BACK:
			if(!nextMM.equalsTo(activeMM)) {
				ejectImmediate();
				initializeWorkSheets(nextMM);
			} else {
				// bereits in der richtigen map
				if(nextMM.getPartitions().get(nextPartition).
						getSheetSide() == SheetSides.BACK)
					break;
				// Seite nicht erreicht - vorderseite ungefuellt statt seiten? 
				while(!pagePlaced && nextPartition < nextMM.getPartitions().size()) {
					Partition partition = nextMM.getPartitions().get(nextPartition);
					if(partition.getSheetSide() == SheetSides.BACK) {
						pagePlaced = true;
					} else {
						pagePlaced = placeVariablePageOnWorksheet(partition, null);
						nextPartition++;
					}
				}
				// alles aufgefuellt? dann ausstossen.
				if(nextPartition == nextMM.getPartitions().size()) {
					ejectImmediate();
					initializeWorkSheets(nextMM);
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Aktuelle Seitendefinition hinzufuegen. Die Seite wird in der Mediummap
	 * plaziert.
	 * 
	 * @param variablePage Seite, die hinzugefuegt werden soll
	 */
	public void addPage(VariablePage variablePage) {
		varPages.add(variablePage);
		
		// -----------------------------------------------------------------------------
		// formmap -- die Mediummap bestimmt das Dokument
		
		MediumMap mediumMap = null;
		mediumMap = getGlobalContextVariable(MediumMap.class);
		
		// Noch keine MediumMap aktiv: MediumMap suchen
		if(mediumMap == null) {
			FormMap formMap
				= getGlobalContextVariable(FormMap.class);
			// erste mediummap aus der formmap
			mediumMap = (MediumMap)
				formMap.getMediumMapResources().get(0).getResourceObject();
			// mediummap merken
			setGlobalContextVariable(MediumMap.class, mediumMap);
			
			// log which medium map is used
			if(mediumMap.getStartElement() == null) {
				LOGGER.info(
						getGlobalContextVariable(MTrimmedWindow.class).hashCode(),
						Messages.getString("USING_DUMMY_MEDIUMMAP")
					);
			} else {
				// Info-Action ausloesen
				LOGGER.info(
						getGlobalContextVariable(MTrimmedWindow.class).hashCode(),
						"MediumMap", //$NON-NLS-1$
						variablePage,
						Messages.getString("USING_AUTOMATIC_MEDIUMMAP"), //$NON-NLS-1$
						new String[]{
								mediumMap.getIdentifier(),
								formMap.getIdentifier()
						}
					);
			}
			
			mediumMap.invoke();
			setGlobalContextVariable(MediumMap.class, mediumMap);
		}
		
		// -----------------------------------------------------------------------------
		
		boolean pagePlaced = false;
		// alle Partitionen aufsuchen.
		while(!pagePlaced && nextPartition < mediumMap.getPartitions().size()) {
			pagePlaced = placeVariablePageOnWorksheet(
					mediumMap.getPartitions().get(nextPartition), variablePage);				
			nextPartition++;
		}
		// alles aufgefuellt? dann ausstossen.
		if(nextPartition == mediumMap.getPartitions().size()) {
			ejectImmediate();
			initializeWorkSheets(mediumMap);
		}
	}
	
	
	/**
	 * Sofort ausgeben - dazu alle vorhandenen Blaetter
	 * zu physischen Bloecken umwandeln.
	 * Die 100% konstanten Seiten werden hier mit einbezogen.
	 * 
	 * Force eject - prepare all sheets to be final.
	 * Create constant pages.
	 * 
	 */
	public void ejectImmediate() {
		// nur wenn eine partition bearbeitet wurde
		// only when a partition has been processed
		if(nextPartition > 0) {
			// blaetter und seiten finalisieren
			for(PhysicalSheet workSheet : workSheets) {
				// 100% konstante Seiten pruefen
				// check the constant pages.
				for(Partition partition
						: workSheet.getSheetTemplate().getMediumMap().getPartitions()) {
					// Referenz auf Seitendefinition
					SheetSideTemplate sheetSideTemplate = 
						workSheet.getSheetTemplate().
							getSheetSideTemplate(partition.getSheetSide());
					// Nur untere Seiten
					if(partition.isDefaultPagePlacement()) {
						// Constant sides are filled here only if no page was placed on them during
						// partition processing, so a side is never created twice.
						if(sheetSideTemplate.isConstantForm()) {
							// Seitenseite
							PhysicalSheetSide physicalSheetSide = 
								workSheet.getSheetSide(partition.getSheetSide());
							// Schon platziert?
							if(physicalSheetSide == null) {
								// nee, muss angelegt werden
								physicalSheetSide = 
									new PhysicalSheetSide(workSheet, sheetSideTemplate);
								// sind Overlays definiert?
								if(!sheetSideTemplate.getMediumOverlayPointers().isEmpty()) {
									// ja, dann eine Overlay-Seite anlegen
									// und platzieren
									placePhysicalPageOnWorkSheet(workSheet, 
										new ConstantPage(physicalSheetSide, partition));
								} else {
									// keine Overlays
									placePhysicalPageOnWorkSheet(workSheet, 
											new ConstantPage(physicalSheetSide, partition));
								}
							}
						}
					}
				}
				// fertiges blatt zur liste hinzufuegen
				sheets.add(workSheet);
				// blattseiten und seiten dazu heranziehen
				for(PhysicalSheetSide sheetSide : workSheet.getSheetSides().values()) {
					sheetSides.add(sheetSide);
				}
				for(PhysicalPage page : workSheet.getPhysicalPages()) {
					phyPages.add(page);
				}
			}
		}
	}
	
	/**
	 * Zurücksetzen der Blätter, die gerade bearbeitet werden.
	 * Reset worksheets being processed.
	 * 
	 * @param mediumMap MediumMap
	 */
	public void initializeWorkSheets(MediumMap mediumMap) {
		// Neue Seiten bearbeiten.
		workSheets.clear();
		for(SheetTemplate sheetTemplate : mediumMap.getSheetTemplates()) {
			// One worksheet is created per copy, so each copy receives its own pages; a template
			// with 0 copies creates no sheet at all.
			for(int c = 0; c < sheetTemplate.getCopies(); c++) {
				// Ein Worksheet je Kopie anlegen.
				PhysicalSheet workSheet = 
					new PhysicalSheet(this, sheetTemplate);
				workSheets.add(workSheet);
			}
		}
		// Resetting to 0 marks the new sheets as untouched, which is what keeps ejectImmediate
		// from emitting them before anything is placed.
		nextPartition = 0;
	}
	
	/**
	 * Platziere proposedVariablePage in der partition, wenn es noch eine Möglichkeit
	 * gibt, die die partition aufzufüllen.
	 * 
	 * @param partition Partition, in der die Seite platziert werden soll
	 * @param proposedVariablePage Variable Page, die verwendet werden soll.
	 * @return Wurde die Seite plaziert?
	 */
	private boolean placeVariablePageOnWorksheet(Partition partition, 
	        VariablePage proposedVariablePage) {
		boolean pagePlaced = false;
		// gibt es ein worksheet, bei dem die seite platziert werden kann?
		for(PhysicalSheet workSheet : workSheets) {
			// Referenz auf Seitendefinition
			SheetSideTemplate sheetSideTemplate = 
				workSheet.getSheetTemplate().
					getSheetSideTemplate(partition.getSheetSide());
			// Seitenseite
			PhysicalSheetSide physicalSheetSide = 
				workSheet.getSheetSide(partition.getSheetSide());
			// Schon platziert?
			if(physicalSheetSide == null) {
				// nee, muss angelegt werden
				physicalSheetSide = 
					new PhysicalSheetSide(workSheet, sheetSideTemplate);
			}
			// For each worksheet the side object is created, but it only becomes part of the sheet
			// when a page is placed on it, through placePhysicalPageOnWorkSheet.
			if(partition.isDefaultPagePlacement()) {
				// Nur untere Seiten behandeln.
				if(sheetSideTemplate.isConstantForm()) {
					// Ist 100% konstant 
					if(!sheetSideTemplate.getMediumOverlayPointers().isEmpty()) {
						// Wenn Overlays hinterlegt sind, dann sollen die immer
						// ausgegeben werden.
						placePhysicalPageOnWorkSheet(workSheet, 
							new ConstantPage(physicalSheetSide, partition));
					}
				} else if(partition.isPresentVariableData()) {
					// Default Platzierung ueberladen, wenn 
					// Variabe Daten vorhanden sind.
					if(proposedVariablePage != null) {
						placePhysicalPageOnWorkSheet(workSheet, 
							new PhysicalPage(physicalSheetSide, partition, 
									proposedVariablePage));
					}
					// A variable-data partition counts as used even when no page is supplied, so
					// conditionalEject can skip past it while leaving it empty.
					pagePlaced = true;
				} else {
					// Nur Ressources (Overlays) vorhanden - ohne variable data
					if(partition.isPresentOverlays() && 
					   !partition.getPageOverlayPointers().isEmpty()) {
						placePhysicalPageOnWorkSheet(workSheet, 
							new ConstantPage(physicalSheetSide, partition));
					}
				}
			} else {
				// keine Default-Platzierung
				if(partition.isPresentVariableData()) {
					// Default Platzierung ueberladen, wenn 
					// Variabe Daten vorhanden sind.
					if(proposedVariablePage != null) {
						placePhysicalPageOnWorkSheet(workSheet, 
							new PhysicalPage(physicalSheetSide, partition, 
									proposedVariablePage));
					}
					pagePlaced = true;
				} else {
					// Nur Ressources (Overlays) vorhanden
					if(partition.isPresentOverlays() && 
					   !partition.getPageOverlayPointers().isEmpty()) {
						placePhysicalPageOnWorkSheet(workSheet, 
							new ConstantPage(physicalSheetSide, partition));
					}
				}
			}
		}
		return pagePlaced;
	}
	
	/**
	 * Platziere die uebergebene physikalische Seite im Worksheet.
	 * Place the physical page in the worksheet.
	 * 
	 * @param workSheet Physikales Worksheet
	 * @param workPage Seite zur Platzierung
	 */
	private void placePhysicalPageOnWorkSheet(PhysicalSheet workSheet, 
		PhysicalPage workPage) {
		// Blattseite im Blatt anlegen, falls noch nicht vorhanden.
		if(workSheet.getSheetSide(workPage.getSheetSide()
				.getSheetSide())==null) {
			workSheet.addSheetSide(workPage.getSheetSide().
					getSheetSide(), workPage.getSheetSide());
		}
		// Die Seite dem Blatt uebergeben, die variable
		// Seite zum Druck uebertragen.
		workPage.getSheetSide().addPhysicalPage(workPage);
		// Only the first physical page becomes the page's home, so when there are several copies
		// the variable page points to the copy of the first worksheet, and medium objects are
		// mirrored only once.
		if(workPage.getVariablePage() != null && 
				workPage.getVariablePage().getPhysicalPage() == null) {
			workPage.getVariablePage().setPhysicalPage(workPage);
			workPage.getVariablePage().mirrorMediumObjectsToPage();
		}
	}	
	
	/**
	 * Nacharbeiten - alle offenen Blätter ausgeben und die Listen
	 * auf ihre Größe verkleinern.
	 * 
	 * Finish - eject all open sheets and trim the lists.
	 */
	public void finish() {
		// alle geoeffneten blaetter schliessen
		ejectImmediate();
		
		// alle nackten ArrayLists besser etwas minimieren
		((ArrayList<?>)sheets).trimToSize();
		((ArrayList<?>)sheetSides).trimToSize();
		((ArrayList<?>)phyPages).trimToSize();
		((ArrayList<?>)varPages).trimToSize();
	}

	// -------------------------------------------------------------------------
	// nur index container
	
	public List<PhysicalSheet> getSheets() {
		return sheets;
	}

	public List<PhysicalSheetSide> getSheetSides() {
		return sheetSides;
	}

	/**
	 * Alle physikalischen Seiten.
	 * 
	 * @return Alle physikalischen Seiten.
	 */
	public List<PhysicalPage> getPhysicalPages() {
		return phyPages;
	}

	public List<VariablePage> getVariablePages() {
		return varPages;
	}

	
}
