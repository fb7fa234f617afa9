/*
 * Hosts the home play screen: a banner and grid of specials, a row of type tabs, and a pager with
 * one TempListFragment per type. onFirstResume starts two independent POST requests. The type
 * request builds the tabs and the pager from the same list, so tab i and page i always refer to
 * the same type, and it falls back to a cached copy in MMKV when the request fails. The special
 * request fills the banner and the grid, or hides that section when nothing usable comes back. Tab
 * clicks move the pager, and pager selection moves and highlights the tabs.
 */
package app.home.presenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.common.SpecialListApi;
import com.renbemex.circle.http.api.common.TypeListApi;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.AllSpecialActivity;
import com.renbemex.circle.ui.activity.home.SpecialListActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.activity.search.SearchActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;
import com.renbemex.circle.utils.CenterLayoutManager;
import com.zhpan.bannerview.BannerViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import app.circle.base.FragmentPagerAdapter;
import common.app.base.track.ClickTracker;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.PlayFragmentBinding;
import app.data.IntentKeys;
import app.circle.home.adapter.BannerDelegate;
import app.circle.home.adapter.SubjectAdapter;
import app.circle.home.adapter.TabAdapter;
import app.circle.main.data.user.UserManager;
import app.config.AppConfig;

import java.util.List;

