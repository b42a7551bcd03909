/*
 * Callback for a tap on a FlowLayout child, given its position.
 */
package ui.banner;

import android.view.View;

import elritix.io.component.widget.FlowLayout;

public interface FlowItemClickListener {
    void onItemClick(FlowLayout parent, View view, int position);
}
