/*
 * Shows a fixed list of twelve blood pressure tips in a ListView and opens a detail page when a
 * row is tapped. initData builds the tips, creates XueYaTipListAdapter with the row layout, looks
 * up the ListView, sets the adapter and attaches an empty XueYaTipCallback to it. initListeners
 * then sets the click handler on that same ListView, so it needs initData to have assigned
 * listView first.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.adapter.xueya.XueYaTipListAdapter;
import com.meldedex.xueyajilu.core.BaseFragment;
import com.meldedex.xueyajilu.databinding.FragmentXueyaTiplistBinding;
import com.meldedex.xueyajilu.model.xueya.XueYaTip;
import com.meldedex.xueyajilu.model.xueya.XueYaTipCallback;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(name = "贴士")
public class XueYaTiplistFragment extends BaseFragment<FragmentXueyaTiplistBinding> {

    /**
     * Replaced by a fresh list in initData, so calling initData again does not append the twelve
     * tips a second time.
     */
    List<XueYaTip> tipList = new ArrayList<>();
    ListView listView;
    XueYaTipListAdapter adapter;

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @NonNull
    @Override
    protected FragmentXueyaTiplistBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so container only supplies layout parameters and the inflated
        // view is not added to it here.
        return FragmentXueyaTiplistBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        // listView is assigned only in initData, so this throws a NullPointerException if it runs
        // before initData.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The value sent under the key tipId is the tapped row view's getId().
                openNewPage(XueYaTipDetailFragment.class, "tipId", view.getId());
            }
        });
    }

    @Override
    protected void initData() {
        tipList = new ArrayList<>();
        // Ids run from 1 to 12 in list order, and each tip is given an id and two strings.
        tipList.add(new XueYaTip(1, "生活中的降血压小贴士", "以下是几个包含运动、饮食、生活方式在内的全面指南。"));
        tipList.add(new XueYaTip(2, "血压分类与标准是什么", "血压一般分为低血压、正常血压、高血压三种，具体标准如下。"));
        tipList.add(new XueYaTip(3, "血压高怎么才能尽快降下来", " 血压高可以通过调整饮食、运动锻炼、药物治疗才能尽快降下来。"));
        tipList.add(new XueYaTip(4, "高血压的危害", "高血压是指流动的血液对血管壁的压力值持续高于正常，如果能及时有效治疗，将血压控制在稳定的水平，一般不会造成太大危害。"));
        tipList.add(new XueYaTip(5, "高血压治疗的10条健康小贴士", "高血压患者平时不仅要注意饮食，还要注意日常生活方式，这样才能有效治疗高血压。"));

        tipList.add(new XueYaTip(6, "高血压29条实用知识", "高血压29条实用知识，看看您知道多少。"));
        tipList.add(new XueYaTip(7, "关于高血压运动的10条小贴士", "1.高血压患者不建议晨练，可下午4～5点后或晚饭后1小时候进行。"));
        tipList.add(new XueYaTip(8, "关于高血压饮食的10条小贴士", "1.木耳、芹菜、喝茶…你听说过的一切降压食物，都不能显著降血压。"));
        tipList.add(new XueYaTip(9, "升血压习惯10条", "1.戒烟非常重要。"));
        tipList.add(new XueYaTip(10, "正确量血压的10条小贴士", "1.如果只吃药，不测量，医生就没法评估疗效，所以一定经常量血压。"));
        tipList.add(new XueYaTip(11, "高血压症状10条", "1.大部分高血压患者没有症状。"));
        tipList.add(new XueYaTip(12, "高血压标准10条", "1.理想血压值应该小于120/80mmHg。"));

        adapter=new XueYaTipListAdapter(getContext(), R.layout.layout_xueya_tiplist_item, tipList);
        // This fills the field that initListeners later relies on.
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        XueYaTipCallback callback = new XueYaTipCallback() {

        };

        adapter.setCallback(callback);
    }


}
