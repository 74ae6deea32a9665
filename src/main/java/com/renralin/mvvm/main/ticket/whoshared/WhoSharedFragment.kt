/*
 * Fragment whose view-model factory is injected by Dagger when the fragment attaches.
 */
package com.renralin.mvvm.main.ticket.whoshared

import androidx.lifecycle.ViewModelProvider
import dagger.android.DaggerFragment
import javax.inject.Inject

class WhoSharedFragment : DaggerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
}
