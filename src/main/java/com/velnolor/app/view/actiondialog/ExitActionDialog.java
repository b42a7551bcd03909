/*
 * Shows an exit popup that lists books from a UserActionPopActionDetail in a vertical
 * RecyclerView. The base constructor inflates the type-4 layout and wires the close button to a
 * TypedClickListener with type 0. bind fills the title and list, adds a touch listener that opens
 * a tapped book and closes the popup, and collects the book ids. It then records a popup show with
 * the type argument "1". The confirm listener is stored but not called by any path in this class.
 */
package com.velnolor.app.view.actiondialog;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnolor.app.DialogClickListener;
import com.velnolor.app.R;

import databinding.DialogUserActionType4Binding;

import group.deny.app.analytics.SensorsAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Book;

import app.userdialog.UserActionPopActionDetail;

public final class ExitActionDialog extends ActionDialog {
    /**
     * Set by inflateView while the base constructor runs. It has no initializer, so that
     * assignment survives the subclass's field initialization.
     */
    public DialogUserActionType4Binding mBinding;
    /**
     * Book ids appended by bind; it is not cleared here, so calling bind twice appends the ids
     * again.
     */
    public ArrayList idList = new ArrayList();

    @Override // com.velnolor.app.view.actiondialog.ActionDialog
    public final void initViews() {
        DialogUserActionType4Binding dialogUserActionType4Binding = this.mBinding;
        // Type 0 of TypedClickListener dismisses this dialog and then runs cancelListener.
        dialogUserActionType4Binding.closeButton.setOnClickListener(new TypedClickListener(this, 0));
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialog
    public final void inflateView() {
        DialogUserActionType4Binding dialogUserActionType4BindingBind = DialogUserActionType4Binding.bind(LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type4, null, false));
        this.mBinding = dialogUserActionType4BindingBind;
        ConstraintLayout constraintLayout = dialogUserActionType4BindingBind.root;
        createBaseDialog(constraintLayout);
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialogView
    public final void bind(UserActionPopActionDetail userActionPopActionDetail) {
        this.data = userActionPopActionDetail;
        DialogUserActionType4Binding dialogUserActionType4Binding = this.mBinding;
        dialogUserActionType4Binding.titleText.setText(userActionPopActionDetail.title);
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 1, false);
        DialogUserActionType4Binding dialogUserActionType4Binding2 = this.mBinding;
        dialogUserActionType4Binding2.recyclerView.setLayoutManager(linearLayoutManager);
        DialogType4.ExitDialogUserActionPopActionDetailAdapter dialogType4$ExitDialogUserActionPopActionDetailAdapter = new DialogType4.ExitDialogUserActionPopActionDetailAdapter();
        DialogUserActionType4Binding dialogUserActionType4Binding3 = this.mBinding;
        // Each bind call adds another item touch listener to the same RecyclerView.
        dialogUserActionType4Binding3.recyclerView.addOnItemTouchListener(new PopActionItemClickListener(this, dialogType4$ExitDialogUserActionPopActionDetailAdapter, userActionPopActionDetail));
        // books must not be null: the id loop below calls iterator on it.
        List<Book> books = userActionPopActionDetail.books;
        dialogType4$ExitDialogUserActionPopActionDetailAdapter.setNewData(books);
        DialogUserActionType4Binding dialogUserActionType4Binding4 = this.mBinding;
        dialogUserActionType4Binding4.recyclerView.setAdapter(dialogType4$ExitDialogUserActionPopActionDetailAdapter);
        Iterator<Book> it = books.iterator();
        while (it.hasNext()) {
            // Example: books with ids 3 and 9 add 3 and 9 to idList, in list order.
            this.idList.add(Integer.valueOf(it.next().id));
        }
        // Uses the type argument "1", where ConfigurableActionDialog uses "2";
        // PopActionItemClickListener records clicks with the same "1".
        SensorsAnalytics.trackPopupShow(String.valueOf(userActionPopActionDetail.id), "1", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialogView
    public final void setRightClickListener(DialogClickListener listener) {
        this.confirmListener = listener;
    }

    @Override // com.velnolor.app.view.actiondialog.ActionDialogView
    public final void setLeftClickListener(DialogClickListener listener) {
        this.cancelListener = listener;
    }

    public ExitActionDialog(FragmentActivity activity) {
        super(activity);
    }
}
