/*
 * Abstract Epoxy model for one recommended-book cover at the end of a book: bind loads the cover
 * with Glide, styles the card by the book's selected flag, and routes root clicks to
 * ItemClickListener with code 15.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import com.bumptech.glide.request.RequestOptions;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.CoverCardBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.BookCover2;
import app.model.BookInfo;

public abstract class EndBookRecommendTopItem extends ViewBindingEpoxyModelWithHolder {

  public BookInfo endPageBook;
  public Function0<Unit> clickAction;

  @Override
  public final void bind(ViewBinding binding) {
    CoverCardBinding coverCardBinding = (CoverCardBinding) binding;

    ShapeableImageView cover = coverCardBinding.cover;

    // endPageBook must be set before bind because it is dereferenced here; a missing cover only
    // makes the URL null.
    BookCover2 bookCover = endPageBook.cover;
    // The placeholder cover shows while the image loads and default_cover shows if the load fails.
    Glide.with(cover).load((String) (bookCover != null ? bookCover.url : null))
        .transition(DrawableTransitionOptions.withCrossFade())
        .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
            .error(R.drawable.default_cover))
        .into(cover);

    CardView cardView = coverCardBinding.cardView;
    // Both branches set elevation and colour on every bind, so a recycled card never keeps the
    // previous book's selected look.
    cardView.setCardElevation(endPageBook.selected ? 10f : 0f);
    cardView.setCardBackgroundColor(
        endPageBook.selected ? ContextCompat.getColor(cardView.getContext(), R.color.colorAccent) :
            ContextCompat.getColor(cardView.getContext(), R.color.white));

    coverCardBinding.rootView.setOnClickListener(new ItemClickListener(this, 15));
  }
}
