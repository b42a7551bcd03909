package com.velnolor.app.ui.message;

import android.view.View;

import app.deeplink.DeepLinkRouter;
import app.model.DLMessage;
import group.deny.app.analytics.SensorsAnalytics;
import group.deny.highlight.HighlightManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two entries of a message's more-menu, as NotificationFragment's action listener sets them
 * up: "detail" opens the message's deep link and "read" marks it read; each reports the choice
 * and then releases the menu's highlight helper, so the popup closes after one choice.
 */
public final class NotificationFragment$initView$1$4 {
    private NotificationFragment$initView$1$4() {
    }

    /** Opens the message's deep link; an unread message is also marked read. */
    public static void openDetail(NotificationFragment fragment, DLMessage event, NotificationController controller,
                                  HighlightManager highlightManager, View view) {
        new DeepLinkRouter().openUri(fragment.requireContext(), event.deepLink);
        if (event.readStatus == 0) {
            fragment.getViewModel().getDLMessageList(new int[]{event.id});
        }
        SensorsAnalytics.trackMessageClick(String.valueOf(event.id), String.valueOf(controller.getType()),
                event.book != null ? String.valueOf(event.book.id) : null, !event.image.isEmpty(), event.active);
        highlightManager.release();
    }

    /** Marks the message read and reports "message_item_mark". */
    public static void markRead(NotificationFragment fragment, DLMessage event, NotificationController controller,
                                HighlightManager highlightManager, View view) {
        fragment.getViewModel().getDLMessageList(new int[]{event.id});
        JSONObject properties = new JSONObject();
        try {
            properties.put("msg_id", String.valueOf(event.id));
            properties.put("type", String.valueOf(controller.getType()));
            if (event.book != null) {
                properties.put("book_id", String.valueOf(event.book.id));
            }
            properties.put("has_image", !event.image.isEmpty());
            properties.put("is_fold", event.active);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        if (SensorsAnalytics.sensorsApi != null) {
            SensorsAnalytics.sensorsApi.track("message_item_mark", properties);
        }
        highlightManager.release();
    }
}
