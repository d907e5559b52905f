/*
 * Runs the home feed screen: a pager of three child feeds (recommend, film reviews, jokes) with a
 * tab strip, a story feed added beside the pager, a flipping banner of income lines and a newcomer
 * badge. Tab clicks and pager swipes both go through the select methods, which set currentTabId,
 * show or hide children and tint the chosen tab label. updateFragmentVisibility is the single
 * point that switches the children's visible, playing or progress flags on and off. The fragment's
 * hidden and user-visible changes drive it, and so does event 1032. Views are bound and the event
 * bus registered in initView and both are released in onDestroyView, so those two calls must stay
 * paired.
 */
package com.ixtetro.funny.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.PageStatistics;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.view.widget.FeedPagerAdapter;
import com.ixtetro.view.widget.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunnyMainFragment extends BaseLazyFragment {

    @BindView(R.id.view_flipper_income_report)
    ViewFlipper viewFlipperIncomeReport;
    @BindView(R.id.close_scroll_view)
    ImageView closeScrollView;
    @BindView(R.id.vfp_view_top_read)
    RelativeLayout vfpViewTopRead;
    @BindView(R.id.funny_recycler)
    RecyclerView funnyRecycler;
    @BindView(R.id.recommend_tab_view)
    TextView recommendTabView;
    @BindView(R.id.film_review_tab_view)
    TextView filmReviewTabView;
    @BindView(R.id.story_tab_view)
    TextView storyTabView;
    @BindView(R.id.joke_tab_view)
    TextView jokeTabView;
    @BindView(R.id.img_new)
    ImageView imgNew;

    @BindView(R.id.funny_tab)
    TabLayout funnyTab;
    @BindView(R.id.funny_vp)
    ViewPager funnyVp;

    // Tab ids in pager order: recommend, film reviews, jokes
    int[] tabIds = new int[]{1001, 1002, 1004};

    private FeedPagerAdapter pagerAdapter;
    /**
     * Values 1001, 1002 and 1004 match tabIds, and 1003 marks the story feed, which is not a pager
     * page. updateFragmentVisibility reads this value, so while it is 1003 no pager child is
     * turned on.
     */
    private int currentTabId = 1001;
    RecommendFragment recommendFragment;
    FilmReviewListFragment filmReviewFragment;
    /**
     * Stays null until the story tab is first chosen, unless initView finds one restored under its
     * tag.
     */
    StoryVideoListFragment storyVideoFragment;
    JokeRecommendFragment jokeRecommendFragment;

    /**
     * The order must match tabIds, because onPageSelected turns a page index into a tab id through
     * that array. The same list feeds the adapter and showPagerFragments.
     */
    private List<Fragment> fragments = new ArrayList();

    /**
     * Assigned in initView; selectStoryTab uses it directly, so tab selection needs initView to
     * have run first.
     */
    FragmentManager childFragmentManager;

    public FunnyMainFragment() {
        // Required empty public constructor
    }

    /**
     * Treats errcode 10000 as success and expects data to be a JSON array of strings, each
     * becoming one flipper page. Other codes and errors leave the banner's visibility as it is.
     */
    private void loadIncomeReport() {
        RecordRepository.getInstance().retryRequest(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {

                if (data.getErrcode() == 10000) {

                    try {

                        Log.e("TAG", "income onNext: " + data.getData().toString());
                        // If data is not a string array, parsing throws into the catch below and
                        // no page is added.
                        List<String> incomeContents = JSON.parseArray(data.getData().toString(), String.class);
                        // With an empty list nothing is shown and flipping never starts.
                        if (incomeContents.size() > 0) {
                            vfpViewTopRead.setVisibility(View.VISIBLE);
                            for (int i = 0; i < incomeContents.size(); i++) {
                                View view = View.inflate(getActivity(), R.layout.view_flipper_income_report_item, null);
                                TextView tvProfile = view.findViewById(R.id.tv_profile);
                                TextView tvIncreaseRate = view.findViewById(R.id.tv_increase_rate);
                                TextView tvNumberAndUnit1 = view.findViewById(R.id.tv_number_and_unit_1);
                                TextView tvAction = view.findViewById(R.id.tv_action);
                                TextView tvNumberAndUnit2 = view.findViewById(R.id.tv_number_and_unit_2);
                                // Each line is split around its first '%' and its digits. For
                                // "Reader A up 25% earned 300 coins", '%' is at 14 and the first
                                // digit at 12, so specialP is "Reader A up 25", increaseRate "25"
                                // and profile "Reader A up ". numAndUnit is then " earned 300
                                // coins", with its first digit at 8 and last at 10, giving "
                                // earned ", "300" and " coins".
                                String specialP = incomeContents.get(i).substring(0, indexOfRegex(incomeContents.get(i), "[%]"));
                                // The digit index is searched in the whole line but applied to
                                // specialP, so it must fall before the '%'. If a line has no '%'
                                // but a digit past index 0, or its first digit comes after the
                                // '%', substring throws. The catch then ends the loop, keeping
                                // pages already added but never starting the flip.
                                String increaseRate = specialP.substring(indexOfRegex(incomeContents.get(i), "[0-9]"));
                                String profile = specialP.substring(0, indexOfRegex(incomeContents.get(i), "[0-9]"));
                                String numAndUnit = incomeContents.get(i).substring(indexOfRegex(incomeContents.get(i), "[%]") + 1);
                                // A tail with no digit makes both indexOfDigit calls return 0, so
                                // the first part is empty, the action is the tail's first
                                // character and the second part is the rest; a one-digit tail
                                // gives a one-digit action.
                                String numAndUnit1 = (numAndUnit.substring(0, indexOfDigit(numAndUnit, 0)));
                                String numAndUnit2 = (numAndUnit.substring(indexOfDigit(numAndUnit, 1) + 1));
                                String action = numAndUnit.substring(indexOfDigit(numAndUnit, 0), indexOfDigit(numAndUnit, 1) + 1);
                                tvProfile.setText(profile);
                                tvIncreaseRate.setText(increaseRate + "%");
                                tvNumberAndUnit1.setText(numAndUnit1);
                                tvAction.setText(action);
                                tvNumberAndUnit2.setText(numAndUnit2);
                                viewFlipperIncomeReport.addView(view);
                            }
                            // Pages rotate every 3000 ms. Auto-start also restarts flipping when
                            // the flipper is attached to a window again.
                            viewFlipperIncomeReport.setAutoStart(true);
                            viewFlipperIncomeReport.setFlipInterval(3000);
                            viewFlipperIncomeReport.startFlipping();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the index of the first digit when idx is 0, otherwise the index of the last digit (0 if none).
     */
    public int indexOfDigit(String str, int idx) {
        // Zero doubles as the no-digit result, so "none" can't be told from a digit at index 0.
        // For "a12b3", idx 0 gives 1 and any other idx gives 4.
        int position = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                position = i;
                if (idx == 0) {
                    return position;
                }
            }
        }
        return position;
    }

    /**
     * Returns the start of the first match, or 0 when nothing matches or the pattern fails to
     * compile. As in indexOfDigit, 0 is ambiguous. Callers pass "[%]" and "[0-9]".
     */
    public int indexOfRegex(String input, String regex) {
        int index = 0;
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                index = matcher.start();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return index;
    }


    Unbinder unbinder;

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);

        // onDestroyView unregisters this; EventBus throws if a subscriber is registered twice
        // without that in between.
        EventBus.getDefault().register(this);
        childFragmentManager = getChildFragmentManager();
        // After a recreate the manager has restored the story feed under its tag; taking it up
        // again keeps selectStoryTab from adding a second one.
        storyVideoFragment = (StoryVideoListFragment) childFragmentManager.findFragmentByTag(StoryVideoListFragment.class.getSimpleName());

    }

    /**
     * Puts the recommend, film review and joke labels back to grey, so the select method that
     * follows tints only the chosen one.
     */
    private void resetTabColors() {
        filmReviewTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
        filmReviewTabView.setBackgroundResource(R.drawable.bg_home_tab_item);

        recommendTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
        recommendTabView.setBackgroundResource(R.drawable.bg_home_tab_item);


        jokeTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
        jokeTabView.setBackgroundResource(R.drawable.bg_home_tab_item);
    }

    /**
     * Undoes selectStoryTab: hides the story feed and shows the pager pages again. Showing a page
     * resumes its sand bar, so afterwards only the current tab's child is left turned on.
     */
    private void showPagerFragments() {
        // There is nothing to undo when the story feed was never added or is already hidden, so
        // calling this on every tab change costs nothing.
        if (storyVideoFragment == null || storyVideoFragment.isHidden()) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction().hide(storyVideoFragment);
        for (Fragment fragment : fragments) {
            transaction.show(fragment);
        }
        // Everything is switched off first and then the current tab back on, which leaves only
        // currentTabId's child active. runOnCommit holds this back until the show and hide
        // operations have been applied.
        transaction.runOnCommit(() -> {
            updateFragmentVisibility(true);
            updateFragmentVisibility(false);
        }).commitAllowingStateLoss();
    }

    /**
     * Reached from both tab clicks and pager swipes. The post-commit callback in
     * showPagerFragments reads currentTabId, so the value set here decides which child is turned
     * back on.
     */
    final void selectRecommendTab() {
        currentTabId = 1001;
        showPagerFragments();
        recommendTabView.setTextColor(getResources().getColor(R.color.color_FF3564));
        recommendTabView.setBackgroundResource(R.drawable.bg_joke_home_tab_item_selected);

        // Scrolls funnyRecycler to the same index as this tab's pager page; the film review and
        // joke tabs use 1 and 2.
        funnyRecycler.scrollToPosition(0);

    }

    final void selectFilmReviewTab() {
        currentTabId = 1002;
        showPagerFragments();
        filmReviewTabView.setTextColor(getResources().getColor(R.color.color_FF3564));
        filmReviewTabView.setBackgroundResource(R.drawable.bg_joke_home_tab_item_selected);

        funnyRecycler.scrollToPosition(1);

    }

    final void selectJokeTab() {
        currentTabId = 1004;
        showPagerFragments();
        jokeTabView.setTextColor(getResources().getColor(R.color.color_FF3564));
        jokeTabView.setBackgroundResource(R.drawable.bg_joke_home_tab_item_selected);

        funnyRecycler.scrollToPosition(2);

    }

    /**
     * Greys all four tab labels and hides each child that exists, each in its own transaction.
     * Only selectStoryTab calls it.
     */
    private void hideAllFragments() {

        if (!isDetached() || !isRemoving()) {
            filmReviewTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
            filmReviewTabView.setBackgroundResource(R.drawable.bg_home_tab_item);

            recommendTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
            recommendTabView.setBackgroundResource(R.drawable.bg_home_tab_item);

            storyTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
            storyTabView.setBackgroundResource(R.drawable.bg_home_tab_item);

            jokeTabView.setTextColor(getResources().getColor(R.color.color_normal_gray));
            jokeTabView.setBackgroundResource(R.drawable.bg_home_tab_item);

            if (recommendFragment != null) {
                childFragmentManager.beginTransaction().hide(recommendFragment).commitAllowingStateLoss();
            }

            if (storyVideoFragment != null) {
                childFragmentManager.beginTransaction().hide(storyVideoFragment).commitAllowingStateLoss();
            }

            if (filmReviewFragment != null) {
                childFragmentManager.beginTransaction().hide(filmReviewFragment).commitAllowingStateLoss();
            }

            if (jokeRecommendFragment != null) {
                childFragmentManager.beginTransaction().hide(jokeRecommendFragment).commitAllowingStateLoss();
            }

        }

    }

    /**
     * The story feed sits in joke_fragment_container rather than the pager. It is added on first
     * use under its class's simple name, so initView can find it after a recreate, and shown on
     * later visits. hideAllFragments hides it as well, but its transaction is committed earlier,
     * so the show here runs last and the feed ends up visible.
     */
    private void selectStoryTab() {

        currentTabId = 1003;
        hideAllFragments();
        storyTabView.setTextColor(getResources().getColor(R.color.color_FF3564));
        storyTabView.setBackgroundResource(R.drawable.bg_joke_home_tab_item_selected);

        if (storyVideoFragment == null) {
            storyVideoFragment = StoryVideoListFragment.newInstance();
            childFragmentManager.beginTransaction().add(R.id.joke_fragment_container, storyVideoFragment, StoryVideoListFragment.class.getSimpleName()).commitAllowingStateLoss();
        } else {
            childFragmentManager.beginTransaction().show(storyVideoFragment).commitAllowingStateLoss();
        }

    }


    public static FunnyMainFragment newInstance() {
        return new FunnyMainFragment();
    }

    /**
     * fragments is only appended to here, so this expects one call per instance. A second call
     * would give the adapter six pages while tabIds covers three.
     */
    @Override
    public void initData(View rootView, Bundle savedInstanceState) {

        recommendFragment = RecommendFragment.newInstance();
        filmReviewFragment = FilmReviewListFragment.newInstance();
        jokeRecommendFragment = JokeRecommendFragment.newInstance();

        fragments.add(recommendFragment);
        fragments.add(filmReviewFragment);
        fragments.add(jokeRecommendFragment);
        pagerAdapter = new FeedPagerAdapter(getChildFragmentManager(), fragments);
        funnyVp.setAdapter(pagerAdapter);

        funnyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Every id in tabIds has a case here, so each page maps to its select method.
                switch (tabIds[i]) {
                    case 1001:

                        selectRecommendTab();
                        break;
                    case 1002:

                        selectFilmReviewTab();
                        break;
                    case 1004:

                        selectJokeTab();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
        // destroyed when swiped away.
        funnyVp.setOffscreenPageLimit(2);
        // The tab strip then follows the pager's pages and selection.
        funnyTab.setupWithViewPager(funnyVp);

        // onCloseClicked clears this flag, so once the banner is closed, later calls skip the
        // request and hide the banner.
        if (VariableManager.INSTANCE.isOpenIncomeReport()) {
            loadIncomeReport();
        } else {
            vfpViewTopRead.setVisibility(View.GONE);

        }
        // The close icon's click is wired here by hand; the generated binding does not attach a
        // listener to it.
        rootView.findViewById(R.id.close_scroll_view).setOnClickListener(view -> {
            onCloseClicked(view);
        });
    }

    /**
     * Stopping the flipper also stops its rotation timer. Event 1022 reaches this fragment's own
     * subscriber too, which hides the same bar again.
     */
    private void onCloseClicked(View view) {
        vfpViewTopRead.setVisibility(View.GONE);
        viewFlipperIncomeReport.stopFlipping();
        VariableManager.INSTANCE.setOpenIncomeReport(false);
        // income report closed
        new Event(1022).send();
    }

    /**
     * Records a statistics event, then opens login with from under the key "where_flag_frome"; the
     * result returns to this fragment under requestCode.
     */
    private void startLoginForResult(int from, int requestCode) {
        StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "登陆", "N/A");
        Intent intent = new Intent(this.getActivity(), IxtetroLoginActivity.class);
        intent.putExtra("where_flag_frome", from);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fanny_main;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A true visibility hint means not hidden, hence the negation.
        updateFragmentVisibility(!isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateFragmentVisibility(hidden);
    }

    /**
     * When showing, only currentTabId's child is switched on: recommend via setUserVisible, film
     * reviews via setPlaying, jokes via setProgressActive. When hiding, all three are switched
     * off. With currentTabId 1003 and hidden false nothing happens, since the story feed has no
     * case.
     */
    public void updateFragmentVisibility(boolean hidden) {
        boolean userVisible = !hidden;

        if (userVisible) {
            switch (currentTabId) {
                case 1001:
                    if (recommendFragment != null) {
                        recommendFragment.setUserVisible(true);
                    }
                    break;
                case 1002:
                    if (recommendFragment != null) {
                        filmReviewFragment.setPlaying(true);
                    }
                    break;
                case 1004:
                    if (recommendFragment != null) {
                        jokeRecommendFragment.setProgressActive(true);
                    }
                    break;
            }

        } else {

            if (recommendFragment != null) {
                recommendFragment.setUserVisible(false);
            }

            if (filmReviewFragment != null) {
                filmReviewFragment.setPlaying(false);
            }

            if (jokeRecommendFragment != null) {
                jokeRecommendFragment.setProgressActive(false);
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible stretch is reported once.
        PageStatistics.onPageEnd(getActivity(), FunnyMainFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatistics.onPageStart(getActivity(), FunnyMainFragment.class.getName());

        // The badge hides once both the newcomer task and the withdrawal are done. The else branch
        // is taken whenever either is still false, since its condition then always holds, and it
        // shows the badge.
        if (VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {
            imgNew.setVisibility(View.GONE);

            return;
        } else if (VariableManager.INSTANCE.getUserInfo() == null || !VariableManager.INSTANCE.isNewcomerTaskDone() || !VariableManager.INSTANCE.isNewcomerWithdraw()) {
            imgNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main-thread delivery lets every case touch views directly. 1022 means the banner was closed,
     * 1030 asks for the badge to be re-checked, and 1032 carries the hidden flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.getId()) {

            case 1022:
                // income report closed
                vfpViewTopRead.setVisibility(View.GONE);
                break;
            case 1030:
                if (VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {
                    imgNew.setVisibility(View.GONE);
                } else if (VariableManager.INSTANCE.getUserInfo() == null || !VariableManager.INSTANCE.isNewcomerTaskDone() || !VariableManager.INSTANCE.isNewcomerWithdraw()) {
                    imgNew.setVisibility(View.VISIBLE);
                }
                break;
            case 1032:
                // The event object must be a non-null Boolean; it is cast and unboxed as the
                // hidden argument.
                updateFragmentVisibility((Boolean) event.getObject());
                break;
        }

    }

    /**
     * The story tab skips resetTabColors because hideAllFragments already greys all four labels.
     * For the badge: a logged-out user goes to login, a logged-in user with the task undone gets
     * the newbie task event, one with the task done but no withdrawal gets the mall page, and with
     * both done nothing happens.
     */
    @OnClick({R.id.recommend_tab_view, R.id.film_review_tab_view, R.id.story_tab_view, R.id.joke_tab_view, R.id.img_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_tab_view:
                resetTabColors();
                selectRecommendTab();
                break;
            case R.id.film_review_tab_view:
                resetTabColors();
                selectFilmReviewTab();
                break;
            case R.id.story_tab_view:

                selectStoryTab();
                break;
            case R.id.joke_tab_view:
                resetTabColors();
                selectJokeTab();
                break;
            case R.id.img_new:
                if (VariableManager.INSTANCE.getUserInfo() == null) {//未登陆
                    startLoginForResult(10001, 101);
                } else {
                    if (!VariableManager.INSTANCE.isNewcomerTaskDone()) {//未完成首页新手任务
                        new Event(Event.EVENT_NEWBIE_TASK).send();
                    } else if (!VariableManager.INSTANCE.isNewcomerWithdraw()) {//未提现
                        BrowserLauncher.openMallBrowser("https://h5.shop.example/h5/playmoney/coupon/ubi_cash.html");
                    }
                }
                break;
        }
    }
}
