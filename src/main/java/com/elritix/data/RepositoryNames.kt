package com.elritix.data

// The repositories under the names their Kotlin lambdas give them.
typealias BenefitsDataRepository = BenefitsRepository
typealias StoreDataRepository = StoreRecommendRepository
typealias SystemDataRepository = SystemRepository
typealias VipDataRepository = VipRepository
typealias AccountDataRepository = AccountDetailProvider
typealias SearchDataRepository = com.elritix.data.search.SearchDataRepository
typealias AdsDataRepository = group.deny.ad.core.AdsDataRepository
