package ch.ixleno.jviewengine;

/**
 * This interface is used as an input argument to a {@link Document} constructor to allow user defined callback
 * mechanisms for queries asking for a password.
 *
 */
public interface ProtectedDocumentCallback {

	/**
	 * Is called when a password protected document is encountered when opening a document.
	 * @return true to report protection to the user
	 */
	boolean showProtectedMessage();
	
	/**
	 * This method is called when a password is needed for a protected document.
	 * 
	 * @return password response, see {@link PasswordReply}
	 */
	PasswordReply getPassword();

}
