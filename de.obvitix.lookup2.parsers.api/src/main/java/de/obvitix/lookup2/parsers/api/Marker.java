package de.obvitix.lookup2.parsers.api;

import java.util.ArrayList;

/**
 * A marker state is an int bit set where bit i stands for the marker at ordinal i. The value 1
 * (only the NONE bit) means no markers, and NONE is never combined with other bits.
 */
public enum Marker {

	/**
	 * The constructor argument is the topic index, not the bit position, so WARNING and ERROR
	 * share topic 2 but still occupy separate bits 2 and 3.
	 */
	NONE(0), INFO(1), WARNING(2), ERROR(2), CHANGED(3), ORIGINAL_LENGTH_VALIDATED(4), ;
	
	public static final int NONE_MARKER_STATE = 1;
	
	private static final int BITMASK___FIRST_BIT = 1;
	private static final int BITMASK___REMOVE_NONE = ~BITMASK___FIRST_BIT;
	
	
	/**
	 * Order must match the declaration order, because bit positions come from ordinal() while
	 * lookups by position index this array.
	 */
	public static final Marker[] ALL_MARKERS = new Marker[]{NONE, INFO, WARNING, ERROR, CHANGED, ORIGINAL_LENGTH_VALIDATED};
	
	/**
	 * Getter #1<br>
	 * Gets the {@link Marker} instance with the given name.<br>
	 * (Ensures "object uniqueness", so it is recommended to get instances through this method)
	 * @param name
	 * @return the {@link Marker} instance with the given name
	 */
	public static Marker getMarkerByName(String name) {
		for (Marker marker : Marker.ALL_MARKERS) {
			if (marker.getName().equals(name)) {
				return marker;
			}
		}
		return null;
	}
	
	/**
	 * Getter #2<br>
	 * Gets the {@link Marker} instance with the given bytes position.<br>
	 * (Ensures "object uniqueness", so it is recommended to get instances through this method)
	 * @param bytesPosition
	 * @return the {@link Marker} instance with the given bytes position
	 */
	public static Marker getMarkerByBytesPosition(int bytesPosition) {
		// Valid positions are 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
		return ALL_MARKERS[bytesPosition];
	}
	
	/**
	 * Getter #3
	 * @param topicIndex
	 * @return an array of {@link Marker}s, which all have the given topic index
	 */
	public static Marker[] getMarkersByTopicIndex(int topicIndex) {
		ArrayList<Marker> result = new ArrayList<Marker>();
		for (Marker marker : Marker.ALL_MARKERS) {
			if (marker.topicIndex == topicIndex){
				result.add(marker);
			}
		}
		
		// Topic 2 yields both WARNING and ERROR, and an unused topic index yields an empty array.
		return result.toArray(new Marker[result.size()]);
	}
	
	/**
	 * Gets the marker state, which has all of the given {@link Marker}s<br>
	 * set.
	 * @param markerArray - {@link Marker}s, which have to be contained in the marker state
	 * @return int - marker state, which has all of the given {@link Marker}s set
	 */
	public static int createMarkerState(Marker... markerArray) {
		// With no arguments the result stays 0, which is neither the NONE state nor a valid marker
		// set.
		int result = 0;
		
		for (Marker marker : markerArray) {
			// NONE wins over every other argument: createMarkerState(INFO, NONE) returns 1 and
			// discards INFO.
			if (marker == Marker.NONE){
				return 1;
			}
			result = marker.addMarkerToMarkerState(result);
		}
		
		return result;
	}
	
	/**
	 * <p>
	 * If 'markerState' is equal to 1, <br>
	 * so it's representation possess the same meaning as 'Marker.NONE'.<br>
	 * <p>
	 * Otherwise, the result is 'false'.
	 * @param markerState
	 * @return if 'markerState' represents a state without any markers
	 */
	public static boolean isNoneMarkerState(int markerState){
		if (markerState == Marker.NONE_MARKER_STATE) return true;
		else						 				 return false;
	}
	
	//just access methods, to hide the internal structure of 'markerPosition'
	public static boolean isSetInMarkerState(Marker marker, int markerState){ return marker.isSetInMarkerState(markerState); }
	
	public static int addMarkerToMarkerState(Marker marker, int markerState){ return marker.addMarkerToMarkerState(markerState); }
	
	public static int removeMarkerFromMarkerState(Marker marker, int markerState){ return marker.removeMarkerFromMarkerState(markerState); }
	
