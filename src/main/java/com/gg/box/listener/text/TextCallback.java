/*
 * Receives text on submit and on search, as separate events.
 */
package com.gg.box.listener.text;

public interface TextCallback {
    void onSubmit(String text);

    void onSearch(String text);
}
