/*
 * Adapts an RxJava BiFunction to ActionReportRetries.attemptNumber by casting the error and index
 * arguments.
 */
package com.velnolor.app.service;

import io.reactivex.functions.BiFunction;

public final class ActionReportErrorMapper implements BiFunction {
  @Override public final Object apply(Object error, Object index) {
    return ActionReportRetries.attemptNumber((Throwable) error, (Integer) index);
  }
}
