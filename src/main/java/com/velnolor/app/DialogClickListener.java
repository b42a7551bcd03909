/*
 * One click listener serves four handlers, with kind choosing the handler and three untyped slots
 * carrying its inputs. Kind 0 leaves the page for exit-type dialog buttons, kind 1 opens a popup's
 * action link, and kind 2 forwards to TopTagsNewItem.onTagClicked. Any other kind, including the 3
 * set by the BookRewardDialog constructor, calls bindViewModel on the reward dialog. Slots are
 * cast back at click time, so each constructor's placement must match the case that reads them.
 */
package com.velnolor.app;

import android.content.Context;
import android.view.View;

import app.deeplink.DeepLinkRouter;
import app.model.TopTag;
import app.userdialog.UserActionPopActionDetail;
import app.util.ModelMappersKt;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem;
import com.velnolor.app.ui.login.LoginActivity;
import com.velnolor.app.view.actiondialog.ActionDialogView;
import com.velnolor.app.view.actiondialog.PageNames;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import operation.dialog.lib.model.DialogDataModel;
import operation.dialog.lib.view.actiondialog.AbsDialog;
import operation.dialog.lib.view.actiondialog.BookRewardDialog;

/** Click listener shared by several views; {@code kind} selects the handler that runs. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own cases; every other value takes the default branch.
     */
    public final int kind;
    /**
     * Kind 0: owner is the delegate fragment, first the type, second the page. Kind 1: owner is
     * the fragment, first the detail, second the view. Kind 2: first is a view, second the item,
     * owner the tag. Default: first is the id, second the dialog, owner the data model.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public DialogClickListener(ActionDialogDelegateFragment actionDialogDelegateFragment, UserActionPopActionDetail userActionPopActionDetail, ActionDialogView actionDialogView) {
        this.kind = 1;
        this.owner = actionDialogDelegateFragment;
        this.first = userActionPopActionDetail;
        this.second = actionDialogView;
    }

    /**
     * Slots are filled in the reverse order of the kind-1 constructor, matching what the default
     * branch casts.
     */
    public DialogClickListener(BookRewardDialog bookRewardDialog, String id, DialogDataModel dialogDataModel) {
        this.kind = 3;
        this.second = bookRewardDialog;
        this.first = id;
        this.owner = dialogDataModel;
    }

    /**
     * The caller must place values where the chosen case casts them, or the click throws
     * ClassCastException.
     */
    public DialogClickListener(Object first, int kind, Object second, Object owner) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                String type = (String) first;
                String page = (String) second;
                ActionDialogDelegateFragment actionDialogDelegateFragment = (ActionDialogDelegateFragment) owner;
                int fragmentCode = ActionDialogDelegateFragment.DEFAULT_CODE;
                ModelMappersKt.requireParameterNotNull(type, "$type");
                ModelMappersKt.requireParameterNotNull(page, "$page");
                ModelMappersKt.requireParameterNotNull(actionDialogDelegateFragment, "this$0");
                // The hash narrows the candidate strings and equals confirms the match; an
                // unmatched type ends at the final tracking call.
                switch (type.hashCode()) {
                    case -1084159016:
                        if (type.equals("exit_from_unlock")) {
                            break;
                        } else {
                            break;
                        }
                    case 3127582:
                        if (type.equals("exit")) {
                            // Tab pages go back through onBackPressed, letting the host handle it;
                            // other pages finish the activity.
                            if (kotlin.collections.ArraysKt.contains(PageNames.tabNames, page)) {
                                actionDialogDelegateFragment.requireActivity().onBackPressed();
                            } else {
                                actionDialogDelegateFragment.requireActivity().finish();
                            }
                            // Each path that leaves the page reports the click before returning.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        break;
                    case 96667352:
                        type.equals("enter");
                        break;
                    case 860226569:
                        if (type.equals("exit_from_vip")) {
                            if (kotlin.collections.ArraysKt.contains(PageNames.tabNames, page)) {
                                actionDialogDelegateFragment.requireActivity().onBackPressed();
                            } else {
                                actionDialogDelegateFragment.requireActivity().finish();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        break;
                    case 896751616:
                        if (type.equals("exit_from_free")) {
                            if (kotlin.collections.ArraysKt.contains(PageNames.tabNames, page)) {
                                actionDialogDelegateFragment.requireActivity().onBackPressed();
                            } else {
                                actionDialogDelegateFragment.requireActivity().finish();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        break;
                }
                // Types other than exit, exit_from_vip and exit_from_free only report the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                ActionDialogDelegateFragment delegateFragment = (ActionDialogDelegateFragment) this.owner;
                UserActionPopActionDetail detail = (UserActionPopActionDetail) first;
                ActionDialogView actionDialogView = (ActionDialogView) second;
                int popupCode = ActionDialogDelegateFragment.DEFAULT_CODE;
                ModelMappersKt.requireParameterNotNull(delegateFragment, "this$0");
                ModelMappersKt.requireParameterNotNull(detail, "$detail");
                DeepLinkRouter deepLinkRouter = new DeepLinkRouter();
                Context context = delegateFragment.requireContext();
                ModelMappersKt.requireNotNullNamed(context, "requireContext(...)");
                // false means the link was not opened: the login navigator opens and the popup
                // stays. true dismisses the popup.
                if (!DeepLinkRouter.openUrlWithSource(deepLinkRouter, context, detail.action, "popup", null, 8)) {
                    ChapterNavigator chapterNavigator = LoginActivity.loginDialogConfig;
                    Context loginContext = delegateFragment.requireContext();
                    ModelMappersKt.requireNotNullNamed(loginContext, "requireContext(...)");
                    chapterNavigator.navigate(loginContext);
                } else {
                    actionDialogView.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                // The listener's own clicked view is passed as the last argument.
                TopTagsNewItem.onTagClicked((View) first, (TopTagsNewItem) second, (TopTag) this.owner, view);
                return;
            default:
                AbsDialog dialog = (BookRewardDialog) second;
                String id = (String) first;
                DialogDataModel dialogDataModel = (DialogDataModel) owner;
                int dialogValue = BookRewardDialog.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(dialog, "this$0");
                ModelMappersKt.requireParameterNotNull(id, "$id");
                ModelMappersKt.requireParameterNotNull(dialogDataModel, "$data");
                // Only bindViewModel runs after the argument checks.
                dialog.bindViewModel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
