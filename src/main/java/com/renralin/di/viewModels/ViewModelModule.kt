/*
 * Binds KinoViewModelFactory as the ViewModelProvider.Factory and declares a map of ViewModels
 * keyed by class that Dagger allows to be empty.
 */
package com.renralin.di.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

@Module
abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: KinoViewModelFactory): ViewModelProvider.Factory

    @Multibinds
    internal abstract fun viewModels(): Map<Class<out ViewModel>, ViewModel>
}
