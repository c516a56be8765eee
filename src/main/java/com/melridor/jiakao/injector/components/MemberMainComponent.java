/*
 * Declares a @PerFragment component that combines MemberMainModule with an ApplicationComponent
 * dependency, and whose inject method fills a MemberMainFragment's fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.injector.modules.MemberMainModule;
import com.melridor.jiakao.module.member.main.MemberMainFragment;

import dagger.Component;

@PerFragment
@Component(
    dependencies = ApplicationComponent.class,
    modules = MemberMainModule.class
)
public interface MemberMainComponent {
    void inject(MemberMainFragment fragment);
}
