/*
 * Immutable pairing of a page name with action details keyed by string, the value type of
 * UserActionViewModel's subject; neither part may be null.
 */
package com.velnolor.app;

import java.util.Map;

import app.userdialog.UserActionPopActionDetail;
import app.util.ModelMappersKt;

public final class PageData {
    public final Map<String, UserActionPopActionDetail> params;
    public final String page;

    public PageData(String page, Map<String, UserActionPopActionDetail> map) {
        ModelMappersKt.requireParameterNotNull(page, "page");
        ModelMappersKt.requireParameterNotNull(map, "map");
        this.page = page;
        this.params = map;
    }
}
