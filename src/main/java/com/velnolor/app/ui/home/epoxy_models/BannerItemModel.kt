package com.velnolor.app.ui.home.epoxy_models

import app.model.BannerData
import banner.BannerItem

/** One banner of the home carousel as the banner view holds it. */
class BannerItemModel(val data: BannerData) : BannerItem
