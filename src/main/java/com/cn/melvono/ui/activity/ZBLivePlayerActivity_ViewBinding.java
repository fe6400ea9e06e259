/*
 * Binds ZBLivePlayerActivity's view fields to views in its layout and sends clicks from ten of
 * them to target.onViewClicked. Each clickable view is also kept in its own field, so unbind can
 * remove its listener after the target's fields are cleared. The one-argument constructor binds
 * against the window's decor view. unbind nulls every bound field and detaches each listener, and
 * may run only once: a second call throws IllegalStateException.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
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
import com.cn.melvono.widget.BubbleView;
import com.cn.melvono.widget.DanmuView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

@SuppressWarnings("ALL")
public class ZBLivePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so it doubles as the already-unbound flag.
   */
  private ZBLivePlayerActivity target;

  /**
   * The clickable views are held here rather than read back from the target, because unbind nulls
   * the target's fields before detaching listeners.
   */
  private View roomGzView;

  private View linearZhiboTitleView;

  private View tuihuiView;

  private View mimportView;

  private View gwcView;

  private View fenxiangView;

  private View lxkfView;

  private View dianzanView;

  private View linearGroupChatView;

  private View userListView;

  @UiThread
  public ZBLivePlayerActivity_ViewBinding(ZBLivePlayerActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBLivePlayerActivity_ViewBinding(final ZBLivePlayerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the given field when the id is absent or the
    // view has another type.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.roomNum = Utils.findRequiredViewAsType(source, R.id.room_num, "field 'roomNum'", TextView.class);
    // The lookup and cast are separate steps here because the same view also gets a click listener
    // and is stored in roomGzView.
    view = Utils.findRequiredView(source, R.id.room_gz, "field 'roomGz' and method 'onViewClicked'");
    target.roomGz = Utils.castView(view, R.id.room_gz, "field 'roomGz'", TextView.class);
    roomGzView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before they reach the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views share onViewClicked, which receives the clicked view to tell
        // them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zhibo_title, "field 'linearZhiboTitle' and method 'onViewClicked'");
    target.linearZhiboTitle = Utils.castView(view, R.id.linear_zhibo_title, "field 'linearZhiboTitle'", LinearLayout.class);
    linearZhiboTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihui, "field 'tuihui' and method 'onViewClicked'");
    target.tuihui = Utils.castView(view, R.id.tuihui, "field 'tuihui'", ImageView.class);
    tuihuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The like-animation view is bound without a click handler.
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.praise_anim, "field 'bubbleView'", BubbleView.class);
    view = Utils.findRequiredView(source, R.id.mimport, "field 'mimport' and method 'onViewClicked'");
    target.mimport = Utils.castView(view, R.id.mimport, "field 'mimport'", TextView.class);
    mimportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwc, "field 'gwc' and method 'onViewClicked'");
    target.gwc = Utils.castView(view, R.id.gwc, "field 'gwc'", ImageView.class);
    gwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lxkf, "field 'lxkf' and method 'onViewClicked'");
    target.lxkf = Utils.castView(view, R.id.lxkf, "field 'lxkf'", ImageView.class);
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianzan, "field 'dianzan' and method 'onViewClicked'");
    target.dianzan = Utils.castView(view, R.id.dianzan, "field 'dianzan'", ImageView.class);
    dianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound with a single typed lookup and keep no listener field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.groupChatPopulation = Utils.findRequiredViewAsType(source, R.id.group_chat_population, "field 'groupChatPopulation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_group_chat, "field 'linearGroupChat' and method 'onViewClicked'");
    target.linearGroupChat = Utils.castView(view, R.id.linear_group_chat, "field 'linearGroupChat'", LinearLayout.class);
    linearGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weiZhiBo = Utils.findRequiredViewAsType(source, R.id.wei_zhi_bo, "field 'weiZhiBo'", ImageView.class);
    target.yellowSpeaker = Utils.findRequiredViewAsType(source, R.id.yellowSpeaker, "field 'yellowSpeaker'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.roomId = Utils.findRequiredViewAsType(source, R.id.room_id, "field 'roomId'", TextView.class);
    target.dianZanNum = Utils.findRequiredViewAsType(source, R.id.dian_zan_num, "field 'dianZanNum'", TextView.class);
    target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field 'mDanmuView'", DanmuView.class);
    target.showlayout = Utils.findRequiredViewAsType(source, R.id.showlayout, "field 'showlayout'", LinearLayout.class);
    // The last clickable view; its listener is removed at the end of unbind.
    view = Utils.findRequiredView(source, R.id.user_list, "field 'userList' and method 'onViewClicked'");
    target.userList = Utils.castView(view, R.id.user_list, "field 'userList'", ImageView.class);
    userListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second list, bound under a different id from recyclerView.
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recyclerView, "field 'userRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBLivePlayerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the activity.
    this.target = null;

    // Clearing each bound field lets the activity release its references to views of the torn-down
    // layout.
    target.mPlayerView = null;
    target.profileImage = null;
    target.roomName = null;
    target.roomNum = null;
    target.roomGz = null;
    target.linearZhiboTitle = null;
    target.tuihui = null;
    target.bubbleView = null;
    target.mimport = null;
    target.gwc = null;
    target.fenxiang = null;
    target.lxkf = null;
    target.dianzan = null;
    target.recyclerView = null;
    target.groupChatPopulation = null;
    target.linearGroupChat = null;
    target.weiZhiBo = null;
    target.yellowSpeaker = null;
    target.marqueeView = null;
    target.notice = null;
    target.roomId = null;
    target.dianZanNum = null;
    target.mDanmuView = null;
    target.showlayout = null;
    target.userList = null;
    target.userRecyclerView = null;

    // Each stored view has its listener detached and is then released, so no listener keeps the
    // target reachable.
    roomGzView.setOnClickListener(null);
    roomGzView = null;
    linearZhiboTitleView.setOnClickListener(null);
    linearZhiboTitleView = null;
    tuihuiView.setOnClickListener(null);
    tuihuiView = null;
    mimportView.setOnClickListener(null);
    mimportView = null;
    gwcView.setOnClickListener(null);
    gwcView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    lxkfView.setOnClickListener(null);
    lxkfView = null;
    dianzanView.setOnClickListener(null);
    dianzanView = null;
    linearGroupChatView.setOnClickListener(null);
    linearGroupChatView = null;
    userListView.setOnClickListener(null);
    userListView = null;
  }
}
