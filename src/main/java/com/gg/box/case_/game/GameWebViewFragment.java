package com.gg.box.case_.game;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.gg.box.fragment.dialog.WebViewFragment;
import com.gg.box.js.GamePlayJs;
import com.gg.box.void_.game.GamePlayPresenter;

/**
 * Web view that hosts the game. A load error keeps the failure notice up for the rest of this
 * fragment's life.
 */
public class GameWebViewFragment extends WebViewFragment<GamePlayPresenter> {

    private boolean loadError;

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        super.setupViews(inflater, rootView);
        // Registers the "game_play" bridge. Its showAd does nothing, so pages that call it get no
        // effect.
        mWebView.addJavascriptInterface(new GamePlayJs() {
            @Override
            @JavascriptInterface
            public void showAd() {
            }
        }, "game_play");
    }

    @Override
    protected void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only negative codes, the WebViewClient ERROR_* values, count as a failed load. The flag
        // is never cleared.
        if (errorCode < 0) {
            loadError = true;
            showLoadFail();
        }
    }

    @Override
    public void showContent() {
        // After a load error the failure notice stays up and the content is not shown.
        if (loadError) {
            return;
        }
        super.showContent();
    }

    @Override
    protected String getName() {
        return "GameWebViewFragment";
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the presenter's exit request and is never passed on.
        presenter.requestExit();
        return true;
    }
}
