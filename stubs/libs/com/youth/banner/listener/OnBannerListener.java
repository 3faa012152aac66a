// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener): called with the clicked page's index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
