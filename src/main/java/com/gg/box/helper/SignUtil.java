/*
 * Turns bytes into hex text.
 */
package com.gg.box.helper;

/**
 * Text form of signature bytes.
 */
public class SignUtil {

    /**
     * Two lowercase hex digits per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask maps a negative byte to 0–255, so -1 gives "ff" rather than a sign-extended
            // value.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
