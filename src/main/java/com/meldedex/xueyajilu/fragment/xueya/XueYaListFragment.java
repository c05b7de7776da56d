/*
 * Shows blood-pressure records in a paged list filtered by one of four range tags. initData builds
 * the delete popup and tag bar, counts the rows for the selected range, loads the first page into
 * records and binds the adapter. Stopping a scroll on the last loaded row fetches the next page
 * into the same list. Choosing a tag, or resuming with the NEED_REFRESH_KEY flag set, clears
 * records and reloads from page one. A long press deletes a row through the popup, and a tap opens
 * XueYaDetailFragment with the row view's id as dbId.
 */
package com.meldedex.xueyajilu.fragment.xueya;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.adapter.base.tag.FlowTagAdapter;
import com.meldedex.xueyajilu.adapter.xueya.XueYaListAdapter;
import com.meldedex.xueyajilu.core.BaseFragment;
import com.meldedex.xueyajilu.databinding.FragmentXueyaListBinding;
import com.meldedex.xueyajilu.model.MyPage;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.model.xueya.XueYaListCallback;
import com.meldedex.xueyajilu.utils.MMKVUtils;
import com.meldedex.xueyajilu.utils.sqlite.util.XueYaDbUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;
import com.xuexiang.xutil.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压列表
 */
@Page(name = "列表")
public class XueYaListFragment extends BaseFragment<FragmentXueyaListBinding>  implements AbsListView.OnScrollListener {

    /**
     * Value returned for NEED_REFRESH_KEY when nothing has been stored, so a first resume does not
     * reload.
     */
    public static boolean defaultNeedRefresh = false;
    /**
     * MMKV flag read in onResume. When it is true, the list reloads from page one and the flag is
     * reset to false.
     */
    public static String NEED_REFRESH_KEY = "xueya_list_is_need_refresh";

    public static String[] DELETE_MENU_ITEMS = {"删除"};
    private XUISimplePopup popupMenu;
    /**
     * 删除
     */
    public static int DELETE_INDEX = 0;
    /**
     * Set on long press and read by the popup's delete handler. These hold the row view's id, used
     * as the database id, and the row's index in records.
     */
    private int pressedItemId;
    private int pressedPosition;

    /**
     * Rows currently shown. reloadList and the delete handler change this list in place instead of
     * reassigning it, so it stays the list passed to the adapter in initData.
     */
    List<XueYa> records = new ArrayList<>();
    XueYaListAdapter adapter;
    ListView listView;

    private MyPage page;

    FlowTagLayout tagLayout;
    /**
     * 当前所选的标签
     */
    int selectedTagIndex = 0;

    /**
     * 可见项最后索引值
     */
    private int lastVisibleIndex = 0;
    /**
     * 首次查询这些记录
     */
    private long initialPageSize = 30;
    /**
     * 每次上滑加载这些记录
     */
    private long pageSize = 20;

    private Boolean debugLog = false;

    private void initPopupMenu() {
        XUISimplePopup mPopList = new XUISimplePopup<>(getContext(), DELETE_MENU_ITEMS);
        // Deletes the row from the database, then removes the same row from records, loads the row
        // that moved up into the loaded pages, so the next page's offset skips none, then flags the
        // chart page for a refresh.
        mPopList.create(DensityUtils.dp2px(getContext(), 170), (adapter, item, position) -> {
            // 删除 is at position 0, the only menu entry; other positions do nothing.
            if (XueYaListFragment.DELETE_INDEX == position) {
                XueYaDbUtil.deleteById(getContext(), this.pressedItemId);
                this.records.remove(this.pressedPosition);
                // A page of one row: the row now at index records.size()
                this.records.addAll(XueYaDbUtil.listByPage(getContext(),
                        new MyPage(this.records.size() + 1, 1L, 1L, 1L), selectedTagIndex));
                this.adapter.notifyDataSetChanged();
                // 设置图表刷新标记
                MMKVUtils.put(XueYaChartFragment.REFRESH_KEY, true);
            }
        });
        mPopList.setHasDivider(true);
        this.popupMenu = mPopList;
    }

