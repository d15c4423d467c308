// Stand-in for the support library's FragmentActivity (not served): AndPermission's bytecode
// names it as an Activity, so the class must load for AndPermission to verify.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
