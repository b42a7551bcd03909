/*
 * Holds the rewards screen's mission state and decides which offer comes next, pushing each
 * decision into resultSubject as a Pair of an AdMissionType and its payload. refreshRewards totals
 * the slots left in the benefit missions and the ad group's watched count, then reads today's
 * per-user counters from the CoreStore cache. From these it picks a benefit mission, an ad claim
 * or a done signal. onMissionFinished bumps one of the two counters and then calls refreshRewards,
 * so each finished mission leads straight to the next decision.
 */
package com.velnolor.app.ui.rewards;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.rewards.domain.AdMissionType;
import com.velnolor.app.ui.rewards.domain.AdsGroup;
import com.velnolor.app.ui.rewards.domain.AdsItem;

import com.elritix.data.BenefitsRepository;
import com.elritix.data.CoreStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import app.model.BenefitItem;

import ic.RewardsRepository;

import app.holder.TypedHolder;

import util.ObjectUtils;

public final class RewardsViewModel extends ViewModel {
    public final int reuseLimit;
    public final int rewardLimit;
    public final String today;
    /**
     * Carries every decision; as an RxJava BehaviorSubject it replays the most recent Pair to each
     * new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject resultSubject;
    public final RewardsRepository repository;
    /**
     * Ad group read by emitRewardClaim and refreshRewards; while it is null, both treat it as
     * having nothing to claim.
     */
    public AdsGroup state;
    /**
     * Holds BenefitItem elements, which are cast on each read, so any other element type throws
     * ClassCastException.
     */
    public List missions;

