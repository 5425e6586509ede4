/* Stand-in for the builder's component runtime: a screen. It lays its components out one under
   another, builds itself with $define(), fires its Initialize, BackPressed and PermissionDenied
   events, and starts the app's other screens. */
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.lang.reflect.Method;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  // where the components of the screen go
  LinearLayout layout;
  private int accentColor;
  private String appName;
  private String closeScreenAnimation;
  private String openScreenAnimation;

  /** The screen on top, the last one made. */
  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Builds the screen: its properties, components and event handlers. */
  public abstract void $define();

  /** The Back key fires BackPressed; where no handler takes it, Android's default follows. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** Calls the component's Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException none) {
      return;
    }
    initialize.invoke(component);
  }

  /** Starts the screen of that name, a class in the package of this app. */
  public static void switchForm(String screenName) {
    activeForm.startActivity(new Intent().setClassName(activeForm, activeForm.getPackageName() + "." + screenName));
  }

  public void AccentColor(int argb) {
    accentColor = argb;
  }

  public void ActionBar(boolean show) {
    if (show) {
      getActionBar().show();
    } else {
      getActionBar().hide();
    }
  }

  public void AppName(String name) {
    appName = name;
  }

  public void CloseScreenAnimation(String animation) {
    closeScreenAnimation = animation;
  }

  public void OpenScreenAnimation(String animation) {
    openScreenAnimation = animation;
  }

  /** The colour of the action bar. */
  public void PrimaryColor(int argb) {
    getActionBar().setBackgroundDrawable(new ColorDrawable(argb));
  }

  public void Title(String title) {
    setTitle(title);
  }
}
