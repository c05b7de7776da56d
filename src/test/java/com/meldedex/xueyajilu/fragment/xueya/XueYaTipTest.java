/*
 * Tests the tips tab. Tab 3 lists 12 tips, numbered from 1. Tapping the third tip opens a detail
 * page whose WebView loads tip3.html from the app's assets, and that file's heading matches the
 * list title. The title bar's back item then closes the page.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.TestSupport;
import com.meldedex.xueyajilu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XueYaTipTest {

    @Test
    public void tapOnTheThirdTipOpensItsPage() throws Exception {
        MainActivity activity = TestSupport.start();
        TestSupport.showTab(activity, 3);
        ListView list = (ListView) TestSupport.page(activity, XueYaTiplistFragment.class).getView()
                .findViewById(R.id.list_view);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("3", TestSupport.texts(list.getChildAt(2)).get(0));
        assertEquals("血压高怎么才能尽快降下来", TestSupport.texts(list.getChildAt(2)).get(1));

        // Position 2 opens tip3, since the tips are numbered from position plus one.
        list.performItemClick(list.getChildAt(2), 2, 2);
        TestSupport.idle();
        XueYaTipDetailFragment detail = TestSupport.page(activity, XueYaTipDetailFragment.class);
        assertEquals("小贴士详情", TestSupport.texts(detail.getView()).get(1));
        WebView webView = (WebView) ((ViewGroup) detail.getView().findViewById(R.id.container)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/xueya/tip3.html", url);
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>血压高怎么才能尽快降下来</h3>"));
        }

        ((ViewGroup) ((ViewGroup) detail.getView()).getChildAt(0)).getChildAt(0).performClick();
        TestSupport.idle();
        assertNull(TestSupport.page(activity, XueYaTipDetailFragment.class));
    }
}
