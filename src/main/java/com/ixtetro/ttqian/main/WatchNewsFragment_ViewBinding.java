/*
 * Connects views of the watch-news layout to fields of a WatchNewsFragment and sends clicks on its
 * two tabs to the fragment's onViewClicked. The constructor looks up each view by id in the given
 * root and casts it to the field's type. It also keeps the two clickable views so unbind can
 * detach their listeners. unbind reverses all of this and works once per binding.
 */
package com.ixtetro.ttqian.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WatchNewsFragment_ViewBinding<T extends WatchNewsFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View tabWatchNewsView;
    private View tabWatchFunView;

    public WatchNewsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id fails right here with an error naming the field and method in this
        // description, rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.tab_watch_news, "field 'tabWatchNews' and method 'onViewClicked'");
        target.tabWatchNews = Utils.castView(view, R.id.tab_watch_news, "field 'tabWatchNews'", TextView.class);
        tabWatchNewsView = view;
        // The debouncing listener drops clicks that come too soon after a previous one, so a fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both tabs call the same handler with the clicked view, so that view is what
                // tells them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_watch_fun, "field 'tabWatchFun' and method 'onViewClicked'");
        target.tabWatchFun = Utils.castView(view, R.id.tab_watch_fun, "field 'tabWatchFun'", TextView.class);
        tabWatchFunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views take no listeners, so each is found and cast in one step and not kept here.
        target.llayoutSandIncome = Utils.findRequiredViewAsType(source, R.id.llayout_sand_income, "field 'llayoutSandIncome'", LinearLayout.class);
        target.layoutWatchNewsTab = Utils.findRequiredViewAsType(source, R.id.layout_watch_news_tab, "field 'layoutWatchNewsTab'", RelativeLayout.class);
        target.watchNewsContent = Utils.findRequiredViewAsType(source, R.id.watch_news_content, "field 'watchNewsContent'", FrameLayout.class);
        target.numThund = Utils.findRequiredViewAsType(source, R.id.num_thund, "field 'numThund'", ImageView.class);
        target.numHundred = Utils.findRequiredViewAsType(source, R.id.num_hundred, "field 'numHundred'", ImageView.class);
        target.numTen = Utils.findRequiredViewAsType(source, R.id.num_ten, "field 'numTen'", ImageView.class);
        target.numDigit = Utils.findRequiredViewAsType(source, R.id.num_digit, "field 'numDigit'", ImageView.class);
        target.sandAnimImg = Utils.findRequiredViewAsType(source, R.id.sand_anim_img, "field 'sandAnimImg'", ImageView.class);
        target.mainTab = Utils.findRequiredViewAsType(source, R.id.sprite_maintab, "field 'mainTab'", TabLayout.class);
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.sprite_mainvp, "field 'mainVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t != null) {
            this.target.tabWatchNews = null;
            this.target.tabWatchFun = null;
            this.target.llayoutSandIncome = null;
            this.target.layoutWatchNewsTab = null;
            this.target.watchNewsContent = null;
            this.target.numThund = null;
            this.target.numHundred = null;
            this.target.numTen = null;
            this.target.numDigit = null;
            this.target.sandAnimImg = null;
            this.target.mainTab = null;
            this.target.mainVp = null;
            // Listeners are removed before the references are dropped, so the views no longer
            // reach the fragment through their click handlers.
            this.tabWatchNewsView.setOnClickListener(null);
            this.tabWatchNewsView = null;
            this.tabWatchFunView.setOnClickListener(null);
            this.tabWatchFunView = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
