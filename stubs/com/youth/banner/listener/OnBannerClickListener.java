package com.youth.banner.listener;

/**
 * Stand-in for banner 1.4.x's click listener (com.youth.banner, not served in that API). As in
 * banner 1.4, position is one-based: the first image reports 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
