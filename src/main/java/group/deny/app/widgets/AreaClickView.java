/*
 * Image view that maps touch-down positions onto two rectangular hot spots and drives a dialog
 * from them. Touch coordinates are divided by the view's width and height before testing, so
 * mCancelArea and mConfirmArea hold fractions of the view, not pixels. A cancel hit dismisses the
 * dialog and then runs its cancel listener. A confirm hit runs the dialog's confirm handler and
 * reports a popup click to analytics. Both areas and actionDialog must be set before the first
 * touch-down.
 */
package group.deny.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnolor.app.view.actiondialog.AreaClickCallback;
import com.velnolor.app.view.actiondialog.ConfigurableActionDialog;

import app.databinding.ActionDialogBinding;

import group.deny.app.analytics.SensorsAnalytics;

import java.util.Objects;

import app.userdialog.UserActionPopActionDetail;

/**
 * Description: 区域点击事件
 */
public final class AreaClickView extends AppCompatImageView {

    /**
     * Holds a normalized rectangle. For example, (0.1, 0.8, 0.45, 0.95) on a 200x200 view turns a
     * touch at (50, 170) into (0.25, 0.85), which counts as a hit.
     */
    public RectF mCancelArea;
    public RectF mConfirmArea;

    public AreaClickCallback actionDialog;

    public AreaClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected; every other action, and any down outside both areas,
        // falls through to the image view's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final float x = event.getX();
            final float y = event.getY();

            // 取消区域点击
            if (mCancelArea.contains(x / this.getWidth(), y / this.getHeight())) {
                AreaClickCallback callback = Objects.requireNonNull(actionDialog);
                ConfigurableActionDialog dialog = callback.dialog;
                ActionDialogBinding binding = (ActionDialogBinding) dialog.mBinding;
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed; the listener receives the binding's root view.
                dialog.dismiss();
                View.OnClickListener listener = dialog.cancelListener;
                if (listener != null) {
                    listener.onClick(binding.root);
                }
                return true;
            }
            // 确认区域点击
            if (mConfirmArea.contains(x / this.getWidth(), y / this.getHeight())) {
                AreaClickCallback callback = Objects.requireNonNull(actionDialog);
                ConfigurableActionDialog dialog = callback.dialog;
                dialog.onConfirmClick(dialog.mBinding.getRoot());
                //神策统计
                UserActionPopActionDetail data = callback.data;
                // The popup id is converted to a string, and "2" is passed unchanged for every
                // confirm click.
                SensorsAnalytics.trackPopupClick(String.valueOf(data.id), "2", data.popPosition, data.eventId, data.groupId);
                return true;
            }
            // Throws if no callback was set, even when the touch missed both areas.
            Objects.requireNonNull(actionDialog);
        }

        return super.onTouchEvent(event);
    }
}
