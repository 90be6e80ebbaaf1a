/*
 * A tappable tile with an icon, a label and a counter badge that hides at zero, inflated from a
 * layout. Construction first resolves the label font in init, then inflates and fills the views in
 * setUpView, which applies that font. A tap does not change the tile's own look. It passes this
 * view's id to the CustomRadioButtonSelectedListener, and the owner decides what to select through
 * setCheck.
 */
package com.app.general.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.general.R;

public class GeneralRadioButton extends LinearLayout {

	ImageView radioIcon;
	LinearLayout llRadio;
	Typeface myTypeface;
	private CustomTextView ctvCounter;

	CustomTextView radioText;

	public GeneralRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(!isInEditMode())
		{
			// init must run first, because setUpView applies myTypeface and init is what sets it.
			init(attrs);
			setUpView(context, attrs);
		}
	}

	public GeneralRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		if(!isInEditMode())
		{
			init(attrs);
			setUpView(context, attrs);
		}

	}

	public GeneralRadioButton(Context context) {
		super(context);
		if(!isInEditMode())
		{
			init(null);
			setUpView(context, null);
		}
	}

	private void init(AttributeSet attrs) {

		// Without attrs no font is loaded and myTypeface stays null, so the code-only constructor
		// gets no custom font.
		if (null != attrs) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
					R.styleable.CustomTextView);
			String fontName = typedArray
					.getString(R.styleable.CustomTextView_fontName);

			if (fontName != null) {
				myTypeface = Typeface.createFromAsset(getContext().getAssets(),
						fontName);
			}else{
				// Falls back to the asset path stored in the font_roboto_light string resource.
				myTypeface =  Typeface.createFromAsset(getContext().getAssets(),
						getResources().getString(R.string.font_roboto_light));
			}
			typedArray.recycle();
		}

	}

	/**
	 * Only the string "0" hides and clears the badge; any other text, including "" or "00", is
	 * shown as given. The argument must not be null, since equalsIgnoreCase is called on it.
	 */
	public void setCounter(String strCounts){
		if(strCounts.equalsIgnoreCase("0")){
			ctvCounter.setVisibility(GONE);
			ctvCounter.setText("");
		}
		else{
			ctvCounter.setVisibility(VISIBLE);
			ctvCounter.setText(strCounts);
		}
	}

	private void setUpView(Context mContext, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view=inflater.inflate(R.layout.customradiobutton, this);

		radioIcon = (ImageView) view.findViewById(R.id.radio_icon);
		radioText = (CustomTextView) view.findViewById(R.id.radio_text);
		ctvCounter  = (CustomTextView) view.findViewById(R.id.ctv_counter);



		llRadio = (LinearLayout) view.findViewById(R.id.ll_radio);



		llRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback!=null){
					// Reports the outer view's id, not llRadio's, so the owner can tell buttons
					// apart only when each has its own id.
					callback.onCustomRadioButtonSelected(getId());
				}
			}
		});



		if ((attrs != null)) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
					R.styleable.GeneralRadioButton);
			String text = typedArray
					.getString(R.styleable.GeneralRadioButton_radio_text);
			Drawable image = typedArray.getDrawable(R.styleable.GeneralRadioButton_radio_image);
			if(text!=null){
			radioText.setText(text);
			}
			if(image!=null){
				radioIcon.setImageDrawable(image);
			}
			typedArray.recycle();
		}

		radioText.setTypeface(myTypeface);

	}

	/**
	 * Marks the inner row as selected rather than this view, so isSelected() on the button itself
	 * is not changed by this call.
	 */
	public void setCheck(boolean state) {
		llRadio.setSelected(state);
	}

	public interface CustomRadioButtonSelectedListener {
		public void onCustomRadioButtonSelected(int id);
	}

	/**
	 * Null until a listener is set; until then taps do nothing.
	 */
	CustomRadioButtonSelectedListener callback;

	public void setOnCustomRadioButtonSelectedListener(
			CustomRadioButtonSelectedListener callback) {
		this.callback = callback;
	}



}
