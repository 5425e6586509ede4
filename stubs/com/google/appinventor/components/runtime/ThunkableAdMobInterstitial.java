/* Stand-in for the builder's interstitial ad component: see AdStandIn; no ad service is reached. */
package com.google.appinventor.components.runtime;

public class ThunkableAdMobInterstitial extends AdStandIn {
  public ThunkableAdMobInterstitial(Form container) {
  }
}
