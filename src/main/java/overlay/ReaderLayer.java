package overlay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.DialogLayer;

/**
 * A small popup layer over the reader (tooltips). It is placed against its target view when it
 * has one, otherwise at the offsets in the window. Show listeners run after the content is on
 * screen; dismiss listeners run once it is gone.
 */
public class ReaderLayer {

    /** Told when the layer has been dismissed. */
    public interface OnDismissListener {
        void onDismiss(ReaderLayer layer);
    }

    /** What the layer shows and how it comes in. */
    public static final class Config {
        public int contentViewId;
        public DialogLayer.AnimStyle animStyle;

        public int getLayoutId() {
            return contentViewId;
        }

        public void setLayoutId(int layoutId) {
            this.contentViewId = layoutId;
        }
    }

    /** The listener lists; each is created by the caller on first use. */
    public static final class Listeners {
        public List<LayerCallback> onShowListeners;
        public List<OnDismissListener> onDismissListeners;

        public List<LayerCallback> getCallbacks() {
            return onShowListeners;
        }

        public void setCallbacks(List<LayerCallback> callbacks) {
            this.onShowListeners = callbacks;
        }
    }

    public final Context context;
    public View targetView;
    public final Config config = new Config();
    public final Listeners listeners = new Listeners();
    /** The same lists as listeners. */
    public final Listeners listenerHolder = listeners;
    public float offsetX;
    public float offsetY;
    public Align.Direction direction;
    public Align.Horizontal horizontal;
    public Align.Vertical vertical;
    public View contentView;
    public PopupWindow popupWindow;

    public ReaderLayer(Context context) {
        this.context = context;
    }

    public ReaderLayer(View targetView) {
        this.context = targetView.getContext();
        this.targetView = targetView;
    }

    public final Config config() {
        return config;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final void align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical) {
        this.direction = direction;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public final View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public void show() {
        View parent = targetView != null ? targetView : decorView(context);
        if (parent == null) {
            return;
        }
        View content = LayoutInflater.from(context).inflate(config.contentViewId, null);
        contentView = content;
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        if (config.animStyle == DialogLayer.AnimStyle.ALPHA) {
            window.setAnimationStyle(android.R.style.Animation_Toast);
        }
        window.setOnDismissListener(() -> {
            if (listeners.onDismissListeners != null) {
                for (OnDismissListener listener : new ArrayList<>(listeners.onDismissListeners)) {
                    listener.onDismiss(this);
                }
            }
        });
        popupWindow = window;
        int x = (int) offsetX;
        int y = (int) offsetY;
        if (targetView != null) {
            // Above the target and centred on it: the content is measured first to know its size.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            x += location[0];
            y += location[1];
            if (horizontal == Align.Horizontal.CENTER) {
                x += (targetView.getWidth() - content.getMeasuredWidth()) / 2;
            }
            if (vertical == Align.Vertical.ABOVE) {
                y -= content.getMeasuredHeight();
            } else {
                y += targetView.getHeight();
            }
        }
        window.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        if (listeners.onShowListeners != null) {
            for (LayerCallback listener : new ArrayList<>(listeners.onShowListeners)) {
                listener.onShow(this);
            }
        }
    }

    /** With animate false the layer goes at once, without its exit animation. */
    public void dismiss(boolean animate) {
        PopupWindow window = popupWindow;
        if (window == null || !window.isShowing()) {
            return;
        }
        if (!animate) {
            window.setAnimationStyle(0);
            window.update();
        }
        window.dismiss();
    }

    private static View decorView(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return ((Activity) current).getWindow().getDecorView();
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
