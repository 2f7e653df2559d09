/*
 * Holds one process-wide set of heartbeat entries, created lazily with double-checked locking.
 * getEntries hands out a read-only view of that set.
 */
package heartbeat;

import java.util.Collections;

import java.util.HashSet;
import java.util.Set;

public class HeartbeatStore {
   /**
    * volatile is needed for double-checked locking, so other threads see a fully built instance.
    */
   private static volatile HeartbeatStore instance;
   private final Set entries;

   HeartbeatStore() {
      this.entries = new HashSet();
   }

   public static HeartbeatStore getInstance() {
      // The unlocked read is the fast path once the instance exists.
      HeartbeatStore current = instance;
      HeartbeatStore result = current;
      if (current == null) {
         synchronized(HeartbeatStore.class) {
            current = instance;
            result = current;
            if (current == null) {
               result = new HeartbeatStore();
               instance = result;
            }
         }
      }

      return result;
   }

   Set getEntries() {
      synchronized(this.entries) {
         // Returns a read-only view, not a copy, so later changes to entries show through it.
         return Collections.unmodifiableSet(this.entries);
      }
   }
}
