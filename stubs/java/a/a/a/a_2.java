/*
 * Stand-in for the rating-dialog library (not served here): the dialog itself. It shows the
 * stars, the chosen star's note, the title, the description and a comment box, and tells its
 * activity what was chosen.
 */
package a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {

    /** Hands the dialog its arguments: the settings under "data". */
    public void u0(Bundle arguments) {
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        b_2 data = (b_2) requireArguments().getSerializable("data");
        a.a.a.l.b_2 listener = (a.a.a.l.b_2) requireActivity();

        RatingBar stars = new RatingBar(context);
        stars.setNumStars(data.a_4);
        stars.setStepSize(1);
        stars.setRating(data.b);
        TextView note = text(context, "", data.q);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                note.setText(rating >= 1 ? data.y.get((int) rating - 1) : ""));
        TextView title = text(context, data.k.text(context), data.r);
        TextView description = text(context, data.l.text(context), data.s);
        EditText comment = new EditText(context);
        comment.setHint(data.n.text(context));
        stars.setProgressTintList(ColorStateList.valueOf(color(context, data.p)));
        comment.setHintTextColor(color(context, data.t));
        comment.setTextColor(color(context, data.u));
        comment.setBackgroundColor(color(context, data.v));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(description);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        layout.addView(comment);

        Dialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(data.h.text(context), (d, which) -> {
                    int rate = (int) stars.getRating();
                    if (rate > data.c) {
                        listener.d(rate);
                    } else {
                        listener.f(rate, comment.getText().toString());
                    }
                })
                .setNegativeButton(data.i.text(context), (d, which) -> listener.e())
                .setNeutralButton(data.j.text(context), (d, which) -> listener.m())
                .create();
        dialog.getWindow().setWindowAnimations(data.x);
        return dialog;
    }

    private static TextView text(Context context, String text, int colorRes) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color(context, colorRes));
        return view;
    }

    private static int color(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
