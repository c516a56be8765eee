/*
 * Binds each ItemInfo to one row. convert writes the name, and the count with the suffix 题 (25
 * becomes "25题"). It also sets a click listener that opens QuestionActivity with the adapter's km
 * and model and the row's id.
 */
package com.melridor.jiakao.adapter;

import android.app.Activity;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;

/**
 * Chapter/category rows of ModelActivity: name and number of questions; a tap opens that chapter's
 * questions.
 */
public class ItemAdapter extends BaseQuickAdapter<ItemInfo> {

    /**
     * Fixed per adapter and shared by every row, so another subject or model needs a new adapter.
     */
    private final int km;
    private final int model;

    public ItemAdapter(Activity activity, int km, int model) {
        super(activity);
        this.km = km;
        this.model = model;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_model_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ItemInfo item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_count, item.getCount() + "题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's id is the only value taken from the clicked item, and the final
                // argument is always null here.
                QuestionActivity.launch(mContext, km, model, item.getId(), null);
            }
        });
    }
}
