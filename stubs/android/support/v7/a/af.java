package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog builder: hands on to the framework builder.
 */
public class af {

    private final AlertDialog.Builder builder;

    public af(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Sets the message. */
    public af a(int message) {
        builder.setMessage(message);
        return this;
    }

    public af a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Sets the positive button. */
    public af a(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog b() {
        return builder.create();
    }
}
