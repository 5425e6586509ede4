/* A small stand-in for the Kawa library: a compiled module, which matches and applies its
   ModuleMethods by selector. A subclass overrides the match and apply of its own selectors. */
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
  // the answer of a match that takes no selector of this module: wrong type, no argument named
  private static final int REFUSED = -786432;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return REFUSED;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return REFUSED;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return REFUSED;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return REFUSED;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw noSuchSelector(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw noSuchSelector(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw noSuchSelector(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw noSuchSelector(proc);
  }

  private static UnsupportedOperationException noSuchSelector(ModuleMethod proc) {
    return new UnsupportedOperationException(proc + ": no selector " + proc.selector + " in this module");
  }

  /** Runs the module's top-level body; a module whose definitions need no running has none. */
  public void run() {
  }

  /** Ends a run: puts the saved consumer back, then rethrows the failure, if there was one. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
    ctx.consumer = saved;
    if (failure != null) {
      ModuleBody.<RuntimeException>rethrow(failure);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable failure) throws T {
    throw (T) failure;
  }
}
