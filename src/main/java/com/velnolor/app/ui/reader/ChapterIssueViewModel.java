/*
 * Sends a chapter issue report through the profile repository and holds each subscription until
 * the view model is cleared. reportChapterIssues builds the request, attaches a
 * ReportIssueCallback as a success side effect through a kind 8 CallbackDispatcher, subscribes,
 * and adds the Disposable to the composite that onCleared disposes.
 */
package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import app.util.ModelMappersKt;

import com.elritix.data.ProfileDataRepository;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import repository.ProfileRepository;

public final class ChapterIssueViewModel extends ViewModel {
    public final ProfileRepository repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject subject;

    public ChapterIssueViewModel(ProfileDataRepository repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.subject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public final void onCleared() {
        // After this, any Disposable added to the composite is disposed at once, so a report
        // started later never runs.
        this.disposables.dispose();
    }

    public final void reportChapterIssues(int bookId, int chapterId, String content, int issueType, int issueIndex, String chapterText) {
        ModelMappersKt.requireParameterNotNull(content, "content");
        ModelMappersKt.requireParameterNotNull(chapterText, "chapterText");
        // The repository takes issueType before content, unlike this method's parameters.
        // issueIndex is not sent and only reaches the callback.
        Single request = ((ProfileDataRepository) this.repository).reportChapterIssues(bookId, chapterId, issueType, content, chapterText);
        ReportIssueCallback onResult = new ReportIssueCallback(this, issueType, issueIndex);
        CallbackDispatcher dispatcher = new CallbackDispatcher(8, onResult);
        Disposable disposable = request.doOnSuccess(dispatcher).subscribe();
        this.disposables.add(disposable);
    }
}
