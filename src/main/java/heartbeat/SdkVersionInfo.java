/*
 * Returns the Kotlin runtime version string, or null when the Kotlin standard library cannot be
 * loaded.
 */
package heartbeat;

public abstract class SdkVersionInfo {
   public static String getSdkVersion() {
      try {
         String version = kotlin.KotlinVersion.CURRENT.toString();
         return version;
      } catch (NoClassDefFoundError e) {
         return null;
      }
   }
}
