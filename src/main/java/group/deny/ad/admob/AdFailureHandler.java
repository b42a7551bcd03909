package group.deny.ad.admob;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.zzcam;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;

import q5.j2_2;
import q5.w_2;

/**
 * On a native load failure, marks both the NativeAdState and the manager's native state FAILED.
 */
public final class AdFailureHandler extends com.google.android.gms.ads.AdListener {
    public final AdManager adManager;
    public final NativeAdState stateListener;

    public AdFailureHandler(String adUnitId, String placement, AdManager adManager, NativeAdState nativeAdState) {
        this.adManager = adManager;
        this.stateListener = nativeAdState;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        j2_2 requestData = (j2_2) new u2.b_2(15).b;
        Date date = requestData.g;
        Collections.unmodifiableSet(requestData.a);
        Collections.unmodifiableMap(requestData.c);
        Set testDevices = Collections.unmodifiableSet(requestData.d);
        Collections.unmodifiableSet(requestData.f);
        AdManager manager = this.adManager;
        Context context = manager.context;
        // AdManager.context must be assigned before a failure arrives. Otherwise this throws and
        // neither state becomes FAILED.
        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        zzcam clientUtil = w_2.f.a;
        String deviceId = zzcam.zzy(context);
        if (!testDevices.contains(deviceId)) {
            new ArrayList<>(configuration.getTestDeviceIds()).contains(deviceId);
        }
        LoadingState state = LoadingState.FAILED;
        // The per-ad state is always set. nativeState is updated only when d() differs, so an
        // equal value is not sent again.
        this.stateListener.setState(state);
        MutableLiveData nativeState = manager.nativeState;
        if (nativeState.getValue() != state) {
            nativeState.setValue(state);
        }
    }
}
