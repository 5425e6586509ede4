/* A small stand-in for the Kawa library: a symbol that is shared by all who name it. */
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** The one shared symbol of this name: this one, if it is the first. */
  public Object readResolve() {
    SimpleSymbol shared = table.putIfAbsent(getName(), this);
    return shared == null ? this : shared;
  }
}
