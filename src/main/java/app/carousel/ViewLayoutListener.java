/*
 * Layout change listener whose type picks the job. Types 0 and 1 treat target as a
 * CarouselLayoutManager and queue a RunnableDispatcher for it when the view's bounds change. Any
 * other type treats target as a PaymentBinding and reveals three bottom marks while the changed
 * view is a RecyclerView that can still scroll down.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentBinding;
import app.framework.common.ui.reader_group.extra.ReaderExtraViews;
import app.tasks.RunnableDispatcher;
import app.util.ModelMappersKt;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    /**
     * Its runtime class must match type, because onLayoutChange casts it without checking.
     */
    public final Object target;

    public ViewLayoutListener(Object v, int type) {
        this.type = type;
        this.target = v;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        int type = this.type;
        Object value = this.target;
        switch (type) {
            case 0:
                CarouselLayoutManager tmp = (CarouselLayoutManager) value;
                tmp.getClass();
                // A pass that leaves all four edges unchanged queues nothing; a right edge moving
                // from 720 to 1080 queues one runnable.
                if (l != oldL || t != oldT || r != oldR || b != oldB) {
                    // post puts the runnable on the view's message queue, so it runs after this
                    // layout callback returns.
                    v.post(new RunnableDispatcher(tmp, 13));
                }
                break;
            case 1:
                CarouselLayoutManager tmp2 = (CarouselLayoutManager) value;
                tmp2.getClass();
                if (l != oldL || t != oldT || r != oldR || b != oldB) {
                    v.post(new RunnableDispatcher(tmp2, 13));
                }
                break;
            default:
                PaymentBinding mBinding = (PaymentBinding) value;
                ReaderExtraViews extraViews = ReaderExtraViews.instance;
                ModelMappersKt.requireParameterNotNull(mBinding, "$mBinding");
                // canScrollVertically(1) is true while content remains below the visible area.
                if (v instanceof RecyclerView && v.canScrollVertically(1)) {
                    View paymentBottomMark = mBinding.bottomMark;
                    ModelMappersKt.requireNotNullNamed(paymentBottomMark, "paymentBottomMark");
                    paymentBottomMark.setVisibility(View.VISIBLE);
                    View paymentBottomMark2 = mBinding.bottomMark2;
                    ModelMappersKt.requireNotNullNamed(paymentBottomMark2, "paymentBottomMark2");
                    paymentBottomMark2.setVisibility(View.VISIBLE);
                    View paymentBottomMark3 = mBinding.bottomMark3;
                    ModelMappersKt.requireNotNullNamed(paymentBottomMark3, "paymentBottomMark3");
                    paymentBottomMark3.setVisibility(View.VISIBLE);
                }
        }
    }
}
