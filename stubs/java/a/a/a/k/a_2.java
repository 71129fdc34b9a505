/*
 * Stand-in for the rating-dialog library (not served here): the checks on its settings.
 */
package a.a.a.k;

public class a_2 {

    public static void b(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
