/* Stand-in for the ad service behind the builder's ad components: no network. LoadAd records in
   Android's log, under the tag AdStandIn, that an ad was asked for. */
package com.google.appinventor.components.runtime;

import android.util.Log;

abstract class AdStandIn implements Component {
  private String adUnitId;
  private boolean testMode;

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void LoadAd() {
    Log.i("AdStandIn", getClass().getSimpleName() + " asked for an ad: unit " + adUnitId + ", test mode " + testMode);
  }
}
