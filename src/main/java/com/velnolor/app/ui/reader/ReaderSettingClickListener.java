/*
 * Dispatches clicks from the reader's settings and menu views, and from the issue-report dialog,
 * to one action picked by actionId. Each reader case casts target to ReaderSettingView. It reaches
 * the reader fragment through the view's settingChangeListener or menuEventListener, cast to
 * ReaderEventListener, and does nothing but tracking while that listener is null. The default case
 * casts target to IssueReportDialog instead. Every path ends with exactly one trackViewOnClick
 * call before returning, including the early return when no issue type is picked.
 */
package com.velnolor.app.ui.reader;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.SeekBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.reader_group.ReaderEventListener;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.framework.common.ui.reader_group.WelvaNoUtil;

import androidx.viewbinding.ViewBinding;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.BookDetailActivity;
import com.velnolor.app.ui.comment.dialog.CommentFloatFragment;
import com.velnolor.app.widgets.SegmentSeekBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.SystemRepository;
import com.elritix.domain.model.ChapterDetail;

import app.databinding.IssueReportFragBinding;
import app.databinding.ReaderBinding;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import app.util.ModelMappersKt;

public final class ReaderSettingClickListener implements View.OnClickListener {
    /** Selects which click action runs; 0-13 act on a ReaderSettingView, anything else on an IssueReportDialog. */
    public final int actionId;
    /**
     * Must be a ReaderSettingView for actionId 0 to 13 and an IssueReportDialog otherwise; a
     * mismatch makes the cast in onClick throw ClassCastException.
     */
    public final Object target;

