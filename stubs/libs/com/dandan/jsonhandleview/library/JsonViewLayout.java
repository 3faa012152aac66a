// Stand-in for JsonHandleView (com.dandan.jsonhandleview.library.JsonViewLayout), written from the app's calls:
// shows a JSON text indented, one member a line, with keys and each kind of value in its own colour (the colour
// setters redraw). Text that is not JSON is shown as it is.
package com.dandan.jsonhandleview.library;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class JsonViewLayout extends HorizontalScrollView {

    private static final String INDENT = "    ";

    private final TextView textView;
    private String json;
    private int keyColor = 0xFF92278F;
    private int objectKeyColor = 0xFF92278F;
    private int valueTextColor = 0xFF3AB54A;
    private int valueNumberColor = 0xFF25AAE2;
    private int valueBooleanColor = 0xFFF98280;
    private int valueNullColor = 0xFFF1592A;
    private int bracesColor = Color.DKGRAY;

    public JsonViewLayout(Context context) {
        this(context, null);
    }

    public JsonViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextIsSelectable(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindJson(String json) {
        this.json = json;
        render();
    }

    public void setKeyColor(int color) {
        keyColor = color;
        render();
    }

    public void setObjectKeyColor(int color) {
        objectKeyColor = color;
        render();
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        render();
    }

    public void setValueNumberColor(int color) {
        valueNumberColor = color;
        render();
    }

    public void setValueBooleanColor(int color) {
        valueBooleanColor = color;
        render();
    }

    public void setValueNullColor(int color) {
        valueNullColor = color;
        render();
    }

    private void render() {
        if (json == null) {
            textView.setText(null);
            return;
        }
        Object value;
        try {
            value = new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            textView.setText(json);
            return;
        }
        if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
            textView.setText(json);
            return;
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        appendValue(out, value, 0);
        textView.setText(out);
    }

    private void appendValue(SpannableStringBuilder out, Object value, int depth) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            append(out, "{", bracesColor);
            Iterator<String> keys = object.keys();
            boolean first = true;
            while (keys.hasNext()) {
                String key = keys.next();
                Object child = object.opt(key);
                append(out, first ? "\n" : ",\n", bracesColor);
                first = false;
                indent(out, depth + 1);
                boolean nested = child instanceof JSONObject || child instanceof JSONArray;
                append(out, JSONObject.quote(key), nested ? objectKeyColor : keyColor);
                append(out, ": ", bracesColor);
                appendValue(out, child, depth + 1);
            }
            if (!first) {
                out.append('\n');
                indent(out, depth);
            }
            append(out, "}", bracesColor);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            append(out, "[", bracesColor);
            for (int i = 0; i < array.length(); i++) {
                append(out, i == 0 ? "\n" : ",\n", bracesColor);
                indent(out, depth + 1);
                appendValue(out, array.opt(i), depth + 1);
            }
            if (array.length() > 0) {
                out.append('\n');
                indent(out, depth);
            }
            append(out, "]", bracesColor);
        } else if (value == null || value == JSONObject.NULL) {
            append(out, "null", valueNullColor);
        } else if (value instanceof Boolean) {
            append(out, value.toString(), valueBooleanColor);
        } else if (value instanceof Number) {
            append(out, value.toString(), valueNumberColor);
        } else {
            append(out, JSONObject.quote(value.toString()), valueTextColor);
        }
    }

    private static void indent(SpannableStringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append(INDENT);
        }
    }

    private static void append(SpannableStringBuilder out, String text, int color) {
        int start = out.length();
        out.append(text);
        out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
