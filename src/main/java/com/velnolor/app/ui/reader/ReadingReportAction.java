package com.velnolor.app.ui.reader;

import app.model.FinishNotice;
import app.util.ModelMappersKt;
import com.elritix.data.network.model.ReadingReportModel;
import group.deny.velnolor.injection.AppInjection;
import io.reactivex.functions.Action;
import resource.Resource;

/**
 * Reports the seconds read to the server and puts the answer on the view model's report stream:
 * a success with the finish notice, or an error with the resolved code and description.
 * The answer is handled alike for a timer tick and for the final report when the reader pauses.
 */
public final class ReadingReportAction implements Action {
    private final ReportViewModel viewModel;
    private final int seconds;

    public ReadingReportAction(ReportViewModel viewModel, int seconds, boolean periodic) {
        this.viewModel = viewModel;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        try {
            ReadingReportModel model = AppInjection.store.network.api.reportReading(seconds).blockingGet();
            viewModel.report.onNext(Resource.success(
                    new FinishNotice(model.getTimestamp(), model.getMessage(), model.isRead(), model.getFinishIds())));
        } catch (Throwable e) {
            viewModel.report.onNext(Resource.error(ModelMappersKt.toResolvedError(e).getCode(),
                    ModelMappersKt.toResolvedError(e).getDesc()));
        }
    }
}
