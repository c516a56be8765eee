/*
 * Builds on the activity base binding: the constructor sets seven view fields and one click
 * listener, and unbind() undoes both after the base class's own unbind. The exchange view is held
 * only in a private field of this binding, so its listener can still be removed later.
 */
package com.melridor.jiakao.module.member.jf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

/**
 * Finds the header, list and toolbar views of JfActivity and wires the exchange button to OnClick.
 */
public class JfActivity_ViewBinding<T extends JfActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the exchange view, which has no field on JfActivity; unbind() needs it to detach the
   * listener.
   */
  private View view2131624180;

  public JfActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.txt_all = finder.findRequiredViewAsType(source, R.id.txt_all, "field 'txt_all'", TextView.class);
    target.txt_today = finder.findRequiredViewAsType(source, R.id.txt_today, "field 'txt_today'", TextView.class);
    target.txt_done = finder.findRequiredViewAsType(source, R.id.txt_done, "field 'txt_done'", TextView.class);
    target.lnTop = finder.findRequiredViewAsType(source, R.id.ln_top, "field 'lnTop'", LinearLayout.class);
    target.mrvTgList = finder.findRequiredViewAsType(source, R.id.rv_tg_list, "field 'mrvTgList'", RecyclerView.class);
    // Looked up with findRequiredView because only a click is bound here, not a field; the lookup
    // fails if btn_exchange is missing.
    view2131624180 = finder.findRequiredView(source, R.id.btn_exchange, "method 'OnClick'");
    // The debouncing listener ignores further taps until it re-enables itself on the main thread.
    view2131624180.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The clearing below goes through the local target read just above, not through this.target.
    super.unbind();

    target.mToolBar = null;
    target.txtTitle = null;
    target.txt_all = null;
    target.txt_today = null;
    target.txt_done = null;
    target.lnTop = null;
    target.mrvTgList = null;

    view2131624180.setOnClickListener(null);
    view2131624180 = null;
  }
}
