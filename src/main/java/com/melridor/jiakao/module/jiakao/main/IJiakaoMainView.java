/*
 * Marker view type for the main screen that adds nothing to IBaseView.
 */
package com.melridor.jiakao.module.jiakao.main;

import com.melridor.jiakao.module.base.IBaseView;

public interface IJiakaoMainView extends IBaseView {

}
