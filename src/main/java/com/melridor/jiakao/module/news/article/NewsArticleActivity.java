/*
 * Shows one news article. launch puts a news id in the intent. initInjector reads that id back and
 * builds the Dagger component so the presenter loads that article. updateViews then asks the
 * presenter for data, and the presenter calls loadData, which fills the title, time, colored
 * category label and rich-text body. Entry uses a slide animation, and finish plays the
 * right-slide exit.
 */
package com.melridor.jiakao.module.news.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.injector.components.DaggerNewsArticleComponent;
import com.melridor.jiakao.injector.modules.NewsArticleModule;
import com.melridor.jiakao.module.base.BaseSwipeBackActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.TextViewBorder;
import com.zzhoujay.richtext.RichText;

public class NewsArticleActivity extends BaseSwipeBackActivity<IBasePresenter> implements INewsArticleView {

    /**
     * Intent extra key shared by launch, launchInside and initInjector; all of them must use the
     * same key.
     */
    private static final String NEWS_ID_KEY = "NewsIdKey";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_classTitle)
    TextViewBorder mTvClassTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private int mNewsId;



    /**
     * context must be an Activity, since it is cast both to start the screen and to set the
     * transition; otherwise a ClassCastException is thrown.
     */
    public static void launch(Context context, int newsId) {
        Intent intent = new Intent(context, NewsArticleActivity.class);
        intent.putExtra(NEWS_ID_KEY, newsId);
        Utils.startActivity((Activity) context, intent, true);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * Replaces this screen with another article: the new instance starts, this one finishes, and
     * the bottom-slide transition is requested after finish.
     */
    private void launchInside(int newsId) {
        Intent intent = new Intent(this, NewsArticleActivity.class);
        intent.putExtra(NEWS_ID_KEY, newsId);
        Utils.startActivity(this, intent, true);
        finish();
        overridePendingTransition(R.anim.slide_bottom_entry, R.anim.hold);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_article;
    }

    @Override
    protected void initInjector() {
        // Read first because the module is built with it; a missing extra yields id 0.
        mNewsId = getIntent().getIntExtra(NEWS_ID_KEY, 0);
        DaggerNewsArticleComponent.builder()
                .newsArticleModule(new NewsArticleModule(this, mNewsId))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolbar, true, "");
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText("发现详情");
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // isRefresh is passed straight through to the presenter.
        mPresenter.getData(isRefresh);
    }

    @Override
    public void loadMoreData(NewsInfo data) {

    }

    @Override
    public void loadData(NewsInfo newsDetailBean) {
        mTvTitle.setText(newsDetailBean.getTitle());
        mTvTime.setText(newsDetailBean.getTime());
        mTvClassTitle.setText(newsDetailBean.getClassTitle());
        // The same color string sets text and border; a value like "#FF0000" parses, while an
        // unparseable one makes Color.parseColor throw IllegalArgumentException.
        mTvClassTitle.setTextColor(Color.parseColor(newsDetailBean.getClassTitleColor()));
        mTvClassTitle.setBorderColor(Color.parseColor(newsDetailBean.getClassTitleColor()));
        // The body is rendered as rich text by RichText rather than set as plain text.
        RichText.from(newsDetailBean.getContent()).into(mTvContent);
    }


    @Override
    public void loadNoData() {

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the hold and slide-right-exit pair applies to this closing
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }
}
