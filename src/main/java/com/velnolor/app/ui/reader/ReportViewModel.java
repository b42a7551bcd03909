package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

/**
 * Holds the answers to the reader's reading-time reports, each a Resource of FinishNotice.
 */
public final class ReportViewModel extends ViewModel {
    public final PublishSubject report = PublishSubject.create();

    public final PublishSubject getReport() {
        return report;
    }
}
