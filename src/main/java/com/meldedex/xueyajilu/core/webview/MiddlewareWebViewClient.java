package com.meldedex.xueyajilu.core.webview;

import android.webkit.WebViewClient;

/**
 * The client of the app's web views: pages and links load in the web view itself.
 */
public class MiddlewareWebViewClient extends WebViewClient {
}
