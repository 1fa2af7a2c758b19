// Stand-in for a text reader library's page view: a TextView that splits a book's text into pages that
// fit it, shows one page as its text, and turns pages on a tap (right/left half) or a swipe.
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import g.d.a.f.b;
import g.d.a.g.a;
import g.d.a.h.f_2;

public class NurReaderView extends TextView {
    private String fullText = "";
    // start offset of each page in fullText
    private final List<Integer> pageStarts = new ArrayList<>();
    private int current;
    private a listener;
    private float downX;
    private float downY;

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the text, heading and page style from the config, splits the text into pages and shows
     * the current one.
     */
    public void h(b config) {
        String heading = config.e();
        fullText = config.isHeadingShown() && !heading.isEmpty() ? heading + "\n\n" + config.b() : config.b();
        f_2 style = config.getStyle();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp);
        setTextColor(style.textColor);
        setBackgroundColor(style.backgroundColor);
        setLineSpacing(0f, style.lineSpacing);
        setPadding(style.padding, style.padding, style.padding, style.padding);
        setGravity(Gravity.TOP | Gravity.START);
        // greedy line breaking, so a page's lines break as they did in the whole text
        setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        paginate();
    }

    /**
     * Opens this page; it is kept into range once the pages are cut to the view's size.
     */
    public void setCurrentIndex(int index) {
        current = index;
        showPage();
    }

    public void setmPageChangeListeners(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the text may not change during layout: cut the pages right after it
        post(this::paginate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                turn(dx < 0 ? 1 : -1);
            } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                turn(event.getX() > getWidth() / 2f ? 1 : -1);
            }
        }
        return true;
    }

    private void turn(int step) {
        int target = clamp(current + step);
        if (target != clamp(current)) {
            current = target;
            showPage();
            listener.a(current, pageStarts.size(), (current + 1) / (float) pageStarts.size());
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, pageStarts.size() - 1));
    }

    private void showPage() {
        if (pageStarts.isEmpty()) {
            return;
        }
        int page = clamp(current);
        int end = page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : fullText.length();
        setText(fullText.substring(pageStarts.get(page), end));
    }

    /**
     * Cuts the text into pages of the lines that fit the view's inner height; before the view has a
     * size, the whole text is one page.
     */
    private void paginate() {
        pageStarts.clear();
        pageStarts.add(0);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width > 0 && height > 0) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(fullText, 0, fullText.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .setBreakStrategy(getBreakStrategy());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // the lines' heights as the view draws them: taller where a fallback font (Chinese) is used
                builder.setUseLineSpacingFromFallbacks(isFallbackLineSpacing());
            }
            StaticLayout layout = builder.build();
            int top = 0;
            for (int line = 1; line < layout.getLineCount(); line++) {
                if (layout.getLineBottom(line) - top > height
                        && !fullText.substring(layout.getLineStart(line)).trim().isEmpty()) {
                    pageStarts.add(layout.getLineStart(line));
                    top = layout.getLineTop(line);
                }
            }
            current = clamp(current);
        }
        showPage();
    }
}
