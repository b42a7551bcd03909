/*
 * Wraps one BannerData in a final field that is set once by the constructor.
 */
package com.velnolor.app.ui.home.epoxy_models;

import app.model.BannerData;

public final class BannerHolder {
    
    public final BannerData banner;
    
    public BannerHolder(BannerData banner) {
        super();
        this.banner = banner;
    }
    
}
