/*
 * Stand-in for the rating-dialog library (not served here): what the dialog's activity hears.
 */
package a.a.a.l;

public interface b_2 {
    /** Send with a rating above the threshold. */
    void d(int rate);

    /** Cancel. */
    void e();

    /** Send with a rating at or below the threshold, with the comment. */
    void f(int rate, String comment);

    /** Later. */
    void m();
}
