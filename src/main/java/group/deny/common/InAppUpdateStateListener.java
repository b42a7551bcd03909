/*
 * Install-state callback that forwards to its owning InAppUpdateLifecycle. It calls onInstalled
 * when the reported install status is 11 and ignores every other state.
 */
package group.deny.common;

import com.google.android.play.core.install.InstallState;

import app.util.ModelMappersKt;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InAppUpdateStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateLifecycle owner;

    public InAppUpdateStateListener(InAppUpdateLifecycle inAppUpdateLifecycle) {
        this.owner = inAppUpdateLifecycle;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        InAppUpdateLifecycle lifecycle = this.owner;
        // Fails if the listener was built without an owner.
        ModelMappersKt.requireParameterNotNull(lifecycle, "this$0");
        if (state.installStatus() == 11) {
            lifecycle.onInstalled();
        }
    }
}
