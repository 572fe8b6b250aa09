/*
 * Draws a month calendar as a ViewFlipper with two identical pages, each a row of seven weekday
 * titles over a six-by-seven grid of day cells. setCalendarDate fills whichever page
 * currentCalendar points at. It works from calendarday, the first of the shown month, and from two
 * maps keyed by yyyy-MM-dd strings that add a marker view or a background resource to matching
 * cells. nextMonth and lastMonth refill the hidden page, slide to it, and report the new year and
 * 1-based month. Each mark or background setter triggers a full refill. A cell click reports its
 * row, column and stored date key.
 */
package com.example.wangxuezhijia.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.wangxuezhijia.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two pages let the outgoing month stay visible during the slide animation while the incoming one
 * is already filled in.
 */
public class SignCalendar extends ViewFlipper implements GestureDetector.OnGestureListener{
    private int ROWS_TOTAL = 6;//行数
    private int COLS_TOTAL = 7;//列数
    /**
     * Per-cell date keys in yyyy-MM-dd form, rewritten by setCalendarDate for the page being
     * filled; click callbacks and getDate read them by row and column, so they describe the last
     * page drawn.
     */
    private String[][] dates = new String[ROWS_TOTAL][COLS_TOTAL];
    /**
     * Titles start on Sunday, matching Date.getDay() where 0 is Sunday; setCalendarDate relies on
     * that to place the first day of the month.
     */
    private String[] weekday = {"日","一","二","三","四","五","六"};

    /**
     * calendarYear holds the full year and calendarMonth a 0-based month; both are kept in step
     * with calendarday, which stores the first day of the shown month with years counted from
     * 1900.
     */
    private int calendarYear;
    private int calendarMonth;

    /**
     * Reference day for the today colour in setCalendarDate, captured at construction.
     */
    private Date thisday = new Date();
    private Date calendarday;

    public static final int COLOR_BG_WEEK_TITLE = Color.parseColor("#ff0072ff");//星期的背景颜色
    public static final int COLOR_TX_WEEK_TITLE = Color.parseColor("#FFFFFF");//星期的字体颜色
    public static final int BEFORE_TODAY_BACKGROUND = Color.parseColor("#FFE4E4E4");//今天之前的背景
    public static final int COLOR_TX_THIS_MONTH_DAY = Color.parseColor("#000000");//当前月的日期文本颜色
    public static final int COLOR_TX_OTHER_MONTH_DAY = Color.parseColor("#ff999999");//其它月的日期文本颜色
    public static final int COLOR_TX_OTHER_MONTH_DAY1 = Color.parseColor("#999999");//其它月的日期文本颜色
    public static final int COLOR_TX_THIS_DAY = Color.parseColor("#00ff00");//当天的颜色
    public static final int COLOR_BG_THIS_DAY = Color.parseColor("#ffcccccc");//当天背景的颜色
    public static final int COLOR_BG_CALENDAR = Color.parseColor("#FFFFFF");//背景颜色

    private Map<String,Integer> marksMap;//日期的标识   integer用作标识的文字对齐方式
    /**
     * Maps a date key to a drawable resource id set as the day text's background; dates absent
     * from the map get a transparent background on each refill.
     */
    private Map<String,Integer> dayBgColorMap;//指定日期的背景资源

    private Animation push_left_in;
    private Animation push_left_out;
    private Animation push_right_in;
    private Animation push_right_out;

