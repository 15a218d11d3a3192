/*
 * A numeric EditText capped at six characters that paints its own boxes and dots. It calls
 * InputCallBack whenever the text length becomes exactly six.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 六位密码输入框：每格显示一个圆点，输满六位回调 onInputFinish
 */
public class PayPwdView extends EditText {

    /**
     * Used by the length filter, the callback check and both drawing loops, so the box count and
     * the maximum input always agree.
     */
    private static final int PWD_LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number password input brings up the numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the EditText constructor, before the callback can have been set.
        if (text.length() == PWD_LENGTH && inputCallBack != null) {
            // Runs on each change that leaves six characters, so deleting a digit and typing
            // another fires again with the new value.
            inputCallBack.onInputFinish(text.toString());
        }
    }

    /**
     * Draws six boxes and a dot for each digit entered; the digits themselves are never drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 600 px gives boxes 100 px wide. The dot for the third digit (i = 2)
        // is centred at x 250 with radius 12.5.
        float boxWidth = (float) getWidth() / PWD_LENGTH;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Each box is inset 1 px on every side, leaving a 2 px gap between neighbours.
            canvas.drawRect(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, getHeight() - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The length filter keeps length() at most 6, so no dot falls outside a box.
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle((i + 0.5f) * boxWidth, getHeight() / 2f, boxWidth / 8, paint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
