/*
 * Reads the hao.debug system property once into ENABLED, and prints messages to standard output.
 */
package melridex;

/**
 * Debug log, on with -Dhao.debug=true.
 */
public final class HaoDebug {
    public static final boolean ENABLED = Boolean.getBoolean("hao.debug");

    private HaoDebug() {
    }

    public static void log(String message) {
        System.out.println(message);
    }
}
