package com.selvitro.ads_libs

/**
 * Every status is logged before being forwarded; a null onCallBack means it is only logged.
 */
class RewardedAdCallback(private val onCallBack: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        android.util.Log.d("RewardedAdCallback", "reward response status $status")
        onCallBack?.invoke(status)
    }
}
