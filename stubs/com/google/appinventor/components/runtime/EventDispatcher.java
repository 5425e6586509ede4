/* Stand-in for the builder's component runtime: hands components' events to the delegates that
   are registered for them. */
package com.google.appinventor.components.runtime;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher {
  private record Delegation(HandlesEventDispatching delegate, String componentName, String eventName) {
  }

  private static final Set<Delegation> delegations = new CopyOnWriteArraySet<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    delegations.add(new Delegation(delegate, componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    delegations.remove(new Delegation(delegate, componentName, eventName));
  }

  /** The name of an event's handler: "Res" and "BackPressed" give "Res$BackPressed". */
  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Hands the event to each delegate registered for it, with the component name that it
   * registered; true when one of them handled it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Delegation delegation : delegations) {
      if (delegation.eventName().equals(eventName)
          && delegation.delegate().dispatchEvent(component, delegation.componentName(), eventName, args)) {
        handled = true;
      }
    }
    return handled;
  }
}
