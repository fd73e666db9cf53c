package android.support.v4.app;

/**
 * Stand-in for the support library's fragment under its full name: the same class as x.
 */
public class Fragment extends x {
}
