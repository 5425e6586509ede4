/*
 * Sets up one screen that shows a web page in Web_Viewer1 next to a banner and an interstitial ad,
 * and sends the back key to the web view's history. run(CallContext) declares form properties,
 * event handlers, event registrations and components. When the runtime's REPL flag is set, each
 * declaration is applied at once; otherwise it is queued in the form's list fields. $define calls
 * run, then drains those lists in a fixed order, binding handlers and components by symbol in
 * form$Mnenvironment, which dispatchEvent consults for each incoming event. ResFrame routes each
 * ModuleMethod selector back to the matching method here.
 */
package com.jalmevex.Indian_Railway_Live;

import android.os.Bundle;
import android.util.Log;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Acts as both the screen and the Runnable module body; run() is the entry that builds the
 * declarations $define later consumes.
 */
public class Res extends Form implements Runnable {
  /**
   * Static handle to the current form: run clears it to null and $define sets it to this once run
   * returns, so it is null while declarations are being built.
   */
  public static Res Res;
  /**
   * Zero-argument thunks, static but assigned by every Res constructor with selectors 16, 18 and
   * 21 to 26; each new Res replaces them.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod setFormPropertiesThunk = null;
  static ModuleMethod webViewerReplThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod bannerReplThunk = null;
  static ModuleMethod bannerThunk = null;
  static ModuleMethod interstitialReplThunk = null;
  static ModuleMethod interstitialThunk = null;
  /**
   * Symbols used as ModuleMethod names, property names, component names and handler keys; the
   * handler symbols such as Res$BackPressed are the keys under which run binds handlers.
   */
  static final SimpleSymbol lookupHandlerName;
  static final SimpleSymbol dispatchEventName;
  static final SimpleSymbol sendErrorName;
  static final SimpleSymbol addToFormDoAfterCreationName;
  static final SimpleSymbol addToGlobalVarsName;
  static final SimpleSymbol addToComponentsName;
  static final SimpleSymbol addToEventsName;
  static final SimpleSymbol addToGlobalVarEnvironmentName;
  static final SimpleSymbol isBoundInFormEnvironmentName;
  static final SimpleSymbol lookupInFormEnvironmentName;
  static final SimpleSymbol addToFormEnvironmentName;
  static final SimpleSymbol androidLogFormName;
  /**
   * The plain and REPL copies hold the same class name; the first goes to addToComponents, the
   * second to addComponentWithinRepl.
   */
  static final FString interstitialClassName;
  static final FString interstitialClassNameRepl;
  static final FString bannerClassName;
  static final SimpleSymbol testModeProp;
  static final SimpleSymbol adUnitIdProp;
  static final FString bannerClassNameRepl;
  static final FString webViewerClassName;
  static final SimpleSymbol homeUrlProp;
  static final FString webViewerClassNameRepl;
  static final SimpleSymbol initializeEventName;
  static final SimpleSymbol initializeHandlerName;
  static final SimpleSymbol adMobInterstitial1Name;
  static final SimpleSymbol loadAdMethod;
  static final SimpleSymbol adMobBanner1Name;
  static final SimpleSymbol backPressedEventName;
  static final SimpleSymbol backPressedHandlerName;
  static final SimpleSymbol textType;
  /**
   * Position handed to callYailPrimitive, together with its description, when BackPressed opens
   * another screen.
   */
  static final PairWithPosition openScreenPosition;
  static final SimpleSymbol goBackMethod;
  static final SimpleSymbol canGoBackMethod;
  static final SimpleSymbol webViewer1Name;
  static final SimpleSymbol titleProp;
  /**
   * Numeric colour for the number-typed PrimaryColor property; accentColor below feeds AccentColor
   * the same way.
   */
  static final IntNum primaryColor;
  static final SimpleSymbol primaryColorProp;
  static final SimpleSymbol openScreenAnimationProp;
  static final SimpleSymbol closeScreenAnimationProp;
  static final SimpleSymbol appNameProp;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol actionBarProp;
  static final SimpleSymbol numberType;
  static final IntNum accentColor;
  static final SimpleSymbol accentColorProp;
  static final SimpleSymbol nullValueName;
  static final SimpleSymbol getMessageName;
  static final SimpleSymbol formName;
  /**
   * Debug flag read by androidLogForm; run sets it to Boolean.FALSE, so form logging stays off
   * unless something changes it afterwards.
   */
  public Boolean $Stdebug$Mnform$St;
  public ThunkableAdMobBanner AdMob_Banner1;
  public ThunkableAdMobInterstitial AdMob_Interstitial1;
  public WebViewer Web_Viewer1;
  /**
   * Pending declarations that run fills and $define drains. Each add method conses onto the head,
   * so these lists hold newest first, and $define reverses the ones whose order matters.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * ModuleMethod handles for the form's procedures; each carries the selector ResFrame switches
   * on, set in the constructor.
   */
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Res$BackPressed;
  public final ModuleMethod Res$Initialize;

