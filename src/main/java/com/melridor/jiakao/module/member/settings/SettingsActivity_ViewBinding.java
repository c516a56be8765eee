/*
 * Binds the view fields of SettingsActivity by id through a Finder, after the base binding has
 * run, and attaches debounced click listeners that forward to onCX, OnClick and onLnPass. Each
 * view that gets a listener is also kept in a private field, so that unbind can detach it. unbind
 * runs the base unbind first, then nulls every activity field and removes each listener.
 */
package com.melridor.jiakao.module.member.settings;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These references outlive the activity's own fields during unbind, so the listeners can still
     * be removed after those fields are nulled.
     */
    private View lnC1View;
    private View lnC2View;
    private View lnC3View;
    private View lnC4View;
    private View btnSubmitView;
    private View lnPassView;

    public SettingsActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // A missing view or one of the wrong type throws, and the quoted description is used in
        // that error.
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
        target.editPass2 = finder.findRequiredViewAsType(source, R.id.edit_pass2, "field 'editPass2'", EditText.class);
        target.rbSex = finder.findRequiredViewAsType(source, R.id.rd_sex, "field 'rbSex'", AppCompatRadioButton.class);
        target.rbSex2 = finder.findRequiredViewAsType(source, R.id.rd_sex2, "field 'rbSex2'", AppCompatRadioButton.class);
        target.types = finder.findRequiredViewAsType(source, R.id.rg_types, "field 'types'", RadioGroup.class);
        target.lnContext = finder.findRequiredViewAsType(source, R.id.ln_context, "field 'lnContext'", LinearLayout.class);
        target.lnPContext = finder.findRequiredViewAsType(source, R.id.ln_pcontext, "field 'lnPContext'", LinearLayout.class);
        target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        // The view is looked up once and reused, so the field and the listener refer to the same
        // View.
        view = finder.findRequiredView(source, R.id.ln_c1, "field 'ln_c1' and method 'onCX'");
        target.ln_c1 = finder.castView(view, R.id.ln_c1, "field 'ln_c1'", LinearLayout.class);
        lnC1View = view;
        // Debounced, so a fast second click on any bound view is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked row on, so onCX can read that row's tag.
                target.onCX(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ln_c2, "field 'ln_c2' and method 'onCX'");
        target.ln_c2 = finder.castView(view, R.id.ln_c2, "field 'ln_c2'", LinearLayout.class);
        lnC2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCX(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ln_c3, "field 'ln_c3' and method 'onCX'");
        target.ln_c3 = finder.castView(view, R.id.ln_c3, "field 'ln_c3'", LinearLayout.class);
        lnC3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCX(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ln_c4, "field 'ln_c4' and method 'onCX'");
        target.ln_c4 = finder.castView(view, R.id.ln_c4, "field 'ln_c4'", LinearLayout.class);
        lnC4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCX(clickedView);
            }
        });
        target.ln_ps1 = finder.findRequiredViewAsType(source, R.id.ln_ps1, "field 'ln_ps1'", LinearLayout.class);
        target.ln_ps2 = finder.findRequiredViewAsType(source, R.id.ln_ps2, "field 'ln_ps2'", LinearLayout.class);
        // Submit and the password row have no field in the activity; they are bound only for their
        // click listeners.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ln_pass, "method 'onLnPass'");
        lnPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLnPass();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind, so the clearing below does not depend
        // on the inherited field.
        T target = this.target;

        super.unbind();

        target.mToolBar = null;
        target.editName = null;
        target.editPass = null;
        target.editPass2 = null;
        target.rbSex = null;
        target.rbSex2 = null;
        target.types = null;
        target.lnContext = null;
        target.lnPContext = null;
        target.txtTitle = null;
        target.ln_c1 = null;
        target.ln_c2 = null;
        target.ln_c3 = null;
        target.ln_c4 = null;
        target.ln_ps1 = null;
        target.ln_ps2 = null;

        // Removing each listener drops the anonymous listener's hold on the activity.
        lnC1View.setOnClickListener(null);
        lnC1View = null;
        lnC2View.setOnClickListener(null);
        lnC2View = null;
        lnC3View.setOnClickListener(null);
        lnC3View = null;
        lnC4View.setOnClickListener(null);
        lnC4View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        lnPassView.setOnClickListener(null);
        lnPassView = null;
    }
}
