/*
 * Draws one calendar day cell: a day number, a month label on the first of a month, an optional
 * star, and a background whose image level reflects selection and day state. setCalendar fills the
 * texts. setDayState stores the day flags and switches the cell to data mode, after which
 * setDaySelected redraws through updateWithData instead of updateView. setDayEnable triggers no
 * redraw itself, so it should come before setDayState or setDaySelected, whose redraw reads the
 * date view's enabled state.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.Const;

import org.threeten.bp.LocalDate;

public class CalendarButton extends RelativeLayout {
	private TextView date;
	private TextView month;
	private ImageView star;
	private RelativeLayout calendaritemLayout;
	private boolean isSelected;
	private ImageView bg;
	private LocalDate day;
	private boolean hasExercise;
	private boolean hasTrainPlanDay;
	private boolean hasCompleted;
	private boolean hasStar;
	private boolean hasDayDate;


	public CalendarButton(Context context) {
		this(context, null);
	}


	public CalendarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates with attachToRoot true so the layout's views become children of this cell and
		// can be found by id below.
		LayoutInflater.from(context).inflate(R.layout.calendar_btn, this, true);
		date = (TextView) findViewById(R.id.date);
		month = (TextView) findViewById(R.id.month);
		star = (ImageView) findViewById(R.id.star);
		bg = (ImageView) findViewById(R.id.bg);
		calendaritemLayout = (RelativeLayout) findViewById(R.id.calendaritemlayout);
	}

	public void setClick(final View.OnClickListener click) {
		calendaritemLayout.setOnClickListener(click);
	}

	private void updateView() {
		setDate();
		setMonth();
		if (isSelected) {
			// Without day data only levels 0 and 1 are used, with 1 meaning selected.
			bg.setImageLevel(1);
		} else bg.setImageLevel(0);
	}

	public void setCalendar(LocalDate day) {
		this.day = day;
		updateView();
	}

	public void setDate() {
		if (day != null)
			date.setText("" + day.getDayOfMonth());
	}

	public void setDaySelected(boolean isSelected) {
		this.isSelected = isSelected;
		this.date.setSelected(isSelected);
		// hasDayDate stays true once setDayState has run; nothing here resets it.
		if (hasDayDate) updateWithData();
		else updateView();
	}

	public void setMonth() {
		// Month values run from 1 to 12, so March (3) reads index 2 of Const.monthChina; on every
		// other day the label is cleared.
		if (day != null && day.getDayOfMonth() == 1)
			month.setText(Const.monthChina[day.getMonth().getValue() - 1]);
		else month.setText("");
	}


	public void setDayEnable(boolean enable) {
		date.setEnabled(enable);
	}

	public void setDayState(boolean hasExercise, boolean hasTrainPLanDay, boolean hasComlete, boolean hasStar) {
		this.hasExercise = hasExercise;
		this.hasTrainPlanDay = hasTrainPLanDay;
		this.hasCompleted = hasComlete;
		this.hasStar = hasStar;
		this.hasDayDate = true;
		updateWithData();
	}

	private void updateWithData() {
		// Text colour changes only for enabled cells; a disabled cell keeps whatever colour it had
		// before.
		if (date.isEnabled()) {
			if (isSelected) {
				date.setTextColor(getResources().getColor(R.color.white));
			} else if (hasExercise) {
				date.setTextColor(getResources().getColor(R.color.white));
			} else {
				date.setTextColor(getResources().getColor(R.color.calendarButtonText));
			}
		}

		if (hasStar && date.isEnabled()) {
			star.setVisibility(VISIBLE);
			// The star replaces the month label, so a starred first-of-month day shows no month
			// text.
			month.setText("");
		} else star.setVisibility(GONE);


		// Exactly one of the next five blocks matches. Each picks an even base level and adds 1
		// when selected: neither flag gives 0, exercise only 2, plan day only 4, both but not
		// completed 6, both and completed 8. hasCompleted matters only when both flags are set.
		// For example, exercise plus plan day, completed and selected, gives 8 + 1 = 9.
		if (!hasExercise && !hasTrainPlanDay) {
			if (isSelected) {
				bg.setImageLevel(1);
			} else bg.setImageLevel(0);

		}

		if (hasExercise && !hasTrainPlanDay) {
			if (isSelected) {
				bg.setImageLevel(3);
			} else bg.setImageLevel(2);
		}
		if (!hasExercise && hasTrainPlanDay) {
			if (isSelected) {
				bg.setImageLevel(5);
			} else bg.setImageLevel(4);
		}
		if (hasExercise && hasTrainPlanDay && !hasCompleted) {
			if (isSelected) {
				bg.setImageLevel(7);
			} else bg.setImageLevel(6);
		}
		if (hasExercise && hasTrainPlanDay && hasCompleted) {
			if (isSelected) {
				bg.setImageLevel(9);
			} else bg.setImageLevel(8);
		}
		// A disabled cell overrides all of the above with level 0, even when it is selected.
		if (!date.isEnabled()) {
			bg.setImageLevel(0);
		}
	}

}
