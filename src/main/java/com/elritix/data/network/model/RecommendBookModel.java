package com.elritix.data.network.model;

import com.elritix.common.network.model.ImageModel;

/**
 * One book of a recommendation section: id, name, intro, the read-book text, cover and total views.
 */
public final class RecommendBookModel {
    public int a_3;
    public String b = "";
    public String c = "";
    public String d = "";
    public ImageModel e;
    public String f = "";
}
