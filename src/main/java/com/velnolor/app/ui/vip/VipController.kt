/*
 * Builds the Epoxy model list for the VIP page from the data passed to setVipPage, which stores
 * the page, copies its privileges and requests a rebuild. When a page is set, buildModels adds a
 * header and a product pager. It adds a titled privilege grid when any privileges exist, and it
 * always adds an introduction title and a footer.
 */
package com.velnolor.app.ui.vip

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.ui.vip.epoxy_models.VipFooterItem_
import com.velnolor.app.ui.vip.epoxy_models.VipHeaderItem_
import com.velnolor.app.ui.vip.epoxy_models.VipPrivilegeGridItemModel
import com.velnolor.app.ui.vip.epoxy_models.VipTitleItem_
import com.velnolor.app.ui.vip.epoxy_models.VipTopViewPagerItemModel
import app.model.MemberPrivilege
import na.VipPage
import na.VipProductItem

class VipController : EpoxyController() {

    /**
     * Full-row models take 4 spans and privilege cells take 2, so on a 4-span grid two privileges
     * share each row.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize2 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 2 }

    /**
     * Read at each selection, so a listener set after the models are built still receives picks;
     * while it is null, picks are dropped.
     */
    var offerPackSelectListener: ((VipProductItem) -> Unit)? = null

    /**
     * Renamed for the JVM because the var property already generates a setter with this name and
     * signature.
     */
    @JvmName("listenOfferPackSelect")
    fun setOfferPackSelectListener(listener: (VipProductItem) -> Unit) {
        offerPackSelectListener = listener
    }

    private var _vipPage: VipPage? = null

    private var _memberPrivilege: MutableList<MemberPrivilege>? = null

    override fun buildModels() {
        _vipPage?.let { vipPage ->
            VipHeaderItem_().apply {
                id("vipHeaderItem")
                owner(vipPage.owner)
                spanSizeOverride(defaultSpanSize)
            }.also {
                add(it)
            }
            vipPage.recharge.let { recharge ->

                val rechargeList = recharge.rechargeList

                // The pager is added only when rechargeList has at least one item; a null or empty
                // list leaves it out.
                if (rechargeList.isNullOrEmpty().not()) {
                    VipTopViewPagerItemModel().apply {
                        id("vipTopViewPagerItemModel")
                        rechargeList(rechargeList)
                        defaultSelectIndex(recharge.defaultSelectIndex)
                        listenerSelect(fun(item: VipProductItem?) {
                            offerPackSelectListener?.invoke(item!!)
                        })
                        spanSizeOverride(defaultSpanSize)
                    }.also {
                        add(it)
                    }
                }

            }
        }

        // The section needs a non-empty list, and its title falls back to an empty string when
        // there is no page.
        _memberPrivilege?.takeIf { it.isNullOrEmpty().not() }?.let { memberPrivileges ->
            val title = _vipPage?.privilegeTitle.orEmpty()
            VipTitleItem_(title).apply {
                id("vipPrivilegeTitleItem")
                spanSizeOverride(defaultSpanSize)
            }.also {
                add(it)
            }
            memberPrivileges.forEachIndexed { pos, item ->
                VipPrivilegeGridItemModel().apply {
                    id("vipPrivilegesItem$pos")
                    memberPrivilege(item)
                    realPos(pos)
                    spanSizeOverride(spanSize2)
                }.also {
                    add(it)
                }
            }
        }

        // The introduction title and footer are added on every build, even with no page set.
        VipTitleItem_(_vipPage?.instructionTitle.orEmpty()).apply {
            id("vipIntroductionTitleItem")
            spanSizeOverride(defaultSpanSize)
        }.also {
            add(it)
        }

        VipFooterItem_().apply {
            id("vipFooterItem")
            spanSizeOverride(defaultSpanSize)
        }.also {
            add(it)
        }
    }

    fun setVipPage(vipPage: VipPage?) {
        _vipPage = vipPage
        // Copied into a new mutable list; a null page or null privileges clear the section on the
        // next build.
        _memberPrivilege = vipPage?.memberPrivileges?.toMutableList()
        // Schedules buildModels to run again with the new data.
        requestModelBuild()
    }

    companion object {
        /** The span of defaultSpanSize (4), for the Java span callback. */
        @JvmStatic
        fun defaultSpanSizeLookup(totalSpanCount: Int, position: Int, itemCount: Int): Int = 4

        /** The span of spanSize2 (2), for the Java span callback. */
        @JvmStatic
        fun spanSize2Lookup(totalSpanCount: Int, position: Int, itemCount: Int): Int = 2
    }
}
