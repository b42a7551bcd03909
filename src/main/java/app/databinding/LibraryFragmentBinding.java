/*
 * Gives the library shelf screen typed references to the fifteen child views of library_frag.
 * These are the toolbar, status layout and shelf list, the selection and delete controls, the edit
 * bar, and a group of folder views with their own name text, name editor, close button and list.
 * inflate creates the layout and passes its root to bind. bind resolves every child in order and
 * returns a binding only when all fifteen were found. The ConstraintLayout root is private and
 * reachable only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout library_frag: the library shelf. */
public final class LibraryFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RecyclerView shelfList;

  /**
   * Plain View fields such as this one accept any widget type at their id. Only the check box, the
   * text views, the editor, the image and the lists carry narrower types.
   */
  @NonNull
  public final View selectGroup;

  @NonNull
  public final View shelfSelectAll;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final View shelfDelete;

  @NonNull
  public final TextView shelfDeleteText;

  @NonNull
  public final View editBar;

  /**
   * From here down, the folder views are required by bind like every other child. They must exist
   * in library_frag whether or not they are visible, and a missing one throws at bind time.
   */
  @NonNull
  public final View bgFolderView;

  @NonNull
  public final View folderTop;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final AppCompatEditText etFolderName;

  @NonNull
  public final ImageView folderClose;

  @NonNull
  public final RecyclerView folderRv;

  private LibraryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull StatusLayout statusLayout, @NonNull RecyclerView shelfList, @NonNull View selectGroup, @NonNull View shelfSelectAll, @NonNull CheckBox selectAllCheckBox, @NonNull View shelfDelete, @NonNull TextView shelfDeleteText, @NonNull View editBar, @NonNull View bgFolderView, @NonNull View folderTop, @NonNull TextView tvFolderName, @NonNull AppCompatEditText etFolderName, @NonNull ImageView folderClose, @NonNull RecyclerView folderRv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.statusLayout = statusLayout;
    this.shelfList = shelfList;
    this.selectGroup = selectGroup;
    this.shelfSelectAll = shelfSelectAll;
    this.selectAllCheckBox = selectAllCheckBox;
    this.shelfDelete = shelfDelete;
    this.shelfDeleteText = shelfDeleteText;
    this.editBar = editBar;
    this.bgFolderView = bgFolderView;
    this.folderTop = folderTop;
    this.tvFolderName = tvFolderName;
    this.etFolderName = etFolderName;
    this.folderClose = folderClose;
    this.folderRv = folderRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it always returns the layout root, which
    // bind casts. Attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.library_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fifteen lookups run in the constructor's argument order. id is reassigned before each
      // one, so a break leaves it on the failing view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.shelf_list;
      RecyclerView shelfList = ViewBindings.findChildViewById(rootView, id);
      if (shelfList == null) {
        break missingId;
      }

      id = R.id.select_group;
      View selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.shelf_select_all;
      View shelfSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (shelfSelectAll == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.shelf_delete;
      View shelfDelete = ViewBindings.findChildViewById(rootView, id);
      if (shelfDelete == null) {
        break missingId;
      }

      // Example: if every view up to shelf_delete is present but shelf_delete_text is missing,
      // seven lookups succeed and the eighth breaks out. The message names shelf_delete_text, and
      // the remaining seven views are never searched.
      id = R.id.shelf_delete_text;
      TextView shelfDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (shelfDeleteText == null) {
        break missingId;
      }

      id = R.id.edit_bar;
      View editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.bg_folder_view;
      View bgFolderView = ViewBindings.findChildViewById(rootView, id);
      if (bgFolderView == null) {
        break missingId;
      }

      id = R.id.folder_top;
      View folderTop = ViewBindings.findChildViewById(rootView, id);
      if (folderTop == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.et_folder_name;
      AppCompatEditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.folder_close;
      ImageView folderClose = ViewBindings.findChildViewById(rootView, id);
      if (folderClose == null) {
        break missingId;
      }

      id = R.id.folder_rv;
      RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
      if (folderRv == null) {
        break missingId;
      }

      // The cast ties the binding to a ConstraintLayout root. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LibraryFragmentBinding((ConstraintLayout) rootView, toolbar, statusLayout, shelfList, selectGroup, shelfSelectAll, selectAllCheckBox, shelfDelete, shelfDeleteText, editBar, bgFolderView, folderTop, tvFolderName, etFolderName, folderClose, folderRv);
    }
    // This line is reachable only by a break out of the block above, so id is always an id that
    // was searched and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
