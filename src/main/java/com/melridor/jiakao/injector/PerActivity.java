package com.melridor.jiakao.injector;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of an activity component: each @PerActivity binding is built once per component.
 */
@Scope
@Retention(RUNTIME)
public @interface PerActivity {
}
