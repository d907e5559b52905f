/*
 * Groups attribute identifiers into per-view arrays, with index constants giving each attribute's
 * position.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    public static final int GifTextureView_gifSource = 0;
    /**
     * Index 1 selects the second entry of GifTextureView.
     */
    public static final int GifTextureView_isOpaque = 1;
    public static final int GifView_freezesAnimation = 0;
    public static final int[] GifTextureView = new int[]{2130903298, 2130903339};
    public static final int[] GifView = new int[]{2130903295};

    private R$styleable() {
    }
}
