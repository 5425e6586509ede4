/* A small stand-in for the Kawa library: where values are written. */
package gnu.lists;

public interface Consumer {
  /**
   * Kawa's Consumer has many more write methods.
   */
  void writeObject(Object value);
}
