/*
 * Lets a logged-in user view and edit a profile: name, sex, a type picked from a radio group, and
 * an optional new password. updateViews asks the presenter for the profile using the device IMEI
 * and the stored token, and loadData fills the form from the answer. Submit checks the fields
 * locally, shows the dialog and sends a UserInfo. The presenter answers through loadPd or
 * showPd(Throwable); on success the login is stored and the screen closes. The isCancel flag is
 * shared between the dialog's cancel listener and those callbacks, so a result that arrives after
 * the user cancelled is ignored. The four ln_c rows and the radio buttons are kept in step by
 * matching tag strings.
 */
package com.melridor.jiakao.module.member.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerSettingsComponent;
import com.melridor.jiakao.injector.modules.SettingsModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity<IRxBusPresenter> implements ISettingsView {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.edit_pass2)
    EditText editPass2;
    @BindView(R.id.rd_sex)
    AppCompatRadioButton rbSex;
    @BindView(R.id.rd_sex2)
    AppCompatRadioButton rbSex2;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.rg_types)
    RadioGroup types;
    @BindView(R.id.ln_context)
    LinearLayout lnContext;
    @BindView(R.id.ln_pcontext)
    LinearLayout lnPContext;
    @BindView(R.id.ln_c1) LinearLayout ln_c1;
    @BindView(R.id.ln_c2) LinearLayout ln_c2;
    @BindView(R.id.ln_c3) LinearLayout ln_c3;
    @BindView(R.id.ln_c4) LinearLayout ln_c4;
    @BindView(R.id.ln_ps1) LinearLayout ln_ps1;
    @BindView(R.id.ln_ps2) LinearLayout ln_ps2;

    /**
     * Created in initViews, so showPd and hidePd must not run before that.
     */
    ProgressDialog pd;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initInjector() {
        DaggerSettingsComponent.builder().applicationComponent(getAppComponent())
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Set in initViews by casting mPresenter, so it stays null until then.
     */
    SettingsPresenter settingsPresenter;

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("我的个人信息");

        settingsPresenter = (SettingsPresenter) mPresenter;

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.user_loadding));
        // Cancelling only raises the flag; the request keeps running and its result is simply
        // ignored.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });

        types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Passes the checked radio's tag to switchCx, so the row colours follow every
                // radio change, including those made by switchTypes.
                switchCx(types.findViewById(checkedId).getTag().toString());
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        settingsPresenter.info(Utils.getIMEI(this), Utils.getUser(this).getToken());
    }

    @Override
    public void showLoading() {
        // While loading, the outer container is centred vertically and the form is hidden;
        // hideLoading sets the top gravity back and shows the form.
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity= Gravity.CENTER_VERTICAL;
        lnPContext.setLayoutParams(lp);
        lnContext.setVisibility(View.GONE);
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity= Gravity.TOP;
        lnPContext.setLayoutParams(lp);
        lnContext.setVisibility(View.VISIBLE);
        super.hideLoading();
    }

    @OnClick(R.id.btn_submit)
    void OnClick() {
        RadioButton rb = (RadioButton) findViewById(types.getCheckedRadioButtonId());
        // The radio tag must be an integer string; for example, tag "2" gives type 2, and a
        // non-numeric tag throws NumberFormatException.
        int type = Integer.valueOf(rb.getTag().toString());

        String name = editName.getText().toString();
        String pass = editPass.getText().toString();
        String pass2 = editPass2.getText().toString();
        // The checks run in order: pass "" with pass2 "abc" hits the first; "abc" with "" hits the
        // second; "abc" with "abd" hits the mismatch. Two empty fields pass all three, so changing
        // the password is optional and "" is sent.
        if (TextUtils.isEmpty(pass) && !TextUtils.isEmpty(pass2)) {
            ToastUtils.showToast(R.string.register_pass_hint);
        } else if (TextUtils.isEmpty(pass2) && !TextUtils.isEmpty(pass)) {
            ToastUtils.showToast(R.string.register_pass2_hint);
        } else if (!pass.equals(pass2)) {
            ToastUtils.showToast(R.string.register_pass_eroor);
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.register_name_hint);
        } else {
            // Through showPd, so a dialog cancelled during an earlier submit no longer drops this
            // one's result.
            showPd();

            UserInfo info = new UserInfo();
            info.setName(name);
            // Stored as 1 when the first sex button is checked and 0 otherwise; loadData treats
            // any value other than 1 as the second button.
            info.setSex(rbSex.isChecked() ? 1 : 0);
            info.setType(type);
            info.setPass(pass);

            // The answer comes back through loadPd, or through showPd(Throwable) on error.
            settingsPresenter.settings(info, Utils.getIMEI(this), Utils.getUser(this).getToken());
        }

    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        Utils.startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(BaseResponse<UserInfo> data) {
        // Assumes the response carries a non-null UserInfo.
        UserInfo info = data.getData();
        editName.setText(info.getName());
        if (info.getSex() == 1) {
            rbSex.setChecked(true);
        } else {
            rbSex2.setChecked(true);
        }
        // Turns the int type into a string so it can match the radio tags; for example, 3 becomes
        // "3". Checking that radio fires the group listener, which then recolours the rows.
        switchTypes("" + info.getType());
    }

    @Override
    public void loadMoreData(BaseResponse<UserInfo> data) {

    }

    @Override
    public void loadNoData() {

    }

    @OnClick({R.id.ln_c1, R.id.ln_c2, R.id.ln_c3, R.id.ln_c4})
    void onCX(View view) {
        // switchTypes only fires the group listener when the checked radio actually changes, so
        // switchCx is also called directly to recolour rows when the radio was already checked.
        switchTypes(view.getTag().toString());
        switchCx(view.getTag().toString());

    }

    @OnClick(R.id.ln_pass)
    void onLnPass(){
        // Shows both password rows; nothing on this screen hides them again.
        ln_ps1.setVisibility(View.VISIBLE);
        ln_ps2.setVisibility(View.VISIBLE);
    }

    /**
     * The row whose tag equals type gets the jiakao_setting_font colour and every other row gets
     * member_cx. Each child of a row is cast to TextView, so the rows must contain only TextViews.
     */
    void switchCx(String type) {
        ArrayList<LinearLayout> list = new ArrayList<>();
        list.add(ln_c1);
        list.add(ln_c2);
        list.add(ln_c3);
        list.add(ln_c4);
        for (int i = 0; i < list.size(); i++) {
            LinearLayout ln = list.get(i);
            int color;
            if (ln.getTag().equals(type)) {
                color = getResources().getColor(R.color.jiakao_setting_font);
            } else {
                color = getResources().getColor(R.color.member_cx);
            }
            for (int j = 0; j < ln.getChildCount(); j++) {
                TextView tx = (TextView) ln.getChildAt(j);
                tx.setTextColor(color);
            }
        }
    }

    /**
     * Checks the first radio whose tag matches; if none matches, the current selection stays as it
     * is.
     */
    void switchTypes(String type) {
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton rb = (RadioButton) types.getChildAt(i);
            if (rb.getTag().toString().equals(type)) {
                rb.setChecked(true);
                break;
            }
        }
    }

    /**
     * Set to true when the dialog is cancelled and reset to false by showPd; while true, both
     * result callbacks do nothing.
     */
    boolean isCancel = false;

    @Override
    public void showPd() {
        isCancel = false;
        // Resets the flag before showing, so a cancel from an earlier submit does not suppress
        // this one.
        if (!pd.isShowing())
            pd.show();
    }

    @Override
    public void hidePd() {
        if (pd.isShowing())
            pd.dismiss();
    }

    @Override
    public void showPd(Throwable throwable) {
        // A failure reported after a cancel is dropped without a toast.
        if (!isCancel)
            ToastUtils.showToast(throwable);
    }

    @Override
    public void loadPd(BaseResponse<UserInfo> data) {
        // A cancelled submit is ignored even when it succeeded, so the login is not rewritten and
        // the screen stays open.
        if (!isCancel) {
            if (data.isSuccess()) {
                // On success the presenter is told first, then the new user data is saved locally
                // and the screen closes; on failure the server message is shown and the form stays
                // open.
                settingsPresenter.login(data.getData());
                //写入登录
                Utils.login(this, data.getData());

                finish();
            } else {
                ToastUtils.showToast(data.getMsg());
            }

        }
    }
}
