/*
 * Hosts a WebView inside a toolbar fragment and loads the URL held by its presenter once data
 * loading starts. setupViews applies fixed settings, then calls the configureSettings hook, then
 * wires a WebViewClient and a WebChromeClient that forward page events to overridable methods on
 * this class. The loading view shown by reload is dismissed by onPageFinished, and currentUrl
 * tracks the page last started or finished. onDestroy clears cookies and destroys the WebView,
 * after which evaluateScript tasks find mWebView null and do nothing.
 */
package com.gg.box.fragment.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.callback.ExtendedCallback;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.app.android.lib.byte_ui.AppLogger;
import com.gg.box.presenter.dialog.UrlHolderPresenter;
import com.gg.gamebox.R;

@SuppressLint({"SetJavaScriptEnabled"})
public class WebViewFragment<Presenter extends UrlHolderPresenter> extends BaseToolbarFragment<Presenter> implements ExtendedCallback {

    // Assigned in setupViews and set to null in onDestroy; every method except evaluateScript uses
    // it without a null check, so they must run between those two points.
    protected WebView mWebView;

    // Main-frame URL from the latest onPageStarted or onPageFinished; handleHttpError compares
    // failing request URLs against it.
    private String currentUrl;
    private WebSettings webSettings;

    @Override
    public void reload() {
        // The loading layout is shown first and stays up until the overridable onPageFinished
        // calls showContent.
        showLoadingIndicator();
        mWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_webview;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.layout_webview;
    }

    // Delegates to newPresenter so subclasses supply their presenter in one place.
    @Override
    protected TitleBarPresenter createDefaultPresenter() {
        return newPresenter();
    }

    public void onBeforeLoad() {
    }

    public void onAfterLoad() {
    }

    public void onResumeWeb() {
    }

    public void onPauseWeb() {
    }

    // Checked in onLoadResource; a true result returns there before the super call and the log
    // line.
    protected boolean shouldBlockResource(WebView webView, String url) {
        return false;
    }

    // Checked first in shouldInterceptRequest; a true result returns null there without consulting
    // super.
    protected boolean shouldBlockRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }

    // The base version does nothing, so overrides need not call super.
    protected void configureSettings(WebSettings settings) {
    }

    // Consulted by the WebViewClient before its super call; true means the WebView does not load
    // the URL itself, false falls through to the default handling, which loads it.
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    protected void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    // The default dismisses the loading layout; an override that skips super leaves the loading
    // view showing after reload or the first load.
    protected void onPageFinished(WebView webView, String url) {
        showContent();
    }

    protected void onReceivedError(WebView webView, int errCode, String description, String failUrl) {
        AppLogger.d("onReceivedError", errCode);
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {
        super.setupViews(inflater, view);
        mWebView = view.findViewById(R.id.layout_webview);
        // On API 26 and later, keeps the renderer at bound priority, with that priority waived
        // while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }
        webSettings = mWebView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // These setters exist only from API 16, so older versions keep their platform defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded over HTTPS may not pull in HTTP subresources at all.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With the app cache disabled as well, every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Runs after all the defaults above, so a subclass can replace any of them.
        configureSettings(webSettings);
        // Set after the hook, so subclasses cannot change the layout algorithm through
        // configureSettings.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Updated on finish as well as on start, so currentUrl holds the URL the load
                // ended on when a redirect changed it.
                currentUrl = url;
                WebViewFragment.this.onPageFinished(view, url);
                AppLogger.d(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
                WebViewFragment.this.onPageStarted(view, url, favicon);
                AppLogger.d(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errCode, String description, String failUrl) {
                super.onReceivedError(view, errCode, description, failUrl);
                WebViewFragment.this.onReceivedError(view, errCode, description, failUrl);
                AppLogger.d(getClass(), "onReceivedError---errorCode:" + errCode + ", description:" + description + ", failingUrl:" + failUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (shouldBlockResource(view, url)) {
                    return;
                }
                super.onLoadResource(view, url);
                AppLogger.d(getClass(), "onLoadResource---url:" + url);
            }

            // onReceivedHttpError exists only from API 21, hence the annotation; the details go to
            // handleHttpError.
            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                handleHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                AppLogger.d(getClass(), "onReceivedSslError---:");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is logged before the fragment hook can refuse it; the super
                // call returns false, so the WebView loads whatever the hook lets through.
                AppLogger.d("shouldOverrideUrlLoading", url);
                if (WebViewFragment.this.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (shouldBlockRequest(view, request)) {
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                // Returns to a safe page and reports the threat; the version check guards the
                // SafeBrowsingResponse call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    callback.backToSafety(true);
                }
            }
        });

        // Only logs console messages, prompts and custom-view events while keeping the default
        // behaviour; titles are also forwarded to onReceivedTitle.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                AppLogger.d(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                AppLogger.d(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                AppLogger.d(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                AppLogger.d(getClass(), "onShowCustomView");
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebViewFragment.this.onReceivedTitle(view, title);
            }
        });
    }

    // Logs the status and URL of every failing request, main page or subresource alike; the
    // comparison against currentUrl picks out the main page.
    @TargetApi(21)
    private void handleHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        AppLogger.d("onReceivedHttpError code = ", errorResponse.getStatusCode(), request.getUrl().toString());
        if (request.getUrl().toString().equals(currentUrl)) {

        }
    }

    // Receives every title the WebChromeClient reports and logs it.
    private void onReceivedTitle(WebView view, String title) {
        AppLogger.d("onReceivedTitle >>>", title);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // check title
            if (title.contains("404") ||
                    title.contains("500") ||
                    title.contains("Error")) {

            }
        }
    }

    // Starts the first page load from presenter.getUrl() after the base class's own data loading;
    // the URL reaches WebView.loadUrl unchanged.
    @Override
    protected void onLoadData() {
        super.onLoadData();
        loadUrl(presenter.getUrl());
    }

    @Override
    protected boolean isLoadingLayoutEnabled() {
        return true;
    }

    // Walks back through the WebView history first; only when none is left does it finish the
    // hosting activity and return false.
    @Override
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        activity.finish();
        return false;
    }

    // Unchecked cast: the object is always a plain UrlHolderPresenter, so subclasses that declare
    // a narrower Presenter type should override this.
    protected Presenter newPresenter() {
        return (Presenter) new UrlHolderPresenter();
    }

    // Creates the CookieSyncManager first, which older platforms need before CookieManager is
    // used; removeAllCookie clears cookies for every WebView in the app, not only this one.
    public void clearCookies() {
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().removeAllCookie();
    }

    // Runs after super, so base-class teardown happens while the WebView is still alive; nulling
    // the field afterwards makes any queued evaluateScript task skip.
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCookies();
        if (mWebView != null) {
            mWebView.loadUrl("");
            mWebView.removeAllViews();
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    // Runs the script on the main thread: from other threads the task is handed to post, on the
    // main thread it runs at once. On API 19 and later the result goes to callback; older versions
    // pass the script to loadUrl and never call callback, so there the script needs a javascript:
    // prefix.
    public void evaluateScript(final String script, final ValueCallback callback) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript(script, callback);
                    } else {
                        mWebView.loadUrl(script);
                    }
                }
            }
        };
        if (Looper.getMainLooper() != Looper.myLooper()) {
            post(task);
        } else {
            task.run();
        }

    }

    @Override
    protected String getName() {
        return "WebViewFragment";
    }

}
