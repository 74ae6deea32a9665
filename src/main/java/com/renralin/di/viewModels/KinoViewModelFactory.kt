/*
 * Creates view models by looking up the requested class in a map of providers and calling that
 * provider on each create.
 */
package com.renralin.di.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class KinoViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Lookup is by exact class, so a class that is not in the map throws; the cast is unchecked
     * because the map holds Provider<ViewModel>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        creators[modelClass]?.get() as T? ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")
}
