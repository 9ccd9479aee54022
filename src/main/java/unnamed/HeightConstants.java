/*
 * Bounds for the height ruler in either unit system; DEFAULT_MAX is the metric maximum, 250.
 */
package unnamed;

/**
 * Height ruler ranges: metric in centimetres, imperial in inches (39 to 98 in is about 100 to
 * 250 cm).
 */
public final class HeightConstants {
    public static final int UNIT_METRIC = 0;
    public static final int METRIC_MIN = 100;
    public static final int METRIC_MAX = 250;
    public static final int DEFAULT_MAX = METRIC_MAX;
    public static final int IMPERIAL_MIN = 39;
    public static final int IMPERIAL_MAX = 98;

    private HeightConstants() {
    }
}
