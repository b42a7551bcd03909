/*
 * Binds a screen layout whose root is a CoordinatorLayout. bind() looks up each required child by
 * resource id in a fixed order and builds a nested HeaderViewBinding from the header_view child.
 * It then passes the found views to the constructor, which keeps them in public final fields.
 * Eight children are looked up only to prove they exist and are then dropped. The labeled block in
 * bind() tracks the last id tried, so the first missing child becomes a NullPointerException that
 * names it. getRoot() returns the CoordinatorLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import com.velnolor.app.widgets.CustomNestScrollView;

import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.IconTextView;

/**
 * References are fixed at bind time. Views replaced in the hierarchy later are not followed, so a
 * re-inflated layout needs a fresh bind().
 */
public final class MineViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the view passed to bind(). It is cast to CoordinatorLayout only after every child lookup
   * has passed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View activeCenterRedDot;

  /**
   * Bound from R.id.activity. The Lottie view activity_icon is also checked in bind(), but no
   * field keeps it.
   */
  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final TextView balanceDetail;

  @NonNull
  public final AppCompatImageView balanceTip;

  @NonNull
  public final RelativeLayout clickCoin;

  @NonNull
  public final RelativeLayout clickGems;

  @NonNull
  public final RelativeLayout clickVoucher;

  /**
   * Comes from R.id.earn_rewards. Several fields are renamed from their ids like this, so look a
   * view up by its id, not by its field name.
   */
  @NonNull
  public final ConstraintLayout earnRewardsLayout;

  @NonNull
  public final LottieAnimationView earnRewardsIcon;

  @NonNull
  public final View earnRewardsRedDot;

  /**
   * Not a view but a nested binding. It is built by HeaderViewBinding.bind, which is given the
   * header_view child as its root.
   */
  @NonNull
  public final HeaderViewBinding header;

  @NonNull
  public final IconTextView helpCenter;

  @NonNull
  public final TextView helpCenterText;

  @NonNull
  public final IconTextView language;

  @NonNull
  public final TextView languageText;

  /**
   * Found by bind() under R.id.message.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final LottieAnimationView messageIcon;

  @NonNull
  public final TextView messageText;

  /**
   * The banner and its CardView wrapper are two separate lookups under different ids, and both are
   * kept.
   */
  @NonNull
  public final BannerView mineRecommendBanner;

  @NonNull
  public final CardView mineRecommendBannerWrap;

  @NonNull
  public final CustomNestScrollView mineScroll;

  @NonNull
  public final AppBarLayout mineTopAppBar;

  /** The top app bar (mineTopAppBar), under the name the scroll view's toggle uses. */
  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final AppCompatImageView mineVipArrow;

  @NonNull
  public final AppCompatImageView mineVipImg1;

  @NonNull
  public final AppCompatImageView mineVipImg2;

  @NonNull
  public final ConstraintLayout mineVipRoot;

  @NonNull
  public final TextView mineVipTime;

  @NonNull
  public final TextView mineVipTitle;

  @NonNull
  public final TextView mineVipTv1;

  @NonNull
  public final TextView mineVipTv2;

  @NonNull
  public final RecyclerView motionMenuDown;

  @NonNull
  public final RecyclerView motionMenuUp;

  /**
   * Comes from R.id.nCoinsValue. The nCoins view is required by bind() but has no field. gemsValue
   * and vouchersValue follow the same pattern with nGems and nVouchers.
   */
  @NonNull
  public final TextView coinsValue;

  @NonNull
  public final TextView gemsValue;

  @NonNull
  public final TextView vouchersValue;

  @NonNull
  public final AppCompatTextView paymentWeekDiscount;

  @NonNull
  public final IconTextView rating;

  @NonNull
  public final AppCompatTextView recharge;

  @NonNull
  public final IconTextView setting;

  @NonNull
  public final IconTextView share;

  /**
   * Assigns every field directly, with no checks. bind() is what ensures the arguments are
   * non-null. topBar has no parameter of its own and is filled from mineTopAppBar.
   */
  public MineViewBinding(@NonNull CoordinatorLayout rootView, @NonNull View activeCenterRedDot,
      @NonNull ConstraintLayout activityLayout, @NonNull TextView balanceDetail,
      @NonNull AppCompatImageView balanceTip, @NonNull RelativeLayout clickCoin,
      @NonNull RelativeLayout clickGems, @NonNull RelativeLayout clickVoucher,
      @NonNull ConstraintLayout earnRewardsLayout, @NonNull LottieAnimationView earnRewardsIcon,
      @NonNull View earnRewardsRedDot, @NonNull HeaderViewBinding header,
      @NonNull IconTextView helpCenter, @NonNull TextView helpCenterText,
      @NonNull IconTextView language, @NonNull TextView languageText,
      @NonNull ConstraintLayout messageLayout, @NonNull LottieAnimationView messageIcon,
      @NonNull TextView messageText, @NonNull BannerView mineRecommendBanner,
      @NonNull CardView mineRecommendBannerWrap, @NonNull CustomNestScrollView mineScroll,
      @NonNull AppBarLayout mineTopAppBar, @NonNull AppCompatImageView mineVipArrow,
      @NonNull AppCompatImageView mineVipImg1, @NonNull AppCompatImageView mineVipImg2,
      @NonNull ConstraintLayout mineVipRoot, @NonNull TextView mineVipTime,
      @NonNull TextView mineVipTitle, @NonNull TextView mineVipTv1, @NonNull TextView mineVipTv2,
      @NonNull RecyclerView motionMenuDown, @NonNull RecyclerView motionMenuUp,
      @NonNull TextView coinsValue, @NonNull TextView gemsValue, @NonNull TextView vouchersValue,
      @NonNull AppCompatTextView paymentWeekDiscount, @NonNull IconTextView rating,
      @NonNull AppCompatTextView recharge, @NonNull IconTextView setting,
      @NonNull IconTextView share) {
    this.rootView = rootView;
    this.activeCenterRedDot = activeCenterRedDot;
    this.activityLayout = activityLayout;
    this.balanceDetail = balanceDetail;
    this.balanceTip = balanceTip;
    this.clickCoin = clickCoin;
    this.clickGems = clickGems;
    this.clickVoucher = clickVoucher;
    this.earnRewardsLayout = earnRewardsLayout;
    this.earnRewardsIcon = earnRewardsIcon;
    this.earnRewardsRedDot = earnRewardsRedDot;
    this.header = header;
    this.helpCenter = helpCenter;
    this.helpCenterText = helpCenterText;
    this.language = language;
    this.languageText = languageText;
    this.messageLayout = messageLayout;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.mineRecommendBanner = mineRecommendBanner;
    this.mineRecommendBannerWrap = mineRecommendBannerWrap;
    this.mineScroll = mineScroll;
    this.mineTopAppBar = mineTopAppBar;
    // No separate lookup backs this field. Renaming or removing mine_top_appbar therefore affects
    // both names at once.
    this.topBar = mineTopAppBar;
    this.mineVipArrow = mineVipArrow;
    this.mineVipImg1 = mineVipImg1;
    this.mineVipImg2 = mineVipImg2;
    this.mineVipRoot = mineVipRoot;
    this.mineVipTime = mineVipTime;
    this.mineVipTitle = mineVipTitle;
    this.mineVipTv1 = mineVipTv1;
    this.mineVipTv2 = mineVipTv2;
    this.motionMenuDown = motionMenuDown;
    this.motionMenuUp = motionMenuUp;
    this.coinsValue = coinsValue;
    this.gemsValue = gemsValue;
    this.vouchersValue = vouchersValue;
    this.paymentWeekDiscount = paymentWeekDiscount;
    this.rating = rating;
    this.recharge = recharge;
    this.setting = setting;
    this.share = share;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CoordinatorLayout given to the constructor, which is the same view bind()
    // received.
    return rootView;
  }

  /**
   * rootView must be the inflated layout root. ViewBindings.findChildViewById searches only below
   * it, and finds nothing if it is not a ViewGroup. The method returns a complete binding or
   * throws, and never returns null.
   */
  @NonNull
  public static MineViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break reports the missing view.
    int id;
    // Each null lookup breaks to the throw after the block. The success path returns from inside,
    // so code past the block runs only when a view is missing. The lookup order decides which id
    // gets reported when several are absent.
    missingId: {
      id = R.id.active_center_red_dot;
      // A plain View lookup needs no cast, so only absence can fail it. The typed lookups below
      // can also fail with ClassCastException when a view has the id but the wrong class.
      View activeCenterRedDot = ViewBindings.findChildViewById(rootView, id);
      if (activeCenterRedDot == null) {
        break missingId;
      }

      id = R.id.activity;
      ConstraintLayout activityLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      // Required but not passed on: the constructor has no slot for this view. If it is missing,
      // the bind stops here.
      LottieAnimationView activityIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.balance_detail;
      TextView balanceDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceDetail == null) {
        break missingId;
      }

      id = R.id.balance_tip;
      AppCompatImageView balanceTip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTip == null) {
        break missingId;
      }

      id = R.id.clickCoin;
      RelativeLayout clickCoin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickCoin == null) {
        break missingId;
      }

      id = R.id.clickGems;
      RelativeLayout clickGems = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickGems == null) {
        break missingId;
      }

      id = R.id.clickVoucher;
      RelativeLayout clickVoucher = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickVoucher == null) {
        break missingId;
      }

      id = R.id.earn_rewards;
      ConstraintLayout earnRewardsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsLayout == null) {
        break missingId;
      }

      id = R.id.earn_rewards_icon;
      LottieAnimationView earnRewardsIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsIcon == null) {
        break missingId;
      }

      id = R.id.earn_rewards_red_dot;
      View earnRewardsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsRedDot == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Found like any other child first, so a missing header_view is reported through the same
      // message as the rest.
      View header_view = ViewBindings.findChildViewById(rootView, id);
      if (header_view == null) {
        break missingId;
      }
      // The found child becomes the root of the nested binding. An exception thrown inside this
      // call propagates as it is and skips the missing-id message below.
      HeaderViewBinding header = HeaderViewBinding.bind(header_view);

      id = R.id.help_center;
      IconTextView helpCenter = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.help_center_text;
      TextView helpCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      // icCoin, icGems and icVouchers are checked here but never stored. They only make the bind
      // fail when they are absent.
      id = R.id.ic_coin;
      AppCompatImageView icCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_gems;
      AppCompatImageView icGems = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icGems == null) {
        break missingId;
      }

      id = R.id.ic_vouchers;
      AppCompatImageView icVouchers = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icVouchers == null) {
        break missingId;
      }

      id = R.id.language;
      IconTextView language = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The view must carry this id value.
      id = com.velnolor.app.R.id.message;
      // The layout is stored as messageLayout. Its icon and text children follow as lookups of
      // their own, and each of them is kept.
      ConstraintLayout messageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_icon;
      LottieAnimationView messageIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner;
      BannerView mineRecommendBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendBanner == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner_wrap;
      CardView mineRecommendBannerWrap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendBannerWrap == null) {
        break missingId;
      }

      id = R.id.mine_scroll;
      // The cast ties this id to the app's own scroll view class. A standard scroll view under the
      // same id fails here at runtime.
      CustomNestScrollView mineScroll = (CustomNestScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mineScroll == null) {
        break missingId;
      }

      id = R.id.mine_top_appbar;
      AppBarLayout mineTopAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineTopAppBar == null) {
        break missingId;
      }

      id = R.id.mine_vip_arrow;
      AppCompatImageView mineVipArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipArrow == null) {
        break missingId;
      }

      id = R.id.mine_vip_img1;
      AppCompatImageView mineVipImg1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipImg1 == null) {
        break missingId;
      }

      id = R.id.mine_vip_img2;
      AppCompatImageView mineVipImg2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipImg2 == null) {
        break missingId;
      }

      id = R.id.mine_vip_root;
      ConstraintLayout mineVipRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineVipRoot == null) {
        break missingId;
      }

      id = R.id.mine_vip_time;
      TextView mineVipTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipTime == null) {
        break missingId;
      }

      id = R.id.mine_vip_title;
      TextView mineVipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipTitle == null) {
        break missingId;
      }

      id = R.id.mine_vip_tv1;
      TextView mineVipTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipTv1 == null) {
        break missingId;
      }

      id = R.id.mine_vip_tv2;
      TextView mineVipTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineVipTv2 == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up under distinct ids and kept in separate fields. A
      // missing one reports its own id.
      id = R.id.motion_menu_down;
      RecyclerView motionMenuDown = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (motionMenuDown == null) {
        break missingId;
      }

      id = R.id.motion_menu_up;
      RecyclerView motionMenuUp = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (motionMenuUp == null) {
        break missingId;
      }

      // nCoins is needed only for the bind to succeed. Its value view, nCoinsValue, is the one
      // stored as coinsValue.
      id = R.id.nCoins;
      TextView nCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nCoins == null) {
        break missingId;
      }

      id = R.id.nCoinsValue;
      TextView coinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsValue == null) {
        break missingId;
      }

      id = R.id.nGems;
      TextView nGems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nGems == null) {
        break missingId;
      }

      id = R.id.nGemsValue;
      TextView gemsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gemsValue == null) {
        break missingId;
      }

      id = R.id.nVouchers;
      TextView nVouchers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nVouchers == null) {
        break missingId;
      }

      id = R.id.nVouchersValue;
      TextView vouchersValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vouchersValue == null) {
        break missingId;
      }

      id = R.id.payment_week_discount;
      AppCompatTextView paymentWeekDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentWeekDiscount == null) {
        break missingId;
      }

      id = R.id.rating;
      IconTextView rating = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recharge;
      AppCompatTextView recharge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // A LinearLayout whose id is root. It is distinct from both the rootView parameter and the
      // rootView field. It is required but not kept.
      id = R.id.root;
      LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting;
      IconTextView setting = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      IconTextView share = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after every lookup has passed. A root of
      // another ViewGroup type fails with ClassCastException at the very end. Arguments must
      // follow the constructor's order, and many share a type, so swapping two would still
      // compile.
      return new MineViewBinding((CoordinatorLayout) rootView, activeCenterRedDot, activityLayout,
          balanceDetail, balanceTip, clickCoin, clickGems, clickVoucher, earnRewardsLayout,
          earnRewardsIcon, earnRewardsRedDot, header, helpCenter, helpCenterText, language,
          languageText, messageLayout, messageIcon, messageText, mineRecommendBanner,
          mineRecommendBannerWrap, mineScroll, mineTopAppBar, mineVipArrow, mineVipImg1,
          mineVipImg2, mineVipRoot, mineVipTime, mineVipTitle, mineVipTv1, mineVipTv2,
          motionMenuDown, motionMenuUp, coinsValue, gemsValue, vouchersValue, paymentWeekDiscount,
          rating, recharge, setting, share);
    }
    // id holds the id whose lookup failed. For example, if payment_week_discount is absent, every
    // earlier check passed, so id is R.id.payment_week_discount and getResourceName yields its
    // package:type/entry name for the message. The String and the block label share a name without
    // clashing, because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
