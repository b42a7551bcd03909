/*
 * Wraps a Kotlin Function1 so it can serve as an RxJava Consumer or Function. Every kind value
 * behaves the same way: accept invokes the function and discards the result, and apply returns it.
 */
package com.velnolor.app.ui.activitycenter;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class Function1Adapter implements Consumer, Function {
  public final int kind;
  public final Function1 function;

  public Function1Adapter(int kind, Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override public void accept(Object value) {
    switch (kind) {
      case 0:
        function.invoke(value);
        return;
      default:
        function.invoke(value);
        return;
    }
  }

  @Override public Object apply(Object value) {
    switch (kind) {
      case 0:
        return function.invoke(value);
      case 1:
        return function.invoke(value);
      default:
        return function.invoke(value);
    }
  }
}
