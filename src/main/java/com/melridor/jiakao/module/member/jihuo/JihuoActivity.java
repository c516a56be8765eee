/*
 * Screen that submits a typed code: the submit handler rejects an empty field, shows a progress
 * dialog and asks JihuoPresenter to send the code with Utils.getIMEI and the phone of
 * Utils.getUser. Results come back through loadPd or showPd(Throwable), and both do nothing once
 * the user has cancelled the dialog, as tracked by isCancel. On success the returned UserInfo goes
 * to the presenter and to Utils.login, and the screen closes with a slide-out that mirrors the
 * slide-in played by launch.
 */
package com.melridor.jiakao.module.member.jihuo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerJihuoComponent;
import com.melridor.jiakao.injector.modules.JihuoModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

public class JihuoActivity extends BaseActivity<IRxBusPresenter> implements IJihuoView {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.edit_code)
    EditText editCode;
    /**
     * Progress dialog for the pending request; cancelling it sets isCancel so that late results
     * are dropped.
     */
    ProgressDialog pd;
    /**
     * True after the dialog was cancelled, which makes loadPd and showPd(Throwable) do nothing; it
     * is reset to false only in showPd().
     */
    boolean isCancel = false;

    JihuoPresenter jihuoPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jihuo;
    }

    @Override
    protected void initInjector() {
        DaggerJihuoComponent.builder()
                .applicationComponent(getAppComponent())
                .jihuoModule(new JihuoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("激活码开通VIP");
        // The cast gives access to jihuo and login, and it fails if the module supplies another
        // presenter type.
        jihuoPresenter = (JihuoPresenter) mPresenter;
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.user_loadding));
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });
    }
    @OnClick(R.id.btn_submit)
    void OnClick(){
        String code = editCode.getText().toString();
        // An empty code stops here with a prompt, and no request is sent.
        if(TextUtils.isEmpty(code)){
            ToastUtils.showToast("请输入激活码");
        }else{
            pd.show();
            // Utils.getUser must return a user here, because its phone is read directly.
            jihuoPresenter.jihuo(Utils.getIMEI(this),Utils.getUser(this).getPhone(),code);
        }
    }
    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Opens this screen from the caller and plays the slide-in; finish plays the matching exit.
     */
    public static void launch(Activity activity){
        Intent intent = new Intent(activity, JihuoActivity.class);
        Utils.startActivity(activity,intent);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit animation replaces the default transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(BaseResponse<UserInfo> userInfoBaseResponse) {

    }

    @Override
    public void loadMoreData(BaseResponse<UserInfo> userInfoBaseResponse) {

    }

    @Override
    public void loadNoData() {

    }


    @Override
    public void showPd() {
        // Clears an earlier cancel so that the new request's results are shown.
        isCancel = false;
        if(!pd.isShowing()){
            pd.show();
        }
    }

    @Override
    public void hidePd() {
        if(pd.isShowing()){
            pd.dismiss();
        }
    }

    @Override
    public void showPd(Throwable e) {
        // An error that arrives after the user cancelled is dropped without a message.
        if(!isCancel){
            ToastUtils.showToast(e);
        }
    }

    @Override
    public void loadPd(BaseResponse<UserInfo> userInfo) {
        if(!isCancel){
            // Only a successful response is used as user data; otherwise the server message is
            // shown and the screen stays open.
            if(userInfo.isSuccess()){
                UserInfo info = userInfo.getData();
                // The presenter receives the user first, then Utils.login gets the same info, and
                // then the screen closes.
                jihuoPresenter.login(info);
                Utils.login(this,info);
                this.finish();
            }else{
                ToastUtils.showToast(userInfo.getMsg());
            }
        }
    }
}
