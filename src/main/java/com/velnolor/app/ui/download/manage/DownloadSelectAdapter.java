/*
 * Renders each book's download entry in item_download_list rows and tracks which books are
 * selected. Selection mode decides whether a row shows a checkbox or the state icon and cancel
 * button. The highlighted background appears only for selected books while that mode is on. The
 * cancel button is registered as a child click target, so an item child click listener receives
 * it.
 */
package com.velnolor.app.ui.download.manage;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import collection.CompactSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.subjects.BehaviorSubject;
import com.velnolor.app.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

import app.model.BookCover2;
import app.model.Download;
import com.bumptech.glide.request.RequestOptions;

public final class DownloadSelectAdapter extends BaseQuickAdapter {
    public final CompactSet selectedIds;



    public final CompactSet selectedChapterIds;

    public boolean selectionMode;


    /**
     * A BehaviorSubject starting at 0, so a new subscriber immediately gets the current selection
     * count.
     */
    public final BehaviorSubject selectedCount;

    public DownloadSelectAdapter() {
        super(new ArrayList());

        selectedIds = new CompactSet(0);

        selectedChapterIds = new CompactSet(0);

        selectedCount = BehaviorSubject.createDefault(Integer.valueOf(0));
    }

    public
    final void clearSelection() {
        selectedIds.clear();
        selectedChapterIds.clear();
        // Emitting 0 keeps selectedCount in step with the emptied sets, and notifyDataSetChanged
        // redraws every row's checkbox and background.
        selectedCount.onNext(0);
        notifyDataSetChanged();
    }

    @Override
    public final Download getItem(int position) {
        Object obj;
        // Positions include header rows, so the header count is subtracted before indexing mData.
        obj = mData.get(position - getHeaderLayoutCount());
        return (Download) obj;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Download item = (Download) obj;
        ImageView imageView;
        holder.itemView.setBackgroundResource((!selectedIds.contains(Integer.valueOf(item.bookId)) || !selectionMode) ? R.color.white : R.color.color_F7F8FC);
        holder.setText(R.id.download_item_book_name, item.bookName)
                .setText(R.id.download_item_book_subclass, item.subClassName);
        Context context = mContext;
        int downloadState;
        downloadState = item.downloadState;
        // State 0 shows the downloaded text with downloadedChapterNum. State 1 shows the
        // to-be-downloaded text and any other state the downloading text, both with
        // downloadingChapterNum. For example, state 1 with downloadingChapterNum 5 formats the
        // to-be-downloaded string with 5.
        holder.setText(R.id.download_item_book_chapter_num, context.getString(downloadState != 0 ? downloadState != 1 ? R.string.download_list_chapter_downloading : R.string.download_list_chapter_to_be_downloaded : R.string.download_list_chapter_downloaded, downloadState == 0 ? Integer.valueOf(item.downloadedChapterNum) : Integer.valueOf(item.downloadingChapterNum)))
                .setChecked(R.id.download_item_book_checkbox, selectedIds.contains(Integer.valueOf(item.bookId)))
                .setGone(R.id.download_item_state, !selectionMode && downloadState != 0).setGone(R.id.download_item_cancel, !selectionMode && downloadState != 0)
                .setGone(R.id.download_item_book_checkbox, selectionMode).addOnClickListener(R.id.download_item_cancel);
        imageView = holder.getView(R.id.download_item_book_cover);
        RequestManager requestManager = Glide.with(imageView);
        BookCover2 cover = item.cover;
        requestManager.load((String) (cover != null ? cover.url : null)).apply(
                ((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover)).error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        ImageView imageView2;
        imageView2 = holder.getView(R.id.download_item_state);
        // The icon is visible only outside selection mode and for states other than 0. In
        // practice, state 2 shows the downloading icon and state 1 or any other value shows the
        // pending one.
        if (downloadState == 2) {
            imageView2.setImageResource(R.drawable.ic_edit_download_state_downloading);
        } else {
            imageView2.setImageResource(R.drawable.ic_edit_download_state_pending);
        }
    }

    

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is chosen here for every view type rather than given to the constructor.
        BaseViewHolder baseViewHolder = createBaseViewHolder(viewGroup, R.layout.item_download_list);
        return baseViewHolder;
    }
}
