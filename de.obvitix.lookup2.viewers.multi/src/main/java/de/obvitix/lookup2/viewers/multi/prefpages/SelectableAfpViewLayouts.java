/*
 * Pairs each selectable AFP view layout with an input interpretation mode, an i18n message key and
 * a menu item id. It also resolves a layout back from either a mode or a menu item id, and the two
 * lookups fall back to different constants.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;

/**
 * Enum für die wählbaren AfpViewLayouts
 * 
 */
public enum SelectableAfpViewLayouts {
  
  /**
   * SHEET is paired with the PAGE mode, so from(PAGE) returns SHEET, as does any mode other than
   * MEDIUM.
   */
  SHEET(InputInterpretationModes.PAGE, "VIEWLAYOUTS_SHEET", "de.obvitix.lookup2.viewers.multi.handledmenuitem.view.afpviewlayout.sheet"),
  
  MEDIUM(InputInterpretationModes.MEDIUM, "VIEWLAYOUTS_MEDIUM", "de.obvitix.lookup2.viewers.multi.handledmenuitem.view.afpviewlayout.medium");
  
  InputInterpretationModes inputInterpretationModes;
  
  String i18nMessageKey;
  
  String menuItemId;
  
  SelectableAfpViewLayouts(
      final InputInterpretationModes inputInterpretationModes,
      final String i18nMessageKey,
      final String menuItemId) {
    
    this.inputInterpretationModes = inputInterpretationModes;
    this.i18nMessageKey = i18nMessageKey;
    this.menuItemId = menuItemId;
    
  }//Konstruktor
  
  public InputInterpretationModes getInputInterpretationMode() {
    return this.inputInterpretationModes;
  }//getInputInterpretationMode
  
  public String getI18nMessageKey() {
    return this.i18nMessageKey;
  }//getI18nMessageKey
  
  public String getMenuItemId() {
    return this.menuItemId;
  }
  
  public static SelectableAfpViewLayouts from(final InputInterpretationModes inputInterpretationModes) {
    // This is an identity comparison: only MEDIUM maps to MEDIUM, and every other mode, null
    // included, yields SHEET.
    if (inputInterpretationModes == InputInterpretationModes.MEDIUM) {
      return SelectableAfpViewLayouts.MEDIUM;
    } else {
      // Default wird SelectableAfpViewLayouts.SHEET zurückgegeben!
      return SelectableAfpViewLayouts.SHEET;
    }
  }//from
  
  public static SelectableAfpViewLayouts from(String menuItemId) {
    // Scans the constants in declaration order and compares ids with equals. An unknown or null id
    // matches nothing and falls back to MEDIUM.
    for (SelectableAfpViewLayouts viewLayout : values()) {
      if (viewLayout.getMenuItemId().equals(menuItemId)) {
        return viewLayout;
      }
    }
    
    return SelectableAfpViewLayouts.MEDIUM;
  }
  
}//enum SelectableAfpViewLayouts
