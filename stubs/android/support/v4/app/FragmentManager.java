package android.support.v4.app;

/**
 * Stand-in for the support library's fragment manager: hands on to the framework's.
 */
public class FragmentManager {

    private final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransaction beginTransaction() {
        // Goes to the framework manager, which the support library's own manager does not use.
        return new FragmentTransaction(fragmentManager.beginTransaction());
    }
}
