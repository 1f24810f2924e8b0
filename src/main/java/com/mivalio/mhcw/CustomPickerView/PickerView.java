/*
 * Draws a vertical wheel of strings with the selected item centred and up to three neighbours
 * above and below, the text shrinking and fading with distance. A drag adds to a pixel offset;
 * each time the offset passes half an item height, the selection moves one item. It wraps when
 * looping is on and stops at the ends otherwise. On release the offset snaps to zero and the
 * listener gets the selected string.
 */
package com.mivalio.mhcw.CustomPickerView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * One row is 40 dp, converted to pixels.
     */
    private final float mItemHeight;

    private List<String> mDataList = new ArrayList<>();
    private int mSelected;
    /**
     * Drag distance in pixels not yet turned into a selection change; positive means the items
     * moved down.
     */
    private float mOffset;
    private float mLastY;

    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;

    private ObjectAnimator mAnim;
    private OnSelectListener mListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mItemHeight = 40 * mDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        mDataList = list;
        // A new list always starts at its first item.
        setSelected(0);
    }

    public void setSelected(int index) {
        mSelected = index;
        mOffset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canLoop) {
        mCanScrollLoop = canLoop;
        invalidate();
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    public void startAnim() {
        if (!mCanShowAnim) {
            return;
        }
        if (mAnim == null) {
            // Built once and reused: alpha goes from 1 to 0.3 and back over 200 ms.
            mAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f, 1f).setDuration(200);
        }
        mAnim.start();
    }

    public void onDestroy() {
        mListener = null;
        if (mAnim != null) {
            mAnim.cancel();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mDataList.size();
        float center = getHeight() / 2f;
        // Seven rows, from three above to three below; the size check avoids a modulo by zero on
        // an empty list.
        for (int i = -3; i <= 3 && size > 0; i++) {
            int index = mSelected + i;
            if (mCanScrollLoop) {
                // Wraps negatives too, e.g. size 12 and index -1 give 11.
                index = (index % size + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = center + i * mItemHeight + mOffset;
            // Runs from 0 at the middle to 1 at 2.5 rows away, taking text from 18 dp to 12 dp and
            // alpha from 255 to 76.
            float far = Math.min(1, Math.abs(y - center) / (2.5f * mItemHeight));
            mPaint.setTextSize(mDensity * (18 - 6 * far));
            mPaint.setColor(0xFF333333);
            mPaint.setAlpha((int) (255 * (1 - 0.7f * far)));
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = mDataList.size();
        if (!mCanScroll || size == 0) {
            // Returning false passes touches on locked or empty wheels to the parent.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // each half item dragged brings the next item to the middle
                while (Math.abs(mOffset) > mItemHeight / 2) {
                    // A finger moving down gives a positive offset and brings the previous item
                    // in.
                    int step = mOffset > 0 ? -1 : 1;
                    int next = mSelected + step;
                    if (mCanScrollLoop) {
                        next = (next + size) % size;
                    } else if (next < 0 || next >= size) {
                        // At an end without looping the offset keeps growing, so the items follow
                        // the finger until release.
                        break;
                    }
                    mSelected = next;
                    // Offsetting by one row keeps the text still: +25 dp with 40 dp rows selects
                    // the previous item and leaves -15 dp.
                    mOffset += step * mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Recentres the chosen item; the listener fires on every release, even when the
                // selection did not change.
                setSelected(mSelected);
                if (mListener != null) {
                    mListener.onSelect(this, mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
