/*
 * Adapts a Kotlin one-argument function to RxJava's Function so it can be passed to operators such
 * as map. apply hands its argument straight to the wrapped function and casts the result to a
 * model type chosen by the index fixed at construction. The cast only checks the type and never
 * converts the value.
 */
package com.elritix.data;

import com.elritix.domain.model.ActOperation;

import app.model.AppVersionNew;
import app.model.BindAccountResponse;
import app.model.ChannelPage;
import domain.CityInfo;
import app.model.DLMessageData;
import domain.Emote;
import app.model.GenreListData;
import app.model.Message2;
import app.model.MonTicket;
import app.model.Recommend;
import app.model.StoreRecommend;
import app.model.UserBadge;
import app.model.UserInfo;
import app.model.UserVipOwner;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Wraps a Kotlin function as an Rx function; the index selects the result type.
public final class LambdaMapper implements Function {
   /**
    * Selects the cast in apply. Values 0 to 28 have their own cases; any other value, negative
    * ones included, falls to the Message2 default.
    */
   public final int index;
   /**
    * Does all of the mapping; apply adds only the cast, so its result must already be an instance
    * of the type the index names.
    */
   public final Function1 transform;

   public LambdaMapper(int index, Function1 transform) {
      this.index = index;
      this.transform = transform;
   }

   @Override
   public final Object apply(Object p0) {
      int index = this.index;
      Function1 transform = this.transform;
      // Several indexes share a type: 5 and 6 both cast to ChannelPage, 11, 20, 22 and 24 to
      // Message2. The List cases check only that the result is a List, not what its elements are.
      switch (index) {
         case 0: return (GenreListData) transform.invoke(p0);
         case 1: return (Recommend) transform.invoke(p0);
         case 2: return (StoreRecommend) transform.invoke(p0);
         case 3: return (List) transform.invoke(p0);
         case 4: return (CityInfo) transform.invoke(p0);
         case 5: return (ChannelPage) transform.invoke(p0);
         case 6: return (ChannelPage) transform.invoke(p0);
         case 7: return (List) transform.invoke(p0);
         case 8: return (StoreRecommend) transform.invoke(p0);
         case 9: return (List) transform.invoke(p0);
         case 10: return (Emote) transform.invoke(p0);
         case 11: return (Message2) transform.invoke(p0);
         case 12: return (ActOperation) transform.invoke(p0);
         case 13: return (AppVersionNew) transform.invoke(p0);
         case 14: return (UserVipOwner) transform.invoke(p0);
         case 15: return (UserInfo) transform.invoke(p0);
         case 16: return (UserInfo) transform.invoke(p0);
         case 17: return (List) transform.invoke(p0);
         case 18: return (UserBadge) transform.invoke(p0);
         case 19: return (List) transform.invoke(p0);
         case 20: return (Message2) transform.invoke(p0);
         case 21: return (List) transform.invoke(p0);
         case 22: return (Message2) transform.invoke(p0);
         case 23: return (DLMessageData) transform.invoke(p0);
         case 24: return (Message2) transform.invoke(p0);
         case 25: return (BindAccountResponse) transform.invoke(p0);
         case 26: return (List) transform.invoke(p0);
         case 27: return (List) transform.invoke(p0);
         case 28: return (MonTicket) transform.invoke(p0);
         // If the result has the wrong type the cast throws ClassCastException, and RxJava's map
         // delivers that downstream as an error.
         default: return (Message2) transform.invoke(p0);
      }
   }
}
