/*
 * Binds a book-detail layout whose root is a ConstraintLayout. bind() takes the inflated root,
 * looks up each required child by resource id in a fixed order, and passes the views it found to
 * the constructor, which keeps them in public final fields for callers to use directly. Four
 * children are looked up only to prove they exist and are then dropped. The labeled block in
 * bind() records the last id it tried, so the first missing child becomes a NullPointerException
 * that names that id. getRoot() hands back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velnolor.app.R;
import com.velnolor.app.widgets.LineLimitFlowLayout;

/**
 * References are fixed once bind() runs. A view swapped into the hierarchy later is not tracked,
 * so a re-inflated layout needs a new binding.
 */
public final class BookDetailViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the view passed to bind(), cast to ConstraintLayout. getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookDetailDesc;

  @NonNull
  public final ImageView bookDetailDescViewAll;

  /**
   * Looked up under R.id.home_page_add_library. homePageAddLibrary below points to this same
   * object.
   */
  @NonNull
  public final AppCompatTextView addLibrary;

  /** addLibrary, under the name the home page's state updater hides it by. */
  public final AppCompatTextView homePageAddLibrary;

  /**
   * Most field names drop the home_page_ prefix of their ids. For example, author comes from
   * R.id.home_page_author and score from R.id.home_page_score. Search by id, not by field name.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final View bookCoverMark;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView chapterNum;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final AppCompatTextView report;

  @NonNull
  public final TextView reportTips;

  @NonNull
  public final TextView reviews;

  @NonNull
  public final TextView score;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView viewed;

  /**
   * Comes from R.id.reader_book_fl, an id whose name does not match the field. serialStatus
   * (tv_serial_status) and line1 (view_line1) are renamed the same way.
   */
  @NonNull
  public final LineLimitFlowLayout bookTagsFlow;

  @NonNull
  public final TextView serialStatus;

  @NonNull
  public final View line1;

  /**
   * Stores each argument as given, with no null checks. bind() is what guarantees that every
   * argument is non-null, so a direct caller must keep the same rule.
   */
  public BookDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookDetailDesc, @NonNull ImageView bookDetailDescViewAll,
      @NonNull AppCompatTextView addLibrary, @NonNull TextView author,
      @NonNull AppCompatImageView bookCover, @NonNull View bookCoverMark,
      @NonNull TextView bookTitle, @NonNull TextView bottomTips, @NonNull TextView chapter,
      @NonNull TextView chapterNum, @NonNull TextView readNum, @NonNull AppCompatTextView report,
      @NonNull TextView reportTips, @NonNull TextView reviews, @NonNull TextView score,
      @NonNull View topView, @NonNull TextView viewed,
      @NonNull LineLimitFlowLayout bookTagsFlow, @NonNull TextView serialStatus, @NonNull View line1) {
    this.rootView = rootView;
    this.bookDetailDesc = bookDetailDesc;
    this.bookDetailDescViewAll = bookDetailDescViewAll;
    this.addLibrary = addLibrary;
    // A second name for the view just stored, not a separate lookup. Changing the view through
    // either field shows in both.
    this.homePageAddLibrary = addLibrary;
    this.author = author;
    this.bookCover = bookCover;
    this.bookCoverMark = bookCoverMark;
    this.bookTitle = bookTitle;
    this.bottomTips = bottomTips;
    this.chapter = chapter;
    this.chapterNum = chapterNum;
    this.readNum = readNum;
    this.report = report;
    this.reportTips = reportTips;
    this.reviews = reviews;
    this.score = score;
    this.topView = topView;
    this.viewed = viewed;
    this.bookTagsFlow = bookTagsFlow;
    this.serialStatus = serialStatus;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, which is the very view bind()
    // received.
    return rootView;
  }

  /**
   * rootView must be the inflated layout root. ViewBindings.findChildViewById searches below it,
   * not the root itself, and finds nothing if it is not a ViewGroup. The method returns a full
   * binding or throws, and never returns null.
   */
  @NonNull
  public static BookDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // Each failed lookup breaks out to the throw that follows the block. The success path returns
    // from inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.book_detail_desc;
      // The cast is checked only at runtime. A view that has this id but a different type throws
      // ClassCastException instead of the missing-view error.
      TextView bookDetailDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDesc == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_view_all;
      ImageView bookDetailDescViewAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDescViewAll == null) {
        break missingId;
      }

      // The view must exist, but it is not stored.
      id = com.velnolor.app.R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The Guideline is checked but not kept. The same holds for content, homePageBookCoverView
      // and homePageDescCtl: each is needed only for the bind to succeed.
      id = R.id.guide;
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups pass. A root of another ViewGroup type
      // fails here with ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.home_page_add_library;
      AppCompatTextView addLibrary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addLibrary == null) {
        break missingId;
      }

      id = R.id.home_page_author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.home_page_book_cover;
      AppCompatImageView bookCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.home_page_book_cover_mark;
      View bookCoverMark = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverMark == null) {
        break missingId;
      }

      id = R.id.home_page_book_cover_view;
      // A missing card view aborts the whole bind, even though no field holds it.
      CardView homePageBookCoverView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (homePageBookCoverView == null) {
        break missingId;
      }

      id = R.id.home_page_book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.home_page_bottom_tips;
      TextView bottomTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.home_page_chapter;
      TextView chapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.home_page_chapter_num;
      TextView chapterNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chapterNum == null) {
        break missingId;
      }

      id = R.id.home_page_desc_ctl;
      ConstraintLayout homePageDescCtl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageDescCtl == null) {
        break missingId;
      }

      id = R.id.home_page_read_num;
      TextView readNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readNum == null) {
        break missingId;
      }

      id = R.id.home_page_report;
      AppCompatTextView report = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.home_page_report_tips;
      TextView reportTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTips == null) {
        break missingId;
      }

      id = R.id.home_page_reviews;
      TextView reviews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.home_page_score;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.home_page_top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.home_page_viewed;
      TextView viewed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewed == null) {
        break missingId;
      }

      id = R.id.reader_book_fl;
      LineLimitFlowLayout bookTagsFlow = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookTagsFlow == null) {
        break missingId;
      }

      id = R.id.tv_serial_status;
      TextView serialStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialStatus == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Arguments must follow the constructor's
      // order. Many share the TextView type, so swapping two of them would still compile.
      return new BookDetailViewBinding(rootView2, bookDetailDesc, bookDetailDescViewAll, addLibrary,
          author, bookCover, bookCoverMark, bookTitle, bottomTips, chapter, chapterNum, readNum,
          report, reportTips, reviews, score, topView, viewed, bookTagsFlow, serialStatus, line1);
    }
    // id still holds the id whose lookup failed. For example, if home_page_score is absent, every
    // earlier check passed, so id is R.id.home_page_score and getResourceName gives its
    // package:type/entry name for the message. The String shares its name with the block label,
    // which is legal because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
