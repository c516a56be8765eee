/*
 * Looks up each view of the question screen in the source and stores it in the activity's fields.
 * It also attaches click handlers that forward to activity methods, and unbind undoes all of it.
 * The constructor runs after the base binding's, so the base fields are set first. The five
 * clickable views are also kept here because unbind must remove their listeners after it has
 * cleared the activity's fields.
 */
package com.melridor.jiakao.module.jiakao.question;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> extends
        BaseActivity_ViewBinding<T> {
  /**
   * Holds the main bar so unbind can remove its listener. The next four fields do the same for
   * submit, the two remove controls and the favorite checkbox.
   */
  private View view2131624206;

  private View view2131624207;

  private View view2131624208;

  private View view2131624209;

  private View view2131624210;

  public QuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup fails at bind time if the layout lacks the id or the view has another
    // type, so the layout and these fields must change together.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", TabLayout.class);
    View view;
    // A view with a handler is found once as a plain View and then cast for the field. The same
    // reference gets the listener and is kept for unbind.
    view = finder.findRequiredView(source, R.id.main_bar, "field 'mainBar' and method 'mainOnclick'");
    target.mainBar = finder.castView(view, R.id.main_bar, "field 'mainBar'", RelativeLayout.class);
    view2131624206 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap does not run mainOnclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainOnclick(p0);
      }
    });
    target.timerLayout = finder.findRequiredViewAsType(source, R.id.question_timer, "field 'timerLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.question_submit, "field 'submit' and method 'submitOnclick'");
    target.submit = finder.castView(view, R.id.question_submit, "field 'submit'", TextView.class);
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_remove_question, "field 'txtRemoveQuestion' and method 'removeQuestionSetting'");
    target.txtRemoveQuestion = finder.castView(view, R.id.txt_remove_question, "field 'txtRemoveQuestion'", TextView.class);
    view2131624208 = view;
    // Tapping the text calls removeQuestionSetting, while the image below calls removeQuestion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeQuestionSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.img_remove_question, "field 'imgRemoveQuestion' and method 'removeQuestion'");
    target.imgRemoveQuestion = finder.castView(view, R.id.img_remove_question, "field 'imgRemoveQuestion'", ImageView.class);
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeQuestion();
      }
    });
    target.timer = finder.findRequiredViewAsType(source, R.id.question_countdown, "field 'timer'", TextView.class);
    target.totalTxt = finder.findRequiredViewAsType(source, R.id.main_total_tx, "field 'totalTxt'", TextView.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The checkbox uses a click listener, not a checked-change listener. onCbClick therefore runs
    // only on taps, after the box has already toggled.
    view = finder.findRequiredView(source, R.id.cb_favorite, "field 'cbFavorite' and method 'onCbClick'");
    target.cbFavorite = finder.castView(view, R.id.cb_favorite, "field 'cbFavorite'", CheckBox.class);
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the fields below are cleared on this
    // instance whatever the base does with its own reference.
    T target = this.target;

    super.unbind();
    target.mToolbar = null;
    target.mTab = null;
    target.mainBar = null;
    target.timerLayout = null;
    target.submit = null;
    target.txtRemoveQuestion = null;
    target.imgRemoveQuestion = null;
    target.timer = null;
    target.totalTxt = null;
    target.txtTitle = null;
    target.view = null;
    target.cbFavorite = null;

    // Removing each listener ends the anonymous handlers' hold on the activity through these
    // views.
    view2131624206.setOnClickListener(null);
    view2131624206 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;
  }
}
