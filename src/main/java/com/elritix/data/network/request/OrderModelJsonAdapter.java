/*
 * Converts OrderModel to and from a JSON object with integer keys "fee" and "type", using Moshi
 * and one shared int adapter. Reading starts with a helper call, then loops over the keys,
 * skipping unknown ones, rejecting JSON nulls, and clearing a mask bit for each key found. When
 * both keys appear, the public constructor is used. Otherwise a cached reflected defaults
 * constructor fills the absent ones. Writing emits "fee" then "type".
 */
package com.elritix.data.network.request;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class OrderModelJsonAdapter extends JsonAdapter<OrderModel> {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;

   public OrderModelJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      this.options = JsonReader.Options.of("fee", "type");

      Class type = Integer.TYPE;
      this.intAdapter = moshi.adapter(type, EmptySet.INSTANCE, "fee");
   }

   /**
    * Looked up lazily by fromJson and reused. Being volatile, a constructor stored by one thread
    * is seen by others.
    */
   private volatile Constructor<OrderModel> constructorRef;

   @Override
   public final OrderModel fromJson(JsonReader reader) throws IOException {
      try {
         // The helper's result seeds fee, and type starts from the same value. These act only as
         // placeholders for keys that never appear, which the defaults constructor replaces.
         Integer fee = WelvaNoHelpers.readNextInt(reader, "reader", 0);
         Integer type = fee;
         // Bit 0 is cleared for "fee" and bit 1 for "type". Both present gives -1 & ~3 = -4. Only
         // "type" present gives -1 & ~2 = -3, leaving bit 0 set, so fee takes its default.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               // Index 0 ("fee") is handled in the else branch, and index 1 ("type") in the nested
               // test.
               if (index != 0) {
                  if (index == 1) {
                     type = (Integer) this.intAdapter.fromJson(reader);
                     if (type == null) {
                        throw JsonUtil.unexpectedNull("type", "type", reader);
                     }

                     mask &= ~2;
                  }
               } else {
                  fee = (Integer) this.intAdapter.fromJson(reader);
                  if (fee == null) {
                     throw JsonUtil.unexpectedNull("fee", "fee", reader);
                  }

                  mask &= ~1;
               }
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         if (mask == -4) {
            int feeValue = fee.intValue();
            int typeValue = type.intValue();
            return new OrderModel(feeValue, typeValue);
         } else {
            // Properties that were absent take their defaults through the synthetic constructor.
            Constructor<OrderModel> constructor = this.constructorRef;
            if (constructor == null) {
               // The parameter types are fee, type, the int mask, then the marker class.
               constructor = OrderModel.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtil.defaultsMarker);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // The trailing null fills the marker parameter. The boxed fee and type are unboxed by
            // reflection.
            Object instance = constructor.newInstance(fee, type, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (OrderModel) instance;
         }
      } catch (Throwable throwable) {
         // Any failure, including checked reflection exceptions, is rethrown unchanged.
         throw rethrow(throwable);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, OrderModel value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("fee");
         JsonAdapter<Integer> intAdapter = this.intAdapter;
         intAdapter.toJson(writer, value.fee); writer.name("type");
         JsonAdapter<Integer> intAdapter1 = this.intAdapter;
         intAdapter1.toJson(writer, value.type); writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return "GeneratedJsonAdapter(OrderModel)";
   }

   /**
    * The unchecked cast lets checked exceptions pass without a throws clause. The return type only
    * enables the "throw rethrow(...)" form.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
