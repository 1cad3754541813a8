package res

import com.misaren.base.R

/**
 * Plain holders of the base library's resource values, under the names its code uses.
 */
object IdRes {
    const val toolbar = R.id.toolbar
    const val tv_back = R.id.tv_back
    const val tv_title = R.id.tv_title
    const val tv_menu = R.id.tv_menu
    const val tv_text1 = R.id.tv_text1
    const val tv_text2 = R.id.tv_text2
    const val vs = R.id.vs
    const val tv_content = R.id.tv_content
    const val tv_cancel = R.id.tv_cancel
    const val tv_ok = R.id.tv_ok
    const val tv_tip = R.id.tv_tip
    const val ivEmpty = R.id.ivEmpty
    const val tvEmpty = R.id.tvEmpty
    const val statusHintContent = R.id.statusHintContent
    const val progressBar = R.id.progressBar
    const val progressMessage = R.id.progressMessage
    const val refreshLayout = R.id.refreshLayout
    const val multipleStatusView = R.id.multipleStatusView
    const val recyclerView = R.id.recyclerView
}

object LayoutIds {
    const val dialog_common = R.layout.dialog_common
    const val dialog_loading = R.layout.dialog_loading
    const val item_toolbar = R.layout.item_toolbar
    const val item_web = R.layout.item_web
    const val page_view = R.layout.page_view
    const val progress_item = R.layout.progress_item
    const val layout_empty_view = R.layout.layout_empty_view
    const val layout_error_view = R.layout.layout_error_view
    const val layout_loading_view = R.layout.layout_loading_view
    const val layout_network_view = R.layout.layout_network_view
}

object ResStyles {
    const val baseDialogStyle = R.style.baseDialogStyle
    const val dialog_anim = R.style.dialog_anim
    const val sheetAnimation = R.style.sheetAnimation
}

object StringRes {
    const val cancel = R.string.cancel
    const val confirm = R.string.confirm
}

object StyleableRes {
    @JvmField val CustomToolbar: IntArray = R.styleable.CustomToolbar
    const val CustomToolbar_showBack = R.styleable.CustomToolbar_showBack
    const val CustomToolbar_centerTitle = R.styleable.CustomToolbar_centerTitle
    const val CustomToolbar_titleText = R.styleable.CustomToolbar_titleText
    const val CustomToolbar_backText = R.styleable.CustomToolbar_backText
    const val CustomToolbar_menuText = R.styleable.CustomToolbar_menuText
    @JvmField val FixDragLayout: IntArray = R.styleable.FixDragLayout
    const val FixDragLayout_direction = R.styleable.FixDragLayout_direction
}

object DimenRes {
    const val toolbar_height = R.dimen.toolbar_height
}

object ResDrawables {
    const val sheetBackground = R.drawable.sheet_background
}