public class PlayFragment extends BaseBindingFragment<PlayFragmentBinding> implements TabAdapter.OnTabClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created together with typeAdapter in setupTypeTabs, so both stay null until a type list has
     * been loaded.
     */
    private CenterLayoutManager layoutManager;
    private TabAdapter typeAdapter;
    /**
     * Last page index handed to onPageSelected, passed to the layout manager as the scroll start
     * before it is overwritten.
     */
    private int currentTypeIndex;
    private BannerViewPager<SpecialListApi.SpecialData> bannerPager;
    private final SubjectAdapter specialAdapter = new SubjectAdapter();
    /**
     * Keeps the same list given to the banner, so banner click positions index into it directly.
     */
    private List<SpecialListApi.SpecialData> specialList;

    /**
     * Fetches only the first page of specials, limited to 8 items. A null body, null list or empty
     * list is handled the same as a network failure.
     */
    private void loadSpecials() {
        EasyHttp.post(this)
                .api(new SpecialListApi()
                        .setPage(0)
                        .setPageSize(8)
                ).request(new OnHttpListener<HttpData<SpecialListApi.SpecialEntity>>() {
                    // Both callbacks use bannerPager and binding, so initWidgets must have run
                    // before a response arrives.
                    @Override
                    public void onSucceed(HttpData<SpecialListApi.SpecialEntity> result) {
                        if (result != null) {
                            SpecialListApi.SpecialEntity specialEntity = result.getData();
                            if (specialEntity != null && specialEntity.getList() != null && !specialEntity.getList().isEmpty()) {
                                specialList = specialEntity.getList();
                                showSpecialList(specialList);
                                return;
                            }
                        }
                        // Reached by every success path that did not return early above.
                        hideContent();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideContent();
                    }
                });
    }

    /**
     * Hides the banner, the header and the view-all link. The subject grid stays visible but has
     * no items.
     */
    private void hideContent() {
        bannerPager.setVisibility(View.GONE);
        binding.viewAllText.setVisibility(View.GONE);
        binding.headerText.setVisibility(View.GONE);
    }

    /**
     * The banner gets only the fetched items, while the grid gets them plus one trailing empty
     * entry. That is why grid positions and banner positions match for every item except the last
     * grid item.
     */
    private void showSpecialList(List<SpecialListApi.SpecialData> specialEntity) {
        specialAdapter.setList(specialEntity);
        bannerPager.refreshData(specialEntity);

        // 占位专题
        SpecialListApi.SpecialData specialData = new SpecialListApi.SpecialData();
        // Whether a click on this entry opens the full special list depends on onSpecialItemClick
        // reading its id as 0.
        specialAdapter.addData(specialData);
    }

    /**
     * Loads the template types and caches a successful result. A null body or null list uses the
     * cache instead, but an empty list is used as it is and builds no tabs or pages.
     */
    private void loadTypes() {
        EasyHttp.post(this)
                .api(new TypeListApi())
                .request(new OnHttpListener<HttpData<TypeListApi.TypeEntity>>() {
                    @Override
                    public void onSucceed(HttpData<TypeListApi.TypeEntity> result) {
                        if (result != null) {
                            TypeListApi.TypeEntity typeEntity = result.getData();
                            if (typeEntity != null && typeEntity.getList() != null) {
                                List<TypeListApi.TypeData> typeList = typeEntity.getList();
                                // The entity is stored whole under TEMP_TYPE_LIST, so
                                // loadCachedTypes can decode it back as a Parcelable of the same
                                // class.
                                MMKV kv = MMKV.mmkvWithID("SETTING");
                                kv.encode("TEMP_TYPE_LIST", typeEntity);
                                // Tabs and pager must be built from the same list in the same
                                // order, because onTabClick passes a tab position straight to the
                                // pager.
                                setupTypeTabs(typeList);
                                setupTypePager(typeList);
                                return;
                            }
                        }
                        loadCachedTypes();
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadCachedTypes();
                    }
                });
    }

    /**
     * Offline fallback. If nothing was ever cached, it leaves the tab row and the pager empty.
     */
    private void loadCachedTypes() {
        MMKV kv = MMKV.mmkvWithID("SETTING");
        TypeListApi.TypeEntity entity = kv.decodeParcelable("TEMP_TYPE_LIST", TypeListApi.TypeEntity.class);
        if (entity != null && entity.getList() != null) {
            List<TypeListApi.TypeData> typeList = entity.getList();
            setupTypeTabs(typeList);
            setupTypePager(typeList);
        }
    }

    /**
     * The delegate is built with the application context rather than the fragment's. Clicks are
     * routed by position into specialList.
     */
    private void initBanner() {
        BannerDelegate bannerDelegate = new BannerDelegate(AppApplication.getInstance().getApplicationContext());
        bannerPager.setOnPageClickListener((clickedView, position) -> {
            openSpecialAt(clickedView, position);
        });
        // Registers the banner with the fragment lifecycle before setting the adapter and creating
        // it. Data arrives later through refreshData in showSpecialList.
        bannerPager.registerLifecycleObserver(getLifecycle())
                .setAdapter(bannerDelegate)
                .create();
    }

    private void openSpecialAt(View clickedView, int position) {
        // 跳转专题界面
        Intent intent = new Intent(getContext(), SpecialListActivity.class);
        // Position comes from the banner, which holds the same list object, so it is in range for
        // specialList.
        SpecialListApi.SpecialData specialData = specialList.get(position);
        intent.putExtra(IntentKeys.specialData, specialData);
        startActivity(intent);
    }

    /**
     * Called again on every successful or cached load, each time replacing typeAdapter and
     * layoutManager with new instances. onPageSelected then works with the latest ones.
     */
    private void setupTypeTabs(List<TypeListApi.TypeData> typeList) {
        typeAdapter = new TabAdapter(AppApplication.getInstance().getApplicationContext());
        binding.templateTabList.setAdapter(typeAdapter);

        for (TypeListApi.TypeData type :
                typeList) {
            // One tab per type, labelled with its title, in list order.
            typeAdapter.addItem(new TabAdapter.TabData(type.getTitle()));
        }
        typeAdapter.setOnTabClickListener(this);
        // Horizontal and not reversed, so tab 0 sits at the left.
        layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.templateTabList.setLayoutManager(layoutManager);
    }

    /**
     * One TempListFragment per type, created with only the type id, so none of these pages carries
     * a keyword.
     */
    private void setupTypePager(List<TypeListApi.TypeData> typeList) {
        FragmentPagerAdapter<TempListFragment> vpAdapter = new FragmentPagerAdapter<>(this);
        for (TypeListApi.TypeData type :
                typeList) {
            vpAdapter.addFragment(TempListFragment.newInstance(type.getId()));
        }
        binding.templatePager.setAdapter(vpAdapter);
        // Registers this fragment so that swipes, and setCurrentItem calls from tab clicks, both
        // reach onPageSelected.
        binding.templatePager.addOnPageChangeListener(this);
    }

    private void initSpecialList() {
        binding.subjectList.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSpecialItemClick(adapter, view, position);
        });
    }

    /**
     * An item whose id is 0 opens the all-specials screen. Any other item opens
     * SpecialListActivity with that item attached.
     */
    private void onSpecialItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (specialAdapter.getItem(position).getId() == 0) {
            routeTo(AllSpecialActivity.class);
        } else {
            Intent intent = new Intent(getContext(), SpecialListActivity.class);
            intent.putExtra(IntentKeys.specialData, specialAdapter.getItem(position));
            startActivity(intent);
        }
    }

    public PlayFragment() {
    }

    public static PlayFragment newInstance() {
        return new PlayFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_play;
    }

    /**
     * The type and special requests run independently, and either may finish first.
     */
    @Override
    public void onFirstResume() {
        // 加载类型列表和模板列表
        loadTypes();

        // 专题列表
        loadSpecials();
    }

    /**
     * Assigns bannerPager before initBanner uses it and before the loads started in onFirstResume
     * can call hideContent or showSpecialList.
     */
    @Override
    public void initWidgets() {
        // Lets ImmersionBar adjust the toolbar for the status bar.
        ImmersionBar.setTitleBar(this, binding.toolbar);
        bannerPager = findViewById(R.id.banner_view);
        initBanner();
        initSpecialList();
        // Routes clicks on these three views to onClick.
        setOnClickViews(binding.vipIcon, binding.searchIcon, binding.viewAllText);

        // 根据配置显示隐藏元素
        AppConfig appConfig = AppConfig.INSTANCE;
        // When VIP is disabled the icon is gone, so the VIP branch of onClick cannot be reached.
        binding.vipIcon.setVisibility(appConfig.isVipEnabled() ? View.VISIBLE : View.GONE);
        // Exactly one of the app-name icon and text is shown. The other is INVISIBLE rather than
        // GONE, so it still takes up layout space.
        if (appConfig.isIconStyle()) {
            binding.appNameIcon.setVisibility(View.VISIBLE);
            binding.appNameText.setVisibility(View.INVISIBLE);
        } else {
            binding.appNameIcon.setVisibility(View.INVISIBLE);
            binding.appNameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PlayFragmentBinding createBinding() {
        return PlayFragmentBinding.inflate(getLayoutInflater());
    }

    /*
        实现OnTabClickListener接口重写的方法
     */
    @Override
    public boolean onTabClick(RecyclerView recyclerView, int position) {
        // Only moves the pager. The tab scrolling and highlight happen when the pager reports the
        // selection through onPageSelected.
        binding.templatePager.setCurrentItem(position);
        return true;
    }

    /**
     * Each click is tracked first, then dispatched by comparing the view against the three bound
     * views.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);

        if (v == binding.searchIcon) {
            routeTo(SearchActivity.class);
        } else if (v == binding.vipIcon) {
            // The VIP screen needs a logged-in user; otherwise the login screen opens instead.
            if (UserManager.isLogin()) {
                VipActivity.startVip(getContext());
            } else {
                routeTo(LoginActivity.class);
            }
        } else if (v == binding.viewAllText) {
            routeTo(AllSpecialActivity.class);
        }
    }

    /*
        实现OnPageChangeListener接口
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Skipped until a type list has built the tab adapter and its layout manager.
        if (typeAdapter != null && layoutManager != null) {
            // Example: swiping from page 1 to page 3 passes 1 as the start and 3 as the target,
            // then stores 3 for the next call.
            layoutManager.smoothScrollToPosition(binding.templateTabList, new RecyclerView.State(), currentTypeIndex, position);
            if (currentTypeIndex != position) {
                currentTypeIndex = position;
            }
            // Rebinds the tabs so that the old highlight clears as the new selected position is
            // applied.
            typeAdapter.notifyItemRangeChanged(0, typeAdapter.getItemCount() - 1);
            typeAdapter.setSelectedPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
