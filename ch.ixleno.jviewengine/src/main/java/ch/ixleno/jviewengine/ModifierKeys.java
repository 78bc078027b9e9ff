package ch.ixleno.jviewengine;

//holds modifier keys, and allows checking
public class ModifierKeys {
	/**
	 * Bit field: 1 is Shift, 2 is Ctrl, 4 is Alt; several bits may be set, e.g. 3 means Shift and
	 * Ctrl.
	 */
	private int modifierKeys;
		
		ModifierKeys(int modifierKeys) {
			this.modifierKeys = modifierKeys;
		}
		
		//returns true if shift was pressed
		public boolean isShiftPressed() {
			if ((modifierKeys & 1) != 0){
				return true;
			} 
			return false;
		}
		
		public boolean isCtrlPressed() {
			// Bit 2 only, so a value of 6 counts as both Ctrl and Alt.
			if ((modifierKeys & 2) != 0){
				return true;
			} 
			return false;
			
		}
		
		public boolean isAltPressed() {
			if ((modifierKeys & 4) != 0){
				return true;
			} 
			return false;
		}
	
}
