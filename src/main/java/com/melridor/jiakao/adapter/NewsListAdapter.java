package com.melridor.jiakao.adapter;

import android.content.Context;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.module.news.article.NewsArticleActivity;

/**
 * News rows (the driving-test tab's recommended list and the news lists): title, class label and
 * time; a tap opens the article. The context must be an Activity.
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsInfo> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_news_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewsInfo item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_class, item.getClassTitle());
        holder.setText(R.id.tv_time, item.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsArticleActivity.launch(mContext, item.getId());
            }
        });
    }
}
