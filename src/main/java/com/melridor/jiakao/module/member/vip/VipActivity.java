/*
 * Asks the presenter for prices when the screen updates and again on any LoginEvent, and every
 * price reply rebuilds the radio group in showPrices. Tapping pay maps the checked button back to
 * an mItems index and sends that item's price and id, with mCode, to getPay. loadPayPd turns the
 * pay reply into a WeChat PayReq. Because showPrices rebuilds mItems, the button ids and mCode
 * together, all three always describe the same reply. pd and payPd are separate dialogs for the
 * price and pay callbacks.
 */
package com.melridor.jiakao.module.member.vip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.PayInfo;
import com.melridor.jiakao.bean.PriceInfo;
import com.melridor.jiakao.injector.components.DaggerVipComponent;
import com.melridor.jiakao.injector.modules.VipModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * VIP purchase: shows the VIP options with their prices, takes a referrer's phone for the
 * referrer's price, and hands the chosen option's pay request to WeChat. The result comes back
 * through wxapi.WXPayEntryActivity.
 */
public class VipActivity extends BaseActivity<IRxBusPresenter> implements IVipView {

    /**
     * The WeChat app id, as wxapi.WXPayEntryActivity names it.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.rg_price)
    RadioGroup rgPrice;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.txt_code)
    TextView txtCode;

    /**
     * Both dialogs are created in initViews, so the show and hide callbacks below may only run
     * after it.
     */
    ProgressDialog pd;
    ProgressDialog payPd;
    /**
     * Set in initViews by casting the injected presenter, which assumes VipModule supplies a
     * VipPresenter.
     */
    VipPresenter vipPresenter;

    /**
     * The options shown; RadioButton ids are their index + 1.
     */
    List<PriceInfo.Item> mItems = new ArrayList<>();
    /**
     * The referrer's phone the shown prices were computed for ("" when none).
     */
    String mCode = "";

    /**
     * Slides this screen in from the right over a held caller; finish() plays the matching exit.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, VipActivity.class);
        Utils.startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initInjector() {
        DaggerVipComponent.builder()
                .applicationComponent(getAppComponent())
                .vipModule(new VipModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setText("开通VIP");
        vipPresenter = (VipPresenter) mPresenter;
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.user_loadding));
        payPd = new ProgressDialog(this);
        payPd.setMessage(getString(R.string.user_loadding));
        // Signing in from here (or elsewhere) reloads the prices for the new user.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                updateViews(false);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    @OnClick(R.id.btn_price)
    void onPriceClick() {
        // Only a non-blank phone is sent: "  138  " goes out as "138", while a field holding only
        // spaces shows the prompt toast instead.
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入推荐人手机号");
        } else {
            vipPresenter.getPrice(phone);
        }
    }

    @OnClick(R.id.btn_pay)
    void onPayClick() {
        // A RadioGroup reports -1 when nothing is checked, which gives index -2 and is rejected;
        // the button with id 3 gives index 2, the third entry of mItems.
        int index = rgPrice.getCheckedRadioButtonId() - 1;
        if (index < 0 || index >= mItems.size()) {
            ToastUtils.showToast("请选择开通类型");
            return;
        }
        // An option must be picked before the login check runs; a signed-out user is sent to sign
        // in and nothing is ordered on this tap.
        if (!Utils.isLogin(this)) {
            LoginActivity.launch(this);
            return;
        }
        PriceInfo.Item item = mItems.get(index);
        // The price is sent through String.valueOf(double), so 98.0 goes out as "98.0" even though
        // the button showed "98". mCode is "" unless the last price reply named a referrer.
        vipPresenter.getPay(String.valueOf(item.getPrice()), mCode, 0, 0, item.getId());
    }

    /**
     * Rebuilds the options from the server's prices; the first one is checked.
     */
    private void showPrices(PriceInfo info) {
        // Cleared before the null check, so a reply without data leaves no options and onPayClick
        // then refuses to pay; mCode keeps its old value in that case.
        mItems.clear();
        rgPrice.removeAllViews();
        if (info == null) {
            return;
        }
        mCode = info.getCode() == null ? "" : info.getCode();
        if (TextUtils.isEmpty(mCode)) {
            txtCode.setText("");
        } else {
            // Shows the referrer's name when the reply has one, and the code itself otherwise.
            txtCode.setText("推荐人：" + (info.getCodeName() == null ? mCode : info.getCodeName()));
        }
        if (info.getItems() == null) {
            return;
        }
        for (int i = 0; i < info.getItems().size(); i++) {
            PriceInfo.Item item = info.getItems().get(i);
            mItems.add(item);
            RadioButton rb = new RadioButton(this);
            // Ids start at 1 so that onPayClick can subtract one to get back the mItems index.
            rb.setId(i + 1);
            String text = item.getName() + "  ¥" + price(item.getPrice());
            // The old price is appended only when it is higher than the current one.
            if (item.getOldPrice() > item.getPrice()) {
                text += "（原价¥" + price(item.getOldPrice()) + "）";
            }
            rb.setText(text);
            rgPrice.addView(rb, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!mItems.isEmpty()) {
            rgPrice.check(1);
        }
    }

    /**
     * Whole amounts drop the decimal part: 98.0 becomes "98", while 98.5 stays "98.5".
     */
    private static String price(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    public void loadData(BaseResponse<PriceInfo> data) {
        // On failure only a toast appears, and the options already shown stay in place.
        if (data.isSuccess()) {
            showPrices(data.getData());
        } else {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void loadMoreData(BaseResponse<PriceInfo> data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Handled exactly like loadData, so this reply also rebuilds the options and mCode.
     */
    @Override
    public void loadPd(BaseResponse<PriceInfo> priceInfos) {
        loadData(priceInfos);
    }

    @Override
    public void loadPayPd(BaseResponse<PayInfo> payInfo) {
        // A failed reply, or one without data, stops here with the server's message.
        if (!payInfo.isSuccess() || payInfo.getData() == null) {
            ToastUtils.showToast(payInfo.getMsg());
            return;
        }
        PayInfo info = payInfo.getData();
        // The server's signed fields are copied unchanged, because WeChat checks the sign against
        // them.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // Checked before the app is registered, so a device without WeChat gets a toast and no
        // request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("未安装微信");
            return;
        }
        api.registerApp(WX_APP_ID);
        // sendReq returning false only means the request was not handed over; the payment result
        // itself arrives elsewhere.
        if (!api.sendReq(req)) {
            ToastUtils.showToast("微信支付调用失败");
        }
    }

    @Override
    public void hidePd() {
        if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void showPd() {
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void showPd(Throwable throwable) {
        ToastUtils.showToast(throwable);
    }

    @Override
    public void hidePayPd() {
        if (payPd.isShowing()) {
            payPd.dismiss();
        }
    }

    @Override
    public void showPayPd() {
        if (!payPd.isShowing()) {
            payPd.show();
        }
    }

    @Override
    public void showPayPd(Throwable throwable) {
        ToastUtils.showToast(throwable);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the LoginEvent subscription made in initViews, so the bus no longer calls into a
        // destroyed activity.
        mPresenter.unregisterRxBus();
    }
}
