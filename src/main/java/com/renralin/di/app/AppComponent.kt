/*
 * Root singleton component that combines Android injection, the app helpers, the activity builders
 * and the view-model bindings; its factory receives the KinoApp instance that AppModule's
 * providers use as their Context.
 */
package com.renralin.di.app

import com.renralin.KinoApp
import com.renralin.di.viewModels.ViewModelModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        ActivityBuildersModule::class,
        ViewModelModule::class
    ]
)
interface AppComponent : AndroidInjector<KinoApp> {

    @Component.Factory
    interface Factory : AndroidInjector.Factory<KinoApp>
}
