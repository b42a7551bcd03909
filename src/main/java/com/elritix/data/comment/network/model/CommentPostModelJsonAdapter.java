/*
 * Reads and writes CommentPostModel, the body sendComment posts, as a JSON object with five keys.
 * comment_target (an int) and comment_content (a string) are required; comment_type, chapter_id
 * and what_paragraph are nullable integers. fromJson enforces the two required values and keeps a
 * bit mask of which optional ones appeared. It then calls the direct constructor when all three
 * appeared, or the cached reflective defaults constructor otherwise. toJson writes all five keys
 * in a fixed order.
 */
package com.elritix.data.comment.network.model;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class CommentPostModelJsonAdapter extends JsonAdapter < CommentPostModel > {
    /**
     * Cached after the first read that lacks an optional key, and reused by every later one.
     */
    private volatile Constructor < CommentPostModel > constructorRef;
    private final JsonAdapter < Integer > intAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter < Integer > nullableIntAdapter;
    private final JsonAdapter < String > stringAdapter;

    public CommentPostModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[] {"comment_target", "comment_content", "comment_type", "chapter_id", "what_paragraph"});
        EmptySet emptySet = EmptySet.INSTANCE;
        // target uses the primitive int adapter; the three optional keys share one nullable
        // Integer adapter.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "target");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "content");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "type");
    }

    @Override
    public final CommentPostModel fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String content = null;
            Integer target = null;
            Integer type = null;
            Integer chapterId = null;
            // Each optional property that was read clears its bit; the remaining bits select constructor defaults.
            int mask = -1;
            Integer whatParagraph = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A null value fails at once; a repeated key replaces the earlier value.
                        Integer targetValue = this.intAdapter.fromJson(reader);
                        if (targetValue != null) {
                            target = targetValue;
                            break;
                        } else {
                            throw JsonUtil.unexpectedNull("target", "comment_target", reader);
                        }
                    case 1:
                        String contentValue = this.stringAdapter.fromJson(reader);
                        if (contentValue != null) {
                            content = contentValue;
                            break;
                        } else {
                            throw JsonUtil.unexpectedNull("content", "comment_content", reader);
                        }
                    case 2:
                        type = this.nullableIntAdapter.fromJson(reader);
                        // Bits 2, 3 and 4 (values 4, 8 and 16) mark the optional keys. Bits 0 and
                        // 1 stay set because the required keys take no part in the mask.
                        mask &= -5;
                        break;
                    case 3:
                        chapterId = this.nullableIntAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        whatParagraph = this.nullableIntAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                }
            }
            reader.endObject();
            // Reading all three optional keys gives -1 - 4 - 8 - 16 = -29. Example:
            // {"comment_target":5,"comment_content":"hi","chapter_id":9} leaves -9, so the
            // reflective path runs with mask -9 and the class defaults type and whatParagraph.
            if (mask == -29) {
                // The required checks run only after the whole object is read, so missing keys are
                // reported at the end.
                if (target == null) {
                    throw JsonUtil.missingProperty("target", "comment_target", reader);
                } else if (content != null) {
                    return new CommentPostModel(target.intValue(), content, type, chapterId, whatParagraph);
                } else {
                    throw JsonUtil.missingProperty("content", "comment_content", reader);
                }
            } else {
                Constructor<CommentPostModel> constructor = this.constructorRef;
                // The lookup happens before the required checks below, so the constructor is
                // cached even when this read then fails.
                if (constructor == null) {
                    // Parameters of the synthetic defaults constructor: target, content, the three
                    // optional values, the int mask and the marker, which is passed as null below.
                    constructor = CommentPostModel.class.getDeclaredConstructor(new Class[]{Integer.TYPE, String.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                if (target == null) {
                    throw JsonUtil.missingProperty("target", "comment_target", reader);
                }
                if (content == null) {
                    throw JsonUtil.missingProperty("content", "comment_content", reader);
                }
                CommentPostModel newInstance = constructor.newInstance(new Object[]{target.intValue(), content, type, chapterId, whatParagraph, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                return newInstance;
            }
        } catch (Throwable throwable) {
            // Reader and reflection exceptions both propagate unwrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CommentPostModel commentPostModel) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (commentPostModel != null) {
            writer.beginObject();
            writer.name("comment_target");
            // Keys are written in options order; the name call at the end of this line starts the
            // content key.
            this.intAdapter.toJson(writer, commentPostModel.target); writer.name("comment_content");
            this.stringAdapter.toJson(writer, commentPostModel.content);
            writer.name("comment_type");
            this.nullableIntAdapter.toJson(writer, commentPostModel.type);
            writer.name("chapter_id");
            this.nullableIntAdapter.toJson(writer, commentPostModel.chapterId);
            writer.name("what_paragraph");
            this.nullableIntAdapter.toJson(writer, commentPostModel.whatParagraph);
            writer.endObject();
            return;
        }
        // A null model is rejected; wrap the adapter in nullSafe() to write null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CommentPostModel)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
