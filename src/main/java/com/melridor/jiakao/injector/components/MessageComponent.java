/*
 * Declares a @PerActivity component that uses MessageModule and depends on ApplicationComponent;
 * its one inject method fills a MessageActivity's injected fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.MessageModule;
import com.melridor.jiakao.module.member.message.MessageActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = MessageModule.class
)
public interface MessageComponent {
  void inject(MessageActivity activity);
}
