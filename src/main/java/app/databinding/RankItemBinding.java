/*
 * Binds a card layout rooted in a CardView that holds four TextViews under rank1 to rank4. bind
 * looks them up in that order and throws, naming the first one absent. Otherwise it passes all
 * four to the constructor, which stores them in matching fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The numbers in rank1 to rank4 follow the layout ids of the same names.
   */
  @NonNull
  public final TextView rank1;

  @NonNull
  public final TextView rank2;

  @NonNull
  public final TextView rank3;

  @NonNull
  public final TextView rank4;

  public RankItemBinding(@NonNull CardView rootView, @NonNull TextView rank1,
      @NonNull TextView rank2, @NonNull TextView rank3, @NonNull TextView rank4) {
    this.rootView = rootView;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.rank4 = rank4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if rank2 and rank4 are both missing, the
      // message names rank2, since the block breaks before rank4 is tried.
      id = R.id.rank1;
      TextView rank1 = ViewBindings.findChildViewById(rootView, id);
      if (rank1 == null) {
        break missingId;
      }

      id = R.id.rank2;
      TextView rank2 = ViewBindings.findChildViewById(rootView, id);
      if (rank2 == null) {
        break missingId;
      }

      id = R.id.rank3;
      TextView rank3 = ViewBindings.findChildViewById(rootView, id);
      if (rank3 == null) {
        break missingId;
      }

      id = R.id.rank4;
      TextView rank4 = ViewBindings.findChildViewById(rootView, id);
      if (rank4 == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed.
      return new RankItemBinding((CardView) rootView, rank1, rank2, rank3, rank4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
