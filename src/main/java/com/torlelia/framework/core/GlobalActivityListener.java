/*
 * Holds the static, process-wide list of registered channels. addActivityListener appends without
 * checking for duplicates. getActivityListeners hands out the live list itself, so callers can
 * replace or clear entries in place.
 */
package com.torlelia.framework.core;

import java.util.ArrayList;
import java.util.List;

public class GlobalActivityListener {
    private static final List<GameSdk> sActivityListeners = new ArrayList<>();

    public static List<GameSdk> getActivityListeners() {
        return sActivityListeners;
    }

    public static void addActivityListener(GameSdk gameSdk) {
        sActivityListeners.add(gameSdk);
    }
}
