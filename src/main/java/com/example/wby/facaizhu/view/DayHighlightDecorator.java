/*
 * Draws a small colored dot under chosen calendar days. The constructor copies the dates into a
 * set, shouldDecorate tests each shown day against it, and decorate adds the dot span to each day
 * that matched.
 */
package com.example.wby.facaizhu.view;

import com.example.wby.facaizhu.util.AppUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * 日历选中日期标注
 */
public class DayHighlightDecorator implements DayViewDecorator {
    private HashSet<CalendarDay> days;
    private int spanColor;

    public DayHighlightDecorator(int color,Collection<CalendarDay> dates) {
        this.spanColor = color;
        // The copy into a HashSet gives constant-time lookups and merges duplicate dates; later
        // changes to the caller's collection are not seen.
        this.days = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        facade.addSpan(new DotSpan(AppUtil.dpToPx(2), spanColor));
    }
}
