// Stand-in for androidx.multidex (not served): on Android 5 and later the real install does
// nothing, as the runtime loads every dex file itself.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
