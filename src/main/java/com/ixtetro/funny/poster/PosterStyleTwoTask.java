/*
 * Builds a share poster like the first style, but its footer shows a bundled QR image and a
 * wrapped, centred invite hint instead of a generated per-post code. Pictures and the author's
 * round portrait are loaded with blocking calls in doInBackground. onPostExecute draws the header,
 * portrait and name, post text and pictures at screen width, then scales the result to 720px wide
 * and saves it as JPEG. It passes the path, null if saving failed, with the bitmap to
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
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ImageFileUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

final class PosterStyleTwoTask extends AsyncTask<Void, Void, PosterData> {
    final Post joke;
    final ShareImageCallback shareCallback;

    PosterStyleTwoTask(Post joke, ShareImageCallback shareCallback) {
        this.joke = joke;
        this.shareCallback = shareCallback;
    }


    /**
     * Runs on the main thread, and the total height is worked out first because the bitmap's size
     * is fixed when it is created.
     */
    protected void renderPoster(PosterData posterData) {
        Paint paint = new Paint();

        int posterWidth = ScreenUtil.getScreenWidth(TtApplication.getAppContext());
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 14));
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 14));
        textPaint.setAntiAlias(true);
        // Text wraps at the screen width minus 15dp on each side, the same content width used to
        // scale the pictures.
        StaticLayout staticLayout = new StaticLayout(joke.getContent(),
                textPaint,
                posterWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // 计算帖子高度
        int posterHeight = staticLayout.getHeight() + AppUtil.dipToPx(TtApplication.getAppContext(), 231);
        // The fixed part is 231dp: pictures begin at the text height plus 113dp, which leaves
        // 118dp of footer after the last picture's 8dp gap for the 48dp QR image at +30 and the
        // hint at +84. Each picture adds its scaled height plus 8dp, computed exactly as in the
        // drawing loop. Example: a 600x400 picture at 1050px content width adds 1050*400/600 =
        // 700px.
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
        // The header band is 53dp tall, and the logo fills an 88x24dp box centred horizontally
        // inside it.
        canvas.drawRect(0, 0, posterWidth, AppUtil.dipToPx(TtApplication.getAppContext(), 53), paint);

        Bitmap icon = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_logo_header);
        int headerWidth = AppUtil.dipToPx(TtApplication.getAppContext(), 88);
        int left = (posterWidth - headerWidth) / 2;
        Rect headerRect = new Rect(left,
                AppUtil.dipToPx(TtApplication.getAppContext(), 15),
                left + headerWidth,
                AppUtil.dipToPx(TtApplication.getAppContext(), 39));
        canvas.drawBitmap(icon, null, headerRect, paint);

        // 绘制头像
        Rect portraitRect = new Rect(AppUtil.dipToPx(TtApplication.getAppContext(), 15),
                AppUtil.dipToPx(TtApplication.getAppContext(), 68),
                AppUtil.dipToPx(TtApplication.getAppContext(), 45),
                AppUtil.dipToPx(TtApplication.getAppContext(), 98));
        // The portrait is scaled into a 30dp square from (15,68) to (45,98) dp, and the name is
        // drawn at x 53dp with its baseline at 88dp.
        canvas.drawBitmap(posterData.portrait, null, portraitRect, paint);

        paint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_969CA3));
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 13));
        // 绘制昵称
        canvas.drawText(joke.getAuthor().getName(), AppUtil.dipToPx(TtApplication.getAppContext(), 53), AppUtil.dipToPx(TtApplication.getAppContext(), 88), paint);
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 14));
        // 绘制文字
        canvas.save();
        // The translation lets the StaticLayout draw at its own origin, and restore removes the
        // shift afterwards.
        canvas.translate(AppUtil.dipToPx(TtApplication.getAppContext(), 15), AppUtil.dipToPx(TtApplication.getAppContext(), 105));
        staticLayout.draw(canvas);
        canvas.restore();

        // offsetY starts 8dp below the text and grows by each picture's height plus an 8dp gap.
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
        // The darker footer runs from 15dp below the last gap to the poster bottom.
        canvas.drawRect(0, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 15), posterWidth, posterHeight, paint);

        // The bundled QR picture is scaled into a 48dp square, centred horizontally, from
        // offsetY+30 to +78dp.
        Bitmap qrcon = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_qrcode);
        int qrconSize = AppUtil.dipToPx(TtApplication.getAppContext(), 48);
        canvas.drawBitmap(qrcon, null, new Rect((posterWidth - qrconSize) / 2, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 30), (qrconSize + posterWidth) / 2, offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 78)), paint);

        String inviteHint = TtApplication.getAppContext().getString(R.string.string_gifun_invite_hint);
        // textPaint is reused from the body text, and its colour and size change here only after
        // the body layout has been drawn.
        textPaint.setColor(TtApplication.getAppContext().getResources().getColor(R.color.white_7E848C));
        textPaint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 11));
        // The hint wraps at the content width and is centred within it, drawn from 84dp below
        // offsetY.
        StaticLayout hintLayout = new StaticLayout(inviteHint,
                textPaint,
                posterWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30),
                Layout.Alignment.ALIGN_CENTER,
                1.0f,
                0.0f,
                true);
        canvas.save();
        canvas.translate(AppUtil.dipToPx(TtApplication.getAppContext(), 15), offsetY + AppUtil.dipToPx(TtApplication.getAppContext(), 84));
        hintLayout.draw(canvas);
        canvas.restore();
        // 压缩图片
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, 720, 0);
        if (posterData.pictures != null && posterData.pictures.isEmpty()) {
            for (Bitmap pic : posterData.pictures) {
                pic.recycle();
            }
        }
        String imgPath = null;
        // After scaling, the full-size bitmap is recycled and the portrait reference is dropped;
        // only scaledBitmap is handed on.
        posterData.portrait = null;
        bitmap.recycle();
        // If saving throws FileNotFoundException, imgPath stays null, and the callback still gets
        // the scaled bitmap.
        try {
            imgPath = ImageFileUtil.saveJpeg(TtApplication.getAppContext(), scaledBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        shareCallback.onImageReady(imgPath, scaledBitmap);
    }

    /**
     * Runs on the worker thread. Pictures that fail to load are skipped, and the list stays null
     * when the post has no picture URLs. The portrait falls back to the bundled default.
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
        // AsyncTask runs this off the main thread, so the blocking loads do not stall the UI.
        return loadPosterData(objects);
    }

    @Override
    protected void onPostExecute(PosterData posterData) {
        // Drawing and the callback happen on the main thread after loading completes.
        renderPoster(posterData);
    }
}
