/*
 * Binds MessageInfo rows, showing only title and time. An item click listener set once in the
 * constructor opens the tapped message by its id.
 */
package com.melridor.jiakao.adapter;

import android.content.Context;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.module.member.message.MessageActivity;

/**
 * Message rows of the message list: title and time; a tap opens the message. The context must be
 * an Activity (MessageActivity.launch casts it).
 */
public class NotificationAdapter extends BaseQuickAdapter<MessageInfo> {

    public NotificationAdapter(Context context) {
        super(context);
        setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up at click time, so the id matches the data shown even after
                // the list has changed.
                MessageActivity.launch(mContext, getItem(position).getId());
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.jf_item_message;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageInfo item) {
        // The context field of MessageInfo is not shown in the row.
        holder.setText(R.id.txt_title, item.getTitle())
                .setText(R.id.txt_time, item.getTime());
    }
}
