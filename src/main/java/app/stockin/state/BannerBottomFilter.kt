/*
 * Turns each commerce snapshot into one Boolean, emitted downstream, that decides whether the
 * records-bottom banner shows.
 */
package app.stockin.state

import app.account2.CommerceSnapshot
import ads.pangle.BannerAd as AdPolicy
import kotlinx.coroutines.flow.FlowCollector

class BannerBottomFilter(
    private val downstream: FlowCollector<Boolean>,
    private val adPolicy: AdPolicy,
) : FlowCollector<CommerceSnapshot> {
    override suspend fun emit(value: CommerceSnapshot) {
        // True only when the policy allows ads for the pro flag and the placement is enabled.
        downstream.emit(adPolicy.shouldShowAds(value.entitlement.pro) && value.adConfig.isPlacementEnabled("banner_records_bottom"))
    }
}
