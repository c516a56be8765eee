/*
 * Drives the question screen. It loads questions through JiaKaoLoader for a subject (km), a mode
 * (model) and an item, and keeps two local tables in step with the user's answers. One table
 * records wrong answers with a count of later correct answers. The other records favorites, and
 * both are keyed by question id and km. Each change to either table posts a QuestionEvent on the
 * RxBus. Loaded lists and loading state go back to the IQuestionView, which must also be a Context
 * because it is cast to one to read settings.
 */
package com.melridor.jiakao.module.jiakao.question;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.loader.JiaKaoLoader;
import com.melridor.jiakao.local.table.FavoriteInfo;
import com.melridor.jiakao.local.table.FavoriteInfoDao;
import com.melridor.jiakao.local.table.QuestionInfo;
import com.melridor.jiakao.local.table.QuestionInfoDao;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.rxbus.event.QuestionEvent;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class QuestionPresenter implements IBasePresenter {

    private final IQuestionView mView;
    private final QuestionInfoDao mDbDao;
    private final FavoriteInfoDao mFavoriteDao;
    private final RxBus mRxBus;
    /**
     * Mode passed to the loader. Values 6 and 7 also make getData send the stored wrong-answer ids
     * or favorite ids.
     */
    private int model;
    private int item;
    /**
     * Subject value that filters every table query and is stored on new rows.
     */
    private int km;
    /**
     * Explicit ids for model 6. When null, getData reads them from the wrong-answer table instead.
     */
    private ArrayList<Integer> mIds;

    public QuestionPresenter(IQuestionView view, QuestionInfoDao dbDao, FavoriteInfoDao favoriteDao,
                             RxBus rxBus, int km, int model, int item, ArrayList<Integer> ids) {
        mView = view;
        mDbDao = dbDao;
        mFavoriteDao = favoriteDao;
        mRxBus = rxBus;
        this.model = model;
        this.item = item;
        this.km = km;
        this.mIds = ids;
    }

    /**
     * Adds or removes the favorite row for this id and km so that it matches isFavorite. A call
     * whose state is already stored does nothing and posts no event, so repeated taps do not
     * insert a second row.
     */
    public void setFavorite(long id, boolean isFavorite) {
        FavoriteInfo info = mFavoriteDao.queryBuilder().where(FavoriteInfoDao.Properties.Id.eq(id),
                FavoriteInfoDao.Properties.Km.eq(km)).unique();
        if (isFavorite) {
            if (info == null) {
                FavoriteInfo infoBean = new FavoriteInfo();
                infoBean.setId(id);
                infoBean.setKm(km);

                mFavoriteDao.insert(infoBean);
                mRxBus.post(new QuestionEvent());
                Logger.e("插入收藏" + id);
            }

        } else {
            if (info != null) {
                mFavoriteDao.delete(info);
                mRxBus.post(new QuestionEvent());
                Logger.e("删除收藏" + id);
            }
        }
    }

    /**
     * True when a favorite row exists for this id under the current km; favorites stored under
     * another km are not seen.
     */
    public boolean getFavorite(long id) {
        FavoriteInfo info = mFavoriteDao.queryBuilder().where(FavoriteInfoDao.Properties.Id.eq(id),
                FavoriteInfoDao.Properties.Km.eq(km)).unique();
        if (info != null) {
            Logger.e("找到收藏" + id);
            return true;
        } else {
            Logger.e("未找到收藏" + id);
            return false;
        }
    }

    /**
     * Removes the wrong-answer row for id and km. The event is posted only when a row was actually
     * deleted.
     */
    public void DeleteError(long id) {
        QuestionInfo info = mDbDao.queryBuilder().where(QuestionInfoDao.Properties.Id.eq(id),
                QuestionInfoDao.Properties.Km.eq(km)).unique();
        if (info != null) {
            mDbDao.delete(info);
            mRxBus.post(new QuestionEvent());
        }
    }

    /**
     * With isRight true, an existing row's count goes up by one. Once the count reaches the
     * configured threshold, the row is deleted: with threshold 3, a count going from 2 to 3
     * removes it. A threshold of 0 or less never deletes. With isRight false, a missing row is
     * added with count 0. The event is posted on every call, even when nothing changed.
     */
    public void updateError(long id, boolean isRight) {
        QuestionInfo info = mDbDao.queryBuilder().where(QuestionInfoDao.Properties.Id.eq(id),
                QuestionInfoDao.Properties.Km.eq(km)).unique();
        if (isRight) {
            if (info != null) {
                info.setCount(info.getCount() + 1);
                // The threshold comes from settings, read through the view cast to Context.
                int errorCount = Utils.getQuestionErrorCount((Context) mView);
                if (errorCount > 0 && info.getCount() >= errorCount) {
                    mDbDao.delete(info);
                } else {
                    mDbDao.update(info);
                }
            }
        } else {
            if (info == null) {
                QuestionInfo question = new QuestionInfo();
                question.setId(id);
                question.setKm(km);
                question.setCount(0);

                mDbDao.insert(question);
            }
        }
        mRxBus.post(new QuestionEvent());
    }

    @Override
    public void getData(boolean isRefresh) {
        JiaKaoLoader jiakao = new JiaKaoLoader();
        // Comma-separated ids of stored wrong answers (model 6) or favorites (model 7)
        String ids = "";
        if (model == 6) {
            if (mIds == null) {
                List<QuestionInfo> list = mDbDao.queryBuilder().where(QuestionInfoDao.Properties.Km.eq(km)).list();
                // Joins ids with commas and no trailing comma: rows with ids 12 and 40 give 12,40.
                // With no rows, ids stays empty.
                for (int i = 0; i < list.size(); i++) {
                    if (ids != "") {
                        ids = ids + "," + list.get(i).getId();
                    } else {
                        ids = "" + list.get(i).getId();
                    }
                }
            } else {
                // Same join over the supplied ids, kept in their given order.
                for (int i = 0; i < mIds.size(); i++) {
                    if (ids != "") {
                        ids = ids + "," + String.valueOf(mIds.get(i));
                    } else {
                        ids = "" + String.valueOf(mIds.get(i));
                    }
                }
            }

        } else if (model == 7) {
            List<FavoriteInfo> list = mFavoriteDao.queryBuilder().where(FavoriteInfoDao.Properties.Km.eq(km)).list();
            for (int i = 0; i < list.size(); i++) {
                if (ids != "") {
                    ids = ids + "," + list.get(i).getId();
                } else {
                    ids = "" + list.get(i).getId();
                }
            }
        }
        jiakao.getQuesstions(km, model, item, Utils.getUserType((Context) mView), ids)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(RxResultHelper.handleResult())
                .subscribe(new Subscriber<List<com.melridor.jiakao.bean.QuestionInfo>>() {
                    // Loading is hidden only on completion. The error path hands the throwable to
                    // showError instead.
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("加载异常" + e.getMessage());
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<com.melridor.jiakao.bean.QuestionInfo> questions) {

                        mView.loadData(questions);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}
