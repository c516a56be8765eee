/*
 * Creates an ItemFragment_ViewBinding for a target, which finds views through the given Finder and
 * source.
 */
package com.melridor.jiakao.module.jiakao.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemFragment_ViewBinder implements ViewBinder<ItemFragment> {
    @Override
    public Unbinder bind(Finder finder, ItemFragment target, Object source) {
        return new ItemFragment_ViewBinding<>(target, finder, source);
    }
}
