/*
 * On a native ad load failure, marks the NativeAdState FAILED and mirrors FAILED into the
 * AdManager's nativeState LiveData. The constructor keeps only the manager and the state holder.
 */
package group.deny.ad.admob;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;




import kotlin.UninitializedPropertyAccessException;


public final class AdFailureHandler extends com.google.android.gms.ads.AdListener {
    public final AdManager adManager;
    public final NativeAdState stateListener;

    public AdFailureHandler(String adUnitId, String placement, AdManager adManager, NativeAdState nativeAdState) {
        this.adManager = adManager;
        this.stateListener = nativeAdState;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AdManager manager = this.adManager;
        Context context = manager.context;
        // Fails with Kotlin's lateinit error if the manager's context was never set, before either
        // state changes.
        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        LoadingState state = LoadingState.FAILED;
        this.stateListener.setState(state);
        MutableLiveData nativeState = manager.nativeState;
        // setValue notifies observers even for an equal value, so the comparison keeps repeated
        // failures from re-notifying; setValue must also run on the main thread.
        if (nativeState.getValue() != state) {
            nativeState.setValue(state);
        }
    }
}
