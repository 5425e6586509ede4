/* Stand-in for the builder's component runtime: a web page on the screen, in Android's WebView. */
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebViewer implements Component {
  private final WebView webView;
  private String homeUrl;

  public WebViewer(Form container) {
    webView = new WebView(container);
    // links open inside the viewer, not in a browser
    webView.setWebViewClient(new WebViewClient());
    container.layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
  }

  /** Sets the first page and loads it. */
  public void HomeUrl(String url) {
    homeUrl = url;
    webView.loadUrl(homeUrl);
  }

  public boolean CanGoBack() {
    return webView.canGoBack();
  }

  public void GoBack() {
    if (webView.canGoBack()) {
      webView.goBack();
    }
  }
}
