package com.velnolor.app.ui.mine;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.FunctionAdapter;
import com.velnolor.app.ui.message.FunctionConsumer;
import com.elritix.data.BenefitsRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.UserDataRepository;
import com.elritix.data.VipRepository;

import group.deny.velnolor.injection.AppInjection;

import ic.BenefitsSource;
import ic.ProfileSource;
import ic.SystemSource;
import ic.UserSource;
import ic.VipSource;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.observable.q_2;
import io.reactivex.internal.operators.observable.r0_2;
import io.reactivex.internal.operators.observable.t0_2;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.concurrent.TimeUnit;

import nd.x_2;

/**
 * Account center state. The constructor starts every stream at once, and each subscription joins
 * disposables, so d() ends them all together.
 */
public final class AccountCenterViewModel extends ViewModel {
    public final UserSource userRepository;
    public final BenefitsSource actRepository;
    public final SystemSource vipRepository;
    public final ProfileSource balanceRepository;
    public final VipSource productRepository;
    public final String channel;

    public final io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    public final io.reactivex.subjects.c_2 userInfoSubject = new io.reactivex.subjects.c_2();
    public final io.reactivex.subjects.f_2 balanceSubject = new io.reactivex.subjects.f_2();
    public final io.reactivex.subjects.c_2 historySubject = new io.reactivex.subjects.c_2();
    public final io.reactivex.subjects.c_2 vipProductSubject = new io.reactivex.subjects.c_2();
    public final io.reactivex.subjects.c_2 actSubject = new io.reactivex.subjects.c_2();
    public final io.reactivex.subjects.f_2 vipInfoSubject = new io.reactivex.subjects.f_2();
    public final io.reactivex.subjects.c_2 actOperationSubject = new io.reactivex.subjects.c_2();
    public final io.reactivex.subjects.c_2 loadingSubject = new io.reactivex.subjects.c_2();

    /**
     * This class sets userId only in the constructor. It keeps the value read then and does not
     * follow later sign-in or sign-out.
     */
    public int userId = 0;

    public LambdaSubscriber subscription;

    public AccountCenterViewModel(
        UserDataRepository userRepository,
        BenefitsRepository actRepository,
        SystemRepository vipRepository,
        ProfileDataRepository balanceRepository,
        VipRepository vipProductRepository) {
        this.userRepository = userRepository;
        this.actRepository = actRepository;
        this.vipRepository = vipRepository;
        this.balanceRepository = balanceRepository;
        this.productRepository = vipProductRepository;
        // The products request always passes this fixed channel.
        channel = "googleplay";

        // This is the same value RatingDialogClickListener tests with "> 0" to decide whether a
        // user is signed in.
        userId = AppInjection.getCacheSize();


        // These calls run inside the constructor, so requests go out as soon as the view model is
        // built. A subclass or later setup step cannot run first.
        observerUserInfo();
        observerBalance();
        observerHistoryUser();
        requestActOperation();
        getVipProducts();

    }

    @Override
    public final void onCleared() {
        // This ends every subscription added so far, including any added by later calls to
        // getVipProducts or requestActOperation.
        disposables.e();
    }


    private void observerUserInfo() {
        k0_2 userFlowable = ((UserDataRepository) userRepository).rxUser();
        AccountCenterViewModel$requestUserInfo$disposable$1 onUserInfo = new AccountCenterViewModel$requestUserInfo$disposable$1(this);
        FunctionConsumer onNext = new FunctionConsumer(11, onUserInfo);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        disposables.b(new io.reactivex.internal.operators.flowable.p_2(userFlowable, onNext, emptyConsumer, emptyAction).d());
    }

    private void observerBalance() {
        AccountCenterViewModel$observerBalanceAction$disposable$1 onBalance = new AccountCenterViewModel$observerBalanceAction$disposable$1(this);
        FunctionAdapter balanceMapper = new FunctionAdapter(10, onBalance);
        // Bursts of balance requests are debounced before being handled
        t0_2 debouncedBalance = new r0_2(balanceSubject, balanceMapper, 1).j(300L, TimeUnit.MILLISECONDS);
        // With the 300 ms window, three balance requests sent 100 ms apart reach onBalanceResult
        // once, about 300 ms after the last one.
        AccountCenterViewModel$observerBalanceAction$disposable$2 onBalanceResult = new AccountCenterViewModel$observerBalanceAction$disposable$2(this);
        FunctionAdapter balanceConsumer = new FunctionAdapter(11, onBalanceResult);
        disposables.b(new q_2(debouncedBalance, balanceConsumer).d());
    }

    private void observerHistoryUser() {
        k0_2 historyFlowable = ((UserDataRepository) userRepository).listUserHistory();
        AccountCenterViewModel$observerHistoryUser$disposable$1 onHistory = new AccountCenterViewModel$observerHistoryUser$disposable$1(this);
        FunctionConsumer onNext = new FunctionConsumer(13, onHistory);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        disposables.b(new io.reactivex.internal.operators.flowable.p_2(historyFlowable, onNext, emptyConsumer, emptyAction).d());
    }

    /**
     * This method is public. Each call adds another subscription, and earlier ones stay until d()
     * runs.
     */
    public final void getVipProducts() {

        // Without a cache nothing is requested, so vipProductSubject gets no value from this call.
        if (!AppInjection.hasCache()) {
            return;
        }

        x_2 productsSingle = ((VipRepository) productRepository).getUserVipProductsAll(channel, false);
        AccountCenterViewModel$getVipProducts$disposable$1 onProducts = new AccountCenterViewModel$getVipProducts$disposable$1(this);
        FunctionConsumer productsConsumer = new FunctionConsumer(12, onProducts);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(productsSingle, productsConsumer, 1).h();
        disposables.b(disposable);
    }


    /**
     * This method is public like getVipProducts. Calling it again starts a second request without
     * disposing the first.
     */
    public final void requestActOperation() {
        nd.e_2 actFlowable = ((BenefitsRepository) actRepository).requestActOperation(19);
        AccountCenterViewModel$requestActOperation$subscribe$1 onAct = new AccountCenterViewModel$requestActOperation$subscribe$1(this);
        FunctionConsumer onNext = new FunctionConsumer(9, onAct);
        AccountCenterViewModel$requestActOperation$subscribe$2 onFailure = AccountCenterViewModel$requestActOperation$subscribe$2.INSTANCE;
        // This is the only stream here with its own failure handler. RequestMax asks the upstream
        // for an unbounded number of items.
        io.reactivex.disposables.b_2 disposable = actFlowable.e(onNext, new FunctionConsumer(10, onFailure),
                FlowableInternalHelper.RequestMax.INSTANCE);
        disposables.b(disposable);
    }

}
