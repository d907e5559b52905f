// Stand-in for Blurry (jp.wasabeef.blurry; Maven Central serves only 4.0.0 and 4.0.1, built for minSdk 21, above the
// app's 19): blurs a bitmap with the given radius (a box blur, three passes, on a copy) and shows it in an ImageView.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class Blurry {

    private Blurry() {
    }

    /**
     * The context is ignored in this stub, whereas Blurry passes it on to build the RenderScript
     * it blurs with.
     */
    public static Composer with(Context context) {
        return new Composer();
    }

    public static class Composer {

        private int radius = 25;

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(bitmap, radius);
        }
    }

    public static class BitmapComposer {

        private final Bitmap bitmap;
        private final int radius;

        BitmapComposer(Bitmap bitmap, int radius) {
            this.bitmap = bitmap;
            this.radius = radius;
        }

        public void into(ImageView target) {
            target.setImageBitmap(blur(bitmap, radius));
        }
    }

    static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One box-blur pass along rows (horizontal) or columns, from in to out, clamping at the edges. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[index(line, clamp(i - radius, length), width, horizontal)];
                int entering = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
