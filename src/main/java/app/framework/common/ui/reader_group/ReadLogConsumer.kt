package app.framework.common.ui.reader_group

import app.model.ReadLog

internal class ReadLogConsumer(
    private val owner: BookReaderViewModel,
) : (ReadLog) -> Unit {
    /**
     * Each read log is pushed unchanged to readLogSubject.
     */
    override fun invoke(readLog: ReadLog) {
        owner.readLogSubject.onNext(readLog)
    }
}
