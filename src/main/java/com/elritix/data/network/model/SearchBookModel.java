package com.elritix.data.network.model;

import com.elritix.common.network.model.ImageModel;

/**
 * A book of a search or genre list as the server sends it. The fields keep the short names that
 * the mappers read.
 */
public final class SearchBookModel {
    public int a;
    public String b = "";
    public int c;
    public int d;
    public int e;
    public int f;
    public String g = "";
    public int h;
    public String i = "";
    public String j = "";
    public float k;
    public int l;
    public ImageModel m;
    public String n = "";
    public String o = "";
}
