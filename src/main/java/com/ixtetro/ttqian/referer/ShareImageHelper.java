/*
 * Builds shareable invite images and keeps them as PNG files in the app's files directory. The two
 * load methods derive a file name from the url and ask Glide for that local file. They pass a
 * target that returns a hit unchanged. On a miss, it downloads the url, composes it with one of
 * the three compose methods and saves the result for the next call. Each compose method sizes a
 * canvas from the screen width. Every element is placed with rectangles whose coordinates are
 * multiples of that width, rounded up by toPixelCeil.
 */
package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.ali.auth.third.core.storage.aes.MD5;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.AppUtil;

import java.io.File;

public class ShareImageHelper {

    /**
     * 加载邀请图片. 如果图片已经存在则直接回调; 否则使用 glide 从网络下载图片并生成分享卡片.
     */
    public static void loadInviteImage(int type, String url, ImageCallback callback) {
        // The same directory is stored in the target, so the saved PNG lands where this load looks
        // next time.
        final String directory = TtApplication.getInstance().getFilesDir().getAbsolutePath();
        // Hashing the url gives one name per url, and type is appended. So types 0 and 1 for the
        // same url become "ttq_<hash>0.png" and "ttq_<hash>1.png".
        final String fileName = "ttq_" + MD5.getMD5(url) + type + ".png";

        final Uri uri = Uri.fromFile(new File(directory + File.separator + fileName));
        // The first request always goes to the local file; the network url is fetched only when
        // this load fails.
        GlideApp
                .with(TtApplication.getAppContext())
                .asBitmap()
                .load(uri)
                .into(new InviteImageTarget(callback, url, type, directory, fileName));
    }

    /**
     * 加载群邀请图片. 如果图片已经存在则直接回调; 否则使用 glide 从网络下载图片并生成分享卡片.
     */
    public static void loadGroupInviteImage(String url, ImageCallback callback) {
        final String directory = TtApplication.getInstance().getFilesDir().getAbsolutePath();
        // A fixed suffix with no type gives one group card file per url, kept apart from the typed
        // invite files.
        final String fileName = "ttq_" + MD5.getMD5(url) + "_group_invite.png";

        final Uri uri = Uri.fromFile(new File(directory + File.separator + fileName));
        GlideApp
                .with(TtApplication.getAppContext())
                .asBitmap()
                .load(uri)
                .into(new GroupInviteImageTarget(callback, url, directory, fileName));
    }

    /**
     * Rounds up rather than truncating. For example, 1399.85 becomes 1400, so edges computed from
     * fractional products never fall a pixel short.
     */
    public static int toPixelCeil(double px) {
        return (int) Math.ceil(px);
    }

