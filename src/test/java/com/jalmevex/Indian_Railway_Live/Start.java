/*
 * Prints, rather than asserts, what the launched screen shows: its class, title, whether its
 * action bar is up, the page its web view last loaded, and each ad request logged under AdStandIn.
 */
package com.jalmevex.Indian_Railway_Live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric: launches the screen as Android's launcher does and prints
 * what it shows. Not one of the tests; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    Activity screen = Launcher.launch();
    System.out.println("Screen:     " + screen.getClass().getName());
    System.out.println("Title:      " + screen.getTitle());
    // getActionBar is null for a theme without an action bar, hence the null check before
    // isShowing.
    System.out.println("Action bar: " + (screen.getActionBar() != null && screen.getActionBar().isShowing() ? "shown" : "hidden"));
    System.out.println("Web page:   " + shadowOf(Launcher.webView(screen)).getLastLoadedUrl());
    for (ShadowLog.LogItem ad : ShadowLog.getLogsForTag("AdStandIn")) {
      System.out.println("Ad:         " + ad.msg);
    }
  }
}
