package group.deny.common;

import com.google.android.play.core.install.zza;

import app.util.ModelMappersKt;

import updates.InstallStateObserver;

public final class InAppUpdateStateListener implements InstallStateObserver {
    public final InAppUpdateLifecycle owner;

    public InAppUpdateStateListener(InAppUpdateLifecycle inAppUpdateLifecycle) {
        this.owner = inAppUpdateLifecycle;
    }

    @Override
    public final void onStateUpdate(zza state) {
        InAppUpdateLifecycle lifecycle = this.owner;
        ModelMappersKt.requireParameterNotNull(lifecycle, "this$0");
        // Only state code 11 calls onInstalled. Every other code is ignored.
        if (state.a_3 == 11) {
            lifecycle.onInstalled();
        }
    }
}
