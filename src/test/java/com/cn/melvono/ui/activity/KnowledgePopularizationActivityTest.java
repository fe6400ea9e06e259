/*
 * Runs the knowledge article screen under Robolectric against a StandInServer that each setUp
 * starts, with the buyer signed in and article id "1" in the launch intent. setUp waits until the
 * comment count label and the comment list both show the one seeded comment, so every test starts
 * from a loaded article. The tests drive the screen with clicks and with the type helper, which
 * fills the input dialog. They check both the views and the server's tables, so a saved change is
 * told apart from one that was only drawn.
 */
package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.R;
import com.cn.melvono.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

/** Job C5: a knowledge article, its comments, like, comment, reply and share link. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePopularizationActivityTest {

    private StandInServer server;
    private KnowledgePopularizationActivity article;

    @Before
    public void setUp() throws Exception {
        // The server is started before sign-in and before the activity is built, so the screen's
        // first requests find it running.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
        article = Robolectric.buildActivity(KnowledgePopularizationActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // Both conditions are needed: later steps compare the label text and tap row 0 of the
        // list, and either one could still be pending if only the other were checked.
        StandIn.waitFor(() -> text(R.id.tv_3).equals("1条") && comments().getAdapter().getItemCount() == 1);
    }

    private String text(int id) {
        return ((TextView) article.findViewById(id)).getText().toString();
    }

    private RecyclerView comments() {
        return article.findViewById(R.id.recyclerView);
    }

    /**
     * Always works on the most recently shown dialog, so it must follow the click that opened the
     * input dialog; otherwise an older dialog would get the text.
     */
    private static void type(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(content);
        dialog.findViewById(R.id.tv_input_confirm).performClick();
    }

    @Test
    public void theArticleShowsItsHtmlAndIsLikedCommentedAndRepliedTo() throws Exception {
        // The article body is checked through the HTML last given to loadDataWithBaseURL, because
        // the WebView draws nothing under Robolectric.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("纯棉燃烧有烧纸味"));
        assertEquals("0赞", text(R.id.tv_2));

        article.findViewById(R.id.tv_2).performClick();
        StandIn.waitFor(() -> text(R.id.tv_2).equals("1赞"));
        // The server's praiseNum moves from 0 to 1 along with the label, so the like was stored
        // and not only shown.
        assertEquals(1, StandInServer.num(server.find("knowledge", "id", 1), "praiseNum"));

        article.findViewById(R.id.tv_1).performClick();
        type("讲得清楚");
        // One new comment takes both the label and the list from 1 to 2.
        StandIn.waitFor(() -> text(R.id.tv_3).equals("2条") && comments().getAdapter().getItemCount() == 2);

        // Tapping the first comment row opens the same input dialog, this time as a reply to that
        // comment.
        comments().findViewHolderForAdapterPosition(0).itemView.performClick();
        type("同意");
        // The reply appears in the list nested inside row 0. The null check covers the moment
        // while the outer list is rebound and row 0 has no holder yet.
        StandIn.waitFor(() -> comments().findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) comments().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() == 1);
        // The saved reply row holds upid 2. The count label stays at 2, so a reply does not change
        // it.
        assertEquals(2, StandInServer.num(server.find("circleEvas", "content", "同意"), "upid"));
        assertEquals("2条", text(R.id.tv_3));
    }

    @Test
    public void theShareLinkIsCopiedAndServesTheArticle() throws Exception {
        article.findViewById(R.id.tv_4).performClick();
        // ButterKnife's click debouncer stays closed for every later test until the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享链接复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        String url = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link is the server base followed by files/knowledge1.html, ending in the
        // article id 1.
        assertEquals(server.base + "files/knowledge1.html", url);
        // Fetching the copied link with a plain OkHttp client shows that it serves the same
        // article text; try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("纯棉燃烧有烧纸味"));
        }
    }

    @Test
    public void sharingBeforeTheArticleCameCopiesNothing() throws Exception {
        // Routing the article-info path to null makes the first load fail, so the screen never
        // gets an article to share.
        server.route("app/user/circle/selectKnowledgeInfoById", null);
        KnowledgePopularizationActivity failed = Robolectric.buildActivity(KnowledgePopularizationActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // The first toast marks the moment the failed load has been reported.
        StandIn.waitFor(() -> ShadowToast.shownToastCount() > 0);
        failed.findViewById(R.id.tv_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still only one toast, so the share tap added no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
