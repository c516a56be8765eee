/*
 * Holds an activity plus km and model values and passes the same three to both the presenter and
 * the adapter, so the list and its data source work on one selection.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.ItemAdapter;
import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.jiakao.model.ModelActivity;
import com.melridor.jiakao.module.jiakao.model.ModelPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the chapter/category list's presenter and adapter for one subject (km) and model.
 */
@Module
public class ModelModule {
    private final ModelActivity mView;
    private final int km;
    /**
     * Like km, it is stored once and never changed, so every object this module builds sees
     * identical values.
     */
    private final int model;

    public ModelModule(ModelActivity view, int km, int model) {
        mView = view;
        this.km = km;
        this.model = model;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new ModelPresenter(mView, km, model);
    }

    @PerActivity
    @Provides
    public BaseQuickAdapter provideAdapter() {
        return new ItemAdapter(mView, km, model);
    }
}
