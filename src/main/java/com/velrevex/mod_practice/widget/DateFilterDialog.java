/*
 * Bottom-aligned, full-width dialog for choosing a start and an end date, with a radio group that
 * switches between the two date pickers. On confirm it writes the picker values into the caller's
 * start and end arrays, rejects a start later than the end with a toast, and otherwise passes the
 * arrays to the listener and closes.
 */
package com.velrevex.mod_practice.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.R2;

import app.dialog.ui.BaseDialog;
import app.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间筛选
 */

public class DateFilterDialog extends BaseDialog {
    /**
     * These are the caller's own arrays of year, month and day, not copies. They seed the pickers
     * and are overwritten in place on confirm.
     */
    public final int[] startDate;
    public final int[] endDate;
    public final OnDateRangeSelectedListener listener;
    @BindView(R2.id.rg_tab)
    public RadioGroup radioGroup;
    @BindView(R2.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R2.id.dsv_start)
    public DateSelectView startDateView;
    @BindView(R2.id.dsv_end)
    public DateSelectView endDateView;

    public DateFilterDialog(@NonNull Context context, int[] start, int[] end, OnDateRangeSelectedListener listener) {
        super(context);
        startDate = start;
        endDate = end;
        this.listener = listener;

    }


    @Override
    public int getLayoutId() {
        return R.layout.practice_layout_dialog_date_filter;
    }

    @Override
    public void initViews(View view) {

        // The listener is set before the first radio child is clicked, so the start picker is
        // shown and the end picker hidden on open.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> updatePickerVisibility(checkedId == R.id.rb_start));
        //默认选中开始时间
        radioGroup.getChildAt(0).performClick();
        tvConfirm.setOnClickListener(v -> onConfirmClicked());
        startDateView.setDate(startDate);
        endDateView.setDate(endDate);
    }

    public final void updatePickerVisibility(boolean isStart) {
        startDateView.setVisibility(isStart ? View.VISIBLE : View.GONE);
        endDateView.setVisibility(isStart ? View.GONE : View.VISIBLE);
    }

    private void onConfirmClicked() {
        // With no listener, nothing is written back and the dialog simply closes.
        if (listener != null) {

            // The arrays are overwritten before validation, so they hold the rejected values even
            // when the range is refused and the dialog stays open.
            startDate[0] = startDateView.getSelectedYear();
            startDate[1] = startDateView.getSelectedMonth();
            startDate[2] = startDateView.getSelectedDay();

            endDate[0] = endDateView.getSelectedYear();
            endDate[1] = endDateView.getSelectedMonth();
            endDate[2] = endDateView.getSelectedDay();
            if (isDateRangeInvalid()) {
                ToastUtils.show(getContext(), getString2(R.string.practice_invalid_date_tips));
                return;
            }
            listener.onDateRangeSelected(startDate, endDate);

        }
        dismiss();
    }

    /**
     * Joins each array as year/month/day and parses it with the yyyy/MM/dd pattern. It returns
     * true only when both dates parse and the start is later; equal dates pass. If either string
     * fails to parse, the range counts as valid.
     */
    public final boolean isDateRangeInvalid() {
        String start = startDate[0] + "/" + startDate[1] + "/" + startDate[2];
        String end = endDate[0] + "/" + endDate[1] + "/" + endDate[2];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        Date startD = null;
        Date endD = null;

        try {
            startD = sdf.parse(start);
            endD = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startD != null && endD != null && startD.getTime() > endD.getTime();

    }


    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_400);
    }


    @Override
    public void show() {

        // Anchors the dialog at the bottom start corner with zero offsets; its size comes from
        // getWidth and getHeight.
        showAt(Gravity.START | Gravity.BOTTOM, 0, 0, 0);

    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public interface OnDateRangeSelectedListener {
        void onDateRangeSelected(int[] start, int[] end);
    }

}
