/*
 * Exercises the Res screen from launch through its event handling: title, action bar colour, home
 * page, the order of ad requests, Back navigation, runtime error alerts, PermissionDenied
 * delegation, companion-mode rebuilding and the form's procedure fields. Each test starts from a
 * screen built by Launcher. Tests swap a handler by binding a Procedure under the handler's name
 * in the form environment. Results are read back through Robolectric shadows and through the log
 * tags AdStandIn and RetValManager that the runtime classes write to.
 */
package com.jalmevex.Indian_Railway_Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ResTest {
  /**
   * The page that the web viewer is expected to load at start, and again after a companion-mode
   * rebuild.
   */
  private static final String HOME_URL = "http://www.indianrail.gov.in/enquiry/TBIS/TrainBetweenImportantStations.html?locale=en";

  private Res screen;

  /**
   * Runs before every test, so each test starts from a newly created screen whose Initialize has
   * already fired once. The ad counts asserted below start from that one firing.
   */
  @Before
  public void launch() throws Exception {
    screen = (Res) Launcher.launch();
  }

  @Test
  public void opensTheScreenWithItsPropertiesAndComponents() {
    assertEquals("Reserved Train Between Stations", screen.getTitle().toString());
    assertTrue(screen.getActionBar().isShowing());
    View bar = screen.getWindow().getDecorView().findViewById(
        screen.getResources().getIdentifier("action_bar_container", "id", "android"));
    // The colour is set as a ColorDrawable on the action bar, which offers no public getter for
    // it. The test therefore reads the container's private mBackground field by reflection, which
    // ties it to that framework field name.
    assertEquals(0xFFE91E63, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
    assertEquals(HOME_URL, shadowOf(Launcher.webView(screen)).getLastLoadedUrl());
    // Res keeps the running screen in its static field Res, which must be this very instance.
    assertSame(screen, Res.Res);
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
  }

  @Test
  public void initializeLoadsTheBannerThenTheInterstitial() {
    // Order matters: Initialize is expected to load the banner before the interstitial, each
    // logged once with the ad unit and test mode set before LoadAd.
    assertEquals(List.of(
        "ThunkableAdMobBanner asked for an ad: unit YOUR_BANNER_AD_UNIT_ID, test mode false",
        "ThunkableAdMobInterstitial asked for an ad: unit YOUR_INTERSTITIAL_AD_UNIT_ID, test mode false"),
        adRequests());
  }

  @Test
  public void backStepsBackInThePageThenOpensScreen1() {
    // following a link in the page
    shadowOf(Launcher.webView(screen)).pushEntryToHistory(HOME_URL);
    shadowOf(Launcher.webView(screen)).pushEntryToHistory("http://www.indianrail.gov.in/enquiry/other.html");
    // With two history entries the view can go back, so the first Back is expected to call GoBack
    // once and start no screen. The second Back finds nothing left to go back to and opens Screen1
    // instead.
    pressBack();
    assertEquals(1, shadowOf(Launcher.webView(screen)).getGoBackInvocations());
    assertNull(shadowOf(screen).getNextStartedActivity());
    pressBack();
    assertEquals("com.jalmevex.Indian_Railway_Live.Screen1",
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    // Opening Screen1 leaves this screen running rather than finishing it.
    assertFalse(screen.isFinishing());
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorAlertWhichEndsTheScreen() throws Throwable {
    // Rebinding Res$Initialize replaces the handler. Its throw makes the dispatch report false,
    // since a failed handler counts as not handled.
    bind("Res$Initialize", failing(new IllegalStateException("no page")));
    assertFalse(EventDispatcher.dispatchEvent(screen, "Initialize"));
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("no page", shadowOf(alert).getMessage().toString());
    assertFalse(screen.isFinishing());
    assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // The dialog passes the button click on as a handler message, so the main looper must be idled
    // before the finish takes effect.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    // A YailRuntimeError titles the alert with its error type instead of Runtime Error.
    bind("Res$Initialize", failing(new YailRuntimeError("bad list", "List Error")));
    EventDispatcher.dispatchEvent(screen, "Initialize");
    assertEquals("List Error", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
  }

  @Test
  public void aMissingPermissionFiresPermissionDeniedExceptInPermissionNeeded() throws Throwable {
    List<Object> denied = new ArrayList<>();
    // Records the event's arguments. The screen is expected to pass itself, the name of the event
    // whose handler failed, and the missing permission.
    bind("Res$PermissionDenied", new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        denied.addAll(List.of(args));
        return null;
      }
    });
    // Delegation is registered by hand so that PermissionDenied, fired by the screen, reaches the
    // bound procedure under the name Res.
    EventDispatcher.registerEventForDelegation(screen, "Res", "PermissionDenied");
    bind("Res$Initialize", failing(new PermissionException("CAMERA")));
    assertFalse(EventDispatcher.dispatchEvent(screen, "Initialize"));
    assertEquals(List.of(screen, "Initialize", "CAMERA"), denied);
    // When PermissionDenied takes the failure, no alert appears.
    assertNull(ShadowAlertDialog.getLatestDialog());

    denied.clear();
    // A permission failure inside PermissionNeeded itself is not turned into PermissionDenied. It
    // falls back to the Runtime Error alert, and the recorder stays empty.
    bind("Res$PermissionNeeded", failing(new PermissionException("CAMERA")));
    EventDispatcher.registerEventForDelegation(screen, "Res", "PermissionNeeded");
    assertFalse(EventDispatcher.dispatchEvent(screen, "PermissionNeeded"));
    assertTrue(denied.isEmpty());
    assertEquals("Runtime Error", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
  }

  @Test
  public void anEventFromAnUnboundOrOtherObjectIsNotHandled() throws Throwable {
    List<Object> clicks = new ArrayList<>();
    bind("Ghost$Click", new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return clicks.add("click");
      }
    });
    // Registered while no component is bound to Ghost, so the click from Web_Viewer1 finds no
    // handler.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    assertFalse(EventDispatcher.dispatchEvent(screen.Web_Viewer1, "Click"));
    // the unbound name lost its delegation: binding it now is too late
    bind("Ghost", screen.Web_Viewer1);
    assertFalse(EventDispatcher.dispatchEvent(screen.Web_Viewer1, "Click"));
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // After registering again, a click from a component other than the one bound to Ghost is still
    // refused. Only Web_Viewer1's click runs the handler, exactly once.
    assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "Click"));
    assertTrue(clicks.isEmpty());
    assertTrue(EventDispatcher.dispatchEvent(screen.Web_Viewer1, "Click"));
    assertEquals(List.of("click"), clicks);
  }

  @Test
  public void companionModeBuildsIntoTheCurrentForm() throws Throwable {
    WebViewer before = screen.Web_Viewer1;
    screen.setTitle("Companion");
    // With the flag on, running a new Res builds its components into the screen already showing,
    // not into the new object.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new Res().run();
    } finally {
      // Restored even if run throws, so the static flag cannot leave companion mode on for the
      // code that follows.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // The rebuild resets the title changed just before and makes a new Web_Viewer1, bound under
    // the same name, that loads the home page again. It also binds a handler object other than the
    // screen's Res$Initialize field.
    assertEquals("Reserved Train Between Stations", screen.getTitle().toString());
    assertNotSame(before, screen.Web_Viewer1);
    assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(symbol("Web_Viewer1")));
    assertEquals(HOME_URL, shadowOf(Launcher.webView(screen)).getLastLoadedUrl());
    assertNotSame(screen.Res$Initialize, screen.lookupInFormEnvironment(symbol("Res$Initialize")));
  }

  @Test
  public void theFormsProceduresReachTheirMethods() throws Throwable {
    // Each field is a procedure whose call reaches the screen's matching method. Lookup with a
    // second argument returns that default for an unbound name, here none for question.
    screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("answer"), 42);
    assertEquals(42, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("answer")));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("question"), "none"));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("answer")));
    assertSame(screen.Res$BackPressed, screen.lookup$Mnhandler.apply2("Res", "BackPressed"));
    // Firing Initialize through the procedure asks for both ads again, taking the count from 2 to
    // 4. A second onCreate with a fresh Bundle adds two more, giving 6.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen, "Res", "Initialize", new Object[0]));
    assertEquals(4, adRequests().size());
    screen.onCreate.apply1(new Bundle());
    assertEquals(6, adRequests().size());

    screen.send$Mnerror.apply1("lost the companion");
    // send-error ends in RetValManager, whose first log entry under that tag must carry the text
    // unchanged.
    assertEquals("lost the companion", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    // process-exception shows the exception's message in the runtime error alert.
    screen.process$Mnexception.apply1(new IllegalStateException("oops"));
    assertEquals("oops", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
  }

  @Test
  public void theFormsProceduresRefuseAWrongArgumentType() {
    // Each call is refused with WrongType before any method body runs: a string where a symbol
    // belongs, a screen instead of a Bundle, a string instead of a throwable. For dispatchEvent
    // the message names the fourth argument, which must be an array.
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("answer"));
    assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("answer", 42));
    assertThrows(WrongType.class, () -> screen.onCreate.apply1(screen));
    assertThrows(WrongType.class, () -> screen.process$Mnexception.apply1("not an error"));
    WrongType thrown = assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen, "Res", "Initialize", "no arguments"));
    assertTrue(thrown.getMessage().startsWith("argument 4 "));
    // Only the two ad requests from launch remain, so no refused call ran a handler.
    assertEquals(2, adRequests().size());
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // The joined name gives the interned symbol, the same object as symbol("abc"). A string among
    // the arguments is refused.
    assertSame(symbol("abc"), Res.symbolAppend(new Object[] {symbol("a"), symbol("bc")}));
    assertThrows(WrongType.class, () -> Res.symbolAppend(new Object[] {symbol("a"), "bc"}));
  }

  private static SimpleSymbol symbol(String name) {
    // string->symbol interns its result, so equal names give the same object, which the assertSame
    // checks depend on.
    return misc.string$To$Symbol(name);
  }

  private void bind(String name, Object value) {
    // Overwrites any earlier binding of the name; this is how tests replace a screen's handler.
    screen.addToFormEnvironment(symbol(name), value);
  }

  private static Procedure failing(RuntimeException failure) {
    // A procedure that throws the given failure whenever applyN is called, acting as a handler
    // whose body fails.
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw failure;
      }
    };
  }

  private void pressBack() {
    // Activity acts on Back only when a key-up follows a tracked key-down, so both events are
    // sent.
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  private static List<String> adRequests() {
    List<String> requests = new ArrayList<>();
    // Ad requests are read from AdStandIn's log entries. Robolectric clears the log between tests,
    // so every count starts from the launch's two.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) {
      requests.add(item.msg);
    }
    return requests;
  }
}
