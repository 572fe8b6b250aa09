/*
 * Stand-in for the Banner library's click listener: told the position, in the setImages list, of
 * the image tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
