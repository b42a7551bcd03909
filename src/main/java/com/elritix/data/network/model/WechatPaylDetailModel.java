package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The WeChat app-pay parameters of a WechatPayModel (the fields the order mapper copies into the
 * pay request). A plain Java class, so Moshi reads it field by field.
 */
public final class WechatPaylDetailModel {
    public String appid = "";
    public String partnerid = "";
    public String prepayid = "";
    @Json(name = "package")
    public String packageField = "";
    public String noncestr = "";
    public String timestamp = "";
    public String sign = "";
}
