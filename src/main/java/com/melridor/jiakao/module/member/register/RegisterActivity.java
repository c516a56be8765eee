/*
 * Collects a name, a password entered twice, an unchecked tg text, a sex flag and a type picked
 * from a radio group. It validates them and passes a UserInfo, carrying the phone number from the
 * launching Intent, to RegisterPresenter.register. loadData then either logs the returned user in
 * and closes the screen, or toasts the response's message. The progress dialog and the isCancel
 * flag are shared state: cancelling the dialog makes loadData and showError ignore results until
 * showLoading clears the flag. The four ln_c rows and the radio group are kept in step by matching
 * tag strings through switchTypes and switchCx.
 */
package com.melridor.jiakao.module.member.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerRegisterComponent;
import com.melridor.jiakao.injector.modules.RegisterModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.util.ArrayList;

import rx.functions.Action1;

public class RegisterActivity extends BaseActivity<IRxBusPresenter> implements IRegisterView {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.edit_pass2)
    EditText editPass2;
    @BindView(R.id.edit_tg)
    EditText editTg;
    /**
     * Same object as mPresenter, cast once in initViews so register and login can be called; the
     * injected presenter must therefore be a RegisterPresenter or the cast throws.
     */
    RegisterPresenter registerPresenter;
    ProgressDialog pd;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.rd_sex)
    AppCompatRadioButton rbSex;
    @BindView(R.id.rg_types)
    RadioGroup types;
    @BindView(R.id.ln_c1)
    LinearLayout ln_c1;
    @BindView(R.id.ln_c2)
    LinearLayout ln_c2;
    @BindView(R.id.ln_c3)
    LinearLayout ln_c3;
    @BindView(R.id.ln_c4)
    LinearLayout ln_c4;
    /**
     * Set when the user cancels the progress dialog; while true, loadData and showError drop
     * whatever arrives, and only showLoading sets it back to false.
     */
    boolean isCancel = false;
    private String phone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    /**
     * Intent extra key shared by launch, which writes the phone number, and initViews, which reads
     * it back.
     */
    private static String PHONE_KEY = "phone";

    @Override
    protected void initInjector() {
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");

        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("完善个人信息");


        // Null if the activity was started without this extra; the value is copied unchanged into
        // the submitted UserInfo.
        phone = getIntent().getStringExtra(PHONE_KEY);

        registerPresenter = (RegisterPresenter) mPresenter;

        // A login event (LOGIN_EVENT) raised anywhere also closes this screen.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {

                // LOGIN_EVENT: logged in
                if (loginEvent.eventType == LoginEvent.LOGIN_EVENT) {
                    finish();
                }
            }
        });
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.user_loadding));
        // Cancelling hides the dialog but does not touch the request itself; it only flags the
        // eventual result to be ignored.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });
        types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked button's tag is the type string, so selecting a radio recolors the
                // row that carries the same tag.
                switchCx(types.findViewById(checkedId).getTag().toString());
            }
        });
        // Preselects rd_sex, so the submitted sex value is 1 unless rd_sex ends up unchecked.
        rbSex.setChecked(true);

    }

    /**
     * Tapping a row checks the radio with the row's tag, which recolors through the checked-change
     * listener; the direct switchCx call recolors even when no listener fires, as when that radio
     * was already checked or no radio matches.
     */
    @OnClick({R.id.ln_c1, R.id.ln_c2, R.id.ln_c3, R.id.ln_c4})
    void onCX(View v) {
        String type = v.getTag().toString();
        switchTypes(v.getTag().toString());
        switchCx(type);
    }

    @Override
    public void showLoading() {
        // Clears isCancel so a fresh request's response is shown, and avoids showing the dialog a
        // second time.
        isCancel = false;
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @OnClick(R.id.btn_submit)
    void OnClick() {


        // The checked radio's tag must parse as an integer; that number is sent as the user type,
        // for example a tag of "2" gives type 2.
        RadioButton rb = (RadioButton) findViewById(types.getCheckedRadioButtonId());
        int type = Integer.valueOf(rb.getTag().toString());

        String name = editName.getText().toString();
        String pass = editPass.getText().toString();
        String pass2 = editPass2.getText().toString();
        String tg = editTg.getText().toString();
        // Checks run in this order and only the first failure is toasted: with pass "abc" and
        // pass2 "abd" the mismatch message appears and an empty name is not reported yet. The tg
        // text is never checked, so it may be sent empty.
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showToast(R.string.register_pass_hint);
        } else if (TextUtils.isEmpty(pass2)) {
            ToastUtils.showToast(R.string.register_pass2_hint);
        } else if (!pass.equals(pass2)) {
            ToastUtils.showToast(R.string.register_pass_eroor);
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.register_name_hint);
        } else {
            pd.show();
            UserInfo userInfo = new UserInfo();
            userInfo.setPhone(phone);
            userInfo.setName(name);
            // Sex is 1 when rd_sex is checked and 0 otherwise.
            userInfo.setSex(rbSex.isChecked() ? 1 : 0);
            userInfo.setType(type);
            userInfo.setPass(pass);
            userInfo.setRegtg(tg);

            // The device IMEI from Utils is sent alongside the record.
            registerPresenter.register(userInfo, Utils.getIMEI(this));
        }

    }

    @Override
    public void loadData(BaseResponse<UserInfo> data) {

        // Results arriving after the dialog was cancelled are dropped without any message.
        if (!isCancel) {
            if (data.isSuccess()) {
                // On success the returned user goes to both the presenter's login and Utils.login
                // before the screen closes with the slide-out from finish.
                registerPresenter.login(data.getData());
                Utils.login(this, data.getData());
                finish();
            } else {
                ToastUtils.showToast(data.getMsg());
            }
        }
    }

    @Override
    public void loadMoreData(BaseResponse<UserInfo> data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void showError(Throwable er) {
        if (!isCancel) {
            ToastUtils.showToast(er);
        }
    }

    /**
     * Starts this screen with the phone stored under PHONE_KEY and plays a slide-in from the right
     * that finish later mirrors with a slide-out.
     */
    public static void launch(Activity activity, String phone) {

        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        Utils.startActivity(activity, intent, true);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Highlights the row whose tag equals type with jiakao_setting_font and paints the other three
     * with member_cx; for example type "3" colours only the row tagged "3". Each row's children
     * must all be TextViews, and tags are compared with equals, so a tag stored as a non-String
     * never matches.
     */
    void switchCx(String type) {
        // 切换车型
        ArrayList<LinearLayout> list = new ArrayList<>();
        list.add(ln_c1);
        list.add(ln_c2);
        list.add(ln_c3);
        list.add(ln_c4);
        for (int i = 0; i < list.size(); i++) {
            int cColor = 0;
            LinearLayout linearLayout = list.get(i);
            if (linearLayout.getTag().equals(type)) {
                cColor = getResources().getColor(R.color.jiakao_setting_font);
            } else {
                cColor = getResources().getColor(R.color.member_cx);
            }
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                TextView tx = (TextView) linearLayout.getChildAt(j);
                tx.setTextColor(cColor);
            }
        }


    }

    /**
     * Checks the first radio whose tag text equals type and stops; if none matches, the current
     * selection is left as it is. Every child of the group is cast to RadioButton.
     */
    void switchTypes(String type) {
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) types.getChildAt(i);
            if (radioButton.getTag().toString().equals(type)) {
                radioButton.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing transition uses hold and the rightward slide-out,
        // matching launch.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the LoginEvent subscription registered in initViews.
        mPresenter.unregisterRxBus();
    }
}
