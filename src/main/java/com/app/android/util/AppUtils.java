/*
 * Holds no members, and its private constructor blocks creating instances.
 */
package com.app.android.util;

public final class AppUtils {
	private AppUtils() {}
}
