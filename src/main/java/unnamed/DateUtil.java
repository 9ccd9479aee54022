/*
 * Turns a day number into its chart label without padding, so 5 gives "5".
 */
package unnamed;

/** Labels of the health charts' x axes. */
public class DateUtil {

    /** The label of a day of the month, e.g. "10". */
    public static String formatDay(int day) {
        return String.valueOf(day);
    }
}
