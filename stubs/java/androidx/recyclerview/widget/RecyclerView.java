/*
 * Stand-in for AndroidX's RecyclerView (no registry here serves it). It shows one row per adapter
 * item, in the layout manager's orientation, spaced by its item decorations, builds the rows again
 * on notifyDataSetChanged, and hands touches to its item-touch listeners first.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays every adapter item out at once as a child of a LinearLayout, unlike AndroidX's
 * RecyclerView, which extends ViewGroup and creates, binds and recycles only the rows in view.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter<?> mAdapter;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnItemTouchListener> mTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /**
     * Only a LinearLayoutManager's orientation is taken, and the manager itself is not kept,
     * whereas AndroidX stores the layout manager and lets it measure and place the rows.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        fillRows();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mTouchListeners.add(listener);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        fillRows();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void fillRows() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        Adapter adapter = mAdapter;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.mPosition = position;
            holder.itemView.setTag(TAG_HOLDER, holder);
            adapter.onBindViewHolder(holder, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : mDecorations) {
                Rect one = new Rect();
                decoration.getItemOffsets(one, holder.itemView, this, new State());
                offsets.left += one.left;
                offsets.top += one.top;
                offsets.right += one.right;
                offsets.bottom += one.bottom;
            }
            LayoutParams params = getOrientation() == VERTICAL
                    ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            addView(holder.itemView, params);
        }
    }

    private static final int TAG_HOLDER = 0x7f7f0001;

    public View findChildViewUnder(float x, float y) {
        for (int c = getChildCount() - 1; c >= 0; c--) {
            View child = getChildAt(c);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        Object holder = child.getTag(TAG_HOLDER);
        return holder instanceof ViewHolder ? ((ViewHolder) holder).mPosition : -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mActiveListener = null;
        }
        for (OnItemTouchListener listener : mTouchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                mActiveListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mActiveListener != null) {
            mActiveListener.onTouchEvent(this, event);
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : mTouchListeners) {
                if (listener.onInterceptTouchEvent(this, event)) {
                    return true;
                }
            }
        }
        return !mTouchListeners.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(canvas, this, new State());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row at once with new view holders, whereas AndroidX's only marks the data
         * as changed and rebinds the rows on the next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.fillRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
