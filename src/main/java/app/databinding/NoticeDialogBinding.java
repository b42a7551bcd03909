/*
 * Binds a notice dialog layout and keeps its check box and two action buttons. bind looks up six
 * ids: the check box, a content text, a background image, the left and right buttons and a title
 * text. It throws a NullPointerException naming the first one missing. Content, background and
 * title must exist but have no field, so the binding exposes only the check box and the buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class NoticeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox noticeCheck;

    /**
     * Holds the view with id notice_tips_left_btn; rightButton likewise holds
     * notice_tips_right_btn.
     */
    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    public NoticeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox noticeCheck,
            @NonNull TextView leftButton, @NonNull TextView rightButton) {
        this.rootView = rootView;
        this.noticeCheck = noticeCheck;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.notice_check;
            CheckBox noticeCheck = ViewBindings.findChildViewById(rootView, id);
            if (noticeCheck == null) {
                break missingId;
            }

            // Lookup order decides the message. With notice_content and notice_title both absent,
            // notice_content is reported and notice_title is never searched.
            id = R.id.notice_content;
            TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_tips_bg;
            AppCompatImageView noticeTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (noticeTipsBg == null) {
                break missingId;
            }

            id = R.id.notice_tips_left_btn;
            TextView noticeTipsLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (noticeTipsLeftBtn == null) {
                break missingId;
            }

            id = R.id.notice_tips_right_btn;
            TextView noticeTipsRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (noticeTipsRightBtn == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order: check box, then left button, then right
            // button. Swapping the last two would put each button in the other's field.
            return new NoticeDialogBinding((ConstraintLayout) rootView, noticeCheck, noticeTipsLeftBtn, noticeTipsRightBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
