/* A small stand-in for the Kawa library: string-append. */
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.WrongType;

public class strings {
  /** (string-append string ...), for any number of strings. */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(null, 0, "string-append", 0) {
    @Override
    public Object applyN(Object[] args) {
      for (int i = 0; i < args.length; i++) {
        if (!(args[i] instanceof CharSequence)) {
          throw new WrongType(null, "string-append", i + 1, args[i]);
        }
      }
      return stringAppend(args);
    }
  };

  public static FString stringAppend(Object... parts) {
    StringBuilder joined = new StringBuilder();
    for (Object part : parts) {
      joined.append(part);
    }
    return new FString(joined.toString());
  }
}
