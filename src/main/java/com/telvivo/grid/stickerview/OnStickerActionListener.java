/*
 * Callbacks StickerLayout registers per sticker to handle deletion and selection for editing.
 */
package com.telvivo.grid.stickerview;

// Trigger Events
public interface OnStickerActionListener {
    void onDelete();

    void onEdit(StickerView sticker);
}
