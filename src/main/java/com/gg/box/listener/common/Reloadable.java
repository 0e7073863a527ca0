/*
 * Implemented by anything that can reload its content on request.
 */
package com.gg.box.listener.common;

public interface Reloadable {
    void reload();
}
