package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.QuestionModule;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;

import dagger.Component;

/**
 * Activity-scoped; the presenter takes its DAOs and bus from the ApplicationComponent.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = QuestionModule.class
)
public interface QuestionComponent {
  void inject(QuestionActivity activity);
}
