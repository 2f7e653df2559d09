/*
 * Builds an uncaught-exception hook. On construction it remembers the previous process-wide
 * handler and installs itself in its place, then sends every uncaught throwable to
 * ErrorReporter.reportError.
 */
package crash;

import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {
	
	private final UncaughtExceptionHandler defaultHandler;
	
	public CrashHandler() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public UncaughtExceptionHandler getDefaultHandler() {
		return defaultHandler;
	}

	@Override
	public void uncaughtException(final Thread thread, Throwable ex) {
		ErrorReporter.reportError(ex);
	}
}
