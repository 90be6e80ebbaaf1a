/*
 * Turns four GeneralRadioButton children into a single-choice bar. addView records the buttons in
 * the order they are added, and setUpView registers the group as each button's click listener.
 * Each selection first clears all four buttons and then marks one. Clicks arrive as a view id and
 * programmatic picks as a position from 0 to 3; both paths end by reporting that position to
 * onCustomRadioItemSelectListener when one is set. setUpView, setSelectedItem and deselectAll all
 * need the four button fields filled first.
 */
package com.app.general.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvono.generalbase.DebugLog;

public class CustomRadioGroup extends LinearLayout implements
		GeneralRadioButton.CustomRadioButtonSelectedListener {

	/**
	 * Positions reported to the listener and accepted by setSelectedItem follow the order the
	 * buttons were added: 0 for the first, 3 for the fourth.
	 */
	private static final int RADIODCATEGORIES = 0;
	private static final int RADIOFEED = 1;
	private static final int RADIOPROFILE = 2;
	private static final int RADIOCIRCLE = 3;

	private GeneralRadioButton radiodCategories;
	private GeneralRadioButton radioFeed;
	private GeneralRadioButton radioProfile;
	private GeneralRadioButton radioCircle;

	public CustomRadioGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
		}
	}

	public CustomRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
		}

	}

	public CustomRadioGroup(Context context) {
		super(context);
		if (!isInEditMode()) {
		}
	}

	/**
	 * The four buttons are the first four GeneralRadioButtons added to this group, in order, from
	 * its layout or in code.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Other children are still laid out but never get a role; a fifth GeneralRadioButton finds
		// every slot taken and is likewise left untracked.
		if (child instanceof GeneralRadioButton) {
			GeneralRadioButton button = (GeneralRadioButton) child;
			if (radiodCategories == null) radiodCategories = button;
			else if (radioFeed == null) radioFeed = button;
			else if (radioProfile == null) radioProfile = button;
			else if (radioCircle == null) radioCircle = button;
		}
	}

	/**
	 * Must run after all four buttons are added, since each field is dereferenced; until it runs,
	 * taps on the buttons report to nobody.
	 */
	public void setUpView() {

		radiodCategories.setOnCustomRadioButtonSelectedListener(this);
		radioFeed.setOnCustomRadioButtonSelectedListener(this);
		radioProfile.setOnCustomRadioButtonSelectedListener(this);
		radioCircle.setOnCustomRadioButtonSelectedListener(this);
	}

	/**
	 * Matches the tapped button's view id in slot order, so the buttons need distinct ids: if two
	 * share an id, the earlier slot wins. An id that matches no slot leaves all four deselected
	 * and fires no callback.
	 */
	@Override
	public void onCustomRadioButtonSelected(int id) {
		DebugLog.e(getId() + "");
		// Clearing first keeps at most one button selected, whichever one was selected before.
		deselectAll();
		if (id == radiodCategories.getId()) {
			radiodCategories.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIODCATEGORIES);
			}

		} else if (id == radioFeed.getId()) {
			radioFeed.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIOFEED);
			}

		} else if (id == radioProfile.getId()) {
			radioProfile.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIOPROFILE);
			}

		} else if (id == radioCircle.getId()) {
			radioCircle.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIOCIRCLE);
			}
		}
	}

	/**
	 * Selects by position rather than by id and, like a tap, notifies the listener. A position
	 * outside 0..3 just deselects everything and notifies nobody.
	 */
	public void setSelectedItem(int position) {
		DebugLog.e(getId() + "");
		deselectAll();
		if (position==RADIODCATEGORIES) {
			radiodCategories.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIODCATEGORIES);
			}

		} else if (position==RADIOFEED) {
			radioFeed.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIOFEED);
			}

		} else if (position==RADIOPROFILE) {
			radioProfile.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIOPROFILE);
			}

		} else if (position==RADIOCIRCLE) {
			radioCircle.setCheck(true);
			if (mCustomRadioItemSelectListener != null) {
				mCustomRadioItemSelectListener.onRadioItemSelected(RADIOCIRCLE);
			}
		}
	}

	/**
	 * Only clears the selected state; no listener is called.
	 */
	public void deselectAll() {
		radiodCategories.setCheck(false);
		radioFeed.setCheck(false);
		radioProfile.setCheck(false);
		radioCircle.setCheck(false);
	}

	/**
	 * Null until setCustomRadioItemSelectListener is called; each notify step checks it first.
	 */
	onCustomRadioItemSelectListener mCustomRadioItemSelectListener;

	public void setCustomRadioItemSelectListener(
			onCustomRadioItemSelectListener mCustomRadioItemSelectListener) {
		this.mCustomRadioItemSelectListener = mCustomRadioItemSelectListener;
	}

	/**
	 * Receives 0 to 3 as defined by the constants above, not view ids.
	 */
	public interface onCustomRadioItemSelectListener {
		public void onRadioItemSelected(int position);
	}

}
