/*
 * Static helper that rebuilds an ad slider from a list of ads. It clears the old slides and hides
 * the slider when there is nothing to show. Otherwise it adds one text slide per ad, and tapping a
 * slide opens WebActivity for that slide's own ad.
 */
package com.melridor.jiakao.widget;

import android.app.Activity;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.module.web.WebActivity;

import java.util.List;

/**
 * Fills an ad slider: one slide per ad with its image and title; a tap opens the ad's web page.
 */
public class SliderHelper {

    /**
     * Only static members, so there are no instances.
     */
    private SliderHelper() {
    }

    public static void initAdSlider(final Activity activity, SliderLayout slider, List<NewsInfo.AdData> ads) {
        // Clearing first keeps repeated calls from stacking duplicate slides.
        slider.removeAllSliders();
        if (ads == null || ads.isEmpty()) {
            slider.setVisibility(View.GONE);
            return;
        }
        slider.setVisibility(View.VISIBLE);
        // The final loop variable lets each click listener keep its own ad.
        for (final NewsInfo.AdData ad : ads) {
            TextSliderView slide = new TextSliderView(activity);
            slide.description(ad.getTitle())
                    .image(ad.getImg())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView sliderView) {
                            WebActivity.launch(activity, ad);
                        }
                    });
            slider.addSlider(slide);
        }
    }
}
