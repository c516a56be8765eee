/*
 * Declares a @PerFragment component built from ItemModule plus an ApplicationComponent dependency,
 * whose single inject method fills an ItemFragment's fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.injector.modules.ItemModule;
import com.melridor.jiakao.module.jiakao.item.ItemFragment;

import dagger.Component;

@PerFragment
@Component(
  dependencies = ApplicationComponent.class,
  modules = ItemModule.class
)
public interface ItemComponent {
  void inject(ItemFragment fragment);
}
