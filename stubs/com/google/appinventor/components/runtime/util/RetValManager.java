/* Stand-in for the builder's link to its editor, which shows a companion's errors there: no editor
   is reached; the error goes to Android's log, under the tag RetValManager. */
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {
  private RetValManager() {
  }

  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
