package com.renralin.di.viewModels

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    /**
     * Any injection of ViewModelProvider.Factory receives the KinoViewModelFactory instance.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: KinoViewModelFactory): ViewModelProvider.Factory
}
