/* A small stand-in for the Kawa library: the registry of module instances. */
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

  /** Records the module as the running instance of its class. */
  public static void register(Object module) {
    instances.put(module.getClass(), module);
  }
}
