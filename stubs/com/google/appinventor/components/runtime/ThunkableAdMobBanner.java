/* Stand-in for the builder's banner ad component: see AdStandIn; no ad service is reached. */
package com.google.appinventor.components.runtime;

public class ThunkableAdMobBanner extends AdStandIn {
  public ThunkableAdMobBanner(Form container) {
  }
}
