package heartbeat;

/**
 * One id and date pair of the user agent, written as "id/date".
 */
public final class HeartbeatEntry {
   private final String id;
   private final String date;

   private HeartbeatEntry(String id, String date) {
      this.id = id;
      this.date = date;
   }

   public static HeartbeatEntry create(String id, String date) {
      return new HeartbeatEntry(id, date);
   }

   public String getId() {
      return this.id;
   }

   public String getDate() {
      return this.date;
   }
}
