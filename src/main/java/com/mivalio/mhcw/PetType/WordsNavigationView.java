package com.mivalio.mhcw.PetType;
import android.content.Context; import android.util.AttributeSet; import android.view.View;
public class WordsNavigationView extends View {
    public WordsNavigationView(Context c, AttributeSet a) { super(c, a); }
    public void setOnWordsChangeListener(onWordsChangeListener l) {}
    public interface onWordsChangeListener { void wordsChange(String words); }
}
