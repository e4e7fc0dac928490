/*
 * Answers every intercept query with a constant false, whatever the state.
 */
package com.torlelia.framework.listener;

import com.torlelia.framework.core.IInterpolator;

public class InterpolatorListener implements IInterpolator {
    @Override
    public boolean interceptLoginEvent() {
        return false;
    }

    @Override
    public boolean interceptPayEvent() {
        return false;
    }

    @Override
    public boolean interceptOrderEvent() {
        return false;
    }
}
