/*
 * An unchecked Error that carries a numeric code for ErrorReporter to act on. It also holds a
 * handled flag that ErrorReporter sets so the same instance is shown only once. The error class
 * passed in is stored but not read in the code shown.
 */
package crash;

public class ManagedError extends Error {

	private int code;
	/**
	 * Starts false for each new instance; ErrorReporter.reportError sets it to true the first time
	 * the instance is reported.
	 */
	private boolean handled = false;
	private Class errorClass;

	public ManagedError(Class errorClass, int code, String message, Throwable cause) {
		super(message, cause);
		
		this.code = code;
		this.errorClass = errorClass;
	}
	
	public ManagedError(Class errorClass, int code, String message) {
		super(message);
		
		this.code = code;
		this.errorClass = errorClass;
	}
	
	public ManagedErrorCallback getCallback() {
		return null;
	}

	public int getCode() {
		return code;
	}
	
	public void setCallback(ManagedErrorCallback callback) {
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
