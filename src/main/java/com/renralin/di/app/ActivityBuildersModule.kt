/*
 * Makes MainActivity injectable through Dagger's Android injection.
 */
package com.renralin.di.app

import com.renralin.di.main.MainFragmentBuildersModule_ContributeWhoSharedFragment
import com.renralin.mvvm.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuildersModule {

    /**
     * Fragments added to MainActivity are injected through this activity's subcomponent, so the
     * WhoSharedFragment module must be listed here.
     */
    @ContributesAndroidInjector(
        modules = [MainFragmentBuildersModule_ContributeWhoSharedFragment::class]
    )
    abstract fun contributeMainActivity(): MainActivity
}
