package group.deny.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velnolor.app.R;

import java.util.EnumMap;

/**
 * Holds the page content (its XML children) and, above it, one view per status: loading, empty,
 * empty with recommendations, error. Exactly one status view shows at a time; CONTENT shows the
 * children alone. Status views are inflated the first time they are needed.
 */
public class StatusLayout extends FrameLayout {
    public enum State {
        CONTENT, LOADING, EMPTY, EMPTY_RECOMMEND, ERROR
    }

    private final EnumMap<State, View> stateViews = new EnumMap<>(State.class);

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the view of the given status above the content, or the content alone for CONTENT. With
     * animate the status view fades in.
     */
    public void setState(State state, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!stateViews.containsValue(child)) {
                child.setVisibility(state == State.CONTENT ? VISIBLE : INVISIBLE);
            }
        }
        for (State s : stateViews.keySet()) {
            stateViews.get(s).setVisibility(GONE);
        }
        if (state == State.CONTENT) {
            return;
        }
        View view = stateView(state);
        view.setVisibility(VISIBLE);
        if (animate) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(200L).start();
        }
    }

    public void showLoading() {
        setState(State.LOADING, false);
    }

    /** Drops whatever status shows and uncovers the content. */
    public void hideStatus() {
        setState(State.CONTENT, false);
    }

    /** A view inside the given status view, e.g. its description or retry button. */
    public View findStateView(State state, int id) {
        return stateView(state).findViewById(id);
    }

    public View getEmptyRecommendView() {
        return stateView(State.EMPTY_RECOMMEND);
    }

    private View stateView(State state) {
        View view = stateViews.get(state);
        if (view == null) {
            int layout;
            switch (state) {
                case LOADING:
                    layout = R.layout.state_layout_loading;
                    break;
                case EMPTY:
                    layout = R.layout.state_layout_empty;
                    break;
                case EMPTY_RECOMMEND:
                    layout = R.layout.state_layout_empty_recommend;
                    break;
                case ERROR:
                    layout = R.layout.state_layout_error;
                    break;
                default:
                    throw new IllegalArgumentException("CONTENT has no status view");
            }
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            view.setVisibility(GONE);
            stateViews.put(state, view);
            addView(view);
        }
        return view;
    }
}
