/*
 * Runs the main weather screen. On start it reads the saved city and, if there is one, requests
 * today's and the seven-day weather right away; it then checks location permission, asking through
 * a dialog and a permission request before it starts location updates that work out the city again
 * and refresh the weather. Results come back through three observed view-model streams. A
 * successful today result stores the weather, updates the poetry key and queries poems, and the
 * poem result rebuilds the pager's fragments. The pager position is kept in the view model and
 * drives both the indicator dots and which poem is shared. Logout events from EventBus clear the
 * session, finish the activity stack and open login.
 */
package com.misaren.weather.ui.main

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.hide
import com.misaren.base.extension.isNotNullOrEmpty
import com.misaren.base.extension.show
import com.misaren.base.extension.showToast
import com.misaren.base.view.CommonDialog
import com.misaren.base.view.CustomToolbar
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.data.event.EventLogout
import com.misaren.weather.databinding.ActivityMainBinding
import com.misaren.weather.ui.adapter.PoemAdapter
import com.misaren.weather.ui.adapter.WeekWeatherAdapter
import com.misaren.weather.ui.login.launcher.LoginActivity
import com.misaren.weather.ui.setting.SettingActivity
import com.misaren.weather.ui.share.ShareActivity
import app.util.ActivityCollector
import app.util.PermissionLists
import app.media.LocationHelper
import app.media.UserSession
import app.result.Resource
import event.EventLogOff
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NMainActivity : BaseActivity(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /** 视图绑定 */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The first read of binding inflates the layout and also makes it the content view, so the
        // screen is attached at whichever point binding is first touched.
        ActivityMainBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** 视图模型 */
    private val viewModel: MainViewModel by viewModels()

    /** 诗词列表数据源 */
    private val poemFragments = ArrayList<Fragment>()

    /** 诗词列表适配器 */
    private val poemAdapter by lazy {
        // The adapter keeps the same poemFragments list object, so loadPoems refills that list in
        // place and only needs to notify the adapter.
        PoemAdapter(this, poemFragments)
    }

    /** 7天天气数据适配器 */
    private val weekAdapter by lazy {
        WeekWeatherAdapter()
    }

    /** 页面切换监听 */
    private inner class OnPageChanged : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Storing the position in the view model lets updateDots and the share click both read
            // the selected poem index.
            viewModel.pagePosition = position
            // 更新指示点状态
            updateDots()
        }
    }

    /**
     * 权限请求
     */
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(PermissionLists.locationPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // 权限被允许
                    requestLocation()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // 权限请求失败，但被永久拒绝了（在授权弹窗中，点了禁止授权选项并且勾选了不再询问）
                    if (doNotAskAgain) {
                        "被永久拒绝授权，请手动授予录音和存储权限".showToast()
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@NMainActivity, permissions)
                    } else {
                        "获取录音和存储权限失败".showToast()
                    }
                }
            })
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 获取城市定位
        viewModel.city = UserSession.getCity()
        // A saved city lets weather load before any location fix arrives; a later location update
        // requests the weather again.
        if (viewModel.city.isNotNullOrEmpty()) {
            // 已有定位信息直接请求天气数据
            refreshWeather()
        }
        // 检查位置信息权限
        checkLocationPermission()
    }

    /**
     * 检查位置信息权限
     */
    private fun checkLocationPermission() {
        // When permission is already granted, location starts at once; otherwise only the dialog's
        // positive button leads on to the system request.
        if (XXPermissions.isGranted(this, PermissionLists.locationPermissions)) {
            requestLocation()
        } else {
            showLocationDialog()
        }
    }

    /**
     * 请求更新定位信息
     */
    private fun requestLocation() {
        // Each time the callback runs, it stores the new location and goes on to refresh the
        // weather.
        LocationHelper.startLocationUpdates {
            viewModel.myLocation = it
            onLocationUpdated()
        }
    }

    /**
     * 位置更新后执行
     */
    private fun onLocationUpdated() {
        // Without a location the city label is left as it is, but weather is still refreshed using
        // the current viewModel.city.
        if (viewModel.myLocation != null) {
            // 更新城市名
            viewModel.getCity(this)
            binding.tvCity.text = viewModel.city
        }
        // 请求天气数据
        refreshWeather()
    }

    fun hideRefreshing() {
        // Both weather observers call this on error and on success, so the indicator stops as soon
        // as either request finishes.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * 初始化诗歌列表
     */
    private fun initPager() {
        // 初始化适配器
        binding.viewPager.adapter = poemAdapter
        // 添加页面切换监听
        binding.viewPager.registerOnPageChangeCallback(OnPageChanged())
    }

    private val dotViews = ArrayList<ImageView>()

    /**
     * 初始化指示点
     */
    private fun initDots() {
        // Clearing the layout and the list first keeps repeated calls from stacking extra dots.
        binding.llDots.removeAllViews()
        dotViews.clear()
        // 添加点点
        for (i in 0 until 5) {
            val ivDot = ImageView(this)
            ivDot.setImageResource(R.drawable.selector_dots)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // LinearLayout margins are in pixels, so this gap does not scale with screen density.
            layoutParams.rightMargin = 15
            ivDot.isSelected = false
            ivDot.layoutParams = layoutParams
            dotViews.add(ivDot)
            binding.llDots.addView(ivDot)
        }
        // Page 0 is shown first, so its dot starts selected before any onPageSelected call.
        dotViews[0].isSelected = true
    }

    /**
     * 更新指示点状态
     */
    private fun updateDots() {
        dotViews.forEach {
            it.isSelected = false
        }
        // Every dot is cleared first so that only the one at pagePosition stays selected.
        dotViews[viewModel.pagePosition].isSelected = true
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_share -> {
                // Sharing needs today's weather, and the share button is hidden until that weather
                // is shown. It also needs a poem at pagePosition in the poem list.
                if (viewModel.todayWeather != null && viewModel.pagePosition < viewModel.poemList.size) {
                    ShareActivity.start(
                        this, viewModel.city,
                        viewModel.poemList.get(viewModel.pagePosition),
                        viewModel.todayWeather!!
                    )
                }
            }
            R.id.tv_text1 -> {
                val token = UserSession.token()
                // With no stored token the user is sent to login; otherwise settings opens with
                // true.
                if (token.isNullOrEmpty()) {
                    LoginActivity.start(this)
                } else {
                    SettingActivity.start(this, true)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // 刷新天气数据
        refreshWeather()
    }

    /**
     * 刷新所有天气数据
     */
    private fun refreshWeather() {
        // The two requests run on their own and report through separate observers, which each end
        // the pull-to-refresh.
        viewModel.getWeatherToday()
        viewModel.getWeatherWeek()
    }

    /**
     * 显示七天天气数据
     */
    private fun showWeekWeather(data: ArrayList<WeatherTodayBean>) {
        weekAdapter.submitList(data)
    }

    /**
     * 加载诗词列表
     */
    private fun loadPoems() {
        poemFragments.clear()
        // map is used only for its side effect: one PeotryFragment is made for each entry in
        // viewModel.poemList.
        viewModel.poemList.map {
            poemFragments.add(PeotryFragment.newInstance(it))
        }
        // The whole fragment list is replaced, so a full data-set change is signalled rather than
        // per-item updates.
        poemAdapter.notifyDataSetChanged()
    }

    /**
     * 显示今日天气
     */
    private fun showTodayWeather() {
        viewModel.todayWeather?.let {
            // High and low are joined by a full-width tilde, for example a high of 30 and a low of
            // 20 give "30～20".
            binding.tvTemp.text = "${it.high}～${it.low}"
            binding.tvDescribe.text = "${it.type}|${it.fengxiang} ${it.fengli}"
            binding.tvDate.text = "${it.date} ${it.week}"
            // This is the only place the share button is shown after onAfterInit hides it, so
            // sharing is only offered once today's weather is on screen.
            binding.btnShare.show()
        }
    }

    /**
     * 显示定位提示对话框
     */
    private fun showLocationDialog() {
        val content = getString(R.string.location_request_content)
        val title = getString(R.string.permission_description)
        val dialog = CommonDialog.newInstance(
            title, content, false,
            R.string.give_up_use, R.string.turn_on
        )
        // Only the turn-on button asks for permission; choosing give-up leaves location updates
        // off.
        dialog.setOnPositiveListener { requestPermission() }
        dialog.show(supportFragmentManager, "CommonDialog")
    }

    /**
     * 初始化7天天气列表
     */
    private fun initWeekList() {
        binding.rcForecast.adapter = weekAdapter
    }

    /**
     * 构建工具栏
     */
    override fun initToolbar() {
        super.initToolbar()
        // The toolbar's right icon uses this activity as its click listener.
        binding.toolbar.setRight1Text(picId = R.mipmap.ic_list, onClickListener = this)
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 记录启动数
        UserSession.setLaunchCount(UserSession.getLaunchCount() + 1)
        // 初始化诗词信息
        viewModel.initPoem(this)
        // initPoem runs first so that loadPoems can build fragments from whatever poemList holds
        // at that point.
        initPager()
        loadPoems()
        // 初始化七天天气信息
        initWeekList()
        // 初始化指示点
        initDots()
    }

    override fun onBeforeInit() {
        super.onBeforeInit()
    }

    /**
     * 注册监听
     */
    override fun initListener() {
        super.initListener()
        // On success, todayWeather must be stored before showTodayWeather reads it, and the poetry
        // key is updated before queryPoetry uses it.
        viewModel.uiTodayWeather.observe(this) {
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                    hideRefreshing()
                }
                is Resource.Success -> {
                    viewModel.todayWeather = it.data
                    viewModel.updatePoetryKey()
                    viewModel.queryPoetry()
                    showTodayWeather()
                    hideRefreshing()
                }
                else -> {}
            }
        }
        viewModel.uiWeekWeather.observe(this) {
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                    hideRefreshing()
                }
                is Resource.Success -> {
                    showWeekWeather(it.data)
                    hideRefreshing()
                }
                else -> {}
            }
        }

        viewModel.uiPoemsState.observe(this) {
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                }
                is Resource.Success -> {
                    // The view model's list is replaced and not appended to, so the pager never
                    // shows poems from an earlier query.
                    viewModel.poemList.clear()
                    viewModel.poemList.addAll(it.data)
                    loadPoems()
                }
                else -> {}
            }
        }
    }

    override fun onAfterInit() {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 默认隐藏分享按钮
        binding.btnShare.hide()
        binding.btnShare.setOnClickListener(this)
        // 刷新监听
        binding.refreshLayout.setOnRefreshListener(this)
        // 界面滚动监听，在顶端才给予下拉刷新
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Pull-to-refresh is enabled only while the scroll view is at the very top, so
            // scrolling down the page does not trigger a refresh.
            binding.refreshLayout.isEnabled = (binding.scrollView.scrollY == 0)
        }

    }

    /**
     * 执销登录
     */
    private fun logout() {
        // The session is cleared before the activity stack is finished and login is started, so
        // the new screen sees no stored token.
        UserSession.clear()
        ActivityCollector.instance.finishAll()
        LoginActivity.start(this)
    }

    /**
     * 取消登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventLogOff) {
        logout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventLogout) {
        logout()
    }
}
