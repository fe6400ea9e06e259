/*
 * Robolectric tests of the share dialog's WeChat buttons. open() shows the dialog in a bare
 * FragmentActivity and idles the main looper so its view exists. The first test registers a
 * package under WeChat's package name with the certificate the SDK checks, then taps each button
 * and reads the intent the SDK starts. Each intent must carry the page's title, description, link
 * and chat scene. Without that package, a tap must start nothing.
 */
package com.cn.melvono.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cn.melvono.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job SH1: sharing the app's download page to WeChat. With no WeChat app here nothing answers;
 * one is registered with WeChat's certificate (the one the SDK checks) to read what the SDK hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFengXiangDialogFragmentTest {

    /** WeChat's signing certificate, as the SDK expects it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private ShopFengXiangDialogFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopFengXiangDialogFragment share = new ShopFengXiangDialogFragment(activity);
        share.show(activity.getSupportFragmentManager(), "share");
        // Runs the pending fragment transaction so getView() is not null when the test taps.
        shadowOf(Looper.getMainLooper()).idle();
        return share;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void friendsAndMomentsGetTheDownloadPageFromTheWeChatSdk() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signature(String) takes the certificate as hex text; the SDK compares it against its
        // expected signature before sending.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Makes the package visible to package-manager lookups in this test's application.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        ShopFengXiangDialogFragment share = open();

        int[] buttons = {R.id.hao_you, R.id.peng_you_qian};
        // Paired with buttons by index: the friend button must use the chat scene and the moments
        // button the timeline scene.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < buttons.length; i++) {
            share.getView().findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's intent.
            Intent sent = shadowOf(app()).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals("示例商城", sent.getStringExtra("_wxobject_title"));
            assertEquals("官方下载地址", sent.getStringExtra("_wxobject_description"));
            assertEquals("http://app.example/download.html", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
            // The default of -1 makes a missing scene extra fail the check.
            assertEquals(scenes[i], sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        }
    }

    @Test
    public void withoutWeChatNothingIsSent() {
        open().getView().findViewById(R.id.hao_you).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
