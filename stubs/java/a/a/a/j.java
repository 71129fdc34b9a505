/*
 * Stand-in for the rating-dialog library (not served here): a text of the dialog, given as a
 * string (a) or, where that is null, as a string resource (b).
 */
package a.a.a;

import android.content.Context;

import java.io.Serializable;

public class j implements Serializable {
    public String a;
    public int b;

    String text(Context context) {
        return a != null ? a : b != 0 ? context.getString(b) : "";
    }
}
