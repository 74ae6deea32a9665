package com.renralin.di.app

import com.renralin.di.main.`MainFragmentBuildersModule_ContributeWhoSharedFragment$4_10_152_bergenBergenProdWithLibsRelease`
import com.renralin.mvvm.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuildersModule {

    @ContributesAndroidInjector(
        modules = [`MainFragmentBuildersModule_ContributeWhoSharedFragment$4_10_152_bergenBergenProdWithLibsRelease`::class]
    )
    abstract fun contributeMainActivity(): MainActivity
}