  /**
   * Builds every shared symbol, string and number once per class load; any failure is rethrown
   * unchecked, so class initialisation fails instead of leaving null constants.
   */
  static
  {
    try {
      lookupHandlerName = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventName = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorName = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationName = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsName = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsName = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsName = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentName = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentName = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentName = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentName = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormName = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      interstitialClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      interstitialClassNameRepl = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      bannerClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      testModeProp = (SimpleSymbol)new SimpleSymbol("TestMode").readResolve();
      adUnitIdProp = (SimpleSymbol)new SimpleSymbol("AdUnitID").readResolve();
      bannerClassNameRepl = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlProp = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      webViewerClassNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      initializeEventName = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      initializeHandlerName = (SimpleSymbol)new SimpleSymbol("Res$Initialize").readResolve();
      adMobInterstitial1Name = (SimpleSymbol)new SimpleSymbol("AdMob_Interstitial1").readResolve();
      loadAdMethod = (SimpleSymbol)new SimpleSymbol("LoadAd").readResolve();
      adMobBanner1Name = (SimpleSymbol)new SimpleSymbol("AdMob_Banner1").readResolve();
      backPressedEventName = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
      backPressedHandlerName = (SimpleSymbol)new SimpleSymbol("Res$BackPressed").readResolve();
      textType = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      openScreenPosition = PairWithPosition.make(textType, LList.Empty, "/tmp/1556950617415_0.4126288000696754-0/youngandroidproject/../src/com/example_dev/Indian_Railway_Live/Res.yail", 82164);
      goBackMethod = (SimpleSymbol)new SimpleSymbol("GoBack").readResolve();
      canGoBackMethod = (SimpleSymbol)new SimpleSymbol("CanGoBack").readResolve();
      webViewer1Name = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
      titleProp = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      // two words with a zero high word keep the ARGB color positive
      primaryColor = IntNum.make(new int[] {-1499549, 0});
      primaryColorProp = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      openScreenAnimationProp = (SimpleSymbol)new SimpleSymbol("OpenScreenAnimation").readResolve();
      closeScreenAnimationProp = (SimpleSymbol)new SimpleSymbol("CloseScreenAnimation").readResolve();
      appNameProp = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      booleanType = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      actionBarProp = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
      numberType = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      accentColor = IntNum.make(new int[] {-12627531, 0});
      accentColorProp = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      nullValueName = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageName = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      formName = (SimpleSymbol)new SimpleSymbol("Res").readResolve();
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Each item takes one of two paths on the runtime's REPL flag. With the flag set (any value
   * other than Boolean.FALSE), the item is applied or registered at once and its results go to the
   * context consumer. Otherwise it is queued in the list fields for $define, and the order of
   * steps here is the order $define sees after reversing.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after formName, "Res"; handlers and, later, components and the
    // form itself are bound in it.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
    // Global variables get their own environment, named by appending to the form name: "Res"
    // becomes "Res-global-vars".
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Res = null;
    this.form$Mnname$Mnsymbol = formName;
    // Resets the queues, so a second run starts from empty lists instead of adding to old entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In REPL mode the seven properties are set immediately, and only the Title setter's result is
    // written to the consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColor, numberType);
      runtime.setAndCoerceProperty$Ex(formName, actionBarProp, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, appNameProp, "Indian_Railway_Live", textType);
      runtime.setAndCoerceProperty$Ex(formName, closeScreenAnimationProp, "fade", textType);
      runtime.setAndCoerceProperty$Ex(formName, openScreenAnimationProp, "zoom", textType);
      runtime.setAndCoerceProperty$Ex(formName, primaryColorProp, primaryColor, numberType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleProp, "Reserved Train Between Stations", textType), $result);
    }
    else {
      // Outside the REPL the same settings are wrapped in a Promise over setFormPropertiesThunk;
      // $define forces it after global variables exist and before any component is built. Keep its
      // values in step with the REPL branch above.
      this.addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
    }
    // The handler is bound under its handler symbol before the event is registered; dispatchEvent
    // finds the component by name and then the handler through lookupHandler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(backPressedHandlerName, this.Res$BackPressed);
    }
    else {
      this.addToFormEnvironment(backPressedHandlerName, this.Res$BackPressed);
    }
    // REPL registration goes straight to EventDispatcher for the current form; otherwise the (Res
    // . BackPressed) pair is queued and registered in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Res", "BackPressed");
    }
    else {
      this.addToEvents(formName, backPressedEventName);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(initializeHandlerName, this.Res$Initialize);
    }
    else {
      this.addToFormEnvironment(initializeHandlerName, this.Res$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Res", "Initialize");
    }
    else {
      this.addToEvents(formName, initializeEventName);
    }
    // The field stays null until $define constructs the component and stores it through SlotSet
    // under the name Web_Viewer1, so the field name must match the component symbol.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is created at once by addComponentWithinRepl with its REPL
      // thunk, selector 21.
      Values.writeValues(runtime.addComponentWithinRepl(formName, webViewerClassNameRepl, webViewer1Name, webViewerReplThunk), $result);
    }
    else {
      // The queued descriptor is (Res, class name, Web_Viewer1, webViewerThunk); Res names the
      // container, which $define resolves to this form.
      this.addToComponents(formName, webViewerClassName, webViewer1Name, webViewerThunk);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, bannerClassNameRepl, adMobBanner1Name, bannerReplThunk), $result);
    }
    else {
      this.addToComponents(formName, bannerClassName, adMobBanner1Name, bannerThunk);
    }
    this.AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, interstitialClassNameRepl, adMobInterstitial1Name, interstitialReplThunk), $result);
    }
    else {
      this.addToComponents(formName, interstitialClassName, adMobInterstitial1Name, interstitialThunk);
    }
    // Runs after every declaration above has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Body of setFormPropertiesThunk (selector 18), forced in $define; it returns the Title setter's
   * result, the only result kept.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(formName, accentColorProp, accentColor, numberType);
    runtime.setAndCoerceProperty$Ex(formName, actionBarProp, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(formName, appNameProp, "Indian_Railway_Live", textType);
    runtime.setAndCoerceProperty$Ex(formName, closeScreenAnimationProp, "fade", textType);
    runtime.setAndCoerceProperty$Ex(formName, openScreenAnimationProp, "zoom", textType);
    runtime.setAndCoerceProperty$Ex(formName, primaryColorProp, primaryColor, numberType);
    return runtime.setAndCoerceProperty$Ex(formName, titleProp, "Reserved Train Between Stations", textType);
  }

  /**
   * Back-key handler bound under Res$BackPressed. Any result of CanGoBack other than Boolean.FALSE
   * counts as true, and the web view steps back in its history. Otherwise the app opens the screen
   * named "Screen1" and returns the result of that call.
   */
  public Object Res$BackPressed() throws Throwable {
    // setThisForm makes this form current before components are called by name.
    runtime.setThisForm();
    Object canGoBack = runtime.callComponentMethod(webViewer1Name, canGoBackMethod, LList.Empty, LList.Empty);
    return canGoBack != Boolean.FALSE ? runtime.callComponentMethod(webViewer1Name, goBackMethod, LList.Empty, LList.Empty) : runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenPosition, "open another screen");
  }

  /**
   * Initialize handler: asks the banner and then the interstitial to load an ad; only the
   * interstitial's result is returned.
   */
  public Object Res$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(adMobBanner1Name, loadAdMethod, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(adMobInterstitial1Name, loadAdMethod, LList.Empty, LList.Empty);
  }

  /**
   * REPL init thunk for Web_Viewer1, reached through selector 21. It must set the same HomeUrl as
   * setWebViewerHomeUrl, or the REPL and the built app load different pages.
   */
  static Object setWebViewerHomeUrlRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProp, "http://www.indianrail.gov.in/enquiry/TBIS/TrainBetweenImportantStations.html?locale=en", textType);
  }

  /**
   * Built-app init thunk for Web_Viewer1 at selector 22, run by $define's second component pass
   * once all components exist.
   */
  static Object setWebViewerHomeUrl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProp, "http://www.indianrail.gov.in/enquiry/TBIS/TrainBetweenImportantStations.html?locale=en", textType);
  }

  /**
   * REPL init thunk for AdMob_Banner1 at selector 23; it sets the ad unit and turns test mode off.
   */
  static Object setBannerPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobBanner1Name, adUnitIdProp, "YOUR_BANNER_AD_UNIT_ID", textType);
    return runtime.setAndCoerceProperty$Ex(adMobBanner1Name, testModeProp, Boolean.FALSE, booleanType);
  }

  /**
   * Init thunk for AdMob_Banner1 in the built app, reached through selector 24. It keeps the same
   * values as setBannerPropertiesRepl.
   */
  static Object setBannerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobBanner1Name, adUnitIdProp, "YOUR_BANNER_AD_UNIT_ID", textType);
    return runtime.setAndCoerceProperty$Ex(adMobBanner1Name, testModeProp, Boolean.FALSE, booleanType);
  }

  /**
   * REPL init thunk for AdMob_Interstitial1 at selector 25, with the same values as
   * setInterstitialProperties.
   */
  static Object setInterstitialPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobInterstitial1Name, adUnitIdProp, "YOUR_INTERSTITIAL_AD_UNIT_ID", textType);
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Name, testModeProp, Boolean.FALSE, booleanType);
  }

  /**
   * Init thunk for AdMob_Interstitial1 in the built app, reached through selector 26. It keeps the
   * same values as setInterstitialPropertiesRepl.
   */
  static Object setInterstitialProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobInterstitial1Name, adUnitIdProp, "YOUR_INTERSTITIAL_AD_UNIT_ID", textType);
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Name, testModeProp, Boolean.FALSE, booleanType);
  }

  /**
   * Turns classic mode on before the base form's onCreate runs, so the setting is in place during
   * creation.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Writes the message to Android's log while the form's debug flag, $Stdebug$Mnform$St, is not
   * Boolean.FALSE.
   */
  public void androidLogForm(Object message) {
    if (this.$Stdebug$Mnform$St != Boolean.FALSE) {
      Log.d("Res", String.valueOf(message));
    }
  }

  /**
   * Logs the binding through androidLogForm, then binds the symbol in form$Mnenvironment; run,
   * $define and ResFrame's selector 3 all call it.
   */
  public void addToFormEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object));
    this.form$Mnenvironment.put(symbol, object);
  }

  /**
   * Returns the bound value, or default$Mnval when the environment is still null or the symbol is
   * unbound; the one-argument form passes Boolean.FALSE as the default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnval) {
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : default$Mnval;
  }

  /**
   * Unlike lookupInFormEnvironment this has no null check, so it needs run to have created
   * form$Mnenvironment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Works like addToFormEnvironment but for global$Mnvar$Mnenvironment; $define binds each global
   * variable's evaluated value here.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object));
    this.global$Mnvar$Mnenvironment.put(symbol, object);
  }

  /**
   * Pushes a (component . event) pair. After run, the list is ((Res . Initialize) (Res .
   * BackPressed)); $define walks it without reversing, so Initialize is registered first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Pushes (container type name thunk); $define reads it with car, cadr, caddr and cadddr, so the
   * element order is fixed. A thunk of Boolean.FALSE means no init step.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Pushes (var thunk); $define applies the thunk and binds its value to var.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Pushes a thunk or promise that $define forces after global variables are set up.
   */
  public void addToFormDoAfterCreation(Object the$Mnthunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(the$Mnthunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error's text to RetValManager; a null error is passed on as null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Calls getMessage on the exception through Kawa's named-part lookup and shows the message in an
   * alert with an "End Application" button. The alert title is the error type for a
   * YailRuntimeError and "Runtime Error" for anything else. Anything thrown is rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns true only when the event's component is the object bound under its name and the
   * handler returns without throwing. If the name is not bound in the form environment, it also
   * drops the dispatcher's delegation for that component and event.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // The component name string becomes the same symbol that serves as its binding key.
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(registeredSymbol)) {
      // Identity test: a different object bound under that name, or the Boolean.FALSE default,
      // means the event is not handled and false is returned.
      if (this.lookupInFormEnvironment(registeredSymbol) == component) {
        Object handler = this.lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list spread as the handler's parameters; the
          // handlers in this form take none.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (PermissionException exception) {
          exception.printStackTrace();
          // Permission failures go to PermissionDenied, except when the form's own
          // PermissionNeeded event fails; that case goes to processException instead.
          if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
            this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
          }
          else {
            this.processException(exception);
          }
          return false;
        }
        catch (Throwable throwable) {
          // Other failures are logged, printed and shown through processException, then reported
          // as not handled.
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          this.processException(throwable);
          return false;
        }
        return true;
      }
      else {
        return false;
      }
    }
    else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
  }

  /**
   * Builds the full event name from the component and event names, turns it into a symbol and
   * looks it up with the Boolean.FALSE default; null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Order matters. First run records the declarations. Then the form is published and bound under
   * "Res", queued events are registered and global variables evaluated. Next the after-creation
   * promises are forced and components constructed. Last, component init thunks run and each
   * component gets callInitialize. Later steps rely on earlier ones; for example, construction
   * needs the form already bound so it can find the container.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run evaluates anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run is logged and shown but does not stop the steps below, which work on
        // whatever was queued.
        this.run();
      }
      catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }
      Res = this;
      // Binding the form under its own symbol lets the component loop resolve the container name
      // Res to this object.
      this.addToFormEnvironment(formName, this);
      Pair eventPair;
      // Registers each queued (component . event) pair with the dispatcher in list order, newest
      // first, passing the names as strings.
      for (Object arg0 = this.events$Mnto$Mnregister; arg0 != LList.Empty; arg0 = eventPair.getCdr()) {
        try {
          eventPair = (Pair) arg0;
        }
        catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, arg0);
        }
        Object event$Mninfo = eventPair.getCar();
        Object component$Mnname = lists.car.apply1(event$Mninfo);
        Object event$Mnname = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, component$Mnname == null ? null : component$Mnname.toString(), event$Mnname == null ? null : event$Mnname.toString());
      }

      try {
        // The null-value variable is queued last, so after reversing it is bound after any earlier
        // globals; its thunk, selector 16, yields null.
        this.addToGlobalVars(nullValueName, nullValueThunk);
        // reverse restores registration order, since the list was built by consing at the head.
        LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object arg0 = var$Mnval$Mnpairs; arg0 != LList.Empty; arg0 = varPair.getCdr()) {
          try {
            varPair = (Pair) arg0;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg0);
          }
          Object var$Mnval = varPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol variable;
          try {
            variable = (Symbol) var;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // The thunk is applied with no arguments and its result bound, so each value is computed
          // once, here.
          this.addToGlobalVarEnvironment(variable, Scheme.applyToArgs.apply1(val$Mnthunk));
        }

        Pair thunkPair;
        // Forcing the promise queued in run applies the form properties at this point, before any
        // component exists.
        for (Object arg0 = lists.reverse(this.form$Mndo$Mnafter$Mncreation); arg0 != LList.Empty; arg0 = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) arg0;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg0);
          }
          misc.force(thunkPair.getCar());
        }

        // Three passes run over the same reversed list: construct all, then init all, then
        // Initialize all. For this form the order is Web_Viewer1, AdMob_Banner1,
        // AdMob_Interstitial1.
        LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
        Pair componentPair;
        for (Object arg0 = component$Mndescriptors; arg0 != LList.Empty; arg0 = componentPair.getCdr()) {
          try {
            componentPair = (Pair) arg0;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg0);
          }
          Object component$Mninfo = componentPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object container$Mnname = lists.car.apply1(component$Mninfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) container$Mnname;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, container$Mnname);
          }
          Object container = this.lookupInFormEnvironment(containerSymbol);
          // Invoke.make calls the component class's constructor with the container as its
          // argument.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, container);
          // Stores the new object in the Java field named by the component symbol, then binds the
          // same object in the form environment so dispatchEvent's identity check matches.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) component$Mnname;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          this.addToFormEnvironment(componentSymbol, component$Mnobject);
        }

        Pair initPair;
        // Init thunks run only after every component exists, so a thunk may refer to any
        // component; Boolean.FALSE entries are skipped.
        for (Object arg0 = component$Mndescriptors; arg0 != LList.Empty; arg0 = initPair.getCdr()) {
          try {
            initPair = (Pair) arg0;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg0);
          }
          Object component$Mninfo = initPair.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }

        Pair initializePair;
        for (Object arg0 = component$Mndescriptors; arg0 != LList.Empty; arg0 = initializePair.getCdr()) {
          try {
            initializePair = (Pair) arg0;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg0);
          }
          Object component$Mninfo = initializePair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          // Reads each component back from its field and passes it to callInitialize.
          this.callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
      }
      catch (YailRuntimeError ex$Qu) {
        this.processException(ex$Qu);
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Concatenates the names of the given symbols and returns the symbol for the result; for
   * example, symbols Res and -global-vars give Res-global-vars. Names are collected in reverse,
   * then reversed in place before string-append. A non-symbol argument raises WrongType for
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList names = LList.Empty;
    Object arg0 = LList.makeList(argsArray, 0);
    while (arg0 != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) arg0;
      }
      catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, arg0);
      }
      arg0 = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      }
      catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    }
    catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of nullValueThunk, selector 16.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module and creates one ResFrame that points back to this form. Each ModuleMethod
   * gets the selector ResFrame switches on. The last argument packs the arity as min plus max
   * times 4096: 4097 is one argument, 8194 two, 8193 one or two, 16388 four and 0 none.
   */
  public Res() {
    ModuleInfo.register(this);
    ResFrame frame = new ResFrame();
    frame.form = this;
    this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormName, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentName, 8194);
    // Accepts one or two arguments; ResFrame routes one argument to the overload with the
    // Boolean.FALSE default and two to the explicit-default form.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentName, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentName, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentName, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsName, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsName, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsName, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationName, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorName, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventName, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 15, lookupHandlerName, 8194);
    // Static thunks are reassigned on every construction; the source-location property only labels
    // the thunk.
    nullValueThunk = new ModuleMethod(frame, 16, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime6837306598517293184.scm:581");
    this.$define = new ModuleMethod(frame, 17, "$define", 0);
    setFormPropertiesThunk = new ModuleMethod(frame, 18, null, 0);
    this.Res$BackPressed = new ModuleMethod(frame, 19, backPressedHandlerName, 0);
    this.Res$Initialize = new ModuleMethod(frame, 20, initializeHandlerName, 0);
    webViewerReplThunk = new ModuleMethod(frame, 21, null, 0);
    webViewerThunk = new ModuleMethod(frame, 22, null, 0);
    bannerReplThunk = new ModuleMethod(frame, 23, null, 0);
    bannerThunk = new ModuleMethod(frame, 24, null, 0);
    interstitialReplThunk = new ModuleMethod(frame, 25, null, 0);
    interstitialThunk = new ModuleMethod(frame, 26, null, 0);
  }

  /**
   * With Boolean.FALSE as the default, an unbound name never equals a component in dispatchEvent's
   * identity test.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runs the body with output sent to VoidConsumer, so values written inside run(CallContext) are
   * discarded, then hands the saved consumer and any failure to ModuleBody.runCleanup.
   */
  @Override
  public void run()
  {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run($ctx);
      failure = null;
    }
    catch (Throwable throwable)
    {
      failure = throwable;
    }
    ModuleBody.runCleanup($ctx, failure, $result);
  }

  // rethrows any throwable unchecked, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
