package com.melridor.jiakao.bean;

import java.util.List;

/**
 * Subject page data from GET kad: the slider ads and the recommended news list.
 */
public class JiaKaoInfo {
    private List<NewsInfo.AdData> ads;
    private List<NewsInfo> infos;

    public List<NewsInfo.AdData> getAds() {
        return ads;
    }

    public List<NewsInfo> getInfos() {
        return infos;
    }
}
