/*
 * Holds one HomeBannerItem and presents it as both a banner item callback and a banner item
 * listener.
 */
package com.velnolor.app.ui.home.epoxy_models;

import banner.BannerItemCallback;
import banner.BannerItemListener;

public final class HomeBannerItemHolder implements BannerItemCallback, BannerItemListener {

  public final HomeBannerItem item;

  public HomeBannerItemHolder(HomeBannerItem item) {
    super();
    this.item = item;
  }

}
