/*
 * Holds the views of the book_detail_fans layout: a gift text, a count text and three
 * FansCircleImageView avatars. Callers do not need their own lookups. inflate builds the view tree
 * and passes its root to bind. bind looks up seven child ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The book_detail_fans_iv container and the
 * encouragement title text must exist for bind to succeed, but the binding keeps no field for
 * them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;
import com.velnolor.app.widgets.FansCircleImageView;

import androidx.viewbinding.ViewBinding;

public final class BookDetailFansBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView sendGift;

    @NonNull
    public final AppCompatTextView sendNum;

    @NonNull
    public final FansCircleImageView userHead1;

    @NonNull
    public final FansCircleImageView userHead2;

    @NonNull
    public final FansCircleImageView userHead3;

    public BookDetailFansBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView sendGift, @NonNull AppCompatTextView sendNum,
            @NonNull FansCircleImageView userHead1, @NonNull FansCircleImageView userHead2,
            @NonNull FansCircleImageView userHead3) {
        this.rootView = rootView;
        this.sendGift = sendGift;
        this.sendNum = sendNum;
        this.userHead1 = userHead1;
        this.userHead2 = userHead2;
        this.userHead3 = userHead3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailFansBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand when asked. So attachToParent
        // true needs a non-null parent, or addView fails. With false, a non-null parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.book_detail_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookDetailFansBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if user_head2 is absent, id was last set to R.id.user_head2. The break skips
        // the return, and the exception names that id in the package:type/entry form that
        // getResourceName returns. user_head3 is never checked.
        missingId: {
            id = R.id.book_detail_fans_iv;
            ConstraintLayout bookDetailFansIv = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailFansIv == null) {
                break missingId;
            }

            id = R.id.book_detail_send_gift;
            AppCompatTextView sendGift = ViewBindings.findChildViewById(rootView, id);
            if (sendGift == null) {
                break missingId;
            }

            id = R.id.book_encouragement_author_title;
            TextView bookEncouragementAuthorTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookEncouragementAuthorTitle == null) {
                break missingId;
            }

            id = R.id.send_num;
            AppCompatTextView sendNum = ViewBindings.findChildViewById(rootView, id);
            if (sendNum == null) {
                break missingId;
            }

            id = R.id.user_head1;
            FansCircleImageView userHead1 = ViewBindings.findChildViewById(rootView, id);
            if (userHead1 == null) {
                break missingId;
            }

            id = R.id.user_head2;
            FansCircleImageView userHead2 = ViewBindings.findChildViewById(rootView, id);
            if (userHead2 == null) {
                break missingId;
            }

            id = R.id.user_head3;
            FansCircleImageView userHead3 = ViewBindings.findChildViewById(rootView, id);
            if (userHead3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
            // ClassCastException here, after every lookup has passed.
            return new BookDetailFansBinding((ConstraintLayout) rootView, sendGift, sendNum, userHead1, userHead2, userHead3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
