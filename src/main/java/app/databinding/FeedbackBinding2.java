/*
 * Binds a feedback form rooted in a CoordinatorLayout. It holds a text input with its character
 * count, a submit text, an image grid with its count, a type grid with its title, and a toolbar.
 * bind checks nine ids in order under the root and throws, naming the first one absent. When all
 * are found, the views go to the constructor in one step. The fields are final, so the binding
 * keeps the same views for its whole life, and getRoot returns the root given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final RecyclerView imageGrid;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView typeGrid;

  @NonNull
  public final TextView typeTitle;

  public FeedbackBinding2(@NonNull CoordinatorLayout rootView, @NonNull TextView editCount,
      @NonNull AppCompatEditText editInput, @NonNull TextView submitButton,
      @NonNull RecyclerView imageGrid, @NonNull TextView imageCount, @NonNull Toolbar toolbar,
      @NonNull RecyclerView typeGrid, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.editCount = editCount;
    this.editInput = editInput;
    this.submitButton = submitButton;
    this.imageGrid = imageGrid;
    this.imageCount = imageCount;
    this.toolbar = toolbar;
    this.typeGrid = typeGrid;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // feed_back_addimage_title is checked first and must exist, but it is not stored; if it is
      // missing, bind throws before any other lookup runs.
      id = R.id.feed_back_addimage_title;
      TextView feedBackAddimageTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedBackAddimageTitle == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_count;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_input;
      // The input is typed as AppCompatEditText; if the view under this id is of another type, the
      // assignment fails with a ClassCastException rather than a null result.
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.img_grid;
      RecyclerView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.img_grid_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_grid_group;
      // type_grid_group is stored as typeGrid, so the field name and the layout id differ.
      RecyclerView typeGrid = ViewBindings.findChildViewById(rootView, id);
      if (typeGrid == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all nine children have been found.
      return new FeedbackBinding2((CoordinatorLayout) rootView, editCount, editInput, submitButton,
          imageGrid, imageCount, toolbar, typeGrid, typeTitle);
    }
    // Only reached through a break; id then names the failing lookup, for example
    // R.id.img_grid_count when the image count text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
