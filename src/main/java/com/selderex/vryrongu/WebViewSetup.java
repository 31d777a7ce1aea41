package com.selderex.vryrongu;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Configures the settings of a {@link android.webkit.WebView}
 */
class WebViewSetup {

        /**
         * Configures the given WebView instance.
         *
         * @param webView the WebView to configure
         */
        @SuppressLint("SetJavaScriptEnabled")
        static void configureWebView(WebView webView) {

            // Changes go to this WebView's own settings object, so they take effect for pages
            // loaded after this call; scripts that use local storage need both JavaScript and DOM
            // storage enabled.
            WebSettings webSettings = webView.getSettings();

            // Enable JavaScript
            webSettings.setJavaScriptEnabled(true);

            // Always load from the network, never from the cache
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Enable DOM storage
            webSettings.setDomStorageEnabled(true);

            // Apply the remaining settings
            applyExtraSettings(webView, webSettings);
        }

        /**
         * Applies additional WebView and WebSettings configurations.
         *
         * @param webView      The instance of WebView being configured
         * @param webSettings  The WebSettings object for the WebView
         */
        private static void applyExtraSettings(WebView webView, WebSettings webSettings) {
            // Enable database storage
            webSettings.setDatabaseEnabled(true);

            // Enable app cache
            webSettings.setAppCacheEnabled(true);

            // Draw the scroll bars inside the content area, overlaid
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // Make the WebView focusable, also in touch mode
            webView.setFocusable(true);
            // Both calls are needed for the view to take focus on touch, so text fields in the
            // page can receive keyboard input.
            webView.setFocusableInTouchMode(true);
        }
}
