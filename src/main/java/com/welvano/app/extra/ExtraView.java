/*
 * A frame layout for an extra page that holds the owner's callbacks for redraw, recycle, show
 * pause and resume, and data refresh; this class only stores and returns them. Touches reach its
 * children only while dispatch is true.
 */
package com.welvano.app.extra;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import layout.PageLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 扩展页面
 */
public final class ExtraView extends FrameLayout {

    public boolean dispatch;
    public Function1 onReDraw;
    public Function0<Unit> onRecycle;
    public Function0<Unit> onShowResume;
    public Function0<Unit> onShowPause;
    public Function1<Object, Unit> refreshExtraData;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With dispatch false, which is the default, the event is neither passed to children nor
        // handled, and returning false tells the parent it went unconsumed.
        if (dispatch)
            return super.dispatchTouchEvent(ev);
        return dispatch;
    }

    public boolean getDispatch() {
        return dispatch;
    }

    /**
     * onReDraw is declared as a raw function, so this typed getter returns it unchecked; the
     * setter accepts any function taking a PageLayout supertype.
     */
    public Function1<PageLayout, Unit> getOnReDraw() {
        return onReDraw;
    }

    public Function0<Unit> getOnRecycle() {
        return onRecycle;
    }

    public Function0<Unit> getOnShowPause() {
        return onShowPause;
    }

    public Function0<Unit> getOnShowResume() {
        return onShowResume;
    }

    public Function1<Object, Unit> getRefreshExtraData() {
        return refreshExtraData;
    }

    public void setDispatch(boolean dispatch) {
        this.dispatch = dispatch;
    }

    public void setOnReDraw(Function1<? super PageLayout, Unit> function1) {
        this.onReDraw = function1;
    }

    public void setOnRecycle(Function0<Unit> function0) {
        this.onRecycle = function0;
    }

    public void setOnShowPause(Function0<Unit> function0) {
        this.onShowPause = function0;
    }

    public void setOnShowResume(Function0<Unit> function0) {
        this.onShowResume = function0;
    }

    public void setRefreshExtraData(Function1<Object, Unit> function1) {
        this.refreshExtraData = function1;
    }

    public ExtraView(Context context) {
        super(context);
    }

    /** Set once the page view has created this view for its page. */
    public boolean initialized;
}
