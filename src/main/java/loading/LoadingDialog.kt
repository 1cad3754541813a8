package loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.misaren.base.R

/**
 * The spinner with its tip that a screen shows while it waits; an empty tip keeps the layout's own.
 */
class LoadingDialog(context: Context, private val tip: String, private val isCancel: Boolean) :
    Dialog(context, R.style.baseDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        if (tip.isNotEmpty()) findViewById<TextView>(R.id.tv_tip)?.text = tip
        // When isCancel is false, neither back nor a touch outside closes it, so the screen has to
        // dismiss it.
        setCancelable(isCancel)
        setCanceledOnTouchOutside(isCancel)
    }
}
