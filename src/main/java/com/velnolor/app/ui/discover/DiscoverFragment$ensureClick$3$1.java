package com.velnolor.app.ui.discover;

import android.content.Intent;

import com.velnolor.app.ui.message.NotificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The message icon of the discover page once the user is logged in: opens the site messages (the
 * page's default type, as no type is passed).
 */
public final class DiscoverFragment$ensureClick$3$1 implements Function0<Unit> {
    public final DiscoverFragment fragment;

    public DiscoverFragment$ensureClick$3$1(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.startActivity(new Intent(fragment.requireContext(), NotificationActivity.class));
        return Unit.INSTANCE;
    }
}
