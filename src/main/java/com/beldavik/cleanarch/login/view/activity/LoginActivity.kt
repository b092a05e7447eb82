/*
 * Hosts the login screens. It inflates the login layout into its binding and injects itself
 * through CommonUtils. Through HasAndroidInjector it serves the injected
 * DispatchingAndroidInjector, and it points BaseActivity at the nav host container.
 */
package com.beldavik.cleanarch.login.view.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.platform.client.common.ui.BaseActivity
import app.util.CommonUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.ActivityLoginBinding
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class LoginActivity : BaseActivity<ActivityLoginBinding>(), HasAndroidInjector {
    override val binding by viewBinding { activity: LoginActivity ->
        ActivityLoginBinding.bind(layoutInflater.inflate(R.layout.activity_login, null, false))
    }
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector() = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injector is set before fragments restored
        // there ask for it.
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun getContainerId() = R.id.navHostFragment
}