    private GestureDetector gd;
    private LinearLayout firstCalendar;
    private LinearLayout secondCalendar;
    private LinearLayout currentCalendar;
    /**
     * Set to 16 in drawFrame and used only to size markers.
     */
    private float unitSize;//表格的一个单位

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        marksMap = new HashMap<>();
        dayBgColorMap = new HashMap<>();
        init();
    }

    public SignCalendar(Context context) {
        super(context);
        marksMap = new HashMap<>();
        dayBgColorMap = new HashMap<>();
        init();
    }

    private void init(){
        setBackgroundColor(COLOR_BG_CALENDAR);
        // The view itself is the gesture listener, and dispatchTouchEvent feeds it each event.
        gd = new GestureDetector(getContext(), this);

        push_left_in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slice_in_left);
        push_left_out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slice_out_left);
        push_right_in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slice_in_right);
        push_right_out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slice_out_right);

        firstCalendar = new LinearLayout(getContext());
        firstCalendar.setOrientation(LinearLayout.VERTICAL);
        firstCalendar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        secondCalendar = new LinearLayout(getContext());
        secondCalendar.setOrientation(LinearLayout.VERTICAL);
        secondCalendar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        currentCalendar = firstCalendar;//第一次开启，第一个就是当前的日历

        addView(firstCalendar);
        addView(secondCalendar);

        drawFrame(firstCalendar);
        drawFrame(secondCalendar);

        // Date.getYear() counts from 1900 and getMonth() from 0, so the full year is rebuilt here
        // and reduced again when making calendarday.
        calendarYear = thisday.getYear() + 1900;
        calendarMonth = thisday.getMonth();
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);

        // Fills firstCalendar, since currentCalendar points at it at this stage.
        setCalendarDate();
    }

    /**
     * 绘制日历的框架（星期标题和日期表格）
     */
    private void drawFrame(LinearLayout content){
        LinearLayout week = new LinearLayout(getContext());
        week.setBackgroundColor(COLOR_BG_WEEK_TITLE);
        week.setOrientation(LinearLayout.HORIZONTAL);
        // The header has weight 0.5 and the day area weight 7 with zero height, so nearly all
        // leftover height goes to the six day rows, which share it equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0.5f);

        getResources();

        unitSize = 16f;

        week.setLayoutParams(params);
        content.addView(week);

        TextView weekText = null;
        // Each title has zero width and weight 1, so the seven titles line up with the seven day
        // columns below.
        for(int col = 0;col < COLS_TOTAL;col++){
            weekText = new TextView(getContext());
            weekText.setGravity(Gravity.CENTER);
            weekText.setPadding(0, 10, 0, 10);
            weekText.setText(weekday[col]);
            weekText.setTextColor(COLOR_TX_WEEK_TITLE);
            weekText.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            week.addView(weekText);
        }

        LinearLayout days = new LinearLayout(getContext());
        days.setOrientation(LinearLayout.VERTICAL);
        // The day area is the content's child 1, after the header; getDateView depends on that
        // position.
        days.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 7.0f));
        content.addView(days);

        LinearLayout rows;
        for(int row = 0;row < ROWS_TOTAL;row++){
            rows = new LinearLayout(getContext());
            rows.setOrientation(LinearLayout.HORIZONTAL);
            rows.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
            days.addView(rows);

            RelativeLayout cols = null;
            for(int col = 0;col < COLS_TOTAL;col++){
                cols = new RelativeLayout(getContext());
                cols.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
                // setOnClickListener below makes the cell clickable again, so taps still reach the
                // listener.
                cols.setClickable(false);
                rows.addView(cols);
                cols.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row and column come from the cell's index in its row and the row's index
                        // in the day area, so one listener body serves all 42 cells without
                        // capturing loop variables.
                        ViewGroup rowView = (ViewGroup) v.getParent();
                        int colSelected = 0;

                        for (int i = 0; i < rowView.getChildCount(); i++) {
                            View gvCell = rowView.getChildAt(i);
                            if (v.equals(gvCell)) {
                                colSelected = i;
                                break;
                            }
                        }
                        int rowSelected = 0;
                        ViewGroup ll_monthview = (ViewGroup) rowView.getParent();

                        for (int i = 0; i < ll_monthview.getChildCount(); i++) {
                            View gvCell = ll_monthview.getChildAt(i);
                            if (rowView.equals(gvCell)) {
                                rowSelected = i;
                                break;
                            }
                        }
                        // The date passed is whatever setCalendarDate last wrote to that cell,
                        // which may belong to the previous or next month.
                        if (onCalendarClickListener != null)
                            onCalendarClickListener.onCalendarClick(rowSelected, colSelected, dates[rowSelected][colSelected]);
                    }
                });
            }
        }
    }

    /**
     * 计算日历的每一天
     */
    private void setCalendarDate(){
        // calendarday.getYear() is years since 1900, which is what getDateNum expects.
        int daysCountThisMonth = getDateNum(calendarday.getYear(),calendarday.getMonth());//当前月的天数
        // 0 means the month starts on Sunday, so the first row needs no days from the previous
        // month.
        int dayofweek = calendarday.getDay();//当月第一天是周几

        int thisMonthday = 1;
        int textDay = 1;
        for(int row = 0;row < ROWS_TOTAL;row++) {
            for (int col = 0; col < COLS_TOTAL; col++) {

                // Only the first grid cell enters this branch, and only when leading days are
                // needed; it fills columns 0 to dayofweek-1 in one go.
                if (row == 0 && col == 0 && dayofweek != 0) {
                    int year;
                    int month;
                    // The month before January is December of the previous year, still in
                    // 1900-based years.
                    if(calendarday.getMonth() == 0){//如果是1月份 就变成12月
                        year = calendarday.getYear()-1;
                        month = 11;
                    }else{
                        year = calendarday.getYear();
                        month = calendarday.getMonth()-1;
                    }
                    int daysCountLastMonth = getDateNum(year,month);
                    // Example: a month starting on Wednesday has dayofweek 3; if the previous
                    // month has 30 days, d is 28 and the first three cells show 28, 29 and 30.
                    int d = daysCountLastMonth - dayofweek + 1;
                    for (int i = 0; i < dayofweek; i++) {
                        int lastMonthDay = d + i;

                        RelativeLayout relativeLayout = getDateView(row, i);//这个就是每一个是日期view的父view
                        relativeLayout.setGravity(Gravity.TOP);
                        TextView textView;
                        if (relativeLayout.getChildCount() > 0) {//如果子view中已经存在了textView  直接拿出来使用
                            textView = (TextView) (relativeLayout.getChildAt(0));
                        } else {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            textView = new TextView(getContext());
                            textView.setLayoutParams(lp);
                            textView.setGravity(Gravity.CENTER);
                            relativeLayout.addView(textView);
                        }
                        textView.setText(Integer.toString(lastMonthDay));
                        textView.setTextColor(COLOR_TX_OTHER_MONTH_DAY1);

                        // year and month are already in Date's 1900-based, 0-based form, so the
                        // key equals format() of the real day.
                        dates[0][i] = format(new Date(year,month,lastMonthDay));

                        if (dayBgColorMap.get(dates[0][i]) != null) {
                            textView.setBackgroundResource(dayBgColorMap.get(dates[0][i]));
                        } else {
                            textView.setBackgroundColor(Color.TRANSPARENT);
                        }

                        setMarker(relativeLayout, 0, i);
                    }
                    // Moves the outer column counter past the filled cells; the loop's col++ then
                    // resumes at dayofweek, the column of the 1st.
                    col = dayofweek - 1;
                } else {
                    // Each cell's child 0 is its day TextView, created on first use and reused on
                    // later refills; setMarker relies on that position.
                    RelativeLayout relativeLayout = getDateView(row, col);
                    relativeLayout.setGravity(Gravity.TOP);
                    TextView textView;
                    if (relativeLayout.getChildCount() > 0) {//如果子view中已经存在了textView  直接拿出来使用
                        textView = (TextView) (relativeLayout.getChildAt(0));
                    } else {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        textView = new TextView(getContext());
                        textView.setLayoutParams(lp);
                        textView.setGravity(Gravity.CENTER);
                        relativeLayout.addView(textView);
                    }
                    // Once the month's days run out, the remaining cells count the next month from
                    // 1 through textDay, which carries across rows until all 42 cells are filled.
                    if (thisMonthday <= daysCountThisMonth) {
                        dates[row][col] = format(new Date(calendarday.getYear(), calendarday.getMonth(), thisMonthday));
                        textView.setText(Integer.toString(thisMonthday));
                        // Today is matched on day, month and year against thisday; other days of
                        // thisday's month and days of other months get their own colours.
                        if (thisday.getDate() == thisMonthday && thisday.getMonth() == calendarday.getMonth() && thisday.getYear() == calendarday.getYear()) {
                            textView.setTextColor(Color.BLACK);
                        } else if (thisday.getMonth() == calendarday.getMonth() && thisday.getYear() == calendarday.getYear()) {
                            textView.setTextColor(COLOR_TX_THIS_MONTH_DAY);
                        } else {
                            textView.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
                        }

                        // Backgrounds are looked up on each refill, so a map change shows only
                        // after setCalendarDate runs.
                        if (dayBgColorMap.get(dates[row][col]) != null) {
                            textView.setBackgroundResource(dayBgColorMap.get(dates[row][col]));
                        } else {
                            textView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        setMarker(relativeLayout, row, col);//标记
                        thisMonthday++;
                    } else {
                        // December rolls over to January of the next year; other months move to
                        // the following month in the same year.
                        if (calendarday.getMonth() == 11) {
                            dates[row][col] = format(new Date(calendarday.getYear() + 1, 0, textDay));
                        } else {
                            dates[row][col] = format(new Date(calendarday.getYear(), calendarday.getMonth() + 1, textDay));
                        }

                        textView.setText(Integer.toString(textDay));
                        textView.setTextColor(COLOR_TX_OTHER_MONTH_DAY1);

                        if (dayBgColorMap.get(dates[row][col]) != null) {
                            textView.setBackgroundResource(dayBgColorMap.get(dates[row][col]));
                        } else {
                            textView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        setMarker(relativeLayout, row, col);//标记
                        textDay++;
                    }
                }
            }
        }
    }
    /**
     * 显示指定年月的日历
     */
    public void showCalendar(int year,int month){
        calendarYear = year;
        // month is 1-based here; the current page is redrawn in place without flipping or
        // notifying the date listener.
        calendarMonth = month-1;
        calendarday = new Date(calendarYear-1900,calendarMonth,1);//year是从1900开始的

        setCalendarDate();
    }

    /**
     * 显示今天日历
     */
    public void showCalendar(){
        // Resets to the month at the time of the call, not to thisday.
        Date date=new Date();//取时间
        calendarYear = date.getYear() + 1900;
        calendarMonth = date.getMonth();
        calendarday = new Date(calendarYear-1900,calendarMonth,1);//year是从1900开始的

        setCalendarDate();
    }

    /**
     * 下个月日历
     */
    public synchronized void nextMonth(){
        // currentCalendar switches before setCalendarDate, so the hidden page is filled while the
        // visible one stays unchanged; with two pages, showNext then brings the filled page into
        // view.
        if(currentCalendar == firstCalendar){
            currentCalendar = secondCalendar;
        }else{
            currentCalendar = firstCalendar;
        }
        setInAnimation(push_left_in);
        setOutAnimation(push_left_out);

        // Example: from December (11) the view moves to January (0) of the next year.
        if(calendarMonth == 11){
            calendarYear += 1;
            calendarMonth = 0;
        }else{
            calendarMonth += 1;
        }
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);

        setCalendarDate();
        showNext();
        // The listener gets a 1-based month, matching getCalendarMonth.
        if (onCalendarDateChangedListener != null)
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth + 1);
    }

    /**
     * 上一个月日历
     */
    public synchronized  void lastMonth(){
        // Mirrors nextMonth with right-slide animations and a step back; January moves to December
        // of the previous year.
        if(currentCalendar == firstCalendar){
            currentCalendar = secondCalendar;
        }else{
            currentCalendar = firstCalendar;
        }
        setInAnimation(push_right_in);
        setOutAnimation(push_right_out);

        if(calendarMonth == 0){
            calendarYear = calendarYear-1;
            calendarMonth = 11;
        }else{
            calendarMonth = calendarMonth-1;
        }
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);

        setCalendarDate();
        showPrevious();
        if (onCalendarDateChangedListener != null)
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth + 1);
    }

    public int getCalendarYear(){
        // Derived from calendarday, so it gives the full year after any show or month-change call.
        return calendarday.getYear() + 1900;
    }

    public int getCalendarMonth(){
        return calendarday.getMonth() + 1;
    }

    /**
     * The Date overloads build the same yyyy-MM-dd key that setCalendarDate looks up; string keys
     * must use that exact form to match a cell.
     */
    public void addMark(Date date, int type) {
        addMark(format(date), type);
    }

    /**
     * The int becomes the marker's text alignment, while only the key's presence decides whether a
     * cell is marked; an existing key is overwritten.
     */
    public void addMark(String date, int type) {
        marksMap.put(date, type);
        setCalendarDate();
    }

    /**
     * Batch forms put all keys first and refill once, rather than redrawing per date.
     */
    public void addMarks(Date[] dates, int type) {
        for (int i = 0; i < dates.length; i++) {
            marksMap.put(format(dates[i]), type);
        }
        setCalendarDate();
    }

    public void addMarks(List<String> dates, int type) {
        for (int i = 0; i < dates.size(); i++) {
            marksMap.put(dates.get(i), type);
        }
        setCalendarDate();
    }

    public void removeMark(Date date) {
        removeMark(format(date));
    }

    public void removeMark(String date) {
        // Removing an absent key changes nothing but still redraws.
        marksMap.remove(date);
        setCalendarDate();
    }

    public void removeAllMarks() {
        marksMap.clear();
        setCalendarDate();
    }

    public void setCalendarDayBgColor(Date date, int resId) {
        setCalendarDayBgColor(format(date), resId);
    }

    public void setCalendarDayBgColor(String date, int resId) {
        // resId must be a drawable resource, since it is passed to setBackgroundResource.
        dayBgColorMap.put(date, resId);
        setCalendarDate();
    }

    /**
     * 多个日期
     *
     * @param dates
     * @param resId
     */
    public void setCalendarDaysBgColor(List<String> dates, int resId) {
        for (int i = 0; i < dates.size(); i++) {
            dayBgColorMap.put(dates.get(i), resId);
        }
        setCalendarDate();
    }

    /**
     * 为某几个日期设置背景颜色
     * @param resId
     */
    public void setCalendarDayBgColor(String[] date,int resId) {
        for (int i = 0; i < date.length; i++) {
            dayBgColorMap.put(date[i], resId);
        }
        setCalendarDate();
    }

    public void removeCalendarDayBgColor(Date date) {
        removeCalendarDayBgColor(format(date));
    }

    public void removeCalendarDayBgColor(String date) {
        dayBgColorMap.remove(date);
        setCalendarDate();
    }

    public void removeAllBgColor() {
        dayBgColorMap.clear();
        setCalendarDate();
    }

    /**
     * 获取点击的日期
     *
     * @param row 行
     * @param col 列
     * @return
     */
    public String getDate(int row, int col) {
        // Valid for row 0 to 5 and column 0 to 6; other indexes throw. Returns the key drawn into
        // the current page.
        return dates[row][col];
    }

    public boolean hasMarked(String dateYmd) {
        // Checks the map, not the screen, so it also answers for dates outside the shown month.
        return marksMap.get(dateYmd) != null;
    }

    public void clearAll() {
        // Unlike the other removers this does not call setCalendarDate, so markers and backgrounds
        // already drawn stay until the next refill.
        marksMap.clear();
        dayBgColorMap.clear();
    }

    private void setMarker(RelativeLayout view, int row, int col) {
        // Child 0 is the day TextView and child 1, when present, the marker, so the count tells
        // whether a marker already exists.
        int num = view.getChildCount();
        if (marksMap.get(dates[row][col]) != null) {
            // Prevents a second marker when an already marked cell is refilled.
            if (num < 2) {
                // Size is 4 × unitSize, 64 pixels each side, centred in the cell over the day
                // number.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (unitSize * 4), (int) (unitSize * 4));
                lp.setMargins(0,0,1,1);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                TextView textView = new TextView(AppliactionUtils.getApp());
                textView.setTextAlignment(marksMap.get(dates[row][col]));
                textView.setBackgroundResource(R.drawable.sign_shape);
                textView.setTextColor(Color.WHITE);
                textView.setLayoutParams(lp);
                view.addView(textView);
            }
        } else {
            if (num > 1) {
                // A reused cell may still carry a marker from the date it showed before, so it is
                // removed when the new date is unmarked.
                view.removeView(view.getChildAt(1));
            }
        }
    }

    /** 获取指定月份的天数
     * @param year
     * @param month
     * @return
     */
    private int getDateNum(int year,int month){
        // clear() resets the day field, so a current day such as the 31st can't roll the lookup
        // into the following month; the year is turned back into a full year.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year + 1900);
        calendar.set(Calendar.MONTH, month);
        // For month 1 this gives 28 or 29, depending on leap year.
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /** 得到日期的view
     * @param row
     * @param col
     * @return
     */
    private RelativeLayout getDateView(int row, int col){
        // currentCalendar's child 1 is the day area from drawFrame; its children are the rows, and
        // theirs the cells.
        return (RelativeLayout)(((LinearLayout)((LinearLayout)currentCalendar.getChildAt(1)).getChildAt(row)).getChildAt(col));
    }

    /** 日期显示格式转换
     * @param date 当前日期
     * @return
     */
    private String format(Date date){
        // Builds the yyyy-MM-dd key shared by dates, marksMap and dayBgColorMap; month index 2 and
        // day 5 become "03" and "05".
        return addZero(date.getYear() + 1900, 4)+"-"+addZero(date.getMonth() + 1, 2)+"-"+addZero(date.getDate(), 2);
    }

    /** 补0
     * @param num   需要补0的数
     * @param digit 位数
     * @return
     */
    private static String addZero(int num,int digit){
        // Only widths 2 and 4 pad; for other widths, and for usual four-digit years, the number is
        // returned as plain text.
        if (digit == 2) {
            if (num < 10) {
                return "0" + num;
            }
        } else if (digit == 4) {
            if (num < 10) {
                return "000" + num;
            } else if ((num < 100) && (num > 10)) {
                return "00" + num;
            } else if (num < 1000 && num > 100) {
                return "0" + num;
            }
        }
        return num + "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event first; with every callback here returning false it does not
        // claim the events, so they go on to super and the day cells.
        if (gd != null && gd.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events that reach the flipper itself also go to the detector.
        return gd.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnCalendarClickListener onCalendarClickListener;
    public OnCalendarClickListener getOnCalendarClickListener(){
        return onCalendarClickListener;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener){
        this.onCalendarClickListener = onCalendarClickListener;
    }

    /**
     * Only nextMonth and lastMonth call it; showCalendar does not.
     */
    private OnCalendarDateChangedListener onCalendarDateChangedListener;
    public OnCalendarDateChangedListener getOnCalendarDateChangedListener(){
        return onCalendarDateChangedListener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    public interface OnCalendarClickListener{
        void onCalendarClick(int row,int col,String dateFormat);
    }
    public interface OnCalendarDateChangedListener{
        void onCalendarDateChanged(int year, int month);
    }

    public Date getThisday() {
        return thisday;
    }

    public void setThisday(Date thisday) {
        // Does not redraw; the new day takes effect on the next setCalendarDate.
        this.thisday = thisday;
    }

    public Map<String, Integer> getDayBgColorMap() {
        // Returns the live map, so changes made through it skip the redraw that the setter methods
        // perform.
        return dayBgColorMap;
    }

    public void setDayBgColorMap(Map<String, Integer> dayBgColorMap) {
        // Replaces the map used by every later refill; the grid is not redrawn here.
        this.dayBgColorMap = dayBgColorMap;
    }
}
