package de.obvitix.lookup2.parsers.afp.modca.records;

/**
 * Common view of Page Position records in both formats, so callers can read page placement without
 * knowing which format was parsed.
 */
public interface PGP {
  String getId();
  
  boolean isDefaultPagePlacement();
  
  /**
   * There shall be one repeating group for each N-up partition field on
   * the sheet side where each page is to be presented, except that:
   * ● There shall be one repeating group present for a Duplex Tumble
   * presentation field on simplex media that does not support
   * tumbling
   * ● There shall be at least one repeating group present for a Simplex
   * Tumble presentation field on duplex tumbling media.
   * ● The repeating groups other than the default shall not be
   * present for Simplex presentation field on duplex media.
   * ● For Simplex Tumble presentation field on duplex tumbling media,
   * two repeating groups are required.
   */
  int repeatingGroupCount();
  
  /**
   * The index runs from 0 to repeatingGroupCount() - 1.
   */
  PGPRG getRepeatingGroup(int index);
}
