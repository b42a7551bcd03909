/*
 * Reads and writes CommentListModel as a JSON object with two nullable lists of CommentModel:
 * jx_list becomes recommendComment and zx_list becomes titleComment. fromJson keeps a bit mask of
 * which keys appeared. When both did, it calls the two-argument constructor. Otherwise it looks
 * up, caches and calls the defaults-aware constructor, so the class fills in the absent list.
 */
package com.elritix.data.comment.network.model;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class CommentListModelJsonAdapter extends JsonAdapter < CommentListModel > {
    /**
     * Found by reflection the first time a key is missing and reused afterwards; volatile so other
     * threads see it.
     */
    private volatile Constructor < CommentListModel > constructorRef;
    private final JsonAdapter < List < CommentModel >> nullableListOfCommentModelAdapter;
    private final JsonReader.Options options;

    public CommentListModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[] {"jx_list", "zx_list"});
        // One adapter serves both keys, since both properties have the same list type.
        this.nullableListOfCommentModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, CommentModel.class), EmptySet.INSTANCE, "recommendComment");
    }

    @Override
    public final CommentListModel fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            List recommendComment = null;
            List titleComment = null;
            // Each property that was read clears its bit; the remaining bits select constructor defaults.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    recommendComment = (List) this.nullableListOfCommentModelAdapter.fromJson(reader);
                    // Bit 0 marks jx_list. A JSON null still counts as present, so it passes null
                    // rather than the default.
                    mask &= -2;
                } else if (index == 1) {
                    titleComment = (List) this.nullableListOfCommentModelAdapter.fromJson(reader);
                    // Bit 1 marks zx_list; reading both leaves -1 & -2 & -3 = -4.
                    mask &= -3;
                }
            }
            reader.endObject();
            // Example: only jx_list present leaves mask -2, so the reflective constructor gets -2
            // and defaults titleComment. Both present gives -4 and the direct call.
            if (mask == -4) {
                return new CommentListModel(recommendComment, titleComment);
            }
            Constructor<CommentListModel> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameters of the synthetic defaults constructor: the two lists, the int mask
                // and the marker, which is passed as null below.
                constructor = CommentListModel.class.getDeclaredConstructor(new Class[]{List.class, List.class, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            CommentListModel newInstance = constructor.newInstance(new Object[]{recommendComment, titleComment, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Reader and reflection exceptions both propagate unwrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CommentListModel commentListModel) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (commentListModel != null) {
            writer.beginObject();
            writer.name("jx_list");
            this.nullableListOfCommentModelAdapter.toJson(writer, commentListModel.recommendComment);
            writer.name("zx_list");
            // Both keys are always written, in the same order as the options.
            this.nullableListOfCommentModelAdapter.toJson(writer, commentListModel.titleComment);
            writer.endObject();
            return;
        }
        // A null model is rejected; wrap the adapter in nullSafe() to write null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CommentListModel)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as is; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