    public ReaderSettingClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Map<Integer, Integer> map;
        switch (this.actionId) {
            case 0: {
                ReaderSettingView readerSettingView2 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView2, "this$0");
                // Flips the follow-system flag. When it becomes true, the icon shows its selected
                // state and the brightness bar is disabled, so the bar can only be dragged while
                // the app sets its own brightness.
                boolean enabled = !readerSettingView2.enabled;
                readerSettingView2.enabled = enabled;
                readerSettingView2.brightnessSystem.setCompoundDrawablesWithIntrinsicBounds(enabled ? R.drawable.ic_reader_brightness_selected : R.drawable.ic_reader_brightness_normal, 0, 0, 0);
                SeekBar seekBar = readerSettingView2.brightnessBar;
                boolean barEnabled = !readerSettingView2.enabled;
                seekBar.setEnabled(barEnabled);
                ReaderActivityCallback readerActivityCallback = readerSettingView2.settingChangeListener;
                if (readerActivityCallback != null) {
                    // followSystem is read after the flip, so it holds the new state, not the one
                    // before the click.
                    boolean followSystem = readerSettingView2.enabled;
                    int progress = seekBar.getProgress();
                    Fragment fragment = ((ReaderEventListener) readerActivityCallback).fragment;
                    // Following the system resets window brightness to -1. Otherwise the bar's
                    // current progress is applied again, so turning the flag off restores the
                    // bar's level at once: progress 51 gives 51 / 255 = 0.2.
                    if (followSystem) {
                        // -1 hands the brightness back to the system setting
                        Window window = fragment.requireActivity().getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.screenBrightness = -1.0f;
                        window.setAttributes(attributes);
                    } else {
                        Window window2 = fragment.requireActivity().getWindow();
                        WindowManager.LayoutParams attributes2 = window2.getAttributes();
                        if (progress < 0) {
                            attributes2.screenBrightness = -1.0f;
                        } else {
                            attributes2.screenBrightness = progress / 255.0f;
                        }
                        window2.setAttributes(attributes2);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                ReaderSettingView readerSettingView3 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView3, "this$0");
                ReaderFragmentCallback readerFragmentCallback = readerSettingView3.menuEventListener;
                if (readerFragmentCallback != null) {
                    // The switch state is read at click time and saved under
                    // "show_paragraph_comments" in the settings repository's preferences. It is
                    // then pushed to the reader page view, so the stored value and the shown
                    // comments match.
                    boolean isChecked = readerSettingView3.showParagraphCommentsSwitch.isChecked();
                    WelvaNoFragment welvaNoFragment2 = ((ReaderEventListener) readerFragmentCallback).fragment;
                    ((SystemRepository) ((ReaderSettingsViewModel) welvaNoFragment2.settingsModel.getValue()).repository).localSource.preferences.putBoolean("show_paragraph_comments", isChecked);
                    ViewBinding binding = welvaNoFragment2.binding;
                    ModelMappersKt.requireNotNullValue(binding);
                    ((databinding.ReaderGroupFragBinding) binding).readerPageView.setParagraphCommentsVisible(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                ReaderSettingView readerSettingView4 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView4, "this$0");
                ReaderFragmentCallback readerFragmentCallback2 = readerSettingView4.menuEventListener;
                // Opening the comments is left entirely to the listener's onCommentsClick.
                if (readerFragmentCallback2 != null) {
                    ((ReaderEventListener) readerFragmentCallback2).onCommentsClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                ReaderSettingView readerSettingView5 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView5, "this$0");
                ReaderFragmentCallback readerFragmentCallback3 = readerSettingView5.menuEventListener;
                if (readerFragmentCallback3 != null) {
                    ReaderEventListener readerEventListener3 = (ReaderEventListener) readerFragmentCallback3;
                    Regex regex = CommentFloatFragment.REGEX;
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    WelvaNoFragment welvaNoFragment3 = readerEventListener3.fragment;
                    int bookId = welvaNoFragment3.getBookId();
                    // Chapter id and chapter detail both come from the view model's current
                    // chapter at the moment of the click.
                    int chapterId = welvaNoFragment3.getReaderViewModel().getCurrentChapter().chapterId;
                    ChapterDetail chapterDetail = welvaNoFragment3.getReaderViewModel().getCurrentChapter().getDetail();
                    // Opens the comment list as a child dialog tagged "CommentsListDialog" for the
                    // current book and chapter. A chapter whose detail is null passes 0 as its
                    // chapter code, and the dialog gets the reader's current night-mode state.
                    CommentFloatFragment.newInstance(2, bookId, chapterId, chapterDetail != null ? chapterDetail.getChapterCode() : 0, 0, welvaNoFragment3.getReaderLayout().options.nightMode.isOn()).show(welvaNoFragment3.getChildFragmentManager(), "CommentsListDialog");
                    String valueOf = String.valueOf(welvaNoFragment3.getBookId());
                    String.valueOf(welvaNoFragment3.getReaderViewModel().getCurrentChapter().chapterId);
                    ModelMappersKt.requireParameterNotNull(valueOf, "bookId");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                ReaderSettingView readerSettingView6 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView6, "this$0");
                SegmentSeekBar segmentSeekBar = readerSettingView6.fontSeekBar;
                // Steps the font size up by one and stops at the bar's maximum: with max 6,
                // progress 5 becomes 6 and progress 6 stays 6.
                segmentSeekBar.setProgress(segmentSeekBar.getProgress() < segmentSeekBar.getProgressMax() ? segmentSeekBar.getProgress() + 1 : segmentSeekBar.getProgressMax());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                ReaderSettingView readerSettingView7 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView7, "this$0");
                SegmentSeekBar segmentSeekBar2 = readerSettingView7.fontSeekBar;
                // Steps down by one but never below 1, the lowest step, which ReaderSettingHolder
                // maps to fontSizes[0]: progress 3 becomes 2, and progress 1 stays 1.
                segmentSeekBar2.setProgress(segmentSeekBar2.getProgress() > 1 ? segmentSeekBar2.getProgress() - 1 : 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                ReaderSettingView readerSettingView8 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView8, "this$0");
                ReaderActivityCallback readerActivityCallback2 = readerSettingView8.settingChangeListener;
                // Cases 6 to 9 differ only in the theme id handed to onThemeChanged: 2, 6, 10 and
                // 6.
                if (readerActivityCallback2 != null) {
                    ((ReaderEventListener) readerActivityCallback2).onThemeChanged(2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                ReaderSettingView readerSettingView9 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView9, "this$0");
                ReaderActivityCallback readerActivityCallback3 = readerSettingView9.settingChangeListener;
                if (readerActivityCallback3 != null) {
                    ((ReaderEventListener) readerActivityCallback3).onThemeChanged(6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                ReaderSettingView readerSettingView10 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView10, "this$0");
                ReaderActivityCallback readerActivityCallback4 = readerSettingView10.settingChangeListener;
                if (readerActivityCallback4 != null) {
                    ((ReaderEventListener) readerActivityCallback4).onThemeChanged(10);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                ReaderSettingView readerSettingView11 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView11, "this$0");
                ReaderActivityCallback readerActivityCallback5 = readerSettingView11.settingChangeListener;
                if (readerActivityCallback5 != null) {
                    ((ReaderEventListener) readerActivityCallback5).onThemeChanged(6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                ReaderSettingView readerSettingView12 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView12, "this$0");
                ReaderFragmentCallback readerFragmentCallback4 = readerSettingView12.menuEventListener;
                if (readerFragmentCallback4 != null) {
                    WelvaNoFragment welvaNoFragment4 = ((ReaderEventListener) readerFragmentCallback4).fragment;
                    BaseAdapter adapter = welvaNoFragment4.mAdapter;
                    // mAdapter must be set before the catalog opens; a null adapter ends the click
                    // with an exception before anything else changes.
                    if (adapter == null) {
                        ModelMappersKt.throwUninitialized("mAdapter");
                        throw null;
                    }
                    // An empty catalog asks the view model to load it, passing false; a catalog
                    // that is not empty is only refreshed.
                    if (adapter.isEmpty()) {
                        welvaNoFragment4.getReaderViewModel().loadCatalog(false);
                    }
                    BaseAdapter adapter2 = welvaNoFragment4.mAdapter;
                    if (adapter2 == null) {
                        ModelMappersKt.throwUninitialized("mAdapter");
                        throw null;
                    }
                    adapter2.notifyDataSetChanged();
                    int chapterId = welvaNoFragment4.getReaderViewModel().getCurrentChapter().chapterId;
                    // The current chapter's list position is looked up first. The adapter then
                    // marks that chapter as current and redraws, and the catalog list is scrolled
                    // to that position with setSelection.
                    int position = welvaNoFragment4.getChapterPosition(chapterId);
                    ChapterIndexAdapter chapterAdapter = welvaNoFragment4.mAdapter;
                    if (chapterAdapter == null) {
                        ModelMappersKt.throwUninitialized("mAdapter");
                        throw null;
                    }
                    chapterAdapter.currentChapterId = chapterId;
                    chapterAdapter.notifyDataSetChanged();
                    ViewBinding binding = welvaNoFragment4.binding;
                    ModelMappersKt.requireNotNullValue(binding);
                    ((databinding.ReaderGroupFragBinding) binding).catalogList.setSelection(position);
                    // catalogOpened is set to true before the drawer call, so it stays true even
                    // if openDrawer throws.
                    welvaNoFragment4.catalogOpened = true;
                    ViewBinding binding2 = welvaNoFragment4.binding;
                    ModelMappersKt.requireNotNullValue(binding2);
                    DrawerLayout drawerLayout = ((databinding.ReaderGroupFragBinding) binding2).drawerLayout;
                    // 8388611 is GravityCompat.START
                    // Throws when the layout has no drawer attached at the start edge.
                    drawerLayout.openDrawer(8388611);
                    welvaNoFragment4.toggleToolbars();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11: {
                ReaderSettingView readerSettingView13 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView13, "this$0");
                ReaderFragmentCallback readerFragmentCallback5 = readerSettingView13.menuEventListener;
                if (readerFragmentCallback5 != null) {
                    ReaderEventListener readerEventListener4 = (ReaderEventListener) readerFragmentCallback5;
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    WelvaNoFragment welvaNoFragment5 = readerEventListener4.fragment;
                    // Night mode goes back to the day theme recorded on the switch to night.
                    // Day mode applies the fixed "night_theme".
                    if (welvaNoFragment5.getReaderLayout().options.nightMode.isOn()) {
                        ViewBinding binding2 = welvaNoFragment5.binding;
                        ModelMappersKt.requireNotNullValue(binding2);
                        ((databinding.ReaderGroupFragBinding) binding2).readerSettingView.setTheme(welvaNoFragment5.getReaderLayout().options.dayTheme);
                    } else {
                        ViewBinding binding3 = welvaNoFragment5.binding;
                        ModelMappersKt.requireNotNullValue(binding3);
                        ((databinding.ReaderGroupFragBinding) binding3).readerSettingView.setTheme("night_theme");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                ReaderSettingView readerSettingView14 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView14, "this$0");
                ReaderFragmentCallback readerFragmentCallback6 = readerSettingView14.menuEventListener;
                if (readerFragmentCallback6 != null) {
                    ReaderEventListener readerEventListener5 = (ReaderEventListener) readerFragmentCallback6;
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    WelvaNoFragment welvaNoFragment6 = readerEventListener5.fragment;
                    // Toolbars are toggled before the book detail screen starts. Its result
                    // returns to this fragment's onActivityResult with request code 666.
                    welvaNoFragment6.toggleToolbars();
                    Intent intent = new Intent(welvaNoFragment6.requireContext(), BookDetailActivity.class);
                    // The book id goes into the extra "book_id" as a String, not as an int.
                    intent.putExtra("book_id", String.valueOf(welvaNoFragment6.getBookId()));
                    welvaNoFragment6.startActivityForResult(intent, 666);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13: {
                ReaderSettingView readerSettingView15 = (ReaderSettingView) this.target;
                int zeroIndex = ReaderSettingView.ZERO_INDEX;
                ModelMappersKt.requireParameterNotNull(readerSettingView15, "this$0");
                ReaderFragmentCallback readerFragmentCallback7 = readerSettingView15.menuEventListener;
                if (readerFragmentCallback7 != null) {
                    // Each click sends the switch's checked state, as read at click time, into the
                    // view model's autoSubscribeSubject.
                    boolean isChecked2 = readerSettingView15.autoUnlock.isChecked();
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    ((ReaderEventListener) readerFragmentCallback7).fragment.getReaderViewModel().autoSubscribeSubject.onNext(Boolean.valueOf(isChecked2));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                IssueReportDialog issueReportDialog = (IssueReportDialog) this.target;
                int defaultIndex = IssueReportDialog.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(issueReportDialog, "this$0");
                ViewBinding binding4 = issueReportDialog.binding;
                ModelMappersKt.requireNotNullValue(binding4);
                // getCheckedRadioButtonId returns -1 while no issue type is picked. The dialog
                // then stays open with a hint toast, and nothing is submitted.
                if (((IssueReportFragBinding) binding4).issueTypeGroup.getCheckedRadioButtonId() <= 0) {
                    UiUtils.showToast(issueReportDialog.requireContext(), issueReportDialog.getString(R.string.report_issue_empty_hint));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Function2 function2 = issueReportDialog.submitListener;
                if (function2 != null) {
                    map = issueReportDialog.issueTypeMap;
                    ViewBinding binding5 = issueReportDialog.binding;
                    ModelMappersKt.requireNotNullValue(binding5);
                    int checkedRadioButtonId = ((IssueReportFragBinding) binding5).issueTypeGroup.getCheckedRadioButtonId();
                    // The checked button id is mapped to an issue type through issueTypeMap; an id
                    // with no entry falls back to type 1.
                    Integer num = (Integer) map.get(Integer.valueOf(checkedRadioButtonId));
                    ViewBinding binding6 = issueReportDialog.binding;
                    ModelMappersKt.requireNotNullValue(binding6);
                    // The listener receives the issue type and the typed description as a String,
                    // which may be empty.
                    function2.invoke(Integer.valueOf(num != null ? num.intValue() : 1), ((IssueReportFragBinding) binding6).issueContent.getText().toString());
                }
                // Once a type is picked, the dialog closes whether or not a submitListener is set.
                issueReportDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
