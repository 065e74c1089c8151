// Stand-in for AlignTextView (me.codeboy.android.aligntextview): a TextView whose lines are justified.
package me.codeboy.android.aligntextview;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlignTextView extends TextView {

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 两端对齐
        setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }
}
