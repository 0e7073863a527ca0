package com.gg.box.listener.text;

/**
 * TextCallback that ignores both events; setHasData is an extra method that also does nothing.
 */
public class DefaultTextCallback implements TextCallback {

    @Override
    public void onSubmit(String text) {

    }

    public void setHasData(boolean hasData) {

    }

    @Override
    public void onSearch(String text) {

    }
}
