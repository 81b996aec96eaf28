/*
 * Builds a table view row by row. Each append inflates a row layout, writes the name and an
 * optional value into its name and value views, and adds the row to the table. The finished view
 * is then taken with buildLayout or wrapped in a dialog builder.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixdatia.libijk.R;

/**
 * Fills a table of name/value rows and section titles (the media information table and the HUD).
 */
public class TableLayoutBinder {
    private final Context mContext;
    /**
     * The view handed out by buildLayout; with the second constructor it is the same object as
     * mTableLayout.
     */
    public final ViewGroup mTableView;
    public final TableLayout mTableLayout;

    public TableLayoutBinder(Context context) {
        mContext = context;
        // Inflated without a parent, so the root has no layout params until it is placed
        // somewhere.
        mTableView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.table_media_info, null);
        mTableLayout = mTableView.findViewById(R.id.table);
    }

    public TableLayoutBinder(Context context, TableLayout tableLayout) {
        mContext = context;
        mTableView = tableLayout;
        mTableLayout = tableLayout;
    }

    public View appendRow(int layoutId, String name, String value) {
        // Inflated against the table so the row takes its layout params from it, but it is
        // attached only by the addView below.
        View row = LayoutInflater.from(mContext).inflate(layoutId, mTableLayout, false);
        setNameValueText(row, name, value);
        mTableLayout.addView(row);
        return row;
    }

    public View appendRow1(String name, String value) {
        return appendRow(R.layout.table_media_info_row1, name, value);
    }

    public View appendRow2(String name, String value) {
        return appendRow(R.layout.table_media_info_row2, name, value);
    }

    public View appendRow2(int nameId, String value) {
        return appendRow2(mContext.getString(nameId), value);
    }

    public View appendSection(String name) {
        // Sections carry no value; if a section layout has no value view, setValueText skips it.
        return appendRow(R.layout.table_media_info_section, name, null);
    }

    public View appendSection(int nameId) {
        return appendSection(mContext.getString(nameId));
    }

    public void setNameValueText(View row, String name, String value) {
        ((TextView) row.findViewById(R.id.name)).setText(name);
        setValueText(row, value);
    }

    public void setValueText(View row, String value) {
        TextView valueView = row.findViewById(R.id.value);
        if (valueView != null) valueView.setText(value);
    }

    public ViewGroup buildLayout() {
        return mTableView;
    }

    public AlertDialog.Builder buildAlertDialogBuilder() {
        // Each call sets the same view, and a view can have only one parent, so only one dialog
        // built here can show it at a time.
        return new AlertDialog.Builder(mContext).setView(buildLayout());
    }
}
