/*
 * Lets the member exchange points. It shows the current balance, a remark and the exchange types
 * sent by the server, takes an amount, a name and an account, and submits them through
 * RequestPresenter. info() fills the form through loadData. Submitting shows a progress dialog,
 * and update answers through hidePd, showPd(Throwable) and loadPd. Cancelling the dialog sets
 * isCancel, which silences that request's outcome. A successful exchange adjusts the stored user,
 * posts it on the bus and closes the screen, and every finish reopens JfActivity.
 */
package com.melridor.jiakao.module.member.jf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerRequestComponent;
import com.melridor.jiakao.injector.modules.RequestModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RequestActivity extends BaseActivity<IRxBusPresenter> implements IRequestView {
    /**
     * The same object as mPresenter, cast once so the exchange-specific methods info, update and
     * login can be called.
     */
    RequestPresenter requestPresenter;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.edit_count)
    EditText editCount;
    @BindView(R.id.txt_jf)
    TextView txtJf;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    ProgressDialog pd;
    /**
     * Holds the last server answer. The submit handler reads its rules to turn the chosen name
     * into a type id, so loadData must have set it before a submit.
     */
    JfInfo info;
    @BindView(R.id.ln_context)
    LinearLayout lnContext;
    @BindView(R.id.ln_pcontext)
    LinearLayout lnPContext;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    /**
     * True once the user cancels the progress dialog; showPd resets it when a new request starts.
     */
    boolean isCancel = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_request;
    }

    @Override
    protected void initInjector() {
        DaggerRequestComponent.builder()
                .applicationComponent(getAppComponent())
                .requestModule(new RequestModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setText("积分兑换");
        txtTitle.setVisibility(View.VISIBLE);

            // The injected presenter must be a RequestPresenter, or this cast throws
            // ClassCastException.
            requestPresenter = (RequestPresenter)mPresenter;

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.user_loadding));
        // Cancelling only closes the dialog and nothing unsubscribes, so the request keeps running
        // and this flag makes its result be ignored.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        requestPresenter.info();
    }

    @Override
    public void showLoading() {
        // While loading, the outer container centres vertically and the form is hidden, so only
        // the loading view shows; hideLoading puts the container back at the top and shows the
        // form.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        lnPContext.setLayoutParams(params);
        lnContext.setVisibility(View.GONE);
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.TOP;
        lnPContext.setLayoutParams(params);
        lnContext.setVisibility(View.VISIBLE);
        super.hideLoading();
    }

    @OnClick(R.id.btn_submit)
    void OnClick() {
        String count_str = editCount.getText().toString();
        int jf = 0;
        try{
            // Empty text, non-numeric text or a value beyond int range throws
            // NumberFormatException and stops with a toast; zero and negative numbers pass this
            // check.
            jf = Integer.valueOf(count_str);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("输入的格式不正确");
            return;
        }

        String name = editName.getText().toString();
        if(TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }

        String card =  editCard.getText().toString();
        if(TextUtils.isEmpty(card)) {
            ToastUtils.showToast("请输入账号");
            return;
        }

        // Stays 0 if no rule's name matches the selected spinner item; if several match, the last
        // one wins.
        int type = 0;
        for (JfInfo.Rule rule : info.getRules() ) {
            if(spType.getSelectedItem().toString() == rule.getName()) {
                type = rule.getId();
            }
        }

        // The dialog comes first so isCancel is reset before the request can answer.
        showPd();
        requestPresenter.update(jf, type, name, card);
    }

    public static void launch(Activity activity) {
        Utils.startActivity(activity, RequestActivity.class, true);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
        // Every close of this screen, whether by back or after a successful exchange, opens the
        // points list again, which rereads the stored totals.
        JfActivity.launch(this);
    }

    @Override
    public void loadData(JfInfo data) {
        info = data;
        // Concatenating "" makes the number text rather than a resource id.
        txtJf.setText(info.getJf()+"");
        // The remark arrives as HTML and is rendered as styled text.
        txtRemark.setText(Html.fromHtml(info.getRemark()));

        // Spinner positions follow the order of info's rules, one entry per rule name.
        List<String> data_list = new ArrayList<String>();
        for (JfInfo.Rule rule : info.getRules() ) {
            data_list.add(rule.getName());
        }
        ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, data_list);
        spType.setAdapter(arr_adapter);

    }

    @Override
    public void loadMoreData(JfInfo data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void showPd() {
        isCancel = false;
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
        // Errors from a request the user cancelled are not shown.
        if(!isCancel)
            ToastUtils.showToast(throwable);
    }

    @Override
    public void loadPd(BaseResponse data) {
        // After a cancel, neither success nor failure is reported and the screen stays open.
        if(!isCancel) {
            if (data.isSuccess()) {
                ToastUtils.showToast(data.getMsg());
                // The points header and the my tab show the stored user's figures: take the
                // exchanged points off them before the user is posted and the points list reopens.
                UserInfo user = Utils.getUser(this);
                // The amount is read again from the field, so the field must still hold the
                // submitted number. Example: today 100, exchanged 20 and an amount of 30 give
                // today 70 and exchanged 50.
                int jf = Integer.valueOf(editCount.getText().toString());
                user.setTodayjf(user.getTodayjf() - jf);
                user.setExchangejf(user.getExchangejf() + jf);
                // Saves the adjusted user, then reads it back and posts it as a login event so bus
                // listeners see the new figures before finish reopens the list.
                Utils.login(this, user);
                ((RequestPresenter) mPresenter).login(Utils.getUser(this));
                finish();
            } else {
                ToastUtils.showToast(data.getMsg());
            }
        }
    }


}
