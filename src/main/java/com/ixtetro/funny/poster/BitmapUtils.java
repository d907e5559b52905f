/*
 * Bitmap helpers for the poster code. They scale a bitmap with a matrix, render a string as a
 * black-and-white QR code, and load images or a circle-cropped portrait through Glide by blocking
 * until the request finishes. The load methods block the calling thread, so the poster tasks call
 * them from doInBackground and use the results later on the main thread.
 */
package com.ixtetro.funny.poster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import java.util.Hashtable;
import java.util.concurrent.ExecutionException;

/**
 * 图片工具类
 */
public class BitmapUtils {
    /**
     * 压缩指定的图片
     *
     * @param bitmap       原图
     * @param targetWidth  压缩后的图片宽度
     * @param targetHeight 压缩后的图片高度
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Each scale is the target size divided by the source size on that axis. A target of 0 on
        // one axis makes that axis reuse the other's scale, which keeps the aspect ratio. Example:
        // a 1080x2000 poster with targets 720 and 0 gets a scale of 0.667 on both axes, about
        // 720x1333.
        float widthScale = (float) targetWidth / (float) bitmapWidth;
        float heightScale = (float) targetHeight / (float) bitmapHeight;

        if (widthScale == 0) {
            widthScale = heightScale;
        }
        if (heightScale == 0) {
            heightScale = widthScale;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        // The filter argument is true, so the scaled result is smoothed rather than
        // nearest-neighbour sampled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /***
     * 根据内容生成二维码
     * @param contents  二维码内容
     * @param width     图片宽度
     * @param height    图片高度
     */
    public static Bitmap createQrCode(String contents, int width, int height) {
        try {
            // The text is encoded as UTF-8, and level H trades code density for damage tolerance.
            // Margin 0 removes the quiet zone, so the code fills the requested size.
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are row-major, so module (col 3, row 2) in a 68-wide code lands at index
            // 2*68+3 = 139. Set modules become opaque black and all others opaque white.
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    if (bitMatrix.get(col, row)) {
                        pixels[row * width + col] = 0xFF000000;
                    } else {
                        pixels[row * width + col] = 0xFFFFFFFF;
                    }
                }
            }
            // RGB_565 suffices because every pixel is opaque black or white.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when ZXing throws WriterException for the content.
        return null;
    }

    // 同步加载图片，失败时返回null
    public static Bitmap loadBitmapSync(String url) {
        // submit() runs the request on Glide's own threads and get() blocks until it completes, so
        // this must run off the main thread. Interruption and load failure both yield null.
        FutureTarget<Bitmap> futureTarget = GlideApp.with(TtApplication.getAppContext())
                .asBitmap()
                .load(url)
                .submit();
        try {
            return futureTarget.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 同步加载头像，地址为空时使用默认头像
    public static Bitmap loadPortraitOrDefault(String url) {
        // A null or empty URL skips Glide and decodes the bundled default picture directly.
        if (url == null || url.length() == 0) {
            return BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_profile_default);
        }
        // The circle crop is applied here, so portraits reach the poster already round.
        FutureTarget<Bitmap> futureTarget = GlideApp.with(TtApplication.getAppContext())
                .asBitmap()
                .load(url)
                .placeholder(2131165685)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .submit();
        try {
            return futureTarget.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // A portrait that fails to load falls back to the bundled default as well.
        return BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_profile_default);
    }
}
