/*
 * Records a suppressed exception either through Throwable.addSuppressed or through the inherited
 * PlatformImplementations code. The choice rests on an Android SDK level that a nested holder
 * reads once, by reflection, the first time it is used.
 */
package util.suppression;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppressor extends PlatformImplementations {
	/**
	 * A null level means no usable Android version was found, and it counts as passing.
	 */
	private final boolean isSdkAtLeast(int i) {
		Integer it = ThrowableSuppressor.SdkVersion.sdkInt;
		return (null == it) || (it >= i);
	}

	/**
	 * Uses the platform's own suppression when the SDK level is unknown or at least 19,
	 * otherwise falls back to the base behaviour.
	 */
	@Override
	public void addSuppressed(Throwable cause, Throwable exception) {
		// Both checks throw on a null argument before any suppression happens.
		Intrinsics.checkNotNullParameter(cause, "cause");
		Intrinsics.checkNotNullParameter(exception, "exception");

		if (isSdkAtLeast(19)) {
			cause.addSuppressed(exception);
		} else {
			super.addSuppressed(cause, exception);
		}
	}

	private static final class SdkVersion {
		public static final ThrowableSuppressor.SdkVersion INSTANCE = new ThrowableSuppressor.SdkVersion();
		public static final Integer sdkInt;

		static {
			Object object;
			Integer integer;

			// Off Android the class lookup fails, and the catch turns the level into null.
			try {
				object = Class.forName("android.os.Build$VERSION")
						.getField("SDK_INT").get((Object)null);
			} catch (Throwable throwable) {
				object = null;
			}

			if (object instanceof Integer) {
				integer = (Integer)object;
			} else {
				integer = null;
			}

			Integer finalSdkVersion;
			// Zero or negative values are treated as unknown as well.
			if (integer != null && integer > 0) {
				finalSdkVersion = integer;
			} else {
				finalSdkVersion = null;
			}

			sdkInt = finalSdkVersion;
		}
	}
}
