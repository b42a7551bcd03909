package com.elritix.data;

import com.elritix.data.network.model.AppVersionNewModel;

import kotlin.jvm.functions.Function1;
import model.VersionInfo;

/**
 * The update check's answer as the version dialog reads it: the offered version code, the force
 * flag and the kind of update (update_version).
 */
public final class SystemDataRepository$checkUpdateNew$1 implements Function1<AppVersionNewModel, VersionInfo> {
    public static final SystemDataRepository$checkUpdateNew$1 INSTANCE = new SystemDataRepository$checkUpdateNew$1();

    @Override
    public VersionInfo invoke(AppVersionNewModel model) {
        return new VersionInfo(model.getVersionCode(), model.getForcedUpdate(), model.getUpdateVersion());
    }
}
