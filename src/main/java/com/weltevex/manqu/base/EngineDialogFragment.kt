/*
 * Base DialogFragment that inflates its layout through data binding and calls initView and then
 * initData once the view exists. The top-level setMaxWidth sizes the window of a dialog that is
 * already shown.
 */
package com.weltevex.manqu.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import kotlin.math.min

/**
 * 数据绑定DialogFragment基类；子类自己重写onCreateView加载普通布局时binding不会被赋值
 */
abstract class EngineDialogFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    DialogFragment() {

    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}

/**
 * 对话框宽度取 (屏幕宽度 - 两侧边距) * widthPercent，且不超过 maxWidthDp
 */
fun setMaxWidth(dialog: DialogFragment, maxWidthDp: Int, marginDp: Int, widthPercent: Float) {
    // Does nothing when there is no dialog or window yet, e.g. before the dialog has been created.
    val window = dialog.dialog?.window ?: return
    val metrics = dialog.resources.displayMetrics
    // Example: 1080 px wide, density 3, 16 dp margins and 0.9 give (1080 - 96) × 0.9 = 885 px;
    // maxWidthDp 320 gives 960 px, so 885 wins.
    val width = ((metrics.widthPixels - 2 * marginDp * metrics.density) * widthPercent).toInt()
    val params = window.attributes
    params.width = min(width, (maxWidthDp * metrics.density).toInt())
    window.attributes = params
}
