package heartbeat;

public abstract class SdkVersionInfo {
   public static String getSdkVersion() {
      try {
         String version = runtime.BuildInfo.current.toString();
         return version;
      } catch (NoClassDefFoundError e) {
         return null;
      }
   }
}
