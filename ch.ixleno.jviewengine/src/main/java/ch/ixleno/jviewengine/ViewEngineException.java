package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ViewEngineError;

/**
 * 
 * Exception thrown by the ViewEngine, carrying a ViewEngineError
 * 
 */
public class ViewEngineException extends Exception {
	
	/**
	 * For serialization. Change if internal class workings change
	 */
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * Contains the ViewEngine error of the exception
	 */
	private ViewEngineError myError = ViewEngineError.NOERROR;
	
	/**
	 * Creates a ViewEngineException with a ViewEngineError
	 * 
	 * @param errorCode
	 * @param errorMessage
	 */
	public ViewEngineException(ViewEngineError errorCode, String errorMessage) {
		super(errorMessage);
		myError = errorCode;
	}
	
	/**
	 * Creates a ViewEngineException with a numeric error code
	 * 
	 * @param errorCode
	 * @param errorMessage
	 */
	ViewEngineException(int errorCode, String errorMessage) {
		// Used for error codes coming from the native side.
		super(errorMessage);

		// Convert the numeric error code to its ViewEngineError
		myError = ViewEngineError.fromInt(errorCode);
	}

	/**
	 * Creates a ViewEngineException with a error message and a cause exception
	 * 
	 * @param errorCode
	 * @param errorMessage
	 * @param cause
	 */
	ViewEngineException(ViewEngineError errorCode, String errorMessage, Throwable cause) {
		// Keeps the underlying failure as the cause while still carrying a ViewEngineError.
		super(errorMessage, cause);
		myError = errorCode;
	}
	
	/**
	 * Gets the error code for the exception
	 * 
	 * @return Error code
	 */
	public ViewEngineError getViewEngineError() {
		return  myError;
	}
}
