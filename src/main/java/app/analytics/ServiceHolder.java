package app.analytics;

import android.os.Bundle;

import androidx.work.impl.WorkDatabase;

import api.ApiService;

import com.elritix.common.network.ApiClient;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.preference.network.model.PrefersModel;
import com.elritix.data.preference.network.model.ReadPrefersModel;
import com.elritix.data.preference.network.model.ReadingPrefersModel;
import com.elritix.data.network.request.SectionsModel;

import io.reactivex.Single;

import highlight.HighlightOptions;

import java.util.concurrent.ConcurrentHashMap;

/** Shared holder whose target is interpreted according to the interface or method in use. */
public final class ServiceHolder {
    /**
     * Its type depends on the constructor used. Each method casts it to the type it expects, so
     * calling a method meant for another type throws ClassCastException.
     */
    public Object target;

    /** The API service holder of the data source built with the no-argument constructor. */
    public Object delegate;

    public ServiceHolder(Object target) {
        this.target = target;
    }

    /**
     * Kind 22 keeps the raw client; any other kind stores the ApiService created from it.
     */
    public ServiceHolder(ApiClient client, int kind) {
        if (kind != 22) {
            this.target = client.create(ApiService.class);
            return;
        }
        this.target = client;
    }

    public ServiceHolder(WorkDatabase workDatabase) {
        target = workDatabase;
    }

    /**
     * 8 gives a Bundle, 23 gives a HighlightOptions, and any other value gives a
     * ConcurrentHashMap.
     */
    public ServiceHolder(int kind) {
        if (kind != 8) {
            if (kind != 23) {
                target = new ConcurrentHashMap<>();
                return;
            }
            target = new HighlightOptions();
            return;
        }
        target = new Bundle();
    }

    /**
     * target stays null until assigned.
     */
    public ServiceHolder() {}

    /**
     * The preference requests (RemoteDataSource.service is a holder made with an ApiClient): they
     * go through the ApiService in target.
     */
    public final Single<ReadingPrefersModel> getReadingPrefers(SectionsModel model) {
        return ((ApiService) target).getReadingPrefers(model);
    }

    public final Single<MessageModel> savePreferenceSetting(String maleSection, String systemNotification, String followUpdate) {
        return ((ApiService) target).savePreferenceSetting(maleSection, systemNotification, followUpdate);
    }

    public final Single<MessageModel> savePrefers(PrefersModel model) {
        return ((ApiService) target).savePrefers(model);
    }

    public final Single<MessageModel> saveReadingPrefers(ReadPrefersModel model) {
        return ((ApiService) target).saveReadingPrefers(model);
    }
}
