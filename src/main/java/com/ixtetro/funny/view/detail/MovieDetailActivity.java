/*
 * Shows one film review: the review parsed from the launching intent supplies an id,
 * DetailPresenter loads the detail, and the result comes back through showDetail or showLoadError.
 * The detail is shown either as a list of parts in the RecyclerView or, when there are no parts,
 * as a single film card. Moving the collapsing app bar fades the back button and the title bars in
 * and out. When the presenter calls refreshView, Handler messages 101, 103 and 102 build a long
 * share image in steps, save it as a JPEG and hand it to presenter.showImage. The steps share the
 * canvas, shareBitmap, drawY and scrollCount fields, so they must run in that order.
 */
package com.ixtetro.funny.view.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.Film;
import com.ixtetro.funny.model.FilmDownloadInfo;
import com.ixtetro.funny.cache.BitmapCache;
import com.ixtetro.funny.poster.BitmapUtils;
import com.ixtetro.funny.share.SharePicActivity;
import com.ixtetro.funny.poster.GifAutoPlayHelper;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.view.MessageDialog;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ImageFileUtil;
import com.ixtetro.util2.LanguageUtil;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, DetailView {
    @BindView(R.id.title_appbar)
    AppBarLayout appBar;
    @BindView(R.id.btn_left)
    ImageView imgLeft;
    @BindView(R.id.rlayout_author)
    RelativeLayout rlayoutAuthor;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.bg_content_title)
    View bgContentTitle;
    @BindView(R.id.btn_left_float)
    ImageView imgAuthorLeft;
    @BindView(R.id.img_author_float)
    CircleImageView imgAuthorFloat;
    @BindView(R.id.img_author)
    CircleImageView imgAuthor;
    @BindView(R.id.text_author_float)
    TextView textAuthorFloat;
    @BindView(R.id.text_author)
    TextView textAuthor;
    @BindView(R.id.movie_intro)
    TextView movieIntro;
    @BindView(R.id.no_film_review_layout)
    LinearLayout noFilmReviewLayout;
    @BindView(R.id.film_name)
    TextView filmNameView;
    @BindView(R.id.movie_info)
    TextView filmInfoView;
    @BindView(R.id.rlayout_author_float)
    RelativeLayout rlayoutAuthorFloat;
    @BindView(R.id.bg_layout_author)
    View bgLayoutAuthor;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.text_error)
    TextView textError;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.img_error)
    ImageView imgError;
    @BindView(R.id.llayout_error)
    LinearLayout llayoutError;
    @BindView(R.id.film_cover_img)
    ImageView filmCoverImgView;
    @BindView(R.id.llayout_movie_title)
    View llayoutMovieTitle;
    @BindView(R.id.goldSandProgressBar)
    GoldSandProgressBar goldSandProgressBarView;
    @BindView(R.id.score_tv)
    TextView scoreTextView;
    @BindView(R.id.score_rating)
    MaterialRatingBar scoreRatingBar;

    @BindView(R.id.recyler_movies)
    RecyclerView recyclerMovies;

    /**
     * Hides the dialog only when it exists and is showing, so it can be called on every capture
     * exit path, even when no dialog was ever created.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Swaps the list for the error panel; the retry button in that panel leads to reload.
     */
    @Override
    public void showLoadError() {
        llayoutError.setVisibility(View.VISIBLE);
        recyclerMovies.setVisibility(View.GONE);
    }

    /**
     * Puts the list back and empties it with a blank FilmDownloadInfo, then asks the presenter to
     * fetch the same review id again. The answer arrives through showDetail or showLoadError.
     */
    public void reload() {
        llayoutError.setVisibility(View.GONE);
        recyclerMovies.setVisibility(View.VISIBLE);
        picsAdapter.setData(new FilmDownloadInfo(), 0);

        presenter.loadFilm(filmReview.getId());
    }

    // Starts drawing the share image
    @Override
    public void refreshView() {
        handler.sendEmptyMessage(101);
    }

    @Override
    public void showDetail(FilmDownloadInfo filmDetail) {
        // Keeps the whole detail, because drawFooter later reads the review id from it for the QR
        // content, and replaces filmReview so that reload and bindFilmReview use the loaded
        // review.
        this.filmDetail = filmDetail;
        filmReview = filmDetail.getFilmReview();
        llayoutError.setVisibility(View.GONE);
        bindFilmReview(filmDetail);

        // A non-empty parts list selects the RecyclerView. A null or empty list falls back to the
        // poster, name and score card.
        if (filmDetail.getParts() != null && !filmDetail.getParts().isEmpty()) {
            recyclerMovies.setVisibility(View.VISIBLE);
            noFilmReviewLayout.setVisibility(View.GONE);
            picsAdapter.setData(filmDetail, 1);
        } else {
            noFilmReviewLayout.setVisibility(View.VISIBLE);
            recyclerMovies.setVisibility(View.GONE);

            bindFilmInfo(filmDetail.getFilm());
        }
    }

    private void bindFilmInfo(Film film) {
        GlideApp.with(filmCoverImgView).load(film.getPoster()).into(filmCoverImgView);
        filmNameView.setText(film.getName());
        // The bar gets half the score and the text shows the full value: a score of 8.4 gives 4.2
        // stars next to "8.4".
        scoreRatingBar.setRating(film.getScore() / 2);
        scoreTextView.setText(Float.toString(film.getScore()));
    }

    /**
     * Fills both author headers, the expanded one and the floating one shown when the bar
     * collapses, from the same review. Only the placeholder drawable differs between the two. The
     * tag is visible only for review type 1.
     */
    public void bindFilmReview(FilmDownloadInfo movieSinglePage) {
        textAuthor.setText(filmReview.getAuthor().getName());
        GlideApp.with(this).load(movieSinglePage.getFilmReview().getAuthor().getPortrait())
                .placeholder(R.drawable.img_default_author_big).into(imgAuthor);
        textTag.setVisibility(filmReview.getType() == 1 ? View.VISIBLE : View.GONE);
        movieIntro.setText(filmReview.getIntro());

        textAuthorFloat.setText(filmReview.getAuthor().getName());
        GlideApp.with(this).load(movieSinglePage.getFilmReview().getAuthor().getPortrait())
                .placeholder(R.drawable.detail_movie_author_portrait).into(imgAuthorFloat);

    }

    /**
     * State shared by the three capture steps: the target canvas and bitmap, the height of one
     * list slice, and the size of the whole image.
     */
    Canvas canvas;
    Bitmap shareBitmap;
    int itemHeight;
    int contentWidth;
    int contentHeight;

    /**
     * Built without an explicit Looper, so messages are handled on the thread that created the
     * activity. That lets the capture steps touch views. Code 101 starts a capture, 103 takes the
     * next slice and 102 finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    startCapture();
                    break;
                case 103:
                    captureStep();
                    break;
                case 102:
                    finishCapture();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reused for every drawing, so each step sets the colour, shader or text size it needs before
     * drawing.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    Paint paint = new Paint();
    TextPaint textPaint = new TextPaint();

    int scrollCount = 0;
    /**
     * Read once when the activity is created. A value of 0 selects the taller-layout constants in
     * startCapture and the QR footer. Any other value selects the alternate footer.
     */
    int lang = LanguageUtil.getLang();
    boolean hasFacebook = PackageUtil.isAppInstalled(TtApplication.getAppContext(), "com.facebook.katana");

    /**
     * The screen width less 40dp, converted back from pixels to dp.
     */
    int cardWidth = (int) AppUtil.pxToDp(TtApplication.getAppContext(), CommonUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(), 40));
    /**
     * The canvas y where the next item goes. It starts under the header and grows by itemHeight
     * for each captured slice. The footer is anchored to its final value.
     */
    int drawY;

    /**
     * Sizes the output for the intro plus two list slices. With introHeight 150px, itemHeight
     * 1000px and lang 0, contentHeight = 150 + 2000 + 331dp. It then paints the background and
     * header, scrolls the list to the top and starts the slice loop. Capture mode is set on the
     * adapter before measuring and is cleared only in finishCapture.
     */
    final void startCapture() {
        showLoadingDialog(TtApplication.getAppContext().getString(R.string.shared_drawing));

        picsAdapter.setCaptureMode(true);
        bitmaps.clear();

        itemHeight = recyclerMovies.getMeasuredHeight();

        contentWidth = recyclerMovies.getMeasuredWidth();
        int introHeight = movieIntro.getMeasuredHeight();
        if (lang == 0) {
            contentHeight = introHeight + itemHeight * 2 + AppUtil.dipToPx(this, 331);
        } else {
            contentHeight = introHeight + itemHeight * 2 + AppUtil.dipToPx(this, 354);
        }

        shareBitmap = Bitmap.createBitmap(recyclerMovies.getMeasuredWidth(), contentHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(shareBitmap);
        canvas.drawColor(TtApplication.getAppContext().getResources().getColor(R.color.color_white_bg));

        // The list background is copied only when it is a plain colour. It is drawn as a card
        // inset 8dp at each side, from 52dp down to 127dp above the bottom.
        Drawable bg_drawable = recyclerMovies.getBackground();
        if (bg_drawable instanceof ColorDrawable) {
            int bg_color = ((ColorDrawable) bg_drawable).getColor();
            paint.setColor(bg_color);
            paint.setStyle(Paint.Style.FILL);
            RectF rectF = new RectF(AppUtil.dipToPx(TtApplication.getAppContext(), 8), AppUtil.dipToPx(TtApplication.getAppContext(), 52),
                    contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 8), contentHeight - AppUtil.dipToPx(TtApplication.getAppContext(), 127));
            canvas.drawRect(rectF, paint);
        }

        // Scrolls up one slice at a time until the list cannot move further, so that the first
        // captured slice starts at the top of the list.
        while (recyclerMovies.canScrollVertically(-1)) {
            recyclerMovies.scrollBy(0, -itemHeight);
        }

        Bitmap logoBitmap = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_logo_detail);

        // A white 53dp band across the top, with the logo centred in it at 88dp wide from 15dp to
        // 39dp.
        paint.setColor(getResources().getColor(R.color.color_white_bg));
        canvas.drawRect(0, 0, contentWidth, AppUtil.dipToPx(this, 53), paint);

        int logoLeftStart = (contentWidth - AppUtil.dipToPx(this, 88)) / 2;

        Rect rect = new Rect(logoLeftStart, AppUtil.dipToPx(this, 15), logoLeftStart + AppUtil.dipToPx(this, 88), AppUtil.dipToPx(this, 39));
        canvas.drawBitmap(logoBitmap, null, rect, paint);

        // Each view is turned into a bitmap by enabling its drawing cache, copying the cache onto
        // the canvas and then disabling it again, so the cache is not kept after the copy.
        imgAuthorFloat.setDrawingCacheEnabled(true);
        Bitmap portrait_bitmap = imgAuthorFloat.getDrawingCache();
        canvas.drawBitmap(portrait_bitmap, AppUtil.dipToPx(this, 18), AppUtil.dipToPx(this, 71), paint);
        imgAuthorFloat.setDrawingCacheEnabled(false);

        textAuthorFloat.setDrawingCacheEnabled(true);
        Bitmap nickname_bitmap = textAuthorFloat.getDrawingCache();
        canvas.drawBitmap(nickname_bitmap, AppUtil.dipToPx(this, 56), AppUtil.dipToPx(this, 74), paint);
        textAuthorFloat.setDrawingCacheEnabled(false);

        movieIntro.setDrawingCacheEnabled(true);
        Bitmap intro_bitmap = movieIntro.getDrawingCache();

        // The intro is scaled to the content width less 18dp each side, keeping its aspect ratio.
        // For a 1000x200 cache and a 972px target, the height is 200*972/1000 = 194px.
        int movie_intro_width = contentWidth - AppUtil.dipToPx(this, 36);
        int movie_intro_height = intro_bitmap.getHeight() * movie_intro_width / intro_bitmap.getWidth();
        rect = new Rect( AppUtil.dipToPx(this, 18), AppUtil.dipToPx(this, 106),
                contentWidth - AppUtil.dipToPx(this, 18), movie_intro_height + AppUtil.dipToPx(this, 106));
        canvas.drawBitmap(intro_bitmap, null, rect, paint);

        movieIntro.setDrawingCacheEnabled(false);

        // The first slice goes 204dp from the top, below the header, author row and intro area.
        drawY = AppUtil.dipToPx(this, 204);

        // GIFs are paused before any slice is taken, and onScrollIdle in finishCapture is the
        // matching resume. The first slice is taken 500ms later.
        captureController.pauseVisibleGifs();
        handler.sendEmptyMessageDelayed(103, 500);
    }

    /**
     * Runs twice as a self-posting loop. Each pass copies the list's current drawing cache into an
     * 8dp-inset band of height itemHeight at drawY, scrolls the list down one slice and posts
     * itself again after 2 seconds. When scrollCount reaches 2 it posts the finish message
     * instead. With itemHeight 1000px, the slices land at 204dp and 204dp + 1000px, and drawY ends
     * at 204dp + 2000px.
     */
    final void captureStep() {
        if (scrollCount == 2) {
            handler.sendEmptyMessageDelayed(102, 500);
        } else {
            recyclerMovies.setDrawingCacheEnabled(true);
            Bitmap bitmap = recyclerMovies.getDrawingCache();

            Rect rect = new Rect(AppUtil.dipToPx(TtApplication.getAppContext(), 8), drawY, contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 8), drawY + itemHeight);
            canvas.drawBitmap(bitmap, null, rect, paint);

            // The cache is destroyed after each copy, so the next pass builds a new one after the
            // scroll instead of reusing the old image.
            recyclerMovies.destroyDrawingCache();
            recyclerMovies.scrollBy(0, itemHeight);
            scrollCount++;

            drawY += itemHeight;

            handler.sendEmptyMessageDelayed(103, 2000);
        }
    }

    /**
     * Created in onCreate from the same layout manager and list. The capture uses it to pause
     * visible GIFs and to resume them afterwards.
     */
    GifAutoPlayHelper captureController;

    /**
     * Footer for lang 0, anchored at the final drawY. A 120dp gradient fades the bottom of the
     * last slice into the primary colour, and an arrow and a centred hint sit at the edge. Below
     * that comes a white area to the bottom with a primary-colour square 80dp wide. The 68dp QR
     * code sits inside it, leaving a 6dp border on every side: 72 − 66 at the top and 146 − 140 at
     * the bottom.
     */
    private void drawFooter() {
        LinearGradient linearGradient = new LinearGradient(0, drawY - AppUtil.dipToPx(this, 120), 0, drawY,
                new int[]{getResources().getColor(R.color.color_gradient_start), getResources().getColor(R.color.colorPrimary)}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);
        RectF rectF = new RectF(AppUtil.dipToPx(TtApplication.getAppContext(), 8), drawY - AppUtil.dipToPx(this, 120),
                contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 8), drawY);
        canvas.drawRect(rectF, paint);
        // The shader is cleared right away because paint is shared; otherwise later rectangles and
        // text would also be filled with the gradient.
        paint.setShader(null);

        Bitmap arrowDown = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_arrow_down);
        Rect rect = new Rect((contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 17)) / 2,
                drawY - AppUtil.dipToPx(TtApplication.getAppContext(), 22),
                (contentWidth + AppUtil.dipToPx(TtApplication.getAppContext(), 17)) / 2,
                drawY - AppUtil.dipToPx(TtApplication.getAppContext(), 6));
        canvas.drawBitmap(arrowDown, null, rect, paint);

        paint.setColor(getResources().getColor(R.color.color_white_a04));
        paint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 12));
        String text = getString(R.string.movie_long_press_hint);
        int text_width = (int) paint.measureText(text);
        canvas.drawText(text, (contentWidth - text_width) / 2,
                drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 10), paint);

        paint.setColor(getResources().getColor(R.color.color_white_bg));
        canvas.drawRect(0, drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 51), contentWidth, contentHeight, paint);

        paint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawRect((contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 80)) / 2,
                drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 66),
                (contentWidth + AppUtil.dipToPx(TtApplication.getAppContext(), 80)) / 2,
                drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 146), paint);

        int qr_size = AppUtil.dipToPx(TtApplication.getAppContext(), 68);
        // When no user info is loaded, the sharer id in the QR content is 0. The content also
        // carries the review id from filmDetail, so showDetail must have run first.
        long user_id = VariableManager.INSTANCE.getUserInfo() == null ? 0L : VariableManager.INSTANCE.getUserInfo().getId();
        String content = "https://h5.shop.example/h5/gifun/film_share.html?content_id=" + filmDetail.getFilmReview().getId() + "&sharer_id=" + user_id;
        Bitmap qr_bitmap = BitmapUtils.createQrCode(content, qr_size, qr_size);
        canvas.drawBitmap(qr_bitmap, (contentWidth - qr_size) / 2, drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 72), paint);

    }

    /**
     * Footer for every other language. It uses the same gradient and arrow, then a 48dp logo
     * centred from 15dp to 63dp below drawY. Two hint texts follow at 68dp and 111dp, each wrapped
     * and centred by a StaticLayout that is 30dp narrower than the content.
     */
    private void drawFooterAlt() {
        LinearGradient linearGradient = new LinearGradient(0, drawY - AppUtil.dipToPx(this, 120), 0, drawY,
                new int[]{getResources().getColor(R.color.color_gradient_start), getResources().getColor(R.color.colorPrimary)}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(AppUtil.dipToPx(TtApplication.getAppContext(), 8), drawY - AppUtil.dipToPx(this, 120),
                contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 8), drawY);
        canvas.drawRect(rectF, paint);
        paint.setShader(null);

        Bitmap arrowDown = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.img_arrow_down);
        Rect rect = new Rect((contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 17)) / 2,
                drawY - AppUtil.dipToPx(TtApplication.getAppContext(), 22),
                (contentWidth + AppUtil.dipToPx(TtApplication.getAppContext(), 17)) / 2,
                drawY - AppUtil.dipToPx(TtApplication.getAppContext(), 6));
        canvas.drawBitmap(arrowDown, null, rect, paint);

        Bitmap logo = BitmapFactory.decodeResource(TtApplication.getAppContext().getResources(), R.drawable.icon_funny_white_bg);
        int logoW = AppUtil.dipToPx(this, 48);
        rect = new Rect((contentWidth - logoW) / 2,
                drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 15),
                (contentWidth + logoW) / 2,
                drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 63));
        canvas.drawBitmap(logo, null, rect, paint);

        textPaint.setColor(getResources().getColor(R.color.color_white_menu_text));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AppUtil.dipToPx(TtApplication.getAppContext(), 11));
        String text = getString(R.string.share_pic_footer_hint);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        // Text is drawn by a layout at its own origin, so the canvas is moved 15dp right and to
        // the text's row. Restoring right after keeps that move from shifting any later drawing.
        canvas.save();

        canvas.translate(AppUtil.dipToPx(TtApplication.getAppContext(), 15), drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 68));
        staticLayout.draw(canvas);
        canvas.restore();

        textPaint.setColor(getResources().getColor(R.color.color_white_a018));
        text = getString(R.string.share_pic_footer_hint_2);
        staticLayout = new StaticLayout(text, textPaint, contentWidth - AppUtil.dipToPx(TtApplication.getAppContext(), 30), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        canvas.save();

        canvas.translate(AppUtil.dipToPx(TtApplication.getAppContext(), 15), drawY + AppUtil.dipToPx(TtApplication.getAppContext(), 111));
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Runs after the two slices. It draws the footer for the current language, resets scrollCount
     * so the next capture takes two slices again, and resumes the GIFs. It then saves a scaled
     * copy as a JPEG and passes the path and bitmap to the presenter.
     */
    final void finishCapture() {
        try {
            picsAdapter.setCaptureMode(false);
            if (lang == 0) {
                drawFooter();
            } else {
                drawFooterAlt();
            }

            scrollCount = 0;

            captureController.onScrollIdle();

            recyclerMovies.setDrawingCacheEnabled(false);

            // The scaled copy replaces shareBitmap and the full-size original is recycled, so only
            // one large bitmap remains referenced after the save.
            Bitmap finalBitmap = BitmapUtils.scaleBitmap(shareBitmap, 720, 0);
            final String filename = ImageFileUtil.saveJpeg(TtApplication.getAppContext(), finalBitmap);
            shareBitmap.recycle();
            shareBitmap = finalBitmap;

            presenter.showImage(filename, shareBitmap);
            hideLoadingDialog();
        } catch (FileNotFoundException e) {
            shareBitmap.recycle();
            shareBitmap = null;
            hideLoadingDialog();
        }
    }

    /**
     * One handler for the back buttons, the retry button and all four author views. The view id
     * chooses the action.
     */
    @OnClick({R.id.btn_left, R.id.btn_left_float, R.id.btn_retry, R.id.img_author_float, R.id.img_author, R.id.text_author_float, R.id.text_author})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_author_left:
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.img_author_float:
            case R.id.img_author:
            case R.id.text_author_float:
            case R.id.text_author:
                onAuthorClicked();
                break;
            case R.id.btn_retry:
                reload();
                break;
            default:
                break;
        }
    }

    /**
     * Target for clicks on either author portrait or name.
     */
    private void onAuthorClicked() {
    }

    /**
     * Set up in onCreate. The presenter and adapter must exist before showDetail, reload or a
     * capture runs.
     */
    DetailPresenter presenter;
    PicsAdapter picsAdapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * filmReview is first parsed from the intent and later replaced by the loaded review in
     * showDetail. filmDetail is null until the first successful load.
     */
    FilmDownloadInfo filmDetail;
    ArticleItem filmReview;

    /**
     * Created lazily by showLoadingDialog and reused afterwards.
     */
    MessageDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields from
        // it.
        setContentView(R.layout.activity_movie_detail);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // The review arrives as JSON in the intent and is parsed into ArticleItem. Its id is what
        // loadFilm needs below.
        String detailTitle = getIntent().getStringExtra("intent_param_film");
        if (detailTitle != null) {
            filmReview = JSON.parseObject(detailTitle, ArticleItem.class);
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerMovies.setLayoutManager(layoutManager);
        // The adapter starts with an empty detail. When it reports an ad shown, the progress bar
        // records that an ad was watched.
        picsAdapter = new PicsAdapter(this, new FilmDownloadInfo(), new AdShowListener() {
            @Override
            public void onAdShow() {
                goldSandProgressBarView.setHasWatchAd(true);
            }
        });
        recyclerMovies.setAdapter(picsAdapter);
        recyclerMovies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollDistance = 0;
            int prePosition = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Needs the list and its layout manager already connected.
        captureController = new GifAutoPlayHelper(layoutManager, recyclerMovies);

        presenter = new DetailPresenterImpl(this);

        presenter.loadFilm(filmReview.getId());

        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate, so the bar and EventBus stop calling back
        // into a destroyed activity.
        appBar.removeOnOffsetChangedListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Splits the collapse range in half. In the first half the back button fades out: with range
     * 400 and offset 100, alpha = 127 and the button is drawn at 128. In the second half the
     * floating author row appears and its white background grows more transparent as the bar nears
     * full collapse: at offset 300 its alpha is 127. The title background alpha follows the whole
     * range: 300/400*255 = 191.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int absOffset = Math.abs(offset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        int midRange = totalScrollRange / 2;
        if (absOffset <= midRange) {
            imgLeft.setVisibility(View.VISIBLE);
            rlayoutAuthor.setVisibility(View.GONE);
            // With a total range of 0, the float division gives NaN, which Java casts to 0, so the
            // button stays fully opaque instead of throwing.
            int alpha = (int) ((float) absOffset / midRange * 255);
            imgLeft.setAlpha(255 - alpha);
        } else {
            imgLeft.setVisibility(View.GONE);
            rlayoutAuthor.setVisibility(View.VISIBLE);
            int alpha = (int) ((float) (totalScrollRange - absOffset) / midRange * 255);
            bgLayoutAuthor.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
        }

        int alpha = (int) ((float) absOffset / totalScrollRange * 255);
        bgContentTitle.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
    }

    /**
     * EventBus delivers events on the main thread, and they are passed unchanged to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        presenter.onEventMainThread(event);
    }

    /**
     * The progress bar is told about pause and resume, so it can follow the activity's lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        goldSandProgressBarView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        goldSandProgressBarView.onResume();
    }

    /**
     * The message is set only when the dialog is first created, so text passed on later calls is
     * not shown.
     */
    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new MessageDialog(this, R.style.generic_dialog);
            loadingDialog.setMessage(text);
            loadingDialog.setCancelable(false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * The bitmap is too large to travel in an intent, so it is placed in BitmapCache under key
     * 102. SharePicActivity gets that key and the saved file path as extras.
     */
    @Override
    public void showDefaultImage(String filepath, Bitmap bitmap) {
        BitmapCache.getInstance().putBitmap(102, bitmap);

        Intent intent = new Intent(this, SharePicActivity.class);
        intent.putExtra("intent_param_bitmap_key", 102);
        intent.putExtra("itent_param_file_path", filepath);
        startActivity(intent);
    }

    @Override
    public void showSmallImage(String filepath, Bitmap bitmap) {
    }

    @Override
    public void showMediumImage(String filepath, Bitmap bitmap) {
    }

    @Override
    public void showLargeImage(String filepath, Bitmap bitmap) {
    }
}
