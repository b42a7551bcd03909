/*
 * A bottom sheet that shows one shelf book's details and six actions. The host sets bookItem and
 * the callbacks, either directly or through the alias properties, before the view is created.
 * onViewCreated fills the fields from bookItem and wires each action button to a
 * LibraryBookInfoClickListener with an index from 0 to 5. The is_folder_book argument only changes
 * the label of the move-to button.
 */
package com.velnolor.app.ui.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.databinding.BookShelfItemBinding
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.model.ExtendBookShelf

class LibraryBookInfoDialog : DialogFragment() {
	/**
	 * Inflated once without a parent and returned from onCreateView. The window sizing in onStart
	 * sets the sheet's width.
	 */
	val mBinding by lazy { BookShelfItemBinding.bind(layoutInflater.inflate(R.layout.dialog_book_info, null, false)) }
	/**
	 * Missing arguments or a missing key both give false.
	 */
	private val isFolderBook by lazy { arguments?.getBoolean("is_folder_book", false) ?: false }
	var bookItem: ExtendBookShelf? = null
	/**
	 * The defaults do nothing, so a callback the host never sets is a no-op.
	 */
	var onOpenDetail: (ExtendBookShelf) -> Unit = {}
	var onOpenCatelog: (ExtendBookShelf) -> Unit = {}
	var onDelete: (ExtendBookShelf) -> Unit = {}
	var onReadNow: (ExtendBookShelf) -> Unit = {}
	var onMoveInto: (ExtendBookShelf) -> Unit = {}
	var onRemove: (ExtendBookShelf) -> Unit = {}

	// The book and the callbacks under the names the shelf screen sets them by, in action order
	// (0 detail, 1 catalog, 2 delete, 3 read now, 4 move into, 5 move out).
	var bookShelf: ExtendBookShelf?
		get() = bookItem
		set(value) { bookItem = value }
	/**
	 * Each alias reads and writes the same backing property, so setting one name replaces whatever
	 * was set under the other. For example, setting onCloseAction overwrites onOpenDetail.
	 */
	var onCloseAction: (ExtendBookShelf) -> Unit
		get() = onOpenDetail
		set(value) { onOpenDetail = value }
	var onHideAction: (ExtendBookShelf) -> Unit
		get() = onOpenCatelog
		set(value) { onOpenCatelog = value }
	var onEditAction: (ExtendBookShelf) -> Unit
		get() = onDelete
		set(value) { onDelete = value }
	var onRefreshAction: (ExtendBookShelf) -> Unit
		get() = onReadNow
		set(value) { onReadNow = value }
	var onResetAction: (ExtendBookShelf) -> Unit
		get() = onMoveInto
		set(value) { onMoveInto = value }
	var onCancelAction: (ExtendBookShelf) -> Unit
		get() = onRemove
		set(value) { onRemove = value }

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Uses the BottomDialog style; a touch outside the sheet dismisses it.
		val dialog = Dialog(requireContext(), R.style.BottomDialog)
		dialog.setCanceledOnTouchOutside(true)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return mBinding.rootView
	}

	override fun onStart() {
		super.onStart()
		// The window exists by onStart. Making the window and decor transparent leaves only the
		// layout's own background visible, spanning full width with wrapped height, pinned to the
		// bottom.
		dialog?.window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			decorView.setBackgroundColor(Color.TRANSPARENT)
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			setGravity(Gravity.BOTTOM)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With no bookItem the fields keep their layout values, but the buttons are still wired
		// below.
		bookItem?.let { bookItem ->
			mBinding.bookTitle.text = bookItem.bookShelf.title
			mBinding.bookClass.text = bookItem.bookShelf.category
			mBinding.serialStatus.text =
				getString(if (bookItem.bookShelf.status == 2) R.string.book_finished_briefness else R.string.updating)
			mBinding.latestReading.text =
				String.format(requireContext().getString(R.string.dialog_book_info_latest_read), bookItem.indexPosition + 1)
			mBinding.moveOutAction.visibility =
				if (bookItem.bookShelf.folderName.isNotEmpty()) View.VISIBLE else View.GONE

			// The cover cross-fades over 300 ms, with a placeholder while loading and
			// default_cover on error.
			Glide.with(this).load(bookItem.bookShelf.cover?.url)
				.transition(DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(300).build())).apply(createPlaceholderOptions(R.drawable.place_holder_cover)
					.error(R.drawable.default_cover))
				.into(mBinding.bookCover)
		}
		mBinding.detailAction.setOnClickListener(LibraryBookInfoClickListener(this, 0))
		mBinding.catalogAction.setOnClickListener(LibraryBookInfoClickListener(this, 1))
		mBinding.deleteAction.setOnClickListener(LibraryBookInfoClickListener(this, 2))
		mBinding.readNow.setOnClickListener(LibraryBookInfoClickListener(this, 3))
		mBinding.moveToAction.text =
			getString(if (isFolderBook) R.string.move_into_other_collection else R.string.move_into_collection)
		mBinding.moveToAction.setOnClickListener(LibraryBookInfoClickListener(this, 4))
		mBinding.moveOutAction.setOnClickListener(LibraryBookInfoClickListener(this, 5))
	}
}
