/*
 * Adapts a Kotlin Function1 into an RxJava Function and casts the mapper's result to the model
 * type chosen by type.
 */
package com.elritix.data;

import app.model.DailyRewards;
import app.model.UserVipOwner;
import app.model.VipDailyRewards;
import app.model.UserVipInfoDetail;
import app.model.VipPrivilegeInfo;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements io.reactivex.functions.Function {

    public final int type;

    public final Function1 mapper;

    public ResultMapper(int type, Function1 mapper) {
        this.type = type;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        Function1 mapper = this.mapper;
        // Type 0 gives DailyRewards, 1 UserVipOwner, 2 VipDailyRewards, 3 UserVipInfoDetail, and
        // any other value VipPrivilegeInfo; a result of another class throws ClassCastException.
        switch (type) {
            case 0:
                return (DailyRewards) mapper.invoke(t);
            case 1:
                return (UserVipOwner) mapper.invoke(t);
            case 2:
                return (VipDailyRewards) mapper.invoke(t);
            case 3:
                return (UserVipInfoDetail) mapper.invoke(t);
            default:
                return (VipPrivilegeInfo) mapper.invoke(t);
        }
    }
}
