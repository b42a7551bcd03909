package com.velnolor.app.ui.reader;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The success callback of ChapterIssueViewModel.reportChapterIssues: once the server accepts the
 * report, the reported issue (its type and its index in the issue list) is published on subject.
 */
public final class IssueViewModel$reportChapterIssues$disposable$1 implements Function1<Object, Unit> {
    public final ChapterIssueViewModel viewModel;
    public final int issueType;
    public final int issueIndex;

    public IssueViewModel$reportChapterIssues$disposable$1(ChapterIssueViewModel viewModel, int issueType, int issueIndex) {
        this.viewModel = viewModel;
        this.issueType = issueType;
        this.issueIndex = issueIndex;
    }

    @Override
    public final Unit invoke(Object message) {
        this.viewModel.subject.onNext(new Pair(this.issueType, this.issueIndex));
        return Unit.INSTANCE;
    }
}
