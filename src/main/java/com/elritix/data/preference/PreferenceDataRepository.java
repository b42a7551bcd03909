/*
 * Stores user preference data in two ways. Preference settings and the prefers list are written as
 * Moshi JSON into the default MMKV instance through the cache store in sources. Reading and tag
 * preferences are sent to the remote service. Each network method builds a request model, calls
 * the service, maps the response with a DispatchFunction around a mapper singleton, and returns
 * the result of WelvaNoHelpers.transformSingle. Settings live under the per-user key
 * "preference_settings_" plus userId, and updatePreferenceSetting reads, merges and rewrites that
 * same key.
 */
package com.elritix.data.preference;

import com.elritix.data.cache.MmkvCache;

import app.analytics.ServiceHolder;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.velnolor.app.ui.reader.end.Function1Consumer;
import com.squareup.moshi.JsonAdapter;
import com.tencent.mmkv.MMKV;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.preference.cache.PreferenceCacheStore;
import com.elritix.data.preference.network.model.PreferenceSettingsModel;
import com.elritix.data.preference.network.model.PreferenceSettingsModelJsonAdapter;
import com.elritix.data.preference.network.model.PrefersItemModel;
import com.elritix.data.preference.network.model.PrefersModel;
import com.elritix.data.preference.network.model.ReadPrefersModel;
import com.elritix.data.preference.network.model.ReadingPrefersModel;
import com.elritix.data.network.request.SectionsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import reflect.impl.JsonUtil;

import kotlin.Lazy;

import preference.PreferenceSettings;
import preference.PrefersList;

import io.reactivex.Single;

import remote.RemoteDataSource;

import repository.PreferenceRepository;

import source.ResponseHandler;

import app.util.ModelMappersKt;
import com.elritix.data.SaveUserPrefers2;


public final class PreferenceDataRepository implements PreferenceRepository {

    /**
     * Its cache must be a PreferenceCacheStore and its serviceHolder a RemoteDataSource; the
     * methods cast both, so other types throw ClassCastException.
     */
    public final ResponseHandler sources;


    public PreferenceDataRepository( ResponseHandler sources) {

        this.sources = sources;
    }

    /**
     * For userId "42" the key is "preference_settings_42". A missing key decodes to "", which
     * yields the fallback model built with 15 and nulls, as does stored text that parses to null.
     * Otherwise the JSON is parsed a second time and that result is converted. Malformed JSON
     * surfaces as an unchecked IOException.
     */
    public final PreferenceSettings getPreferenceSetting( String userId) {
        ModelMappersKt.requireParameterNotNull(userId, "userId");
        PreferenceCacheStore preferenceCacheStore = (PreferenceCacheStore) this.sources.cache;
        preferenceCacheStore.getClass();
        String strConcat = "preference_settings_".concat(userId);
        ModelMappersKt.requireParameterNotNull(strConcat, "key");
        ((MmkvCache) preferenceCacheStore.client).getClass();
        MMKV mmkv = MMKV.defaultMMKV();
        String json = "";
        String stored = mmkv.decodeString(strConcat, "");
        // decodeString may return null, in which case json stays "" and the fallback path is
        // taken.
        if (stored != null) {
            json = stored;
        }
        JsonAdapter<PreferenceSettingsModel> adapter = new PreferenceSettingsModelJsonAdapter(preferenceCacheStore.cache.getMoshi());
        PreferenceSettingsModel preferenceSettingsModel;
        try {
            if (json.length() == 0) {
                preferenceSettingsModel = new PreferenceSettingsModel(null, null, null, null, 15, null);
            } else if (adapter.fromJson(json) == null) {
                preferenceSettingsModel = new PreferenceSettingsModel(null, null, null, null, 15, null);
            } else {
                preferenceSettingsModel = adapter.fromJson(json);
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
        if (preferenceSettingsModel != null) {
            return preferenceSettingsModel.toPreferenceSettings();
        }
        return null;
    }

    /**
     * The single section id is wrapped in a one-element array for SectionsModel. Kind 5 makes the
     * mapped value a ReadingPrefers.
     */
    public final Single getUserReadingPrefers( int sectionId) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) this.sources.serviceHolder;
        int[] sectionIds = {sectionId};
        remoteDataSource.getClass();
        Single<ReadingPrefersModel> request = ((ServiceHolder) remoteDataSource.service).getReadingPrefers(new SectionsModel(sectionIds));
        ReadingPrefersMapper preferenceDataRepository$getUserReadingPrefers$1 = ReadingPrefersMapper.INSTANCE;
        DispatchFunction mapper = new DispatchFunction(5, preferenceDataRepository$getUserReadingPrefers$1);
        request.getClass();
        io.reactivex.Single mapped = request.map(mapper);
        Lazy transform = ExceptionTransform.serializer;


        return WelvaNoHelpers.transformSingle(mapped);
    }

