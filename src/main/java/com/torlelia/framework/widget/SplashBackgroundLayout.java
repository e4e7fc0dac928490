/*
 * A LinearLayout built from code only; with no (Context, AttributeSet) constructor it cannot be
 * inflated from XML.
 */
package com.torlelia.framework.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class SplashBackgroundLayout extends LinearLayout {
    public SplashBackgroundLayout(Context context) {
        super(context);
    }
}
