package com.torlelia.framework.core;

/**
 * What a channel answers beyond activity events: init, exit, login and pay.
 */
public interface IGameActivity extends IInit, IExit, ILogin, IPayChannel {
    /** True when this channel only takes activity events, so the listeners skip it. */
    boolean onlyActivityEvent();
}
