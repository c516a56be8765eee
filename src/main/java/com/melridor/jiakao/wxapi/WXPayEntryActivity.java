/*
 * Shows the result of a pay request and then checks the order until it succeeds or a 15-second
 * countdown runs out. initViews creates the IWXAPI and hands it the launching intent, and
 * onNewIntent does the same for later intents, so results arrive through onResp. On success onResp
 * starts the countdown and makes the first getOrders call. loadData sets isPay and logs in on a
 * successful response; otherwise it waits and calls getOrders again while isRequest holds. The
 * countdown reads isPay to end early and to choose the final text, and it clears isRequest, which
 * stops the polling.
 */
package com.melridor.jiakao.wxapi;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerWxComponent;
import com.melridor.jiakao.injector.modules.WxModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.utils.RxHelper;
import com.melridor.jiakao.utils.Utils;

import rx.Subscriber;

/**
 * WXPayEntryActivity activity
 */

public class WXPayEntryActivity extends BaseActivity<IRxBusPresenter> implements IWXAPIEventHandler, IWxView {
    @BindView(R.id.ln_context)
    LinearLayout lnContext;
    @BindView(R.id.ln_pcontext)
    LinearLayout lnPContext;
    private IWXAPI api;
    /**
     * Taken from a successful PayResp and reused for every getOrders call while polling.
     */
    String prepayId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    /**
     * Set by loadData on a successful response and read by the countdown on each tick and at its
     * end.
     */
    boolean isPay = false;
    /**
     * Stays true until the countdown completes or errors; while it is true, each unsuccessful
     * response in loadData triggers another getOrders.
     */
    boolean isRequest = true;


    @Override
    protected int attachLayoutRes() {
        return R.layout.pay_result;
    }

    @Override
    protected void initInjector() {
        DaggerWxComponent.builder()
                .applicationComponent(getAppComponent())
                .wxModule(new WxModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(toolbar, false, "");
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("支付结果");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The api must exist before handleIntent, and both onNewIntent and the result handling
        // depend on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // Back is ignored while the payment result is shown
    @Override
    public void onBackPressed() {

    }

    @Override
    public void showLoading() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        lp.gravity = Gravity.CENTER_VERTICAL;
        lnPContext.setLayoutParams(lp);
        // The result content is hidden while loading and shown again by hideLoading; the outer
        // layout gets the same match-parent, vertically centred params in both methods.
        lnContext.setVisibility(View.GONE);
        super.showLoading();
    }

    @Override
    public void hideLoading() {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        lp.gravity = Gravity.CENTER_VERTICAL;
        lnPContext.setLayoutParams(lp);
        lnContext.setVisibility(View.VISIBLE);
        super.hideLoading();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, so the screen stays as it is.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {


            // Code 0 starts verification, -2 closes the screen, and any other code shows it in the
            // failure text; for example -1 gives 支付失败（-1）.
            if (resp.errCode == 0) {
                this.prepayId = ((PayResp) resp).prepayId;
                // The text shows 15s until the first countdown value replaces it.
                txtResult.setText("支付完成，正在验证支付状态。"+15+"s");


                // Each value the countdown emits is shown as the remaining seconds in onNext.
                RxHelper.countdown(15)
                        .compose(this.bindToLife())
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                                // Cleared first so that a late failed response in loadData makes
                                // no further getOrders call.
                                isRequest = false;
                                if (isPay) {
                                    txtResult.setText("支付成功！");
                                    // Home-as-up is enabled in both outcomes so the toolbar's
                                    // navigation listener, which calls finish, can close the
                                    // screen.
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    ((WxPresenter) mPresenter).login(Utils.getUser(WXPayEntryActivity.this));
                                } else {
                                    txtResult.setText("验证失败，可以重新登录账户查看是否支付成功！");
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error stops the polling but leaves the last countdown text on
                                // screen.
                                isRequest = false;
                            }

                            @Override
                            public void onNext(Integer integer) {
                                // If a success arrives while 10 seconds remain, the next tick
                                // shows 9s and then ends the wait with the success text.
                                txtResult.setText("支付完成，正在验证支付状态。"+integer+"s");
                                if (isPay) {
                                    // Ends the wait early once an order check has succeeded; the
                                    // countdown stops, so the result is shown only once.
                                    unsubscribe();
                                    onCompleted();
                                }
                            }
                        });

                ((WxPresenter) mPresenter).getOrders(this.prepayId);
                // Called after the first getOrders request, so the result text is visible during
                // the whole countdown.
                hideLoading();
            } else if (resp.errCode == -2) {
                finish();
            } else {
                txtResult.setText("支付失败（" + resp.errCode + "）");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                hideLoading();
            }
        }
    }

    @Override
    public void loadData(BaseResponse<UserInfo> data) {
        // A null response and an unsuccessful one are both treated as not paid yet.
        if (data != null && data.isSuccess()) {
            ((WxPresenter) mPresenter).login(data.getData());
            // Set after the login call; the countdown only notices it on its next tick or at its
            // end.
            isPay = true;
        } else {
            // Keep polling the order state until the countdown ends
            if (isRequest) {
                try {
                    // Waits 500 ms between checks, so the 15-second window allows roughly 30 polls
                    // at most.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ((WxPresenter) mPresenter).getOrders(this.prepayId);
            }
        }
    }

    @Override
    public void loadMoreData(BaseResponse<UserInfo> data) {

    }

    @Override
    public void loadNoData() {

    }
}
