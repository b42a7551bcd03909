/*
 * Runs one of three deferred jobs chosen by type on a target whose class must match that type.
 * Type 0 refreshes a reader view at chapter end, type 1 reads a page view's cover drawable, and
 * any other value connects a payment object's billing client. A target of the wrong class throws
 * ClassCastException when the task runs.
 */
package com.welvano.app.view;

import android.graphics.drawable.Drawable;

import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.CoverItem;
import group.deny.platform_google.payment.GooglePlayPayment;

/**
 * Runnable whose work is chosen by {@link #type}; {@link #target} is the object it acts on.
 */
public final class ReaderTask implements Runnable {
    public final Object target;
    public final int type;

    public ReaderTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ReaderView.postChapterEndRefresh((ReaderView) target);
                return;
            case 1: {
                CoverItem coverItem = ((BookPageView2) target).coverItem;
                Drawable drawable = (Drawable) coverItem.coverDrawable.getValue();
                return;
            }
            default: {
                GooglePlayPayment googlePlayPayment = (GooglePlayPayment) target;
                googlePlayPayment.billingClient.connect(googlePlayPayment);
                return;
            }
        }
    }
}
