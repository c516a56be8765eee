package com.melridor.jiakao.adapter;

import android.app.Activity;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.member.tg.Tg3Activity;
import com.melridor.jiakao.module.member.tg.TgActivity;

/**
 * Member rows of the team lists: name, phone and the member's own number of referrals. A row of
 * the user's team opens that member's team, a row there opens the next level; the last level's
 * rows open nothing.
 */
public class TeamAdapter extends BaseQuickAdapter<ItemInfo> {
    /** "我的团队" (TgsActivity): a row opens TgActivity. */
    public static final int LEVEL_TEAM = 0;
    /** "一级团队" (TgActivity): a row opens Tg3Activity with the member's name as title. */
    public static final int LEVEL_FIRST = 1;
    /** Tg3Activity: rows open nothing. */
    public static final int LEVEL_SECOND = 2;

    public TeamAdapter(final Activity activity, final int level) {
        super(activity);
        if (level == LEVEL_SECOND) {
            return;
        }
        setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ItemInfo item = getItem(position);
                if (level == LEVEL_TEAM) {
                    TgActivity.launch(activity, item.getId());
                } else {
                    Tg3Activity.launch(activity, item.getId(), item.getName());
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.jf_item_member;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemInfo item) {
        holder.setText(R.id.txt_name, item.getName())
                .setText(R.id.txt_phone, item.getPhone())
                .setText(R.id.txt_count, "推荐 " + item.getCount() + " 人");
    }
}
