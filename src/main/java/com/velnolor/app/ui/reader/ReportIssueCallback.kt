/*
 * Ignores the message and pushes the pair (feedType, indexOfParagraph) through the owner's
 * subject.
 */
package com.velnolor.app.ui.reader

import app.model.Message2

internal class ReportIssueCallback(
    private val owner: IssueViewModel,
    private val feedType: Int,
    private val indexOfParagraph: Int
) : Function1<Message2, Unit> {
    override fun invoke(message: Message2) {
        owner.subject.onNext(feedType.to(indexOfParagraph))
    }
}
