/*
 * Login screen with two modes, password or code, switched by one label whose text names the other
 * mode. Submit checks for an 11-character phone and the active field, shows a progress dialog and
 * calls LoginPresenter.login; the code label calls getCode and, on success, runs
 * RxHelper.countdown(60) with the label disabled. Responses are dropped once the user cancels the
 * dialog. A successful login without data opens registration for the typed phone; with data it
 * passes the user to the presenter and Utils.login and closes, as does any LoginEvent of type
 * LOGIN_EVENT on the bus.
 */
package com.melridor.jiakao.module.member.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerLoginComponent;
import com.melridor.jiakao.injector.modules.LoginModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.register.RegisterActivity;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.RxHelper;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.text.MessageFormat;

import rx.Subscriber;
import rx.functions.Action1;

public class LoginActivity extends BaseActivity<IRxBusPresenter> implements ILoginView {

    @BindView(R.id.edit_phone)
    EditText edPhone;
    @BindView(R.id.edit_pass)
    EditText edPass;
    @BindView(R.id.edit_code)
    EditText edCode;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.text_model)
    TextView txtModel;
    @BindView(R.id.ln_code)
    LinearLayout lnCode;
    @BindView(R.id.ln_pass)
    LinearLayout lnPass;
    @BindView(R.id.ln_top)
    LinearLayout lnTop;

    /**
     * Shared by the code and login requests; cancelling it sets isCancel so that late code, data
     * and error callbacks are ignored.
     */
    ProgressDialog pd;
    /**
     * Reset to false only in showLoading.
     */
    boolean isCancel = false;

    LoginPresenter loginPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The cast gives access to getCode and both login overloads, and it fails if the module
        // supplies another presenter type.
        loginPresenter = (LoginPresenter) mPresenter;
        // A LoginEvent with LOGIN_EVENT closes this screen. The subscription is released in
        // onDestroy.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                if(loginEvent.eventType==LoginEvent.LOGIN_EVENT){
                    LoginActivity.this.finish();
                }
            }
        });
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.user_loadding));
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });
        // Sizes the banner after the first layout pass, when its width is known.
        lnTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, because the height change below causes another layout pass that
                // would otherwise run this again.
                lnTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int w = lnTop.getMeasuredWidth();
                Drawable drawable = getResources().getDrawable(R.drawable.top);
                // The banner height follows the drawable's aspect ratio. A 750x300 image gives ratio
                // 2.5, so a row 1080 px wide gets a height of 432 px.
                float ratio = (float)drawable.getIntrinsicWidth()/drawable.getIntrinsicHeight();
                // The cast requires lnTop's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lnTop.getLayoutParams();
                layoutParams.height = (int)(w/ratio);
                lnTop.setLayoutParams(layoutParams);
            }
        });
    }

    @OnClick(R.id.img_close)
    void  OnClose(){
        finish();
    }
    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void showLoading() {
       // Clears an earlier cancel so that this request's results are shown.
       isCancel = false;
        if(!pd.isShowing()){
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        if(pd.isShowing()){
            pd.dismiss();
        }
    }
    /**
     * Opens this screen through Utils.startActivity with the flag true and plays the slide-in that
     * finish reverses.
     */
    public static void launch(Activity activity) {
        Utils.startActivity(activity,LoginActivity.class,true);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }
    @OnClick(R.id.txt_redmine)
    void  OnRedmine(){
        // A minimal entry with only a title and an address is enough for WebActivity to show a
        // fixed page under the app name.
        NewsInfo.AdData info = new NewsInfo.AdData();
        info.setTitle(getString(R.string.app_name));
        info.setUrl("https://wap.app-maker.example/protocol.html");
        WebActivity.launch(this,info);
    }
    @OnClick(R.id.txt_code)
    void OnCodeClick(){
       String phone = edPhone.getText().toString();
       // Only the length is checked: any 11 characters pass, and anything else shows
       // user_name_error.
       if(phone.length() != 11){
           ToastUtils.showToast(R.string.user_name_error);
       }else{
           pd.show();
           loginPresenter.getCode(phone);
       }
    }
    @Override
    public void code(BaseResponse baseResponse) {
        // A response that arrives after a cancel starts no countdown and shows no message.
        if(!isCancel){
            if(baseResponse.isSuccess()){
                RxHelper.countdown(60)
                        .compose(bindToLife())
                        .subscribe(new Subscriber<Integer>(){

                            // onStart runs when the subscription begins, before the first value,
                            // so the label is disabled at once and cannot request another code.
                            @Override
                            public void onStart() {
                                super.onStart();
                                txtCode.setEnabled(false);
                            }

                            // Completion and error both restore the label text and re-enable it,
                            // so a failed countdown does not leave the label disabled.
                            @Override
                            public void onCompleted() {
                                txtCode.setText(R.string.user_code_get);
                                txtCode.setEnabled(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                txtCode.setText(R.string.user_code_get);
                                txtCode.setEnabled(true);
                            }

                            @Override
                            public void onNext(Integer integer) {
                                // Each emitted number is placed into user_code_wait as format
                                // argument 0.
                                txtCode.setText(MessageFormat.format(getString(R.string.user_code_wait),integer));
                            }
                        });
            }else{
                ToastUtils.showToast(baseResponse.getMsg());
            }
        }
    }

    @OnClick(R.id.text_model)
    void OnModelClick(){
        // The label names the mode you switch to: if it reads user_model_code, tapping shows the
        // code row, hides the password row and sets the label to user_model_pass; the else branch
        // does the reverse.
        if(txtModel.getText().equals(getString(R.string.user_model_code))){
            txtModel.setText(R.string.user_model_pass);
            lnCode.setVisibility(View.VISIBLE);
            lnPass.setVisibility(View.GONE);
        }else{
            txtModel.setText(R.string.user_model_code);
            lnCode.setVisibility(View.GONE);
            lnPass.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.btn_submit)
    void OnClick(){
        // Code mode by default; a label that reads user_model_code means the password row is
        // showing, so the mode becomes pass.
        String model = "code";
        if(txtModel.getText().equals(getString(R.string.user_model_code))){
            model = "pass";
        }
       String phone = edPhone.getText().toString();
       String pass = edPass.getText().toString();
       String code = edCode.getText().toString();
       // For example, an 11-character phone in pass mode with an empty password shows
       // user_pass_hint and returns without showing the dialog.
       if(phone.length() != 11){
           ToastUtils.showToast(R.string.user_name_error);
       }else{
           if(model.equals("pass")){
               if(pass.length()<1){
                   ToastUtils.showToast(R.string.user_pass_hint);
                   return;
               }
           }else{
               if(code.length()<1){
                   ToastUtils.showToast(R.string.user_code_hint);
                   return;
               }
           }
           pd.show();
           // The second argument repeats the label test, so it is the password in pass mode and
           // the code otherwise, matching model.
           loginPresenter.login(phone, txtModel.getText().equals(getString(R.string.user_model_code))?pass:code, Utils.getIMEI(this), model);
       }
    }
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit animation replaces the default transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription made in initViews after the base cleanup has run.
        mPresenter.unregisterRxBus();
    }

    @Override
    public void loadData(BaseResponse<UserInfo> userInfoBaseResponse) {
        // The whole response is ignored after a cancel.
        if(!isCancel){
            if(userInfoBaseResponse.isSuccess()){
                // A successful response without data opens RegisterActivity with the typed phone,
                // and this screen stays open.
                if(userInfoBaseResponse.getData()==null){
                    RegisterActivity.launch(this,edPhone.getText().toString());
                }else{
                    // Same order as the activation screen: presenter first, then Utils.login, then
                    // the screen closes.
                    loginPresenter.login(userInfoBaseResponse.getData());
                    Utils.login(this,userInfoBaseResponse.getData());
                    this.finish();
                }
            }else{
                ToastUtils.showToast(userInfoBaseResponse.getMsg());
            }
        }
    }
    @Override
    public void showError(Throwable e) {
        // An error that arrives after a cancel is dropped without a message.
        if(!isCancel){
            ToastUtils.showToast(e);
        }
    }
    @Override
    public void loadMoreData(BaseResponse<UserInfo> userInfoBaseResponse) {

    }

    @Override
    public void loadNoData() {

    }
}
