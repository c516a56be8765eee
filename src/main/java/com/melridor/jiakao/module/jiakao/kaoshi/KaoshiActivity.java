/*
 * Mock-exam start screen: reads the subject and mode numbers from the launching Intent, then fills
 * the title, time, scoring note and vehicle class from the stored user. On submit it hands both
 * numbers to QuestionActivity and closes. launch and finish pair slide-in and slide-out
 * animations.
 */
package com.melridor.jiakao.module.jiakao.kaoshi;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.utils.Utils;

public class KaoshiActivity extends BaseActivity {

    private static final String MODEL_KEY = "ModelKey";
    private static final String KM_KEY = "KmKey";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txt_phone)
    TextView txtPhone;

    @BindView(R.id.img_user)
    ImageView imgUser;

    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.txt_remark)
    TextView txtRemark;

    @BindView(R.id.txt_type)
    TextView txtType;

    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    private int model;
    private int km;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_kaoshi;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        initToolBar(mToolbar,true,"");
        txtTitle.setVisibility(View.VISIBLE);
        // A missing extra gives 0, and km 0 falls to the else branch below, so it is shown as
        // subject four.
        model = getIntent().getIntExtra(MODEL_KEY, 0);
        km = getIntent().getIntExtra(KM_KEY, 0);
        // With no stored user a guest of type 2 is shown, so the small-car label appears and the
        // layout's default avatar stays.
        UserInfo info = Utils.getUser(KaoshiActivity.this);
        if (info == null) {
            info = new UserInfo();
            info.setName("游客");
            info.setType(2);
        } else {
            if (info.getSex() == 0) { // 女
                imgUser.setImageResource(R.drawable.ic_avatar_woman);
            }
        }

        txtPhone.setText(info.getName());
        // Only km 1 counts as subject one. Both branches set 45 minutes and differ only in the
        // points lost per wrong answer, 1 versus 2.
        if (km == 1) {
            txtTime.setText("45分钟");
            txtRemark.setText("温馨提示：模拟考试下不能修改答案，每做错1道题扣1分，合格标准为90分");
            txtTitle.setText("科目一" + getString(R.string.title_kaoshi));
        } else {
            txtTime.setText("45分钟");
            txtRemark.setText("温馨提示：模拟考试下不能修改答案，每做错1道题扣2分，合格标准为90分");
            txtTitle.setText("科目四" + getString(R.string.title_kaoshi));
        }

        // A type outside 2, 5, 3 and 7 leaves the label with its layout text.
        if (info.getType() == 2) {
            txtType.setText("小车(C1/C2/C3)");
        } else if (info.getType() == 5) {
            txtType.setText("货车(A2/B2)");
        } else if (info.getType() == 3) {
            txtType.setText("客车(A1/A3/B1)");
        } else if (info.getType() == 7) {
            txtType.setText("摩托车-/D/E/F");
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public static void launch(Activity activity, int km, int model) {
        Intent intent = new Intent(activity, KaoshiActivity.class);
        intent.putExtra(MODEL_KEY, model);
        intent.putExtra(KM_KEY, km);
        Utils.startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        // Set after super.finish so it applies to this closing, mirroring the entry animation from
        // launch.
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @OnClick(R.id.btn_submit)
    void onClick() {
        // Passes km and model on in the same order launch takes them, and finish then drops this
        // screen so Back skips it.
        QuestionActivity.launch(this, km, model, 0, null);
        finish();
    }
}
