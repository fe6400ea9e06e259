/*
 * Stand-in for Android-PickerView's OptionsPickerView, which no registry serves. Written from the
 * app's calls: only the members it uses.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * A linked three-column options picker shown at the bottom of the screen: a cancel and a submit
 * button over three lists. Tapping an item picks it and shows it in the centre colour; picking in
 * one column shows the second (or third) column's items for it, starting at its first item.
 * Submit gives the three picked positions to the listener and closes the picker; cancel only
 * closes it.
 *
 * @param <T> the item type; each item is shown as its {@code toString()}
 */
public class OptionsPickerView<T> {

    private final Dialog mDialog;
    private final int mTextColorCenter;
    private final int mTextColorOut;
    private final Column mColumn1;
    private final Column mColumn2;
    private final Column mColumn3;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2 = Collections.emptyList();
    private List<List<List<T>>> mOptions3 = Collections.emptyList();

    /**
     * The library builds this picker as scrolling wheels whose centred item is the pick; this stub
     * lays out three plain ListViews, and an item is picked only by tapping it, so scrolling alone
     * never changes the positions passed to the listener.
     */
    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String cancelText,
                             String submitText, int cancelColor, int submitColor, int textColorCenter,
                             int textColorOut, int dividerColor) {
        mTextColorCenter = textColorCenter;
        mTextColorOut = textColorOut;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = new TextView(context);
        cancelView.setText(cancelText);
        cancelView.setTextColor(cancelColor);
        cancelView.setTextSize(16);
        cancelView.setPadding(padding, padding, padding, padding);
        final TextView submitView = new TextView(context);
        submitView.setText(submitText);
        submitView.setTextColor(submitColor);
        submitView.setTextSize(16);
        submitView.setPadding(padding, padding, padding, padding);
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        mColumn1 = new Column(context, dividerColor);
        mColumn2 = new Column(context, dividerColor);
        mColumn3 = new Column(context, dividerColor);
        columns.addView(mColumn1.mListView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(mColumn2.mListView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(mColumn3.mListView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * density)));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onOptionsSelect(mColumn1.mSelected, mColumn2.mSelected, mColumn3.mSelected, v);
            }
        });
    }

    /**
     * Sets the items: {@code options2.get(i)} belong to {@code options1.get(i)}, and
     * {@code options3.get(i).get(j)} to {@code options2.get(i).get(j)}. The first of each is picked.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // The library accepts null for the second and third lists and then shows fewer columns;
        // this stub reads their sizes, so a null list throws here instead.
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mColumn1.setItems(mOptions1);
        showColumn2();
    }

    public void show() {
        mDialog.show();
    }

    private void showColumn2() {
        mColumn2.setItems(child(mOptions2, mColumn1.mSelected));
        showColumn3();
    }

    private void showColumn3() {
        mColumn3.setItems(child(child(mOptions3, mColumn1.mSelected), mColumn2.mSelected));
    }

    /** The items under a picked position; none when that column is empty. */
    private static <E> List<E> child(List<List<E>> lists, int position) {
        return position < lists.size() ? lists.get(position) : Collections.<E>emptyList();
    }

    /** One list of items with the picked one in the centre colour. */
    private final class Column extends BaseAdapter implements AdapterView.OnItemClickListener {

        final ListView mListView;
        List<?> mItems = Collections.emptyList();
        int mSelected;

        Column(Context context, int dividerColor) {
            mListView = new ListView(context);
            mListView.setDivider(new ColorDrawable(dividerColor));
            mListView.setDividerHeight(1);
            mListView.setVerticalScrollBarEnabled(false);
            mListView.setAdapter(this);
            mListView.setOnItemClickListener(this);
        }

        void setItems(List<?> items) {
            mItems = items;
            mSelected = 0;
            notifyDataSetChanged();
            mListView.setSelection(0);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(15);
                textView.setSingleLine(true);
                int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding / 2, padding, padding / 2, padding);
            }
            textView.setText(String.valueOf(mItems.get(position)));
            textView.setTextColor(position == mSelected ? mTextColorCenter : mTextColorOut);
            return textView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSelected = position;
            notifyDataSetChanged();
            if (this == mColumn1) {
                showColumn2();
            } else if (this == mColumn2) {
                showColumn3();
            }
        }
    }
}
