package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment: hands on to the framework Fragment, whose
 * lifecycle calls reach the short names the app overrides.
 */
public class x extends android.app.Fragment {

    /** Sets the arguments. */
    public void g(Bundle arguments) {
        setArguments(arguments);
    }

    /** The arguments. */
    public Bundle g() {
        return getArguments();
    }

    public Context h() {
        return getContext();
    }

    public Activity i() {
        return getActivity();
    }

    public Resources j() {
        return getResources();
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Called when the fragment is attached to its activity. */
    public void a(Context context) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** Called when the fragment resumes. */
    public void q() {
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }
}
