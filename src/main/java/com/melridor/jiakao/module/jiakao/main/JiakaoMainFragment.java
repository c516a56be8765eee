/*
 * Main screen fragment: Dagger injects a pager adapter, and initViews attaches it to the ViewPager
 * and tabs and loads two ItemFragment pages for subjects 1 and 4. The toolbar menu opens the
 * notification screen.
 */
package com.melridor.jiakao.module.jiakao.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.components.DaggerJiakaoMainComponent;
import com.melridor.jiakao.injector.modules.JiakaoMainModule;
import com.melridor.jiakao.module.base.BaseFragment;
import com.melridor.jiakao.module.jiakao.item.ItemFragment;
import com.melridor.jiakao.module.member.notification.NotificationActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JiakaoMainFragment extends BaseFragment implements IJiakaoMainView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @Inject
    ViewPagerAdapter mPagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_jiakao_main;
    }

    @Override
    protected void initInjector() {
        // Sets mPagerAdapter, which initViews dereferences, so injection has to happen first. The
        // module is given this fragment as its view.
        DaggerJiakaoMainComponent.builder()
                .applicationComponent(getAppComponent())
                .jiakaoMainModule(new JiakaoMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The tabs read their labels from the adapter, so the titles and fragments below must stay
        // in matching order.
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        initToolBar(mToolBar,false,"");
        // Without this call, onCreateOptionsMenu below is never invoked for a fragment.
        setHasOptionsMenu(true);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.k1));
        titles.add(getString(R.string.k4));
        // Index 0 pairs the k1 title with subject 1, and index 1 pairs the k4 title with subject
        // 4.
        fragments.add(ItemFragment.newInstance(1));
        fragments.add(ItemFragment.newInstance(4));
        mPagerAdapter.setItems(fragments, titles);
        hideLoading();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = false;
        if (itemId == R.id.item_notification) {
            NotificationActivity.launch(getActivity());
            handled = true;
        }
        // Returning false for other items lets the host activity or framework handle them.
        return handled;
    }
}
