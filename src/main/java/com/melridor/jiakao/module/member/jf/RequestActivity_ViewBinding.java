/*
 * Wires a RequestActivity to its layout. The constructor looks up each required view by id, stores
 * it in the matching field, and hooks the submit button to OnClick. unbind undoes this by nulling
 * the fields and removing the click listener, so the views no longer reference the activity. The
 * base class binding is set up before these fields and undone before they are cleared.
 */
package com.melridor.jiakao.module.member.jf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class RequestActivity_ViewBinding<T extends RequestActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listener from the same button it was attached to.
   */
  private View view2131624159;

  public RequestActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The quoted text names the field in the exception raised when a required view is missing or
    // has the wrong type.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.editCount = finder.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", EditText.class);
    target.txtJf = finder.findRequiredViewAsType(source, R.id.txt_jf, "field 'txtJf'", TextView.class);
    target.txtRemark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.lnContext = finder.findRequiredViewAsType(source, R.id.ln_context, "field 'lnContext'", LinearLayout.class);
    target.lnPContext = finder.findRequiredViewAsType(source, R.id.ln_pcontext, "field 'lnPContext'", LinearLayout.class);
    target.spType = finder.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = finder.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    view2131624159 = finder.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double press submits once.
    view2131624159.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so its fields can still be cleared after the base
    // part is undone.
    T target = this.target;
    super.unbind();

    target.mToolBar = null;
    target.editCount = null;
    target.txtJf = null;
    target.txtRemark = null;
    target.lnContext = null;
    target.lnPContext = null;
    target.spType = null;
    target.editName = null;
    target.editCard = null;
    target.txtTitle = null;

    view2131624159.setOnClickListener(null);
    view2131624159 = null;
  }
}
