/*
 * Epoxy carousel for the payment screen that lays items out in a single horizontal, non-reversed
 * row and attaches no snap helper, so scrolling stops wherever a fling ends. It also carries an
 * item decoration through a getter and setter.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.Carousel;

public final class PaymentCarouselNoSnap extends Carousel {

  public RecyclerView.ItemDecoration itemDecoration;

  public PaymentCarouselNoSnap(Context context) {
    super(context);
  }

  @Override public final LinearLayoutManager createLayoutManager() {
    getContext();
    // 0: horizontal orientation
    return new LinearLayoutManager(getContext(), 0, false);
  }

  /**
   * Returning null makes Carousel skip attaching any snap helper.
   */
  @Override public Carousel.SnapHelperFactory getSnapHelperFactory() {
    return null;
  }

  public final RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  public final void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    this.itemDecoration = itemDecoration;
  }
}
