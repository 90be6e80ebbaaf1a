/*
 * A two-state toggle built from an inflated layout: one clickable row holding an on icon, an off
 * icon and a label. XML attributes supply per-state text, icons, text colours and backgrounds,
 * plus a starting state and an optional font loaded from assets. Each tap notifies
 * CustomSwitchOnOffListener with the coming state and then flips the view through onStateChange.
 * onStateChange swaps icon visibility, label, colour and background, and stores the state that
 * getState returns. changeState switches the view in code without notifying the listener.
 */
package com.app.general.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.general.R;

public class CustomSwitch extends LinearLayout {

    /**
     * The clickable row; it carries the click listener, the per-state backgrounds and the tag.
     */
    private LinearLayout llRadio;
    Typeface myTypeface;

    /**
     * Current on/off value, set once from default_state during inflation and afterwards by
     * onStateChange.
     */
    private boolean state;
    private ImageView radioOn;
    private ImageView radioOff;
    private CustomTextView radioText;
    /**
     * Labels for on and off; either one stays null when its attribute is left out, and
     * onStateChange still puts that null on the label.
     */
    private String text;
    private String textoff;
    private ColorStateList textColorOn;
    private ColorStateList textColorOff;
    private Drawable image;
    private Drawable imageoff;
    private Drawable backgroundOn;
    private Drawable backgroundOff;


    public CustomSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In edit mode init is skipped, so none of the child view fields are assigned there.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * The four-argument LinearLayout constructor exists from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public CustomSwitch(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context,null);
        }
    }

    private void init(Context mContext,AttributeSet attrs) {
        setUpView(mContext, attrs);

    }

    // The tag is kept on the clickable area so click callbacks receive it
    @Override
    public void setTag(Object tag) {
        // Clearing the outer tag means getTag() on the switch itself returns null; the value is
        // read back from the View v passed to onSwitchStateChangeListener, which is llRadio.
        super.setTag(null);
        llRadio.setTag(tag);
    }

    private void setUpView(Context mContext, AttributeSet attrs) {
        LayoutInflater li = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views directly under the switch,
        // so the findViewById calls below search this view's own tree.
        View view = li.inflate(R.layout.customswitch, this);

        radioOn = (ImageView) view.findViewById(R.id.switch_on_icon);
        radioOff = (ImageView) view.findViewById(R.id.switch_off_icon);

        radioText = (CustomTextView) view.findViewById(R.id.radio_text);
        llRadio = (LinearLayout) view.findViewById(R.id.ll_radio);

        llRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback != null) {
                    // The listener gets the state about to be applied while getState() still
                    // returns the old one; for example, an off switch reports true here and only
                    // then turns on.
                    callback.onSwitchStateChangeListener(v, !state);
                }
                onStateChange(state ? false : true);
            }
        });
        // With null attrs nothing is read: the branch below only recycles the array and
        // onStateChange is never called, so the icons, label and background stay as the inflated
        // layout has them.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomSwitch);
        if ((attrs != null)) {
            try {
                text = typedArray.getString(R.styleable.CustomSwitch_text_on);
                textoff = typedArray.getString(R.styleable.CustomSwitch_text_off);
                image = typedArray.getDrawable(R.styleable.CustomSwitch_image_on);
                imageoff = typedArray.getDrawable(R.styleable.CustomSwitch_image_off);
                backgroundOn = typedArray.getDrawable(R.styleable.CustomSwitch_on_background);
                backgroundOff = typedArray.getDrawable(R.styleable.CustomSwitch_off_background);
                // Stored directly here, and stored again by the onStateChange call below.
                state = typedArray.getBoolean(R.styleable.CustomSwitch_default_state,false);
                textColorOn = typedArray.getColorStateList(R.styleable.CustomSwitch_text_color_on);
                textColorOff = typedArray.getColorStateList(R.styleable.CustomSwitch_text_color_off);

                // The on label is shown first, but onStateChange just below replaces it with
                // textoff when the start state is off.
                if (text != null) {
                    radioText.setText(text);
                }
                if (image != null) {
                    radioOn.setImageDrawable(image);
                }
                if (imageoff != null) {
                    radioOff.setImageDrawable(imageoff);
                }
                // Starts in the declared default_state (off when it is left out), with that state's text.
                onStateChange(state);

                if (null != attrs) {
                    final String fontName = typedArray
                            .getString(R.styleable.CustomSwitch_switchfontName);
                    if (fontName != null) {
                        myTypeface = Typeface.createFromAsset(getContext()
                                .getAssets(), fontName);
                    }
                }
                // myTypeface stays null when no switchfontName is given, and that null is what the
                // label receives.
                radioText.setTypeface(myTypeface);
            } catch (Exception e) {
                // Attribute or font errors leave the switch with what was applied so far
            } finally {
                // The array is recycled whether reading succeeds or throws.
                typedArray.recycle();
            }
        } else {
            typedArray.recycle();
        }
    }

    /**
     * true shows radioOn with text, textColorOn and backgroundOn; false shows radioOff with
     * textoff, textColorOff and backgroundOff. A colour attribute left out keeps the text colour.
     */
    private void onStateChange(boolean state) {
        if (state) {
            this.state = state;
            radioOn.setVisibility(VISIBLE);
            radioOff.setVisibility(GONE);
            radioText.setText(text);
            if (textColorOn != null) radioText.setTextColor(textColorOn);
            // View.setBackground exists from API 16, and older versions use setBackgroundDrawable.
            // A background attribute left out passes null, which removes the row's background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                llRadio.setBackground(backgroundOn);
            } else {
                llRadio.setBackgroundDrawable(backgroundOn);
            }

        } else {
            this.state = state;
            radioOff.setVisibility(VISIBLE);
            radioOn.setVisibility(GONE);
            radioText.setText(textoff);
            if (textColorOff != null) radioText.setTextColor(textColorOff);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                llRadio.setBackground(backgroundOff);
            } else {
                llRadio.setBackgroundDrawable(backgroundOff);
            }
        }
    }


    /**
     * Reflects the last onStateChange, so during a tap it lags behind the value already passed to
     * the listener.
     */
    public boolean getState() {
        return state;
    }

    /**
     * Applies the state without calling the listener, so code that syncs the switch to stored data
     * raises no change event.
     */
    public void changeState(boolean state){
        onStateChange(state);
    }


    public interface CustomSwitchOnOffListener {
        public void onSwitchStateChangeListener(View v, boolean state);
    }

    /**
     * Null until setCallback is called; taps then only flip the view.
     */
    CustomSwitchOnOffListener callback;

    public CustomSwitchOnOffListener getCallback() {
        return callback;
    }

    public void setCallback(CustomSwitchOnOffListener callback) {
        this.callback = callback;
    }


}
