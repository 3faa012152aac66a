/*
 * A TextView that breaks lines itself: setAdaptiveText sets the text, then sets it again with "\n"
 * inserted wherever the summed character widths would pass the content width.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自适应换行TextView
 */
public class AutoLineTextView extends AppCompatTextView {
    public AutoLineTextView(Context context) {
        super(context);
    }

    public AutoLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 自动换行设置文字
     */
    public void setAdaptiveText(CharSequence text){
        // The first setText lets adaptiveText read the text back from the view. The width comes
        // from getWidth(), so before layout the available width is 0 or less and each character
        // ends up on its own line.
        setText(text);
        setText(adaptiveText(this));
    }

    private String adaptiveText(TextView textView) {
        String Text = textView.getText().toString();
        Paint textViewPaint = textView.getPaint();
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // 先按照原有的换行符来分割
        String lines[] = Text.replaceAll("\r", "").split("\n");
        StringBuilder textBuilder = new StringBuilder();
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n];
            if (n > 0) {
                // 保留原有的换行
                textBuilder.append("\n");
            }
            if (textViewPaint.measureText(line) <= textViewWidth) {//如果宽度合适不处理
                textBuilder.append(line);
            } else {
                // 如果当行超出宽度了，则需要进行换行处理
                float lineWidth = 0;
                // Greedy wrap by character. With a width of 100 and characters 40 wide, 40 and 80
                // fit, 120 does not, so a break is added and the third character starts the next
                // line.
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    float charWidth = textViewPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // 行首的字符即使超宽也要放下，否则会无限换行
                    if (lineWidth <= textViewWidth || lineWidth == charWidth) {
                        textBuilder.append(ch);
                    } else {
                        textBuilder.append("\n");
                        // With the loop's ++i, the same character is read again with lineWidth
                        // reset, and it is then placed as the first character of the new line.
                        --i; //表示之前的ch还需重新计算
                        lineWidth = 0;
                    }
                }
            }
        }
        return textBuilder.toString();
    }
}
