package com.selvitro

/**
 * Every when on currentProvider in AdExtensions must get a branch for a new value.
 */
enum class AdProvider {
    GOOGLE_ADS,
    APPLOVIN
}
