// Stand-in for the WebViewSuite library, which no registry here serves: a layout holding a WebView
// that loads the page address given in the layout as this view's android:tag.
package com.asksira.webviewsuite;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WebViewSuite extends FrameLayout {

    public interface b {
        void a(WebView webView);
    }

    private final WebView webView;

    public WebViewSuite(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        addView(webView);
    }

    // Hands the WebView to the callback, then loads the page.
    public void a(b callback) {
        callback.a(webView);
        webView.loadUrl((String) getTag());
    }

    // Goes back in the WebView; false when there is no page to go back to.
    public boolean a() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}
