/*
 * Highlights today's date in a MaterialCalendarView by giving that day normal-weight, normal-size
 * text on a white background.
 */
package com.example.wby.facaizhu.view.decorator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 给今天的日期设置正常样式和白色背景
 */

public class SelectedDayDecorator implements DayViewDecorator {

    /**今天的日期*/
    private CalendarDay selectedDay;

    /**
     * Today is read once, when the decorator is built, so the decorated day stays fixed if the
     * date changes while this decorator is in use.
     */
    public SelectedDayDecorator(){
        selectedDay=CalendarDay.today();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.NORMAL));//正常样式
        view.addSpan(new RelativeSizeSpan(1f));//正常大小

        view.addSpan(new BackgroundColorSpan(Color.rgb(255,255,255)));//白色
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches by CalendarDay equality, so only the one stored day gets the spans.
        return selectedDay!=null&&day.equals(selectedDay);//是今天
    }

}
