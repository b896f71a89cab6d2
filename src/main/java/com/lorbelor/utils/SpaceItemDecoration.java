/*
 * Adds a fixed gap under every row, the last included. With the second constructor it also paints
 * a drawable across each visible row's gap, before the rows themselves are drawn.
 */
package com.lorbelor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space below each row of a list, drawing the divider in it where one is given.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private Drawable divider;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(Context context, int space, int dividerId) {
        this(space);
        divider = context.getDrawable(dividerId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider fills the gap exactly: with space 16 and a row ending at y 200, it spans
            // 200 to 216 across the row's width.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space);
            divider.draw(canvas);
        }
    }
}
