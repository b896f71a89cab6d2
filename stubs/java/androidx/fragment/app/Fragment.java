/*
 * Stand-in for AndroidX's Fragment (no registry here serves it): the platform's fragment, shown by
 * the activity's own fragment manager, with every member that the project calls.
 */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
