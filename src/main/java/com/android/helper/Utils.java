package com.android.helper;

public final class Utils {

	/**
	 * Private constructor so this class can never be instantiated.
	 */
	private Utils() {
		// This is utility class
	}

}
