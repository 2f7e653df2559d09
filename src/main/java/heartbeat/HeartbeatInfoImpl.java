/*
 * Builds a user-agent string from heartbeat entries and exposes it as a Firebase component.
 * component() declares a dependency on the set of every HeartbeatEntry component, and its factory
 * passes that set plus the shared HeartbeatStore to the constructor. Registered entries are
 * formatted once at construction, while store entries are formatted again on each getUserAgent
 * call.
 */
package heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class HeartbeatInfoImpl implements HeartbeatProvider {
   private final String heartbeatTag;
   private final HeartbeatStore store;

   HeartbeatInfoImpl(Set entries, HeartbeatStore store) {
      this.heartbeatTag = formatEntries(entries);
      this.store = store;
   }

   public static Component component() {
      return Component.builder(HeartbeatProvider.class).add(Dependency.setOf(HeartbeatEntry.class)).factory(container -> createHeartbeat(container)).build();
   }

   private static HeartbeatProvider createHeartbeat(ComponentContainer container) {
      return new HeartbeatInfoImpl(container.setOf(HeartbeatEntry.class), HeartbeatStore.getInstance());
   }

   /**
    * Writes each entry as id/date, separated by single spaces: entries ("a", "1") and ("b", "2")
    * give "a/1 b/2". An empty set gives "", and the order follows the set's iterator.
    */
   private static String formatEntries(Set entries) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         HeartbeatEntry entry = (HeartbeatEntry)iterator.next();
         builder.append(entry.getId());
         builder.append('/');
         builder.append(entry.getDate());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   public String getUserAgent() {
      // With an empty store only the fixed tag is returned; otherwise the store entries follow it
      // after one space.
      return this.store.getEntries().isEmpty() ? this.heartbeatTag : this.heartbeatTag + ' ' + formatEntries(this.store.getEntries());
   }
}
