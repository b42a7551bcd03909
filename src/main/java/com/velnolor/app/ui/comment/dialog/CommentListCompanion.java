/*
 * Holder type exposed as CommentListController.Companion; it declares no members.
 */
package com.velnolor.app.ui.comment.dialog;

public final class CommentListCompanion {
}
