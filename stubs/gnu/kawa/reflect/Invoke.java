/* A small stand-in for the Kawa library: make, a new object of a class named at run time. */
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke {
  /** (class-or-name argument ...): a new object from the constructor that takes the arguments. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      Object[] actual = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : type.getConstructors()) {
        if (constructor.getParameterCount() != actual.length) {
          continue;
        }
        try {
          // No arguments are converted here, unlike Kawa's make, which converts arguments such as
          // numbers.
          return constructor.newInstance(actual);
        } catch (IllegalArgumentException wrongTypes) {
          // try the next constructor
        } catch (InvocationTargetException failed) {
          throw failed.getCause();
        }
      }
      throw new NoSuchMethodException(type.getName() + " has no constructor for " + Arrays.toString(actual));
    }
  };
}
