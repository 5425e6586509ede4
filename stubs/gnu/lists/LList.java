/* A small stand-in for the Kawa library: a Scheme list; the empty list, or a Pair. */
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

public class LList {
  public static final LList Empty = new LList();

  LList() {
  }

  /** The list of the array's elements from start on. */
  public static LList makeList(Object[] array, int start) {
    LList list = Empty;
    for (int i = array.length - 1; i >= start; i--) {
      list = new Pair(array[i], list);
    }
    return list;
  }

  public static Pair list1(Object arg1) {
    return new Pair(arg1, Empty);
  }

  public static Pair list2(Object arg1, Object arg2) {
    return new Pair(arg1, list1(arg2));
  }

  public static Pair list4(Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Pair(arg1, new Pair(arg2, list2(arg3, arg4)));
  }

  /** Reverses the list by turning its pairs around; the old list is used up. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  /** The elements, in order, as the arguments of a call. */
  public Object[] toArray() {
    List<Object> elements = new ArrayList<>();
    for (Object rest = this; rest != Empty; rest = ((Pair) rest).cdr) {
      elements.add(((Pair) rest).car);
    }
    return elements.toArray();
  }

  @Override
  public String toString() {
    return "()";
  }
}
