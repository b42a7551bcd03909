/*
 * Gives typed access to the comment float dialog's eleven views, which inflate builds from
 * comment_float_frag and bind resolves one by one. Besides the fields named after the layout ids,
 * the constructor fills five alias fields. These point at the same LinearLayout and EditText
 * objects as contentLayout, inputLayout and realInput, so code written against either set of names
 * works on the same views. A change made through an alias, such as hiding expandedView, also shows
 * through inputLayout and inputPanel. bind throws for the first child it cannot find, so no field
 * of a returned binding is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/**
 * The comment float dialog: the post button, the list area with its status layout and close button, and the input area.
 */
public final class CommentFloatBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Comes from the root of comment_float_frag; bind casts it to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View commentPost;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText realInput;

  @NonNull
  public final View realInputFlag;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView inputButton;

  @NonNull
  public final AppCompatTextView sendButton;

  /** contentLayout, under the name the keyboard listener gives it: shown while the keyboard is down. */
  @NonNull
  public final LinearLayout collapsedView;

  /** inputLayout, under the name the keyboard listener gives it: shown while the keyboard is up. */
  @NonNull
  public final LinearLayout expandedView;

  /** realInput, under the name the keyboard listener gives it. */
  @NonNull
  public final EditText inputView;

  /** inputLayout, under the name the gesture listener (CommentGestureListener) gives it. */
  @NonNull
  public final LinearLayout inputPanel;

  /** realInput, under the name the gesture listener (CommentGestureListener) gives it. */
  @NonNull
  public final EditText inputEditText;

  /**
   * Takes only the eleven views bind finds. The five aliases are derived here and cannot be passed
   * separately.
   */
  public CommentFloatBinding(@NonNull FrameLayout rootView, @NonNull View commentPost, @NonNull LinearLayout contentLayout, @NonNull LinearLayout inputLayout, @NonNull EditText realInput, @NonNull View realInputFlag, @NonNull StatusLayout statusLayout, @NonNull AppCompatImageView closeButton, @NonNull EpoxyRecyclerView recyclerView, @NonNull AppCompatTextView inputButton, @NonNull AppCompatTextView sendButton) {
    this.rootView = rootView;
    this.commentPost = commentPost;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.realInput = realInput;
    this.realInputFlag = realInputFlag;
    this.statusLayout = statusLayout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.inputButton = inputButton;
    this.sendButton = sendButton;
    // These assignments copy references, not views. After them, inputLayout, expandedView and
    // inputPanel are one object, and realInput, inputView and inputEditText are another.
    this.collapsedView = contentLayout;
    this.expandedView = inputLayout;
    this.inputView = realInput;
    this.inputPanel = inputLayout;
    this.inputEditText = realInput;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, which bind needs. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.comment_float_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static CommentFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so that a break leaves id naming the missing view. For
    // example, if recycler_view is absent, the message names it and input_button and send_button
    // are never searched.
    missingId: {
      id = R.id.comment_post;
      View commentPost = ViewBindings.findChildViewById(rootView, id);
      if (commentPost == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.real_input;
      EditText realInput = ViewBindings.findChildViewById(rootView, id);
      if (realInput == null) {
        break missingId;
      }

      id = R.id.real_input_flag;
      View realInputFlag = ViewBindings.findChildViewById(rootView, id);
      if (realInputFlag == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.input_button;
      AppCompatTextView inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The FrameLayout cast throws if the layout
      // root has another type.
      return new CommentFloatBinding((FrameLayout) rootView, commentPost, contentLayout, inputLayout, realInput, realInputFlag, statusLayout, closeButton, recyclerView, inputButton, sendButton);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
