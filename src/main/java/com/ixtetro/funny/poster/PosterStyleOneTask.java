/*
 * Builds a shareable poster image for a post. doInBackground blocks while loading the post's
 * pictures and the author's round portrait into a PosterData. onPostExecute then draws, at screen
 * width, a header band with the logo, the portrait and name, the wrapped post text and each
 * picture scaled to the content width. Below them goes a footer holding a generated QR code for a
 * share link that carries the post id and the current user's id. The result is scaled to 720px
 * wide, saved as JPEG and passed with its path, null if saving fails, to
 * shareCallback.onImageReady.
 */
package com.ixtetro.funny.poster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.share.ShareImageCallback;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ImageFileUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

final class PosterStyleOneTask extends AsyncTask<Void, Void, PosterData> {
    final Post joke;
    final ShareImageCallback shareCallback;

    PosterStyleOneTask(Post joke, ShareImageCallback shareCallback) {
        this.joke = joke;
        this.shareCallback = shareCallback;
    }

    /**
     * Runs on the main thread with the data from loadPosterData. The total height must be known
     * before the bitmap is created, because the canvas cannot grow afterwards.
     */
    protected void renderPoster(PosterData posterData) {
        Paint paint = new Paint();

        int posterWidth = ScreenUtil.getScreenWidth(TtApplication.getAppContext());
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 14));
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 14));
        textPaint.setAntiAlias(true);
        // Text wraps at the screen width minus 15dp on each side, the same content width the
        // pictures are scaled to. The final true adds font padding to the layout height.
        StaticLayout staticLayout = new StaticLayout(joke.getContent(),
                textPaint,
                posterWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // 计算帖子高度
        int posterHeight = staticLayout.getHeight() + AppUtil.dipToPx(TtApplication.getAppContext(), 247);
        // The fixed part is 247dp: pictures begin at the text height plus 113dp, which leaves
        // 134dp of footer after the last picture's 8dp gap. Each picture adds its scaled height
        // plus 8dp, using the same integer product and division as the drawing loop, so the footer
        // ends exactly at the bottom. Example: a 600x400 picture at 1050px content width adds
        // 1050*400/600 = 700px.
        if (posterData.pictures != null && !posterData.pictures.isEmpty()) {
            for (Bitmap pic : posterData.pictures) {
                posterHeight +=  pic.getHeight() * (posterWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30)) / pic.getWidth()+
                        AppUtil.dipToPx(TtApplication.getAppContext(), 8);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(posterWidth, posterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 绘制背景
        canvas.drawColor(TtApplication.getAppContext().getResources().getColor(R.color.white_222833));

        // 绘制图标
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_0F1520));
        // The header band is 53dp tall, and the logo is drawn into an 88x24dp box centred
        // horizontally within it.
        canvas.drawRect(0, 0, posterWidth, AppUtil.dipToPx(TtApplication.getAppContext(), 53), paint);

        Bitmap icon = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_logo_header);
        int headerWidth = AppUtil.dipToPx(TtApplication.getAppContext(), 88);
        int left = (posterWidth - headerWidth) / 2;
        Rect headerRect = new Rect(left, AppUtil.dipToPx(TtApplication.getAppContext(), 15), left + headerWidth, AppUtil.dipToPx(TtApplication.getAppContext(), 39));
        canvas.drawBitmap(icon, null, headerRect, paint);

        // 绘制头像
        Rect portraitRect = new Rect(AppUtil.dipToPx(TtApplication.getAppContext(), 15), AppUtil.dipToPx(TtApplication.getAppContext(), 68), AppUtil.dipToPx(TtApplication.getAppContext(), 45), AppUtil.dipToPx(TtApplication.getAppContext(), 98));
        // The portrait is scaled into a 30dp square from (15,68) to (45,98) dp, and the name sits
        // to its right at x 53dp with its baseline at 88dp.
        canvas.drawBitmap(posterData.portrait, null, portraitRect, paint);

        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_969CA3));
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 13));
        // 绘制昵称
        canvas.drawText(joke.getAuthor().getName(), AppUtil.dipToPx(TtApplication.getAppContext(), 53), AppUtil.dipToPx(TtApplication.getAppContext(), 88), paint);
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 14));
        // 绘制文字
        canvas.save();
        // Translating to (15dp,105dp) lets the StaticLayout draw from its own origin. The
        // save/restore pair removes that shift before absolute coordinates resume.
        canvas.translate(AppUtil.dipToPx(TtApplication.getAppContext(), 15), AppUtil.dipToPx(TtApplication.getAppContext(), 105));
        staticLayout.draw(canvas);
        canvas.restore();

        // offsetY starts 8dp below the text block and advances by each picture's height plus an
        // 8dp gap.
        int offsetY = staticLayout.getHeight() + AppUtil.dipToPx(TtApplication.getAppContext(), 113);
        if (posterData.pictures != null && !posterData.pictures.isEmpty()) {
            for (Bitmap pic : posterData.pictures) {
                int width = (posterWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30));
                int height = width * pic.getHeight() / pic.getWidth();
                canvas.drawBitmap(pic, null, new Rect(AppUtil.dipToPx(TtApplication.getAppContext(), 15), offsetY, width + AppUtil.dipToPx(TtApplication.getAppContext(), 15), offsetY + height), paint);
                offsetY += height + AppUtil.dipToPx(TtApplication.getAppContext(), 8);
            }
        }
        // 绘制二维码分割线
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_0F1520));
        // The darker footer fills from 15dp below the last picture's gap down to the poster
        // bottom.
        canvas.drawRect(0, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 15), posterWidth, posterHeight, paint);

        // 绘制二维码背景
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_222833));
        // The 80dp light square spans offsetY+30 to +110dp. The 68dp code drawn at +36 leaves a
        // 6dp border on every side, since (80-68)/2 = 6.
        canvas.drawRect((posterWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 80)) / 2, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 30), (AppUtil.dipToPx(TtApplication.getAppContext(), 80) + posterWidth) / 2, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 110), paint);
        // 绘制二维码
        int scanSize = AppUtil.dipToPx(TtApplication.getAppContext(), 68);


        // With no signed-in user, the share link carries sharer id 0.
        long shareId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            shareId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        // The QR is rendered at exactly scanSize pixels, so it is drawn unscaled from its top-left
        // corner.
        Bitmap qrBitmap = BitmapUtils.createQrCode("https://share.example/h5/gifun/joke_detail.html?content_id=" + joke.getId() + "&sharer_id=" + shareId, scanSize, scanSize);

        canvas.drawBitmap(qrBitmap, (posterWidth - scanSize) / 2, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 36), paint);

        String scanHint = TtApplication.getAppContext().getString(R.string.string_gifun_scan_hint);
        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_7E848C));
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 11));
        // Measuring the text lets the hint be centred horizontally under the QR, with its baseline
        // 116dp below offsetY.
        int scanHintWidth = (int) paint.measureText(scanHint);
        int scanHintLeft = (posterWidth - scanHintWidth) / 2;
        canvas.drawText(scanHint, scanHintLeft, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 116), paint);

        // 压缩图片
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, 720, 0);
        if (posterData.pictures != null && posterData.pictures.isEmpty()) {
            for (Bitmap pic : posterData.pictures) {
                pic.recycle();
            }
        }
        String imgPath = null;
        // Once the scaled poster exists, the full-size canvas bitmap and the QR bitmap are
        // recycled and the portrait reference is dropped; only scaledBitmap is handed on.
        posterData.portrait = null;
        qrBitmap.recycle();
        bitmap.recycle();
        // If saving throws FileNotFoundException, imgPath stays null, and the callback still
        // receives the scaled bitmap.
        try {
            imgPath = ImageFileUtil.saveJpeg(TtApplication.getAppContext(), scaledBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        shareCallback.onImageReady(imgPath, scaledBitmap);
    }

    /**
     * Runs on the worker thread. Pictures that fail to load are skipped, so the list can be
     * shorter than the post's URLs, and it stays null when the post has no picture URLs. The
     * portrait falls back to the bundled default.
     */
    protected PosterData loadPosterData(Void... voids) {
        PosterData posterData = new PosterData();
        if (joke.getPics() != null && !joke.getPics().isEmpty()) {
            List<Bitmap> pictures = new ArrayList<>();
            for (String pic : joke.getPics()) {
                Bitmap bitmap = BitmapUtils.loadBitmapSync(pic);
                if (bitmap != null) {
                    pictures.add(bitmap);
                }
            }
            posterData.pictures = pictures;
        }
        posterData.portrait = BitmapUtils.loadPortraitOrDefault(joke.getAuthor().getPortrait());
        return posterData;
    }

    @Override
    protected PosterData doInBackground(Void[] objects) {
        // AsyncTask runs this on a worker thread, so the blocking Glide calls in loadPosterData do
        // not stall the UI.
        return loadPosterData(objects);
    }

    @Override
    protected void onPostExecute(PosterData posterData) {
        // Drawing and the callback happen on the main thread once loading has finished.
        renderPoster(posterData);
    }
}
