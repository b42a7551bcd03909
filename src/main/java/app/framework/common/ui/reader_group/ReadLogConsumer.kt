package app.framework.common.ui.reader_group

import app.model.ReadLog

internal class ReadLogConsumer(
    private val owner: BookReaderViewModel,
) : (ReadLog) -> Unit {
    /**
     * Each read log is pushed unchanged to the book subject.
     */
    override fun invoke(readLog: ReadLog) {
        owner.bookSubject.onNext(readLog)
    }
}
