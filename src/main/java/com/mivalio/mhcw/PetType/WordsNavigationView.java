/*
 * Splits the view's height into 27 equal rows, one per character of WORDS, and draws each
 * character centred in its row. The y of every touch event is mapped to a row. Down, move and up
 * events all report, so one press can deliver the same letter several times; "#" stays "#".
 */
package com.mivalio.mhcw.PetType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/** Letter bar A-Z and #; a touch or drag hands the letter under the finger, in lower case, to the listener. */
public class WordsNavigationView extends View {
    private static final String WORDS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onWordsChangeListener listener;

    public WordsNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF666666);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / (float) WORDS.length();
        for (int i = 0; i < WORDS.length(); i++) {
            // The baseline puts each glyph's middle at the middle of its row.
            canvas.drawText(WORDS, i, i + 1, getWidth() / 2f, h * i + (h - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. height 540 and y 45 give 45 × 27 / 540 = 2.25, which is row 2, so "c".
        int i = (int) (event.getY() * WORDS.length() / getHeight());
        // A drag past the bottom, or a full row or more above the top, gives a row outside 0..26
        // and is dropped.
        if (listener != null && i >= 0 && i < WORDS.length()) {
            listener.wordsChange(WORDS.substring(i, i + 1).toLowerCase(Locale.ROOT));
        }
        // Consuming every event keeps the move events coming.
        return true;
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
