/*
 * Binds JfInfo points records: convert formats the change with a sign, colours it green or red,
 * and writes the remark and time by chaining the holder's setters.
 */
package com.melridor.jiakao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.JfInfo;

/**
 * Points record rows: the change (e.g. "+10", "-50"), its remark and time.
 */
public class JfRecordAdapter extends BaseQuickAdapter<JfInfo> {
    /**
     * Parsed once when the class loads and shared by every row.
     */
    private static final int COLOR_GAIN = Color.parseColor("#4CAF50");
    private static final int COLOR_SPENT = Color.parseColor("#F44336");

    public JfRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.jf_item_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, JfInfo item) {
        int jf = item.getJf();
        // Only positive values get a "+" (10 gives "+10", -50 gives "-50"), but the colour test is
        // >= 0, so a zero shows as "0" in green.
        holder.setText(R.id.txt_jf, jf > 0 ? "+" + jf : String.valueOf(jf))
                .setTextColor(R.id.txt_jf, jf >= 0 ? COLOR_GAIN : COLOR_SPENT)
                .setText(R.id.txt_remark, item.getRemark())
                .setText(R.id.txt_time, item.getTime());
    }
}
