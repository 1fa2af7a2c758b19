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
    private static final int FALLBACK_PAGE_CHARS = 500;

    private String fullText = "";
    // start offset of each page in fullText
    private final List<Integer> pageStarts = new ArrayList<>();
    // true once the pages were cut to the view's real size
    private boolean measured;
    private int current;
    private a listener;
    private float downX;
    private float downY;

    public NurReaderView(Context context) {
        super(context);
    }

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the text, heading and page style from the config, splits the text into pages and shows
     * the current one.
     */
    public void h(b config) {
        String body = config.b() == null ? "" : config.b();
        String heading = config.e();
        fullText = config.isHeadingShown() && heading != null && !heading.isEmpty()
                ? heading + "\n\n" + body : body;
        f_2 style = config.getStyle();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp);
        setTextColor(style.textColor);
        setBackgroundColor(style.backgroundColor);
        setLineSpacing(0f, style.lineSpacing);
        setPadding(style.padding, style.padding, style.padding, style.padding);
        setGravity(Gravity.TOP | Gravity.START);
        if (Build.VERSION.SDK_INT >= 23) {
            // greedy line breaking, so a page's lines break as they did in the whole text
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
        paginate();
        showPage();
    }

    /**
     * Opens this page (clamped into range once the pages are cut to the view's size).
     */
    public void setCurrentIndex(int index) {
        current = Math.max(0, index);
        showPage();
    }

    public void setmPageChangeListeners(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            // setText during layout is not allowed to take effect; cut the pages right after it
            post(new Runnable() {
                @Override
                public void run() {
                    paginate();
                    showPage();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                    turn(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    performClick();
                    turn(event.getX() > getWidth() / 2f ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void turn(int step) {
        int target = clamp(current + step);
        if (target == clamp(current)) {
            return;
        }
        current = target;
        showPage();
        if (listener != null) {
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
        if (measured) {
            current = page;
        }
        int start = pageStarts.get(page);
        int end = page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : fullText.length();
        setText(fullText.substring(start, end));
    }

    private void paginate() {
        pageStarts.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        measured = width > 0 && height > 0;
        if (!measured) {
            int start = 0;
            do {
                pageStarts.add(start);
                int end = Math.min(start + FALLBACK_PAGE_CHARS, fullText.length());
                if (end < fullText.length() && Character.isLowSurrogate(fullText.charAt(end))) {
                    end++;
                }
                start = end;
            } while (start < fullText.length());
            return;
        }
        StaticLayout layout = layoutOf(width);
        int lineCount = layout.getLineCount();
        int line = 0;
        while (line < lineCount) {
            pageStarts.add(layout.getLineStart(line));
            int top = layout.getLineTop(line);
            int next = line + 1;
            while (next < lineCount && layout.getLineBottom(next) - top <= height) {
                next++;
            }
            line = next;
        }
        // no page of nothing but the text's final line break
        if (pageStarts.size() > 1 && fullText.substring(pageStarts.get(pageStarts.size() - 1)).trim().isEmpty()) {
            pageStarts.remove(pageStarts.size() - 1);
        }
        if (pageStarts.isEmpty()) {
            pageStarts.add(0);
        }
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layoutOf(int width) {
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(fullText, 0, fullText.length(), getPaint(), width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .setBreakStrategy(getBreakStrategy())
                    .setHyphenationFrequency(getHyphenationFrequency());
            if (Build.VERSION.SDK_INT >= 28) {
                builder.setUseLineSpacingFromFallbacks(isFallbackLineSpacing());
            }
            return builder.build();
        }
        return new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