	/**
	 * Gets the {@link Marker}s which are set in the given marker state
	 * @param markerState
	 * @return {@link Marker}s which are set in the given marker state
	 */
	public static Marker[] getSetMarkers(int markerState) {
		int bytePosition = 0;
		
		ArrayList<Marker> setMarkers = new ArrayList<Marker>();
		
		// Only nonnegative states end this loop, because the arithmetic shift of a negative value
		// never reaches 0. Example: 0b10100 gives WARNING and CHANGED.
		while (markerState != 0){
			if ( (markerState&1) != 0 ) {
				setMarkers.add( Marker.ALL_MARKERS[bytePosition] );
			}
			markerState = markerState >> 1;
			bytePosition++;
		}
		
		return setMarkers.toArray(new Marker[setMarkers.size()]);
	}
	
	// NONE must not be combined with other markers, and no bits beyond the known markers may be set
	public static boolean isValidMarkerState(int markerState) {
		// A state with the NONE bit is only valid when it equals exactly 1; 0b11 is rejected.
		if ( (markerState & BITMASK___FIRST_BIT) != 0 && markerState != 1) return false;
		
		int bytePosition = 0;
		
		while (markerState != 0){
			// Rejects any bit at position 6 or higher, e.g. 64.
			if (bytePosition >= ALL_MARKERS.length) return false;
			markerState = markerState >> 1;
			bytePosition++;
		}
		
		return true;		
	}

	/**
	 * Gets the marker with the highest topic index from the given marker state.
	 * @param markerState
	 * @return the marker with the highest topic index from the given marker state
	 */
	public static Marker getMarkerWithHighestTopicIndex(int markerState) {
		// Scans from the highest ordinal, which matches the highest topic index only while topics
		// never decrease along the declaration order; for 0b1100 it returns ERROR, not WARNING,
		// although both have topic 2.
		for (int i = Marker.ALL_MARKERS.length-1; i >= 0; i--) {
			if ( Marker.ALL_MARKERS[i].isSetInMarkerState( markerState ) ) return Marker.ALL_MARKERS[i];
		}
		
		return null;
	}
	
	
	private final int topicIndex;
	
	private Marker(int topicIndex){
		this.topicIndex = topicIndex;
	}
	
	/**
	 * When using {@link Marker#addMarkerToMarkerState(int)} and {@link Marker#createMarkerState(Marker...)},<br>
	 * this number represents the index of the position where the marker is added to the marker state.<br>
	 * (A marker state is represented as an int-value)
	 * @return the bytes position (starting with '0')
	 */
	public int getBytesPosition() { return ordinal(); }
	
	public String getName(){ return name(); }
	
	public int getTopicIndex() {
		return topicIndex;
	}
	
	public boolean isSetInMarkerState(int markerState){
		if ((markerState & (1 << getBytesPosition())) != 0){
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Adds this marker to the given marker state.<br>
	 * (If this marker is already part of the given marker state nothing is done)<br>
	 * <p>
	 * If the given markerState corresponds to the state<br>
	 * of 'Marker.NONE', the NONE bit is cleared before this marker is added.<br>
	 * <p>
	 * If "this marker" is equal to <code>Marker.NONE</code>, (1) is returned.
	 * @param markerState
	 * @return the result
	 */
	public int addMarkerToMarkerState(int markerState){
		
		if (this == Marker.NONE) return Marker.NONE_MARKER_STATE;
		// Clears the NONE bit so that adding INFO to 1 gives 0b10, not 0b11.
		if (markerState == Marker.NONE_MARKER_STATE) markerState = markerState & BITMASK___REMOVE_NONE;
		
		// Works for positions up to 30; a marker at ordinal 31 would set the sign bit.
		return markerState | (1 << getBytesPosition());
	}
	
	/**
	 * Removes this marker from the given marker state.<br>
	 * (If this marker is already not part of the given marker state nothing is done)<br>
	 * <p>
	 * If the resulting marker state would be empty,<br>
	 * the state of 'Marker.NONE' (1) is returned.
	 * @param markerState
	 * @return the result
	 */
	public int removeMarkerFromMarkerState(int markerState){
		// Removing NONE from 1 also gives 0 and therefore returns 1 again.
		int result = markerState & (~(1 << getBytesPosition()));
		if (result == 0) return Marker.NONE_MARKER_STATE;
		else			 return result;
	}

	
	@Override
	public String toString() {
		return String.format("%s(%d)", getName(), topicIndex);
	}
	
}
