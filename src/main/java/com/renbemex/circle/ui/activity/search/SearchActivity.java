/*
 * Runs a search screen: hot keywords are fetched over HTTP, with an MMKV cache as fallback, and
 * shown as tappable chips, while past searches are stored under "HISTORY_SEARCH_KEYWORD" and
 * listed either collapsed to two rows or in full. The IME search key, the search/cancel button, a
 * chip and a history row all end in performSearch. performSearch moves the keyword to the front of
 * the history, saves and reloads it, and swaps the history area for a tab strip and a ViewPager
 * with one TempListFragment per cached type. setupTypeTabs fills typeList in initView, and
 * setupTypePager does nothing while typeList is null. onTabClick and onPageSelected keep the tabs
 * and pages in step, and typePosition carries the selected page into each rebuilt pager.
 */
package com.renbemex.circle.ui.activity.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.TypeListApi;
import com.renbemex.circle.http.api.home.HotKeywordApi;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.utils.CenterLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import app.circle.base.FragmentPagerAdapter;
import common.app.base.track.ClickTracker;
import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import app.config.AppConfig;
import app.circle.home.adapter.TabAdapter;
import app.home.presenter.TempListFragment;
import app.data.MmkvListStore;
import app.ui.adapter.search.SearchHistoryAdapter;
import app.ui.binding.ActivitySearchBinding;
import ad.provider.FeedAdDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** 功能描述 :
 *  1.显示热门搜索关键词，关键词可以点击，填充输入框中
 *  2.判断InputEditText输入的文本是否存在，存在删除按钮可显示，
 *  3.判断搜索历史关键词是否存在，存在时展开和清空按钮才显示
 */

