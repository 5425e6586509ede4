/* Stand-in for the builder's component runtime: what events are handed to. */
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  /** Handles a component's event; true when a handler took it. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
