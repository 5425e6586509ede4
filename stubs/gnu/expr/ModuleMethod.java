/* A small stand-in for the Kawa library: a procedure that a module body carries out by selector. */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
  public final int selector;
  private final ModuleBody module;
  private final Object name;
  // the least number of arguments in the low 12 bits, the most above them
  private final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /**
   * The module's match for this many arguments checks them and keeps them in the call context; a
   * refusal names the argument of the wrong type in its low bits. Then the module's apply runs.
   */
  @Override
  public Object applyN(Object[] args) throws Throwable {
    int count = args.length;
    if (count < (numArgs & 0xfff) || count > numArgs >> 12) {
      throw new IllegalArgumentException("'" + name + "' was called with " + count + " arguments");
    }
    CallContext ctx = CallContext.getInstance();
    int refused = switch (count) {
      case 0 -> module.match0(this, ctx);
      case 1 -> module.match1(this, args[0], ctx);
      case 2 -> module.match2(this, args[0], args[1], ctx);
      case 4 -> module.match4(this, args[0], args[1], args[2], args[3], ctx);
      default -> throw new IllegalArgumentException("'" + name + "' takes no " + count + " arguments");
    };
    if (refused != 0) {
      int argument = refused & 0xfff;
      throw new WrongType(null, String.valueOf(name), argument, argument > 0 ? args[argument - 1] : null);
    }
    return switch (ctx.pc) {
      case 0 -> module.apply0(this);
      case 1 -> module.apply1(this, ctx.value1);
      case 2 -> module.apply2(this, ctx.value1, ctx.value2);
      default -> module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    };
  }

  @Override
  public String toString() {
    return "#<procedure " + name + ">";
  }
}
