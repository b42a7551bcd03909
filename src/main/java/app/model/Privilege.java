/*
 * Immutable description of a privilege: an image URL, a name and an intro text, all required to be
 * non-null. The constructor always sets redId to -1, so instances built here differ only by their
 * three strings in equals and hashCode.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class Privilege {
   public final int redId;
   public final String imageUrl;
   public final String name;
   public final String intro;

   public Privilege(String imageUrl, String name, String intro) {
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(intro, "intro");
      this.redId = -1;
      this.imageUrl = imageUrl;
      this.name = name;
      this.intro = intro;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Privilege)) {
         return false;
      } else {
         Privilege that = (Privilege)other;
         if(this.redId != that.redId) {
            return false;
         } else if(!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.intro, that.intro);
         }
      }
   }

   @Override
   public int hashCode() {
      // With redId fixed at -1, the seed is always -31, so the hash depends only on imageUrl, name
      // and intro.
      int result = ObjectUtils.hashStringSeeded(this.imageUrl, this.redId * 31, 31);
      result = ObjectUtils.hashStringSeeded(this.name, result, 31);
      return this.intro.hashCode() + result;
   }

   @Override
   public String toString() {
      return ObjectUtils.appendTwoAndGet(new StringBuilder("Privilege(redId=").append(this.redId).append(", imageUrl=").append(this.imageUrl).append(", name=").append(this.name).append(", intro="), this.intro, ")");
   }
}
