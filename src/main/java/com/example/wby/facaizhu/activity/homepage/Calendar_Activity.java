/*
 * Shows a month calendar of the user's investment events and lists the entries for the tapped day.
 * onCreate builds the calendar, registers this activity as its date and month listener, and
 * requests today's data. Each month change sends a new request. Each successful response rebuilds
 * dateEvents, which maps each day to its entries, and marks those days with a red highlight
 * decorator. onDateSelected then reads dateEvents to fill the list or show the empty layout. Taps
 * are ignored until the first response has arrived.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.adapter.complex_calendar_Adapter;
import com.example.wby.facaizhu.bean.calendar_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.DayHighlightDecorator;
import com.example.wby.facaizhu.view.decorator.SelectedDayDecorator;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class Calendar_Activity extends BaseActivity implements OnDateSelectedListener, OnMonthChangedListener {

    private MaterialCalendarView calendarView;
    private AutoLinearLayout emptyLayout;
    /**
     * Scratch Calendar that the weekend decorator overwrites on every shouldDecorate call, so one
     * instance serves every day cell.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * True until the first response has auto-selected today, so the forced selection of today
     * happens at most once.
     */
    private Boolean firstLoad = true;
    /**
     * 记录点解出来的日期和对象数据
     */
    private HashMap<CalendarDay, ArrayList> dateEvents;
    /**
     * Holds the map key that matched the tapped day; it is used to read that day's list out of
     * dateEvents.
     */
    private CalendarDay selecteddday;
    private EasyRecyclerView recyclerView;
    private complex_calendar_Adapter adapter;
    /**
     * The list of entries for the selected day, taken directly from dateEvents and passed to the
     * adapter.
     */
    private ArrayList Leader_data;
    private TextView recordbtn;//查看投资记录按钮
    private final SelectedDayDecorator calendarHelper = new SelectedDayDecorator();

    public Calendar_Activity() {
        //引用Tinker桩类,防止类被预校验
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    /**
     * 构造请求参数
     *
     * @param date
     * @return
     */
    private HashMap buildRequestParams(String date) {
        // Each request carries the stored username and authorization from secure prefs under
        // "Facai", plus the date string from the caller.
        HashMap map = new HashMap();
        map.put("username", PrefsUtil.getSecureString("Facai", "username"));
        map.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        map.put("date", date);
        return map;
    }

    /**
     * Posts the request as JSON and builds dateEvents from the reply on success. The reply also
     * drives the first automatic selection of today and adds the red day decorator. On failure
     * nothing changes, so the calendar keeps whatever data it had.
     */
    private void loadInvestorData(String date) {
        HttpUtils.getInstance().postParameters("/User/getInterestDetails", AppUtil.mapToJsonString(buildRequestParams(date)), new HttpUtils.ResponseCallback() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onSuccess(String json) {
                Logger.log("dev", "日历" + json);
                calendar_beanv2 bean = JsonUtil.parseJson(json, calendar_beanv2.class);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // A fresh map per response replaces the previous one, so days from an earlier
                // month no longer match after a month switch.
                dateEvents = new HashMap<>();
                //按日期收集InvestorsExp数据
                for (int i = 0; i < bean.getInvestorsExp().size(); i++) {
                    ArrayList list = new ArrayList();
                    Date date = null;
                    try {
                        date = format.parse(bean.getInvestorsExp().get(i).getYearMonthDay());
                    } catch (Exception e) {
                        Logger.log("dev", "日期转换出错" + e);
                    }
                    for (int j = 0; j < bean.getInvestorsExp().get(i).getInvestorsOpens().size(); j++) {
                        list.add(bean.getInvestorsExp().get(i).getInvestorsOpens().get(j));
                    }
                    dateEvents.put(CalendarDay.from(date), list);
                }
                //将InvestorsFix数据合并到同一日期
                for (int i = 0; i < bean.getInvestorsFix().size(); i++) {
                    ArrayList list = new ArrayList();
                    Date date = null;

                    try {
                        date = format.parse(bean.getInvestorsFix().get(i).getYearMonthDay());
                    } catch (Exception e) {
                        Logger.log("dev", "日期转换出错" + e);
                    }
                    for (int j = 0; j < bean.getInvestorsFix().get(i).getInvestorsOpens().size(); j++) {
                        list.add(bean.getInvestorsFix().get(i).getInvestorsOpens().get(j));
                    }
                    if (dateEvents.get(CalendarDay.from(date)) != null) {
                        for (int k = 0; k < dateEvents.get(CalendarDay.from(date)).size(); k++) {
                            list.add(dateEvents.get(CalendarDay.from(date)).get(k));
                        }
                    }
                    dateEvents.put(CalendarDay.from(date), list);
                    Logger.log("dev", "map::::" + dateEvents.toString());
                }
                //获取所有的key值,也就是对应的有事件带点日历
                final Set<CalendarDay> keySet = dateEvents.keySet();
                //将set转成ArrayList
                ArrayList<CalendarDay> arrayList = new ArrayList<>();
                for (CalendarDay data : keySet) {
                    arrayList.add(data);
                }

                // When the data is ready and the selection is still today, the selection is
                // replayed through onDateSelected so today's list appears without a tap. A tap
                // made before the data arrived found dateEvents null and did nothing.
                if (calendarView.getSelectedDate().equals(CalendarDay.from(Calendar.getInstance().getTime())) && firstLoad) {
                    onDateSelected(calendarView, CalendarDay.from(Calendar.getInstance().getTime()), true);
                    firstLoad = false;
                }
                // Highlights every day in the map. A new decorator is added on each response.
                calendarView.addDecorator(new DayHighlightDecorator(AppUtil.getColor2(R.color.red), arrayList));
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // CalendarDay months are 0-based here, as the weekend and today checks compare them with
        // Calendar.MONTH, so 1 is added. For example, month index 4 and day 3 give "year-5-3",
        // with no zero padding.
        loadInvestorData(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());

        Logger.log("dev", "月份切换" + date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Days are matched by their string form rather than by equals. With a match, a new layout
        // manager and adapter are installed, filled with that day's list and shown. Without a
        // match, the empty layout is shown instead. If dateEvents is still null, the views are
        // left unchanged.
        Boolean b = false;
        if (dateEvents != null) {
            Set<CalendarDay> keySet = dateEvents.keySet();
            Logger.log("dev", "keyset::" + keySet);
            for (CalendarDay calendarDay : keySet) {
                Logger.log("dev", "selected:" + date.toString());
                // The loop does not stop at the first match, so if several keys match, the last
                // one wins.
                if (calendarDay.toString().equals(date.toString())) {
                    selecteddday = calendarDay;
                    b = true;
                    Logger.log("dev", "有相同");
                }
            }
            if (b) {
                Leader_data = dateEvents.get(selecteddday);
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // The layout manager and adapter are recreated on every selection, so the previous
                // day's items are dropped rather than mixed in.
                recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
                adapter = new complex_calendar_Adapter();
                adapter.setNoMore(R.layout.view_nomore);
                recyclerView.setAdapter(adapter);
                adapter.addAll(Leader_data);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly; the back arrow's click handler also calls this.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_calendar);
        //初始化控件
        recyclerView = (EasyRecyclerView) findViewById(R.id.rlcyc);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recordbtn = (TextView) findViewById(R.id.use);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        emptyLayout = (AutoLinearLayout) findViewById(R.id.none);
        //注册监听器
        recordbtn.setOnClickListener(new View.OnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), InvestRecord_Activity.class);
                startActivity(intent);
            }
        });
        //默认获取当前时间
        Logger.log("dev", "今天的日期" + Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Requests today's date, with month + 1 and no zero padding, before the listeners are
        // attached, so this first load does not come from onMonthChanged.
        loadInvestorData(Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        /**
         * 设置日历数据
         */
        calendarView.setOnDateChangedListener(this);
        // Both date taps and month swipes call back into this activity: a tap filters locally,
        // while a month change triggers a new request.
        calendarView.setOnMonthChangedListener(this);
        calendarView.setDynamicHeightEnabled(true);
        //设置日历状态Title内容
        calendarView.setTitleFormatter(new TitleFormatter() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public CharSequence format(CalendarDay day) {
                // Title shows the year and an unpadded month in Chinese style, using the device's
                // default locale.
                DateFormat dateFormat = new SimpleDateFormat("yyyy年M月", Locale.getDefault());
                return dateFormat.format(day.getDate());
            }
        });
        //不显示其他月份的日期
        calendarView.setShowOtherDates(0);
        //设置箭头的颜色
        calendarView.setArrowColor(getResources().getColor(R.color.white));
        //设置左箭头的图标
        calendarView.setLeftArrowMask(getResources().getDrawable(R.drawable.left));
        //设置右箭头的图标
        calendarView.setRightArrowMask(getResources().getDrawable(R.drawable.more_icon));
        // The selection circle is blue. The today and weekend decorators skip the selected day, so
        // their text colours do not cover it.
        calendarView.setSelectionColor(getResources().getColor(R.color.blue));
        // 自定义的星期名称
        CharSequence[] mWeekDays = getResources().getTextArray(R.array.custom_weekdays);
        // 设置星期几使用自定义的资源文件
        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(mWeekDays));
        // 选中当前日期
        Date date = new Date(System.currentTimeMillis());
        // Preselects today; the first response compares against this selection to decide whether
        // to auto-select today.
        calendarView.setSelectedDate(date);
        //设置今天日期的颜色
        final ForegroundColorSpan todaycolor = new ForegroundColorSpan(Color.rgb(255, 91, 69));
          /*
         * 设置周六周日的颜色
         */
        final ForegroundColorSpan weekendcolor = new ForegroundColorSpan(Color.rgb(165, 165, 165));
        // Two decorators: today's date in a red-orange span, and Saturdays and Sundays in grey.
        calendarView.addDecorators(new DayViewDecorator() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            // A day matches when its year, 0-based month and day equal the current date and it is
            // not the selected day.
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                //设置今日日期,如上是今天日期并且不是选中状态,就改变她
                return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == day.getDay() && Calendar.getInstance().get(Calendar.MONTH) == day.getMonth() && Calendar.getInstance().get(Calendar.YEAR) == day.getYear() && !day.equals(calendarView.getSelectedDate());
            }

            @Override
            public void decorate(DayViewFacade view) {
                //更新显示颜色
                view.addSpan(todaycolor);
            }
        }, new DayViewDecorator() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Copies the day into the shared calendar field to read its DAY_OF_WEEK.
                day.copyTo(calendar);
                int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
                return (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) && !day.equals(calendarView.getSelectedDate());
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(weekendcolor);
            }
        });
        //设置日历背景色和字体等样式
        calendarView.getChildAt(0).setBackgroundColor(AppUtil.getColor2(R.color.blue));
        // Colours the calendar view's first child blue and its second child with the background
        // colour, by child index.
        calendarView.getChildAt(1).setBackgroundColor(AppUtil.getColor2(R.color.background));

        calendarView.setHeaderTextAppearance(R.style.head);
        calendarView.setWeekDayTextAppearance(R.style.daytext);
        calendarView.setDateTextAppearance(R.style.daytext);


    }

}
