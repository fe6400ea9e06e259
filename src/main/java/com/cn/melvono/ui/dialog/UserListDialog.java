/*
 * A full-width dialog at the bottom of the screen that shows a room's AudienceBean list in a
 * vertical RecyclerView. The list is built once in the Builder's constructor, and setList hands
 * new data to the adapter.
 */
package com.cn.melvono.ui.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.bean.AudienceBean;
import com.cn.melvono.common.MyDialogFragment;
import com.cn.melvono.ui.adapter.DialogUserListAdapter;
import com.hjq.dialog.base.BaseDialog;

import java.util.List;

/**
 *    desc   : 直播间观众列表弹窗
 */
public final class UserListDialog {

    /**
     * Builder for the list of the room's audience at the bottom of the screen.
     */
    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        private final DialogUserListAdapter mAdapter;

        /**
         * The adapter and layout manager are created with the activity passed in.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_user_list);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            // MATCH_PARENT width makes the list span the screen.
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

            RecyclerView recyclerView = findViewById(R.id.rv_user_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mAdapter = new DialogUserListAdapter(activity);
            recyclerView.setAdapter(mAdapter);
        }

        /**
         * The list goes to the adapter's setNewData, and whether it is copied depends on that
         * adapter.
         */
        public Builder setList(List<AudienceBean> list) {
            mAdapter.setNewData(list);
            return this;
        }
    }
}
