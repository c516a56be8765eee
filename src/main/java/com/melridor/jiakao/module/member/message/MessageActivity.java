/*
 * Shows one message's title, time and rich-text body, opened through launch with the message id as
 * an intent extra. initInjector reads that id before building the injection component, so the
 * presenter it supplies is created for that id. updateViews asks the presenter for data, which
 * comes back through loadData. launch and finish pair a slide-in and a slide-out transition around
 * a held underlying screen.
 */
package com.melridor.jiakao.module.member.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.injector.components.DaggerMessageComponent;
import com.melridor.jiakao.injector.modules.MessageModule;
import com.melridor.jiakao.module.base.BaseSwipeBackActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.Utils;
import com.zzhoujay.richtext.RichText;

public class MessageActivity extends BaseSwipeBackActivity<IBasePresenter> implements IMessageView {

    /**
     * Intent extra key shared by launch and initInjector; when the extra is missing, the id falls
     * back to 0.
     */
    private static final String ID_KEY = "IdKey";
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private int mID;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initInjector() {
        // Must be read before the component is built, because MessageModule receives this id.
        mID = getIntent().getIntExtra(ID_KEY, 0);
        DaggerMessageComponent.builder()
                .applicationComponent(getAppComponent())
                .messageModule(new MessageModule(this,mID))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("我的消息");
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(ID_KEY, id);
        // The context is cast to Activity both here and below, so callers must pass an Activity.
        Utils.startActivity((Activity) context, intent, true);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(MessageInfo data) {
        // The message's own title replaces the fixed toolbar heading set in initViews.
        txtTitle.setText(data.getTitle());
        mTvTime.setText(data.getTime());
        // The body goes through RichText rather than setText, so formatted content is rendered
        // instead of shown as plain text.
        RichText.from(data.getContext()).into(mTvContent);
    }

    @Override
    public void loadMoreData(MessageInfo data) {

    }

    @Override
    public void loadNoData() {

    }

}
