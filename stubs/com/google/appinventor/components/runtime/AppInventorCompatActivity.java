/* Stand-in for the builder's component runtime: the activity under every screen. */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

/**
 * Extends plain Activity, where the real class extends AppCompatActivity.
 */
public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /** Set by a screen before it is made: whether it keeps the builder's classic look. */
  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }

  /** A classic screen keeps the manifest's theme; the newer look takes the device's default one. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (!classicMode) {
      setTheme(android.R.style.Theme_DeviceDefault_Light_DarkActionBar);
    }
    super.onCreate(savedInstanceState);
  }
}
