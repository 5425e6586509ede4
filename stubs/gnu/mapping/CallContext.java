/* A small stand-in for the Kawa library: the state of a call, one for each thread. */
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
  private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

  /** Where the values of the running body go. */
  public Consumer consumer;
  /** The procedure that a match has accepted, with its number of arguments and the arguments. */
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;

  public static CallContext getInstance() {
    return current.get();
  }
}
