/*
 * Shows one blood-pressure tip as a local HTML page in an embedded AgentWeb view. After XRouter
 * injects tipId, initData takes the layout's container. loadTipPage then builds the asset path for
 * that id and hands it to createAgentWeb, which fills the container and starts loading. The title
 * bar is added at runtime with a back action that pops the page.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.client.DefaultWebClient;
import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.core.BaseFragment;
import com.meldedex.xueyajilu.core.webview.MiddlewareWebViewClient;
import com.meldedex.xueyajilu.databinding.FragmentXueyaTipdetailBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

/**
 * 血压知识详情
 */
@Page(name = "小贴士详情")
public class XueYaTipDetailFragment extends BaseFragment<FragmentXueyaTipdetailBinding> {

    /**
     * Tip number from the "tipId" page argument; it picks which asset file loads.
     */
    @AutoWired
    int tipId;

    /**
     * Parent for the web view. It must be set before loadTipPage, and initData assigns it first.
     */
    FrameLayout container;

    private void onBackClicked(View view) {
        popToBack();
    }

    /**
     * Fills container with a WebView that matches its parent in both directions and starts loading
     * url at once. Links that open other pages use the ASK mode.
     */
    public static AgentWeb createAgentWeb(Fragment fragment, ViewGroup container, String url) {
        return AgentWeb.with(fragment)
                .setAgentWebParent(container, -1,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3).setWebViewClient(new MiddlewareWebViewClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb().ready().go(url);
    }

    @Override
    protected TitleBar createTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(),
                view -> onBackClicked(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    protected AgentWeb loadTipPage(int id) {
        // Builds the asset path from the id. For example, id 3 ends in xueya/tip3.html under the
        // app's assets.
        String html = "file:///android_asset/xueya/tip" + id + ".html";
        return createAgentWeb(this, this.container, html);
    }

    @NonNull
    @Override
    protected FragmentXueyaTipdetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentXueyaTipdetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void inject() {
        // Lets XRouter fill the @AutoWired tipId field from the page arguments before initData
        // uses it.
        XRouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        this.container = binding.container;
        this.loadTipPage(tipId);
    }

}
