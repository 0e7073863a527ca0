/*
 * Callback that receives a result as one string payload.
 */
package com.app.android.lib.lifecycle;

public interface ResultCallback {
   void onResult(String payload);
}
