package com.melridor.jiakao.loader;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.CodeInfo;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.bean.PayInfo;
import com.melridor.jiakao.bean.PriceInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.http.RetrofitServiceManager;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account, VIP, messages, points and team requests. Calls that need the signed-in user rely on
 * the token header added by RetrofitServiceManager.
 */
public class MemberLoader {
    private final ApiService mService;

    public MemberLoader() {
        mService = RetrofitServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * Succeeds only when the server has a version newer than code.
     */
    public Observable<BaseResponse<VersionInfo>> version(int code) {
        return observe(mService.version(code));
    }

    /**
     * Asks the server to send an SMS code to phone.
     */
    public Observable<BaseResponse<Object>> getCode(String phone) {
        return observe(mService.getCode(phone));
    }

    /**
     * model "pass": pass is the password; model "code": pass is the SMS code (an unknown phone
     * then answers success with no data).
     */
    public Observable<BaseResponse<UserInfo>> login(String phone, String pass, String imei, String model) {
        return observe(mService.login(phone, pass, imei, model));
    }

    public Observable<BaseResponse<UserInfo>> register(UserInfo user, String imei) {
        return observe(mService.register(user.getPhone(), user.getName(), user.getSex(), user.getType(),
                user.getPass(), user.getRegtg(), imei));
    }

    public Observable<BaseResponse<UserInfo>> user(String imei, String token) {
        return observe(mService.user(imei, token));
    }

    /**
     * Saves name, sex, type and (when not empty) the password.
     */
    public Observable<BaseResponse<UserInfo>> settings(UserInfo user, String imei, String token) {
        return observe(mService.settings(user.getName(), user.getSex(), user.getType(), user.getPass(), imei, token));
    }

    public Observable<BaseResponse<UserInfo>> jihuo(String imei, String phone, String code) {
        return observe(mService.jihuo(imei, phone, code));
    }

    /**
     * VIP prices; phone = a referrer's phone (lowers the prices) or "".
     */
    public Observable<BaseResponse<PriceInfo>> getPrice(String phone) {
        return observe(mService.getPrice(phone));
    }

    /**
     * Creates an unpaid order for VIP option id; code = the referrer's phone or "".
     */
    public Observable<BaseResponse<PayInfo>> getPay(String price, String code, double latitude, double longitude, int id) {
        return observe(mService.getPay(price, code, latitude, longitude, id));
    }

    /**
     * Checks an order: success (with the updated user) only once it is paid.
     */
    public Observable<BaseResponse<UserInfo>> getOrder(String prepayId) {
        return observe(mService.getOrder(prepayId));
    }

    public Observable<BaseResponse<List<MessageInfo>>> getMessages(int size, int lastId) {
        return observe(mService.getMessages(size, lastId));
    }

    public Observable<BaseResponse<MessageInfo>> getMessage(int id) {
        return observe(mService.getMessage(id));
    }

    /**
     * The newest message with an id above lastId; success false when there is none.
     */
    public Observable<BaseResponse<MessageInfo>> getNewMessage(int lastId) {
        return observe(mService.getNewMessage(lastId));
    }

    public Observable<BaseResponse<CodeInfo>> getQr() {
        return observe(mService.getQr());
    }

    public Observable<BaseResponse<List<JfInfo>>> getJf(int size, int lastId) {
        return observe(mService.getJf(size, lastId));
    }

    public Observable<BaseResponse<JfInfo>> getUserJf() {
        return observe(mService.getUserJf());
    }

    /**
     * Exchanges jf points by the rule type to the account card of name.
     */
    public Observable<BaseResponse<Object>> updateUserJf(int jf, int type, String name, String card) {
        return observe(mService.updateUserJf(jf, type, name, card));
    }

    /**
     * The signed-in user's referrals.
     */
    public Observable<BaseResponse<List<ItemInfo>>> getTeam(int size, int lastId) {
        return observe(mService.getTeam(size, lastId));
    }

    /**
     * The referrals of member id.
     */
    public Observable<BaseResponse<List<ItemInfo>>> getTeam1(int id, int size, int lastId) {
        return observe(mService.getTeam1(id, size, lastId));
    }

    /**
     * The referrals of member id, one level further down.
     */
    public Observable<BaseResponse<List<ItemInfo>>> getTeam2(int id, int size, int lastId) {
        return observe(mService.getTeam2(id, size, lastId));
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    private static <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
