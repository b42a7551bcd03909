/*
 * Handles a tap on a chapter in the reader's chapter list. Tapping the chapter already on screen
 * only records the click. Any other chapter closes the drawer, shows the page info and asks the
 * fragment's reader view model to load that chapter.
 */
package app.framework.common.ui.reader_group;

import android.view.View;
import android.widget.AdapterView;

import com.velnolor.app.ui.reader.ChapterIndexAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.ReaderBinding;
import app.model.CatalogChapter;

public final class ChannelWithTitleItemTouchListener implements AdapterView.OnItemClickListener {
    public ChannelWithTitleItemTouchListener(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    public final WelvaNoFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ChapterIndexAdapter adapter = fragment.adapter;
        // Position i indexes straight into the adapter's chapter list, so that list must match the
        // rows shown in the drawer.
        CatalogChapter chapter = (CatalogChapter) adapter.chapters.get(i);
        if (chapter.id == fragment.getReaderViewModel().currentChapter().id) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            return;
        }
        ((ReaderBinding) fragment.binding).drawerLayout.c();
        fragment.setPageInfoVisible(true);
        // The chapter id is stored in requestedChapterId before loadChapter is called with it. The
        // click is tracked on both paths.
        int chapterId = fragment.requestedChapterId = chapter.id;
        fragment.getReaderViewModel().loadChapter(0L, chapterId, false);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
