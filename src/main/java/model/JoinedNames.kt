package model

// Classes that this package's callers name here and that live under another name.
typealias AdsConfig = app.model.AdsConfig
typealias AuthorFollowStatus = app.model.AuthorFollowStatus
typealias BookEndRelation = app.model.BookEndRelation
typealias BookRecommend = app.model.BookRecommend
typealias BookRecommendItem = app.model.BookRecommendItem
typealias BookReward = app.model.BookReward
typealias ChapterAuthorWord = app.model.ChapterAuthorWord
typealias ChapterSubscribeInfo = app.model.ChapterSubscribeInfo
typealias EmailCheck = app.model.EmailCheck
typealias FollowedAuthors = app.model.FollowedAuthors
typealias InviteEventData = app.model.InviteEventData
typealias LastPageBookInfo = app.model.LastPageBookInfo
typealias PersonalizedBook = app.model.PersonalizedBook
typealias PersonalizedItem = app.model.PersonalizedItem
typealias ProofreadInfo = app.model.ProofreadInfo
typealias RankingBookList = app.model.RankingBookList
typealias RankingTabList = app.model.RankingTabList
typealias RecommendBook = app.model.RecommendBook
typealias RewardDetail = app.model.RewardDetail
typealias RewardItem = app.model.RewardItem
typealias Selected = app.model.Selected
typealias StoreNavigation = app.model.StoreNavigation
typealias User = entity.User
typealias UserInfo = app.model.UserInfo
typealias Bookmark = app.model.BookmarkItem
typealias DataBook = app.model.Book
typealias PurchaseProduct = app.model.PurchaseProduct
typealias PurchaseWithBanner = app.model.PurchaseWithBanner

/** The reply to a gift sent from a pack: the data layer's rewardGiftByPack maps it to a Message2 (RewardGiftByPack1). */
typealias RewardPackResult = app.model.Message2
