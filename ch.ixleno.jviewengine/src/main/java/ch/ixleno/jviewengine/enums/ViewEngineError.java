/*
 * Error codes indexed by declaration position, with NOERROR at code 0.
 */
package ch.ixleno.jviewengine.enums;

public enum ViewEngineError {
    NOERROR,
    DISPLAYMACHINEERROR,
    DOCUMENTOPENALREADY,
    INTERNALERROR,
    JAVACALLBACKERROR,
    ILLEGALCALL,
    ACCESSDENIED,
    FILENOTFOUND,
    UNKNOWNFILEERROR,
    DOCUMENTEMPTY,
    FILETYPENOTLICENSED,
    FILTERNOTFOUND,
    ILLEGALFILEFORMAT,
    DISPLAYMACHINENOTCREATED,
    NATIVECLASSESNOTFOUND;
	
	/**
	 * Get enumeration entry from integer
	 * 
	 * @param value
	 * @return
	 */
	static public ViewEngineError fromInt( int value ) {
		// Codes outside 0 to 14 throw ArrayIndexOutOfBoundsException, and reordering the constants
		// changes which error each code means.
		return ViewEngineError.values()[ value ];
	}	
}
