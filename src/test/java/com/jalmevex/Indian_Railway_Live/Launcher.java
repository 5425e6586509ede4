/*
 * Builds the app's start screen the way Android's launcher would. It asks the package manager
 * which activity answers a MAIN intent in the LAUNCHER category for this app's package, then takes
 * that activity through Robolectric's full setup. webView then digs the page view out of the
 * form's layout, so tests can read what was loaded.
 */
package com.jalmevex.Indian_Railway_Live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android's launcher does: the MAIN/LAUNCHER activity that the manifest declares. */
final class Launcher {
  private Launcher() {
  }

  static Activity launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
    // resolveActivity gives null when no activity of the package matches, so a manifest without a
    // launcher entry fails here with a NullPointerException.
    ActivityInfo launcher = context.getPackageManager().resolveActivity(main, 0).activityInfo;
    Class<? extends Activity> screen = Class.forName(launcher.name).asSubclass(Activity.class);
    // The intent is made explicit before it is handed over, so the activity's getIntent carries
    // its own class. setup runs create, start, post-create, resume and visible in order.
    return Robolectric.buildActivity(screen, main.setClassName(launcher.packageName, launcher.name)).setup().get();
  }

  /** The screen's web view: the last view added to the form's layout. */
  static WebView webView(Activity screen) {
    ViewGroup content = screen.findViewById(android.R.id.content);
    ViewGroup layout = (ViewGroup) content.getChildAt(0);
    // This relies on the web viewer adding its view after every other component, and on the form's
    // layout being the only child of the content view.
    return (WebView) layout.getChildAt(layout.getChildCount() - 1);
  }
}
