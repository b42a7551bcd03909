package com.velnolor.app.ui.bookdetail;

/**
 * What the comment dialog hands to its ScoreView as the submit listener (a CommentDialogHolder):
 * the score view reads the comment title and the dialog back from it once the score is saved.
 */
public interface CommentDialogListener extends ScoreSubmitListener {
}
