/*
 * Runs as a WorkManager job that builds a UserActionRepository over the injected user-action store
 * and calls clear on it, passing a flag taken from the job's input data, then reports success or
 * failure back to WorkManager.
 */
package com.velnolor.app.actiondialog;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.e_2;
import androidx.work.ListenableWorker;

import com.elritix.data.useraction.UserActionRepository;

import group.deny.velnolor.injection.AppInjection;

import kotlin.UninitializedPropertyAccessException;

public final class ClearUserActionDialogDataWorker extends Worker {

  public ClearUserActionDialogDataWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override public final ListenableWorker.Result doWork() {
    try {
      e_2 userActionStore = AppInjection.userActionStore;
      // The store must be injected before this job runs; if it is still null, the thrown exception
      // reaches the catch below.
      if (userActionStore == null) {
        throw new UninitializedPropertyAccessException("userActionStore has not been initialized");
      }
      UserActionRepository repository = new UserActionRepository(userActionStore);
      // A missing or non-Boolean "clear_all" input counts as false, so clear gets true only when
      // the input holds Boolean true.
      Object clearAll = getInputData().getKeyValueMap().get("clear_all");
      repository.clear(clearAll instanceof Boolean && (Boolean) clearAll);
      return ListenableWorker.Result.success();
    } catch (Throwable ignore) {
      return ListenableWorker.Result.failure();
    }
  }
}