    /**
     * 初始化标签单选列表
     */
    private void initTagLayout() {
        tagLayout = (FlowTagLayout) findViewById(R.id.flowlayout_single_select);
        BaseTagAdapter<String, TextView> flowTagAdapter = new FlowTagAdapter(getContext());
        tagLayout.setAdapter(flowTagAdapter);
        tagLayout.setTagCheckedMode(1);
        tagLayout.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // The tag position doubles as the range selector passed to countByRange and
                // listByPage, so the order in which tags are added below defines ranges 0–3.
                selectedTagIndex = position;
                reloadList();
            }
        });
        flowTagAdapter.addTag(XueYaChartFragment.LABEL_14_DAYS);
        flowTagAdapter.addTag(XueYaChartFragment.LABEL_30_DAYS);
        flowTagAdapter.addTag(XueYaChartFragment.LABEL_90_DAYS);
        flowTagAdapter.addTag(XueYaChartFragment.LABEL_ALL);
        // The first tag starts selected, and selectedTagIndex is kept equal to it so the first
        // query uses the same range.
        flowTagAdapter.setSelectedPositions(0);
        selectedTagIndex = 0;
    }

    /**
     * Restarts paging for the current tag: recounts matching rows, builds a fresh page one from
     * initialPageSize and pageSize, refills records and scrolls to the top.
     */
    public void reloadList() {
        records.clear();

        // 系统中总数据量
        long totalSize = XueYaDbUtil.countByRange(getContext(), selectedTagIndex);
        page = new MyPage(1, initialPageSize, totalSize, pageSize);

        List<XueYa> rows = XueYaDbUtil.listByPage(getContext(), page, selectedTagIndex);
        records.addAll(rows);
        adapter.notifyDataSetChanged();
        this.listView.setSelection(0);
    }

    @NonNull
    @Override
    protected FragmentXueyaListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentXueyaListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once per set flag; clearing it right after means later resumes keep the pages
        // already loaded.
        if (MMKVUtils.getBoolean(NEED_REFRESH_KEY, defaultNeedRefresh)) {
            reloadList();
            MMKVUtils.put(NEED_REFRESH_KEY, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last row on screen. For example, a first visible row of 24 with 6 rows
        // visible gives 29, the last index when 30 rows are loaded.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = adapter.getCount() - 1;    //数据集最后一项的索引
        // Loads more only when scrolling has stopped on the final loaded row and the page count
        // shows pages remain. For example, with 30 rows loaded, stopping at index 29 fetches the
        // next page and appends it.
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleIndex == itemsLastIndex) {
            //如果滚到最后一行
            if (this.page.getTotalPages() > this.page.getPageNum()) {
                if (this.debugLog) {
                    Log.e("XueYaListFragment", "loading more...");
                }
                // Advances the page number, then calls calculate so the query below sees the
                // updated page.
                this.page.setPageNum(this.page.getNextPage());
                this.page.calculate();
                List<XueYa> newRows = XueYaDbUtil.listByPage(getContext(), this.page, selectedTagIndex);
                this.records.addAll(newRows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        // 页面可见时检查是否需要刷新
        if (menuVisibility) {
            onResume();
        }
        super.setMenuVisibility(menuVisibility);
    }

    @Override
    protected void initListeners() {
        // 长按删除
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 记录长按项的id和位置
                pressedItemId = view.getId();
                pressedPosition = position;
                // 显示菜单
                popupMenu.showDown(view);
                // Returning true consumes the long press, so the item click that opens the detail
                // page does not also fire.
                return true;
            }
        });

        // 跳转详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row view's id is passed as dbId, the same value the delete path uses as the
                // database id.
                openNewPage(XueYaDetailFragment.class, "dbId", view.getId());
            }
        });
    }

    @Override
    protected void initData() {
        // initTagLayout runs before the count and query below because it sets selectedTagIndex,
        // which both use.
        initPopupMenu();
        initTagLayout();

        // 系统中总数据量
        long totalSize = XueYaDbUtil.countByRange(getContext(), this.selectedTagIndex);
        // 查询第一页数据
        page = new MyPage(1, initialPageSize, totalSize, pageSize);
        // records is given a new list here; later reloads refill this same list in place.
        records = XueYaDbUtil.listByPage(getContext(), page, this.selectedTagIndex);

        adapter = new XueYaListAdapter(getContext(), R.layout.layout_xueya_list_item, records);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        // This fragment is the scroll listener, which updates lastVisibleIndex and triggers
        // paging.
        listView.setOnScrollListener(this);

        // 设置回调
        XueYaListCallback callback = new XueYaListCallback() {};
        adapter.setCallback(callback);
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

}
