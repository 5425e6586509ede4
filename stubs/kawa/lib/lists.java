/* A small stand-in for the Kawa library: list procedures. */
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = new Part(0, true);
  public static final Procedure cdr = new Part(1, false);
  public static final Procedure cadr = new Part(1, true);
  public static final Procedure caddr = new Part(2, true);
  public static final Procedure cadddr = new Part(3, true);

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list of the same elements in the other order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = cons(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }

  /** What is left after a number of cdrs, or the car of that. */
  private static final class Part extends Procedure {
    private final int cdrs;
    private final boolean takeCar;

    Part(int cdrs, boolean takeCar) {
      this.cdrs = cdrs;
      this.takeCar = takeCar;
    }

    @Override
    public Object applyN(Object[] args) {
      Object rest = args[0];
      for (int i = 0; i < cdrs; i++) {
        // A non-pair throws ClassCastException here; Kawa reports a WrongType.
        rest = ((Pair) rest).getCdr();
      }
      return takeCar ? ((Pair) rest).getCar() : rest;
    }
  }
}
