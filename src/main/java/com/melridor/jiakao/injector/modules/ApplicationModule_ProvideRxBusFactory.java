/*
 * Lets the component obtain the event bus from ApplicationModule.provideRxBus; every get() builds
 * a new RxBus through the module, and the factory itself keeps no instance.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"all"})
public final class ApplicationModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxBusFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  // Throws NullPointerException with the message below if the module returns null.
  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxBusFactory(module);
  }
}
