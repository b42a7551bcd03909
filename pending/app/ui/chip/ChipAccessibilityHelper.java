/*
 * Exposes a Chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. getVisibleVirtualViews decides whether id 1 is listed.
 * onPopulateNodeForVirtualView fills in the description and bounds for each id, and for id 1 also
 * the click action and enabled state.
 */
package app.ui.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import material.MaterialStrings;

import touchhelper.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostView) {
        super(hostView);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        int staticValue = Chip.w;
        Chip chip = this.chip;
        // Id 1 is added only when c() returns true, the drawable is non-null with its L flag set,
        // and h is non-null. Otherwise only id 0 is listed.
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.e;
            if (!((chipDrawable == null || !chipDrawable.L) ? false : true) || chip.h == null) {
                return;
            }
            arrayList.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        Chip chip = this.chip;
        if (virtualViewId != 1) {
            // Any id other than 1 gets an empty description and the shared bounds from Chip.x.
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.x);
            return;
        }
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(MaterialStrings.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // Only the close-icon node is clickable.
        node.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
