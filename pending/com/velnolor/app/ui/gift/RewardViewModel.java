package com.velnolor.app.ui.gift;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.elritix.common.transform.CompletableErrorTransform;
import com.elritix.data.BookDataRepository;
import com.elritix.data.CacheClearTask;
import com.elritix.data.UserDataRepository;

import repository.BookRepository;
import repository.UserRepository;

import resource.Resource;

import io.reactivex.internal.operators.completable.h_2;
import io.reactivex.internal.operators.completable.i_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.single.g_2;

import kotlin.Pair;

/**
 * Every request started here adds its subscription to disposables.
 */
public final class RewardViewModel extends ViewModel {
    public final int packId;
    public final UserRepository repository;
    public final BookRepository dataSource;

    public final io.reactivex.subjects.f_2 errorSubject;
    public final io.reactivex.subjects.f_2 balanceSubject;
    public final io.reactivex.subjects.c_2 giftPackSubject;
    public final io.reactivex.subjects.c_2 ticketSubject;
    public final io.reactivex.subjects.c_2 topThreeSubject;
    public final io.reactivex.subjects.c_2 rewardStatusSubject;
    public final io.reactivex.subjects.c_2 rewardResultSubject;

    public final io.reactivex.disposables.a disposables;

    public RewardViewModel(int packId, UserDataRepository repository, BookDataRepository dataSource) {
        this.packId = packId;
        this.repository = repository;
        this.dataSource = dataSource;


        // The subjects and disposables must exist before the requests below start, because each
        // request adds its subscription to disposables immediately.
        this.errorSubject = new io.reactivex.subjects.f_2();
        this.balanceSubject = new io.reactivex.subjects.f_2();
        this.giftPackSubject = new io.reactivex.subjects.c_2();
        this.ticketSubject = new io.reactivex.subjects.c_2();
        this.topThreeSubject = new io.reactivex.subjects.c_2();
        this.rewardStatusSubject = new io.reactivex.subjects.c_2();
        this.rewardResultSubject = new io.reactivex.subjects.c_2();
        this.disposables = new io.reactivex.disposables.a();
        // Four loads start at construction. loadGiftPack is public, so it can be run again later.
        requestUserInfo();
        requestRewardTopThree();
        getMonTicketInfo();
        loadGiftPack();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
        return;
    }

    private void requestUserInfo() {
        // This cast always succeeds because the constructor only accepts UserDataRepository. The
        // same holds for casting dataSource to BookDataRepository.
        k0_2 user = ((UserDataRepository) this.repository).rxUser();
        FunctionConsumer consumer = new FunctionConsumer(3, new RewardViewModel$requestUserInfo$disposable$1(this));
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        this.disposables.b(new p_2(user, consumer, emptyConsumer, emptyAction).d());
        return;
    }

    private void requestRewardTopThree() {
        g_2 topThree = ((BookDataRepository) this.dataSource).getRewardTopThree(this.packId);
        FunctionConsumer consumer = new FunctionConsumer(2, new RewardViewModel$requestRewardTopThree$disposable$1(this));
        this.disposables.b(new io.reactivex.internal.operators.single.f_2(topThree, consumer, 1).h());
        return;
    }

    private void getMonTicketInfo() {
        g_2 ticketBalance = ((UserDataRepository) this.repository).getUserTicketBalance();
        FunctionConsumer consumer = new FunctionConsumer(0, new RewardViewModel$getMonTicketInfo$ticketBalance$1(
                this));
        this.disposables.b(new io.reactivex.internal.operators.single.f_2(ticketBalance, consumer, 1).h());

        return;
    }

    public final void loadGiftPack() {
        g_2 giftPack = ((UserDataRepository) this.repository).getGiftPackList();
        // The gift pack list passes through two stages, each with its own callback ($1 inner, $2
        // outer). Only the outer stage's disposable is kept.
        io.reactivex.internal.operators.single.f_2 withFirst =
                new io.reactivex.internal.operators.single.f_2(giftPack, new Function1Consumer(28, new RewardViewModel$getGiftPackInfo$giftPack$1(this)), 0);
        io.reactivex.disposables.b_2 disposable =
                new io.reactivex.internal.operators.single.f_2(withFirst, new Function1Consumer(29, new RewardViewModel$getGiftPackInfo$giftPack$2(this)), 1).h();
        this.disposables.b(disposable);

        return;
    }

    public final void reward(int position, int count, boolean isTicket) {
        // Ticket rewards send no request and skip the cache-clear task. The result pair (position,
        // count) is published at once.
        if (isTicket) {
            // No request is sent here: the result is reported directly.
            Resource result = u_2.l(new Pair<>(position, count));
            this.rewardResultSubject.onNext(result);
        } else {
            BookDataRepository bookRepository = (BookDataRepository) this.dataSource;
            // Only packId and position are sent. count never reaches the server; it is only echoed
            // back in the result.
            io.reactivex.internal.operators.completable.d_2 request = bookRepository.source.remote.api.reward(this.packId, position).d();
            i_2 transformed = CompletableErrorTransform.apply(request);
            CacheClearTask clearTask = new CacheClearTask(bookRepository, 1);
            io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
            io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
            // Order of the chain: request, then the cache-clear task, then the result. This means
            // the result is published only after the cache task has run.
            h_2 afterRequest = new h_2(transformed, emptyConsumer, clearTask);
            h_2 afterResult = new h_2(afterRequest, emptyConsumer, new RewardResultAction(this, position, count));
            io.reactivex.disposables.b_2 disposable =
                    new h_2(afterResult, new FunctionConsumer(1, new RewardViewModel$reward$disposable$2(this)), emptyAction).d();
            this.disposables.b(disposable);
        }
        return;
    }
}
