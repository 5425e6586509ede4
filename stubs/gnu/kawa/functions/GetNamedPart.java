/* A small stand-in for the Kawa library: object:name, a method of an object as a procedure. */
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  /** (object, name): a procedure that calls the object's public method of that name. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      // This stub finds only public methods by name and argument count; Kawa's object:name also
      // reaches fields and picks methods by argument types.
      Object target = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] methodArgs) throws Throwable {
          return call(target, name, methodArgs);
        }
      };
    }
  };

  /** Calls the first method of that name that takes these arguments; a number fits an int. */
  private static Object call(Object target, String name, Object[] args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
        continue;
      }
      Class<?>[] types = method.getParameterTypes();
      Object[] actual = args.clone();
      for (int i = 0; i < actual.length; i++) {
        if (types[i] == int.class && actual[i] instanceof Number) {
          actual[i] = ((Number) actual[i]).intValue();
        }
      }
      try {
        Object result = method.invoke(target, actual);
        // the shared Boolean, which callers compare by identity
        return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
      } catch (IllegalArgumentException wrongTypes) {
        // try the next method of that name
      } catch (InvocationTargetException failed) {
        throw failed.getCause();
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name + " for " + args.length + " arguments");
  }
}
