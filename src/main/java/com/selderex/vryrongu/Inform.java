/*
 * Shows a configured web view only when both a network and a ready SIM are detected at creation;
 * otherwise it inflates a no-connection layout. The online flag, set once in onCreate, also gates
 * back handling.
 */
package com.selderex.vryrongu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.asksira.webviewsuite.WebViewSuite;

public class Inform extends AppCompatActivity {

    boolean online = false;
    WebViewSuite webViewSuite;

    @Override
    public void onBackPressed() {
        // Short-circuiting keeps webViewSuite, assigned only in the online branch, from being
        // touched offline; when online, a true result from a() consumes the back press.
        if (!online || !webViewSuite.a()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ConnectionUtils.isNetworkAvailable(getApplicationContext()) && ConnectionUtils.isSimReady(getApplicationContext())) {
            online = true;
        }

        if (online) {
            setContentView(R.layout.activity_inform);

            webViewSuite = findViewById(R.id.ww);
            webViewSuite.setVisibility(View.VISIBLE);
            // The callback applies WebViewSetup's settings to the WebView it is handed.
            webViewSuite.a(new WebViewSuite.b() {
                @Override
                public void a(WebView webView) {
                    WebViewSetup.configureWebView(webView);
                }
            });

        } else {
            setContentView(R.layout.activity_inform_no_connect);
        }
    }
}
