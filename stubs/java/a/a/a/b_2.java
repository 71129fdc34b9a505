/*
 * Stand-in for the rating-dialog library (not served here): the dialog's settings, handed to it
 * whole under "data".
 */
package a.a.a;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {
    /** Maximum rating, default rating, and the threshold above which a rating counts as good. */
    public int a_4, b, c;
    /** Texts: send, cancel, later, title, description and the comment box's hint. */
    public j h, i, j, k, l, n;
    /** Colour resources: stars, note description, title, description, hint, comment text and background. */
    public int p, q, r, s, t, u, v;
    /** Window-animation style. */
    public int x;
    /** One note description a star. */
    public ArrayList<String> y;

    /**
     * Takes the settings in the library's order; each bit of mask that is set, bit 0 for the
     * first argument, leaves that argument at its default. The arguments that this dialog does
     * not show (4 to 6, 12, 14, 22, 25 and 26) are dropped.
     */
    public b_2(int a_4, int b, int c, int d, int e, int f, j h, j i, j j, j k, j l, j m, j n,
               boolean o, int p, int q, int r, int s, int t, int u, int v, int w, int x,
               ArrayList<String> y, Object z, Object a_2, int mask) {
        this.a_4 = given(mask, 0) ? a_4 : 5;
        this.b = given(mask, 1) ? b : 0;
        this.c = given(mask, 2) ? c : 3;
        this.h = given(mask, 6) ? h : new j();
        this.i = given(mask, 7) ? i : new j();
        this.j = given(mask, 8) ? j : new j();
        this.k = given(mask, 9) ? k : new j();
        this.l = given(mask, 10) ? l : new j();
        this.n = given(mask, 12) ? n : new j();
        this.p = given(mask, 14) ? p : android.R.color.holo_orange_light;
        this.q = given(mask, 15) ? q : android.R.color.black;
        this.r = given(mask, 16) ? r : android.R.color.black;
        this.s = given(mask, 17) ? s : android.R.color.black;
        this.t = given(mask, 18) ? t : android.R.color.darker_gray;
        this.u = given(mask, 19) ? u : android.R.color.black;
        this.v = given(mask, 20) ? v : android.R.color.white;
        this.x = given(mask, 22) ? x : 0;
        this.y = given(mask, 23) ? y : new ArrayList<>();
    }

    private static boolean given(int mask, int argument) {
        return (mask & (1 << argument)) == 0;
    }
}