    public RewardsViewModel(BenefitsRepository repository) {
        this.repository = repository;
        this.resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.missions = new ArrayList();
        // Daily caps checked in refreshRewards: up to 5 reused-mission completions and 1 rewarded
        // one per day.
        this.reuseLimit = 5;
        this.rewardLimit = 1;
        long currentTimeMillis = System.currentTimeMillis();
        // Computed once when the model is created, as yyyyMMdd in the device's default locale;
        // every date comparison below uses this value.
        this.today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(currentTimeMillis));
    }

    @Override
    public final void onCleared() {
    }

    public final void emitNextMission() {
        // Offers the first mission that still has rewards left.
        for (Object object : this.missions) {
            BenefitItem benefit = (BenefitItem) object;

            // Slots left are limit minus finished, so a mission with limit 3 and 3 finished is
            // skipped; when no mission has any left, nothing is emitted.
            if (benefit.limit - benefit.finished > 0) {
                this.resultSubject.onNext(new Pair(new AdMissionType(0), benefit));

                return;
            }
        }
    }

    /**
     * Emits the ad group's lastUnseenAd with type 1, and emits nothing when state is unset or
     * there is no unseen ad.
     */
    public final void emitRewardClaim() {
        AdsGroup adsGroup = this.state;

        if (adsGroup != null) {
            AdsItem firstAd = adsGroup.lastUnseenAd;

            if (firstAd != null) {
                this.resultSubject.onNext(new Pair(new AdMissionType(1), firstAd));
            }
        }
    }

    public final void onMissionFinished(int type) {
        // Type 0 is the type emitNextMission attaches to benefit missions; it bumps the reused
        // counter, and any other type bumps the rewarded counter.
        boolean isReused = AdMissionType.areEqual(0, type);

        RewardsRepository repo = this.repository;

        String todayValue = this.today;
        if (isReused) {
            // The constructor stores a BenefitsRepository, so this cast holds for every instance
            // it builds.
            BenefitsRepository benefits = (BenefitsRepository) repo;

            CoreStore store = benefits.dataComponent;
            TypedHolder cache = store.cache;
            int userId = store.getUserId();

            // Both counters share a single date key per user, so a day rollover in either branch
            // resets both of them together.
            String reusedKey = "finished_reused_mission_" + userId;
            String dateKey = "finished_mission_" + userId + ":date";
            String dateValue = cache.getString(dateKey, "");
            int reusedCount = cache.getInt(0, reusedKey);

            // Counters only accumulate within the same day.
            if (kotlin.text.StringsKt.isBlank(dateValue) || !Objects.equals(dateValue, todayValue)) {
                // With no stored date, or a date other than today, this counter starts at 1 for
                // the mission just finished, the other counter drops to 0, and the date is stamped
                // so that later calls count up; a count of 4 from an earlier day becomes 1.
                cache.putInt(1, reusedKey);
                cache.putInt(0, "finished_rewarded_mission_" + userId);

                cache.putString(dateKey, todayValue);

            } else {
                // Same day: a stored count of 2 becomes 3.
                cache.putInt(reusedCount + 1, reusedKey);
            }
        } else {
            BenefitsRepository benefits = (BenefitsRepository) repo;

            CoreStore store = benefits.dataComponent;
            TypedHolder cache = store.cache;
            int userId = store.getUserId();

            String rewardedKey = "finished_rewarded_mission_" + userId;
            String dateKey = "finished_mission_" + userId + ":date";
            String dateValue = cache.getString(dateKey, "");
            int rewardCount = cache.getInt(0, rewardedKey);

            if (kotlin.text.StringsKt.isBlank(dateValue) || !Objects.equals(dateValue, todayValue)) {
                cache.putInt(1, rewardedKey);
                cache.putInt(0, "finished_reused_mission_" + userId);

                cache.putString(dateKey, todayValue);

            } else {
                cache.putInt(rewardCount + 1, rewardedKey);
            }
        }

        // Re-evaluates with the updated counters so that the next offer is emitted right away.
        this.refreshRewards();
    }

    /** The reader's name for {@link #onMissionFinished}: a rewarded ad of the given type ended. */
    public final void updateState(int type) {
        onMissionFinished(type);
    }

    /** The reader's name for {@link #refreshRewards}. */
    public final void reload() {
        refreshRewards();
    }

    /**
     * Let remaining be the slots left across missions and reward the ad watched count. If both are
     * zero it emits (-1, TRUE); if only remaining is positive it emits the next mission; if only
     * reward is positive it emits the ad claim; when both are positive, today's counters decide.
     */
    public final void refreshRewards() {
        int finishedNextMissionCount;

        if (this.missions.isEmpty()) {
            finishedNextMissionCount = 0;
        } else {
            Iterable benefitItems = this.missions;

            ArrayList units = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(benefitItems, 10));

            finishedNextMissionCount = 0;

            for (Object object : benefitItems) {
                BenefitItem benefit = (BenefitItem) object;

                // Limits of 3 and 2 with 1 and 2 finished give 2 + 0 = 2 remaining.
                finishedNextMissionCount += benefit.limit - benefit.finished;

                units.add(Unit.INSTANCE);
            }
        }

        AdsGroup adsGroup = this.state;
        int reward;

        // An adState of 3 counts as no reward, even when watchedCount is positive.
        if (adsGroup == null || adsGroup.adState == 3) {
            reward = 0;
        } else {
            reward = adsGroup.watchedCount;
        }

        String todayValue = this.today;

        BenefitsRepository benefits = (BenefitsRepository) this.repository;

        CoreStore store = benefits.dataComponent;
        TypedHolder cache = store.cache;
        int userId = store.getUserId();

        String reusedKey = "finished_reused_mission_" + userId;
        String dateKey = "finished_mission_" + userId + ":date";
        String dateValue = cache.getString(dateKey, "");
        int reusedCount;

        // A counter reads as 0 unless its stored date is today, so counts from an earlier day
        // never limit today's choice.
        if (!kotlin.text.StringsKt.isBlank(dateValue) && Objects.equals(dateValue, todayValue)) {
            reusedCount = cache.getInt(0, reusedKey);
        } else {
            reusedCount = 0;
        }

        store = benefits.dataComponent;
        cache = store.cache;
        userId = store.getUserId();

        String rewardedKey = "finished_rewarded_mission_" + userId;
        dateKey = "finished_mission_" + userId + ":date";
        dateValue = cache.getString(dateKey, "");
        int rewardCount;

        if (!kotlin.text.StringsKt.isBlank(dateValue) && Objects.equals(dateValue, todayValue)) {
            rewardCount = cache.getInt(0, rewardedKey);
        } else {
            rewardCount = 0;
        }

        if (finishedNextMissionCount == 0 && reward == 0) {
            this.resultSubject.onNext(new Pair(new AdMissionType(-1), Boolean.TRUE));

            return;
        }

        if (finishedNextMissionCount > 0 && reward == 0) {
            this.emitNextMission();

            return;
        }

        if (finishedNextMissionCount == 0 && reward > 0) {
            this.emitRewardClaim();

            return;
        }

        // Both daily limits reached: reset the counters and evaluate again.
        if (reusedCount >= this.reuseLimit && rewardCount >= this.rewardLimit) {
            // After this reset both counters are 0 and dated today, so the recursive call sees 0
            // below reuseLimit and falls through to emitNextMission after one extra pass. For
            // example, reused 5 and rewarded 1 against limits 5 and 1 leads to a reset and then
            // the next mission.
            store = benefits.dataComponent;
            cache = store.cache;
            userId = store.getUserId();

            rewardedKey = "finished_rewarded_mission_" + userId;
            String reusedKey3 = ObjectUtils.concatWithInt("finished_reused_mission_", userId);
            String dateKey3 = "finished_mission_" + userId + ":date";

            cache.putInt(0, rewardedKey);
            cache.putInt(0, reusedKey3);

            cache.putString(dateKey3, todayValue);

            this.refreshRewards();

            return;
        }

        // When only the reused cap is reached, say 5 of 5 with 0 of 1 rewarded, the ad claim is
        // offered; otherwise benefit missions come first.
        if (reusedCount >= this.reuseLimit) {
            this.emitRewardClaim();

        } else {
            this.emitNextMission();
        }
    }
}
