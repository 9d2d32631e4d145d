/*
 * setMyText shows the full text at once, then posts a check to the view's queue that reads the
 * layout built by then. If the text runs past maxShowLines lines, the check rebuilds it from three
 * parts: every line before the last shown one, the part of that line that fits beside the suffix,
 * and a ShowAllSpan. It then turns on LinkMovementMethod. When no layout exists yet, the text
 * stays uncut.
 */
package com.valbeto.module_lib.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text cut to setMaxShowLines lines once laid out, ending in "...全文" (a ShowAllSpan) when it is
 * longer.
 */
public class ShowAllTextView extends TextView {
    /**
     * Read only when the posted check runs, so a value set after setMyText but before that check
     * still applies.
     */
    private int maxShowLines;
    private ShowAllSpan.OnAllSpanClickListener listener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        this.listener = listener;
    }

    public void setMyText(final CharSequence text) {
        setText(text);
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getLayout();
                // A recycled row may show other text by now.
                if (layout == null || !text.toString().equals(getText().toString()) || layout.getLineCount() <= maxShowLines) {
                    return;
                }
                // The last shown line keeps what fits beside "...全文".
                int start = layout.getLineStart(maxShowLines - 1);
                // Newlines are dropped so breakText measures one run. With maxShowLines 3, this is
                // line index 2.
                String last = text.subSequence(start, layout.getLineEnd(maxShowLines - 1)).toString().replace("\n", "");
                // fit is how many characters of last fit in the width left after the suffix: in a
                // 300 px view where "...全文" takes 60 px, up to 240 px of the line is kept.
                int fit = getPaint().breakText(last, true, layout.getWidth() - getPaint().measureText("...全文"), null);
                SpannableStringBuilder cut = new SpannableStringBuilder(text.subSequence(0, start)).append(last, 0, fit).append("...");
                cut.append("全文", new ShowAllSpan(listener), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(cut);
                // Without a movement method, the ClickableSpan would not receive taps.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }
}
