/* Stand-in for the builder's YAIL runtime: what a compiled screen calls to set properties, call
   component methods and primitives, and (in companion mode) build itself into the current form. */
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  /** FALSE in the app; anything else when the companion drives the screens. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form, which names are looked up in. */
  public static Object $Stthis$Mnform$St;

  /** (open-another-screen name) */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Form.switchForm(args[0].toString());
      return Values.empty;
    }
  };

  public static void initRuntime() {
    setThisForm();
  }

  /** The active form becomes the current one. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Calls the setter named after the property, with the value coerced to the type. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return callMethod(component, property, new Object[] {coerce(value, type)});
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    return callMethod(componentName, methodName, coerceArgs(args, types));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) procedure).applyN(coerceArgs(args, types));
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    return formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
  }

  /** Makes the component in its container, binds it and sets the form's field, then runs its init thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(componentType, lookup(containerName));
    addToCurrentFormEnvironment(componentName, component);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    return initThunk == Boolean.FALSE ? component : Scheme.applyToArgs.apply1(initThunk);
  }

  /** A component given by its name is looked up in the current form. */
  private static Object lookup(Object component) throws Throwable {
    return component instanceof Symbol ? formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(component) : component;
  }

  private static Procedure formProcedure(String fieldName) throws Throwable {
    return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, fieldName);
  }

  private static Object callMethod(Object component, Object methodName, Object[] args) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(lookup(component), methodName)).applyN(args);
  }

  private static Object[] coerceArgs(Object args, Object types) {
    Object[] values = ((LList) args).toArray();
    Object[] valueTypes = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], valueTypes[i]);
    }
    return values;
  }

  /** The value as a number, text or boolean, as the type names it; any other type takes it as it is. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException notANumber) {
          throw new YailRuntimeError("The value " + value + " is not a number.", "Invalid value");
        }
      case "text":
        return String.valueOf(value);
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        throw new YailRuntimeError("The value " + value + " is not true or false.", "Invalid value");
      default:
        return value;
    }
  }
}
