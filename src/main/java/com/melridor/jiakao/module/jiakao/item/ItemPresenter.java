/*
 * Feeds an IItemView for one km. getData loads remote JiaKaoInfo, and getMoreData counts local
 * question and favorite rows for km and pushes them as the error and favorite badge numbers. The
 * two count methods answer the same queries for the fragment's tap handlers, for whatever km is
 * passed in. Subscriptions made through registerRxBus are filed under this presenter, so
 * unregisterRxBus drops all of them at once.
 */
package com.melridor.jiakao.module.jiakao.item;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.JiaKaoInfo;
import com.melridor.jiakao.loader.JiaKaoLoader;
import com.melridor.jiakao.local.table.FavoriteInfoDao;
import com.melridor.jiakao.local.table.QuestionInfoDao;
import com.melridor.jiakao.module.base.BaseShowError;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * @Description: 驾考
 */
public class ItemPresenter implements IRxBusPresenter {
    private IItemView mView;
    private final QuestionInfoDao mDbDao;
    FavoriteInfoDao mfavoriteDao;
    private final RxBus mRxBus;
    private int km;

    public ItemPresenter(IItemView view, QuestionInfoDao dbDao, FavoriteInfoDao favoriteDao, RxBus rxBus, int km) {
        mView = view;
        mDbDao = dbDao;
        mfavoriteDao = favoriteDao;
        mRxBus = rxBus;
        this.km = km;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A new loader is made per call; showLoading runs when the subscription starts, before any
        // result.
        JiaKaoLoader jiakao = new JiaKaoLoader();
        jiakao.getKad(km)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).compose(RxResultHelper.<JiaKaoInfo>handleResult())
                .subscribe(new Subscriber<JiaKaoInfo>() {
                    @Override
                    public void onCompleted() {
                        mView.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both completion and error call finishRefresh, so the view's refresh
                        // state ends on either outcome; errors also show a toast built by
                        // BaseShowError.
                        mView.finishRefresh();
                        ToastUtils.showToast(BaseShowError.getError(e));
                    }

                    @Override
                    public void onNext(JiaKaoInfo jiakao) {
                        mView.loadData(jiakao);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // These database counts for this.km run synchronously. count() returns a long, and the int
        // cast keeps only the low 32 bits, which matters only beyond Integer.MAX_VALUE rows.
        mView.updateErrorCount((int) mDbDao.queryBuilder().where(QuestionInfoDao.Properties.Km.eq(km)).count());
        mView.updateFavoriteCount((int) mfavoriteDao.queryBuilder().where(FavoriteInfoDao.Properties.Km.eq(km)).count());
    }

    /**
     * Uses the km argument, not the field; ItemFragment passes its own km, so the result matches
     * the badge.
     */
    public int getErrorCount(int km) {
        return (int) mDbDao.queryBuilder().where(QuestionInfoDao.Properties.Km.eq(km)).count();
    }

    public int getFavoriteCount(int km) {
        return (int) mfavoriteDao.queryBuilder().where(FavoriteInfoDao.Properties.Km.eq(km)).count();
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors from the event stream are logged instead of being passed to the action.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored with this presenter as the key, which is what lets unregisterRxBus release it.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
