package com.cn.melvono.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.StandIn;
import com.cn.melvono.bean.ChatBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.utils.SPUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.StandInServer;

/**
 * Two seeded users in one live room, as two phones would be: the host (13800000002) broadcasting
 * from PlayActivity into CameraPusherActivity, the viewer (13800000001) in ZBLivePlayerActivity.
 * {@link #as} makes one of them the user of the app and of IM, as on that user's phone.
 */
final class LiveRoom {

    final StandInServer server;
    final UserBean host;
    final UserBean viewer;
    CameraPusherActivity pusher;
    ZBLivePlayerActivity room;
    ActivityController<ZBLivePlayerActivity> roomController;
    String groupId;

    LiveRoom(StandInServer server) throws Exception {
        this.server = server;
        host = signIn(StandIn.MERCHANT);
        viewer = signIn(StandIn.BUYER);
    }

    /** Signs the user in as LoginActivity does, the IM profile included. */
    static UserBean signIn(String phone) throws Exception {
        UserBean user = StandIn.signIn(phone);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", user.getAppUser().getNickname());
        profile.put("Tag_Profile_IM_Image", user.getAppUser().getHeadImg());
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, null);
        return user;
    }

    /** The user of the app and of IM from now on. */
    void as(UserBean user) {
        SPUtils.putString("UserBean", new Gson().toJson(user));
        SPUtils.putString("authorization", user.getAppUser().getToken());
        TIMManager.getInstance().login(String.valueOf(user.getAppUser().getUserid()), user.getAppUser().getUsersigIm(), null);
    }

    /** The host starts a broadcast from a kept draft (title, cover, category 11) and the pusher opens. */
    CameraPusherActivity broadcast() throws Exception {
        as(host);
        SPUtils.putBoolean("isPlay", true);
        SPUtils.putString("title", "上新直播");
        SPUtils.putInt("typeid", 11);
        SPUtils.putString("idcard_hand_img", server.base + "files/cover.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        play.findViewById(R.id.btn_play).performClick();
        Intent toPusher = next(play);
        groupId = toPusher.getStringExtra("groupId");
        pusher = Robolectric.buildActivity(CameraPusherActivity.class, toPusher).setup().get();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        return pusher;
    }

    /** The viewer joins the room's group as the room lists do, then the room opens. */
    ZBLivePlayerActivity enter(UserBean user, int homeId, int judge) throws Exception {
        as(user);
        boolean[] joined = {false};
        TIMGroupManager.getInstance().applyJoinGroup(StandInServer.str(server.find("homes", "user_home_id", homeId), "groupId"), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                joined[0] = true;
            }

            @Override
            public void onSuccess() {
                joined[0] = true;
            }
        });
        if (pusher != null && homeId == 1) {
            // The host's screen takes the join on the host's phone.
            as(host);
            TextView watching = pusher.findViewById(R.id.room_num);
            int count = Integer.parseInt(watching.getText().toString().replace("人观看", "")) + 1;
            StandIn.waitFor(() -> joined[0] && watching.getText().toString().equals(count + "人观看"));
            as(user);
        }
        StandIn.waitFor(() -> joined[0]);
        roomController = Robolectric.buildActivity(ZBLivePlayerActivity.class,
                new Intent().putExtra("home_id", homeId).putExtra("judge", judge)).setup();
        room = roomController.get();
        TextView count = room.findViewById(R.id.room_num);
        StandIn.waitFor(() -> count.getText().toString().equals(StandInServer.num(server.find("homes", "user_home_id", homeId), "home_look") + "人观看"));
        return room;
    }

    /** The next activity the screen started, waiting for it. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = {null};
        StandIn.waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types the text into the room's message bar and sends it. */
    static void say(Activity screen, String text) {
        click(screen.findViewById(R.id.mimport));
        Dialog bar = ShadowDialog.getLatestDialog();
        ((EditText) find(bar.getWindow().getDecorView(), EditText.class, null)).setText(text);
        find(bar.getWindow().getDecorView(), TextView.class, "发送").performClick();
    }

    /** The chat lines of a room's list, "name: text" (or the text alone for joins). */
    static List<String> chat(Activity screen) {
        List<String> lines = new ArrayList<>();
        for (Object item : items(screen.findViewById(R.id.recyclerView))) {
            ChatBean bean = (ChatBean) item;
            lines.add(bean.getName() + ": " + bean.getContent());
        }
        return lines;
    }

    /** The items a list's adapter holds. */
    static List<Object> items(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount() - adapter.getHeaderLayoutCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /** Taps the view (a ButterKnife one ignores a tap too soon after another) and lets the main looper run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row showing text in the latest dialog. */
    static void tapRow(String text) {
        row(ShadowDialog.getLatestDialog(), text).performClick();
    }

    /** The list row showing text in the dialog. */
    static View row(Dialog dialog, String text) {
        View row = find(dialog.getWindow().getDecorView(), TextView.class, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the view showing text in the latest dialog. */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), TextView.class, text).performClick();
    }

    /** The first view of the type (showing text, when text is given) under root, or null. */
    static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts under root. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
