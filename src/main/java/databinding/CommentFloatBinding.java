package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout comment_float_frag. */
public final class CommentFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View commentPost;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final EditText realInput;

  private CommentFloatBinding(@NonNull FrameLayout rootView, @NonNull View commentPost, @NonNull View contentLayout, @NonNull View inputLayout, @NonNull EditText realInput) {
    this.rootView = rootView;
    this.commentPost = commentPost;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.realInput = realInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_post;
      View commentPost = ViewBindings.findChildViewById(rootView, id);
      if (commentPost == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.real_input;
      EditText realInput = ViewBindings.findChildViewById(rootView, id);
      if (realInput == null) {
        break missingId;
      }

      return new CommentFloatBinding((FrameLayout) rootView, commentPost, contentLayout, inputLayout, realInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
