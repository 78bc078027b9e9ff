/*
 * Answer to a password query: a cancel flag and a password, both set at construction and readable
 * only through getters.
 */
package ch.ixleno.jviewengine;

public class PasswordReply {

	private boolean cancel;
	private String password;
	
	public PasswordReply(boolean cancel, String password) {
		super();
		this.cancel = cancel;
		this.password = password;
	}

	public boolean isCancel() {
		return cancel;
	}

	public String getPassword() {
		return password;
	}
	
}
