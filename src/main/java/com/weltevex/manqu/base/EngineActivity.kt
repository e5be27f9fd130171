/*
 * A subclass passes its layout id to the constructor and implements initView and initData. binding
 * is lateinit, so reading it before super.onCreate has run throws
 * UninitializedPropertyAccessException.
 */
package com.weltevex.manqu.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

/**
 * 数据绑定Activity基类：onCreate里设置布局，子类onCreate结束后（onPostCreate）调用initView和initData
 */
abstract class EngineActivity<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * Returns this activity with the same name and type as Fragment.requireActivity(), so the same
     * call compiles in activity and fragment subclasses.
     */
    fun requireActivity(): FragmentActivity = this
}
