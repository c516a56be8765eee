/*
 * Feeds an AbsListView with one round, numbered TextView per QuestionInfo, built in code rather
 * than from a layout. getView reuses a TextView when given one and sets the label to position + 1.
 * It then paints a new rounded background whose colour colorOf derives from the question's flags.
 */
package com.melridor.jiakao.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melridor.jiakao.bean.QuestionInfo;

import java.util.List;

/**
 * Answer sheet of the question screen: one numbered cell per question (position = pager page),
 * green when answered right, red when answered wrong, grey when not answered yet.
 */
public class QuestionAdapter extends BaseAdapter {

    public static final int COLOR_RIGHT = Color.parseColor("#4CAF50");
    public static final int COLOR_WRONG = Color.parseColor("#F44336");
    public static final int COLOR_NONE = Color.parseColor("#BDBDBD");

    /**
     * Stored as given, not copied, so changes made to these QuestionInfo objects show after
     * notifyDataSetChanged.
     */
    private final List<QuestionInfo> mList;

    public QuestionAdapter(List<QuestionInfo> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public QuestionInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cell colour for one question; a right choice counts as answered, as in submitAnswer.
     */
    public static int colorOf(QuestionInfo info) {
        // chooseResult wins, so a question with both flags set is green; finishAnswer alone gives
        // red and neither gives grey.
        if (info.isChooseResult()) {
            return COLOR_RIGHT;
        } else if (info.isFinishAnswer()) {
            return COLOR_WRONG;
        }
        return COLOR_NONE;
    }

    private static int size(View parent) {
        // 40 dp in pixels, cut to int: density 2.0 gives 80 px and 1.5 gives 60 px.
        return (int) (40 * parent.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        if (convertView instanceof TextView) {
            cell = (TextView) convertView;
        } else {
            cell = new TextView(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(parent)));
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            cell.setTextSize(15);
        }
        cell.setText(String.valueOf(position + 1));
        GradientDrawable bg = new GradientDrawable();
        // A radius of half the height rounds the ends fully. The drawable is new on each bind, so
        // recycled cells never share one whose colour another cell would change.
        bg.setCornerRadius(size(parent) / 2f);
        bg.setColor(colorOf(getItem(position)));
        cell.setBackground(bg);
        return cell;
    }
}
