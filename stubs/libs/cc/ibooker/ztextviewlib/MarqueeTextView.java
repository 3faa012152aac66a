// Stand-in for ZTextView (cc.ibooker.ztextviewlib.MarqueeTextView): a one-line TextView whose text scrolls as a
// marquee without needing focus; written from the app's use (a TextView in layouts).
package cc.ibooker.ztextviewlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /** Reports focus so that the marquee runs all the time. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
