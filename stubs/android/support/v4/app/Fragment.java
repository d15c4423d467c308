// Stand-in for the support library's Fragment (not served): AndPermission's overloads of with()
// name it, so javac needs the class to choose with(Activity).
package android.support.v4.app;

public class Fragment {
}