    /**
     * Frame A stretches bg_a0 over a canvas of width by about 1.296 times width. It draws the
     * photo as a horizontally centred square and the icon over the middle of the photo.
     */
    static Bitmap composeFrameA(Bitmap photo) {
        Bitmap background = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.bg_a0);
        Bitmap icon = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.ic_wx1_a2);
        // Draws from an ARGB_8888 copy, leaving the bitmap Glide delivered as it was.
        photo = photo.copy(Bitmap.Config.ARGB_8888, true);

        // Every size below scales with this value, so the card keeps the same proportions on any
        // screen.
        int screenWidth = TtApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;  // 像素

        double w = screenWidth;
        // With a 1080-pixel-wide screen, the canvas is 1080 by ceil(1399.85) = 1400 pixels.
        Bitmap dstB = Bitmap.createBitmap(screenWidth, toPixelCeil(1.2961538461538462 * w), Bitmap.Config.ARGB_8888);
        Rect dst = new Rect(0, 0, screenWidth, toPixelCeil(1.2961538461538462 * w));
        Canvas cv = new Canvas(dstB);
        // A null source rect draws the whole background stretched to the canvas. It is drawn first
        // so the later elements sit on top of it.
        cv.drawBitmap(background, null, dst, null);

        //photo
        cv.drawBitmap(photo, null, new Rect(toPixelCeil(0.20384615384615384 * w), toPixelCeil(0.5 * w), toPixelCeil(0.7961538461538462 * w), toPixelCeil(1.0923076923076922 * w)), null);

        //icon
        cv.drawBitmap(icon, null, new Rect(toPixelCeil(0.4326923076923077 * w), toPixelCeil(0.7230769230769231 * w), toPixelCeil(0.5673076923076923 * w), toPixelCeil(w * 0.8653846153846154)), null);
        cv.save();

        return dstB;
    }

    /**
     * The invite card fills a canvas of width by 1.24 times width with a solid colour. It insets
     * bg_a0 over the top part and centres the photo square with the icon on it. Below the
     * background goes a centred line of text naming the user.
     */
    static Bitmap composeInviteCard(Bitmap photo) {
        Bitmap background = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.bg_a0);
        Bitmap icon = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.ic_wx1_a2);
        photo = photo.copy(Bitmap.Config.ARGB_8888, true);

        int screenWidth = TtApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;  // 像素

        float w = screenWidth;
        // For a 1080-pixel screen, 1.24 × 1080 = 1339.2, which rounds up to a height of 1340.
        Bitmap dstB = Bitmap.createBitmap(screenWidth, toPixelCeil(1.24F * w), Bitmap.Config.ARGB_8888);
        Rect dst = new Rect(0, 0, screenWidth, toPixelCeil(1.24F * w));
        Canvas cv = new Canvas(dstB);

        //  整体背景
        cv.drawColor(TtApplication.getAppContext().getResources().getColor(R.color.color_ff85795a));

        // 背景图
        cv.drawBitmap(background, null, new Rect(toPixelCeil(0.135F * w), toPixelCeil(0.05F * w), toPixelCeil(0.865 * w), screenWidth), null);

        // 相片
        cv.drawBitmap(photo, null, new Rect(toPixelCeil(0.274F * w), toPixelCeil(0.376F * w), toPixelCeil(0.728 * w), toPixelCeil(w * 0.83)), null);

        // 图标
        cv.drawBitmap(icon, null, new Rect(toPixelCeil(0.449F * w), toPixelCeil(0.55F * w), toPixelCeil(0.552F * w), toPixelCeil(0.663F * w)), null);

        //text
        Paint paint = new Paint();
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.color_font_black222222));
        // The text size is converted from dp, so unlike the layout it follows screen density, not
        // screen width.
        paint.setTextSize(AppUtil.dpToPx(TtApplication.getAppContext().getResources(), 16.0F));
        paint.setFakeBoldText(true);

        String userName = "";
        // Shows the name from getUwx() when that record exists; otherwise the account name is
        // used.
        if (VariableManager.INSTANCE.getUserInfo().getUwx() != null) {
            userName = VariableManager.INSTANCE.getUserInfo().getUwx().getName();
        } else {
            userName = VariableManager.INSTANCE.getUserInfo().getName();
        }
        // Names longer than three characters are cut to three plus "...", so "ABCDE" becomes
        // "ABC...". Shorter names, including an empty one, stay whole.
        if (userName.length() > 3) {
            userName = userName.substring(0, 3) + "...";
        }

        // Measured only to centre the line. It equals the three pieces drawn below joined
        // together, so the widths match.
        String boldText = "长按扫描领“" + userName + "”的红包";

        // Half of the width left over after the text, which centres the whole line.
        float x = (w - paint.measureText(boldText)) / 2;
        // The baseline sits just below the background, which ends at y = w.
        float y = w * 1.06f;
        cv.drawText("长按扫描领", x, y, paint);

        // 带颜色的userName
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.color_ff5b50));
        // Each piece starts after the measured width of everything before it. Paint colour does
        // not affect measured width, so the colour switches keep the pieces aligned.
        float widthToX1 = paint.measureText("长按扫描领");
        cv.drawText("“" + userName + "”", x + widthToX1, y, paint);
        float widthToX2 = paint.measureText("长按扫描领“" + userName + "”");
        // Returns to the first piece's colour for the tail "的红包".
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.color_font_black222222));
        cv.drawText("的红包", x + widthToX2, y, paint);
        cv.save();

        return dstB;
    }

    /**
     * Frame B follows frame A's pattern with bg_b0, on a canvas of width by about 1.2118 times
     * width. Its photo square sits lower, with the icon over the middle of the photo.
     */
    static Bitmap composeFrameB(Bitmap photo) {
        Bitmap background = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.bg_b0);
        Bitmap icon = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.ic_wx1_a2);
        photo = photo.copy(Bitmap.Config.ARGB_8888, true);

        int screenWidth = TtApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;  // 像素

        double w = screenWidth;
        // With 1080 pixels, 1.2117647 × 1080 = 1308.71, which rounds up to 1309.
        Bitmap dstB = Bitmap.createBitmap(screenWidth, toPixelCeil(1.2117647058823529 * w), Bitmap.Config.ARGB_8888);
        Rect dst = new Rect(0, 0, screenWidth, toPixelCeil(1.2117647058823529 * w));
        Canvas cv = new Canvas(dstB);
        cv.drawBitmap(background, null, dst, null);

        //photo
        cv.drawBitmap(photo, null, new Rect(toPixelCeil(0.29411764705882354 * w), toPixelCeil(0.6676470588235294 * w), toPixelCeil(0.7058823529411765 * w), toPixelCeil(1.0794117647058823 * w)), null);

        //icon
        cv.drawBitmap(icon, null, new Rect(toPixelCeil(0.45441176470588235 * w), toPixelCeil(0.8226470588235294 * w), toPixelCeil(0.5479411764705883 * w), toPixelCeil(w * 0.9214705882352942)), null);
        cv.save();

        return dstB;
    }

}
