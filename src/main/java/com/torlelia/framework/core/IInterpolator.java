/*
 * Three yes-or-no queries on whether the login, pay and order events are intercepted.
 */
package com.torlelia.framework.core;

public interface IInterpolator {
    boolean interceptLoginEvent();

    boolean interceptPayEvent();

    boolean interceptOrderEvent();
}
