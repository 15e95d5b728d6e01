// Stand-in for AndroidX Fragment: FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public FragmentManager() {
    }
}
