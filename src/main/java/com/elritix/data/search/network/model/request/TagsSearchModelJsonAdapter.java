/*
 * Reads and writes TagsSearchModel as a JSON object whose key book_tags maps to the tags property,
 * next to section, offset and limit. Moshi supplies a string adapter, a nullable Integer adapter
 * and a primitive int adapter, and both directions delegate to them. fromJson clears one mask bit
 * for each key it reads. With all four keys present it builds the model directly. Otherwise it
 * calls a cached, reflectively found constructor that fills defaults for the bits still set.
 * Thrown exceptions pass through unchanged.
 */
package com.elritix.data.search.network.model.request;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class TagsSearchModelJsonAdapter extends JsonAdapter<TagsSearchModel> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Used for both section and limit, which may remain null.
    */
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Holds the defaults constructor after the first lookup. Because the field is volatile, other
    * threads see the stored value, and two threads racing at worst both perform the lookup.
    */
   private volatile Constructor<TagsSearchModel> constructorRef;

   public TagsSearchModelJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName returns an index in this order: 0 is book_tags, 1 is section, 2 is offset and 3
      // is limit, while unrecognised keys give -1.
      JsonReader.Options options = JsonReader.Options.of("book_tags", "section", "offset", "limit");
      this.options = options;
      Class<String> stringType = String.class;
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.nullableStringAdapter = moshi.adapter(stringType, noAnnotations, "tags");
      this.nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "section");
      this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "offset");
   }

   @Override
   public final TagsSearchModel fromJson(JsonReader reader) {
      try {
         Integer offset = WelvaNoHelpers.readNextInt(reader, "reader", 0);
         String tags = null;
         Integer section = null;
         Integer limit = null;
         // Each set bit marks a property that was not read and takes its default value.
         int mask = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // Skipping both the name and the value of an unknown key keeps the reader in step
               // for the next key.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  tags = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  section = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  offset = (Integer)this.intAdapter.fromJson(reader);
                  // offset is a primitive int, so a JSON null cannot be stored and is reported as
                  // an error naming offset.
                  if (offset == null) {
                     throw JsonUtil.unexpectedNull("offset", "offset", reader);
                  }

                  // Clears bit 2, since offset is the third property. tags, section and limit use
                  // bits 0, 1 and 3.
                  mask &= -5;
                  break;
               case 3:
                  limit = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -9;
            }
         }

         reader.endObject();
         TagsSearchModel model;
         // The mask equals -16 only when bits 0 to 3 have all been cleared, that is, when every
         // key was read.
         if (mask == -16) {
            model = new TagsSearchModel(tags, section, offset.intValue(), limit);
         } else {
            // Example: with only book_tags and offset present, the mask is -1 & -2 & -5 = -6. The
            // bits for section and limit stay set, so those two properties take their defaults.
            Constructor<TagsSearchModel> constructor = this.constructorRef;
            if (constructor == null) {
               Class<TagsSearchModel> modelClass = TagsSearchModel.class;
               // These types follow the property order (tags, section, offset, limit) and are
               // followed by the mask and the marker. A mismatch makes the lookup throw.
               Class[] parameterTypes = new Class[]{String.class, Integer.class, Integer.TYPE, Integer.class, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = modelClass.getDeclaredConstructor(parameterTypes);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // The final null is passed for the marker parameter, whose only purpose is to tell
            // this constructor apart.
            Object[] args = new Object[]{tags, section, offset, limit, mask, null};
            Object instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            model = (TagsSearchModel)instance;
         }

         return model;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, TagsSearchModel value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null model is refused here, and writing one needs a nullSafe() wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Writes every key on each call, in the same order as the options, and passes null
         // section or limit values to the nullable adapter.
         writer.beginObject();
         writer.name("book_tags");
         this.nullableStringAdapter.toJson(writer, value_.tags);
         writer.name("section");
         this.nullableIntAdapter.toJson(writer, value_.section);
         writer.name("offset");
         this.intAdapter.toJson(writer, value_.offset); writer.name("limit");
         this.nullableIntAdapter.toJson(writer, value_.limit);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(TagsSearchModel)";
   }

   // Rethrows checked reflection exceptions unchanged from a method that cannot declare them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
