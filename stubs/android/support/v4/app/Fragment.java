package android.support.v4.app;

/**
 * Stand-in for the support library's fragment: the framework Fragment, whose lifecycle calls,
 * arguments, activity and resources the app uses under their own names.
 */
public class Fragment extends android.app.Fragment {
}
