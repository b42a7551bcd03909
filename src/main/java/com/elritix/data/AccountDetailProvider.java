/*
 * Exposes paged account-history queries as RxJava Singles. Each method calls the API on the
 * CoreStore's network layer and passes the Single through WelvaNoHelpers.transformObservable. It
 * then maps the raw model list to domain objects with a singleton mapper wrapped in RxDispatcher,
 * whose kind number selects the cast applied in its apply. addToBookshelf instead delegates to a
 * new BookShelfDataRepository over the same CoreStore.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.BatchSubscribeDetailModel;
import com.elritix.data.network.model.CostBookModel;
import com.elritix.data.network.model.CostDetailModel;
import com.elritix.data.network.model.PremiumModel;
import com.elritix.data.network.model.PurchaseDetailModel;
import com.elritix.data.transform.ApiTransform;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import ic.AccountDetailRepository;

import java.util.List;

import kotlin.Lazy;

import io.reactivex.Single;

public final class AccountDetailProvider implements AccountDetailRepository {
    public final CoreStore accountRepository;

    public AccountDetailProvider(CoreStore accountRepository) {
        this.accountRepository = accountRepository;
    }

    /**
     * The three ints go straight to the API. Kind 7, like 5, 6, 8 and 9 below, makes
     * RxDispatcher.apply cast the mapper's output to List.
     */
    public final io.reactivex.Single listBatchSubscribeDetail(int i10, int i11, int i12) {
        Single<List<BatchSubscribeDetailModel>> single = this.accountRepository.network.api.listBatchSubscribeDetail(i10, i11, i12);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        BatchSubscribeDetailMapper mapper = BatchSubscribeDetailMapper.INSTANCE;
        RxDispatcher dispatcher = new RxDispatcher(7, mapper);
        return transformed.map(dispatcher);
    }

    /**
     * Page size is fixed at 16 here and in listCostBooks, and at 15 for the premium and purchase
     * lists.
     */
    public final io.reactivex.Single listCostBookDetail(int i10, int i11) {
        Single<List<CostDetailModel>> single = this.accountRepository.network.api.listCostBookDetail(i10, i11, 16);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        CostDetailListMapper mapper = CostDetailListMapper.INSTANCE;
        RxDispatcher dispatcher = new RxDispatcher(6, mapper);
        return transformed.map(dispatcher);
    }

    public final io.reactivex.Single listCostBooks(int i10) {
        Single<List<CostBookModel>> single = this.accountRepository.network.api.listCostBooks(i10, 16);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        CostBookListMapper mapper = CostBookListMapper.INSTANCE;
        RxDispatcher dispatcher = new RxDispatcher(9, mapper);
        return transformed.map(dispatcher);
    }

    public final io.reactivex.Single listPremiumLog(int i10) {
        CoreStore coreStore = this.accountRepository;
        Single<List<PremiumModel>> single = coreStore.network.api.listPremiumLog(i10, 15);
        Lazy transform = ExceptionTransform.serializer;
        // Only this query also composes ApiTransform over the CoreStore after the shared
        // transform.
        Single transformed = WelvaNoHelpers.transformObservable(single).compose(new ApiTransform(coreStore));
        PremiumLogMapper mapper = PremiumLogMapper.INSTANCE;
        RxDispatcher dispatcher = new RxDispatcher(8, mapper);
        return transformed.map(dispatcher);
    }

    /**
     * Changing the kind to one whose apply branch casts to something other than List, such as 4,
     * would throw ClassCastException on each emission.
     */
    public final io.reactivex.Single listPurchaseDetail(int i10) {
        Single<List<PurchaseDetailModel>> single = this.accountRepository.network.api.listPurchaseDetail(i10, 15);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        PurchaseDetailListMapper mapper = PurchaseDetailListMapper.INSTANCE;
        RxDispatcher dispatcher = new RxDispatcher(5, mapper);
        return transformed.map(dispatcher);
    }

    /** Adds the book to the user's default shelf (BookShelfDataRepository.addToDefaultLibrary), for the add worker. */
    public final io.reactivex.Completable addToBookshelf(int bookId) {
        // A new repository is built on every call. The cast makes a non-Completable result fail
        // with ClassCastException here rather than later in the chain.
        Object added = new BookShelfDataRepository(accountRepository).addToDefaultLibrary(bookId);
        return (io.reactivex.Completable) added;
    }
}
