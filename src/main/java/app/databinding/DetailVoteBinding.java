package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding for book_detail_item_vote_ticket.xml (the book detail's vote-ticket row); its callers use only the root. */
public final class DetailVoteBinding implements androidx.viewbinding.ViewBinding {
  public final TextView rootView;

  private DetailVoteBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DetailVoteBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new DetailVoteBinding((TextView) view);
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }
}
