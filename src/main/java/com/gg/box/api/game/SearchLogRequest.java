/*
 * Declares the request for the "game/search_log" endpoint, which takes no parameters.
 */
package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;

import java.util.List;

/**
 * The most searched keywords.
 */
public class SearchLogRequest extends BaseRequest<List<String>> {
    public SearchLogRequest() {
        super("game/search_log");
    }
}