public class SearchActivity extends AdActivity<ActivitySearchBinding> implements
        TabAdapter.OnTabClickListener, ViewPager.OnPageChangeListener{

    /**
     * Most recent first. refreshHistoryView replaces this list wholesale with the stored copy, so
     * in-memory changes must be saved through MmkvListStore before any refresh or they are lost.
     */
    private List<String> historyKeywords = new ArrayList<>(); //历史搜索关键词列表
    private final SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();

    private final FeedAdDelegate searchHelper = new FeedAdDelegate();

    /**
     * Decides what the next tvExpandAll click does. refreshHistoryView sets it true when the whole
     * list fits in two rows and false when the list is cut to two.
     */
    private boolean showAllHistory = true; // true 为清空 ，false 为展开

    private TabAdapter typeTabAdapter;
    private CenterLayoutManager typeLayoutManager;

    /**
     * Index of the selected page. setupTypePager reuses it, so a new search opens on the same type
     * tab.
     */
    private int typePosition; // 导航栏下面Tab的位置
    private List<TypeListApi.TypeData> typeList;

    /**
     * Mode of tvSearchCancel: while false it is labelled search and runs performSearch; while true
     * it is labelled cancel and brings back the history area.
     */
    private boolean searchOpened = false; // 是否搜索了

    private void bindSearchInput() {
        // Hands the banner container to FeedAdDelegate; initView calls this last.
        searchHelper.attachViews(this, binding.vBannerAdContainer);
    }

    @Override
    public ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from createBinding instead.
        return 0;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.toolBar);
        setOnClickListener(binding.ivSearchBack, binding.tvSearchCancel, binding.tvExpandAll, binding.ivDeleteKeyword);

        getStatusBarConfig().statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont()).init();

        requestHotKeys();

        binding.rvHistorySearch.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHistorySearch.setAdapter(historyAdapter);

        //初始化顶部导航标签
        setupTypeTabs();

        // 搜索栏初始化
        setupSearchBox();

        // 搜索框下方广告
        bindSearchInput();

    }

    @Override
    public void initData() {
        // Loads the stored history and picks the collapsed or the full view.
        refreshHistoryView();
    }


    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);
        if (v == binding.ivSearchBack){
            finish();
        }else if(v == binding.tvExpandAll){
           // Clearing saves an empty list, so the history is also gone after a restart. The button
           // is hidden until refreshHistoryView finds keywords again.
           if (showAllHistory){ //清空历史搜索记录
               showAllHistory = false;
               historyKeywords.clear();
               MmkvListStore.saveList(historyKeywords, "HISTORY_SEARCH_KEYWORD");
               historyAdapter.setList(new ArrayList<>());
               binding.tvExpandAll.setVisibility(View.INVISIBLE);
           } else { //展开
               binding.tvExpandAll.setText(R.string.clear_all_search_record);
               historyAdapter.setList(historyKeywords);
               showAllHistory = true;
           }
        }else if(  v == binding.tvSearchCancel){
            // Cancel only switches visibility: the pager and its fragments stay attached until the
            // next search installs a new adapter.
            if (searchOpened){ //如果执行了搜索，tvSearchCancel-->取消
                binding.groupHistory.setVisibility(View.VISIBLE);
                binding.rcvSearchTab.setVisibility(View.GONE);
                binding.vpSearchTabPager.setVisibility(View.GONE);
                searchOpened = false;
                binding.tvSearchCancel.setText(getString(R.string.search));
            } else { //如果还没搜索，则进行搜索-->tvSearchCancel-->搜索
                performSearch();
            }

        }else if (v == binding.ivDeleteKeyword){
            binding.etSearch.setText(""); //删除搜索框的文字
            binding.ivDeleteKeyword.setVisibility(View.INVISIBLE); // 删除按钮消失
        }
    }

    /**
     * The first keyword becomes the hint, and performSearch falls back to the hint when the box is
     * empty. An empty list returns early and leaves the earlier chips and hint in place.
     */
    private void renderHotKeys(List<HotKeywordApi.HotKeyData> data) {
        if (data.isEmpty()) return;
        // 搜索框的文字
        binding.etSearch.setHint(data.get(0).getKeyword());
        binding.flexboxLayout.removeAllViews(); // 清除之前的flexboxlayout
        for (HotKeywordApi.HotKeyData keyData : data) {
            // Inflating with a null parent means the item root's own layout params are not applied
            // inside flexboxLayout.
            View addView = LayoutInflater.from(this).inflate(R.layout.item_key_flexbox, null);
            TextView keywordView = addView.findViewById(R.id.tv_hotkey);
            keywordView.setText(keyData.getKeyword());
            keywordView.setOnClickListener(new View.OnClickListener() {
                @ClickListenerAnnotation
                @Override
                public void onClick(View v) {
                    // A chip copies its text into the box before searching, so its keyword enters
                    // the history like a typed one.
                    String text = keywordView.getText().toString();
                    binding.etSearch.setText(text);
                    performSearch();
                }
            });
            binding.flexboxLayout.addView(addView);
        }
    }

    private void requestHotKeys() {
        EasyHttp.post(this)
                .api(new HotKeywordApi())
                .request(new OnHttpListener<HttpData<HotKeywordApi.HotKeyEntity>>() {
                    @Override
                    public void onSucceed(HttpData<HotKeywordApi.HotKeyEntity> result) {
                        // Only a response with a non-null list is cached and rendered; any other
                        // success falls back to the cache, as failure does.
                        if (result != null && result.getData() != null && result.getData().getList() != null) {
                            HotKeywordApi.HotKeyEntity body = result.getData();
                            // 存入本地
                            MMKV.mmkvWithID("SETTING").encode("HOT_KEYWORD", body);
                            renderHotKeys(body.getList());
                        } else {
                            loadCachedHotKeys();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadCachedHotKeys();
                    }
                });
    }

    private void loadCachedHotKeys() {
        HotKeywordApi.HotKeyEntity cached = MMKV.mmkvWithID("SETTING")
                .decodeParcelable("HOT_KEYWORD", HotKeywordApi.HotKeyEntity.class);
        // With no cache, for example on a first run without network, no chips are shown and the
        // hint keeps its layout default.
        if (cached != null) renderHotKeys(cached.getList());
    }

    private void setupSearchBox() {
        // 输入框获取焦点
        binding.etSearch.setFocusable(true);
        binding.etSearch.requestFocus();

        // 输入框监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text only ever shows the delete button; the ivDeleteKeyword click handler is the
                // only place that hides it.
                if (!StringUtils.isEmpty(s.toString())) {// 如果有输入，则删除按钮显示
                    binding.ivDeleteKeyword.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action returns false and gets
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索事件
            performSearch();
            return true;
        }
        return false;
    }

    /**
     * The keyword comes from the typed text, or else from the hint.
     */
    private void performSearch() {
        // 获取输入框的关键词
        String inputKeyword = binding.etSearch.getText().toString();
        // 获取hint词
        String hintKeyword = binding.etSearch.getHint().toString();

        if (StringUtils.isEmpty(inputKeyword)) {
            // The hint is used only when it differs from the R.string.input_keyword prompt. For
            // example, an empty box with hint "cats" from the hot keywords fills in "cats" and
            // searches; an empty box showing the plain prompt ends in the toast below.
            if (!hintKeyword.equals(getString(R.string.input_keyword))) {
                binding.etSearch.setText(hintKeyword);
                inputKeyword = hintKeyword;
            }
        }
        if (StringUtils.isEmpty(inputKeyword)) {
            Toaster.show(getString(R.string.input_keyword));
            return;
        }
        // Moves the cursor to the end of the keyword, including a keyword just copied from the
        // hint.
        binding.etSearch.setSelection(inputKeyword.length());
        searchOpened = true;
        binding.tvSearchCancel.setText(getString(R.string.common_cancel));
        binding.groupHistory.setVisibility(View.GONE);
        binding.rcvSearchTab.setVisibility(View.VISIBLE);
        binding.vpSearchTabPager.setVisibility(View.VISIBLE);

        // Removing first and then inserting at 0 keeps entries unique. For example, [a,b,c]
        // searching "b" becomes [b,a,c], and searching "d" then gives [d,b,a,c]. The size is not
        // capped.
        historyKeywords.remove(inputKeyword);
        historyKeywords.add(0, inputKeyword);

        EasyLog.print("historyKeywordList", "add keyword:" + historyKeywords);

        MmkvListStore.saveList(historyKeywords, "HISTORY_SEARCH_KEYWORD");
        // Reloads the saved list and collapses it again, which also resets showAllHistory.
        refreshHistoryView();


        // 加载搜索内容
        setupTypePager(typeList, inputKeyword);

    }

    /**
     * The same position indexes both lists, because the adapter shows the leading entries of
     * historyKeywords in order.
     */
    private void removeHistoryKeyword(int position) {
        historyAdapter.removeAt(position);
        historyKeywords.remove(position);
        EasyLog.print("historyKeywordList", "delete keyword:" + historyKeywords);
        MmkvListStore.saveList(historyKeywords, "HISTORY_SEARCH_KEYWORD");

        // Once the last visible row is gone, the refresh reveals stored keywords that were hidden.
        // For example, with five stored and two shown, deleting both rows leaves three, and the
        // refresh shows the next two.
        if (historyAdapter.getData().isEmpty()) { // 如果集合都删除没了，则刷新历史搜索区域
            refreshHistoryView();
        }
    }

    private void refreshHistoryView() {
        historyKeywords = MmkvListStore.loadList("HISTORY_SEARCH_KEYWORD", "");

        if (historyKeywords.isEmpty()) {  // 历史搜索关键词没有
            binding.tvExpandAll.setVisibility(View.INVISIBLE);
        } else {
            binding.tvExpandAll.setVisibility(View.VISIBLE);

            EasyLog.print("historyKeywordList", "keyword:" + historyKeywords);

            // For example, two keywords are both shown under "clear all"; three keywords show the
            // first two under "expand all".
            if (historyKeywords.size() <= 2) { // 历史搜索关键词不超过2个
                showAllHistory = true;
                setupHistoryList(historyKeywords.size());
                binding.tvExpandAll.setText(R.string.clear_all_search_record);
            } else { // 关键词大于2个,只显示2个
                showAllHistory = false;
                setupHistoryList(2);
                binding.tvExpandAll.setText(R.string.expand_all_search_record);
            }

        }
    }

    private void setupHistoryList(int size) {

        // Shows the first size entries of historyKeywords, the prefix that removeHistoryKeyword's
        // positions rely on.
        historyAdapter.setList(historyKeywords.subList(0, size));
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 用历史搜索的词汇搜索
                binding.etSearch.setText(historyAdapter.getItem(position));
                performSearch();
            }
        });

        historyAdapter.setDeleteListener(position -> removeHistoryKeyword(position));
    }

    /**
     * Reads types only from the "TEMP_TYPE_LIST" cache. Without it, no tabs are built and typeList
     * stays null, so searches load no pager.
     */
    private void setupTypeTabs() {
        // 从缓存获取类型列表
        final TypeListApi.TypeEntity cachedType =  MMKV.mmkvWithID("SETTING")
                .decodeParcelable("TEMP_TYPE_LIST", TypeListApi.TypeEntity.class);
        if (Objects.nonNull(cachedType) && Objects.nonNull(cachedType.getList())){

            typeList = cachedType.getList(); // 顶部导航栏类型列表

             // 在顶部list头添加一个[全部]类型的。
            final TypeListApi.TypeData typeData = new TypeListApi.TypeData();
            typeData.setTitle(getString(R.string.all));
            typeList.add(0, typeData);

            typeTabAdapter = new TabAdapter(getApplicationContext());
            binding.rcvSearchTab.setAdapter(typeTabAdapter);

            // Tabs are added in typeList order, so a tab index equals a pager page index, which
            // onTabClick and onPageSelected rely on.
            for (TypeListApi.TypeData type : typeList){
                final TabAdapter.TabData tab = new TabAdapter.TabData(type.getTitle());
                typeTabAdapter.addItem(tab);
            }

            typeTabAdapter.setOnTabClickListener(this);
            typeLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            binding.rcvSearchTab.setLayoutManager(typeLayoutManager);

        }
    }

    private void setupTypePager(List<TypeListApi.TypeData> typeList, String inputKeyword){
        if (Objects.isNull(typeList)) return;
        //创建fragment
        final FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(this);

        for (TypeListApi.TypeData item : typeList){
            pagerAdapter.addFragment(TempListFragment.newInstance(item.getId(), inputKeyword));
        }

        binding.vpSearchTabPager.setAdapter(pagerAdapter);
        binding.vpSearchTabPager.addOnPageChangeListener(this);
        // Reopens the type the user last selected.
        binding.vpSearchTabPager.setCurrentItem(typePosition);
    }

    @Override
    public boolean onTabClick(RecyclerView recyclerView, int position) {
        binding.vpSearchTabPager.setCurrentItem(position);//点击顶部导航后，vpSearchTabPager移动到对应位置
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both are null when setupTypeTabs found no cached types.
        if ( Objects.nonNull(typeTabAdapter) && Objects.nonNull(typeLayoutManager)){
            // Scrolls the tab strip from the old typePosition to the new page. It must run before
            // typePosition is updated, because the old value is the starting point.
            typeLayoutManager.smoothScrollToPosition(binding.rcvSearchTab, new RecyclerView.State(),
                    typePosition, position);
            if (typePosition != position){
                typePosition = position;
            }
            int max = typeTabAdapter.getItemCount() - 1;
            // Redraws the tabs and then marks the new one selected.
            typeTabAdapter.notifyItemRangeChanged(0,max);
            typeTabAdapter.setSelectedPosition(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
