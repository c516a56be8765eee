/*
 * Screen that shows the stored user's avatar, masked phone and name, plus a request code and a QR
 * image of a URL that can also be copied. The presenter drives it. showLoading centres and hides
 * the content. loadData stores the CodeInfo and wires the two buttons. hideLoading reveals the
 * content and registers layout listeners that size the header and draw the QR code at the image
 * view's width. Because onNext comes before onCompleted, the data is normally set before
 * hideLoading registers the QR listener.
 */
package com.melridor.jiakao.module.member.code;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.CodeInfo;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerCodeComponent;
import com.melridor.jiakao.injector.modules.CodeModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.utils.ZXingUtils;

public class CodeActivity extends BaseActivity<IBasePresenter> implements ICodeView {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.ln_context)
    LinearLayout lnContext;
    @BindView(R.id.ln_pcontext)
    LinearLayout lnPContext;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    /**
     * Same object as mPresenter, cast in initViews for typed calls.
     */
    CodePresenter codePresenter;
    @BindView(R.id.ln_top)
    LinearLayout lnTop;
    @BindView(R.id.txt_redmine)
    View redmine;

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_requestCode)
    TextView txtRequestCode;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    /**
     * Measured header width, recorded by the header's layout listener.
     */
    int lnwidth;
    @BindView(R.id.btn_submit)
    View copy;
    /**
     * Latest CodeInfo. It stays null until loadData runs, and the QR listener draws nothing while
     * it is null.
     */
    CodeInfo data = null;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_code;
    }

    @Override
    protected void initInjector() {
        DaggerCodeComponent.builder().applicationComponent(getAppComponent()).codeModule(new CodeModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        initToolBar(mToolBar, true, "");
        mToolBar.setNavigationIcon(R.drawable.back_white);
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("推广二维码");
        // Requires the injected presenter to be a CodePresenter; otherwise this cast throws a
        // ClassCastException.
        codePresenter = (CodePresenter) mPresenter;
        UserInfo user = Utils.getUser(this);
        // Sex value 1 gets the first avatar; every other value, including 0, gets the second.
        if (user.getSex() == 1) {
            imgLogo.setImageResource(R.drawable.ic_avatar);
        } else {
            imgLogo.setImageResource(R.drawable.ic_avatar_woman);
        }
        txtName.setText(user.getName());
        // Masks the middle four digits, so 13812345678 becomes 138****5678. The phone must have at
        // least 11 characters, or substring and subSequence throw.
        txtUser.setText(user.getPhone().substring(0, 3) + "****" + user.getPhone().subSequence(7, 11));
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Each refresh reloads the code through the presenter.
        codePresenter.getData(false);
    }

    @Override
    public void showLoading() {
        // While loading, the content block is hidden and its parent is centred vertically, so only
        // the loading indicator shows.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lnPContext.setLayoutParams(lp);
        lnContext.setVisibility(View.GONE);
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // When loading ends, the parent returns to top gravity and the content block becomes
        // visible.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        lnPContext.setLayoutParams(lp);
        lnContext.setVisibility(View.VISIBLE);

        lnTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the header is sized only once, on the
                // first layout after loading.
                lnTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = lnTop.getMeasuredWidth();
                lnwidth = width;
                Drawable top = getResources().getDrawable(R.drawable.login_bg);
                // The header keeps the background image's aspect ratio: a 720x360 image gives ratio
                // 2, so a 1080 px wide header is 540 px tall.
                float ratio = (float) top.getIntrinsicWidth()
                        / top.getIntrinsicHeight();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lnTop.getLayoutParams();
                lp.height = (int) (width / ratio);
                lnTop.setLayoutParams(lp);

            }
        });

        // This listener stays registered, so each later layout pass redraws the QR code at the
        // view's current width. Passes before the data is set draw nothing.
        imgCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (data != null) {
                    // The bitmap is square: the width is used for both sides, so the code is not
                    // stretched.
                    Bitmap bitmap = ZXingUtils.createQRImage(data.getUrl(), imgCode.getWidth(),imgCode.getWidth());
                    imgCode.setImageBitmap(bitmap);
                }
            }
        });
        super.hideLoading();
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CodeActivity.class);
        Utils.startActivity(activity, intent);
        // The new screen slides in from the right while the old one holds; finish plays the
        // reverse.
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish to replace the default exit animation.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(final CodeInfo data) {
        // Stored before the listeners are wired, so the QR layout listener can read it.
        this.data = data;
        redmine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsInfo.AdData ad = new NewsInfo.AdData();
                ad.setTitle(getString(R.string.app_name));
                // The remark field is opened as the web page URL, and the page is titled with the
                // app name.
                ad.setUrl(data.getRemark());
                WebActivity.launch(CodeActivity.this, ad);
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the same URL that the QR code encodes, as plain text labelled "text".
                myClip = ClipData.newPlainText("text", data.getUrl());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("复制成功");

            }
        });
        txtRequestCode.setText(data.getRequestCode());
    }

    @Override
    public void loadMoreData(CodeInfo data) {

    }

    @Override
    public void loadNoData() {

    }
}
