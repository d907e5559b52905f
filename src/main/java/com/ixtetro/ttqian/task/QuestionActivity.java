/*
 * Shows a paged questionnaire: it fetches a list of questions, shows one page at a time with
 * selectable answers, and sends each answered page to the server before moving on. Two fields hold
 * the page state: questionList and the current position questionIndex. VariableManager keeps a
 * persisted step so a later visit resumes where the user stopped. Every page change ends by
 * sending message 10 to mHandler, which redraws the page from questionIndex. onCreate must create
 * answerAdapter before initData runs, because the redraw writes into the adapter.
 */
package com.ixtetro.ttqian.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.Question;
import com.ixtetro.ttqian.data.bean.SandInfo;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.SingleActionDialog;
import com.ixtetro.ttqian.view.SingleActionDialogListener;
import com.ixtetro.ttqian.view.TwoLineToast;
import com.ixtetro.ttqian.view.widget.SelectableTagAdapter;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.close_btn)
    View closeBtn;
    @BindView(R.id.answer_recycler)
    RecyclerView answerRecycler;
    @BindView(R.id.previous_page_button)
    TextView previousPageBtn;
    @BindView(R.id.next_page2_button)
    TextView nextPage2Btn;
    @BindView(R.id.next_page1_button)
    TextView nextPage1Btn;
    @BindView(R.id.question_img)
    ImageView questionImg;
    @BindView(R.id.tip_image)
    ImageView tipImage;

    /**
     * Filled only by initData's appendAll. onDestroy sets it to null, so any callback arriving
     * later skips its work.
     */
    List<Question> questionList = new ArrayList<>();

    /**
     * Zero-based position of the page on screen. Answer submissions and the previous button change
     * it, and each change is followed by a redraw.
     */
    int questionIndex = 0;

    SelectableTagAdapter answerAdapter;
    SingleActionDialog loadingDialog;
    /**
     * Bound to the main looper, so network callbacks can ask for a redraw and the views are still
     * touched only on the UI thread. Message 10 is the only message it handles.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The null check stops a redraw that was queued before onDestroy from running.
            if (msg.what == 10 && questionList != null) {
                // Picks the logo from the first level key found in the question text. If no key
                // matches, the image from the previous page stays.
                if (questionList.get(questionIndex).getQuestion().contains(getString(R.string.question_0_level_key)))
                    questionImg.setImageDrawable(getResources().getDrawable(R.drawable.question_level_0_logo));
                else if (questionList.get(questionIndex).getQuestion().contains(getString(R.string.question_1_level_key)))
                    questionImg.setImageDrawable(getResources().getDrawable(R.drawable.question_level_1_logo));
                else if (questionList.get(questionIndex).getQuestion().contains(getString(R.string.question_2_level_key)))
                    questionImg.setImageDrawable(getResources().getDrawable(R.drawable.question_level_2_logo));
                else if (questionList.get(questionIndex).getQuestion().contains(getString(R.string.question_3_level_key)))
                    questionImg.setImageDrawable(getResources().getDrawable(R.drawable.question_level_3_logo));
                else if (questionList.get(questionIndex).getQuestion().contains(getString(R.string.question_4_level_key)))
                    questionImg.setImageDrawable(getResources().getDrawable(R.drawable.question_level_4_logo));

                // The guide tip appears only on the first page and only until tip_image is tapped
                // once.
                if (questionIndex == 0 && !VariableManager.INSTANCE.isQuestionGuideShown())
                    tipImage.setVisibility(View.VISIBLE);

                answerAdapter.setTags(questionList.get(questionIndex).getAnswers());

                // questions already answered show all answers as selected
                if (questionIndex < VariableManager.INSTANCE.getNewsQuestionStep())
                    answerAdapter.selectAll();

                // Buttons and label follow the position: page 0 shows only nextPage1, middle pages
                // show previous and nextPage2, and the last page (when not page 0) shows the
                // finish label. The label is size then position plus one, so 5 questions at index
                // 4 reads "(5/5)". A one-question list uses the page-0 branch.
                if (questionIndex == 0) {
                    previousPageBtn.setVisibility(View.GONE);
                    nextPage2Btn.setVisibility(View.GONE);
                    nextPage1Btn.setVisibility(View.VISIBLE);
                    nextPage1Btn.setText("下一页 (" + questionList.size() + "/" + (questionIndex + 1) + ")");
                } else if (questionIndex > 0 && questionIndex < questionList.size() - 1) {
                    previousPageBtn.setVisibility(View.VISIBLE);
                    nextPage2Btn.setVisibility(View.VISIBLE);
                    nextPage1Btn.setVisibility(View.GONE);
                    nextPage2Btn.setText("下一页 (" + questionList.size() + "/" + (questionIndex + 1) + ")");
                } else if (questionIndex > 0 && questionIndex == questionList.size() - 1) {
                    previousPageBtn.setVisibility(View.VISIBLE);
                    nextPage2Btn.setVisibility(View.VISIBLE);
                    nextPage1Btn.setVisibility(View.GONE);
                    nextPage2Btn.setText("完成啦 (" + questionList.size() + "/" + (questionIndex + 1) + ")");

                    // Statistics are logged each time the last page is drawn, including after
                    // going back and forward again.
                    StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-领取赚钱秘籍",
                            "完成此任务");
                }
            }
        }
    };

    /**
     * Created lazily and reused. Because it cannot be cancelled, only the listener's close
     * callback dismisses it. It appears when a next button is pressed with no answer selected.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new SingleActionDialog(this);

            loadingDialog.setCancelable(false);
            loadingDialog.setListener(new SingleActionDialogListener() {
                @Override
                public void close() {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            });
        }
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    private void initData() {

        RecordRepository.getInstance().restartRequest(new Observer() {
            public void onQuestionsResult(ApiResponse result) {
                // The log line is wrapped so that an exception while building it does not stop the
                // result handling below.
                try {
                    Log.e("QuestionActivity", "getTaskQuestions onNext: " + result.getErrcode() + result.getData().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a result with errcode 10000 changes the list. Other codes and onError leave
                // the screen empty.
                if (result.getErrcode() == 10000 && questionList != null) {
                    List<Question> questions = JSONArray.parseArray(result.getData().toString(), Question.class);

                    // Appends rather than replaces the questions.
                    questionList.addAll(questions);
                    questionIndex = 0;
                    // Resumes at the persisted step, clamped to the last page. For example, step 7
                    // with 5 questions gives index 4.
                    questionIndex = Math.min(VariableManager.INSTANCE.getNewsQuestionStep(), questionList.size() - 1);
                    mHandler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object result) {
                onQuestionsResult((ApiResponse) result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });


    }

    /**
     * Called from the next buttons. The index parameter receives the question's id from getId(),
     * not its position. The count is captured when the request starts. Failures are only logged,
     * so questionIndex stays put and the user can press again.
     */
    private void submitAnswerAndAdvance(int index) {
        final int questionCount = questionList.size();
        RecordRepository.getInstance().deleteRecords(new Observer() {
            public void onAnswerResult(ApiResponse result) {
                Log.e("QuestionActivity", "answerQuestion onNext: " + index + " error:" + result.getErrcode() + " value:" + String.valueOf(result.getData()));

                if (result.getErrcode() == 10000) {
                    try {
                        SandInfo sandInfo = result.getData(SandInfo.class);

                        // The toast appears only when points were awarded. A missing SandInfo is
                        // caught, and the page still advances.
                        if (sandInfo.getSand() > 0)
                            TwoLineToast.makeText(QuestionActivity.this, "收藏秘籍",
                                    "+" + sandInfo.getSand()).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    questionIndex++;
                    // The persisted step only moves forward, so revisiting an earlier page never
                    // lowers it.
                    if (questionIndex > VariableManager.INSTANCE.getNewsQuestionStep())
                        VariableManager.INSTANCE.setNewsQuestionStep(questionIndex);

                    // With 3 questions, answering index 1 moves to index 2 and redraws. Answering
                    // index 2 makes it 3, which exceeds 2, so the event is sent and the activity
                    // finishes.
                    if (questionIndex <= questionCount - 1)
                        mHandler.sendEmptyMessage(10);
                    else {
                        new Event(1014).send();
                        finish();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object result) {
                onAnswerResult((ApiResponse) result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("QuestionActivity", "answerQuestion onError: " + e.getMessage());
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), index);
    }

    /**
     * Called from onBackPressed, which finishes the activity straight away. So this callback
     * neither redraws nor finishes; it only shows the reward, advances the step and sends the
     * event after the last page. Unlike submitAnswerAndAdvance, the toast shows even when the
     * amount is zero.
     */
    private void submitAnswerWithReward(int index) {
        final int questionCount = questionList.size();
        RecordRepository.getInstance().deleteRecords(new Observer() {
            public void onAnswerResult(ApiResponse result) {
                Log.e("QuestionActivity", "answerQuestion onNext: " + index + " error:" + result.getErrcode() + " value:" + String.valueOf(result.getData()));

                if (result.getErrcode() == 10000) {
                    try {
                        SandInfo sandInfo = result.getData(SandInfo.class);
                        TwoLineToast.makeText(QuestionActivity.this, "收藏秘籍",
                                "+" + sandInfo.getSand()).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    questionIndex++;
                    if (questionIndex > VariableManager.INSTANCE.getNewsQuestionStep())
                        VariableManager.INSTANCE.setNewsQuestionStep(questionIndex);

                    if (questionIndex > questionCount - 1)
                        new Event(1014).send();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object result) {
                onAnswerResult((ApiResponse) result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("QuestionActivity", "answerQuestion onError: " + e.getMessage());
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), index);
    }

    /**
     * Leaving always finishes through super. First, an answered page is submitted, and an
     * unanswered one saves the current position as the resume step.
     */
    @Override
    public void onBackPressed() {

        if (questionIndex < questionList.size() - 1) {
            if (!answerAdapter.isAnySelected()) {
                // On pages before the last, the step is saved only if that does not lower it. On
                // the last page it is set unconditionally.
                if (questionIndex >= VariableManager.INSTANCE.getNewsQuestionStep())
                    VariableManager.INSTANCE.setNewsQuestionStep(questionIndex);
            } else
                submitAnswerWithReward(questionList.get(questionIndex).getId());
        } else if (questionIndex == questionList.size() - 1) {
            if (!answerAdapter.isAnySelected())
                VariableManager.INSTANCE.setNewsQuestionStep(questionIndex);
            else
                submitAnswerWithReward(questionList.get(questionIndex).getId());
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.task_statusbar_color));

        answerAdapter = new SelectableTagAdapter(QuestionActivity.this);
        answerRecycler.setHasFixedSize(true);
        answerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        answerRecycler.setAdapter(answerAdapter);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the list and the queued messages keeps pending redraws and late network
        // callbacks from touching a destroyed screen.
        questionList = null;
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.close_btn, R.id.previous_page_button, R.id.next_page2_button, R.id.next_page1_button, R.id.tip_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                onBackPressed();
                break;
            case R.id.previous_page_button:
                // No lower bound is checked here, because this button is visible only when
                // questionIndex is above 0.
                questionIndex--;
                mHandler.sendEmptyMessage(10);
                break;
            case R.id.next_page2_button:
                // Both branches act the same: submit if any answer is selected, otherwise show the
                // dialog.
                if (questionIndex < questionList.size() - 1) {
                    if (answerAdapter.isAnySelected())
                        submitAnswerAndAdvance(questionList.get(questionIndex).getId());
                    else
                        showLoadingDialog();
                } else if (questionIndex == questionList.size() - 1) {
                    if (answerAdapter.isAnySelected())
                        submitAnswerAndAdvance(questionList.get(questionIndex).getId());
                    else
                        showLoadingDialog();
                }
                break;
            case R.id.next_page1_button:
                // nextPage1 is visible on page 0, where this check holds whenever the list is
                // non-empty.
                if (questionIndex < questionList.size()) {
                    if (answerAdapter.isAnySelected())
                        submitAnswerAndAdvance(questionList.get(questionIndex).getId());
                    else
                        showLoadingDialog();
                }
                break;
            case R.id.tip_image:
                // Saved so that the tip check in the redraw hides the tip on later visits too.
                VariableManager.INSTANCE.setQuestionGuideShown(true);
                tipImage.setVisibility(View.GONE);
                break;
        }
    }
}
