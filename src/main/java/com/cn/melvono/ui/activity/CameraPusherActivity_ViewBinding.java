/*
 * Fills the view fields of CameraPusherActivity from the layout by id and routes six clickable
 * views to its single onViewClicked method. Each clickable view is also kept in a field of this
 * class, so unbind can detach its listener after the activity's fields are nulled. A view that is
 * missing from the layout or has the wrong type fails the lookup with an error naming the field.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.DanmuView;
import com.hjq.widget.view.SwitchButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CameraPusherActivity_ViewBinding implements Unbinder {
  private CameraPusherActivity target;

  /**
   * Held here so unbind can still remove their listeners after it nulls the matching activity
   * fields.
   */
  private View viewRoomGz;
  private View viewTuihui;
  private View viewFenxiang;
  private View viewLinearGroupChat;
  private View viewSxt;
  private View viewRecord;

  @UiThread
  public CameraPusherActivity_ViewBinding(CameraPusherActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraPusherActivity_ViewBinding(final CameraPusherActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, saved, and
    // then given a listener.
    View view;
    target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.roomNum = Utils.findRequiredViewAsType(source, R.id.room_num, "field 'roomNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_gz, "field 'roomGz' and method 'onViewClicked'");
    target.roomGz = Utils.castView(view, R.id.room_gz, "field 'roomGz'", TextView.class);
    viewRoomGz = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier one has
    // been handled. It passes the clicked view through, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihui, "field 'tuihui' and method 'onViewClicked'");
    target.tuihui = Utils.castView(view, R.id.tuihui, "field 'tuihui'", ImageView.class);
    viewTuihui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and typed in one step.
    target.mimport = Utils.findRequiredViewAsType(source, R.id.mimport, "field 'mimport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    viewFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.groupChatPopulation = Utils.findRequiredViewAsType(source, R.id.group_chat_population, "field 'groupChatPopulation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_group_chat, "field 'linearGroupChat' and method 'onViewClicked'");
    target.linearGroupChat = Utils.castView(view, R.id.linear_group_chat, "field 'linearGroupChat'", LinearLayout.class);
    viewLinearGroupChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sxt, "field 'sxt' and method 'onViewClicked'");
    target.sxt = Utils.castView(view, R.id.sxt, "field 'sxt'", ImageView.class);
    viewSxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.dianZanNum = Utils.findRequiredViewAsType(source, R.id.dian_zan_num, "field 'dianZanNum'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", FrameLayout.class);
    target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field 'mDanmuView'", DanmuView.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", ImageView.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPusherActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The listeners below are then cleared through this
    // class's own references, which is why those references were kept.
    target.pusherTxCloudView = null;
    target.profileImage = null;
    target.roomName = null;
    target.roomNum = null;
    target.roomGz = null;
    target.tuihui = null;
    target.mimport = null;
    target.fenxiang = null;
    target.recyclerView = null;
    target.groupChatPopulation = null;
    target.linearGroupChat = null;
    target.sxt = null;
    target.switchButton = null;
    target.dianZanNum = null;
    target.shopImg = null;
    target.mDanmuView = null;
    target.record = null;

    // Removing each listener drops its reference to the activity, so these views no longer keep
    // the activity reachable.
    viewRoomGz.setOnClickListener(null);
    viewRoomGz = null;
    viewTuihui.setOnClickListener(null);
    viewTuihui = null;
    viewFenxiang.setOnClickListener(null);
    viewFenxiang = null;
    viewLinearGroupChat.setOnClickListener(null);
    viewLinearGroupChat = null;
    viewSxt.setOnClickListener(null);
    viewSxt = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
