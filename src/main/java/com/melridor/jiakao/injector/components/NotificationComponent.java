/*
 * Declares NotificationActivity's injection contract; DaggerNotificationComponent implements it by
 * wiring NotificationModule's presenter and adapter through memoizing providers.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.NotificationModule;
import com.melridor.jiakao.module.member.notification.NotificationActivity;

import dagger.Component;

/**
 * Activity-scoped; the message-list presenter takes the bus from the ApplicationComponent.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = NotificationModule.class
)
public interface NotificationComponent {
  /**
   * Fills both injected members from one provider each, memoized per component instance.
   */
  void inject(NotificationActivity activity);
}
