/*
 * Binds PremiumDetail rows for a multi-type list, with mType deciding the layout, the view type
 * and the binding branch. Both kinds show the title, expiry deadline, creation time and amount,
 * and grey out rows whose status is not 1 or whose remaining count is not positive. Type 0 rows
 * also fill a description and an action button whose clicks are registered with the adapter, and
 * switch the whole row background. Other types use voucher icons and set none of these extra
 * views.
 */
package premium.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import app.model.PremiumDetail;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.velnolor.app.R;

import group.deny.app.util.AppUtils;

public final class PremiumItemProvider extends BaseItemProvider {
    // 0 shows book premium items, any other value shows voucher items
    public final int mType;

    /**
     * Fixed at construction, so one instance only ever yields one layout and one view type.
     */
    public PremiumItemProvider(int provideType) {
        super();
        this.mType = provideType;
    }

    /**
     * Fills every view of one row from item. The two branches share the text and validity logic
     * and differ in their icons and in the extra views that only type 0 sets.
     */
    public final void setPremiumState(BaseViewHolder helper, PremiumDetail item) {
        switch(this.mType) {
            case 0: {
                BaseViewHolder titleHolder = helper.setText(R.id.item_premium_title, item.title);
                String deadlineHint = this.mContext.getString(R.string.premium_list_deadline_hint);
                Object[] deadlineArgs = new Object[1];
                Context context = this.mContext;
                // The stored time is multiplied by 1000L so the product is computed as a long
                // before formatting; the creation time below is handled the same way.
                deadlineArgs[0] = AppUtils.formatDate(context, item.expiryTime * 1000L);
                BaseViewHolder periodHolder = titleHolder.setText(R.id.item_premium_period,
                        WelvaNoHelpers.formatString(deadlineArgs, 1, deadlineHint, "format(...)"));
                String givingTimeHint = this.mContext.getString(R.string.premium_list_giving_time_hint);
                Object[] givingTimeArgs = new Object[1];
                Context context1 = this.mContext;
                givingTimeArgs[0] = AppUtils.formatDate(context1, item.createTime * 1000L);
                periodHolder.setText(R.id.item_premium_create_time, WelvaNoHelpers.formatString(givingTimeArgs, 1, givingTimeHint, "format(...)"))
                        .setText(R.id.item_premium_num,
                        WelvaNoHelpers.formatString(new Object[]{Integer.valueOf(item.amount)}, 1, "+%s", "format(...)"));
                int status = item.status;
                int remaining = item.remaining;
                boolean valid;
                // A row is valid only with status 1 and a positive remaining count. The status
                // label shows invalid for any status other than 1, then used when remaining is 0
                // or less and valid otherwise; for example, status 1 with remaining 0 is grey and
                // marked used.
                if(remaining > 0 && status == 1) {
                    valid = true;
                }
                else {
                    valid = false;
                }
                // Valid rows use a dark colour for title and amount and a lighter grey for
                // secondary text, while invalid rows use one pale grey throughout; the description
                // stays white in both states. The button is visible only for valid rows, but its
                // click listener is registered either way. The chain ends on itemView so that the
                // row background also follows validity.
                helper.setTextColor(R.id.item_premium_title,
                        valid ? Color.parseColor("#22162E") : Color.parseColor("#C9C9CC"))
                        .setTextColor(R.id.item_premium_num,
                        valid ? Color.parseColor("#22162E") : Color.parseColor("#C9C9CC"))
                        .setTextColor(R.id.item_premium_create_time,
                        valid ? Color.parseColor("#A3A1A6") : Color.parseColor("#C9C9CC"))
                        .setTextColor(R.id.item_premium_period,
                        valid ? Color.parseColor("#A3A1A6") : Color.parseColor("#C9C9CC"))
                        .setTextColor(R.id.tv_dedicated_premium_desc,
                        ContextCompat.getColor(this.mContext, R.color.white))
                        .setImageResource(R.id.item_premium_unit,
                        valid ? R.drawable.ic_mine_gems : R.drawable.ic_mine_gems_invalid)
                        .setText(R.id.tv_dedicated_premium_desc, item.description)
                        .setText(R.id.btn_dedicated_premium, item.buttonText).setVisible(R.id.btn_dedicated_premium, valid)
                        .addOnClickListener(R.id.btn_dedicated_premium)
                        .setBackgroundRes(R.id.status,
                        valid ? R.drawable.ic_premium_valid : R.drawable.ic_premium_invalid)
                        .setText(R.id.status,
                        status != 1 ? R.string.premium_status_invalid
                        : remaining > 0 ? R.string.premium_status_valid : R.string.premium_status_used).itemView
                        .setBackgroundResource(valid ? R.drawable.bg_premium_valid : R.drawable.bg_premium_invalid);
                return;
            }
            default: {
                // Same text binding as type 0. The validity rule is repeated in this branch, so a
                // change to it has to be made in both places.
                BaseViewHolder titleHolder = helper.setText(R.id.item_premium_title, item.title);
                String deadlineHint = this.mContext.getString(R.string.premium_list_deadline_hint);
                Object[] deadlineArgs = new Object[1];
                Context context = this.mContext;
                deadlineArgs[0] = AppUtils.formatDate(context, item.expiryTime * 1000L);
                BaseViewHolder periodHolder = titleHolder.setText(R.id.item_premium_period,
                        WelvaNoHelpers.formatString(deadlineArgs, 1, deadlineHint, "format(...)"));
                String givingTimeHint = this.mContext.getString(R.string.premium_list_giving_time_hint);
                Object[] givingTimeArgs = new Object[1];
                Context context1 = this.mContext;
                givingTimeArgs[0] = AppUtils.formatDate(context1, item.createTime * 1000L);
                periodHolder.setText(R.id.item_premium_create_time, WelvaNoHelpers.formatString(givingTimeArgs, 1, givingTimeHint, "format(...)"))
                        .setText(R.id.item_premium_num,
                        WelvaNoHelpers.formatString(new Object[]{Integer.valueOf(item.amount)}, 1, "+%s", "format(...)"));
                int status = item.status;
                int remaining = item.remaining;
                boolean valid = false;
                if(remaining > 0 && status == 1) {
                    valid = true;
                }
                // Separate calls instead of one chain, but with the same colours. Only the icon
                // differs, using the voucher drawables, and no description, button or row
                // background is set.
                helper.setTextColor(R.id.item_premium_title,
                        valid ? Color.parseColor("#22162E") : Color.parseColor("#C9C9CC"));
                helper.setTextColor(R.id.item_premium_num,
                        valid ? Color.parseColor("#22162E") : Color.parseColor("#C9C9CC"));
                helper.setTextColor(R.id.item_premium_create_time,
                        valid ? Color.parseColor("#A3A1A6") : Color.parseColor("#C9C9CC"));
                helper.setTextColor(R.id.item_premium_period,
                        valid ? Color.parseColor("#A3A1A6") : Color.parseColor("#C9C9CC"));
                helper.setImageResource(R.id.item_premium_unit,
                        valid ? R.drawable.ic_mine_vouchers : R.drawable.ic_mine_vouchers_invalid);
                helper.setBackgroundRes(R.id.status,
                        valid ? R.drawable.ic_premium_valid : R.drawable.ic_premium_invalid);
                helper.setText(R.id.status,
                        status != 1 ? R.string.premium_status_invalid
                        : remaining > 0 ? R.string.premium_status_valid : R.string.premium_status_used);
                return;
            }
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object data, int position) {
        // Both cases make the same call, and that call branches on mType itself; data must be a
        // PremiumDetail or the cast throws.
        switch(this.mType) {
            case 0:
                setPremiumState(helper, (PremiumDetail)data);
                return;
            default:
                setPremiumState(helper, (PremiumDetail)data);
                return;
        }
    }

    @Override
    public final int layout() {
        // Paired with viewType: type 0 gets the book layout and view type 2, and any other value
        // gets the voucher layout and view type 1.
        switch(this.mType) {
            case 0:
                return R.layout.item_premium_book;
            default:
                return R.layout.item_premium_vouchers;
        }
    }

    @Override
    public final int viewType() {
        switch(this.mType) {
            case 0:
                return 2;
            default:
                return 1;
        }
    }
}
