/*
 * Turns any boolean result into a click on the adapter's listener for the held view and position;
 * the value itself is ignored.
 */
package com.selvitro.adapters

import android.view.View

class StickerCategorySetDataCallback(
    private val adapter: StickerCategoryAdapter,
    private val itemView: View,
    private val position: Int
) : (Boolean) -> Unit {

    override operator fun invoke(value: Boolean) {
        adapter.onItemClickListener?.onItemClick(null, itemView, position, adapter.getItemId(position))
    }
}
