/*
 * Converts a JSON object with seven badge keys to and from a UserBadgeModel, and hands every value
 * to one shared BadgeItemModel adapter. fromJson accepts the keys in any order and records in a
 * bit mask which of them appeared. It then builds the model either directly or through a
 * reflectively found constructor that also receives the mask. toJson writes all seven keys back in
 * a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.elritix.data.network.model;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import reflect.impl.JsonUtil;

public final class UserBadgeModelJsonAdapter extends JsonAdapter<UserBadgeModel> {
    /**
     * Key names listed in the index order that selectName reports, so case 0 is "pay" and case 6
     * is "user_premium".
     */
    private final JsonReader.Options options;
    private final JsonAdapter<BadgeItemModel> nullableBadgeItemModelAdapter;
    /**
     * Found on the first read that lacks a key and reused after that; volatile so other threads
     * see the stored reference, and a race can at most repeat the lookup.
     */
    private volatile Constructor<UserBadgeModel> constructorRef;

    public UserBadgeModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("pay", "feedback", "task_daily", "message_center", "event_center", "prize_center", "user_premium");
        // One adapter serves all seven keys because they share a type; its result may be null.
        this.nullableBadgeItemModelAdapter = moshi.adapter(BadgeItemModel.class, EmptySet.INSTANCE, "pay");
    }

    @Override
    public final UserBadgeModel fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set, and each key that is read clears its own bit (bit 0 for
            // pay up to bit 6 for user_premium), so any bit still set marks a key that was absent.
            int mask0 = -1;
            BadgeItemModel pay = null;
            BadgeItemModel feedback = null;
            BadgeItemModel taskDaily = null;
            BadgeItemModel messageCenter = null;
            BadgeItemModel eventCenter = null;
            BadgeItemModel prizeCenter = null;
            BadgeItemModel userPremium = null;

            Object model;
            while (reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        // A name outside the options list is skipped together with its value, so
                        // unknown keys are ignored.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null still clears the bit, so null reaches the constructor
                        // instead of the default; if a key repeats, the later value overwrites the
                        // earlier one.
                        pay = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        feedback = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        taskDaily = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        messageCenter = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        eventCenter = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        prizeCenter = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        userPremium = (BadgeItemModel)this.nullableBadgeItemModelAdapter.fromJson(reader);
                        mask0 &= -65;
                }
            }

            reader.endObject();
            // Every property was read: use the primary constructor, otherwise the defaults constructor with the mask.
            if (mask0 == -128) {
                // All seven bits cleared gives -1 & ~127 = -128.
                model = new UserBadgeModel(pay, feedback, taskDaily, messageCenter, eventCenter, prizeCenter, userPremium);
            } else {
                Constructor<UserBadgeModel> constructor;
                if ((constructor = this.constructorRef) == null) {
                    // Example: if only pay and feedback were present, the mask is -1 & -2 & -3 =
                    // -4, bits 2 to 6 stay set, and this path runs; the lookup takes the seven
                    // values, an int for the mask and one more final parameter.
                    Constructor<UserBadgeModel> declared = UserBadgeModel.class.getDeclaredConstructor(BadgeItemModel.class, BadgeItemModel.class, BadgeItemModel.class, BadgeItemModel.class, BadgeItemModel.class, BadgeItemModel.class, BadgeItemModel.class, Integer.TYPE, JsonUtil.marker);
                    constructor = declared;
                    this.constructorRef = declared;
                    Intrinsics.checkNotNullExpressionValue(declared, "also(...)");
                }

                // Keys that were absent are still passed as null here, but their set mask bits
                // mark them as absent.
                Object instance = constructor.newInstance(pay, feedback, taskDaily, messageCenter, eventCenter, prizeCenter, userPremium, mask0, (Object)null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                model = instance;
            }

            return (UserBadgeModel) model;
        } catch (Throwable thrown) {
            // Reader and reflection failures, a checked IOException included, come out unchanged
            // even though this fromJson declares no exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, UserBadgeModel value_) throws IOException {
        UserBadgeModel value = (UserBadgeModel)value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused rather than written as JSON null; a caller that needs null
        // support must wrap the adapter with nullSafe().
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every key is written, null items included, in the same order as options.
            writer.beginObject();
            writer.name("pay");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.pay);
            writer.name("feedback");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.feedback);
            writer.name("task_daily");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.taskDaily);
            writer.name("message_center");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.messageCenter);
            writer.name("event_center");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.eventCenter);
            writer.name("prize_center");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.prizeCenter);
            writer.name("user_premium");
            this.nullableBadgeItemModelAdapter.toJson(writer, value.userPremium);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(UserBadgeModel)";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
