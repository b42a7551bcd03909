/*
 * Adapts a zzds object to the f2_2 interface. Every override passes its arguments straight to the
 * single delegate and returns whatever the delegate returns, with no checks, caching or state of
 * its own.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzds;
import com.google.android.gms.measurement.internal.f2_2;

import java.util.List;
import java.util.Map;

public final class ForwardingEventLogger implements f2_2 {
    /**
     * Set once in the constructor and read by every method. Nothing checks it for null, so a null
     * delegate only fails, with a NullPointerException, at the first forwarded call.
     */
    public final zzds delegate;

    public ForwardingEventLogger(zzds app_measurement_sdk) {
            super();
            this.delegate = app_measurement_sdk;
        }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public void a(String str, String str1, Bundle bundle) {
        this.delegate.zza(str, str1, bundle);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public Map b(String str, String str1, boolean z) {
        return this.delegate.zza(str, str1, z);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public void c(String str, String str1, Bundle bundle) {
        this.delegate.zzb(str, str1, bundle);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public List d(String str, String str1) {
        return this.delegate.zza(str, str1);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public void zzc(String str) {
        this.delegate.zzc(str);
    }

    /**
     * The no-argument getters are paired by position, not by name: zzf calls zza, and zzg through
     * zzj call zzf through zzi, so renaming either side means rechecking this pairing.
     */
    @Override  // com.google.android.gms.measurement.internal.f2_2
    public long zzf() {
        return this.delegate.zza();
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public String zzg() {
        return this.delegate.zzf();
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public String zzh() {
        return this.delegate.zzg();
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public String zzi() {
        return this.delegate.zzh();
    }

    @Override  // com.google.android.gms.measurement.internal.f2_2
    public String zzj() {
        return this.delegate.zzi();
    }
}
