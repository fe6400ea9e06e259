/*
 * A bottom-anchored dialog that lists arbitrary items in a RecyclerView, with a cancel button
 * below. Each item is shown as String.valueOf of the element, centred in a stock one-line row. A
 * tap on a row or on cancel dismisses the dialog first. Then, if a listener is set, it calls
 * onSelected with the position and item, or onCancel.
 */
package com.cn.melvono.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.common.MyDialogFragment;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 *    desc   : 菜单选择弹窗
 */
public final class MenuDialog {

    /**
     * Both callbacks run after the dialog has been dismissed.
     */
    public interface OnListener {

        /**
         * The position is 0-based, and item is the element at that position in the list given to
         * setList.
         */
        void onSelected(BaseDialog dialog, int position, Object item);

        void onCancel(BaseDialog dialog);
    }

    /**
     * Builder for a list of choices at the bottom of the screen; a pick or the cancel closes it and
     * is reported through OnListener.
     */
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

        private final MenuAdapter mAdapter;
        private OnListener mListener;

        /**
         * Bottom gravity together with the BOTTOM animation style makes the menu slide up from the
         * screen's edge. The cancel text's listener is this Builder.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);

            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new MenuAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
            findViewById(R.id.tv_menu_cancel).setOnClickListener(this);
        }

        /**
         * The raw List accepts any element type. Each element is shown by String.valueOf, so a
         * null element appears as "null".
         */
        public Builder setList(List data) {
            mAdapter.setData(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Holds Object items and renders each one as text.
     */
    private static final class MenuAdapter extends BaseRecyclerViewAdapter<Object, BaseRecyclerViewAdapter.ViewHolder> {

        MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform simple_list_item_1 layout provides a single TextView with id text1.
            return new ViewHolder(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView text = holder.findViewById(android.R.id.text1);
            text.setGravity(Gravity.CENTER);
            // String.valueOf turns the item into text; a null item shows as "null".
            text.setText(String.valueOf(getItem(position)));
        }
    }
}
