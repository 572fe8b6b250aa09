/*
 * Callback pair for the slideshow request: success delivers a SlideShowBean, failure the Throwable
 * raised.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.SlideShowBean;

public interface SlideshowModel_Interface {
    void slideshowSuccess(SlideShowBean slideShowBean);

    void slideshowFailture(Throwable throwable);
}
