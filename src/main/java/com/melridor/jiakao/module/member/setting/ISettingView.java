/*
 * Marker view contract for the settings screen, adding nothing to the base view interface.
 */
package com.melridor.jiakao.module.member.setting;

import com.melridor.jiakao.module.base.IBaseView;

public interface ISettingView extends IBaseView {

}
