/*
 * Recolors a bitmap through a lookup-table image decoded from a drawable resource. Both images
 * become RenderScript allocations, a LutScript pass maps the source into a same-sized output
 * bitmap, and the RenderScript context is destroyed before returning.
 */
package com.selvitro.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.renderscript.Allocation
import androidx.renderscript.RenderScript
import unnamed.LutScript

class FasterLut {

    /**
     * inScaled false keeps the table at its stored pixel size, since density scaling would change
     * the width later handed to the script.
     */
    val unScaleOption: BitmapFactory.Options by lazy {
        BitmapFactory.Options().apply {
            inScaled = false
        }
    }

    fun applyLut(src: Bitmap, lutTex: Int, context: Context): Bitmap {
        Log.d("TestData","Filter 1")
        val lutBitmap = BitmapFactory.decodeResource(context.resources, lutTex, unScaleOption)
        Log.d("TestData","Filter 2")
        // Same width, height and config as src, so destAlloc has the same shape as srcAlloc for
        // the per-pixel pass.
        val output = Bitmap.createBitmap(src.width, src.height, src.config)
        Log.d("TestData","Filter 3")
        val renderScript = RenderScript.create(context)
        Log.d("TestData","Filter 4")
        val lutAlloc = Allocation.createFromBitmap(renderScript, lutBitmap)
        Log.d("TestData","Filter 5")
        val srcAlloc = Allocation.createFromBitmap(renderScript, src)
        Log.d("TestData","Filter 6")
        val destAlloc = Allocation.createFromBitmap(renderScript, output)
        Log.d("TestData","Filter 7")
        val script = LutScript(renderScript)
        Log.d("TestData","Filter 8")
        // Both script globals are assigned before forEach_bmIndex launches the pass.
        script._tableAllocation = lutAlloc
       Log.d("TestData","Filter 9")
        script._height = lutBitmap.width.toLong()
        Log.d("TestData","Filter 10")
        script.forEach_bmIndex(srcAlloc, destAlloc)
        Log.d("TestData","Filter 11")
        // Results live in destAlloc until copied into output, which must happen before destroy
        // tears down the context.
        destAlloc.copyTo(output)
        Log.d("TestData","Filter 12")
        renderScript.destroy()
        Log.d("TestData","Filter 13")
        return output
    }
}
