/*
 * Checks, without the in-process server, the helpers the screens build on. Replies go straight
 * into RxResultHelper's transformer, and the session is stored and read back through Utils. Rows
 * are written and queried through the DAO session of JiakaoApplication's component, and a
 * BaseQuickAdapter subclass is bound in a RecyclerView that is measured and laid out by hand.
 * Robolectric gives every test a new application, so the stored user and the tables start empty in
 * each test.
 */
package com.melridor.jiakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.local.table.FavoriteInfo;
import com.melridor.jiakao.local.table.FavoriteInfoDao;
import com.melridor.jiakao.local.table.QuestionInfo;
import com.melridor.jiakao.local.table.QuestionInfoDao;
import com.melridor.jiakao.module.base.BaseResponseError;
import com.melridor.jiakao.utils.ErrorHelper;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.DivView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The rules the screens rest on: server replies unwrapped, the stored session and its VIP rules,
 * the local tables looked up by question id and subject, the list footer's load-more states.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Fills a reply with setters, so the transformer is tested on a known success flag, message
     * and payload without any HTTP call.
     */
    private static <T> BaseResponse<T> reply(boolean success, String msg, T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setSuccess(success);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void failedReplyBecomesServerMessage() {
        // A failed reply emits no value at all, even though it carries data, and ends in a
        // BaseResponseError whose message ErrorHelper.getMsg hands back unchanged.
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        Observable.just(reply(false, "验证码错误", "ignored"))
                .compose(RxResultHelper.<String>handleResult()).subscribe(subscriber);
        subscriber.assertNoValues();
        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof BaseResponseError);
        assertEquals("验证码错误", ErrorHelper.getMsg(error));

        TestSubscriber<String> ok = new TestSubscriber<>();
        // A successful reply with null data still passes that null on and completes, so callers of
        // endpoints that return nothing still get onNext.
        Observable.just(reply(true, "", (String) null))
                .compose(RxResultHelper.<String>handleResult()).subscribe(ok);
        ok.assertValue(null);
        ok.assertCompleted();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dividerDraws() {
        // Native graphics mode makes Robolectric rasterise real pixels. The view is drawn straight
        // onto a 20 by 20 bitmap without being measured or laid out, and the pixel at (15, 5) must
        // come out black.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new DivView(app()).draw(new Canvas(bitmap));
        assertEquals(Color.BLACK, bitmap.getPixel(15, 5));
    }

    @Test
    public void sessionAndVipRules() {
        // A fresh application has no stored user: not signed in, not VIP, VIP type 0, and user
        // type 2 as the fallback.
        assertFalse(Utils.isLogin(app()));
        assertFalse(Utils.isVip(app()));
        assertEquals(0, Utils.getVipType(app()));
        assertEquals(2, Utils.getUserType(app()));

        UserInfo user = new UserInfo();
        user.setName("张三");
        user.setToken("t1");
        user.setType(5);
        user.setViptype(UserInfo.VipTypeAll);
        // Utils.login replaces whatever user is stored. The token and user type 5 are read back
        // from it, while the VIP type reads 0 as long as the vip flag is false.
        Utils.login(app(), user);
        assertTrue(Utils.isLogin(app()));
        assertEquals("t1", Utils.getUser(app()).getToken());
        assertFalse("a VIP type without the flag grants nothing", Utils.isVip(app()));
        assertEquals(0, Utils.getVipType(app()));
        assertEquals(5, Utils.getUserType(app()));

        user.setVip(true);
        user.setViptype(UserInfo.VipTypeK1);
        user.setAlljf(30);
        // Logging in the same object again after changing it overwrites the stored copy: with the
        // flag set, VIP type K1 reads back as 1 and the points total as 30.
        Utils.login(app(), user);
        assertTrue(Utils.isVip(app()));
        assertEquals(1, Utils.getVipType(app()));
        assertEquals(30, Utils.getAlljf(app()));

        // After signing out the user and VIP are gone, while the IMEI is still available, the
        // question error count reads -1 and the message-push switch reads on.
        Utils.exit(app());
        assertNull(Utils.getUser(app()));
        assertFalse(Utils.isVip(app()));
        assertNotNull(Utils.getIMEI(app()));
        assertEquals(-1, Utils.getQuestionErrorCount(app()));
        assertTrue(Utils.userCbMessage(app()));
    }

    @Test
    public void tablesAreKeyedByIdAndSubject() {
        DaoSession session = JiakaoApplication.getAppComponent().getDaoSession();
        QuestionInfoDao errors = session.getQuestionInfoDao();
        // Two rows share question id 7 and differ only by subject, and both inserts succeed, so a
        // lookup needs id and km together.
        for (int km : new int[]{1, 4}) {
            QuestionInfo info = new QuestionInfo();
            info.setId(7L);
            info.setKm(km);
            info.setCount(0);
            errors.insert(info);
        }
        QuestionInfo k1 = errors.queryBuilder().where(QuestionInfoDao.Properties.Id.eq(7L),
                QuestionInfoDao.Properties.Km.eq(1)).unique();
        k1.setCount(k1.getCount() + 1);
        errors.update(k1);
        // Clearing the session empties its cache of loaded entities. The next query then reads the
        // count back from the table instead of returning the object just changed.
        session.clear();
        assertEquals(1, errors.queryBuilder().where(QuestionInfoDao.Properties.Id.eq(7L),
                QuestionInfoDao.Properties.Km.eq(1)).unique().getCount());
        assertEquals(0, errors.queryBuilder().where(QuestionInfoDao.Properties.Id.eq(7L),
                QuestionInfoDao.Properties.Km.eq(4)).unique().getCount());
        // Deleting the subject 1 row leaves the subject 4 row with the same question id in place.
        errors.delete(k1);
        assertEquals(0, errors.queryBuilder().where(QuestionInfoDao.Properties.Km.eq(1)).count());
        assertEquals(1, errors.queryBuilder().where(QuestionInfoDao.Properties.Km.eq(4)).list().size());

        FavoriteInfoDao favorites = session.getFavoriteInfoDao();
        FavoriteInfo favorite = new FavoriteInfo();
        favorite.setId(9L);
        favorite.setKm(4);
        favorites.insert(favorite);
        // A favourite stored for subject 4 is invisible to a subject 1 lookup, where unique()
        // returns null.
        assertNull(favorites.queryBuilder().where(FavoriteInfoDao.Properties.Id.eq(9L),
                FavoriteInfoDao.Properties.Km.eq(1)).unique());
        assertEquals(9L, favorites.queryBuilder().where(FavoriteInfoDao.Properties.Id.eq(9L),
                FavoriteInfoDao.Properties.Km.eq(4)).unique().getId());
    }

    /** Rows of plain text; the footer follows them once a request-data listener is set. */
    static class TextAdapter extends BaseQuickAdapter<String> {
        TextAdapter(Context context) {
            super(context);
        }

        @Override
        protected int attachLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    /**
     * Measures and lays out the list at a fixed 480 by 2000, tall enough to bind every row and the
     * footer at once, then runs whatever binding posted to the main looper.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The footer is the list's last child, and its status text is the footer layout's third child,
     * so this breaks if that layout's child order changes.
     */
    private static String footerText(RecyclerView view) {
        ViewGroup footer = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        return ((TextView) footer.getChildAt(2)).getText().toString();
    }

    @Test
    public void loadMoreFooterStates() {
        final int[] requests = {0};
        TextAdapter adapter = new TextAdapter(app());
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        // Without an item animator, inserted rows are laid out at once and the child count matches
        // the adapter right after layout.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                requests[0]++;
            }
        });
        layout(list);
        assertEquals("no footer and no request while the list is empty", 0, requests[0]);

        // Three items plus the footer make four children, and binding the footer asks for more
        // data once.
        adapter.updateItems(Arrays.asList("a", "b", "c"));
        layout(list);
        assertEquals(4, list.getChildCount());
        assertEquals(1, requests[0]);
        layout(list);
        assertEquals("one request at a time", 1, requests[0]);

        // loadComplete ends the pending request, so after two more items (five rows plus the
        // footer, six in all) binding the footer asks again.
        adapter.loadComplete();
        adapter.addItems(Arrays.asList("d", "e"));
        layout(list);
        assertEquals(6, adapter.getItemCount());
        assertEquals(2, requests[0]);

        // noMoreData and noMoreDataIcon only change the footer state; neither asks for data, which
        // is why the count is still 2 further down.
        adapter.noMoreData();
        layout(list);
        assertEquals(BaseQuickAdapter.LOAD_STATE_NO_MORE, adapter.getLoadState());
        assertEquals("没有更多数据了", footerText(list));

        adapter.noMoreDataIcon();
        layout(list);
        assertEquals(BaseQuickAdapter.LOAD_STATE_NO_MORE_ICON, adapter.getLoadState());

        // After a failed load the footer shows the retry text without asking by itself. Clicking
        // the footer asks once more and moves the state back to loading.
        adapter.loadAbnormal();
        layout(list);
        assertEquals("加载失败，点击重试", footerText(list));
        assertEquals(2, requests[0]);
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, requests[0]);
        assertEquals(BaseQuickAdapter.LOAD_STATE_LOADING, adapter.getLoadState());
    }
}
