/*
 * Binds a story rating layout's emoji image, StarView rating and submit button to final fields
 * over a ConstraintLayout root. bind checks seven ids in a fixed order, but only three of the
 * found views are passed on; the other four must exist without being kept. getRoot returns the
 * root given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.StarView;

@SuppressWarnings("unused")
public final class StoryDevelopmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView storyDevelopmentEmoji;

  @NonNull
  public final StarView storyDevelopmentRating;

  @NonNull
  public final TextView submit;

  public StoryDevelopmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView storyDevelopmentEmoji, @NonNull StarView storyDevelopmentRating,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.storyDevelopmentEmoji = storyDevelopmentEmoji;
    this.storyDevelopmentRating = storyDevelopmentRating;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryDevelopmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.story_development_emoji;
      AppCompatImageView storyDevelopmentEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentEmoji == null) {
        break missingId;
      }

      // story_development_ll, story_development_rl, story_development_title and title are checked
      // for presence and type but not stored, so removing any of them from the layout makes bind
      // throw although no field depends on them.
      id = R.id.story_development_ll;
      LinearLayout storyDevelopmentLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentLl == null) {
        break missingId;
      }

      id = R.id.story_development_rating;
      // StarView is cast from the lookup, so this id must hold that class or a subclass.
      StarView storyDevelopmentRating = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentRating == null) {
        break missingId;
      }

      id = R.id.story_development_rl;
      RelativeLayout storyDevelopmentRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentRl == null) {
        break missingId;
      }

      id = R.id.story_development_title;
      TextView storyDevelopmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyDevelopmentTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The lookup and the error path are the same as for the others.
      id = com.velnolor.app.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only three children reach the constructor; the four other views found above are dropped
      // here.
      return new StoryDevelopmentBinding((ConstraintLayout) rootView, storyDevelopmentEmoji,
          storyDevelopmentRating, submit);
    }
    // If only title is missing, all six earlier lookups pass and the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
