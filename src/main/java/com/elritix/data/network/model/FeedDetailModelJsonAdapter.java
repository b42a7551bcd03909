/*
 * Converts FeedDetailModel to and from a JSON object holding two nested objects, reply and
 * user_feed, each handled by the adapter Moshi supplies for its model type. Neither property is
 * checked for null, so fromJson only tracks which keys appeared. A mask of -4 means both keys were
 * read, and the public constructor is used. Otherwise the cached reflective constructor fills in
 * defaults for the missing keys. toJson always writes both keys and passes the field values to the
 * nested adapters.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;
import app.framework.common.ui.reader_group.WelvaNoHelpers;

import kotlin.collections.EmptySet;

public final class FeedDetailModelJsonAdapter extends JsonAdapter<Object> {
    private volatile Constructor<FeedDetailModel> constructorRef;
    private final JsonReader.Options options;
    /**
     * Both nested adapters are resolved once in the constructor and reused for every read and
     * write.
     */
    private final JsonAdapter<FeedDetailReplyModel> nullableFeedDetailReplyModelAdapter;
    private final JsonAdapter<UserFeedModel> nullableUserFeedModelAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Class<FeedDetailModel> cls = FeedDetailModel.class;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // The locals start as null; if a key is absent, that null is passed on but replaced by
            // the default because its mask bit stays set.
            FeedDetailReplyModel feedDetailReplyModel = null;
            UserFeedModel userFeedModel = null;
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // There is no null check: whatever the nested adapter returns is kept, and
                        // bit 0 is cleared so no default replaces it.
                        feedDetailReplyModel = (FeedDetailReplyModel) nullableFeedDetailReplyModelAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        userFeedModel = (UserFeedModel) nullableUserFeedModelAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared; a body with only user_feed gives -1 & -3 = -3,
            // so reply is defaulted.
            if (mask == -4) {
                return new FeedDetailModel(feedDetailReplyModel, userFeedModel);
            }
            Constructor constructor = constructorRef;
            if (constructor == null) {
                // The parameter types are the two model classes, the int mask and the marker type.
                Class<?>[] clsArr = new Class[]{FeedDetailReplyModel.class, UserFeedModel.class, Integer.TYPE, JsonUtil.defaultConstructorMarker};
                constructor = cls.getDeclaredConstructor(clsArr);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask is boxed and the marker slot is null.
            Object[] objArr = new Object[]{feedDetailReplyModel, userFeedModel, Integer.valueOf(mask), null};
            Object newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (FeedDetailModel) newInstance;
        } catch (Throwable thrown) {
            // Rethrows checked reflection exceptions unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public FeedDetailModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // reply is index 0 and user_feed is index 1, which matches the switch cases.
        this.options = JsonReader.Options.of("reply", "user_feed");
        this.nullableFeedDetailReplyModelAdapter = moshi.adapter(FeedDetailReplyModel.class, EmptySet.INSTANCE, "reply");
        this.nullableUserFeedModelAdapter = moshi.adapter(UserFeedModel.class, EmptySet.INSTANCE, "userFeed");
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        // Because the adapter is typed on Object, this cast throws ClassCastException for anything
        // that is not a FeedDetailModel.
        FeedDetailModel feedDetailModel = (FeedDetailModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (feedDetailModel != null) {
            writer.beginObject();
            writer.name("reply");
            // The fields go to the nested adapters unchecked, so those adapters decide how a null
            // reply or userFeed is written.
            this.nullableFeedDetailReplyModelAdapter.toJson(writer, feedDetailModel.reply);
            writer.name("user_feed");
            this.nullableUserFeedModelAdapter.toJson(writer, feedDetailModel.userFeed);
            writer.endObject();
            return;
        }
        // Only a null model reaches this line; use nullSafe to write JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return WelvaNoHelpers.buildCheckedString(37, "GeneratedJsonAdapter(FeedDetailModel)", "toString(...)");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
