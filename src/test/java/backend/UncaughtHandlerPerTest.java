package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test starts on the JVM's own default uncaught-exception handler (surefire's listener, named
 * in the pom). Each test's application builds a CrashHandler, which keeps the handler installed
 * before it; without this, the next test's one would keep the previous test's, and the two would
 * hand an error to each other through ErrorReporter until the stack overflows. The listener hears
 * of a test before Robolectric builds its application.
 */
public class UncaughtHandlerPerTest extends RunListener {

    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
