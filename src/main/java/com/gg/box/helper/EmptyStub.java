/*
 * Declares a class whose only method takes no arguments and does nothing.
 */
package com.gg.box.helper;

public class EmptyStub {
    public void noop(){}
}
