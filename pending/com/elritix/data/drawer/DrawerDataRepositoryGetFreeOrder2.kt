/*
 * Converts a network FreeOrderModel into a DatabaseHolder in one pass. Each chapter becomes a
 * DownloadTaskRunnable, the event info becomes an EventInfo, and the recommendation block becomes
 * a DiscoverPagerAdapter whose data entries become ChapterRefreshRunnable items. The object keeps
 * no state, so it can be passed around directly as the mapping function.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.FreeOrderModel
import entity.ChapterRefreshRunnable
import entity.DatabaseHolder
import entity.DiscoverPagerAdapter
import entity.DownloadTaskRunnable
import entity.EventInfo
import app.util.b_2

internal object DrawerDataRepositoryGetFreeOrder2 : (FreeOrderModel) -> DatabaseHolder {
    override fun invoke(it: FreeOrderModel): DatabaseHolder {
        // The order and size of the list follow chapterList, and an empty list gives no chapter
        // entities.
        return DatabaseHolder(chapterEntities=it.chapterList.map {
                    // Only book covers pass through b_2.F, here and in the recommended book list;
                    // every other field is copied unchanged.
                    DownloadTaskRunnable(bookId=it.bookId
                    ,chapterId=it.chapterId
                    ,bookCover=b_2.F(it.bookCover)
                    ,bookName=it.bookName
                    ,chapterTitle=it.chapterTitle
                    ,status=it.status
                    ,endTime=it.endTime
                    ,countDown=it.countDown
                    )
                }
        ,eventInfoEntity=with(it.eventInfo) {
                EventInfo(eventId=eventId
                ,eventName=eventName
                ,bannerImg=bannerImg
                ,deepLink=deepLink
                )
            }
        ,recommendBooksEntity=with(it.recommendBooks) {
                DiscoverPagerAdapter(name=name
                ,posType=posType
                ,posId=posId
                ,title=title
                ,tjNum=tjNum
                ,deepLink=deepLink
                ,bookList=data.map {
                    ChapterRefreshRunnable(bookId=it.bookId
                    ,bookName=it.bookName
                    ,bookCover=b_2.F(it.bookCover)
                    )
                }
                )
            }
        )
    }
}
