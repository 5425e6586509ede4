/*
 * Routes calls on the form's ModuleMethod objects to Res by selector number, through the form
 * field that the Res constructor sets. For each arity, a matchN method checks argument types,
 * stores the arguments in the CallContext and returns 0, or else a negative code naming the first
 * bad argument. The applyN method of the same arity casts again and invokes the Res method.
 * Selectors must agree with the numbers given in the Res constructor, and any selector not listed
 * falls through to ModuleBody's own handling.
 */
package com.jalmevex.Indian_Railway_Live;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class ResFrame extends ModuleBody {
    /**
     * Owning form, set once by the Res constructor; every case that calls an instance method goes
     * through it.
     */
    Res form;

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i;
        switch (moduleMethod.selector) {
            case 16:
                // The method is recorded in proc and pc is set to 0, the number of stored argument
                // values.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            default:
                // Unlisted selectors are left to ModuleBody.
                i = super.match0(moduleMethod, callContext);
                break;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                i = 0;
                break;
        }
        return i;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 16:
                result = Res.nullValue();
                break;
            case 17:
                this.form.$define();
                result = Values.empty;
                break;
            case 18:
                result = Res.setFormProperties();
                break;
            case 19:
                // Handlers 19 and 20 are instance methods and go through form; thunks 16, 18 and
                // 21 to 26 are static.
                result = this.form.Res$BackPressed();
                break;
            default:
                result = super.apply0(moduleMethod);
                break;
            case 20:
                result = this.form.Res$Initialize();
                break;
            case 21:
                result = Res.setWebViewerHomeUrlRepl();
                break;
            case 22:
                result = Res.setWebViewerHomeUrl();
                break;
            case 23:
                result = Res.setBannerPropertiesRepl();
                break;
            case 24:
                result = Res.setBannerProperties();
                break;
            case 25:
                result = Res.setInterstitialPropertiesRepl();
                break;
            case 26:
                result = Res.setInterstitialProperties();
                break;
        }
        return result;
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        int i;
        switch (moduleMethod.selector) {
            case 1:
                // onCreate, selector 1, needs a Bundle.
                if (!(obj instanceof Bundle)) {
                    i = -786431;
                    break;
                } else {
                    // value1 holds the argument, and pc 1 records one stored value.
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
            case 2:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            default:
                // Unlisted selectors are left to ModuleBody.
                i = super.match1(moduleMethod, obj, callContext);
                break;
            case 4:
                // Selector 4 with one argument is the lookup with the default, and 6 is the bound
                // test; both need a Symbol.
                if (!(obj instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
            case 6:
                if (!(obj instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                i = 0;
                break;
            case 13:
                // process-exception, selector 13, only matches a Throwable.
                if (!(obj instanceof Throwable)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    i = 0;
                    break;
                }
        }
        return i;
    }

    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        int i;
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                // All four values are stored before proc, and pc 4 records their count.
                callContext.pc = 4;
                i = 0;
                break;
            default:
                i = super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
                break;
            case 14:
                if (!(obj instanceof Component)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    if (!(obj2 instanceof String)) {
                        // Codes rise with the argument index: -786430 for the second, -786429 for
                        // the third and -786428 for the fourth. A String passed as the component
                        // fails at index 1 with -786431.
                        i = -786430;
                        break;
                    } else {
                        callContext.value2 = obj2;
                        if (!(obj3 instanceof String)) {
                            i = -786429;
                            break;
                        } else {
                            callContext.value3 = obj3;
                            if (!(obj4 instanceof Object[])) {
                                i = -786428;
                                break;
                            } else {
                                callContext.value4 = obj4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                i = 0;
                                break;
                            }
                        }
                    }
                }
        }
        return i;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 9:
                // Queues the component descriptor without checks; its element types matter only
                // when $define reads it.
                this.form.addToComponents(obj, obj2, obj3, obj4);
                result = Values.empty;
                break;
            default:
                result = super.apply4(moduleMethod, obj, obj2, obj3, obj4);
                break;
            case 14: {
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // The boolean result is boxed to Boolean.TRUE or Boolean.FALSE for Scheme callers.
                result = this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }
        }
        return result;
    }

    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        int i;
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    i = 0;
                    break;
                }
            default:
                i = super.match2(moduleMethod, obj, obj2, callContext);
                break;
            case 4:
                if (!(obj instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    i = 0;
                    break;
                }
            case 7:
                if (!(obj instanceof Symbol)) {
                    i = -786431;
                    break;
                } else {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    i = 0;
                    break;
                }
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                i = 0;
                break;
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                i = 0;
                break;
            case 15:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                i = 0;
                break;
        }
        return i;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    // WrongType names the Scheme procedure and argument index 1.
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.form.addToFormEnvironment(symbol, obj2);
                result = Values.empty;
                break;
            }
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                // The second argument is the caller's default for an unbound symbol.
                result = this.form.lookupInFormEnvironment(symbol, obj2);
                break;
            }
            default:
                result = super.apply2(moduleMethod, obj, obj2);
                break;
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                this.form.addToGlobalVarEnvironment(symbol, obj2);
                result = Values.empty;
                break;
            }
            case 8:
                // add-to-events (8) and add-to-global-vars (10) pass their values through
                // unchecked.
                this.form.addToEvents(obj, obj2);
                result = Values.empty;
                break;
            case 10:
                this.form.addToGlobalVars(obj, obj2);
                result = Values.empty;
                break;
            case 15:
                // lookup-handler returns the bound handler or Boolean.FALSE.
                result = this.form.lookupHandler(obj, obj2);
                break;
        }
        return result;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        Object result;
        switch (moduleMethod.selector) {
            case 1: {
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                // Calls Res.onCreate, which sets classic mode before the base creation.
                this.form.onCreate(bundle);
                result = Values.empty;
                break;
            }
            case 2:
                this.form.androidLogForm(obj);
                result = Values.empty;
                break;
            default:
                result = super.apply1(moduleMethod, obj);
                break;
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                // A single argument uses the overload with the Boolean.FALSE default.
                result = this.form.lookupInFormEnvironment(symbol);
                break;
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // Boxes the bound test for Scheme callers.
                result = this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }
            case 11:
                this.form.addToFormDoAfterCreation(obj);
                result = Values.empty;
                break;
            case 12:
                // send-error forwards the value's text to RetValManager.
                this.form.sendError(obj);
                result = Values.empty;
                break;
            case 13:
                // When match1 ran first, the value has already passed its Throwable check.
                this.form.processException(obj);
                result = Values.empty;
                break;
        }
        return result;
    }
}
