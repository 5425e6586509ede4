/* A small stand-in for the Kawa library: format with the ~A directive. */
package gnu.kawa.functions;

public class Format {
  /** The format with each ~A replaced by the next argument, shown as text. */
  public static String formatToString(int column, String format, Object... args) {
    StringBuilder out = new StringBuilder();
    int from = 0;
    int next = 0;
    // Only ~A is filled in here, unlike Kawa's full format directives.
    for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", from)) {
      out.append(format, from, at).append(args[next++]);
      from = at + 2;
    }
    return out.append(format, from, format.length()).toString();
  }
}
