/*
 * A single-method callback, so a lambda or a method reference such as result::set can serve as
 * one.
 */
package com.torlelia.framework.callback;

public interface Callback<T> {
    void call(T t);
}
