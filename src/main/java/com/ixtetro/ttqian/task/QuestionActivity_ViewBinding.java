/*
 * Connects QuestionActivity's fields to the views in its layout and sends clicks on five of them
 * to onViewClicked. The constructor looks up each required view in source, casting where the field
 * type needs it, and assigns it to target. It keeps the clickable views in its own fields so
 * unbind can later detach their listeners.
 */
package com.ixtetro.ttqian.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  protected T target;

  private View closeBtnView;
  private View previousPageView;
  private View nextPage2View;
  private View nextPage1View;
  private View tipView;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here, naming the field.
   * Each listener extends DebouncingOnClickListener, which drops a click that comes too soon after
   * another.
   */
  public QuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = view;
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.answerRecycler = Utils.findRequiredViewAsType(source, R.id.answer_recycler, "field 'answerRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.previous_page_button, "field 'previousPageBtn' and method 'onViewClicked'");
    target.previousPageBtn = Utils.castView(view, R.id.previous_page_button, "field 'previousPageBtn'", TextView.class);
    previousPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page2_button, "field 'nextPage2Btn' and method 'onViewClicked'");
    target.nextPage2Btn = Utils.castView(view, R.id.next_page2_button, "field 'nextPage2Btn'", TextView.class);
    nextPage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page1_button, "field 'nextPage1Btn' and method 'onViewClicked'");
    target.nextPage1Btn = Utils.castView(view, R.id.next_page1_button, "field 'nextPage1Btn'", TextView.class);
    nextPage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.questionImg = Utils.findRequiredViewAsType(source, R.id.question_img, "field 'questionImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tip_image, "field 'tipImage' and method 'onViewClicked'");
    target.tipImage = Utils.castView(view, R.id.tip_image, "field 'tipImage'", ImageView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the target's view fields and detaches all five click listeners, so the activity and its
   * views are no longer referenced from here. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeBtn = null;
    target.answerRecycler = null;
    target.previousPageBtn = null;
    target.nextPage2Btn = null;
    target.nextPage1Btn = null;
    target.questionImg = null;
    target.tipImage = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    previousPageView.setOnClickListener(null);
    previousPageView = null;
    nextPage2View.setOnClickListener(null);
    nextPage2View = null;
    nextPage1View.setOnClickListener(null);
    nextPage1View = null;
    tipView.setOnClickListener(null);
    tipView = null;

    this.target = null;
  }
}
