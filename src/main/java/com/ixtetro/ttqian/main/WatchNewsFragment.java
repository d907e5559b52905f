/*
 * Hosts a tab header with a sand counter drawn as four digit images, a dialog about that counter,
 * and a ViewPager of two child fragments. onCreateView binds the views and registers for EventBus
 * events. It also schedules the looping sand animation one second later through the main-thread
 * handler and builds the pager. onResume, taps on the header and account events (1008, 1033)
 * refetch the count through ProductDataFacade and animate the digits up to it. The count is kept
 * in sandCount, which the dialog reads. onDestroyView disposes pending fetches, unbinds the views
 * and unregisters from EventBus, in that order.
 */
package com.ixtetro.ttqian.main;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.view.home.FunnyMainFragment;
import com.ixtetro.funny.view.home.RecommendFragment;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.facade.ProductDataFacade;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.widget.HomePagerAdapter;
import com.ixtetro.util2.AppUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchNewsFragment extends Fragment {

    @BindView(R.id.tab_fun)
    TextView tabWatchFun;
    @BindView(R.id.tab_news)
    TextView tabWatchNews;
    @BindView(R.id.watch_news_content)
    FrameLayout watchNewsContent;

    /**
     * The four digit images show the ones, tens, hundreds and thousands places. A value of 12345
     * is drawn as 2, 3, 4, 5, because the thousands place takes t / 1000 % 10.
     */
    @BindView(R.id.num_digit)
    ImageView numDigit;

    @BindView(R.id.num_ten)
    ImageView numTen;

    @BindView(R.id.num_hundred)
    ImageView numHundred;

    @BindView(R.id.num_thund)
    ImageView numThund;

    @BindView(R.id.anim_img_sand)
    ImageView sandAnimImg;

    Unbinder unbinder;
    /**
     * Child fragment manager, set in onCreateView; showNewsTab, showFunnyTab and hideFragments
     * commit their transactions through it.
     */
    FragmentManager fragmentManager;
    /**
     * Assigned in onCreateView and placed in the pager list. showNewsTab adds it to
     * watch_news_content only while it is null, and shows it otherwise.
     */
    TopReadFragment topReadFragment;

    FunnyMainFragment funnyFragment;

    @BindView(R.id.layout_watch_news_tab)
    RelativeLayout layoutWatchNewsTab;
    //主界面
    @BindView(R.id.main_tab)
    TabLayout mainTab;
    @BindView(R.id.main_vp)
    ViewPager mainVp;
    private HomePagerAdapter pagerAdapter;


    /**
     * The order sets the page indices: index 0 is the funny fragment and index 1 is the news
     * fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Collects the subscriptions made by refreshSandCount. Clearing it in onDestroyView disposes
     * them, so no onNext callback reaches views that have been unbound.
     */
    private final CompositeDisposable sandDisposables = new CompositeDisposable();


    /**
     * The index equals the digit drawn, so digitResIds[d] is the image for digit d (0–9).
     */
    static final int[] digitResIds = new int[]{R.mipmap.num0, R.mipmap.num1, R.mipmap.num2, R.mipmap.num3,
            R.mipmap.num4, R.mipmap.num5, R.mipmap.num6, R.mipmap.num7, R.mipmap.num8, R.mipmap.num9};

    Dialog dialog;

    @BindView(R.id.llayout_sand_income)
    LinearLayout llayoutSandIncome;

    private String channelId = "2001";

    /**
     * Rises by one on each dialog.show() and falls by one from any of the dialog's three buttons.
     */
    int openDialogCount = 0;

    /**
     * Last count from the server, shown in the dialog title as "+N". It stays 0 until a fetch
     * succeeds and is reset to 0 when an account event finds no user.
     */
    int sandCount = 0;

    /**
     * Runs on the main looper, so startSandAnim touches views on the UI thread. Only message 3
     * does anything; onCreateView posts it with a 1000 ms delay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    //开启动画效果
                    startSandAnim();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns both tab labels white and hides whichever child fragments exist, one transaction each.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state has been
     * saved. It returns early only when the fragment is both detached and being removed.
     */
    private void hideFragments() {
        if (isDetached() && isRemoving()) {
            return;
        }

        tabWatchNews.setTextColor(getResources().getColor(R.color.whiteColor));
        tabWatchFun.setTextColor(getResources().getColor(R.color.whiteColor));
        if (topReadFragment != null) {
            fragmentManager.beginTransaction().hide(topReadFragment).commitAllowingStateLoss();
        }

        if (funnyFragment != null) {
            fragmentManager.beginTransaction().hide(funnyFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Exits when there is no context, because loadAnimation needs one. A repeat count of -1 makes
     * the animation loop without end, restarting each cycle with linear timing.
     */
    final void startSandAnim() {
        if (isDetached() || isRemoving() ||
                getContext() == null) {
            return;
        }
        sandAnimImg.setVisibility(View.VISIBLE);
        Animation push = AnimationUtils.loadAnimation(getContext(), R.anim.sand_anim);
        LinearInterpolator lin = new LinearInterpolator();
        push.setInterpolator(lin);
        push.setRepeatCount(-1);
        push.setRepeatMode(ValueAnimator.RESTART);
        sandAnimImg.startAnimation(push);
    }


    /**
     * Logs the tap, then returns without a dialog when the installed versionCode equals the check
     * version held in VariableManager. Otherwise it builds a fresh dialog on every call, with the
     * title set to "+" followed by sandCount, so 35 gives "+35".
     */
    final void showSandDialog() {
        StatisticsUtils.onEventWithValue("首页模块", "金沙图标", "点击");

        if (AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionCode == VariableManager.INSTANCE.getCheckVersion()) {
            return;
        }
        dialog = new Dialog(getContext(), R.style.MyNormalInfoDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view_of_dialog = inflater.inflate(R.layout.dlg_task_income, null);
        dialog.setContentView(view_of_dialog);

        final View btSubmitOneAgin = ButterKnife.findById(view_of_dialog, R.id.gotit);
        ((TextView) ButterKnife.findById(view_of_dialog, R.id.titile)).setText("+" + sandCount);
        btSubmitOneAgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openDialogCount--;
            }
        });

        View bt = ButterKnife.findById(view_of_dialog, R.id.rlayout_get_more);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithValue("任务模块", "from：金沙说明弹窗", "N/A");
                // Posts Event 1017 to other subscribers before dismissing.
                new Event(1017).send();
                dialog.dismiss();
                openDialogCount--;
            }
        });


        View close = ButterKnife.findById(view_of_dialog, R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openDialogCount--;
            }
        });


        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog.show();
        openDialogCount++;
    }


    /**
     * Runs only when a user is logged in. The count is read from the "sand" key of the response
     * data. A response whose errcode is not 10000, and any error, leave the display as it is.
     */
    final void refreshSandCount() {
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            ProductDataFacade.getInstance().fetchProductReviews(new Observer<ApiResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    sandDisposables.add(disposable);
                }

                @Override
                public void onNext(ApiResponse apiResponse) {
                    if (apiResponse.getErrcode() == 10000) {
                        JSONObject jsonObject = (JSONObject) apiResponse.getData();
                        sandCount = (int) jsonObject.get("sand");
                        if (sandCount > 0) {
                            // Resets all four slots to 0 before the count-up, then shows only as
                            // many places as the value needs. For 250, the thousands slot is
                            // hidden and the hundreds, tens and ones slots are visible;
                            // animateSandCount then fills them.
                            numDigit.setImageResource(digitResIds[0]);
                            numTen.setImageResource(digitResIds[0]);
                            numHundred.setImageResource(digitResIds[0]);
                            numThund.setImageResource(digitResIds[0]);

                            if (sandCount >= 1000) {
                                numThund.setVisibility(View.VISIBLE);
                            } else {
                                numThund.setVisibility(View.GONE);
                            }

                            if (sandCount >= 100) {
                                numHundred.setVisibility(View.VISIBLE);
                            } else {
                                numHundred.setVisibility(View.GONE);
                            }

                            if (sandCount >= 10) {
                                numTen.setVisibility(View.VISIBLE);
                            } else {
                                numTen.setVisibility(View.GONE);
                            }

                            numDigit.setVisibility(View.VISIBLE);
                            animateSandCount(sandCount);
                        } else {
                            // For a count of 0 or less, only the ones slot keeps showing, set to
                            // 0. Its visibility is left as it was.
                            numThund.setVisibility(View.GONE);
                            numHundred.setVisibility(View.GONE);
                            numTen.setVisibility(View.GONE);
                            numDigit.setImageResource(digitResIds[0]);
                        }

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onComplete() {
                }
            }, VariableManager.INSTANCE.getUserInfo().getId());
        } else {
            // No logged-in user: a single visible 0, with every slot's image reset to 0.
            numDigit.setVisibility(View.VISIBLE);
            numTen.setVisibility(View.GONE);
            numHundred.setVisibility(View.GONE);
            numThund.setVisibility(View.GONE);
            //设置默认值
            numDigit.setImageResource(digitResIds[0]);
            numTen.setImageResource(digitResIds[0]);
            numHundred.setImageResource(digitResIds[0]);
            numThund.setImageResource(digitResIds[0]);
        }
    }


    /**
     * Attaches an empty arguments bundle.
     */
    public static WatchNewsFragment newInstance() {
        Bundle args = new Bundle();
        WatchNewsFragment fragment = new WatchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides both children and highlights the news label. It then adds topReadFragment to
     * watch_news_content when the field is null, or shows it otherwise. Both tab methods add under
     * the same tag, RecommendFragment's simple name.
     */
    private void showNewsTab() {
        hideFragments();
        tabWatchNews.setTextColor(getResources().getColor(R.color.colorTabSelect));
        FragmentTransaction transaction;
        if (topReadFragment == null) {
            topReadFragment = TopReadFragment.newInstance();
            transaction = fragmentManager.beginTransaction().add(R.id.watch_news_content, topReadFragment, RecommendFragment.class.getSimpleName());
        } else {
            transaction = fragmentManager.beginTransaction().show(topReadFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as showNewsTab, for funnyFragment and the funny label.
     */
    private void showFunnyTab() {
        hideFragments();
        tabWatchFun.setTextColor(getResources().getColor(R.color.colorTabSelect));
        FragmentTransaction transaction;
        if (funnyFragment == null) {
            funnyFragment = FunnyMainFragment.newInstance();
            transaction = fragmentManager.beginTransaction().add(R.id.watch_news_content, funnyFragment, RecommendFragment.class.getSimpleName());
        } else {
            transaction = fragmentManager.beginTransaction().show(funnyFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Counts from 0 to count over 1500 ms, filling every slot from the current value on each
     * frame.
     */
    public void animateSandCount(final int count) {
        // Each frame splits the animated value into digits: t = 1234 gives ones 4, tens 3,
        // hundreds 2, thousands 1. The accelerate interpolator makes the count start slowly and
        // finish fast.
        ValueAnimator animator = ValueAnimator.ofInt(0, count);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Any exception thrown while setting an image is printed and that frame is
                // skipped; the animator keeps running.
                try {
                    int t = (int) animation.getAnimatedValue();

                    numDigit.setImageResource(digitResIds[t % 10]);
                    numTen.setImageResource(digitResIds[t / 10 % 10]);
                    numHundred.setImageResource(digitResIds[t / 100 % 10]);
                    numThund.setImageResource(digitResIds[t / 1000 % 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the listener, handler and pager below use the fields;
        // EventBus registration is undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_watch_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();

        // Tapping the header starts a refresh and then opens the dialog, which reads whatever
        // sandCount holds at that moment.
        layoutWatchNewsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据用户情况刷新数字
                refreshSandCount();
                showSandDialog();
            }
        });

        //加入主界面美化工作
        mHandler.sendEmptyMessageDelayed(3, 1000);

        topReadFragment = TopReadFragment.newInstance();
        funnyFragment = FunnyMainFragment.newInstance();
        fragmentList.add(funnyFragment);
        fragmentList.add(topReadFragment);

        // The pager adapter takes the host's fragment manager, while the tab methods use the child
        // manager in fragmentManager.
        pagerAdapter = new HomePagerAdapter(getFragmentManager(), fragmentList);
        mainVp.setAdapter(pagerAdapter);

        // setupWithViewPager builds one tab per adapter page and keeps the tab selection and the
        // page in step.
        mainTab.setupWithViewPager(mainVp);

        return view;
    }


    @Override
    public void onDestroyView() {
        // Disposing the fetches before unbinding keeps their callbacks off views that have been
        // nulled; unregistering stops events from reaching them as well.
        super.onDestroyView();
        sandDisposables.clear();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, since both branches touch views. Events 1008 and 1033 either
     * reset the counter to a single 0 when no user is present, or refetch it; all other ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.getId()) {
            case 1008:
            case 1033: {
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    sandCount = 0;
                    numThund.setVisibility(View.GONE);
                    numHundred.setVisibility(View.GONE);
                    numTen.setVisibility(View.GONE);
                    numDigit.setImageResource(digitResIds[0]);
                } else {
                    refreshSandCount();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, so the counter follows changes made on other
        // screens.
        refreshSandCount();
    }


    /**
     * Bound to clicks on the tab_news and tab_fun labels. It picks a show method by comparing the
     * clicked view's id against the case ids.
     */
    @OnClick({R.id.tab_news, R.id.tab_fun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_watch_news:
                showNewsTab();

                break;
            case R.id.tab_watch_fun: //趣闻
                showFunnyTab();
                break;
        }
    }
}
