package com.elritix.data.useraction;

import app.analytics.ServiceHolder;
import app.tagged.TaggedDelegate;

/**
 * The two sources of the action dialogs: remote holds the ApiClient (a ServiceHolder of kind 22),
 * tagged the user-action database (a TaggedDelegate of kind 28).
 */
public final class UserActionStore {
    public ServiceHolder remote;
    public TaggedDelegate tagged;
}
