/*
 * Wraps the three zoom values offered as options and maps a zoom value back to the option that
 * holds it.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import ch.ixleno.jviewengine.enums.ZoomValue;

enum ZoomFactorOptions {
  
  WINDOWSIZE(ZoomValue.ZOOM_WINDOWSIZE),
  PAGEWIDTH(ZoomValue.ZOOM_PAGEWIDTH),
  ORIGINALSIZE(ZoomValue.ZOOM_ORIGINALSIZE);
  
  private ZoomValue zoomFactor;
  
  private ZoomFactorOptions(ZoomValue zoomFactor) {
    this.zoomFactor = zoomFactor;
  }
  
  ZoomValue getZoomFactor() {
    return zoomFactor;
  }
  
  /**
   * Overloads the generated valueOf(String) with a lookup by identity on the wrapped value,
   * returning null when no option holds the given zoom value.
   */
  static ZoomFactorOptions valueOf(ZoomValue zoomFactor) {
    for (ZoomFactorOptions zf : ZoomFactorOptions.values()) {
      if (zf.zoomFactor == zoomFactor) {
        return zf;
      }
    }
    return null;
  }
  
}
