/*
 * Stand-in for the support library's Fragment (com.android.support, not served): AndPermission
 * 2.0.0-rc12 names it in its with(Fragment) overload, so javac needs the class to choose among the
 * overloads; the app calls with(Activity) and never makes one.
 */
package android.support.v4.app;

public class Fragment {
}
