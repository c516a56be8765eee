/*
 * Shows the result of a finished exam and lets the user share it. launch passes the score, elapsed
 * time, subject value, wrong-answer list and unanswered count as intent extras. initViews formats
 * them, picks a verdict text and badge by score band, and sizes the top banner once the layout is
 * measured. The share menu opens a bottom sheet whose buttons all go to one listener: it either
 * copies a link built from the time, score and user name, or captures part of the screen into the
 * bit field. That bitmap goes to a cache file through saveBitmap, and the file path is handed to
 * the share API. The share callbacks or onDestroy later recycle bit, and time and ids are only set
 * in initViews, so sharing and OnClick rely on it having run.
 */
package com.melridor.jiakao.module.jiakao.result;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.jiakao.kaoshi.KaoshiActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ResultActivity extends BaseActivity {

    /**
     * Score read from RESULT_KEY; it chooses the verdict band and goes into the share link.
     */
    private int result;
    /**
     * Elapsed time as mm:ss, built in initViews; for example, 125000 ms gives "02:05".
     */
    private String time;

    /**
     * launch writes these extra keys and initViews and OnClick read them, so both sides must use
     * the same strings.
     */
    private static String RESULT_KEY = "result";
    private static String RESULT_TIME_KEY = "time";
    private static String KM_KEY = "km";
    private static String ERROR_KEY = "eroor";
    private static String NONE_KEY = "none";
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ln_top)
    LinearLayout lnTop;
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.img_logo)
    ImageView imgUser;

    /**
     * Wrong-answer list from the ERROR_KEY extra; its size is shown on screen and the list is
     * passed on to QuestionActivity.
     */
    ArrayList<Integer> ids;

    /**
     * Cropped screenshot being shared; it is a field so the asynchronous share callbacks and
     * onDestroy can recycle it and reset it to null.
     */
    Bitmap bit = null;

    /**
     * Replaced on every openBottomSheetDialog call; the listener cancels whichever dialog is
     * current.
     */
    BottomSheetDialog bottomSheetDialog = null;

    /**
     * Name of the latest cache file written by saveBitmap, read back right after the write to
     * build the share path.
     */
    private String fileName;

    /**
     * One listener serves all five sheet buttons, which it tells apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Falls back to a guest name when no user is stored, so the name is never taken from a
            // null user.
            UserInfo info = Utils.getUser(ResultActivity.this);
            if (info == null) {
                info = new UserInfo();
                info.setName("游客");
            }
            // Time, score and the URI-encoded name go in as query parameters; the copy button
            // places this text on the clipboard.
            String url = "http://www.share-host.example/app/share.aspx?time=" + time + "&score=" + result + "&name=" + Uri.encode(info.getName());
            if (v.getId() == R.id.share_copy) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(url);
                ToastUtils.showToast("复制成功，可以发给朋友们了。");
                bottomSheetDialog.cancel();
            } else if (v.getId() == R.id.text_cancel) {
                bottomSheetDialog.cancel();
            } else {
                // Any other id is a share target, so the screen is captured before the platform is
                // chosen.
                ShareParams shareParams = new ShareParams();
                String platformName = "";
                View share = findViewById(R.id.ln_context2);
                int w = share.getWidth();
                int h = share.getHeight();

                // The white fill keeps transparent parts of the view from staying transparent in
                // the image; the size is the view's current laid-out size.
                Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.WHITE);
                share.draw(canvas);

                // Crops a top strip equal to the toolbar dimension minus 15 px; with a 56 px
                // dimension, the offset is 41 px, so a 1000 px capture becomes 959 px tall.
                int toolbar_height = (int) getResources().getDimension(R.dimen.toolbar_height) - 15;
                h -= toolbar_height;
                Bitmap top = Bitmap.createBitmap(bmp, 0, toolbar_height, w, h);
                // Each intermediate bitmap is recycled once the next crop exists, which leaves
                // only bit alive.
                bmp.recycle();

                // Cuts a strip as tall as ln_error_content off the bottom; for example, 959 px
                // minus a 200 px block leaves 759 px.
                View ln_error_content = findViewById(R.id.ln_error_content);
                bit = Bitmap.createBitmap(top, 0, 0, w, h - ln_error_content.getHeight());
                top.recycle();
                // A failed write is only logged, and the share still proceeds with the fileName
                // path.
                try {
                    saveBitmap(bit);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Rebuilds the path saveBitmap just used, which depends on the fileName it set a
                // moment earlier.
                File file = new File(getCacheDir(), fileName);
                shareParams.setImagePath(file.getAbsolutePath());
                switch (v.getId()) {
                    case R.id.share_weixin_moment:
                        platformName = WechatMoments.Name;
                        break;
                    case R.id.share_weixin:
                        platformName = Wechat.Name;
                        break;
                    case R.id.share_qq:
                        platformName = QQ.Name;
                        break;
                    default:
                        break;
                }
                shareParams.setShareType(2);
                // Every outcome callback recycles bit and clears it, so the screenshot memory is
                // freed whichever way the share ends.
                JShareInterface.share(platformName, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showToast("分享成功");
                        if (bit != null) {
                            bit.recycle();
                            bit = null;
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
                        // Error code 40009 gets its own message; for any other code, the number is
                        // shown in the toast.
                        if (errorCode == 40009) {
                            ToastUtils.showToast("未安装应用");
                        } else {
                            ToastUtils.showToast("分享失败，错误" + errorCode);
                        }
                        if (bit != null) {
                            bit.recycle();
                            bit = null;
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showToast("取消分享");
                        if (bit != null) {
                            bit.recycle();
                            bit = null;
                        }
                    }
                });
                // The sheet closes as soon as the share is started, without waiting for a
                // callback.
                bottomSheetDialog.cancel();
            }
        }
    };


    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * Fills the screen from the intent extras and also sets time and ids, which the share listener
     * and OnClick read later.
     */
    @Override
    protected void initViews() {

        initToolBar(toolbar, true, "");

        toolbar.setNavigationIcon(R.drawable.back_white);
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.title_result);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // A missing score defaults to 0, which falls in the failing band.
        result = getIntent().getIntExtra(RESULT_KEY, 0);
        txtResult.setText(result + "");
        // The long is cast to int before dividing by 1000, and minutes are not capped at 59; for
        // example, 754321 ms gives 754 s, which is "12:34".
        int allSecond = (int) getIntent().getLongExtra(RESULT_TIME_KEY, 0) / 1000;
        int minute = allSecond / 60;
        int second = allSecond - minute * 60;

        // Pads minutes and seconds to two digits each.
        if (minute < 10) {
            time = ("0" + minute + ":");
        } else {
            time = (minute + ":");
        }
        if (second < 10) {
            time += ("0" + second);
        } else {
            time += (second);
        }

        txtTime.setText("用时：" + time);
        UserInfo info = Utils.getUser(this);
        if (info == null) {
            info = new UserInfo();
            info.setName("游客");
        } else if (info.getSex() == 0) {
            imgUser.setImageResource(R.drawable.ic_avatar_woman);
        }
        txtName.setText(info.getName());
        // The ERROR_KEY list is read and its size used straight away; the unanswered count
        // defaults to 0.
        ids = (ArrayList<Integer>) getIntent().getSerializableExtra(ERROR_KEY);
        txtError.setText("做错" + ids.size() + "题,未做" + getIntent().getIntExtra(NONE_KEY, 0) + "题");

        int resid;
        // Below 90 fails; 90–94, 95–97 and 98 or more pass with different badges, so a score of 96
        // shows the third image.
        if (result < 90) {
            txtDesc.setText("很遗憾！考试不合格！");
            resid = R.drawable.malushahou_bg_w;
        } else if (result < 95) {
            txtDesc.setText("恭喜您！考试合格！");
            resid = R.drawable.jkbiaobing_bg_w;
        } else if (result < 98) {
            txtDesc.setText("恭喜您！考试合格！");
            resid = R.drawable.jiakaoniur_bg_w;
        } else {
            txtDesc.setText("恭喜您！考试合格！");
            resid = R.drawable.jkshenren_bg_w;
        }

        imgResult.setImageResource(resid);

        // The banner height needs the measured width, so the resize waits for the first global
        // layout pass.
        lnTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the resize runs once, not again after the
                // layout change it causes itself.
                lnTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = lnTop.getMeasuredWidth();

                Drawable d = getResources().getDrawable(R.drawable.top);
                // Keeps the drawable's aspect ratio at the measured width; a 750×300 drawable
                // gives a ratio of 2.5, so a 1080 px wide banner is 432 px tall.
                float ratio = (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lnTop.getLayoutParams();
                lp.height = (int) (width / ratio);
                lnTop.setLayoutParams(lp);
            }
        });

    }

    /**
     * Finishes the calling activity after starting this one, so Back does not return to it, and
     * then applies the slide-in transition.
     */
    public static void launch(Activity activity, int result, long time, int km, ArrayList<Integer> ids, int none) {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra(RESULT_KEY, result);
        intent.putExtra(RESULT_TIME_KEY, time);
        intent.putExtra(KM_KEY, km);
        intent.putExtra(ERROR_KEY, ids);
        intent.putExtra(NONE_KEY, none);
        Utils.startActivity(activity, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the share sheet, whichever one was tapped.
        openBottomSheetDialog();
        return false;
    }

    public void openBottomSheetDialog() {
        // Each call builds a new dialog with its own inflated view and overwrites the field.
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_share, null);
        View weixin = view.findViewById(R.id.share_weixin);
        weixin.setOnClickListener(onClickListener);
        View weixin_moment = view.findViewById(R.id.share_weixin_moment);
        weixin_moment.setOnClickListener(onClickListener);
        View qq = view.findViewById(R.id.share_qq);
        qq.setOnClickListener(onClickListener);
        View copy = view.findViewById(R.id.share_copy);
        copy.setOnClickListener(onClickListener);
        View cancel = view.findViewById(R.id.text_cancel);
        cancel.setOnClickListener(onClickListener);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    @OnClick({R.id.ln_error, R.id.ln_ks})
    void OnClick(View view) {
        // The subject value defaults to 1 and is passed on unchanged. An empty wrong list only
        // shows a toast; otherwise, either button opens its screen and finishes this one.
        int km = getIntent().getIntExtra(KM_KEY, 1);
        if (view.getId() == R.id.ln_error) {
            if (ids.size() < 1) {
                ToastUtils.showToast("没有错题！");
            } else {
                QuestionActivity.launch(this, km, 6, 0, ids);
                finish();
            }
        } else if (view.getId() == R.id.ln_ks) {
            KaoshiActivity.launch(this, km, 5);
            finish();
        }
    }


    public void saveBitmap(Bitmap bitmap) throws IOException {
        // Each call writes a new cache file named after the current millisecond time and
        // overwrites a file of the same name; the name is kept in fileName for the caller.
        fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(getCacheDir(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file, false);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)) {
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays the view out at its current size and then draws it into a new ARGB bitmap, which the
     * caller owns.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 **/
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    @Override
    public void onDestroy() {
        // Recycles a screenshot that no share callback has released before the activity goes away.
        if (bit != null) {
            bit.recycle();
            bit = null;
        }
        super.onDestroy();
    }
}
