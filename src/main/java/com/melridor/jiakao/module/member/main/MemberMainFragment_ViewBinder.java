/*
 * Lets ButterKnife bind this fragment's annotated views and click handlers by returning a
 * MemberMainFragment_ViewBinding, which serves as the Unbinder.
 */
package com.melridor.jiakao.module.member.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberMainFragment_ViewBinder implements ViewBinder<MemberMainFragment> {
  @Override
  public Unbinder bind(Finder finder, MemberMainFragment target, Object source) {
    return new MemberMainFragment_ViewBinding<>(target, finder, source);
  }
}
