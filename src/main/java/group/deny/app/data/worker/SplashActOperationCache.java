/*
 * Glide request listener that, once the splash image is ready, saves the first act operation of a
 * result into the profile repository's key-value cache. onResourceReady hands the load to
 * cacheSplashOperation. That method copies the operation into an ActOperationModel and serializes
 * it to JSON with the cache's serializer. It stores the JSON under a key built from the cache's
 * language value and the user id, and the current time under a second key.
 */
package group.deny.app.data.worker;

import android.graphics.drawable.Drawable;

import app.model.ActOperationResult;
import repository.ProfileRepository;
import app.holder.TypedHolder;
import com.bumptech.glide.request.target.Target;
import app.util.ModelMappersKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.elritix.data.CoreStore;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.ActOperationModelJsonAdapter;
import com.elritix.domain.model.ActOperation;

public final class SplashActOperationCache implements RequestListener<Drawable> {
    /**
     * Must be a ProfileDataRepository: cacheSplashOperation casts it and throws ClassCastException
     * otherwise.
     */
    public final ProfileRepository cache;
    /**
     * Only the first item is stored, so the result needs at least one item when an image finishes
     * loading.
     */
    public final ActOperationResult operations;

    public SplashActOperationCache(ProfileRepository repository, ActOperationResult actOperationResult) {
        this.cache = repository;
        this.operations = actOperationResult;
    }

    public final void cacheSplashOperation(Object obj, Object model, Target target, DataSource dataSource) {
        Drawable drawable = (Drawable) obj;
        ModelMappersKt.requireParameterNotNull(model, "model");
        ModelMappersKt.requireParameterNotNull(target, "target");
        ModelMappersKt.requireParameterNotNull(dataSource, "dataSource");
        ActOperation operation = (ActOperation) this.operations.getItems().get(0);
        ProfileDataRepository repository = (ProfileDataRepository) this.cache;
        ModelMappersKt.requireParameterNotNull(operation, "act");
        CoreStore store = repository.store;
        TypedHolder keyValueCache = store.cache;
        ActOperationModel actModel = new ActOperationModel(operation.getId(), operation.getTitle(), operation.getDesc(),
                operation.getUrl(), operation.getGroupId(), operation.getStartTime(), operation.getEndTime(),
                operation.getUpdateTime(), operation.getPopPosition(), operation.getPopType(),
                operation.getPopRelationId(), operation.getImage(), operation.getCancelRect(),
                operation.getConfirmRect(), operation.getType(), "");
        int userId = store.getUserId();
        String prefix = keyValueCache.getLanguage();
        // With language value "en" and user id 42 the key is "en:act_splash:42", so each language
        // and user pair maps to one key.
        String key = prefix + ":act_splash:" + userId;
        // The serializer comes from the cache's primary client, which is cast to CacheClient.
        keyValueCache.putString(key, new ActOperationModelJsonAdapter(((CacheClient) keyValueCache.primary).getSerializer()).toJson(actModel));
        // The language value appears twice because key already starts with it:
        // "en:en:act_splash:42:time" in the same example.
        String timeKey = prefix + ":" + key + ":time";
        // putLong takes the value first and the key second; the stored time is wall-clock
        // milliseconds since the epoch.
        keyValueCache.putLong(System.currentTimeMillis(), timeKey);
    }

    /**
     * Once the splash image is in the image cache, the operation is stored so the next start can
     * show it. The load itself goes on as usual.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        cacheSplashOperation(resource, model, target, dataSource);
        return false;
    }

    /** A failed image load stores nothing. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