    /** savePrefersList, under the name the preference screen calls. */
    public final void save(List list) {
        savePrefersList(list);
    }

    /**
     * Every PrefersList becomes a PrefersItemModel of (tagValue, tagType). The list is serialized
     * as a JSON array under the single key "prefers_list". That key is not per user, and each call
     * overwrites the previous value. A null element fails requireParameterNotNull.
     */
    public final void savePrefersList( List list) {
        ModelMappersKt.requireParameterNotNull(list, "list");
        Iterable iterable = (Iterable) list;
        // collectionSizeOrDefault presizes the list to the source's size, or to 10 when the
        // iterable is not a Collection.
        ArrayList mappedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PrefersList prefersList : (Iterable<PrefersList>) iterable) {
            ModelMappersKt.requireParameterNotNull(prefersList, "<this>");
            mappedItems.add(new PrefersItemModel(prefersList.tagValue, prefersList.tagType));
        }
        PreferenceCacheStore preferenceCacheStore = (PreferenceCacheStore) this.sources.cache;
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PrefersList prefersList : (Iterable<PrefersList>) iterable) {
            ModelMappersKt.requireParameterNotNull(prefersList, "<this>");
            items.add(new PrefersItemModel(prefersList.tagValue, prefersList.tagType));
        }

        // The parameterized List<PrefersItemModel> type makes Moshi serialize each element with
        // the PrefersItemModel adapter rather than as a raw object.
        String string = preferenceCacheStore.cache.getMoshi().adapter(ModelMappersKt.parameterizedTypeOf(List.class, PrefersItemModel.class), JsonUtil.emptySet, null).toJson(items);
        ((MmkvCache) preferenceCacheStore.client).getClass();
        MMKV.defaultMMKV().encode("prefers_list", string);
    }

    /**
     * A null argument leaves that field unchanged, and alreadySync is kept as read. For example,
     * (null, "1", null, "42") changes only systemNotification under "preference_settings_42". When
     * getPreferenceSetting returns null, the model handed to toJson is null.
     */
    public final void updatePreferenceSetting(String str, String str2, String str3, String userId) {
        ModelMappersKt.requireParameterNotNull(userId, "userId");
        PreferenceSettings preferenceSetting = getPreferenceSetting(userId);
        if (str != null && preferenceSetting != null) {
            preferenceSetting.maleSection = str;
        }
        if (str2 != null && preferenceSetting != null) {
            preferenceSetting.systemNotification = str2;
        }
        if (str3 != null && preferenceSetting != null) {
            preferenceSetting.followUpdate = str3;
        }
        // This uses the four-argument constructor, so all four current values are carried over,
        // not only the updated ones.
        PreferenceSettingsModel preferenceSettingsModel = preferenceSetting != null ? new PreferenceSettingsModel(preferenceSetting.maleSection, preferenceSetting.systemNotification, preferenceSetting.followUpdate, preferenceSetting.alreadySync) : null;
        PreferenceCacheStore preferenceCacheStore = (PreferenceCacheStore) this.sources.cache;
        preferenceCacheStore.getClass();
        String json = new PreferenceSettingsModelJsonAdapter(preferenceCacheStore.cache.getMoshi()).toJson(preferenceSettingsModel);
        String strConcat = "preference_settings_".concat(userId);
        ModelMappersKt.requireParameterNotNull(strConcat, "key");
        ((MmkvCache) preferenceCacheStore.client).getClass();
        MMKV.defaultMMKV().encode(strConcat, json);
    }

    /**
     * systemNotification and userId are required, while str and str2 may be null. doOnSuccess runs
     * the PreferenceSaveNotifier, built from this repository and all four arguments, only after
     * the request succeeds and before the mapping. Kind 3 casts the mapped result to Message2.
     */
    public final Single savePreferenceSetting( String str, String systemNotification, String str2, String userId) {
        ModelMappersKt.requireParameterNotNull(systemNotification, "systemNotification");
        ModelMappersKt.requireParameterNotNull(userId, "userId");
        Single<MessageModel> request = ((ServiceHolder) ((RemoteDataSource) this.sources.serviceHolder).service).savePreferenceSetting(str, systemNotification, str2);
        PreferenceSaveNotifier preferenceDataRepository$savePreferenceSetting$1 = new PreferenceSaveNotifier(this, str, systemNotification, str2, userId);
        Function1Consumer function1Consumer = new Function1Consumer(preferenceDataRepository$savePreferenceSetting$1);
        request.getClass();
        io.reactivex.Single saved = request.doOnSuccess(function1Consumer);
        SavePreferenceMapper preferenceDataRepository$savePreferenceSetting$2 = SavePreferenceMapper.INSTANCE;
        DispatchFunction mapper = new DispatchFunction(3, preferenceDataRepository$savePreferenceSetting$2);
        io.reactivex.Single mapped = saved.map(mapper);
        Lazy transform = ExceptionTransform.serializer;


        return WelvaNoHelpers.transformSingle(mapped);
    }

    /**
     * Elements must be PrefersList. There is no null check here, so a null element throws
     * NullPointerException when its fields are read. The items are sent inside a PrefersModel with
     * 1 and value, and kind 4 casts the mapped result to Message2.
     */
    public final Single saveUserPrefers( int value,  ArrayList arrayList) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) this.sources.serviceHolder;
        ArrayList<PrefersItemModel> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (PrefersList prefersList : (ArrayList<PrefersList>) arrayList) {
            items.add(new PrefersItemModel(prefersList.tagValue, prefersList.tagType));
        }

        PrefersModel PrefersModel = new PrefersModel(1, value, items);
        remoteDataSource.getClass();
        Single<MessageModel> request = ((ServiceHolder) remoteDataSource.service).savePrefers(PrefersModel);
        SaveUserPrefers2 preferenceDataRepository$saveUserPrefers$2 = SaveUserPrefers2.INSTANCE;
        DispatchFunction mapper = new DispatchFunction(4, preferenceDataRepository$saveUserPrefers$2);
        request.getClass();
        io.reactivex.Single mapped = request.map(mapper);
        Lazy transform = ExceptionTransform.serializer;

        return WelvaNoHelpers.transformSingle(mapped);
    }

    /**
     * The ids array is sent unchanged inside a ReadPrefersModel, and kind 2 casts the mapped
     * result to Message2.
     */
    public final Single saveUserReadingPrefers( int[] ids) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) this.sources.serviceHolder;
        ReadPrefersModel readPrefersModel = new ReadPrefersModel(ids);
        remoteDataSource.getClass();
        Single<MessageModel> request = ((ServiceHolder) remoteDataSource.service).saveReadingPrefers(readPrefersModel);
        SaveUserReadingPrefersMapper preferenceDataRepository$saveUserReadingPrefers$1 = SaveUserReadingPrefersMapper.INSTANCE;
        DispatchFunction mapper = new DispatchFunction(2, preferenceDataRepository$saveUserReadingPrefers$1);
        request.getClass();
        io.reactivex.Single mapped = request.map(mapper);
        Lazy transform = ExceptionTransform.serializer;

        return WelvaNoHelpers.transformSingle(mapped);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The chosen reading preference ids, under the name the save worker calls (saveUserReadingPrefers). */
    public final Single saveUserPrefers(int[] ids) {
        return saveUserReadingPrefers(ids);
    }
}
