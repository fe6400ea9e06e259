/*
 * Shows a bottom-anchored list of UserProfile entries, each with a round avatar, a display name
 * and a label driven by the JinYan flags. The Builder owns the RecyclerView and MenuAdapter, feeds
 * the list in through setList, and is itself the click listener for both the rows and the cancel
 * text. A row tap or a cancel tap first dismisses the dialog when auto-dismiss is on. It then
 * calls OnMenuListener with the dialog and, for a row, its position and the UserProfile at that
 * position.
 */
package com.cn.melvono.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.bean.UserProfile;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.hjq.dialog.base.BaseRecyclerViewAdapter;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 底部选择菜单
 */
public final class ZBMenuDialog {

    public interface OnMenuListener {

        /**
         * 选择事件回调
         *
         * @param dialog                对话框对象
         *
         */
        void onSelected(Dialog dialog, int position, UserProfile userProfile);

        /**
         * 点击取消回调
         *
         * @param dialog                对话框对象
         */
        void onCancel(Dialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

        private RecyclerView mRecyclerView;
        private TextView mCancelView;

        private MenuAdapter mAdapter;
        private List<UserProfile> mData;
        private OnMenuListener mListener;

        /**
         * Defaults to true; when set to false, taps only notify the listener and the dialog stays
         * open.
         */
        private boolean mAutoDismiss;

        public Builder(FragmentActivity activity) {
            super(activity);

            mData = new ArrayList<>();
            mAutoDismiss = true;

            setContentView(R.layout.dialog_menu);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

            mRecyclerView = findViewById(R.id.rv_menu_list);
            mCancelView = findViewById(R.id.tv_menu_cancel);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new MenuAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);

            mCancelView.setOnClickListener(this);
        }

        /**
         * The same list object goes to the adapter, so it is what getItem(position) reads when a
         * row is tapped.
         */
        public Builder setList(List<UserProfile>data) {
            mData = data;
            mAdapter.setData(mData);
            return this;
        }

        /**
         * One switch for every row: it decides whether the label view is shown at all, while each
         * profile's own isJinYan decides the label's text and color.
         */
        public Builder setJinYan(boolean JinYan) {
            mAdapter.setJinYan(JinYan);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getContext().getText(id));
        }

        /**
         * A null or empty text hides the cancel view with GONE, so setCancel("") removes it from
         * the layout; any other text shows it.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnMenuListener listener) {
            mListener = listener;
            return this;
        }


        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            // Only the cancel view triggers onCancel; a click from any other view just dismisses
            // when auto-dismiss is on.
            if (v == mCancelView && mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                // The profile is fetched from the adapter at the tapped position, so it matches
                // the row the user saw.
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }
    }

    /**
     * Binds UserProfile items to item_dialog_my_menu rows; context is kept for ImageLoader, and
     * JinYan is one flag shared by all rows.
     */
    private static final class MenuAdapter extends BaseRecyclerViewAdapter<UserProfile, MenuAdapter.ViewHolder> {
        private Context context ;

        MenuAdapter(Context context) {
            super(context);
            this.context = context;
        }
        private boolean JinYan;
        public void setJinYan(boolean JinYan) {
            this.JinYan = JinYan;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent, R.layout.item_dialog_my_menu);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Avatars are drawn as circles; if loading the face URL fails, the moren drawable is
            // shown instead.
            ImageLoader.with(context)
                    .load(getItem(position).getFaceUrl())
                    .circle()
                    .error(getResources().getDrawable(R.drawable.moren))
                    .into(holder.cim_image);
            // A null or empty nickname falls back to the identifier.
            if(!TextUtils.isEmpty(getItem(position).getNickName())){
                holder.tv_name.setText(getItem(position).getNickName());
            }else {
                holder.tv_name.setText(getItem(position).getIdentifier());
            }

            // Example: with the adapter flag false and a profile whose isJinYan is true, the label
            // is hidden but its text is still set to "已禁言" in mainColor.
            if(JinYan){
                holder.jin_yan.setVisibility(View.VISIBLE);
            }else {
                holder.jin_yan.setVisibility(View.GONE);
            }
            if(getItem(position).isJinYan()){
                holder.jin_yan.setText("已禁言");
                holder.jin_yan.setTextColor(getResources().getColor(R.color.mainColor));
            }else {
                holder.jin_yan.setText("禁言");

                holder.jin_yan.setTextColor(getResources().getColor(R.color.hui));
            }

        }

        final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
            /**
             * Field initializers run only after the superclass constructor has finished, so these
             * lookups happen after super(parent, id).
             */
            private LinearLayout linear_j_y = findViewById(R.id.linear_j_y);
            private ImageView cim_image = findViewById(R.id.cim_image);
            private TextView tv_name = findViewById(R.id.tv_name);
            private TextView jin_yan = findViewById(R.id.jin_yan);

            private ViewHolder(ViewGroup parent, int id) {
                super(parent, id);


            }
        }
    }
}
