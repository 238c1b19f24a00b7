/*
 * Re-wraps the text by inserting explicit line breaks, character by character, so that each line
 * fits the width left after padding. onMeasure runs the split only when both measure specs are
 * EXACTLY, the view already has a nonzero laid-out size and the switch is on. It then calls
 * setText with the result before normal measurement continues. Each paragraph (split on newline,
 * with carriage returns removed) is kept whole if it fits. Otherwise characters are appended while
 * their summed widths fit, and a newline goes in before the first one that would overflow.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 自动换行的TextView
 */
public class AutoSplitTextView extends AppCompatTextView {

    /**
     * 执行分字换行的开关
     */
    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置是否允许分割逻辑
     *
     * @param enable 是否可用
     */
    public void setAutoSplitEnabled(boolean enable) {
        autoSplitEnabled = enable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // getWidth and getHeight are 0 before the first layout pass, so the first measure never
        // splits the text; a later re-measure does.
        if (widthMode == MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY
                && getWidth() > 0
                && getHeight() > 0
                && autoSplitEnabled) { //在EXACTLY模式且是实体TextView的前提下(match_parent或固定值)
            // 计算分割后的文字内容
            String newText = splitTextByWidth(this);
            // Empty text splits to an empty result, which is not set, so the current text is left
            // as it is.
            if (!TextUtils.isEmpty(newText)) {
                setText(newText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据当前TextView的文字内容和宽度进行逐字分割，然后返回
     *
     * @param textView TextView本身
     * @return 分割后的文字条目
     */
    private String splitTextByWidth(TextView textView) {
        String oldText = textView.getText().toString();
        Paint paint = textView.getPaint(); // 文字尺寸
        // TextView宽度减去内边距，为实际可用宽度
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Removing carriage returns first turns CRLF endings into plain newlines, so the split
        // yields one entry per line. String.split drops trailing empty entries.
        String[] paragraphs = oldText.replaceAll("\r", "").split("\n");
        StringBuilder newTxt = new StringBuilder();
        for (String paragraph : paragraphs) {
            // 文字如果未超出宽度，直接追加
            if (paint.measureText(paragraph) <= textViewWidth) {
                newTxt.append(paragraph);
            } else {  // 需要被截断的文字
                float measureWidth = 0;  // 当前行实际已占宽度
                // Example with a usable width of 100 and characters 30 wide: the running widths
                // are 30, 60 and 90, which fit. The fourth reaches 120, so a newline is added, the
                // width resets to 0 and the same character starts the next line at 30.
                for (int j = 0; j != paragraph.length(); j++) {  // 字符逐个遍历
                    char ch = paragraph.charAt(j);
                    measureWidth = measureWidth + paint.measureText(String.valueOf(ch));
                    // A character wider than the whole line still goes on a line of its own.
                    if (measureWidth <= textViewWidth || measureWidth == paint.measureText(String.valueOf(ch))) {  // 未超出
                        newTxt.append(ch);
                    } else {  // 超出后添加折行
                        newTxt.append("\n");
                        measureWidth = 0;
                        // Re-reads the same character on the new line, so a character that
                        // overflows is moved down rather than lost.
                        j--;
                    }
                }
            }
            // Puts back the line break that split removed, one after every paragraph including the
            // last.
            newTxt.append("\n");
        }
        //删除最后一个多添加的\n
        if (!oldText.endsWith("\n")) {
            newTxt.deleteCharAt(newTxt.length() - 1);
        }

        return newTxt.toString();
    }
}
