/*
 * Integer attribute identifiers held as constants; the private constructor prevents instantiation.
 */
package pl.droidsonroids.gif;

public final class R$attr {
    public static final int freezesAnimation = 2130903295;
    public static final int gifSource = 2130903298;
    public static final int isOpaque = 2130903339;

    private R$attr() {
    }
}
