/*
 * Clearable edit text that switches its input type to masked password text and its text colour to
 * opaque gray.
 */
package com.eldetia.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 灰色风格的密码输入框，带清除按钮，内容以密码形式显示
 */
public class ClearSeePwdEditText_Gray extends EditTextWithClear {

    public ClearSeePwdEditText_Gray(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTextColor(0xFF666666);
    }
}
