/*
 * Binds the score layout, with a LinearLayout root, to its title texts, score container, StarView
 * rating, emoji image and submit button. Callers either call inflate, which creates the layout
 * from R.layout.score_view_layout and passes it on to bind, or call bind directly on a root they
 * already hold. bind looks up each child in field order and throws a NullPointerException that
 * names the first id it cannot find. The binding stores only references to views that the layout
 * owns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.StarView;

/** View binding for layout score_view_layout. */
public final class ScoreViewBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView storyDevelopmentTitle;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final StarView rating;

  @NonNull
  public final ImageView storyDevelopmentEmoji;

  @NonNull
  public final TextView submit;

  private ScoreViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView storyDevelopmentTitle, @NonNull LinearLayout scoreContainer, @NonNull StarView rating, @NonNull ImageView storyDevelopmentEmoji, @NonNull TextView submit) {
    this.rootView = rootView;
    this.title = title;
    this.storyDevelopmentTitle = storyDevelopmentTitle;
    this.scoreContainer = scoreContainer;
    this.rating = rating;
    this.storyDevelopmentEmoji = storyDevelopmentEmoji;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of the parent, which is what bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.score_view_layout, parent, false);
    // With attachToParent true, parent must not be null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first null result stops the search and skips the remaining
   * children.
   */
  @NonNull
  public static ScoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the child that was not
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.story_development_title;
      TextView storyDevelopmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentTitle == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.rating;
      StarView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.story_development_emoji;
      ImageView storyDevelopmentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentEmoji == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All six children exist; a root of another class than LinearLayout fails here with a
      // ClassCastException.
      return new ScoreViewBinding((LinearLayout) rootView, title, storyDevelopmentTitle, scoreContainer, rating, storyDevelopmentEmoji, submit);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
