/* A small stand-in for the Kawa library: an integer of any size. */
package gnu.math;

import java.math.BigInteger;

public class IntNum extends Number {
  /**
   * There is no equals here, so two IntNums of one value differ, unlike Kawa, where they compare
   * equal.
   */
  private final BigInteger value;

  private IntNum(BigInteger value) {
    this.value = value;
  }

  /** The integer of these 32-bit words, low word first; the top word carries the sign. */
  public static IntNum make(int[] words) {
    BigInteger value = BigInteger.valueOf(words[words.length - 1]);
    for (int i = words.length - 2; i >= 0; i--) {
      value = value.shiftLeft(32).add(BigInteger.valueOf(words[i] & 0xffffffffL));
    }
    return new IntNum(value);
  }

  @Override
  public int intValue() {
    return value.intValue();
  }

  @Override
  public long longValue() {
    return value.longValue();
  }

  @Override
  public float floatValue() {
    return value.floatValue();
  }

  @Override
  public double doubleValue() {
    return value.doubleValue();
  }

  @Override
  public String toString() {
    return value.toString();
  }
}
