/* A small stand-in for the Kawa library: Scheme's equal?. */
package gnu.kawa.functions;

import gnu.lists.Pair;
import java.util.Objects;

public class IsEqual {
  /** Strings are equal by their characters, lists by their elements, the rest by equals. */
  public static boolean apply(Object a, Object b) {
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    if (a instanceof Pair && b instanceof Pair) {
      Pair first = (Pair) a;
      Pair second = (Pair) b;
      return apply(first.getCar(), second.getCar()) && apply(first.getCdr(), second.getCdr());
    }
    // Here arrays fall to equals, unlike Scheme's elementwise equal? on vectors.
    return Objects.equals(a, b);
  }
}
