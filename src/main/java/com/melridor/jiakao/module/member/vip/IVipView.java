/*
 * View contract for the VIP screen. Besides the price load inherited from ILoadDataView, it
 * receives price and payment responses and shows, hides or reports errors for two separate
 * progress states.
 */
package com.melridor.jiakao.module.member.vip;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.PayInfo;
import com.melridor.jiakao.bean.PriceInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IVipView extends ILoadDataView<BaseResponse<PriceInfo>> {
    void loadPd(BaseResponse<PriceInfo> priceInfos);
    void loadPayPd(BaseResponse<PayInfo> payInfo);
    void hidePd();
    void showPd();
    void showPd(Throwable throwable);
    void hidePayPd();
    void showPayPd();
    void showPayPd(Throwable throwable);
}
