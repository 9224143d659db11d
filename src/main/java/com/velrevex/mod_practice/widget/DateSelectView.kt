/*
 * Offers a year/month/day picker made of three LoopView wheels inflated from a layout. setDate
 * seeds the selection and must be called to fill the wheels. It builds year, then month, then day,
 * because the day count depends on the selected year and month. Scrolling the year or month wheel
 * rebuilds the day list. The selectedX fields hold the numbers parsed from the labels, and the
 * xPosition fields hold wheel indices.
 */
package com.velrevex.mod_practice.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.weigan.loopview.LoopView
import com.velrevex.mod_practice.R

class DateSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Months are 1-based. February gets 29 days whenever the year is divisible by 4.
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        val isLeapYear = year % 4 == 0
        return when (month) {
            2 -> if (isLeapYear) 29 else 28
            1, 3, 5, 10, 12, 7, 8 -> 31
            else -> 30
        }
    }

    private var yearLoopView: LoopView? = null
    private var monthLoopView: LoopView? = null
    private var dayLoopView: LoopView? = null

    var selectedYear = 0
    var selectedMonth = 0
    var selectedDay = 0
    var yearPosition = 0
    var monthPosition = 0
    var dayPosition = 0

    private val years: MutableList<String> = mutableListOf()
    private val months: MutableList<String> = mutableListOf()
    private val days: MutableList<String> = mutableListOf()

    init {
        // The layout is inflated with this view as parent, so the wheels become its children and
        // are found through it.
        val rootView = inflate(context, R.layout.practice_layout_date_select, this)

        yearLoopView = rootView.findViewById(R.id.lv_year)
        monthLoopView = rootView.findViewById(R.id.lv_month)
        dayLoopView = rootView.findViewById(R.id.lv_day)

        yearLoopView?.setTextSize(28f)
        monthLoopView?.setTextSize(28f)
        dayLoopView?.setTextSize(28f)
    }

    private fun initDayWheel() {
        dayLoopView?.apply {
            setListener {
                dayPosition = it
                if (dayPosition < days.size) {
                    // Labels are a number followed by a suffix character, so the number is
                    // recovered by cutting at the suffix.
                    selectedDay = days[dayPosition].substringBefore("日").toInt()
                }
            }
        }
        // Runs last in setDate, so the year and month it reads are already set.
        populateDays(daysInMonth(selectedYear, selectedMonth))
    }

    private fun initMonthWheel() {
        // Nothing clears months, so each setDate call appends twelve more labels.
        for (month in 1..12) {
            if (selectedMonth == month) {
                monthPosition = month - 1
            }
            months.add("${month}月")
        }
        monthLoopView?.apply {
            setListener {
                monthPosition = it
                if (monthPosition < months.size) {
                    selectedMonth = months[monthPosition].substringBefore("月").toInt()
                    populateDays(daysInMonth(selectedYear, selectedMonth))
                }
            }
            setItems(months)
            setInitPosition(monthPosition)

        }
    }


    private fun initYearWheel() {
        // Only these years are offered. A selectedYear outside them leaves yearPosition at 0, so
        // the first year is shown while selectedYear keeps the given value.
        for (year in 2020..2070) {
            years.add("${year}年")
        }

        years.forEachIndexed { idx, it ->
            if (selectedYear == it.substringBefore("年").toInt()) {
                yearPosition = idx
            }
        }
        yearLoopView?.apply {
            setListener {
                yearPosition = it
                if (yearPosition < years.size) {
                    selectedYear = years[yearPosition].substringBefore("年").toInt()
                    populateDays(daysInMonth(selectedYear, selectedMonth))
                }
            }
            setItems(years)
            setInitPosition(yearPosition)
        }
    }

    /**
     * Expects at least three entries: year, 1-based month and day.
     */
    fun setDate(initDate : IntArray){

        selectedYear = initDate[0]
        selectedMonth = initDate[1]
        selectedDay = initDate[2]

        initYearWheel()
        initMonthWheel()
        initDayWheel()
    }

    /**
     * 按当月天数重新填充日列表
     */
    private fun populateDays(dayOfMonth: Int) {
        days.clear()
        // If selectedDay exceeds the new month's length, it moves to the month's last day.
        // Example: day 31 in a 30-day month becomes day 30.
        if (selectedDay > dayOfMonth) {
            selectedDay = dayOfMonth
        }
        dayPosition = 0
        for (i in 1..dayOfMonth) {
            if (selectedDay == i) {
                dayPosition = i - 1
            }
            days.add("${i}日")
        }

        dayLoopView?.apply {
            setItems(days)
            setInitPosition(dayPosition)
            // Both the initial and the current position are set, so an already-built wheel jumps
            // to the day as well.
            setCurrentPosition(dayPosition)
        }
    }
}
