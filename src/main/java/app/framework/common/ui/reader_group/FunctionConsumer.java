/*
 * An RxJava Consumer that passes every value it receives to the wrapped Kotlin function and
 * discards the result.
 */
package app.framework.common.ui.reader_group;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
   public final int type;
   public final Function1 function;

   public FunctionConsumer(int type, Function1 function) {
      this.type = type;
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      // Both branches check function and then invoke it with value. A null function throws before
      // anything is invoked.
      switch (this.type) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
            this.function.invoke(value);
            break;
         default:
            WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.function, "$tmp0");
            this.function.invoke(value);
      }

   }
}
