// Stand-in for the hidden-API unsealing library (not served by any registry): this runtime has no hidden-API
// restriction to lift, so there is nothing to unseal.
package com.torlelia.reflect.android9;

import android.content.Context;

public class Hack {
    public static void unseal(Context context) {
    }
}
