/*
 * Single-method click callback that receives the clicked view.
 */
package ui.banner;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View widget);
}
