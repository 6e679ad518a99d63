package com.valtabex.makub.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText drawn in the app's font, fonts/RSU_Regular.ttf from the assets.
 */
public class EditTextCustom extends EditText {

    public EditTextCustom(Context context) {
        super(context);
        init();
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Only the font face changes; a bold or italic textStyle set in the layout is kept.
        int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/RSU_Regular.ttf"), style);
    }
}
