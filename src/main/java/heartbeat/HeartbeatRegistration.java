/*
 * Factory methods that each make a Firebase component adding one HeartbeatEntry to the set read by
 * HeartbeatInfoImpl. createComponent fixes the value at once, while createComponentWithExtractor
 * computes it from the Context when the container builds the component.
 */
package heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public abstract class HeartbeatRegistration {
   public static Component createComponent(String name, String version) {
      return Component.intoSet(HeartbeatEntry.create(name, version), HeartbeatEntry.class);
   }

   public static Component createComponentWithExtractor(String name, HeartbeatRegistration.ValueExtractor extractor) {
      return Component.intoSetBuilder(HeartbeatEntry.class).add(Dependency.required(Context.class)).factory(container -> createInstance(name, extractor, container)).build();
   }

   private static HeartbeatEntry createInstance(String name, HeartbeatRegistration.ValueExtractor extractor, ComponentContainer container) {
      // The Context comes from the container, which supplies it because the component declares it
      // as required.
      return HeartbeatEntry.create(name, extractor.extract((Context)container.get(Context.class)));
   }

   /**
    * Receives the Context, typed as Object.
    */
   public interface ValueExtractor {
      String extract(Object source);
   }
}
