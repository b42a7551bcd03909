/*
 * Serves two RxJava roles: as a Function it turns a Throwable into a Resource error, and as a
 * BiFunction it pairs a WelfareSign and a Benefits into a MissionPage.
 */
package com.velnolor.app.ui.rewards;

import app.model.Benefits;
import app.model.WelfareSign;

import io.reactivex.functions.Function;
import io.reactivex.functions.BiFunction;
import app.util.ModelMappersKt;

public final class MissionPageFactory implements Function, BiFunction {

    public final int type;

    public MissionPageFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object it) {
        // All four branches do the same: toResolvedError is applied to the throwable twice, once
        // for its code and once for its description, and both go to Resource.Companion.error.
        switch (type) {
            case 0:
                return resource.Resource.Companion.error(ModelMappersKt.toResolvedError((Throwable) it).getCode(), ModelMappersKt.toResolvedError((Throwable) it).getDesc());
            case 1:
                return resource.Resource.Companion.error(ModelMappersKt.toResolvedError((Throwable) it).getCode(), ModelMappersKt.toResolvedError((Throwable) it).getDesc());
            case 2:
                return resource.Resource.Companion.error(ModelMappersKt.toResolvedError((Throwable) it).getCode(), ModelMappersKt.toResolvedError((Throwable) it).getDesc());
            default:
                Throwable error = (Throwable) it;
                return resource.Resource.Companion.error(ModelMappersKt.toResolvedError(error).getCode(), ModelMappersKt.toResolvedError(error).getDesc());
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Argument order matters: the first must be the check-in and the second the missions, or
        // the casts throw ClassCastException.
        WelfareSign checkIn = (WelfareSign) first;
        Benefits mission = (Benefits) second;
        MissionPage missionPage = new MissionPage(checkIn, mission);
        return missionPage;
    }
}
