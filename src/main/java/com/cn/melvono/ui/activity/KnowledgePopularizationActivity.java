/*
 * Shows one knowledge article chosen by the intent's "id": its HTML body in a WebView, praise and
 * comment counts on text views, and a comment list below. Requests are started on the presenter
 * with a Constant code. setPublicInterfaceData builds the parameters for each code, and
 * onPublicInterfaceSuccess dispatches each reply by the same code. A successful praise or comment
 * triggers a reload of both the article and the list. The comment dialog writes evacationType,
 * circleid and content into fields before starting the request that reads them, so those fields
 * must be set first.
 */
package com.cn.melvono.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.EvacationListBean;
import com.cn.melvono.bean.selectKnowledgeInfoByIdBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.EvacationAdapter;
import com.cn.melvono.ui.dialog.InputDialog;
import com.cn.melvono.widget.CustomWebView;
import com.hjq.bar.TitleBar;
import com.hjq.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class KnowledgePopularizationActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.webView)
    CustomWebView webView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    /**
     * Article id from the intent extra "id"; it is the article key in every request and the
     * circleid for praise.
     */
    private String id;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Replaced on each list reply; onItemClick indexes it by adapter position, so it must stay the
     * same list that was given to the adapter.
     */
    private List<EvacationListBean> listBeans = new ArrayList<>();
    private EvacationAdapter adapter;
    private selectKnowledgeInfoByIdBean infoByIdBean;
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Together with circleid and content, read by setPublicInterfaceData for addCircleEvacation;
     * type is "3" for a comment on the article and "4" for a reply to a listed comment.
     */
    private String evacationType;
    private String circleid;
    private String content="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_popularization;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new EvacationAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        showLoading();
        // The article and the comment list are requested under separate codes and handled
        // separately in onPublicInterfaceSuccess.
        presenetr.getPostRequest(this, ServerUrl.selectKnowledgeInfoById, Constant.selectKnowledgeInfoById);
        presenetr.getPostRequest(this, ServerUrl.selectKnowledgeEvaInfoList, Constant.selectKnowledgeEvaInfoList);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object> map = new HashMap<>();
        switch (code) {
            case Constant.selectKnowledgeInfoById:
                map.put("id", id);
                map.put("userid", UserBean().getAppUser().getUserid());
                break;
            case Constant.selectKnowledgeEvaInfoList:
                map.put("id", id);
                // Only the first 50 comments are fetched; nothing requests further pages.
                map.put("page", 1);
                map.put("rows", 50);
                break;
            case Constant.addCirclePraise:
                map.put("userid", UserBean().getAppUser().getUserid());
                // Praise always targets this article: circleid here is the article id, not the
                // circleid field used for comments.
                map.put("type", 3);
                map.put("circleid", id);
                break;
            case Constant.addCircleEvacation:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("type", evacationType);
                map.put("circleid", circleid);
                map.put("content", content);
                break;
            // An unknown code yields null rather than an empty map.
            default:
                map = null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String successInfo, int code) {
        // Hides loading for every code, including praise and comment, whose branch shows it again
        // below.
        showComplete();
        switch (code) {
            case Constant.selectKnowledgeInfoById:
                infoByIdBean = GsonUtils.getPerson(successInfo, selectKnowledgeInfoByIdBean.class);
                tv2.setText(infoByIdBean.getPraiseNum() + "赞");
                tv3.setText(infoByIdBean.getEvaNum() + "条");
                // 设置WebView属性，能够执行Javascript脚本
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true); //支持缩放
                // Values 1 and 2 each select a praise icon; any other value leaves the current
                // icon unchanged.
                switch (infoByIdBean.getIs_prarise()) {
                    case 1:
                        Drawable nav_up = getResources().getDrawable(R.mipmap.cui_zan3);
                        tv2.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                        //间隔
                        tv2.setCompoundDrawablePadding(5);
                        break;
                    case 2:
                        Drawable nav_up1 = getResources().getDrawable(R.mipmap.cui_zan1);
                        tv2.setCompoundDrawablesWithIntrinsicBounds(nav_up1, null, null, null);
                        //间隔
                        tv2.setCompoundDrawablePadding(5);
                        break;
                }
                // The base URL lets relative links and images in the HTML resolve against the
                // server address.
                webView.loadDataWithBaseURL(ServerUrl.defaultIp, getNewContent(infoByIdBean.getContent()),
                        "text/html", "utf-8", null);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // A plain WebViewClient keeps link navigation inside this WebView rather than
                // opening another app.
                webView.setWebViewClient(new WebViewClient());
                break;
            case Constant.selectKnowledgeEvaInfoList:
                listBeans = GsonUtils.getPersons(successInfo, EvacationListBean.class);
                adapter.replaceData(listBeans);
                break;
            // Falls through: after a praise or comment succeeds, the article and list are both
            // reloaded so the counts, icon and comments refresh.
            case Constant.addCirclePraise:
                //点赞
            case Constant.addCircleEvacation:
                //评论
                showLoading();
                presenetr.getPostRequest(this, ServerUrl.selectKnowledgeInfoById, Constant.selectKnowledgeInfoById);
                presenetr.getPostRequest(this, ServerUrl.selectKnowledgeEvaInfoList, Constant.selectKnowledgeEvaInfoList);
                break;
        }
    }

    /**
     * 处理 html 标签以适应屏幕
     */
    private String getNewContent(String htmltext){
        // Each img gets width 100% and height auto so images scale to the WebView width; Jsoup
        // adds html, head and body wrappers, so the full document string is returned.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }
        return  doc.toString();
    }

    @Override
    public void onPublicInterfaceError(String errorInfo, int code) {
        showComplete();
        toast(errorInfo);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Comment on the article itself: the target is the article id, with type "3".
                circleid = id;
                showInputDialog("3");
                break;
            case R.id.tv_2:
                //点赞
                showLoading();
                // Praise and comment use the token variant of the request, while the two reads use
                // getPostRequest.
                presenetr.getPostTokenRequest(this, ServerUrl.addCirclePraise, Constant.addCirclePraise);
                break;
            case R.id.tv_4:
                //转发
                // infoByIdBean is only set when request 1026 succeeds; until then there is no link
                // to copy.
                if (infoByIdBean == null) {
                    break;
                }
                cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the article's URL as plain text to the system clipboard.
                mClipData = ClipData.newPlainText("Label", infoByIdBean.getUrl());
                cm.setPrimaryClip(mClipData);
                toast("分享链接复制成功");
                break;
        }

    }

    /**
     * Type and text are stored only on confirm, so cancelling leaves the previous values; the
     * caller must already have set circleid.
     */
    private void showInputDialog(final String type) {
        new InputDialog.Builder(this)
                .setTitle("评论")
                .setHint("请输入内容")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel("")
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        showLoading();
                        evacationType = type;
                        KnowledgePopularizationActivity.this.content = content;
                        presenetr.getPostTokenRequest(KnowledgePopularizationActivity.this, ServerUrl.addCircleEvacation, Constant.addCircleEvacation);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking a comment replies to it: circleid becomes that comment's id and the type is
        // "4"; position matches listBeans because the adapter was given that list by replaceData.
        circleid = listBeans.get(position).getId();
        showInputDialog("4");
    }
}
