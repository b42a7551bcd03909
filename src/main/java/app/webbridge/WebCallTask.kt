/*
 * Runs one bridge call from the web page, chosen by kind. Kind 0 only checks that the host's host
 * reference is still set and throws if it is not. Any other kind turns the payload into a Bundle
 * and copies it into a string map. For a purchase call with a parseable amount and a three-letter
 * currency, it then settles a matching pending purchase, reports the purchase to SensorsAnalytics,
 * and broadcasts a page refresh and a pay result inside the app.
 */
package app.webbridge

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import group.deny.app.analytics.SensorsAnalytics

class WebCallTask(
    val host: JsBridge, val name: String, val payload: String, val kind: Int // 标记任务类型
) : Runnable {
    override fun run() {

        when (kind) {
            0 -> {
                // 仅校验宿主仍然存在
                host.host!!
            }
            else -> {
                host.host!!.apply {
                    val bundle = JsBridge.toBundle(payload)
                    val currentBookId = fragment.source
                    bundle.toString()
                    val bundleMap = mutableMapOf<String, String>()
                    val keySet = bundle.keySet()

                    // Null values become empty strings, and every value is flattened with
                    // toString, so numbers arrive as text.
                    keySet.forEach { key ->
                        val value = bundle[key]?.toString() ?: ""
                        bundleMap[key] = value
                    }

                    if (name == "purchase") {
                        val amountStr = bundleMap["amount"]
                        // Example: "4.99" gives 4.99f; a missing or non-numeric amount gives null,
                        // and the whole purchase branch is skipped.
                        val purchaseValue = amountStr?.toFloatOrNull()
                        val currency = bundleMap["currency"] ?: "USD"

                        // 验证货币格式（ISO 4217，3个字符）
                        if (purchaseValue != null && currency.length == 3) {
                            // 检查待确认的购买信息
                            SensorsAnalytics.pendingPurchase?.let { pendingPurchase ->
                                try {
                                    // Uses exact Float equality, so "4.990" matches 4.99f. A
                                    // pending value stored as a Double fails the cast, and the
                                    // exception is swallowed.
                                    val purchaseValueMap = pendingPurchase.get("purchase_value") as Float
                                    // 如果金额匹配，完成该购买
                                    if (purchaseValueMap == purchaseValue) {
                                        SensorsAnalytics.completePurchase(null, true)
                                    }
                                } catch (e: Exception) {
                                    // 忽略异常，继续执行
                                }
                            }

                            // 上报购买事件
                            SensorsAnalytics.trackPurchase(
                                purchaseValue,
                                currency,
                                fragment.source
                            )

                            // The refresh broadcast carries this fragment's hashCode as sender;
                            // the pay result broadcast carries no extras.
                            fragment.requireContext().applicationContext.let { context ->
                                LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(
                                        Intent("elritix.intent.action.ACTION_H5_REFRESH")
                                            .putExtra("sender", fragment.hashCode())
                                    )
                            }
                            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                        }
                    }
                }
            }
        }
    }
}
