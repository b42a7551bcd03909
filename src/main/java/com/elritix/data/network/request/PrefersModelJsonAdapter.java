/*
 * Converts PrefersModel to and from a JSON object with required keys "select_type", "section" and
 * "select", using Moshi. The two integer fields share one int adapter, and the list goes through
 * an adapter for List<PrefersItemModel>. Reading skips unknown keys and rejects explicit nulls
 * immediately. After the object ends, it throws for the first missing key in the order
 * select_type, section, select. With no optional fields there is no mask or defaults constructor.
 * Writing emits all three keys in that order.
 */
package com.elritix.data.network.request;

import com.elritix.data.preference.network.model.PrefersItemModel;
import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class PrefersModelJsonAdapter extends JsonAdapter<PrefersModel> {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   /**
    * Resolved from a parameterized type, so each list element is read and written by Moshi's
    * adapter for PrefersItemModel.
    */
   private final JsonAdapter<List<PrefersItemModel>> listOfPrefersItemModelAdapter;

   public PrefersModelJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      this.options = JsonReader.Options.of("select_type", "section", "select");

      Class type = Integer.TYPE;
      EmptySet emptySet = EmptySet.INSTANCE;
      this.intAdapter = moshi.adapter(type, emptySet, "selectType");
      this.listOfPrefersItemModelAdapter = moshi.adapter(
          Types.newParameterizedType(List.class, PrefersItemModel.class), emptySet, "select");
   }

   @Override
   public final PrefersModel fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // These stay null until their key is read. A null afterwards can only mean the key never
      // appeared, because a null read throws.
      Integer selectType = null;
      Integer section = null;
      List select = null;

      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            // Index 0 is handled in the outermost else, index 1 in the middle else, and index 2 in
            // the innermost test.
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     select = (List) this.listOfPrefersItemModelAdapter.fromJson(reader);
                     // An explicit JSON null for the list is refused here, matching the
                     // constructor's non-null check on select. An empty list is accepted.
                     if (select == null) {
                        throw JsonUtil.unexpectedNull("select", "select", reader);
                     }
                  }
               } else {
                  section = (Integer) this.intAdapter.fromJson(reader);
                  if (section == null) {
                     throw JsonUtil.unexpectedNull("section", "section", reader);
                  }
               }
            } else {
               selectType = (Integer) this.intAdapter.fromJson(reader);
               if (selectType == null) {
                  throw JsonUtil.unexpectedNull("selectType", "select_type", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // For example, {"section":2,"select":[]} fails here on select_type, although the other keys
      // are valid.
      if (selectType == null) {
         throw JsonUtil.missingProperty("selectType", "select_type", reader);
      } else {
         int selectTypeValue = selectType.intValue();
         if (section == null) {
            throw JsonUtil.missingProperty("section", "section", reader);
         } else {
            int sectionValue = section.intValue();
            if (select == null) {
               throw JsonUtil.missingProperty("select", "select", reader);
            } else {
               return new PrefersModel(selectTypeValue, sectionValue, select);
            }
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, PrefersModel value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("select_type");
         JsonAdapter<Integer> intAdapter = this.intAdapter;
         intAdapter.toJson(writer, value.selectType); writer.name("section");
         JsonAdapter<Integer> intAdapter1 = this.intAdapter;
         intAdapter1.toJson(writer, value.section); writer.name("select");
         // select is a raw List on the model and is handed straight to the typed list adapter.
         this.listOfPrefersItemModelAdapter.toJson(writer, value.select);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(PrefersModel)";
   }
}
