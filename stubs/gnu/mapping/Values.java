/* A small stand-in for the Kawa library: the result of a body that gives no value. */
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  /** Writes the value to the consumer; the empty result writes nothing. */
  public static void writeValues(Object value, Consumer out) {
    // Only the empty result is special here; Kawa also spreads multiple values.
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
