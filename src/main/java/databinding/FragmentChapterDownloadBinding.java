/*
 * Gives a chapter download screen typed handles to its eleven required views, from the toolbar and
 * list down to the auto-load switch and the unlock texts. inflate builds the tree and passes its
 * root to bind. bind resolves every id in declaration order and calls the private constructor only
 * when none is missing. After that, callers read the public final fields, which never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout fragment_chapter_download: chapter download. */
public final class FragmentChapterDownloadBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same object typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView downloadCountText;

  /**
   * Declared as SwitchCompat, so any other widget class placed under auto_load_switch fails in
   * bind with a ClassCastException, not a missing-id error.
   */
  @NonNull
  public final SwitchCompat autoLoadSwitch;

  @NonNull
  public final TextView autoLoadSwitchDesc;

  @NonNull
  public final TextView downloadUnlockNum;

  @NonNull
  public final TextView downloadUnlockCoin;

  @NonNull
  public final TextView chapterDownloadUnlock;

  /**
   * Only bind calls this, after all eleven lookups succeeded, so each stored reference is non-null
   * for the binding's lifetime.
   */
  private FragmentChapterDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull StatusLayout statusLayout, @NonNull RecyclerView recyclerView, @NonNull TextView coinText, @NonNull TextView bonusText, @NonNull TextView downloadCountText, @NonNull SwitchCompat autoLoadSwitch, @NonNull TextView autoLoadSwitchDesc, @NonNull TextView downloadUnlockNum, @NonNull TextView downloadUnlockCoin, @NonNull TextView chapterDownloadUnlock) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.statusLayout = statusLayout;
    this.recyclerView = recyclerView;
    this.coinText = coinText;
    this.bonusText = bonusText;
    this.downloadCountText = downloadCountText;
    this.autoLoadSwitch = autoLoadSwitch;
    this.autoLoadSwitchDesc = autoLoadSwitchDesc;
    this.downloadUnlockNum = downloadUnlockNum;
    this.downloadUnlockCoin = downloadUnlockCoin;
    this.chapterDownloadUnlock = chapterDownloadUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here; a true flag is honoured by the manual addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chapter_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap: if both coin_text and bonus_text are absent, the message
    // names coin_text only.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // findChildViewById returns whatever type the local declares; a view of another class under
      // status_layout throws ClassCastException at this assignment.
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.download_count_text;
      TextView downloadCountText = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountText == null) {
        break missingId;
      }

      id = R.id.auto_load_switch;
      SwitchCompat autoLoadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoLoadSwitch == null) {
        break missingId;
      }

      id = R.id.auto_load_switch_desc;
      TextView autoLoadSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoLoadSwitchDesc == null) {
        break missingId;
      }

      id = R.id.download_unlock_num;
      TextView downloadUnlockNum = ViewBindings.findChildViewById(rootView, id);
      if (downloadUnlockNum == null) {
        break missingId;
      }

      id = R.id.download_unlock_coin;
      TextView downloadUnlockCoin = ViewBindings.findChildViewById(rootView, id);
      if (downloadUnlockCoin == null) {
        break missingId;
      }

      id = R.id.chapter_download_unlock;
      TextView chapterDownloadUnlock = ViewBindings.findChildViewById(rootView, id);
      if (chapterDownloadUnlock == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root cast still fails if the layout's top
      // element is not a ConstraintLayout.
      return new FragmentChapterDownloadBinding((ConstraintLayout) rootView, toolbar, statusLayout, recyclerView, coinText, bonusText, downloadCountText, autoLoadSwitch, autoLoadSwitchDesc, downloadUnlockNum, downloadUnlockCoin, chapterDownloadUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left by the last step, not its number, so it
    // can be matched to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
