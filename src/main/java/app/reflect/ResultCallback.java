/*
 * Tells a MethodAccessor caller whether its reflective invocation succeeded or failed.
 */
package app.reflect;

public interface ResultCallback {

    void onResult(boolean successful);
}
