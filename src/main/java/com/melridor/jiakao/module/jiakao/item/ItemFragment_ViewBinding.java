/*
 * Wires ItemFragment's annotated fields and click handlers to views found in source, and undoes
 * that wiring in unbind. The constructor lets the base binding run first, then assigns five view
 * fields and attaches nine click listeners. Each listener forwards the clicked view, cast to
 * LinearLayout, to the matching fragment method, and four different views all route to question().
 * Each clickable view is also kept in a field so unbind can detach its listener. Fields are
 * written directly, so the target must declare them with at least package visibility.
 */
package com.melridor.jiakao.module.jiakao.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.daimajia.slider.library.SliderLayout;
import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseFragment_ViewBinding;
import com.melridor.jiakao.widget.NumImageView;

public class ItemFragment_ViewBinding<T extends ItemFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds the button_home1 view so unbind can remove its listener; the eight fields below play the
   * same role for the other listeners.
   */
  private View view2131624321;

  private View view2131624330;

  private View view2131624328;

  private View view2131624332;

  private View view2131624165;

  private View view2131624322;

  private View view2131624323;

  private View view2131624324;

  private View view2131624326;

  public ItemFragment_ViewBinding(final T target, final Finder finder, Object source) {
    super(target, finder, source);

    // The required lookups fail if the id is missing from the layout or the view is not of the
    // requested class, so layout changes must keep these ids and types.
    target.mAdSlider = finder.findRequiredViewAsType(source, R.id.slider_ads, "field 'mAdSlider'", SliderLayout.class);
    target.numImage = finder.findRequiredViewAsType(source, R.id.numImage, "field 'numImage'", NumImageView.class);
    target.numImageError = finder.findRequiredViewAsType(source, R.id.numImageError, "field 'numImageError'", NumImageView.class);
    target.mRvModelList = finder.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
    // tj needs no specific type, so it is fetched as a plain View.
    target.tj = finder.findRequiredView(source, R.id.ln_tj, "field 'tj'");
    // A scratch variable reused by every block, each of which looks up, records and wires one
    // clickable view.
    View view;
    view = finder.findRequiredView(source, R.id.button_home1, "method 'free'");
    view2131624321 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs; ItemFragment's
    // AntiShake check applies on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout and throws for any other type, so
        // button_home1 must be a LinearLayout in the layout.
        target.free(finder.<LinearLayout>castParam(p0, "doClick", 0, "free", 0));
      }
    });
    // button_home2, button_home4, button_home8 and txt_all all share question(); the fragment
    // tells them apart only by each view's tag.
    view = finder.findRequiredView(source, R.id.button_home2, "method 'question'");
    view2131624330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question(finder.<LinearLayout>castParam(p0, "doClick", 0, "question", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.button_home4, "method 'question'");
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question(finder.<LinearLayout>castParam(p0, "doClick", 0, "question", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.button_home8, "method 'question'");
    view2131624332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question(finder.<LinearLayout>castParam(p0, "doClick", 0, "question", 0));
      }
    });
    // txt_all must also be a LinearLayout, because of the cast into question().
    view = finder.findRequiredView(source, R.id.txt_all, "method 'question'");
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question(finder.<LinearLayout>castParam(p0, "doClick", 0, "question", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.button_home3, "method 'zj'");
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zj(finder.<LinearLayout>castParam(p0, "doClick", 0, "zj", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.button_home5, "method 'ks'");
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ks(finder.<LinearLayout>castParam(p0, "doClick", 0, "ks", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.button_home7, "method 'myFavorite'");
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFavorite(finder.<LinearLayout>castParam(p0, "doClick", 0, "myFavorite", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.button_home6, "method 'myError'");
    view2131624326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myError(finder.<LinearLayout>castParam(p0, "doClick", 0, "myError", 0));
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured locally before the base unbind runs, so the fields below can still be
    // cleared on it.
    T target = this.target;
    super.unbind();

    // After this, mAdSlider is null, the case the fragment's onResume and onStop guard against.
    target.mAdSlider = null;
    target.numImage = null;
    target.numImageError = null;
    target.mRvModelList = null;
    target.tj = null;

    // The listeners capture target and finder, so removing them stops the views from keeping the
    // fragment reachable. The fields are then nulled, so a second unbind call would throw a
    // NullPointerException here.
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624330.setOnClickListener(null);
    view2131624330 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624332.setOnClickListener(null);
    view2131624332 = null;
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;
  }
}
