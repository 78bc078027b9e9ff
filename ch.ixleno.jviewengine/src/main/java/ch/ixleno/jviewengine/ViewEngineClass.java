package ch.ixleno.jviewengine;

/**
 * 
 * Base class that defines a ViewEngine class.
 * 
 */
abstract class ViewEngineClass {
	/**
	 * Handle to the instance on the native system
	 */
	protected int handle = -1;

	/**
	 * 
	 * Closes the instance by closing the handle (also on the native system).
	 * 
	 * @throws ViewEngineException 
	 * 
	 */
	public void close() throws ViewEngineException {
		// A handle of -1 marks an instance that was never opened or is already closed, so a second
		// close, including the one from finalize, does nothing.
		if (handle == -1) {
			return;
		}
		try {
			closeHandle();
		} finally {
			// Reset even when closeHandle throws, so a failed close is never retried against the
			// same native handle.
			handle = -1;
		}
	}

	/**
	 * Gets the handle of the instance
	 * 
	 * @return Instance handle
	 */
	int getHandle() {
		return handle;
	}

	/**
	 * 
	 * Closes the handle on the native system
	 * 
	 */
	protected abstract void closeHandle() throws ViewEngineException;

	/**
	 * Gets the hash code for the instance
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only the handle, matching equals; closing resets it to -1 and so changes the hash
		// of an instance held in a hash set.
		result = prime * result + handle;
		return result;
	}

	/**
	 * Compares two instances
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null) {
			return false;
		}
		if (getClass() != object.getClass()) {
			return false;
		}
		ViewEngineClass other = (ViewEngineClass) object;
		// Two instances of the same class are equal when they hold the same handle; all closed
		// instances of one class compare equal because they share -1.
		if (handle != other.handle) {
			return false;
		}
		return true;
	}

	/**
	 * Finalizes (clean up) the instance
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Releases the native handle if the owner never called close.
		close();
	}
}
